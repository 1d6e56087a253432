/*
 * Lets the user change their nickname. The Change button rejects an empty text box, then sends the
 * new name to /changeProfile with the saved uid. On a code 1 reply, the name is stored in shared
 * preferences and returned to the caller as a "nickname" extra with RESULT_OK, and then the screen
 * closes. Any other code shows the server's message and keeps the screen open, and network errors
 * are only logged.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ModifyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvChange.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change:
                // TextUtils.isEmpty rejects only zero-length text; text made only of spaces
                // passes.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                changeUserInfo(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),
                        "nickname",
                        etName.getText().toString());
                break;
        }
    }

    //更改用户信息
    private void changeUserInfo(String uid, String field, String value) {
        // A GET request that carries uid, field and value as query parameters.
        HttpUtils.build(this).load("/changeProfile")
                .param("uid", uid)
                .param("field", "nickname")
                .param("value", value)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("修改失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("修改：" + response);
                        CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                        if (bean.getCode() == 1) {
                            ToastUtils.showShort("修改成功");
                            // The stored value and the result extra both read the text box again
                            // when the reply arrives.
                            SharedPreferenceUtil.setInfoToShared(SPConstans.nickname, etName.getText().toString());
                            Intent i = new Intent();
                            i.putExtra("nickname", etName.getText().toString());
                            // The starting activity receives the new name through the "nickname"
                            // extra of this result.
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}

/*
 * Password change screen: the confirm button checks the three inputs in order. Once all pass, it
 * posts the phone stored in shared preferences with the new and old passwords to /resetPassword.
 * The forget link opens LoginFind1Activity, and back leaves via onBackPressed. Each failed check
 * shows a toast and returns, so at most one message appears and no request is sent.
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
import com.ralrirex.bean.MessageDateBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//更改密码
public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.ed_old)
    EditText edOld;
    @BindView(R.id.ed_new)
    EditText edNew;
    @BindView(R.id.ed_new1)
    EditText edNew1;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.relative)
    LinearLayout relative;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_forget:
                // This screen is not finished, so returning from the recovery screen lands here
                // again.
                startActivity(new Intent(ChangePassWordActivity.this,LoginFind1Activity.class));
                break;
            case R.id.tv_sure:
                // isEmpty tests length only, so a password made of spaces passes these checks.
                if (TextUtils.isEmpty(edOld.getText().toString())) {
                    ToastUtils.showShort("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(edNew.getText().toString())) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(edNew1.getText().toString())) {
                    ToastUtils.showShort("请输入确认新密码");
                    return;
                }
                // Comparison is exact with no trimming: new "abc" and confirm "abc " differ and
                // stop here with a mismatch toast.
                if (!edNew.getText().toString().equals(edNew1.getText().toString())) {
                    ToastUtils.showShort("两次输入的新密码不一致");
                    return;
                }
                // The phone comes from shared preferences, not from the screen, and the arguments
                // go phone, new, old to match resetPassword's parameter order.
                resetPassword(SharedPreferenceUtil.getInfoFromShared(SPConstans.phone),edNew.getText().toString(),edOld.getText().toString());
                break;
        }

    }
    /**
     * Sends the new password as "password" and the old one as "old_password". The old password is
     * not checked here; only the server's code decides success.
     */
    private void resetPassword(String phone, String newword, String oldword) {
        HttpUtils.build(this).load("/resetPassword").param("phone",phone ).param("password", newword).param("old_password",oldword).postString(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("重置密码："+e);
                e.printStackTrace();
                ToastUtils.showShort("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("重置密码："+response);
                // A body that is not valid JSON makes fromJson throw inside this callback.
                MessageDateBean messageDateBean = new Gson().fromJson(response,MessageDateBean.class);
                // Code 1 shows a toast and closes the screen. Any other code shows the server's
                // msg and keeps the input. Network errors show a toast and keep the input.
                if(messageDateBean.getCode()==1){
                    ToastUtils.showShort("修改密码成功");
                    finish();
                }else {
                    ToastUtils.showShort(messageDateBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

/*
 * Complaint-and-suggestion form: both text fields must be non-empty, and then their text and the
 * stored uid are posted to /advice. On a response with code 1 the form finishes and
 * TousuSuccessActivity is opened. Any other code shows the server's message, and network errors
 * leave the form open with a toast.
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

public class TouSuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Bound as a LinearLayout here, so the binding class must request the same type for
     * R.id.relative in this layout.
     */
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.ed_toudu)
    EditText edToudu;
    @BindView(R.id.ed_jianyi)
    EditText edJianyi;
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; the listeners set in initView()
        // need them non-null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tousu;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.img_back://返回键

                onBackPressed();

                break;
            case R.id.tv_tijiao://提交


                // Checks run in order and stop at the first empty field, so only one toast shows
                // per tap.
                if (TextUtils.isEmpty(edToudu.getText().toString())){
                    ToastUtils.showShort("请输入投诉内容");
                    return;
                }
                if (TextUtils.isEmpty(edJianyi.getText().toString())){
                    ToastUtils.showShort("请输入建议内容");
                    return;
                }

                // Sends the raw field text, including any leading or trailing spaces;
                // TextUtils.isEmpty rejects only zero-length text.
                advice(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),edToudu.getText().toString(),edJianyi.getText().toString());
                break;


        }

    }

    /**
     * 投诉建议
     */

    private void advice(String uid, String tousu, String jianyi) {
        // The three values go out as request parameters; the response is handled in the callback
        // below.
        HttpUtils.build(this).load("/advice")
                .param("uid",uid)
                .param("tousu",tousu)
                .param("jianyi",jianyi)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failures are logged and a short message is shown; the form stays open.
                        Logger.i("投诉建议："+e);
                        ToastUtils.showShort("提交失败，请稍后重试");

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("投诉建议："+response);
                        MessageDateBean messageDateBean=new Gson().fromJson(response,MessageDateBean.class);
                        if (messageDateBean.getCode()==1){
                            // finish() only marks this form for removal, so the following
                            // startActivity still runs, and pressing Back on the success screen
                            // skips the completed form.
                            finish();
                            startActivity(new Intent(TouSuActivity.this, TousuSuccessActivity.class));
                        }else {
                            // Shows the server's message for any non-success code and keeps the
                            // entered text.
                            ToastUtils.showShort(messageDateBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data == null){
                    return;
                }else {
                    data.getStringExtra("miaoshu");
                }

                break;
        }
    }
}

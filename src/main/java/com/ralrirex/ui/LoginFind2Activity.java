/*
 * Second step of password recovery. It takes the phone from the "phone" extra, has the user type
 * the new password twice, and posts the phone and password to "/findPassword". A reply with code 1
 * posts a FinishEvent, so subscribed screens such as the first recovery step close, and then
 * finishes this one. Any other reply shows the server's msg, and a network error shows a generic
 * retry toast.
 */
package com.ralrirex.ui;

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
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码页面
 */
public class LoginFind2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login_find2;
    }

    /**
     * Read once in initData. If the activity was started without the extra, it stays null and is
     * sent that way.
     */
    private String phone;

    @Override
    protected void initData() {
        // Stored before the listeners are set, so a click always sees the value the activity was
        // started with.
        phone = getIntent().getStringExtra("phone");
        imgBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.tv_sure://确定
                // Validation order: first field, second field, then equality. The first failure
                // shows a toast and returns without sending.
                if (TextUtils.isEmpty(etPassword1.getText())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword2.getText())) {
                    ToastUtils.showShort("请输入确认密码");
                    return;
                }
                // Exact comparison with no trimming, so "abc " and "abc" count as different.
                if (!etPassword1.getText().toString().equals(etPassword2.getText().toString())) {
                    ToastUtils.showShort("两次密码输入不一致");
                    return;
                }
                // The password is sent as typed, untrimmed.
                findPassword(phone,etPassword1.getText().toString());
                break;
        }
    }

    private void initView() {

    }

    /**
     * 找回密码
     */
    private void findPassword(String phone,String password) {
        // Builds a POST to the "/findPassword" path with two form params; the result arrives in
        // one of the callbacks below.
        HttpUtils.build(this)
                .load("/findPassword")
                .param("phone", phone)
                .param("password", password)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is logged, printed and then shown as a generic toast; the screen
                        // stays open so the user can retry.
                        Logger.i("找回密码失败：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("找回密码：" + response);
                        // Only code and msg of CodeBean are read here; data is ignored.
                        CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                        if (bean.getCode() == 1) {//找回成功
                            ToastUtils.showShort("找回密码成功");
                            //关闭找回密码相关页面
                            EventBus.getDefault().post(new FinishEvent());
                            // This class has no FinishEvent subscriber, so posting the event does
                            // not close it; it finishes itself explicitly.
                            finish();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * -------------------------------------公共方法（请勿更改）-------------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate so the bound views can be found in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {
    }
}

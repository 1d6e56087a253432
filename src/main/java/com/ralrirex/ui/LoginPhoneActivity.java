/*
 * Phone-and-password login screen. Besides logging in, it toggles password visibility, opens
 * LoginFind1Activity for recovery, and opens two web pages for the agreement and privacy terms.
 * login posts the phone and password to "/login". On code 1 it stores the raw response and each
 * user field as strings in shared preferences, calls LoginManager.setAlias, posts a FinishEvent
 * and a LoginSucessEvent carrying the phone, then finishes. The isShow flag tracks whether the
 * password is visible and has to stay in step with the eye icon and the field's transformation
 * method.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ralrirex.bean.RegistBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.event.LoginSucessEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机账号登陆页面
 */
public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through LoginPhoneActivity_ViewBinding, and null
     * before that.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_tiaokuan)
    TextView tvTiaokuan;
    RegistBean registBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initData() {
        // Six views route their clicks into the single onClick, which dispatches on view id.
        imgBack.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
        tvTiaokuan.setOnClickListener(this);
        imgEye.setOnClickListener(this);
        //下划线
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces the paint's whole flag set, which also clears anti-aliasing, so
        // anti-aliasing is switched back on right after.
        tvXieyi.getPaint().setAntiAlias(true);
        //下划线
        tvTiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Same pattern as above: setting the underline flag wipes anti-aliasing, which is then
        // restored.
        tvTiaokuan.getPaint().setAntiAlias(true);

        // Starts in the hidden state so the icon, the transformation method and isShow agree
        // before the first toggle.
        imgEye.setImageResource(R.mipmap.icon_hide);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        isShow = false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.img_eye://显示隐藏信息
                // Each tap flips between two states and updates icon, transformation and flag
                // together; changing only one of them would leave the icon showing the wrong
                // state.
                if (isShow) {
                    imgEye.setImageResource(R.mipmap.icon_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShow = false;
                } else {
                    imgEye.setImageResource(R.mipmap.icon_display);
                    // HideReturnsTransformationMethod displays the characters as plain text, which
                    // is the visible state.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow = true;
                }
                break;
            case R.id.tv_forget_password://忘记密码
                // Recovery screens run on top of this one. FinishEvent later closes the subscribed
                // first step, while this activity has no subscriber here.
                intent = new Intent(LoginPhoneActivity.this, LoginFind1Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_next://下一步
                // Only checks that both fields are non-empty. Unlike the recovery step, the phone
                // format is not checked before the request.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShort("请先输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    ToastUtils.showShort("请先输入密码");
                    return;
                }
                // Both values are sent exactly as typed, without trimming.
                login(etPhone.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_xieyi://用户协议
                intent = new Intent(LoginPhoneActivity.this, WebViewActivity.class);
                // The page URL is the service base URL plus a query. type=6 goes with the title
                // 用户协议, and type=7 below goes with 隐私条款.
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=6");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_tiaokuan://隐私条款
                intent = new Intent(LoginPhoneActivity.this, WebViewActivity.class);
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=7");
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
                break;
        }
    }

    /**
     * true while the password is shown as plain text. Set to false in initData and flipped only by
     * the eye click.
     */
    private boolean isShow = false;

    /**
     * 登录
     */
    private void login(String phone, String password) {
        // POSTs the phone and password as form params to "/login". The result comes back in the
        // callbacks below.
        HttpUtils.build(this)
                .load("/login")
                .param("phone", phone)
                .param("password", password)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("登陆失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("登陆：" + response);
                        // The whole reply is parsed as RegistBean, and getData supplies the user
                        // fields stored below.
                        RegistBean bean = new Gson().fromJson(response, RegistBean.class);
                        if (bean.getCode() == 1) {//登录成功
                            ToastUtils.showShort("登陆成功");

                            //登录成功，保存用户信息
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uersInfo, response);
                            // Each value is turned into a string by concatenating it with "". A
                            // numeric uid of 42 is stored as "42", and a null field becomes the
                            // text "null".
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uid, "" + bean.getData().getUid());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.current_uid, "" + bean.getData().getCurrent_uid());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.city, "" + bean.getData().getCity());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.headimg, "" + bean.getData().getHeadimg());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.authed, "" + bean.getData().getAuthed());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.employer, "" + bean.getData().getEmployer());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.phone, "" + bean.getData().getPhone());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.nickname, "" + bean.getData().getNickname());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.sex, "" + bean.getData().getSex());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.username, "" + bean.getData().getUsername());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.user_type, "" + bean.getData().getUser_type());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_date, "" + bean.getData().getVip_date());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_level, "" + bean.getData().getVip_level());


                            //登录成功，关闭所有注册相关页面
                            LoginManager.getInstance().setAlias(getMyActivity());
                            // The FinishEvent closes any subscribed screens, such as
                            // LoginFind1Activity.
                            EventBus.getDefault().post(new FinishEvent());
                            //登陆成功,销毁掉登陆页面
                            LoginSucessEvent loginSucessEvent =new LoginSucessEvent();
                            // phone is the login parameter captured by the callback, the same
                            // value that was just sent.
                            loginSucessEvent.setPhone(phone);
                            EventBus.getDefault().post(loginSucessEvent);
                            // Finishing comes after both posts, so this screen closes itself once
                            // the events are out.
                            finish();
                        } else {
                            // On a non-1 code nothing is stored and the screen stays open, showing
                            // the server's message.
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
        // Has to follow super.onCreate so the views can be found in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {
    }
}

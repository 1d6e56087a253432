/*
 * First sign-up step: collects the phone, the SMS code and the password, and hands them to
 * Regist2Activity. The tv_get_code click checks the phone format, starts a 60-second countdown on
 * the button and requests a code for "reg" through CodeManager; on success the server's code is
 * stored in code. The tv_next click compares the typed code with that stored value, requires a
 * password of at least 6 characters, and starts Regist2Activity with the phone, the password and
 * the third_type and appid extras. This screen stays open until a FinishEvent arrives.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.CodeManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.CountDownTimerUtils;
import com.ralrirex.util.IsPhoneUtils;

import org.greenrobot.eventbus.Subscribe;

public class RegistActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_tiaokuan)
    TextView tvTiaokuan;


    /**
     * True while the password is shown as plain text; initView resets it to hidden.
     */
    private boolean isShow = false;

    /**
     * Read from the launching intent in initView and forwarded unchanged to Regist2Activity; it
     * may be null.
     */
    private String third_type;

    private String appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        initView();
    }


    private void initView() {
        third_type = getIntent().getStringExtra("third_type");
        appid = getIntent().getStringExtra("appid");

        imgBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
        tvTiaokuan.setOnClickListener(this);
        imgEye.setOnClickListener(this);

        // The icon, the transformation method and isShow are set together, so the first img_eye
        // tap always reveals the password.
        imgEye.setImageResource(R.mipmap.icon_hide);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        isShow = false;

        // setFlags replaces all paint flags with the underline alone, so anti-aliasing has to be
        // turned back on in the next line.
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvXieyi.getPaint().setAntiAlias(true);

        tvTiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTiaokuan.getPaint().setAntiAlias(true);
    }

    /**
     * Set only when the code request returns code 1. Until then it is null, so the equals check in
     * tv_next fails for any typed text; for example, entering a code before requesting one shows
     * the wrong-code toast.
     */
    private String code;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_eye:
                if (isShow) {
                    imgEye.setImageResource(R.mipmap.icon_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShow = false;
                } else {
                    imgEye.setImageResource(R.mipmap.icon_display);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow = true;
                }
                break;
            case R.id.tv_xieyi:
                Intent intentxieyi = new Intent(this,WebViewActivity.class);
                intentxieyi.putExtra("url",ServiceUrlManager.SERVICE_BASE_URL+"/getCompsByType?type=6");
                intentxieyi.putExtra("title","用户协议");
                startActivity(intentxieyi);
                break;
            case R.id.tv_tiaokuan:
                Intent intentxieyi2 = new Intent(this,WebViewActivity.class);
                intentxieyi2.putExtra("url",ServiceUrlManager.SERVICE_BASE_URL+"/getCompsByType?type=7");
                intentxieyi2.putExtra("title","隐私条款");
                startActivity(intentxieyi2);
                break;
            case R.id.tv_next://下一步
                // Checks run in this order: phone, code not empty, code matches, password not
                // empty, length at least 6. Only the first failure shows a toast; for example, a
                // 5-character password stops at the length toast.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShort("请先输入手机号");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showShort("请先输入验证码");
                } else if (!etCode.getText().toString().equals(code)) {
                    ToastUtils.showShort("验证码错误");
                } else if (TextUtils.isEmpty(etPassword.getText())) {
                    ToastUtils.showShort("请先输入密码");
                } else {
                    if (etPassword.getText().length() < 6) {
                        ToastUtils.showShort("请至少输入6位密码");
                    } else {
                        Intent intent = new Intent(this,Regist2Activity.class);
                        intent.putExtra("phone",etPhone.getText().toString());
                        intent.putExtra("password",etPassword.getText().toString());
                        intent.putExtra("third_type",third_type);
                        intent.putExtra("appid",appid);
                        // This activity is not finished here, so the back key from Regist2Activity
                        // returns to it with its fields still filled in.
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShort("请先输入手机号");
                } else if (!IsPhoneUtils.isPhone(etPhone.getText().toString())) {
                    Toast.makeText(RegistActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    //倒计时
                    new CountDownTimerUtils(tvGetCode, 60000L, 1000L).start();
                    //请求验证码
                    CodeManager.getInstance().requestCode(RegistActivity.this, etPhone
                            .getText().toString(), "reg", new CodeManager.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                            if (codeBean.getCode() == 1) {
                                ToastUtils.showShort("发送成功");
                                // Keeps the server-issued code so that tv_next can compare it with
                                // the typed one; a later successful request overwrites it.
                                code = codeBean.getData();
                            }else{
                                ToastUtils.showShort(codeBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;

        }
    }

    /**
     * Receives the FinishEvent that Regist2Activity posts after a successful /reg, and closes this
     * first step.
     */
    @Subscribe
    public void finishActivity(FinishEvent event) {
        finish();
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_regist;
    }
}

/*
 * First step of password recovery: the user enters a phone number, asks for a verification code,
 * and types it back before going on. getCode checks the number, starts a 60-second countdown on
 * the request button and asks CodeManager for a code of type "find". A successful reply stores the
 * returned code in the code field. The next-step click compares the typed code with that stored
 * value, and only on a match opens LoginFind2Activity with the phone in the "phone" extra. A
 * delivered FinishEvent closes this screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.manage.CodeManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.CountDownTimerUtils;
import com.ralrirex.util.IsPhoneUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 找回密码页面
 */
public class LoginFind1Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Injected by ButterKnife.bind in onCreate through LoginFind1Activity_ViewBinding; every bound
     * field stays null until that call runs.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login_find1;
    }

    @Override
    protected void initData() {
        // All three clickable views share this activity's onClick, which dispatches on the view
        // id.
        imgBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the next-step branch assigns and uses the intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.tv_next://下一步
                // The checks run in a fixed order (phone present, code present, code matches). The
                // first one that fails shows a toast and returns, so no screen is opened.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShort("请先输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showShort("请先输入验证码");
                    return;
                }
                // code stays null until a successful send reply arrives, so pressing next earlier
                // always gives the wrong-code toast. Only the typed side is trimmed: stored "1234"
                // matches typed " 1234 ".
                if (code == null || !code.equals(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("验证码错误");
                    return;
                }
                intent = new Intent(LoginFind1Activity.this, LoginFind2Activity.class);
                // The phone is passed untrimmed, exactly as typed.
                intent.putExtra("phone", etPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_get_code://验证码
                getCode();
                break;
        }
    }

    private void initView() {

    }

    /**
     * The code from the latest successful send reply. A later success overwrites it, and a reply
     * with another code leaves the previous value in place.
     */
    private String code;

    /**
     * 获取验证码
     */
    private void getCode() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort("请先输入手机号");
            return;
        }
        if (!IsPhoneUtils.isPhone(etPhone.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request is sent, whatever the outcome. It runs 60000 ms
        // in 1000 ms ticks, which is 60 ticks.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
        CodeManager.getInstance().requestCode(this, etPhone.getText().toString(), "find", new CodeManager.Callback() {
            @Override
            public void onSuccess(String str) {
                CodeBean bean = new Gson().fromJson(str, CodeBean.class);
                // Only code 1 counts as success. Any other value shows the server's msg, and code
                // stays unchanged.
                if (bean.getCode() == 1) {
                    ToastUtils.showShort("发送成功");
                    code = bean.getData();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Lets a later screen close this step by posting a FinishEvent, for example after the password
     * has been reset, so back navigation does not return here.
     */
    @Subscribe
    public void finishActivity(FinishEvent finishEvent) {
        this.finish();
    }

    /**
     * -------------------------------------公共方法（请勿更改）-------------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so it has to come after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {
    }
}

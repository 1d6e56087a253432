/*
 * Offers login by phone, QQ or WeChat, plus a registration link, and routes each tapped row to its
 * handler in onClick. Phone login and registration just open other activities. QQ login asks
 * UMShareAPI for the platform profile and posts a returned uid to "/third_login". If the server
 * answers with code 1, the raw response and each user field are written to shared preferences,
 * LoginManager.setAlias is called, a FinishEvent is posted and the screen closes; any other code
 * sends the user to RegistActivity with the third-party type and id. WeChat login only sends an
 * authorization request through the WeChat API.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.qq.tencent.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralrirex.R;
import com.ralrirex.bean.RegistBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.Constant;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登陆页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.btn_phone_login)
    TextView btnPhoneLogin;
    @BindView(R.id.v_01)
    View v01;
    @BindView(R.id.btn_qq_login)
    TextView btnQqLogin;
    @BindView(R.id.btn_wx_login)
    TextView btnWxLogin;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.linear_login_phone)
    LinearLayout linearLoginPhone;
    @BindView(R.id.linear_login_qq)
    LinearLayout linearLoginQq;
    @BindView(R.id.linear_login_wx)
    LinearLayout linearLoginWx;
    @BindView(R.id.btn_reg)
    TextView btnReg;
    @BindView(R.id.linear_reg)
    LinearLayout linearReg;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void initData() {
        // Builds and registers the WeChat API handle with the app id from Constant; weixinLogin
        // uses this handle, so initData must have run first.
        api = WXAPIFactory.createWXAPI(this, Constant.appid);
        api.registerApp(Constant.appid);

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        initView();
    }


    /**
     * Routes clicks from the six clickable rows and links to onClick.
     */
    private void initView() {
        rlBack.setOnClickListener(this);
        tvS.setOnClickListener(this);
        linearLoginPhone.setOnClickListener(this);
        linearLoginQq.setOnClickListener(this);
        linearLoginWx.setOnClickListener(this);
        linearReg.setOnClickListener(this);
        //添加下划线
        tvS.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        tvS.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The underlined tvS link receives clicks, but its case takes no action.
            case R.id.tv_s:
                break;
            case R.id.linear_login_phone:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                break;
            case R.id.linear_login_qq:
                authLogin();
                break;
            case R.id.linear_login_wx:
                weixinLogin();
                break;
            case R.id.linear_reg:
                startActivity(new Intent(this, RegistActivity.class));
                break;
        }
    }

    /**
     * qq登陆
     */

    public void authLogin() {
        // The profile arrives asynchronously in onComplete, and it arrives only because
        // onActivityResult forwards results to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                renderData(map);

            }

            // Errors and cancellation are ignored, so a failed QQ authorization leaves the screen
            // unchanged with no message.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }


    private void renderData(Map<String, String> data) {
        // A missing or empty "uid" entry ends the flow without sending a request.
        String uid = data.get("uid");
        if (!TextUtils.isEmpty(uid)) {
            // The literal "qq_appid" is sent as third_type, and the QQ uid travels in the appid
            // parameter.
            third_login("qq_appid", uid);
        }
    }


    /**
     * Both arguments are final because the anonymous callback uses them again to build the
     * registration intent.
     */
    private void third_login(final String third_type, final String appid) {
        HttpUtils.build(this).load("/third_login")
                .param("third_type", third_type)
                .param("appid", appid)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and the user stays on this screen.
                        Logger.i("登陆失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("登陆：" + response);

                        RegistBean bean = new Gson().fromJson(response, RegistBean.class);
                        // Code 1 means the account exists, and the user record is then cached
                        // field by field.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShort("登陆成功");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uersInfo, response);
                            // String concatenation turns a null getter result into the text
                            // "null", so none of these stored values is ever null.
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


                            // Called only on a successful login, after all user fields have been
                            // stored.
                            LoginManager.getInstance().setAlias(LoginActivity.this.getMyActivity());

                            // Posting FinishEvent lets each registered subscriber, including
                            // finishActivity here if registered, close itself before this screen
                            // finishes.
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {

                            // Any code other than 1 sends the third-party type and id to
                            // RegistActivity, and this screen closes.
                            Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                            intent.putExtra("third_type", third_type);
                            intent.putExtra("appid", appid);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Subscribe
    public void finishActivity(FinishEvent event) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI; without this, the QQ authorization in authLogin
        // never reaches onComplete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private Tencent mTencent;//QQ登录第一步
    /**
     * Created in initData and used by weixinLogin to send the authorization request.
     */
    private IWXAPI api;//微信登录第一步

    /**
     * 微信登陆
     */
    private void weixinLogin() {
        // The request asks for the snsapi_userinfo scope with a fixed state string; sendReq only
        // dispatches it to WeChat, and this method does not wait for the reply.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}

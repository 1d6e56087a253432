/*
 * A settings screen that sends each row's tap to one onClick switch. Three rows open a web page
 * built from the service base URL with a fixed type query. Password change and complaints first
 * require login, while cache clearing and logout each ask for confirmation in a dialog. Setup
 * shows the cache size and app version, then starts an asynchronous latest-version request. Its
 * parsed result is stored in versionBean and read only later, when the update row is tapped.
 */
package com.ralrirex.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.vector.update_app.UpdateAppManager;
import com.ralrirex.R;
import com.ralrirex.bean.VersionBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AndroidUtil;
import com.ralrirex.util.CacheUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The activity is its own click listener, so every row registered in initView is handled by the
 * single switch on the view id in onClick.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linear_change_password)
    LinearLayout linearChangePassword;
    @BindView(R.id.linear_about)
    LinearLayout linearAbout;
    @BindView(R.id.linear_clean)
    LinearLayout linearClean;
    @BindView(R.id.linear_gengxin)
    LinearLayout linearGengxin;
    @BindView(R.id.linear_tousu)
    LinearLayout linearTousu;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.linear_yinsi)
    LinearLayout linearYinsi;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up each id in this activity's window, so the
        // layout must already be in place when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    /**
     * Registers the tappable rows, fills the cache and version labels, and then starts the version
     * check, in that order.
     */
    private void initView() {
        imgBack.setOnClickListener(this);
        linearChangePassword.setOnClickListener(this);
        linearAbout.setOnClickListener(this);
        linearClean.setOnClickListener(this);
        linearGengxin.setOnClickListener(this);
        linearTousu.setOnClickListener(this);
        tvTuichu.setOnClickListener(this);
        linearXieyi.setOnClickListener(this);
        linearYinsi.setOnClickListener(this);

        // If measuring the cache fails, the error is only logged and the label keeps its layout
        // text, so setup still goes on to the version label and the check.
        try {
            tv_cache.setText(CacheUtil.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_version.setText(AndroidUtil.getVersionName(activity));

        // Returns at once, and versionBean stays null until a response arrives and parses.
        checkVersion();
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.img_back:
                this.onBackPressed();
                break;
            //协议
            case R.id.linear_xieyi:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // The agreement, privacy and about rows all open WebViewActivity with a url and
                // title extra. Only the type query differs: 6, 7 and 8.
                intent1.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=6");
                intent1.putExtra("title", "用户协议");
                startActivity(intent1);
                break;
            case R.id.linear_yinsi:
                Intent intent11 = new Intent(this, WebViewActivity.class);
                intent11.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=7");
                intent11.putExtra("title", "隐私政策");
                startActivity(intent11);
                break;
            //关于
            case R.id.linear_about:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=8");
                intent.putExtra("title", "关于");
                startActivity(intent);
                break;
            case R.id.linear_clean:
                clean();
                break;
            //修改密码
            case R.id.linear_change_password:
                // checkLogin opens the login screen and returns false when no user is logged in,
                // so the password screen opens only for a logged-in user.
                if (checkLogin()) {
                    startActivity(new Intent(this, ChangePassWordActivity.class));
                }
                break;
            case R.id.linear_gengxin:
                // If no version response has parsed yet, the tap does nothing, because this return
                // leaves onClick without reaching the dialog.
                if (versionBean == null) {
                    return;
                }
                // The update dialog appears only when the server code is 1, and any other code is
                // ignored without a message.
                if (versionBean.getCode() == 1) {
                    showDialog(versionBean.getData());
                }
                break;
            case R.id.linear_tousu:
                if (checkLogin()) {
                    startActivity(new Intent(this, TouSuActivity.class));
                }
                break;
            //退出登录
            case R.id.tv_tuichu:
                showQuitDialog();
                break;
        }
    }

    /**
     * Written by the version callback and read by the update row's click. It stays null until a
     * response parses.
     */
    VersionBean versionBean;

    /**
     * Sends a GET to /getLatestVersion. A network error is only logged, and a JsonParseException
     * also leaves versionBean at its previous value.
     */
    private void checkVersion() {
        HttpUtils.build(this)
                .load("/getLatestVersion")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("版本更新：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("版本更新：" + response);
                        try {
                            versionBean = new Gson().fromJson(response, VersionBean.class);
                        } catch (JsonParseException e) {
                            Logger.i("版本更新：" + e);
                        }
                    }
                });
    }

    /**
     * Passes the server's version data, converted by dataBean.build(), to UpdateAppManager, which
     * shows its own update dialog with the given top image.
     */
    private void showDialog(VersionBean.DataBean dataBean) {
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                .setTopPic(R.mipmap.top_8)
                .build(dataBean.build())
                .update();
    }

    /**
     * Asks for confirmation. On confirm it clears both the utility library's CacheUtils store and
     * the app's CacheUtil cache, then measures the size again for the label.
     */
    private void clean() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否清除缓存?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CacheUtils.getInstance().clear();
                CacheUtil.clearAllCache(activity);
                ToastUtils.showShort("清除成功");
                try {
                    // A recomputed size of exactly "0.0Byte" is shown as "0.0B", and any other
                    // value is shown as returned. A measuring error leaves the label as it was.
                    if ("0.0Byte".equals(CacheUtil.getTotalCacheSize(activity))) {
                        tv_cache.setText("0.0B");
                    } else {
                        tv_cache.setText(CacheUtil.getTotalCacheSize(activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AlertDialog dialog = builder.create();
        // An AlertDialog's buttons exist only after it is shown, so the getButton calls below must
        // follow show() or they would get null.
        dialog.show();
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(Color.parseColor("#177ee5"));
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.parseColor("#177ee5"));

    }

    /**
     * 如果登录直接进入
     */
    public boolean checkLogin() {
        // The caller goes ahead only when this returns true. If nobody is logged in, the login
        // screen is started first and the state is read again for the result.
        if (!LoginManager.getInstance().isLogined()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        return LoginManager.getInstance().isLogined();
    }

    /**
     * Uses the support-library AlertDialog. Cancel only closes the dialog, and confirm ends the
     * session.
     */
    private void showQuitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否退出登陆？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the stored login info, stops push delivery for this app's context, and
                // closes the settings screen.
                LoginManager.getInstance().clearLoginInfo(getMyActivity());
                JPushInterface.stopPush(getApplicationContext());
                SettingActivity.this.finish();
            }
        });

        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // As in clean(), the colours are set after show() because the buttons exist only then.
        btnNegative.setTextColor(Color.parseColor("#343434"));
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.parseColor("#ec656c"));
    }

}

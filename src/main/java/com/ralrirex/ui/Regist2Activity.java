/*
 * Second sign-up step: it takes the phone, password, third_type and appid extras, lets the user
 * pick and upload an avatar, and then posts the full registration. A click on img_head opens the
 * photo-source popup built by makeWindow, and TakePhotoManager starts the gallery or the camera.
 * onActivityResult receives the picked file's path, previews the file and calls upLoadHead, which
 * sets headPath from the server reply. The tv_regist click checks the agreement flag, the nickname
 * and headPath before regist posts to /reg. On success, regist stores the user fields in shared
 * preferences, posts FinishEvent and LoginSucessEvent, and finishes.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.RegistBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.event.LoginSucessEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * The activity is its own click listener, so initView registers this one object for all five
 * clickable views and onClick dispatches on the view id.
 */
public class Regist2Activity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    /**
     * Bound to the et_code view; its text is sent as the nickname parameter of /reg.
     */
    @BindView(R.id.et_code)
    EditText etNickname;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    /**
     * Read from the launching intent in initData and passed unchanged to /reg; getStringExtra
     * returns null when the extra is absent.
     */
    String phone ;
    String password ;
    RegistBean registBean;
    @BindView(R.id.img_xieyi_select)
    ImageView imgXieyiSelect;
    /**
     * Mirrors the agreement checkbox image; it starts false on every new instance, and
     * registration is refused while it is false.
     */
    private boolean isSelect = false;
    /**
     * Forwarded from RegistActivity's intent; appid reaches /reg through regist's openid argument
     * under the key appid.
     */
    private String third_type;
    private String appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against the window's decor view through
        // Regist2Activity_ViewBinding, so the content layout must already be in place when this
        // runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        // These extras are put by RegistActivity's tv_next branch under the same keys.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        third_type = getIntent().getStringExtra("third_type");
        appid = getIntent().getStringExtra("appid");
        initView();
    }


    private void initView() {
        imgBack.setOnClickListener(this);
        tvRegist.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        imgXieyiSelect.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_xieyi_select:
                // The image resource and the flag are switched together, so the checkbox always
                // shows the state that the regist check reads.
                if (isSelect) {
                    imgXieyiSelect.setImageResource(R.drawable.icon_zc_xy_choice_normal);
                    isSelect = false;
                } else {
                    imgXieyiSelect.setImageResource(R.drawable.icon_zc_xy_choice_selected);
                    isSelect = true;
                }
                break;
            case R.id.tv_xieyi:
                Intent intentxieyi = new Intent(this,WebViewActivity.class);
                intentxieyi.putExtra("url",ServiceUrlManager.SERVICE_BASE_URL+"/getCompsByType?type=2");
                intentxieyi.putExtra("title","雇佣协议");
                startActivity(intentxieyi);
                break;
            case R.id.tv_regist://注册
                // Only the first failing check shows a toast, in this order: agreement, nickname,
                // avatar. Picking a photo is not enough, because headPath is set only by a
                // successful upload; after a rejected or failed upload it is null again and this
                // branch blocks.
                if (!isSelect) {
                    ToastUtils.showShort("请选择同意悬赏令协议");
                } else if (TextUtils.isEmpty(etNickname.getText())) {
                    ToastUtils.showShort("请先输入昵称");
                } else if (TextUtils.isEmpty(headPath)) {
                    ToastUtils.showShort("请先上传头像");
                } else {
                    regist(phone,password,etNickname.getText().toString(),headPath,third_type,appid);
                }
                break;
            case R.id.img_head://修改头像
                // The img_head click acts as a toggle: if a popup is still held, it is dismissed
                // and the click ends; otherwise a new popup is built and shown.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                    return;
                }
                popup = makeWindow();
                // With clipping off, the full-screen popup may extend past the screen bounds;
                // relative serves only as the anchor view for showAtLocation.
                popup.setClippingEnabled(false);
                popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                break;

        }
    }


    /**
     * Holds the photo-source popup while it is shown, or null. Each dismiss path in makeWindow
     * clears it, so the next img_head click builds a fresh window.
     */
    PopupWindow popup = null;

    /**
     * Posts the sign-up form to /reg, sending the uploaded image reference from headPath as
     * headimg and the openid argument as appid.
     */
    private void regist(String phone ,String password ,String nick_name ,String head,String third_type,String openid) {

        HttpUtils.build(Regist2Activity.this)
                .load("/reg")
                .param("phone",phone)
                .param("password",password)
                .param("nickname",nick_name)
                .param("headimg",head)
                .param("third_type",third_type)
                .param("appid",openid)
                .postString(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("注册失败："+e);
                        e.printStackTrace();
                        ToastUtils.showShort("注册失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("注册："+response);
                        // Parses the whole body into RegistBean. Code 1 means success; any other
                        // code shows the server's msg and keeps the screen open.
                        RegistBean registBean = new Gson().fromJson(response, RegistBean.class);
                        if (registBean.getCode() == 1) {
                            ToastUtils.showShort("注册成功");
                            // Stores the raw JSON under uersInfo and then each field separately;
                            // the +"" turns every value, whatever its type, into its string form
                            // before it is saved.
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uersInfo,response);

                            SharedPreferenceUtil.setInfoToShared(SPConstans.uid,registBean.getData().getUid()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.current_uid,registBean.getData().getCurrent_uid()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.city,registBean.getData().getCity()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.headimg,registBean.getData().getHeadimg()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.authed,registBean.getData().getAuthed()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.employer,registBean.getData().getEmployer()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.phone,registBean.getData().getPhone()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.nickname,registBean.getData().getNickname()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.sex,registBean.getData().getSex()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.username,registBean.getData().getUsername()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.user_type,registBean.getData().getUser_type()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_date,registBean.getData().getVip_date()+"");
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_level,registBean.getData().getVip_level()+"");

                            LoginManager.getInstance().setAlias(getMyActivity());

                            // FinishEvent is handled by RegistActivity.finishActivity, which
                            // closes the first sign-up step. LoginSucessEvent then carries the
                            // phone to its subscribers, and finish closes this screen.
                            EventBus.getDefault().post(new FinishEvent());
                            LoginSucessEvent loginSucessEvent =new LoginSucessEvent();
                            loginSucessEvent.setPhone(phone);
                            EventBus.getDefault().post(loginSucessEvent);//登录成功订阅
                            finish();
                        }else{
                            ToastUtils.showShort(registBean.getMsg());
                        }

                    }

                });
    }

    /**
     * Inflates select_photo_pop at full-screen size and stores the window in the popup field as
     * well as returning it. view_click and tv_cancel only dismiss it, tv_xiangche opens the
     * gallery and tv_photo opens the camera.
     */
    private PopupWindow makeWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.select_photo_pop, null);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        contentView.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
            }
        });

        contentView.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                // The popup is dismissed before the picker starts; onActivityResult handles the
                // CODE_GALLERY and CODE_CAMERA results.
                TakePhotoManager.takeFromGallery(activity);
            }
        });

        contentView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);
            }
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });

        // Covers dismissals not made by the buttons, such as the back key or a touch outside, so
        // popup never keeps pointing to a closed window.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });

        // Focusable, with a transparent background drawable and outside touch enabled, so the back
        // key and touches outside the content close the window and fire onDismiss.
        popup.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Overridden with an empty body, so this screen adds no header color of its own.
     */
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_regist2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled the same way: the file path comes from the result
        // extras under "path", and an empty path skips both preview and upload. A result that is
        // not RESULT_OK, or any other request code, changes nothing.
        if ((requestCode == AppConstant.RequestCode.CODE_CAMERA) && (resultCode == RESULT_OK)) {//拍照
            Bundle extras = data.getExtras();
            path = extras.getString("path");
            if (!TextUtils.isEmpty(path)) {
                File imgFile1 = new File(path);
                // The local file is shown at once, before the upload finishes. The preview does
                // not show whether the upload succeeded; only headPath reflects that.
                Picasso.with(activity)
                        .load(imgFile1)
                        .into(imgHead);
                upLoadHead(imgFile1);
            }

        } else if ((requestCode == AppConstant.RequestCode.CODE_GALLERY) && (resultCode == RESULT_OK)) {//相册
            Bundle extras = data.getExtras();
            path = extras.getString("path");
            if (!TextUtils.isEmpty(path)) {
                File imgFile1 = new File(path);
                Picasso.with(activity)
                        .load(imgFile1)
                        .into(imgHead);
                upLoadHead(imgFile1);
            }

        }
    }

    /**
     * Local path of the last picked image; it is only used to build the File for preview and
     * upload.
     */
    private String path;

    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Server value returned by /uploadHeadImg on code 1, and null after a rejected or failed
     * upload; the tv_regist check requires it to be non-empty.
     */
    private String headPath;

    /**
     * Runs the Callable under DCTaskMonitorCallBack with a loading text. The string returned by
     * call() is handed to handleDone, and a failure is handled in handleFailed; both update
     * headPath.
     */
    private void upLoadHead(final File imgFile) {
        new DCTaskMonitorCallBack(this,false,"加载中…"){

            @Override
            protected void handleDone(Object result) {
                String str = (String) result;
                Logger.i("uploadHead：" + str);
                upLoadHeadBean = new Gson().fromJson(str, UpLoadHeadBean.class);
                // On code 1, data is kept as the avatar reference for /reg; any other code clears
                // headPath, so an earlier good upload cannot be reused after a rejected one.
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    headPath = upLoadHeadBean.getData();
                } else {
                    headPath = null;
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable e) {
                System.out.println("----------------" + e);
                e.printStackTrace();
                headPath = null;
                ToastUtils.showShort("上传失败，请重新上传头像");
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                RequestParams params = MyUtils
                        .buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg");
                params.setMultipart(true);// 有上传文件时使用multipart表单, 否则上传原始文件流.
                params.setAsJsonContent(true);
                // The picked file goes into the multipart part named headimg.
                params.addBodyParameter("headimg", imgFile, "multipart/form-data");
                params.addHeader("Authorization", "Bearer " );
                try {
                    return MyUtils.postSync(params, Regist2Activity.this);
                } catch (Throwable throwable) {
                    // Any Throwable, including Errors, is wrapped in an Exception so that it fits
                    // the throws clause of call.
                    throw new Exception(throwable);
                }
            }
        });
    }
}

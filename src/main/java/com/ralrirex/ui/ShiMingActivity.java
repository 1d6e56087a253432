/*
 * An identity verification screen. The user enters a name and an ID card number, then picks a card
 * photo from the gallery or camera through a popup. The picked image is previewed at once and
 * uploaded in the background, and the value the server returns is kept in headPath. Submitting
 * sends the stored uid, the name, the card number and headPath to /authSubmit, and the screen
 * closes when the server answers with code 1. headPath is cleared when each upload starts and is
 * set only when the upload of the most recently picked file succeeds, so submit stays blocked
 * until then.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.MessageDateBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.xutils.http.RequestParams;

public class ShiMingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.img_fabu_need) ImageView imgFabuNeed;
    @BindView(R.id.linerar_title) LinearLayout linerarTitle;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_card) EditText etCard;
    @BindView(R.id.img_card) ImageView imgCard;
    @BindView(R.id.tv_tijiao) TextView tvTijiao;
    @BindView(R.id.relative) RelativeLayout relative;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shiming;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        imgCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.img_back:
                this.onBackPressed();
                break;
            //提交
            case R.id.tv_tijiao:
                // The checks run in order: name, then card number, then the uploaded image. Only
                // the first missing one is reported.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCard.getText())) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(headPath)) {
                    ToastUtils.showShort("请上传身份证图片");
                    return;
                }
                // The uid is read from shared preferences rather than from the screen.
                authSubmit(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), etName.getText().toString(), etCard.getText().toString(), headPath);
                break;
            //身份证图片
            case R.id.img_card:
                // Tapping the card image toggles the picker. An open popup is dismissed and
                // cleared; otherwise a new one is built and centred over the root layout.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    //不能排除在外
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    private void authSubmit(String uid, String username, String id_card, String id_img) {
        HttpUtils.build(this)
                .load("/authSubmit")
                .param("uid", uid)
                .param("username", username)
                .param("id_card", id_card)
                .param("id_img", id_img)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("实名认证：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("实名认证：" + response);
                        MessageDateBean messageDateBean = new Gson().fromJson(response, MessageDateBean.class);
                        // Code 1 means the request was accepted for review and closes the screen.
                        // Any other code shows the server's msg text.
                        if (messageDateBean.getCode() == 1) {
                            ToastUtils.showShort("信息审核中");
                            finish();
                        } else {
                            ToastUtils.showShort(messageDateBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The local path of the most recently picked image. Upload callbacks compare against it to
     * drop results for older picks.
     */
    private String path;
    /**
     * The picker popup currently shown, or null. Every dismiss path resets it, so the next tap
     * builds a fresh window.
     */
    PopupWindow popup = null;

    /**
     * Builds a full-screen popup, assigns it to the field and also returns it. Each option
     * dismisses and clears the popup before doing anything else, and the gallery and camera picks
     * report back through onActivityResult.
     */
    private PopupWindow makeWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        popup = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popView.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
            }
        });
        popView.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromGallery(activity);
            }
        });
        popView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);
            }
        });
        popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        // Also covers dismissals not made by the buttons, such as an outside touch or back, so
        // popup never refers to a closed window.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        // Focus, a background drawable and outside touch together let a tap outside the content or
        // the back key dismiss the popup.
        popup.setFocusable(true);// 这个很重要
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled the same way: read the "path" extra, show it in
        // imgCard and upload it. A non-OK result or an empty path does nothing.
        if (requestCode == AppConstant.RequestCode.CODE_CAMERA && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            path = bundle.getString("path");
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgCard);
                upLoadHead(new File(path));
            }
        } else if (requestCode == AppConstant.RequestCode.CODE_GALLERY && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            path = bundle.getString("path");
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgCard);
                upLoadHead(new File(path));
            }
        }
    }

    private UpLoadHeadBean upLoadHeadBean;
    private String headPath;

    /**
     * 上传身份证图片
     */
    private void upLoadHead(final File imgFile) {
        // Cleared first so that submit is refused while this upload is running or after it fails.
        headPath = null;
        new DCTaskMonitorCallBack(this, false, "加载中…") {

            @Override
            protected void handleDone(Object result) {
                String json = (String) result;
                Logger.i("uploadHead：" + json);
                upLoadHeadBean = new Gson().fromJson(json, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    // The server value is kept only if no newer image was picked in the meantime.
                    // For example, the user picks A, then picks B before A's reply arrives; A's
                    // reply finds path equal to B and is dropped.
                    if (imgFile.getPath().equals(path)) {
                        headPath = upLoadHeadBean.getData();
                    }
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable ex) {
                ex.printStackTrace();
                ToastUtils.showShort("上传失败，请重新选择图片");
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                RequestParams params = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadImg");
                params.setMultipart(true);// 有上传文件时使用multipart表单
                params.setAsJsonContent(true);// post方式以json方式传参
                params.addBodyParameter("img", imgFile, "multipart/form-data");
                params.addBodyParameter("type", "id_card");
                params.addHeader("Authorization", "Bearer ");
                try {
                    return MyUtils.postSync(params, ShiMingActivity.this);
                } catch (Throwable ex) {
                    // Any Throwable is wrapped because call() may declare only Exception.
                    throw new Exception(ex);
                }
            }
        });
    }
}

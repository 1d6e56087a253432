/*
 * Lets the user answer a listing whose id arrives as the "id" intent extra: they type a reason,
 * may attach up to nine uploaded images, toggle a flag, and confirm in a popup before the form is
 * posted to /signUpPublish. Tapping an image cell asks for camera and storage permissions and
 * opens a bottom sheet for camera or gallery. The chosen file comes back through onActivityResult
 * and is uploaded by upLoadHead, and the value the server returns is inserted into or replaces an
 * entry of mListPic. mListPic keeps the add-button placeholder at index 0, so image entries start
 * at index 1. A response code of 1 opens SignUpActivity and finishes this screen.
 */
package com.ralrirex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.PicItemAdatper2;
import com.ralrirex.adapter.StyleAdatper;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.StateBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.DialogHelper;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.xutils.http.RequestParams;

public class JiebangActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linear_eyes)
    LinearLayout linerarEyes;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_jiebang)
    EditText tvJiebang;
    @BindView(R.id.gridview_pic)
    GridViewForScrollView gridviewPic;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * Adapter for the step grid; it is built once in initData over mList.
     */
    private StyleAdatper styleAdatper;
    /**
     * Progress steps shown at the top; initData fills it with four entries.
     */
    private List<StateBean> mList = new ArrayList<>();
    /**
     * Index 0 holds the picOne placeholder and later entries hold upload results; initPermission
     * caps the list at ten entries.
     */
    private List<String> mListPic = new ArrayList<>();
    /**
     * Flipped by the linear_eyes row; the submission sends status "1" when true and "0" when
     * false.
     */
    private boolean isSelect;
    private TextView tvCancel;
    private TextView tvSure;
    private View mView;
    /**
     * Last file path returned by the camera or gallery request.
     */
    private String path;
    PicItemAdatper2 picItemAdatper2;
    /**
     * Placeholder value stored at mListPic index 0 so the grid's first cell acts as the add
     * button.
     */
    private String picOne = "picOne";
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Grid index tapped when the picker sheet opened; 0 means add a new image, any other index
     * means replace that entry.
     */
    private int picPostition;
    /**
     * Holds the last segment of each permission from PermissionUtils.getPermissions, one per line,
     * so "android.permission.CAMERA" becomes "CAMERA".
     */
    String permissions;
    private String id;
    /**
     * Most recent parsed reply from /signUpPublish.
     */
    CodeBean codeBean;
    String jiebang;
    String youshi;
    String yuqi;
    /**
     * Picker sheet currently shown, or null; initPermission uses the null check to toggle it open
     * or closed.
     */
    PopupWindow popup = null;
    /**
     * Comma-joined image values sent with the submission; it keeps its previous value when the
     * join throws.
     */
    private String pic="";

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_jiebang;
    }

    @Override
    protected void initData() {
        // Listing id passed as the "id" field of every submission.
        id=getIntent().getStringExtra("id");

        // Only the first of the four steps is marked active.
        StateBean stateBean = new StateBean();
        stateBean.name = "揭榜";
        stateBean.state = true;
        StateBean stateBean1 = new StateBean();
        stateBean1.name = "确认";
        stateBean1.state = false;

        StateBean stateBean2 = new StateBean();
        stateBean2.name = "完成";
        stateBean2.state = false;

        StateBean stateBean3 = new StateBean();
        stateBean3.name = "评价";
        stateBean3.state = false;

        mList.add(stateBean);
        mList.add(stateBean1);
        mList.add(stateBean2);
        mList.add(stateBean3);

        styleAdatper = new StyleAdatper(this, mList);
        gridview.setAdapter(styleAdatper);


        // The placeholder goes in before the adapter is created so the add cell is the first one
        // drawn.
        mListPic.add(0, picOne);
        picItemAdatper2 = new PicItemAdatper2(this, mListPic);
        gridviewPic.setAdapter(picItemAdatper2);

        // Every cell, the add cell included, goes through the permission check with its index so
        // the picker knows whether to add or replace.
        gridviewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                initPermission(i);
            }
        });

    }

    @OnClick({R.id.img_back, R.id.linear_eyes, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_eyes:
                // Each tap flips the flag and swaps the checkbox icon to match.
                if (isSelect) {
                    isSelect = false;
                    imgEyes.setImageResource(R.mipmap.icon_zc_xy_choice_n);
                }else {
                    isSelect = true;
                    imgEyes.setImageResource(R.mipmap.icon_zc_xy_choice_s);
                }
                break;
            case R.id.tv_fabu:
                // An empty reason shows a toast and stops here; otherwise the confirmation popup
                // opens centred over the root layout, and that popup does the submission.
                if (TextUtils.isEmpty(tvJiebang.getText())) {
                    ToastUtils.showShort("请描述您揭榜的理由及优势");
                    return;
                } else {
                    new BaomingPopWindow(this).showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * Posts the reason, joined images and flag. The response is parsed as CodeBean: code 1 opens
     * SignUpActivity and finishes this screen, any other code shows the server message, and
     * network errors are only logged.
     */
    private void signUpPublish(String uid,String id,String content_ly,String pics,String status){
        HttpUtils.build(this).load("/signUpPublish")
                .param("uid", uid)
                .param("id", id)
                .param("content_ly", content_ly)
                .param("pics", pics)
                .param("status", status)
                .postString(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.i("我要揭榜："+e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Logger.i("我要揭榜--："+response);
                                codeBean = new Gson().fromJson(response, CodeBean.class);
                                if (codeBean.getCode() == 1 ) {
                                    startActivity(new Intent(getMyActivity(), SignUpActivity.class));
                                    finish();
                                } else {
                                    ToastUtils.showShort(codeBean.getMsg());
                                }
                            }
                        });
    }
    /**
     * Same endpoint and reply handling as signUpPublish, but sends content_ys and content_yq in
     * place of pics and status.
     */
    private void signUpPublish1(String uid,String id,String content_ly,String content_ys,String content_yq){
        HttpUtils.build(this).load("/signUpPublish")
                .param("uid", uid)
                .param("id", id)
                .param("content_ly", content_ly)
                .param("content_ys", content_ys)
                .param("content_yq", content_yq)
                .postString(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Logger.i("我要揭榜："+e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Logger.i("我要揭榜--："+response);
                                codeBean = new Gson().fromJson(response, CodeBean.class);
                                if (codeBean.getCode() == 1 ) {
                                    startActivity(new Intent(getMyActivity(), SignUpActivity.class));
                                    finish();
                                } else {
                                    ToastUtils.showShort(codeBean.getMsg());
                                }
                            }
                        });
    }
    /**
     * Builds a full-screen picker sheet. Each button dismisses it and sets popup to null before
     * acting, so the next tap in initPermission builds a new sheet instead of reusing a closed
     * one.
     */
    private android.widget.PopupWindow makeWindow() {
        /**
         * 使用inflate把我们的xml布局文件转换成View
         */
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);

        popup = new android.widget.PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
            }
        });
        view.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromGallery(activity);

            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        /**
         * 如果不设置PopupWindow的背景是无法点击外部这个事件的
         */
        popup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            // Clears popup on every dismissal, including outside touches and the back key, which
            // go through no button handler.
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Confirmation dialog opened from the publish button; confirming joins the images and sends
     * the form.
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {

        public BaomingPopWindow(Context mContext) {
            super(mContext);


            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            /** 设置该 PopupWindow 是否能响应外部点击事件 */
            setOutsideTouchable(true);
            setFocusable(true);
            /** 设置背景以后，在拉起该 PopupWindow 可以通过返回键来关闭 */
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            // Its views are stored in the activity's tvCancel, tvSure and mView fields, so each
            // new dialog overwrites the previous references.
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_sure_order5, null, false);

            mView = view.findViewById(R.id.view);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);

            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);

            mView.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tv_cancel:
                    dismiss();
                    break;

                case R.id.tv_sure:
                try {
                    // Skips index 0 and drops the trailing comma: ["picOne","a.jpg","b.jpg"]
                    // builds "a.jpg,b.jpg," and sends "a.jpg,b.jpg".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 1; i < mListPic.size(); i++) {
                        stringBuilder.append(mListPic.get(i)+",");
                    }
                    // With only the placeholder the builder is empty, substring(0, -1) throws, the
                    // catch swallows it, and pic keeps its prior value ("" before any earlier
                    // join).
                    pic = stringBuilder.substring(0, stringBuilder.length() - 1);
                }catch (Exception e){

                }
                    System.out.println("-------------------------22-------------"+pic);
                    // The uid comes from shared preferences and defaults to "".
                    if (isSelect){
                        signUpPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid, ""),id,tvJiebang.getText().toString(),pic,"1");
                    }else {
                        signUpPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid, ""),id,tvJiebang.getText().toString(),pic,"0");
                    }
                    // Closes at once after the request is sent; the response handler does the
                    // navigation.
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
            }
        }
    }
    /**
     * On API 23 and above it requests the camera and storage groups and opens the picker only when
     * they are granted; on older versions it opens the picker directly.
     */
    public void initPermission(int postition) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StringBuilder str = new StringBuilder();
            for (String per : PermissionUtils.getPermissions()) {
                str.append(per.substring(per.lastIndexOf('.') + 1)).append("\n");
            }
            permissions = str.toString();
            PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.d(permissionsGranted);
                            System.out.println("--------------0----------------sdfasdf");
                            // Ten entries means the placeholder plus nine images, so no further
                            // image is accepted.
                            if (mListPic.size() >= 10) {
                                ToastUtils.showShort("最多只能上传9张图片");
                            } else if (popup != null) {
                                popup.dismiss();
                                popup = null;
                            } else {
                                popup = makeWindow();
                                popup.setClippingEnabled(false);
                                // Offset by the navigation bar height so the bottom sheet sits
                                // above it; clipping is turned off so the window may draw past the
                                // screen bounds.
                                popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                                // Stored only when the sheet opens, so the upload result goes to
                                // the cell that opened it.
                                picPostition = postition;
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            // Denied permissions are only logged; the picker is not opened.
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            if (!permissionsDeniedForever.isEmpty()) {

                            }
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Shows the library's permission request activity full screen.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            if (mListPic.size() >= 10) {
                ToastUtils.showShort("最多只能上传9张图片");
            } else if (popup != null) {
                popup.dismiss();
                popup = null;
            } else {
                popup = makeWindow();
                popup.setClippingEnabled(false);
                popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                picPostition = postition;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // For request code 0x0C only the first result is checked, and a denial shows a warning
        // toast; other codes go to the superclass.
        if (requestCode == 0x0C) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("权限被禁止,可能无法正常使用哦");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 上传头像
     *
     * @param imgFile
     */
    private void upLoadHead(final File imgFile) {
        // Runs the upload on a DCTaskMonitorCallBack task with a loading message. On code 1 the
        // returned value is inserted at index 1 when the add cell was tapped, otherwise it
        // replaces the tapped entry. For example, ["picOne","a"] becomes ["picOne","new","a"] from
        // cell 0, or ["picOne","new"] from cell 1.
        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object taskResult) {
                String result = (String) taskResult;
                Logger.i("uploadHead：" + result);
                upLoadHeadBean = new Gson().fromJson(result, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    if (picPostition == 0) {
                        mListPic.add(1, upLoadHeadBean.getData());
                    } else {
                        mListPic.remove(picPostition);
                        mListPic.add(picPostition, upLoadHeadBean.getData());
                    }

                    // The adapter refresh is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picItemAdatper2.notifyDataSetChanged();
                        }
                    });
                } else {
                    // A non-1 code shows the server message and leaves the list unchanged.
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable exc) {
                System.out.println("----------------" + exc);
                exc.printStackTrace();
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Multipart request to the service base URL plus /uploadHeadImg, with the file
                // under the "headimg" part.
                RequestParams requestParams = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg");
                requestParams.setMultipart(true);
                requestParams.setAsJsonContent(true);
                requestParams.addBodyParameter("headimg", imgFile, "multipart/form-data");
                requestParams.addHeader("Authorization", "Bearer ");
                try {
                    return MyUtils.postSync(requestParams, getMyActivity());
                } catch (Throwable e) {
                    // Wraps any Throwable because Callable.call may only throw Exception.
                    throw new Exception(e);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 returns text under "miaoshu", which replaces the reason box and sets
            // its colour to dark grey.
            case 1:
                if (data == null) {
                    return;
                }
                jiebang = data.getStringExtra("miaoshu");
                tvJiebang.setTextColor(Color.parseColor("#343434"));
                tvJiebang.setText(jiebang);
                break;
            // Codes CODE_CAMERA and CODE_GALLERY both carry an image file path under "path". An
            // empty path uploads nothing.
            case AppConstant.RequestCode.CODE_CAMERA:
                // getExtras is called only on a non-null Intent.
                path = data == null ? null : data.getExtras().getString("path");
                if (TextUtils.isEmpty(path)) {
                    break;
                }
                upLoadHead(new File(path));
                break;
            case AppConstant.RequestCode.CODE_GALLERY:
                path = data == null ? null : data.getExtras().getString("path");
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                upLoadHead(new File(path));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to views in this activity's window.
        ButterKnife.bind(this);
    }

}

/*
 * Shows and edits the signed-in user's profile. On load it fills the name, avatar, real name,
 * rating, role and sex labels from SharedPreferenceUtil and asks /getMemberInfos for a fresh
 * rating. The avatar row requests camera and storage permissions and then toggles a photo-source
 * popup. The gallery or camera result returns through onActivityResult and is uploaded by
 * upLoadHead, and the value the server returns is saved through changeUserInfo. The sex and city
 * pickers call changeUserInfo directly, which writes each accepted change back to shared
 * preferences; the popup, headPath and city fields carry state between a request and its callback.
 */
package com.ralrirex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.InfoBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.event.FinishEvent;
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
import com.ralrirex.util.WheelUtil;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.util.loopview.SelectCityDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.linear_nickname)
    LinearLayout linearNickname;
    @BindView(R.id.linear_sex)
    LinearLayout linearSex;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.linear_change_info)
    LinearLayout linearChangeInfo;
    /**
     * Newline-separated short names of the permissions listed by PermissionUtils.getPermissions(),
     * rebuilt on every tap of the avatar row on API 23 and above.
     */
    String permissions;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.linear_realname)
    LinearLayout linearRealname;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.linear_shenfen)
    LinearLayout linearShenfen;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.linear_pingfen)
    LinearLayout linearPingfen;
    /**
     * The photo-source popup while it is open, otherwise null; every dismiss path resets it, so a
     * second tap on the avatar row closes an open popup instead of stacking another.
     */
    PopupWindow popup = null;
    /**
     * Name of the city last picked; the request sends the city id, and the success callback of
     * changeUserInfo stores this name.
     */
    private String city;
    /**
     * Local file path returned by the camera or gallery screen, used for the preview and the
     * upload.
     */
    private String path;
    /**
     * Value returned by a successful avatar upload; it is set before the headimg change request
     * and stored in shared preferences only once that request succeeds.
     */
    private String headPath;
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Initial wheel index for the sex picker: 0 when the stored sex equals SexType.MAN, otherwise
     * 1.
     */
    private int selectPosition;
    /**
     * Last parsed /getMemberInfos response, replaced on each successful parse.
     */
    InfoBean infoBean;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the window through PersonInfoActivity_ViewBinding, so
        // code that touches those views must run after this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registers click listeners and starts the member-info request before the stored values
        // are shown.
        initView();
        // A stored uid is taken as signed in; without one every label keeps its layout default.
        if (SharedPreferenceUtil.getInfoFromShared(SPConstans.uid) != null) {
            tvName.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.nickname));
            try {
                // Picasso throws on an empty path, so the catch keeps a missing stored avatar from
                // stopping the labels below.
                Picasso.with(this).load(SharedPreferenceUtil.getInfoFromShared(SPConstans.headimg)).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvRealname.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.username));
            // Shows the stored rating as it is; a successful /getMemberInfos reply later replaces
            // it with the server value plus the 分 suffix.
            tvPingfen.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.num_val));
            // Stored user_type "0", "1" or "2" picks one of three role labels; any other value
            // leaves the role label unchanged.
            if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("0")){
                tvShenfen.setText("普通用户");
            }else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("1")){
                tvShenfen.setText("高人");
            }else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("2")){
                tvShenfen.setText("雇主");
            }
            // A stored sex of "0" shows the 女 label and any other value shows 男.
            if (SharedPreferenceUtil.getInfoFromShared(SPConstans.sex).equals("0")){
                tvSex.setText("女");
            }else {
                tvSex.setText("男");
            }
        }
    }

    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        // Only these six views react to taps; the real-name, role and rating rows only display
        // values.
        imgBack.setOnClickListener(this);
        linearHead.setOnClickListener(this);
        linearNickname.setOnClickListener(this);
        linearSex.setOnClickListener(this);
        linearCity.setOnClickListener(this);
        linearChangeInfo.setOnClickListener(this);
        // The lookup is keyed by the phone number saved at sign-in, not by uid.
        getMemberInfos(SharedPreferenceUtil.getInfoFromShared(SPConstans.phone));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_head:
                initPermission();
                break;
            case R.id.linear_nickname:
                // Passes the current nickname to the editor; the new name comes back in
                // onActivityResult under CODE_NICKNAME.
                startActivityForResult(new Intent(activity, ModifyActivity.class).putExtra("nickname", tvName.getText().toString()), AppConstant.RequestCode.CODE_NICKNAME);
                break;
            case R.id.linear_sex:
                changeSex();
                break;
            case R.id.linear_city:
                showSelectorCity();
                break;
            case R.id.linear_change_info:
                startActivity(new Intent(activity,ChangePersonInfoActivity.class));
        }
    }

    public void initPermission() {
        // Runtime permissions apply from API 23 (M); older devices toggle the popup straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuilder builder = new StringBuilder();
            // Keeps the part after the last dot of each name, so android.permission.CAMERA becomes
            // the line CAMERA.
            for (String permission : PermissionUtils.getPermissions()) {
                builder.append(permission.substring(permission.lastIndexOf('.') + 1)).append("\n");
            }
            permissions = builder.toString();

            // Asks for the camera and storage groups, shows the rationale dialog when
            // PermissionUtils calls for one, and runs its request screen full-screen.
            PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.d(permissionsGranted);
                            // Tapping the avatar row while the popup is open closes it; otherwise
                            // a new popup is built and shown.
                            if (popup != null) {
                                popup.dismiss();
                                popup = null;
                            } else {
                                popup = makeWindow();
                                popup.setClippingEnabled(false);
                                // Anchored to the bottom of the root row and raised by the
                                // navigation bar height so the sheet clears the bar; with clipping
                                // off it may extend past the window.
                                popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(PersonInfoActivity.this));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // On denial the choices are only logged and no popup is shown.
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            permissionsDeniedForever.isEmpty();
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            if (popup != null) {
                popup.dismiss();
                popup = null;
            } else {
                popup = makeWindow();
                popup.setClippingEnabled(false);
                popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(PersonInfoActivity.this));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 12, a denied first permission shows a toast and the result stops here;
        // every other code goes to the superclass.
        if (requestCode == 12) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("权限被禁止,可能无法正常使用哦");
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getMemberInfos(String phone) {
        // Posts the stored phone; on a reply with code 1 only the rating label is updated, and
        // errors are only logged.
        HttpUtils.build(getMyActivity()).load("/getMemberInfos")
                .param("phone", phone)
                .postString((new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取用户数据失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取用户数据：" + response);
                        infoBean = new Gson().fromJson(response, InfoBean.class);
                        if (infoBean.getCode() == 1) {
                            // The server value gets the 分 suffix, e.g. num_val 4.5 is shown as
                            // "4.5分".
                            tvPingfen.setText(infoBean.getData().getNum_val()+"分");
                        }
                    }
                }));
    }

    private void showSelectorCity() {
        SelectCityDialog selectCityDialog = new SelectCityDialog(this);
        selectCityDialog.setConfirmListener(new SelectCityDialog.confirmListener() {
            @Override
            public void onClick(ChengshiBean.DataBean.CityBean cityBean) {
                // A dismissed or empty selection yields null and changes nothing.
                if (cityBean == null) {
                    return;
                }
                // The label changes at once, before the server answers; the name is kept in city
                // for the success callback, and the numeric id is sent as the value.
                tvCity.setText(cityBean.name);
                city = cityBean.name;
                changeUserInfo(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), "city", cityBean.id + "");
            }
        });
        selectCityDialog.show();
    }

    private void changeSex() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        // An empty or unknown stored sex, like SexType.WOMAN, starts the wheel on index 1.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.sex))) {
            String sex = SharedPreferenceUtil.getInfoFromShared(SPConstans.sex);
            if (sex.equals(AppConstant.SexType.MAN)) {
                selectPosition = 0;
            } else if (sex.equals(AppConstant.SexType.WOMAN)) {
                selectPosition = 1;
            } else {
                selectPosition = 1;
            }
        } else {
            selectPosition = 1;
        }
        // Wheel indexes follow the list order, 0 for 男 and 1 for 女, and each maps to the matching
        // SexType value sent to the server.
        WheelUtil.alertBottomWheelOption(activity, selectPosition, list, new WheelUtil.OnWheelViewClick() {
            @Override
            public void onClick(View view, int position) {
                if (position == 0) {
                    changeUserInfo(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), "sex", AppConstant.SexType.MAN);
                } else if (position == 1) {
                    changeUserInfo(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), "sex", AppConstant.SexType.WOMAN);
                }
            }
        });
    }

    /**
     * Sends uid, field and value as a GET to /changeProfile; on code 1 it updates shared
     * preferences, and the sex label, for the changed field, and any other code shows the server
     * message. field and value are final so the callback can branch on them.
     */
    private void changeUserInfo(String uid, final String field, final String value) {
        HttpUtils.build(this).load("/changeProfile").param("uid", uid)
                .param("field", field)
                .param("value", value)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("修改失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("修改：" + response);
                        CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            // Stores headPath, which upLoadHead sets before it calls this method
                            // for headimg.
                            if (field.equals("headimg")) {
                                ToastUtils.showShort("头像修改成功");
                                SharedPreferenceUtil.setInfoToShared(SPConstans.headimg, headPath);
                            } else if (field.equals("sex")) {
                                ToastUtils.showShort("性别修改成功");
                                SharedPreferenceUtil.setInfoToShared(SPConstans.sex, value);
                                // The sex label follows the value sent: "1" shows 男 and anything
                                // else shows 女.
                                if (value.equals("1")){
                                    tvSex.setText("男");
                                }else {
                                    tvSex.setText("女");
                                }
                            } else if (field.equals("city")) {
                                ToastUtils.showShort("所在城市修改成功");
                                // The stored city is the name, while the server received the id.
                                SharedPreferenceUtil.setInfoToShared(SPConstans.city, city);
                            }
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds a full-screen photo-source popup; its four tap targets each dismiss it and clear the
     * field, and the gallery and camera choices then start TakePhotoManager, whose result arrives
     * in onActivityResult.
     */
    private PopupWindow makeWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        // Assigns the field directly because the click and dismiss handlers below refer to popup,
        // not to a local.
        popup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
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
        // Clears the field on every dismissal, including Back and outside touches, so the toggle
        // in initPermission sees a closed popup.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        // Focus lets Back dismiss the popup; a non-null background with outside touch enabled lets
        // a touch outside it dismiss it as well.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        return popup;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery both return the image location in the "path" extra, which is
        // previewed locally and then uploaded.
        if (requestCode == AppConstant.RequestCode.CODE_CAMERA && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgHead);
                upLoadHead(new File(path));
            }
        } else if (requestCode == AppConstant.RequestCode.CODE_GALLERY && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgHead);
                upLoadHead(new File(path));
            }
        } else if (requestCode == AppConstant.RequestCode.CODE_NICKNAME && resultCode == RESULT_OK) {
            // For a nickname change only the label is updated here; shared preferences are not
            // touched.
            String nickname = data.getExtras().getString("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                tvName.setText(nickname);
            }
        }
    }

    /**
     * Uploads the chosen image on a DCTaskMonitorCallBack task. call() runs the blocking POST, and
     * handleDone parses the reply: code 1 stores the returned value in headPath and then calls
     * changeUserInfo with field headimg, while any other code shows the server message.
     */
    private void upLoadHead(final File imgFile) {
        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object result) {
                String str = (String) result;
                Logger.i("uploadHead：" + str);
                upLoadHeadBean = new Gson().fromJson(str, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    headPath = upLoadHeadBean.getData();
                    changeUserInfo(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), "headimg", headPath);
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }

            }

            @Override
            protected void handleFailed(Throwable t) {
                System.out.println("----------------" + t);
                t.printStackTrace();
                ToastUtils.showShort("上传失败，请重试");
            }
        }.executeTaskOnMonitor(new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                // Multipart POST to the service base URL plus /uploadHeadImg, with the image sent
                // as the headimg part.
                RequestParams params = MyUtils
                        .buildParams(ServiceUrlManager.getServiceBaseUrl()
                                + "/uploadHeadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                params.addBodyParameter("headimg", imgFile, "multipart/form-data");
                params.addHeader("Authorization","Bearer ");
                try {
                    return MyUtils.postSync(params, PersonInfoActivity.this);
                } catch (Throwable t) {
                    // Callable.call may only throw Exception, so any Throwable from postSync is
                    // wrapped before it leaves the task.
                    throw new Exception(t);
                }
            }

        });
    }

    /**
     * EventBus handler: this screen closes when a FinishEvent is delivered to it.
     */
    @Subscribe
    public void finishActivity(FinishEvent event) {
        finish();
    }
}

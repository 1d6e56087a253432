/*
 * Lets a user fill in and publish a reward demand: a title, reward amount, city, industry,
 * description, number of winners, and up to nine uploaded pictures. Picture slots come from
 * mListPic, shown in gridviewPic. Tapping a slot checks permissions, opens a camera/gallery popup
 * and records the tapped slot. The chosen file's path comes back through onActivityResult and is
 * uploaded by upLoadHead, whose returned value is written into mListPic. Tapping publish checks
 * the fields in a fixed order, joins the uploaded values with commas, posts them through publish,
 * and on success opens ZhiFuActivity with the order data.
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
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.bean.FabuxuqiuBean;
import com.ralrirex.bean.FeilvBean;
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
import com.ralrirex.util.loopview.SelectCityDialog;
import com.ralrirex.util.loopview.SelectHangYeDialog;
import com.ralrirex.util.loopview.SelectPeopleNumDialog;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.xutils.http.RequestParams;

public class ReleaseDemandActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_shangjin)
    EditText etShangjin;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.et_chengshi)
    TextView etChengshi;
    @BindView(R.id.linear_hangye)
    LinearLayout linearHangye;
    @BindView(R.id.et_hangye)
    TextView etHangye;
    @BindView(R.id.tv_miaoshu)
    EditText tvMiaoshu;
    @BindView(R.id.gridview_pic)
    GridViewForScrollView gridviewPic;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    @BindView(R.id.tv_ren)
    TextView tvRen;
    @BindView(R.id.linear_select_ren)
    LinearLayout linearSelectRen;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Id of the chosen city as a string, filled by showSelectorCity; empty or null means no city
     * has been chosen and publishing is refused.
     */
    private String city;
    private StyleAdatper mAdapter;
    private List<StateBean> mList = new ArrayList<>();
    /**
     * Picture slots: index 0 always holds the picOne placeholder, and every later entry is a value
     * returned by the upload call, so real pictures occupy indices 1 and up.
     */
    private List<String> mListPic = new ArrayList<>();
    FabuxuqiuBean fabuxuqiuBean;
    PicItemAdatper2 mAdapterPic;
    String permissions;
    private UpLoadHeadBean upLoadHeadBean;
    private String path;
    /**
     * Slot index tapped when the popup was opened; upLoadHead reads it later to decide whether to
     * insert a new picture or replace an existing one.
     */
    private int picPostition;
    private String picOne = "picOne";
    /**
     * Current photo popup, or null when none is showing; the tap handler uses null to decide
     * between opening a new popup and closing the open one.
     */
    PopupWindow popup = null;
    /**
     * Industry id chosen in showSelectorHangYe, stored as a string; the empty default makes
     * publish validation stop with a prompt.
     */
    private String c_id = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_release_demand;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // Builds the six-step progress strip shown in gridview; only the first step has state
        // true, so the page shows the flow at its first step.
        StateBean stateBean = new StateBean();
        StateBean stateBean2 = new StateBean();
        StateBean stateBean3 = new StateBean();
        StateBean stateBean4 = new StateBean();
        StateBean stateBean5 = new StateBean();
        StateBean stateBean6 = new StateBean();
        stateBean.name = "发布";
        stateBean.state = true;
        stateBean2.name = "支付";
        stateBean2.state = false;
        stateBean3.name = "揭榜";
        stateBean3.state = false;
        stateBean4.name = "确认";
        stateBean4.state = false;
        stateBean5.name = "完成";
        stateBean5.state = false;
        stateBean6.name = "评价";
        stateBean6.state = false;
        mList.add(stateBean);
        mList.add(stateBean2);
        mList.add(stateBean3);
        mList.add(stateBean4);
        mList.add(stateBean5);
        mList.add(stateBean6);
        mAdapter = new StyleAdatper(this, mList);
        gridview.setAdapter(mAdapter);
        // the first item is the "add picture" placeholder
        mListPic.add(0, picOne);
        // The picture adapter shares mListPic itself, so later edits to the list only appear after
        // notifyDataSetChanged.
        mAdapterPic = new PicItemAdatper2(this, mListPic);
        gridviewPic.setAdapter(mAdapterPic);
        gridviewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //判断是否有相机和读写权限
                initPermission(i);
            }
        });
        mAdapterPic.setOnDeleteClickListener(new PicItemAdatper2.OnDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter reports a list position here, so it is removed directly from
                // mListPic.
                mListPic.remove(position);
                mAdapterPic.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests camera and storage permission on API 23 and above before toggling the photo popup;
     * below API 23 it toggles the popup directly. Both branches apply the same limit and toggle
     * rules, so a change to one branch must be copied to the other.
     */
    public void initPermission(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Builds newline-separated text from the last segment of each permission name that
            // PermissionUtils.getPermissions returns, e.g. "android.permission.CAMERA" becomes
            // "CAMERA", and keeps it in the permissions field.
            StringBuilder sb = new StringBuilder();
            for (String permission : PermissionUtils.getPermissions()) {
                sb.append(permission.substring(permission.lastIndexOf('.') + 1)).append("\n");
            }
            permissions = sb.toString();
            PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    DialogHelper.showRationaleDialog(shouldRequest);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    LogUtils.d(permissionsGranted);
                    System.out.println("--------------0----------------sdfasdf");
                    // The placeholder counts as one entry, so a size of 10 means nine real
                    // pictures are already present and no more may be added.
                    if (mListPic.size() >= 10) {
                        ToastUtils.showShort("最多只能上传9张图片");
                    } else {
                        // A second tap while the popup is open closes it instead of opening
                        // another; otherwise a new popup is placed at the bottom, raised by the
                        // navigation bar height so it sits above that bar.
                        if (popup != null) {
                            popup.dismiss();
                            popup = null;
                        } else {
                            popup = makeWindow();
                            popup.setClippingEnabled(false);
                            popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                            // The tapped slot is remembered only when a popup is opened, so the
                            // result of a later pick or photo applies to this slot.
                            picPostition = i;
                        }
                    }

                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    if (!permissionsDeniedForever.isEmpty()) {

                    }
                    System.out.println("-----------------2-------------sdfasdf");
                }
            }).theme(new PermissionUtils.ThemeCallback() {
                @Override
                public void onActivityCreate(Activity activity) {
                    ScreenUtils.setFullScreen(activity);
                }
            }).request();
        } else {
            // Before API 23 permissions are granted at install time, so the same limit check and
            // popup toggle run without a request.
            if (mListPic.size() >= 10) {
                ToastUtils.showShort("最多只能上传9张图片");
            } else {
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                    picPostition = i;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 12 is handled here: the first grant result decides whether a warning
        // toast is shown, and other codes go to the base class.
        if (requestCode == 12) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:

                    break;
                default:
                    ToastUtils.showShort("权限被禁止,可能无法正常使用哦");
                    break;
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * One handler for every bound click; the publish branch checks the title, city, industry,
     * description, reward and winner count in that order, and the first missing value shows its
     * prompt and stops.
     */
    @OnClick({R.id.img_back, R.id.linear_city, R.id.linear_hangye, R.id.linear_select_ren, R.id.tv_fabu, R.id.tv_miaoshu, R.id.tv_add_miaoshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_city:
                showSelectorCity();
                break;
            case R.id.linear_hangye:
                showSelectorHangYe();
                break;
            case R.id.linear_select_ren:
                showSelectorPeopleNum();
                break;
            case R.id.tv_fabu:
                if (TextUtils.isEmpty(etBiaoti.getText())) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showShort("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(c_id)) {
                    ToastUtils.showShort("请选择行业");
                    return;
                }
                if (TextUtils.isEmpty(tvMiaoshu.getText())) {
                    ToastUtils.showShort("请添加详情描述");
                    return;
                }
                if (TextUtils.isEmpty(etShangjin.getText())) {
                    ToastUtils.showShort("请输入赏金");
                    return;
                }
                // zhongbangNum stays "0" until the people-number dialog returns a choice, so "0"
                // means no winner count was picked.
                if ("0".equals(zhongbangNum)) {
                    ToastUtils.showShort("请选择中榜人数");
                    return;
                }
                //价格 赏金
                double price;
                try {
                    // The reward must parse as a double; for example "100" becomes 100.0 and is
                    // later sent as "100.0", while text like "abc" shows the reward prompt again.
                    price = Double.parseDouble(etShangjin.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入赏金");
                    return;
                }
                String pics = "";
                try {
                    // Joins the uploaded values from index 1 on, skipping the placeholder, then
                    // drops the trailing comma, e.g. [picOne, a, b] gives "a,b". With no pictures
                    // the builder is empty, substring(0, -1) throws, the exception is caught and
                    // pics stays "".
                    StringBuilder picList = new StringBuilder();
                    for (int i = 1; i < mListPic.size(); i++) {
                        picList.append(mListPic.get(i) + ",");
                    }
                    pics = picList.substring(0, picList.length() - 1);
                } catch (Exception e) {

                }
                System.out.println("------------picpic------------" + pics);
                // The title text is sent as the address argument and service_fee as an empty
                // string; the winner count goes out as pattern.
                publish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), city, etBiaoti.getText().toString(), tvMiaoshu.getText().toString(), "", price + "", c_id, pics, zhongbangNum);

                break;
        }
    }

    /**
     * Posts the demand to /api/home/publish with the given values and fixed empty strings for the
     * date and the man/women fields. A response with code 1 opens ZhiFuActivity with the order
     * number, service fee and price from the response and type "fabu"; any other code shows the
     * server message.
     */
    private void publish(String uid, String city, String address, String remark, String service_fee, String price, String c_id, String pics, String pattern) {
        HttpUtils.build(this)
                .load("/api/home/publish")
                .param("uid", uid)
                .param("city", city)
                .param("date", "")
                .param("address", address)
                .param("man", "")
                .param("man_star", "")
                .param("man_price", "")
                .param("women", "")
                .param("women_star", "")
                .param("women_price", "")
                .param("remark", remark)
                .param("service_fee", service_fee)
                .param("price", price)
                .param("c_id", c_id)
                .param("pics", pics)
                .param("pattern", pattern)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("发布悬赏：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("发布悬赏--：" + response);
                        // The response is parsed with Gson into FabuxuqiuBean; a body that does
                        // not match that class fails here, before the code check.
                        fabuxuqiuBean = new Gson().fromJson(response, FabuxuqiuBean.class);
                        if (fabuxuqiuBean.getCode() == 1) {
                            Intent intent = new Intent(ReleaseDemandActivity.this, ZhiFuActivity.class);
                            intent.putExtra("order_no", fabuxuqiuBean.getData().getOrder_no());
                            intent.putExtra("service_fee", fabuxuqiuBean.getData().getService_fee());
                            intent.putExtra("price", fabuxuqiuBean.getData().getPrice());
                            intent.putExtra("type", "fabu");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(fabuxuqiuBean.getMsg());
                        }
                    }
                });
    }

    FeilvBean feilvBean;

    private void getRates() {
        HttpUtils.build(this).load("/getRates").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("获取费率：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("获取费率--：" + response);
                feilvBean = new Gson().fromJson(response, FeilvBean.class);
                if (feilvBean.getCode() == 1) {

                }
            }
        });
    }

    /**
     * Inflates a full-screen (-1 is MATCH_PARENT) photo-source popup and stores it in the popup
     * field as well as returning it. Every option, the backdrop and dismissal reset the field to
     * null, so the next slot tap builds a fresh popup.
     */
    private PopupWindow makeWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        popup = new PopupWindow(view, -1, -1);
        // Tapping view_click, the area outside the options, closes the popup without choosing a
        // source.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
            }
        });
        view.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动相册
                popup.dismiss();
                popup = null;
                // Gallery and camera choices close the popup first and then start
                // TakePhotoManager; the chosen file path returns through onActivityResult with
                // CODE_GALLERY or CODE_CAMERA.
                TakePhotoManager.takeFromGallery(ReleaseDemandActivity.this.activity);
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(ReleaseDemandActivity.this.activity);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        //窗口隐藏的事件 设置空值
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        // A focusable popup with a background drawable and outside touch enabled closes on outside
        // taps and on back; the transparent drawable adds no visible colour.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Shows the city picker; a confirmed city puts its name in the city text and its id, turned
     * into a string, in city. A null choice leaves both as they were.
     */
    private void showSelectorCity() {
        SelectCityDialog dialog = new SelectCityDialog(this);
        dialog.setConfirmListener(new SelectCityDialog.confirmListener() {
            @Override
            public void onClick(ChengshiBean.DataBean.CityBean itemBean) {
                if (itemBean == null) {
                    return;
                }
                etChengshi.setText(itemBean.name);
                city = itemBean.id + "";
            }
        });
        dialog.show();
    }

    /**
     * Shows the industry picker with "0" as its second argument; a confirmed item sets the
     * industry text to its class name and c_id to its id as a string, and a null choice is
     * ignored.
     */
    private void showSelectorHangYe() {
        SelectHangYeDialog dialog = new SelectHangYeDialog(this, "0");
        dialog.setConfirmListener(new SelectHangYeDialog.confirmListener() {
            @Override
            public void onClick(AllfenLeiBean.DataBean.CidBean itemBean) {
                if (itemBean == null) {
                    return;
                }
                etHangye.setText(itemBean.getClass_name());
                c_id = itemBean.getId() + "";
            }
        });
        dialog.show();
    }

    /**
     * Winner count chosen in the people-number dialog, kept as text; "0" is the unset default
     * checked before publishing.
     */
    private String zhongbangNum = "0";

    private void showSelectorPeopleNum() {
        SelectPeopleNumDialog dialog = new SelectPeopleNumDialog(this);
        dialog.setConfirmListener(new SelectPeopleNumDialog.confirmListener() {
            @Override
            public void onClick(String itemBean) {
                // The dialog's string is kept as is and shown with a 人 suffix, e.g. "3" shows as
                // "3人".
                zhongbangNum = itemBean;
                tvRen.setText(zhongbangNum + "人");
            }
        });
        dialog.show();
    }

    /**
     * Routes results by request code: code 1 fills the description box from the "miaoshu" extra
     * and darkens its text colour, and camera and gallery results upload the file at the returned
     * path. A null intent exits early in each handled case, and other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                String miaoshu = data.getStringExtra("miaoshu");
                tvMiaoshu.setText(miaoshu);
                tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                break;
            // Results CODE_CAMERA and CODE_GALLERY are handled the same way: the returned file path
            // is uploaded, and an empty path is ignored.
            case AppConstant.RequestCode.CODE_CAMERA:
                if (data == null) {
                    return;
                }
                // The path is read from the extras Bundle and also stored in the path field; an
                // empty or missing path skips the upload, leaving the picture list unchanged.
                path = data.getExtras().getString("path");
                if (!TextUtils.isEmpty(path)) {
                    upLoadHead(new File(path));
                }
                break;
            case AppConstant.RequestCode.CODE_GALLERY:
                if (data == null) {
                    return;
                }
                path = data.getExtras().getString("path");
                if (!TextUtils.isEmpty(path)) {
                    upLoadHead(new File(path));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Uploads the image as a multipart POST to the service base URL plus /uploadHeadImg, under the
     * "headimg" field, inside a progress-monitored task. On code 1 the returned data string goes
     * into mListPic at picPostition, and other codes show the server message.
     */
    private void upLoadHead(final File imgFile) {
        new DCTaskMonitorCallBack(this, false, "加载中…") {

            @Override
            protected void handleDone(Object result) {
                String result1 = (String) result;
                Logger.i("uploadHead：" + result1);
                // Gson parses the response into UpLoadHeadBean, whose data field holds the value
                // that publish later sends in pics.
                upLoadHeadBean = new Gson().fromJson(result1, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    // position 0 is the placeholder: insert a new picture, otherwise replace the tapped one
                    if (picPostition == 0) {
                        mListPic.add(1, upLoadHeadBean.getData());
                    } else {
                        mListPic.remove(picPostition);
                        mListPic.add(picPostition, upLoadHeadBean.getData());
                    }
                    // The adapter refresh is posted through runOnUiThread, so it runs on the main
                    // thread whichever thread handleDone is called on.
                    getMyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mAdapterPic.notifyDataSetChanged();
                        }
                    });

                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable ex) {
                System.out.println("----------------" + ex);
                ex.printStackTrace();
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Runs inside the monitored task as a blocking call; its return value is the
                // response text that handleDone casts to String.
                RequestParams params = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                params.addBodyParameter("headimg", imgFile, "multipart/form-data");
                params.addHeader("Authorization", "Bearer " + "");
                try {
                    return MyUtils.postSync(params, ReleaseDemandActivity.this.getMyActivity());
                } catch (Throwable throwable) {
                    // Callable.call may only throw Exception, so any Throwable from postSync is
                    // wrapped; the task then reports it to handleFailed, which logs it without
                    // changing the picture list.
                    throw new Exception(throwable);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handler are attached to the layout's views when bind
        // runs here, after super.onCreate.
        ButterKnife.bind(this);
    }
}

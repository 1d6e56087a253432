/*
 * Lets a user fill in a booking form (title, contact, date and description), attach up to nine
 * uploaded pictures, and post it to /book1. On a success code, the reply opens ZhiFuActivity.
 * initData seeds a five-step progress grid and a picture grid whose first entry is the picOne
 * marker, then starts a rate request that computes serviceFee from the intent's price. Tapping a
 * picture cell asks for camera and storage permission and toggles a photo-source popup. The chosen
 * image comes back through onActivityResult, is uploaded, and the server's returned value is
 * stored in mListPic at the tapped cell. Submitting reads serviceFee as it stands, so a booking
 * sent before the rate reply arrives carries a fee of 0.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.PicItemAdatper2;
import com.ralrirex.adapter.StyleAdatper;
import com.ralrirex.bean.FeilvBean;
import com.ralrirex.bean.StateBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.bean.YuYueBean;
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
import com.ralrirex.util.loopview.SelectDateAgeDialog;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.xutils.http.RequestParams;

/**
 * 预约面谈
 */
public class GaorenYuYue_MianActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * The override has no body, so this screen applies no header color through this hook.
     */
    @Override
    protected void addHeadColor() {

    }
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_lianxi)
    EditText etLianxi;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.linear_riqi)
    LinearLayout linearRiqi;
    @BindView(R.id.tv_miaoshu)
    EditText tvMiaoshu;
    @BindView(R.id.gridview_pic)
    GridViewForScrollView gridviewPic;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    PicItemAdatper2 picItemAdatper2;
    /**
     * The picture cell that was tapped when the popup opened. upLoadHead uses it to decide whether
     * to insert the uploaded value after the marker (cell 0) or to replace the entry at that cell.
     */
    private int picPostition;
    private StyleAdatper styleAdatper;
    private List<StateBean> mList = new ArrayList<>();
    /**
     * Index 0 is seeded with the picOne marker. Later entries are the values returned by the
     * upload endpoint, and the submit join skips index 0.
     */
    private List<String> mListPic=new ArrayList<>();
    private String uid;
    /**
     * The base price, taken from the "price" extra. Both getRates and the submit path pass it to
     * Double.parseDouble, so it must be a numeric string.
     */
    private String price;
    private String picOne = "picOne";
    /**
     * Comma-joined picture values sent as the pics parameter. It is rebuilt on every valid submit.
     */
    private String pic = "";
    YuYueBean yuYueBean;
    FeilvBean feilvBean;
    /**
     * Set by getRates from the book_rate entry. It stays 0 until a reply containing that entry
     * arrives.
     */
    double serviceFee = 0;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_gaoren_yuyue_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        price = getIntent().getStringExtra("price");
        // This uid is sent as hire_who. The uid parameter of book comes from shared preferences
        // instead.
        uid = getIntent().getStringExtra("uid");
        // Builds the five steps in display order, and flags only the first one as true.
        StateBean bean1 = new StateBean();
        bean1.name = "预约";
        bean1.state = true;
        StateBean bean2 = new StateBean();
        bean2.name = "付款";
        bean2.state = false;
        StateBean bean3 = new StateBean();
        bean3.name = "确认";
        bean3.state = false;
        StateBean bean4 = new StateBean();
        bean4.name = "面谈";
        bean4.state = false;
        StateBean bean5 = new StateBean();
        bean5.name = "评价";
        bean5.state = false;
        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        mList.add(bean4);
        mList.add(bean5);
        gridview.setAdapter(styleAdatper = new StyleAdatper(this, mList));
        // The marker is inserted first so that uploaded pictures occupy indices 1 and up. This is
        // why the join in onViewClicked starts at 1.
        mListPic.add(0,picOne);
        gridviewPic.setAdapter(picItemAdatper2 = new PicItemAdatper2(this, mListPic));
        //选择图片上传图片
        gridviewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,  int postion, long id) {
                initPermission(postion);
            }
        });

        // The reported position is used directly as an index into mListPic, and then the adapter
        // is told to redraw.
        picItemAdatper2.setOnDeleteClickListener(new PicItemAdatper2.OnDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                mListPic.remove(position);
                picItemAdatper2.notifyDataSetChanged();
            }
        });
        // initView only calls getRates, so the fee request starts as soon as the form is set up.
        initView();
    }

    private String path;
    private UpLoadHeadBean upLoadHeadBean;


    /**
     * Newline-separated short names of the permissions returned by
     * PermissionUtils.getPermissions(). It is rebuilt on every tap on API 23 and above.
     */
    String permissions;

    /**
     * On API 23 (M) and above, the popup opens only after the CAMERA and STORAGE groups are
     * granted. Below that, runtime grants do not exist, so the same popup logic runs directly.
     */
    public void initPermission(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuilder sb = new StringBuilder();
            for (String permission : PermissionUtils.getPermissions()) {
                // Keeps only the text after the last dot. For example, "android.permission.CAMERA"
                // becomes "CAMERA".
                sb.append(permission.substring(permission.lastIndexOf('.') + 1)).append("\n");
            }
            permissions = sb.toString();

            PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // When the library reports that a rationale is needed, it hands the
                            // decision to a dialog, which then lets the request continue or stops
                            // it.
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.d(permissionsGranted);
                            System.out.println("--------------0----------------sdfasdf");
                            // The list holds the marker plus the pictures, so a size of 10 means
                            // nine pictures are already present. A further pick is refused with a
                            // toast.
                            if (mListPic.size() >= 10) {
                                ToastUtils.showShort("最多只能上传9张图片");
                            } else {
                                // The popup field doubles as an open flag. A tap while the popup
                                // is showing closes it instead of opening a second one.
                                if (popup != null) {
                                    popup.dismiss();
                                    popup = null;
                                } else {
                                    popup = makeWindow();
                                    popup.setClippingEnabled(false);
                                    // Anchored at the bottom of the root layout and raised by the
                                    // navigation bar's height. With clipping disabled, the window
                                    // may extend past the screen edges.
                                    popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                                    // The cell is recorded only when the popup actually opens, so
                                    // closing the popup leaves the previous value in place.
                                    picPostition = position;
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            if (!permissionsDeniedForever.isEmpty()) {
                                //深度被拒绝
                            }
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Makes the library's permission-request activity full screen.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            // Same limit and toggle as the granted branch above, applied without a permission
            // request.
            if (mListPic.size() >= 10) {
                ToastUtils.showShort("最多只能上传9张图片");
            } else {
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);//遮挡navigation
                    popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                    picPostition = position;
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 12 is handled here. A first result that is not granted shows a toast,
        // and every other code goes to the superclass.
        if (requestCode == 12) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("权限被禁止,可能无法正常使用哦");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initView() {
        getRates();
    }

    /**
     * tv_riqi and tv_add_miaoshu are bound to this handler, but their cases do nothing; the date
     * is picked through linear_riqi.
     */
    @OnClick({R.id.img_back, R.id.linear_riqi, R.id.tv_fabu, R.id.tv_riqi, R.id.tv_add_miaoshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_riqi:
                showSelectorTime();
                break;
            case R.id.tv_riqi:
                break;
            case R.id.tv_fabu:
                // The checks run in this order and stop at the first empty field, so one tap shows
                // at most one message. Pictures are optional.
                if (TextUtils.isEmpty(etBiaoti.getText())) {
                    ToastUtils.showShort("请输入约聊标题");
                } else if (TextUtils.isEmpty(etLianxi.getText())) {
                    ToastUtils.showShort("请输入联系方式");
                } else if (TextUtils.isEmpty(tvRiqi.getText())) {
                    ToastUtils.showShort("请选择预约日期");
                } else if (TextUtils.isEmpty(tvMiaoshu.getText())) {
                    ToastUtils.showShort("请详细描述您要请教的问题，以及您的相关情况");
                } else {
                 try {
                        StringBuilder sb = new StringBuilder();
                        // Joins from index 1 to skip the marker. For example, [picOne, a, b]
                        // builds "a,b," and the trailing comma is cut to give "a,b".
                        for (int i = 1; i < mListPic.size(); i++) {
                            sb.append(mListPic.get(i) + ",");
                        }
                        // With no pictures the builder is empty and substring(0, -1) throws. The
                        // catch then sets pic to "".
                        pic = sb.substring(0, sb.length() - 1);
                    } catch (Exception e) {
                        pic = "";

                    }

                // Adds the fee to the base price as a double. For example, price "200" with
                // serviceFee 20.0 sends "220.0", and the fee is sent as "20.0".
                String price1 = "" + (Double.parseDouble(price) + serviceFee);
                        // The contact text goes into book's address parameter, and the description
                        // goes into remark. type_val is fixed to "1".
                        book(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), price1,
                                tvRiqi.getText().toString(), etBiaoti.getText().toString(),
                                etLianxi.getText().toString(), tvMiaoshu.getText().toString(), uid, "" + serviceFee, pic, "1");


                }

                break;
            case R.id.tv_add_miaoshu:
                break;
        }
    }

    /**
     * Posts the fields to /book1. On code 1 it opens ZhiFuActivity with the order number, fee and
     * price taken from the reply rather than the values sent, and tags the intent with type
     * "yuyue". Any other code shows the server's msg as a toast.
     */
    private void book(String uid, String price, String date, String title, String address, String remark,
                                 String hire_who, String service_fee, String pics, String type_val) {
        HttpUtils.build(this).load("/book1")
                .param("uid", uid)
                .param("price", price)
                .param("title", title)
                .param("address", address)
                .param("date", date)
                .param("remark", remark)
                .param("hire_who", hire_who)
                .param("service_fee", service_fee)
                .param("pics", pics)
                .param("type_val", type_val)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("预约：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("预约失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("预约：" + response);
                        yuYueBean = new Gson().fromJson(response, YuYueBean.class);
                        if (yuYueBean.getCode() == 1) {
                            Intent intent = new Intent(GaorenYuYue_MianActivity.this.getMyActivity(), ZhiFuActivity.class);
                            intent.putExtra("order_no", yuYueBean.getData().getOrder_no());
                            intent.putExtra("service_fee", yuYueBean.getData().getService_fee());
                            intent.putExtra("price", yuYueBean.getData().getPrice());
                            intent.putExtra("type", "yuyue");
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort(yuYueBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Same request and reply handling as book, except that no pics parameter is sent.
     */
    private void book1(String uid, String price, String date, String title, String address, String remark,
                      String hire_who, String service_fee, String type_val) {
        HttpUtils.build(this).load("/book1")
                .param("uid", uid)
                .param("price", price)
                .param("title", title)
                .param("address", address)
                .param("date", date)
                .param("remark", remark)
                .param("hire_who", hire_who)
                .param("service_fee", service_fee)
                .param("type_val", type_val)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("预约：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("预约失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("预约：" + response);
                        yuYueBean = new Gson().fromJson(response, YuYueBean.class);
                        if (yuYueBean.getCode() == 1) {
                            Intent intent = new Intent(GaorenYuYue_MianActivity.this.getMyActivity(), ZhiFuActivity.class);
                            intent.putExtra("order_no", yuYueBean.getData().getOrder_no());
                            intent.putExtra("service_fee", yuYueBean.getData().getService_fee());
                            intent.putExtra("price", yuYueBean.getData().getPrice());
                            intent.putExtra("type", "yuyue");
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort(yuYueBean.getMsg());
                        }
                    }
                });

    }
    /**
     * Fetches the rate entries and uses the one named book_rate as a percentage of price. For
     * example, value "5" with price "300" gives 5 × 300 × 0.01 = 15.0. If several entries share
     * that name, the last one wins. On an error or a code other than 1, serviceFee keeps its
     * current value.
     */
    private void getRates() {
        HttpUtils.build(this).load("/getRates")
                .get(new StringCallback() {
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
                            for (int i = 0; i < feilvBean.getData().size(); i++) {
                                if (feilvBean.getData().get(i).getName().equals("book_rate")) {
                                    System.out.println("----priceprice-------"+price);
                                    serviceFee = Double.parseDouble(feilvBean.getData().get(i).getValue()) * Double.parseDouble(price) * 0.01;
                                }
                            }
                        }
                    }
                });
    }



    /**
     * Holds the last confirmed date. The submit path reads tvRiqi's text rather than this field.
     */
    private String time;
    //选择时间
    private void showSelectorTime() {
        SelectDateAgeDialog mSelectDateTimeDialog = new SelectDateAgeDialog(this);
        // The chosen date string is written straight into tvRiqi, and that text is what the form
        // checks and sends.
        mSelectDateTimeDialog.setConfirmListener(new SelectDateAgeDialog.confirmListener() {
            @Override
            public void onClick(String date) {
                time = date;
                tvRiqi.setText(time);
            }
        });
        mSelectDateTimeDialog.show();
    }



    //上传调用相机图片
    PopupWindow popup = null;

    /**
     * Inflates the photo-source sheet as a full-size, focusable window. The outer area and each
     * button dismiss it and clear popup, and the dismiss listener clears popup too. Every close
     * path therefore leaves popup null, so the next tap opens a fresh window.
     */
    private PopupWindow makeWindow() {
        View view = LayoutInflater.from(GaorenYuYue_MianActivity.this).inflate(R.layout.select_photo_pop, null);
        // Assigned to the field as well as returned, because the click listeners below read popup
        // when they run.
        popup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
                // Gallery and camera picks both start TakePhotoManager on the activity. Their
                // results arrive in onActivityResult under CODE_GALLERY or CODE_CAMERA.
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
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        popup.setFocusable(true);
        // A background drawable is set so that touches outside the window can dismiss it, together
        // with setOutsideTouchable.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Posts the image as the multipart field "headimg" to the base URL plus /uploadHeadImg through
     * MyUtils.postSync. handleDone casts the result to a JSON string and parses it. On code 1, the
     * returned data string is stored in mListPic.
     */
    private void upLoadHead(final File imgFile) {
        new DCTaskMonitorCallBack(this, false,
                "加载中…") {
            @Override
            protected void handleDone(Object result) {
                String resultJson = (String) result;
                Logger.i("uploadHead：" + resultJson);
                upLoadHeadBean = new Gson().fromJson(resultJson, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    // Cell 0 is the marker, so a picture picked from it is inserted right after
                    // the marker. For example, [picOne, a, b] with upload c gives [picOne, c, a,
                    // b]. Picking from cell 2 and uploading d instead replaces b, giving [picOne,
                    // a, d].
                    if (picPostition == 0) {
                        mListPic.add(1, upLoadHeadBean.getData());
                    } else {
                        mListPic.remove(picPostition);
                        mListPic.add(picPostition, upLoadHeadBean.getData());
                    }
                    // The adapter refresh is posted to the UI thread so that the grid is redrawn
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picItemAdatper2.notifyDataSetChanged();
                        }
                    });
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable e) {
                System.out.println("----------------" + e);
                e.printStackTrace();
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                RequestParams params = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                params.addBodyParameter("headimg", imgFile, "multipart/form-data");
                params.addHeader("Authorization", "Bearer " + "");
                try {
                    return MyUtils.postSync(params, getMyActivity());
                } catch (Throwable e) {
                    // Callable.call may throw only Exception, so any Throwable from the post is
                    // wrapped before it reaches handleFailed.
                    throw new Exception(e);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 returns a description in the "miaoshu" extra. A null intent leaves
            // the current text unchanged, and otherwise the text is replaced and its color is set
            // to dark gray.
            case 1:
                if (data == null) {
                    return;
                } else {
                    String miaoshu = data.getStringExtra("miaoshu");
                    System.out.println("--------------------miaoshumiaoshu----------" + miaoshu);
                    tvMiaoshu.setText(miaoshu);
                    tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                }
                break;
            case AppConstant.RequestCode.CODE_CAMERA:
                // Both CODE_CAMERA and CODE_GALLERY return the chosen image's file path in the "path"
                // extra. An empty path uploads nothing.
                path = data == null ? null : data.getExtras().getString("path");
                if (!TextUtils.isEmpty(path)) {
                    upLoadHead(new File(path));
                }
                break;
            case AppConstant.RequestCode.CODE_GALLERY:
                path = data == null ? null : data.getExtras().getString("path");
                if (!TextUtils.isEmpty(path)) {
                    upLoadHead(new File(path));
                }
                break;
        }
    }

}

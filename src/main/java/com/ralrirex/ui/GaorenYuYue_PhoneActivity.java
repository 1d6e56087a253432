/*
 * Lets a user book a paid session with another user. The user fills in a title, contact details, a
 * date from a picker, a description and up to nine pictures, then posts the booking to "/book1"
 * and, on success, opens ZhiFuActivity for the returned order. Pictures take this path: a tap on
 * the picture grid leads to a permission check, then a popup offering gallery or camera. The
 * chosen file's path arrives in onActivityResult, and upLoadHead uploads it and writes the
 * server's returned string into mListPic. Publishing joins every mListPic entry after the
 * placeholder into one comma-separated string. mListPic, popup and picPostition are shared across
 * these callbacks, so their order matters.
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
import android.view.ViewGroup;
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

public class GaorenYuYue_PhoneActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_lianxi)
    EditText etLianxi;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linear_riqi)
    LinearLayout linearRiqi;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.gridview_pic)
    GridViewForScrollView gridviewPic;
    /**
     * The five booking steps shown in the top grid by StyleAdatper, filled once in initData.
     */
    private List<StateBean> mList = new ArrayList<>();
    private StyleAdatper styleAdatper;
    private String time;
    PicItemAdatper2 picItemAdatper2;
    /**
     * Backing list of the picture grid; index 0 always holds the picOne placeholder tile, and
     * indexes 1 onward hold the strings returned by successful uploads.
     */
    private List<String> mListPic = new ArrayList<>();
    private String path;
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Sentinel value for the "add picture" tile at index 0; publishing skips it because its loop
     * starts at index 1.
     */
    private String picOne = "picOne";
    String permissions;
    /**
     * Grid position tapped before the photo popup opened; upLoadHead reads it later to choose
     * between inserting and replacing.
     */
    private int picPostition;
   @BindView( R.id.tv_miaoshu )
   EditText tvMiaoshu;
    /**
     * Booking price as a string from the launching intent's "price" extra; parsed as a double when
     * publishing and in getRates.
     */
    private String price;
    /**
     * Id of the user being booked, from the intent's "uid" extra; sent as "hire_who", unlike the
     * logged-in user's uid read from shared preferences.
     */
    private String uid;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    private String pic = "";
    YuYueBean yuYueBean;
    FeilvBean feilvBean;

    /**
     * Fee derived in getRates as rate × price × 0.01.
     */
    double serviceFee = 0;
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_gaoren_yuyue_phone;
    }

    @Override
    protected void initData() {
        // Both extras must be supplied by the caller; nothing here falls back when they are
        // absent.
        price = getIntent().getStringExtra("price");
        uid = getIntent().getStringExtra("uid");
        // Only the first step, 预约 (booking), is marked active; the later steps (pay, confirm,
        // call, review) stay false, so the progress grid shows the user at step one.
        StateBean stateBean = new StateBean();
        stateBean.name = "预约";
        stateBean.state = true;

        StateBean stateBean1 = new StateBean();
        stateBean1.name = "付款";
        stateBean1.state = false;

        StateBean stateBean2 = new StateBean();
        stateBean2.name = "确认";
        stateBean2.state = false;

        StateBean stateBean3 = new StateBean();
        stateBean3.name = "通话";
        stateBean3.state = false;

        StateBean stateBean4 = new StateBean();
        stateBean4.name = "评价";
        stateBean4.state = false;

        mList.add(stateBean);
        mList.add(stateBean1);
        mList.add(stateBean2);
        mList.add(stateBean3);
        mList.add(stateBean4);
        styleAdatper = new StyleAdatper(this, mList);
        gridview.setAdapter(styleAdatper);

        // Seeds the placeholder so the picture grid starts with just the "add" tile.
        mListPic.add(0, picOne);
        picItemAdatper2 = new PicItemAdatper2(this, mListPic);
        gridviewPic.setAdapter(picItemAdatper2);
        gridviewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tile routes through the permission check, whether it is the placeholder or
                // an existing picture; the position decides later whether an upload inserts or
                // replaces.
                initPermission(position);

            }
        });
        picItemAdatper2.setOnDeleteClickListener(new PicItemAdatper2.OnDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // Removes by grid position, which matches the list index because the adapter is
                // built directly on mListPic.
                mListPic.remove(position);
                picItemAdatper2.notifyDataSetChanged();
            }
        });
    }

    /**
     * On Android M and later, runtime camera and storage permissions are requested first and the
     * popup opens only in onGranted; below M the popup logic runs at once. Either way the same
     * toggle applies: an open popup is dismissed, otherwise a new one is shown.
     */
    public void initPermission(int position) {
        //最低版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuilder builder = new StringBuilder();
            for (String permission : PermissionUtils.getPermissions()) {
                // Strips each permission name down to its part after the last dot, e.g.
                // "android.permission.CAMERA" becomes "CAMERA", one per line.
                builder.append(permission.substring(permission.lastIndexOf('.') + 1)).append("\n");
            }
            permissions = builder.toString();
            PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // Lets the rationale dialog decide whether the system request
                            // proceeds.
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.d(permissionsGranted);
                            System.out.println("--------------0----------------sdfasdf");
                            // The limit counts the placeholder too: size 10 means the placeholder
                            // plus nine pictures, which matches the nine-picture message.
                            if (mListPic.size() >= 10) {
                                ToastUtils.showShort("最多只能上传9张图片");
                            } else {
                                // Acts as a toggle: a second tap while the popup is showing closes
                                // it instead of stacking another window.
                                if (popup != null) {
                                    popup.dismiss();
                                    popup = null;
                                } else {
                                    popup = makeWindow();
                                    popup.setClippingEnabled(false);
                                    // The bottom offset equals the navigation bar height, so the
                                    // popup sits above the bar.
                                    popup.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                                    // The position is recorded only when the popup actually opens,
                                    // so a dismissing tap leaves the earlier target unchanged.
                                    picPostition = position;
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Applies full-screen mode to the permission library's own helper
                            // activity.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            // Same limit and toggle as in onGranted, for devices without runtime permissions.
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
                    picPostition = position;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 12, and only its first grant result; other codes go to the
        // superclass.
        if (requestCode == 12) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("权限被禁止,可能无法正常使用哦");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the views of this activity's
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.linear_riqi, R.id.tv_fabu, R.id.tv_add_miaoshu, 2131165715})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_riqi:
                showSelectorTime();
                break;
            case R.id.tv_add_miaoshu:
                break;
            case R.id.tv_fabu:
                {
                    // Fields are checked in order (title, contact, date, description), and the
                    // first empty one shows its toast and stops the booking.
                    if (TextUtils.isEmpty(etBiaoti.getText())) {
                        ToastUtils.showShort("请输入约聊标题");
                        return;
                    }
                    if (TextUtils.isEmpty(etLianxi.getText())) {
                        ToastUtils.showShort("请输入联系方式");
                        return;
                    }
                    if (TextUtils.isEmpty(tvRiqi.getText())) {
                        ToastUtils.showShort("请选择预约日期");
                        return;
                    }
                    if (TextUtils.isEmpty(tvMiaoshu.getText())) {
                        ToastUtils.showShort("请详细描述您要请教的问题，以及您的相关情况");
                        return;
                    }

                    try {
                        StringBuilder builder=new StringBuilder();
                        // Starts at 1 to skip the placeholder; with ["picOne","a","b"] the builder
                        // holds "a,b," and the substring below trims it to "a,b".
                        for (int i = 1; i < mListPic.size(); i++) {
                            builder.append(mListPic.get(i)+",");
                        }
                        // With no pictures the builder is empty and substring(0, -1) throws. The
                        // catch then sets pic to empty.
                        pic=  builder.toString().substring(0,builder.length()-1);
                    }catch (Exception e){
                        pic = "";
                    }
                // Normalizes the price through double parsing, so an extra of "50" is sent as
                // "50.0".
                String yuyue_price=""+(Double.parseDouble(price));
                // The booker's id comes from shared preferences, while the booked user's id comes
                // from the intent. The service fee goes out as an empty string and type_val as
                // "1".
                book(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),yuyue_price, tvRiqi.getText().toString(),
                        etBiaoti.getText().toString(), etLianxi.getText().toString(),tvMiaoshu.getText().toString(), uid, "",pic,"1");
                }
                break;
        }
    }
    /**
     * Posts the booking form to "/book1". On code 1 it starts ZhiFuActivity with the server's
     * order number, service fee and price plus type "yuyue"; any other code shows the server's
     * message. Network errors are logged and shown as a retry toast.
     */
    private void book(String uid,String price,String date,String title,String address,String remark,String hireWho,String serviceFee,String pics,String typeVal){
        HttpUtils.build(this)
                .load("/book1")
                .param("uid",uid)
                .param("price",price)
                .param("title",title)
                .param("address",address)
                .param("date",date)
                .param("remark",remark)
                .param("hire_who",hireWho)
                .param("service_fee",serviceFee)
                .param("pics",pics)
                .param("type_val",typeVal)
               .postString(new StringCallback() {
                   @Override
                   public void onError(Call call, Exception e, int id) {
                       Logger.i("预约："+e);
                       e.printStackTrace();
                       ToastUtils.showShort("预约失败，请检查网络后重试");
                   }

                   @Override
                   public void onResponse(String response, int id) {
                       Logger.i("预约："+response);
                       yuYueBean = new Gson().fromJson(response, YuYueBean.class);
                       if (yuYueBean.getCode() == 1) {
                           Intent intent = new Intent(getMyActivity(), ZhiFuActivity.class);
                           intent.putExtra("order_no", yuYueBean.getData().getOrder_no());
                           intent.putExtra("service_fee", yuYueBean.getData().getService_fee());
                           intent.putExtra("price", yuYueBean.getData().getPrice());
                           intent.putExtra("type","yuyue");
                           startActivity(intent);
                       } else {
                           ToastUtils.showShort(yuYueBean.getMsg());
                       }
                   }
               });
    }
    /**
     * Same request and response handling as book, but without a "pics" parameter and without a
     * toast on network error.
     */
    private void book1(String uid,String price,String date,String title,String address,String remark,String hireWho,String serviceFee,String typeVal){
        HttpUtils.build(this)
                .load("/book1")
                .param("uid",uid)
                .param("price",price)
                .param("title",title)
                .param("address",address)
                .param("date",date)
                .param("remark",remark)
                .param("hire_who",hireWho)
                .param("service_fee",serviceFee)
                .param("type_val",typeVal)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("预约："+e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("预约："+response);
                        yuYueBean = new Gson().fromJson(response, YuYueBean.class);
                        if (yuYueBean.getCode() == 1) {
                            Intent intent = new Intent(getMyActivity(), ZhiFuActivity.class);
                            intent.putExtra("order_no", yuYueBean.getData().getOrder_no());
                            intent.putExtra("service_fee", yuYueBean.getData().getService_fee());
                            intent.putExtra("price", yuYueBean.getData().getPrice());
                            intent.putExtra("type","yuyue");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(yuYueBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Fetches the rate list from "/getRates" and derives serviceFee from the "book_rate" entry.
     */
    private void getRates() {
        HttpUtils.build(this)
                .load("/getRates")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取费率："+e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取费率--："+response);
                         feilvBean = new Gson().fromJson(response, FeilvBean.class);
                        if (feilvBean.getCode() == 1) {
                            // If several entries are named "book_rate", the last one wins, because
                            // each match overwrites serviceFee.
                            for (int i = 0; i < feilvBean.getData().size(); i++) {
                                if(feilvBean.getData().get(i).getName().equals("book_rate")){
                                    System.out.println("----priceprice-------"+price);
                                    // Rate is treated as a percentage: a value of "10" with price
                                    // "50" gives 10 × 50 × 0.01 = 5.0.
                                    serviceFee = Double.parseDouble(feilvBean.getData().get(i).getValue())*Double.parseDouble(price)*0.01;
                                }
                            }
                        }
                    }
                });
    }

    private void showSelectorTime() {
        SelectDateAgeDialog dialog = new SelectDateAgeDialog(this);
        dialog.setConfirmListener(new SelectDateAgeDialog.confirmListener() {
            @Override
            public void onClick(String date) {
                // Keeps the picked date in time and shows it in tvRiqi, which the publish check
                // then tests for emptiness.
                time = date;
                tvRiqi.setText(time);
            }
        });
        dialog.show();
    }

    /**
     * The single open photo-choice popup, or null when none is showing; every close path resets it
     * so initPermission's toggle stays correct.
     */
    PopupWindow popup = null;

    /**
     * Builds a full-screen popup over select_photo_pop. The background area and the cancel button
     * just close it, while the gallery and camera buttons close it and then start
     * TakePhotoManager's picker. The chosen file comes back through onActivityResult.
     */
    private PopupWindow makeWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null, false);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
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
                popup.dismiss();
                popup = null;
                // The popup is cleared before the picker starts, so the next grid tap opens a
                // fresh window.
                TakePhotoManager.takeFromGallery(activity);
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);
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

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                // Also covers dismissals from outside touches or the back key, which bypass the
                // button handlers.
                popup = null;
            }
        });

        // Focusable together with a background drawable and outside touch lets taps outside the
        // content and the back key dismiss the window.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Uploads one image file in the background through DCTaskMonitorCallBack, showing its "加载中…"
     * indicator. On code 1 the returned string enters mListPic at the slot picked via
     * picPostition; otherwise the server's message is shown.
     */
    private void upLoadHead(final File imgFile) {

        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object result) {
                String json = (String) result;
                Logger.i("uploadHead：" + json);

                upLoadHeadBean = new Gson().fromJson(json, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    // Tapping the placeholder inserts at index 1, so the newest upload appears
                    // first after the "add" tile. Tapping picture k replaces entry k: remove at k,
                    // then add at k.
                    if (picPostition == 0) {
                        mListPic.add(1, upLoadHeadBean.getData());
                    } else {
                        mListPic.remove(picPostition);


                        mListPic.add(picPostition, upLoadHeadBean.getData());
                    }

                    // The adapter refresh is posted to the main thread whichever thread handleDone
                    // runs on.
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
            protected void handleFailed(Throwable ex) {
                System.out.println("----------------" + ex);

                ex.printStackTrace();
            }

        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Multipart request to the base URL plus "/uploadHeadImg", with the file in the
                // "headimg" field; the synchronous response string becomes handleDone's result.
                String url = ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg";
                RequestParams request = MyUtils.buildParams(url);
                request.setMultipart(true);
                request.setAsJsonContent(true);
                request.addBodyParameter("headimg", imgFile, "multipart/form-data");
                request.addHeader("Authorization", "Bearer " + "");

                try {
                    return MyUtils.postSync(request, getMyActivity());

                } catch (Throwable throwable) {
                    // Wraps any Throwable so it fits Callable's checked Exception signature and
                    // reaches handleFailed.
                    throw new Exception(throwable);
                }

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both carry the file path in the "path" extra; a null intent
        // or empty path skips the upload.
        switch (requestCode) {
            case AppConstant.RequestCode.CODE_CAMERA:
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
            // Request code 1 returns a description text in the "miaoshu" extra. It replaces the
            // description field and sets a dark text color.
            case 1:
                if(data == null){
                    return;
                }
                String miaoshu=data.getStringExtra("miaoshu");

                System.out.println("--------------------miaoshumiaoshu----------"+miaoshu);
                tvMiaoshu.setText(miaoshu);
                tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                break;
        }
    }
}

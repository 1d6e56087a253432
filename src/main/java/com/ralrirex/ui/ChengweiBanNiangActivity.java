/*
 * First screen of a form where the user picks a birth date, height, weight, city and schedule in
 * dialogs, may upload a card image, ticks an agreement and then moves on to
 * ChengweiBanNiangActivity2. Each dialog's confirm listener writes both a label on screen and a
 * private string field. next() reads only those fields, checks them in a fixed order and forwards
 * them as Intent extras, together with auth_user_type from the launching Intent. The image comes
 * from a popup, through the camera or gallery, into onActivityResult, which previews it with
 * Picasso and uploads it. Only a successful upload sets wechat_img.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.loopview.SelectCityDialog;
import com.ralrirex.util.loopview.SelectDangqiDialog;
import com.ralrirex.util.loopview.SelectDateDialog;
import com.ralrirex.util.loopview.SelectShengaoDialog;
import com.ralrirex.util.loopview.SelectTizhongDialog;

import java.io.File;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

public class ChengweiBanNiangActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    @BindView(R.id.linear_shengri)
    LinearLayout linearShengri;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.linear_shengao)
    LinearLayout linearShengao;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
    @BindView(R.id.linear_tizhong)
    LinearLayout linearTizhong;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.tv_dangqi)
    TextView tvDangqi;
    @BindView(R.id.linear_dangqi)
    LinearLayout linearDangqi;
    @BindView(R.id.img_wx_card)
    ImageView imgWxCard;
    @BindView(R.id.img_xieyi)
    ImageView imgXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.relative)
    RelativeLayout relative;


    /**
     * Holds the last parsed upload reply; it is only read inside the upload callback.
     */
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Local path of the most recently picked image, taken from the result extras.
     */
    private String path;
    /**
     * Set only by a successful upload, so it stays null until one succeeds. next() forwards it
     * whether or not it is set.
     */
    private String wechat_img;
    /**
     * Read in initView: "0" picks the first title, and any other value, null included, picks the
     * second.
     */
    private String auth_user_type ;
    /**
     * These five selections are null until chosen. city holds an id and part_time holds a code
     * from "1" to "4", not the text shown on screen.
     */
    private String birth;
    private String height;
    private String weight;
    private String city;
    private String part_time;

    /**
     * Flipped by img_xieyi clicks; next() refuses to continue while it is false.
     */
    private boolean xieyiSelect = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chengwei_banniang;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }


    private void initView() {
        auth_user_type = getIntent().getStringExtra("auth_user_type");
        if ("0".equals(auth_user_type)){
            // The int 1 is concatenated into the string, so the title ends in "1-3".
            tvTitle.setText("成为伴娘" + 1 + "-3");
        }else {
            tvTitle.setText("成为伴郎" + 1 + "-3");
        }

    }

    /**
     * One handler for every listed id; the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.img_wx_card, R.id.linear_shengri, R.id.linear_shengao, R.id.linear_tizhong, R.id.linear_city, R.id.linear_dangqi, R.id.img_xieyi, R.id.tv_next,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_wx_card:
                // The same button toggles the popup. A live window is dismissed and dropped;
                // otherwise a new one is built and shown centred over the root layout.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    // Turning clipping off lets the full-screen window extend past the screen
                    // bounds.
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.img_xieyi:
                // The icon is swapped together with the flag, so what the user sees matches what
                // next() checks.
                if(xieyiSelect){
                    xieyiSelect = false;
                    imgXieyi.setImageResource(R.mipmap.icon_xy_normal);
                }else{
                    imgXieyi.setImageResource(R.mipmap.icon_xy_selected);
                    xieyiSelect = true;
                }

                break;
            case R.id.linear_shengri:
                showSelectorShengri();
                break;
            case R.id.linear_shengao:
                showSelectorshenGao();
                break;
            case R.id.linear_tizhong:
                showSelectorTizhong();
                break;
            case R.id.linear_city:
                showSelectorCity();
                break;
            case R.id.linear_dangqi:
                showSelectorDangqi();
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page in WebViewActivity, passing a URL built from the base
                // address plus a title.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url",ServiceUrlManager.SERVICE_BASE_URL+"/getCompsByType?type=3");
                intent.putExtra("title","雇佣协议");
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void next() {

        // Checks run in this order and stop at the first failure, so only one message shows. For
        // example, with the agreement ticked but nothing picked, only the birth-date message
        // appears.
        if (!xieyiSelect) {
            ToastUtils.showShort("请选择同意祝婚雇佣协议");
            return;
        } else if(TextUtils.isEmpty(birth)){
            ToastUtils.showShort("请选择出生日期");
            return;
        } else if(TextUtils.isEmpty(height)){
            ToastUtils.showShort("请选择身高");
            return;
        }else if(TextUtils.isEmpty(weight)){
            ToastUtils.showShort("请选择体重");
            return;
        }else if(TextUtils.isEmpty(city)){
            ToastUtils.showShort("请选择城市");
            return;
        }else if(TextUtils.isEmpty(part_time)){
            ToastUtils.showShort("请选择接单档期");
            return;
        }

        // wechat_img is not among the checks, so it can be null here if no upload has succeeded.
        Intent intent = new Intent(ChengweiBanNiangActivity.this, ChengweiBanNiangActivity2.class);
        intent.putExtra("birth",birth);
        intent.putExtra("height",height);
        intent.putExtra("weight",weight);
        intent.putExtra("city",city);
        intent.putExtra("part_time",part_time);
        intent.putExtra("auth_user_type",auth_user_type);
        intent.putExtra("wechat_img",wechat_img);
        startActivity(intent);
    }


    /**
     * Null whenever no popup is on screen. The click toggle, the popup's buttons and its dismiss
     * listener all share this field.
     */
    PopupWindow popup = null;

    private PopupWindow makeWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        // makeWindow stores the new window in the popup field as well as returning it, so the
        // listeners below reach it through the field.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap on view_click closes the window the same way cancel does.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
            }
        });
        //从相册中选取
        view.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
                // onActivityResult is where this screen handles the gallery and camera request
                // codes.
                TakePhotoManager.takeFromGallery(activity);
            }
        });
        //拍照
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
        //监听关闭
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        // Focusable, together with a non-null background and outside touch, lets a tap outside the
        // window or the back key dismiss it.
        popup.setFocusable(true);   //设置获取焦点
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //拍照
        if (requestCode == AppConstant.RequestCode.CODE_CAMERA && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            // An empty or missing path skips both the preview and the upload.
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgWxCard);
                upLoadHead(new File(path));
            }
        }
        // 从相册中选择
        else if (requestCode == AppConstant.RequestCode.CODE_GALLERY && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                Picasso.with(activity).load(new File(path)).into(imgWxCard);
                upLoadHead(new File(path));
            }
        }

    }

    /**
     * Uploads the image and parses the reply as UpLoadHeadBean. Code 1 means success, and data
     * then becomes wechat_img. Otherwise the server message is shown and wechat_img keeps its
     * previous value. A failed task prints the stack trace and tells the user the upload failed.
     */
    private void upLoadHead(final File imgFile) {
        //调用接口
        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object object) {
                // The callable's return value arrives here and is treated as the raw JSON reply
                // text.
                final String uploadHead = (String) object;
                Logger.i("uploadHead：" + uploadHead);

                upLoadHeadBean = new Gson().fromJson(uploadHead, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    wechat_img = upLoadHeadBean.getData();
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("上传失败");
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            public Object call() throws Exception {
                // Builds a multipart request that carries the file under img and the type field
                // set to pic.
                RequestParams params =
                        MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                params.addBodyParameter("img", imgFile, "multipart/form-data");
                params.addBodyParameter("type","pic");
                params.addHeader("Authorization", "Bearer " );
                // Any Throwable from postSync is wrapped, because Callable.call may only throw
                // Exception.
                try {
                    return MyUtils.postSync(params, ChengweiBanNiangActivity.this);
                } catch (Throwable e) {
                    throw new Exception(e);
                }
            }
        });
    }

    /**
     * 生日
     */
    private void showSelectorShengri() {
        SelectDateDialog dialog = new SelectDateDialog(ChengweiBanNiangActivity.this);

        dialog.setConfirmListener(new SelectDateDialog.confirmListener() {
            @Override
            public void onClick(String content) {
                // The confirmed date string is stored and shown unchanged.
                birth = content;
                tvShengri.setText(birth);

            }
        });
        dialog.show();
    }

    /**
     * 身高
     */
    private void showSelectorshenGao() {
        SelectShengaoDialog dialog = new SelectShengaoDialog(ChengweiBanNiangActivity.this);

        dialog.setConfirmListener(new SelectShengaoDialog.confirmListener() {
            @Override
            public void onClick(String content) {
                height = content;
                // Only the picked value is stored; the cm suffix is for display. For example, 170
                // is stored as "170" and shown as "170cm".
                tvShengao.setText(height+"cm");
            }
        });
        dialog.show();
    }

    /**
     * 体重
     */
    private void showSelectorTizhong() {
        SelectTizhongDialog dialog = new SelectTizhongDialog(ChengweiBanNiangActivity.this);

        dialog.setConfirmListener(new SelectTizhongDialog.confirmListener() {
            @Override
            public void onClick(String content) {
                weight = content;
                // As with height, the kg suffix is for display only, so 55 is stored as "55" and
                // shown as "55kg".
                tvTizhong.setText(weight+"kg");

            }
        });
        dialog.show();
    }

    /**
     * 城市
     */
    private void showSelectorCity() {
        SelectCityDialog dialog = new SelectCityDialog(this);
        dialog.setConfirmListener(new SelectCityDialog.confirmListener() {
            @Override
            public void onClick(ChengshiBean.DataBean.CityBean city_name) {
                // A null pick leaves the previous city and label untouched.
                if (city_name == null) {
                    return;
                }
                // The label shows the city's name, while the field below keeps its id.
                tvCity.setText(city_name.name);
                // The id is turned into a string by concatenation; for example, an id of 12
                // becomes "12".
                city = city_name.id+"";

            }
        });
        dialog.show();
    }

    /**
     * 档期
     */
    private void showSelectorDangqi() {
        SelectDangqiDialog dialog = new SelectDangqiDialog(ChengweiBanNiangActivity.this);

        dialog.setConfirmListener(new SelectDangqiDialog.confirmListener() {
            @Override
            public void onClick(String content) {
                // A null pick leaves part_time and the label as they were.
                if (content == null) {
                    return;
                }

                // Each of the four labels maps to a code from "1" to "4". Any other text leaves
                // part_time unchanged, although the label below still shows the new text.
                if ("节假日".equals(content)){
                    part_time = "1";
                }else if ("双休日".equals(content)){
                    part_time = "2";
                }else if ("工作日".equals(content)){
                    part_time = "3";
                }else if ("都可以".equals(content)){
                    part_time = "4";
                }
                tvDangqi.setText(content);

            }
        });
        dialog.show();
    }

    @Subscribe
    public void finishActivity(FinishEvent event) {
        // Closes this screen whenever a FinishEvent is posted to the bus.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs, those fields
        // are null.
        ButterKnife.bind(this);
    }
}

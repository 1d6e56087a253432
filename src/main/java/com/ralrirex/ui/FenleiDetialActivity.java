/*
 * Shows one person's detail page, built from the "uid", "type" and "c_id" intent extras. It
 * fetches profile data over HTTP to fill the header views and the comment list, loads an H5 page
 * for the same uid into a WebView, and offers share, back and booking actions. The parsed
 * GaorenDetialBean is state shared by all of these: the share, booking and head-image handlers
 * return early until a response has been stored with a non-null data part. The booking popup
 * writes zixunType when an option is tapped and reads it on confirm to choose the booking screen
 * and the price it passes.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.FenleiDetialAdatper;
import com.ralrirex.bean.GaorenDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.ShareManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.xlistview.XListView1;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Implements the XListView listener only to satisfy setXListViewListener; pull refresh and
 * load-more are switched off in initData, so both callbacks are empty.
 */
public class FenleiDetialActivity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.xListView)
    XListView1 xListView;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Id of the person shown. It is sent as the "uid" query parameter, appended to the H5 URL, and
     * forwarded to the share and booking screens.
     */
    private String uid;
    FenleiDetialAdatper fenleiDetialAdatper;
    /**
     * Backing list of the comment adapter. It is filled in place by addAll, so this same instance
     * must stay attached to fenleiDetialAdatper.
     */
    List<GaorenDetialBean.DataBean.CommentsBean> mList = new ArrayList<>();
    private String c_id;
    /**
     * Null until the first response is parsed. Readers check it and its data part before use;
     * BaomingPopWindow is only built after such a check.
     */
    GaorenDetialBean gaorenDetialBean;
    private View mRepotView;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    private TextView tvCancel;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    /**
     * Only the value "person" has an effect: it hides the bottom booking bar.
     */
    private String type;//是否可以预约
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @Override
    protected void initData() {
        c_id = getIntent().getStringExtra("c_id");
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        // The request starts here, but its callback uses fenleiDetialAdatper, which is assigned a
        // few lines below.
        initView();
        // Both pull gestures are disabled; the refresh time label just shows the current time from
        // getTime.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        fenleiDetialAdatper = new FenleiDetialAdatper(this, mList);
        xListView.setAdapter(fenleiDetialAdatper);
        final WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(mWebChromeClient);
        webview.setWebViewClient(new MyWebViewClient());
        // The page URL is the service base plus "/costumeDetailH5?id=" plus the uid extra. For uid
        // "42" it ends in "costumeDetailH5?id=42"; with no extra it ends in "id=null".
        webview.loadUrl(ServiceUrlManager.SERVICE_BASE_URL+"/costumeDetailH5?id="+uid);
        // The WebView does not download files itself; each download URL is handed to an
        // ACTION_VIEW intent for another app to open.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // In "person" mode the bottom bar is removed and the scroll view's bottom margin is zeroed
        // so it fills the freed space. The cast requires the scroll view's parent to be a
        // RelativeLayout.
        if ("person".equals(type)){
             linearBottom.setVisibility(View.GONE);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) scrollview.getLayoutParams(); //取控件当前的布局参数
            linearParams.bottomMargin=0;
            scrollview.setLayoutParams(linearParams); //使设置好的布局参数应用到控件scrollview中

        }
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系人头像 ——点击查看头像
                Intent intent = new Intent();
                Bundle mbundle = new Bundle();
                if (gaorenDetialBean==null||gaorenDetialBean.getData()==null){
                    return;
                }
             // The list is cleared on each tap so the viewer always receives exactly one image
             // URL.
             mheadList.clear();
             mheadList.add(gaorenDetialBean.getData().getReal_headimg());
                // The cast holds because mheadList is an ArrayList, which is Serializable.
                mbundle.putSerializable("mList", (Serializable) mheadList);
                intent.putExtras(mbundle);
                intent.setClass(getMyActivity(), ViewPagerImageViewHeadActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        // Sends the logged-in user's id from shared preferences along with the uid of the person
        // viewed.
        getDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid), uid);

    }

    /**
     * Issues a GET to "/myFIlePage". On error it logs and shows a short toast. On success it binds
     * the profile fields and appends the comments; on a non-1 code it toasts the server message.
     */
    private void getDate(String current_uid, String uid) {
        HttpUtils.build(this)
                .load("/myFIlePage")
                .param("current_uid", current_uid)
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("高人详情：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("高人详情：" + response);
                        // The bean is stored before the code is checked, so a failed response
                        // still leaves it non-null. The click guards therefore also check getData.
                        gaorenDetialBean = new Gson().fromJson(response, GaorenDetialBean.class);
                        if (gaorenDetialBean.getCode() == 1) {//成功
                            tvName.setText(gaorenDetialBean.getData().getUsername());
                            // Count and score are padded with a space on each side.
                            tvNum.setText(" " + gaorenDetialBean.getData().getCount_num() + " ");
                            tvFen.setText(" " + gaorenDetialBean.getData().getVal_num() + " ");
                            tvMiaoshu.setText(gaorenDetialBean.getData().getDescribe());
                            tvPrice.setText("¥ " + gaorenDetialBean.getData().getPrice_1());
                            // An image-loading exception is caught so that the rest of the fields
                            // are still filled.
                            try {
                                Picasso.with(getMyActivity())
                                        .load(gaorenDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal).centerCrop().fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();                            }
                            // Sex 0 selects one icon; any other value selects the other.
                            if (gaorenDetialBean.getData().getSex() == 0) {
                                imgSex.setImageResource(R.drawable.icon_grxq_nv);
                            } else {
                                imgSex.setImageResource(R.drawable.icon_grxq_nan);
                            }
                            tvZhiye.setText(gaorenDetialBean.getData().getTitle_name());
                             // Class names arrive as one comma-separated string shown in up to
                             // three tags. For "a,b", tv1 shows "a", tv2 shows "b" and tv3 is
                             // hidden. With four or more parts, only the first three are shown.
                             // Tags are only ever hidden here, never made visible again.
                             if (!TextUtils.isEmpty(gaorenDetialBean.getData().getClass_name1())){//3个
                              String[] s = gaorenDetialBean.getData().getClass_name1().split(",");
                              if (s.length==1){
                                  tv1.setText(s[0]);
                                  tv2.setVisibility(View.GONE);
                                  tv3.setVisibility(View.GONE);
                              }else if (s.length==2){
                                  tv1.setText(s[0]);
                                  tv2.setText(s[1]);
                                  tv3.setVisibility(View.GONE);
                              }else {
                                  tv1.setText(s[0]);
                                  tv2.setText(s[1]);
                                  tv3.setText(s[2]);
                              }
                            }else {
                                 tv1.setVisibility(View.GONE);
                                 tv2.setVisibility(View.GONE);
                                 tv3.setVisibility(View.GONE);
                             }
                            mList.addAll(gaorenDetialBean.getData().getComments());
                            fenleiDetialAdatper.notifyDataSetChanged();
                        } else
                            ToastUtils.showShort(gaorenDetialBean.getMsg());
                    }
                });
    }

    /**
     * Never triggered, because pull refresh is disabled.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_fabu_need://分享
               if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                   return;
               }
               // Sharing is delegated to ShareManager, using the loaded bean and the viewed uid.
               ShareManager.showFenlei(getMyActivity(),gaorenDetialBean,uid);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_baoming:
                // This guard is required because the popup constructor reads both prices from the
                // bean.
                if (gaorenDetialBean==null||gaorenDetialBean.getData()==null){
                    return;
                }
                //预约
                BaomingPopWindow baomingPopWindow = new BaomingPopWindow(getMyActivity());
                // Clipping is off so the full-screen popup can extend past the usual bounds. It is
                // anchored at the bottom and lifted by the navigation bar height so it does not
                // sit under that bar.
                baomingPopWindow.setClippingEnabled(false);
                baomingPopWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
        }
    }

    /**
     * The current consult choice, "1" for voice call and "2" for meeting, starting as voice call.
     * It is an activity field, so a choice made in one popup carries over to the next popup opened
     * on the same activity.
     */
    private String zixunType="1";
    private TextView tvYuyin;
    private TextView tvJianmian;
    private TextView tvSure;
    private View viewZixun;
    /**
     * Full-screen booking sheet with two consult options, each labelled with its price, and a
     * confirm button. The option views are stored in activity fields, which each new instance
     * overwrites.
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {
        public BaomingPopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            // Together with outsideTouchable and focusable, the transparent background lets the
            // popup be dismissed by an outside touch or the back key.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pop_zixun, null, false);
            viewZixun = inflate.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);
            tvYuyin = inflate.findViewById(R.id.tv_yuyin);
            tvYuyin.setText("语音通话（"+gaorenDetialBean.getData().getPrice_1()+"元/次）");
            tvJianmian = inflate.findViewById(R.id.tv_jianmian);
            tvJianmian.setText("见面咨询（"+gaorenDetialBean.getData().getPrice_2()+"元/次）");
            tvSure = inflate.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            tvYuyin.setOnClickListener(this);
            tvJianmian.setOnClickListener(this);
            setContentView(inflate);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping view_zixun closes the sheet without booking.
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_yuyin://语音通话
                    // Records the choice and recolours the two options so the selected one stands
                    // out.
                    zixunType="1";
                    tvYuyin.setTextColor(Color.parseColor("#ff1892f5"));
                    tvJianmian.setTextColor(Color.parseColor("#343434"));
                    break;
                case R.id.tv_jianmian://见面
                    zixunType="2";
                    tvYuyin.setTextColor(Color.parseColor("#343434"));
                    tvJianmian.setTextColor(Color.parseColor("#ff1892f5"));
                    break;
                case R.id.tv_sure:
                    if ("0".equals(zixunType)){
                        ToastUtils.showShort("请选择咨询类型");
                       return;
                    }
                    // Opens the matching booking screen, passing that option's price as a string
                    // and the viewed uid.
                    if ("1".equals(zixunType)){//语音通话预约的跳转
                        startActivity(new Intent(getMyActivity(), GaorenYuYue_PhoneActivity.class).putExtra("price", gaorenDetialBean.getData().getPrice_1()+"").putExtra("uid", uid));
                    }else  if ("2".equals(zixunType)){//见面咨询预约的跳转
                        startActivity(new Intent(getMyActivity(), GaorenYuYue_MianActivity.class).putExtra("price", gaorenDetialBean.getData().getPrice_2()+"").putExtra("uid", uid));
                    }
                    // Closes the sheet after the booking screen is started.
                    dismiss();
            }
        }
    }

    /**
     * Formats the current time as month-day hour:minute in 24-hour form, for the list's refresh
     * label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Full-screen share sheet with entries for moments, WeChat, QQ Zone and QQ. Tapping cancel,
     * the backdrop view or the QQ entry dismisses it.
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener {

        public SharePopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pop_repot, null, false);
            mRepotView = inflate.findViewById(R.id.view);
            mRepotView.setOnClickListener(this);
            linearPyq = inflate.findViewById(R.id.linear_pyq);
            linearPyq.setOnClickListener(this);
            linearWeixin = inflate.findViewById(R.id.linear_weixin);
            linearWeixin.setOnClickListener(this);
            linearQQZone = inflate.findViewById(R.id.linear_QQZONE);
            linearQQZone.setOnClickListener(this);
            linearQq = inflate.findViewById(R.id.linear_qq);
            linearQq.setOnClickListener(this);
            tvCancel = inflate.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            setContentView(inflate);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
                case R.id.linear_qq:
                    dismiss();
                    break;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window after the base class setup has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fenlei_detial;
    }

    /**
     * Its progress and title callbacks add no behaviour beyond the defaults.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    };

    /**
     * Returns true after loading each link in the same WebView, so navigation stays inside the
     * page instead of going to an external browser.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 使用webView打开网页
            view.loadUrl(url);
            return true;
        }

    }
    /**
     * One-element list reused for every head-image tap.
     */
    private List<String> mheadList=new ArrayList<>();

    /**
     * Left empty, so this screen adds no header colour of its own.
     */
    @Override
    protected void addHeadColor() {

    }
}

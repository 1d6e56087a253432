/*
 * Shows a profile detail screen for the user whose id arrives in the "uid" intent extra. It sends
 * one GET request to /myFIlePage with the current user's id from shared preferences and that uid.
 * On success it fills the header (name, counts, price, avatar, sex icon, up to three tags) and
 * appends the returned comments to the list adapter, while a WebView loads an H5 detail page for
 * the same uid. The parsed response is kept in gaorenDetialBean, which the avatar click, the
 * booking button and BaomingPopWindow's price labels all read, so the avatar and booking handlers
 * return early until it is set. BaomingPopWindow records the chosen consultation type in zixunType
 * and opens the matching booking screen, and SharePopWindow shows share rows that close the popup.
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
 * Acts as click listener for its own header and bottom views, and as XListView1 listener, whose
 * callbacks stay empty because pull refresh and load-more are both turned off in initData.
 */
public class FenleiDetial2Activity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {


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
    /**
     * Id of the profiled user from the intent; it goes into the request, the WebView URL and both
     * booking intents.
     */
    private String uid;


    /**
     * Same list instance the adapter holds, so addAll followed by notifyDataSetChanged is enough
     * to show the comments.
     */
    List<GaorenDetialBean.DataBean.CommentsBean> mList = new ArrayList<>();

    FenleiDetialAdatper fenleiDetialAdatper;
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
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    /**
     * Null until the first response is parsed; the click handlers and BaomingPopWindow read prices
     * and the avatar URL from it.
     */
    GaorenDetialBean gaorenDetialBean;

    private View mRepotView;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    private TextView tvCancel;
    private TextView tvYuyin;
    private TextView tvJianmian;
    private TextView tvSure;
    private View viewZixun;
    private String c_id;
    /**
     * Holds "1" for voice call or "2" for meeting; the default "1" means confirming without
     * tapping an option opens the voice-call booking.
     */
    private String zixunType = "1";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Reused on each avatar tap: cleared, then given the single avatar URL that the image viewer
     * receives.
     */
    private List<String> mheadList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // getStringExtra returns null when the extra is absent, and a null uid then reaches the
        // request and the URL as is.
        c_id = getIntent().getStringExtra("c_id");
        uid = getIntent().getStringExtra("uid");

        // initView fires the profile request; the adapter that the response fills is created a few
        // lines below.
        initView();
        // With both disabled the list never asks for more, so it is filled exactly once, from the
        // profile response.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        // getTime gives the current local time, e.g. "03-07 14:05".
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        fenleiDetialAdatper = new FenleiDetialAdatper(this, mList);
        xListView.setAdapter(fenleiDetialAdatper);

        // Hides the bottom bar and removes the scroll view's bottom margin so the content reaches
        // the screen bottom; the cast requires the scroll view's parent to be a RelativeLayout,
        // otherwise it throws ClassCastException.
        linearBottom.setVisibility(View.GONE);
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
        para.bottomMargin = (0);
        scrollview.setLayoutParams(para);


        WebSettings settings = webview.getSettings();
        // JavaScript is turned on so the H5 page can run its scripts and open windows.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebChromeClient(mWebChromeClient);
        webview.setWebViewClient(new MyWebViewClient());
        // URL is the base URL plus "/costumeDetailH5?id=" plus uid; a null uid is appended as the
        // text "null".
        webview.loadUrl(ServiceUrlManager.SERVICE_BASE_URL + "/costumeDetailH5?id=" + uid);
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none does,
        // startActivity throws ActivityNotFoundException.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我发布的悬赏");
        // Opens the full-screen viewer with a one-element list under key "mList"; the Serializable
        // cast works because ArrayList implements Serializable.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle mBund = new Bundle();
                // Tapping before the response has been parsed does nothing.
                if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                    return;
                }
                mheadList.clear();
                mheadList.add(gaorenDetialBean.getData().getReal_headimg());
                mBund.putSerializable("mList", (Serializable) mheadList);

                intent.putExtras(mBund);
                intent.setClass(getMyActivity(), ViewPagerImageViewHeadActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Registers the back, share (img_fabu_need) and booking (tv_baoming) clicks, then starts the
     * profile request.
     */
    private void initView() {
        imgBack.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        getDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid), uid);
    }

    /**
     * Sends the profile request; both ids go as query parameters and the response handler fills
     * the header and comments.
     */
    private void getDate(String current_uid, String uid) {
        HttpUtils.build(this)
                .load("/myFIlePage")
                .param("current_uid", current_uid)
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure only logs, so the header keeps its layout defaults
                        // and the comment list stays empty.
                        Logger.i("高人详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("高人详情：" + response);
                        gaorenDetialBean = new Gson().fromJson(response, GaorenDetialBean.class);
                        // Code 1 means success; any other code only shows the server's msg text as
                        // a toast and leaves the views untouched.
                        if (gaorenDetialBean.getCode() == 1) {
                            tvName.setText(gaorenDetialBean.getData().getUsername());
                            // Counts are padded with one space on each side.
                            tvNum.setText(" " + gaorenDetialBean.getData().getCount_num() + " ");
                            tvFen.setText(" " + gaorenDetialBean.getData().getVal_num() + " ");
                            tvMiaoshu.setText(gaorenDetialBean.getData().getDescribe());
                            tvPrice.setText("¥ " + gaorenDetialBean.getData().getPrice());
                            // Picasso errors are caught and logged so a bad avatar URL cannot stop
                            // the rest of the header from filling.
                            try {
                                Picasso.with(getMyActivity())
                                        .load(gaorenDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .centerCrop()
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Sex 0 picks the icon_grxq_nv drawable; every other value picks
                            // icon_grxq_nan.
                            if (gaorenDetialBean.getData().getSex() == 0) {
                                imgSex.setImageResource(R.drawable.icon_grxq_nv);
                            } else {
                                imgSex.setImageResource(R.drawable.icon_grxq_nan);
                            }

                            //专业称号
                            tvZhiye.setText(gaorenDetialBean.getData().getTitle_name());
                            //专业领域
                            if (!TextUtils.isEmpty(gaorenDetialBean.getData().getClass_name1())) {
                                // Tags come as one comma-separated string: "A,B" sets tv1=A, tv2=B
                                // and hides tv3, while four or more values show only the first
                                // three.
                                String[] ss = gaorenDetialBean.getData().getClass_name1().split(",");
                                if (ss.length == 1) {
                                    tv1.setText(ss[0]);
                                    tv2.setVisibility(View.GONE);
                                    tv3.setVisibility(View.GONE);
                                } else if (ss.length == 2) {
                                    tv1.setText(ss[0]);
                                    tv2.setText(ss[1]);
                                    tv3.setVisibility(View.GONE);
                                } else {
                                    tv1.setText(ss[0]);
                                    tv2.setText(ss[1]);
                                    tv3.setText(ss[2]);
                                }
                            } else {
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                            }
                            // Comments are appended, not replaced, matching the single request per
                            // screen.
                            mList.addAll(gaorenDetialBean.getData().getComments());
                            fenleiDetialAdatper.notifyDataSetChanged();

                        } else {
                            ToastUtils.showShort(gaorenDetialBean.getMsg());
                        }
                    }
                });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fenlei_detial;
    }

    @Override
    protected void addHeadColor() {

    }

    /**
     * Dispatches the activity's own click targets by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_baoming:
                // The booking popup reads prices from the response in its constructor, so it is
                // not built before the response exists.
                if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                    return;
                }
                BaomingPopWindow baomingPopWindow = new BaomingPopWindow(getMyActivity());
                baomingPopWindow.setClippingEnabled(false);
                // Shown from the bottom, offset by the navigation bar height so it sits above that
                // bar; clipping is off so the full-screen popup may extend past the window bounds.
                baomingPopWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.img_fabu_need:
                SharePopWindow sharePopWindow = new SharePopWindow(getMyActivity());
                sharePopWindow.setClippingEnabled(false);
                sharePopWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Formats the current time as month-day hour:minute with a Chinese locale.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * 咨询类型选择
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Full-screen, focusable popup with a transparent background so taps outside it and the
         * back key dismiss it; it stores its views in the activity's fields.
         */
        public BaomingPopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            // 背景处理
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_zixun, null, false);

            viewZixun = view.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);

            tvYuyin = (TextView) view.findViewById(R.id.tv_yuyin);
            // Labels show price_1 for voice call and price_2 for meeting, each as yuan per
            // session.
            tvYuyin.setText("语音通话（" + gaorenDetialBean.getData().getPrice_1() + "元/次）");
            tvJianmian = (TextView) view.findViewById(R.id.tv_jianmian);
            tvJianmian.setText("见面咨询（" + gaorenDetialBean.getData().getPrice_2() + "元/次）");
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);

            tvYuyin.setOnClickListener(this);
            tvJianmian.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            // view_zixun is the backdrop and closes the popup; the two options update zixunType
            // and swap highlight colours; tv_sure confirms.
            switch (v.getId()) {
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_yuyin:
                    zixunType = "1";
                    // The chosen option gets colour #ff1892f5 and the other #343434, so only one
                    // option appears selected.
                    tvYuyin.setTextColor(Color.parseColor("#ff1892f5"));
                    tvJianmian.setTextColor(Color.parseColor("#343434"));
                    break;
                case R.id.tv_jianmian:
                    zixunType = "2";
                    tvYuyin.setTextColor(Color.parseColor("#343434"));
                    tvJianmian.setTextColor(Color.parseColor("#ff1892f5"));
                    break;
                case R.id.tv_sure:
                    if ("0".equals(zixunType)) {
                        ToastUtils.showShort("请选择咨询类型");
                        return;
                    } else if ("1".equals(zixunType)) {
                        // Passes the price as a string along with uid to the booking screen for
                        // the chosen type, then the popup closes.
                        startActivity(new Intent(getMyActivity(), GaorenYuYue_PhoneActivity.class)
                                .putExtra("price", gaorenDetialBean.getData().getPrice_1() + "")
                                .putExtra("uid", uid));
                    } else if ("2".equals(zixunType)) {
                        startActivity(new Intent(getMyActivity(), GaorenYuYue_MianActivity.class)
                                .putExtra("price", gaorenDetialBean.getData().getPrice_2() + "")
                                .putExtra("uid", uid));
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * 分享
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Same full-screen, transparent, focusable setup as the booking popup, inflated from
         * item_pop_repot.
         */
        public SharePopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            // 背景处理
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_repot, null, false);

            mRepotView = view.findViewById(R.id.view);
            mRepotView.setOnClickListener(this);
            linearPyq = (LinearLayout) view.findViewById(R.id.linear_pyq);
            linearPyq.setOnClickListener(this);
            linearWeixin = (LinearLayout) view.findViewById(R.id.linear_weixin);
            linearWeixin.setOnClickListener(this);
            linearQQZone = (LinearLayout) view.findViewById(R.id.linear_QQZONE);
            linearQQZone.setOnClickListener(this);
            linearQq = (LinearLayout) view.findViewById(R.id.linear_qq);
            linearQq.setOnClickListener(this);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);

            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            // tv_cancel, the backdrop view and linear_qq each close the popup.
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


    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件的
     */
    class MyWebViewClient extends WebViewClient {
        /**
         * Loads every navigated URL inside the same WebView and returns true so the navigation is
         * not handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Attached to the WebView; progress updates are ignored and titles go to the default handling.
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

}

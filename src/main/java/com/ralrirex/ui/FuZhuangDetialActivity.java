/*
 * Shows the detail of one item, whose id comes from the launching intent, in two parallel ways. A
 * WebView loads the H5 page at SERVICE_BASE_URL/costumeDetailH5 for that id, and getDate fetches
 * /costumeDetail as JSON to fill the name, price, seller, address, contact and banner.
 * renderBanner either shows a single image with Picasso or builds a ViewPager with one dot per
 * image. It then starts a Handler loop that moves the pager forward every two seconds unless the
 * user is dragging. The Handler, isOnScroll, lastPosition and isFirst are shared by that loop and
 * the page listener, and onDestroy clears the Handler queue to stop the loop.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.BannerAdapter;
import com.ralrirex.bean.FuzhuangDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener only for img_back, which initView registers.
 */
public class FuZhuangDetialActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.pointgroup)
    LinearLayout pointgroup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Item id from the intent, used both in the H5 URL and in the JSON request.
     */
    private String id;
    private Handler mHandler = new Handler();
    /**
     * True while the user drags the pager; the auto-advance loop skips its step during that time.
     */
    private boolean isOnScroll = false;
    /**
     * Lets only the first renderBanner call post the auto-advance loop, so a later render does not
     * start a second loop.
     */
    private boolean isFirst = true;
    Runnable mRunnable;
    /**
     * Index of the highlighted dot, kept between 0 and the list size minus one.
     */
    private int lastPosition;
    FuzhuangDetialBean fuzhuangDetialBean;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_fuzhuang_detial;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        initView();
        // JavaScript and windows opened by script are enabled for the H5 page.
        final WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(mWebChromeClient);
        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl(ServiceUrlManager.SERVICE_BASE_URL + "/costumeDetailH5?id=" + id);
        // Downloads are not handled inside the WebView. The URL goes out as an ACTION_VIEW intent
        // for another app to open, and startActivity throws ActivityNotFoundException if no app
        // can handle it.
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
        // The native fields are filled by a separate request that does not depend on the WebView.
        getDate(id);
    }

    private void initView() {
        imgBack.setOnClickListener(this);
    }

    /**
     * Loading the URL in the same view and returning true keeps every followed link inside this
     * WebView.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-advance post; without this, the runnable that reposts itself
        // would keep running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

        }
    }

    /**
     * Ignores progress updates and passes titles straight to the default handler.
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
     * On code 1, fills the header views and the banner from data; any other code shows the
     * server's msg as a toast. A network failure shows a fixed toast and leaves the views
     * untouched.
     */
    private void getDate(String id) {
        HttpUtils.build(this).load("/costumeDetail").param("id",id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.i("详情："+e);
                e.printStackTrace();
                ToastUtils.showShort("加载失败");
            }
            @Override
            public void onResponse(String response, int i) {
                Logger.i("详情："+response);
                fuzhuangDetialBean = new Gson().fromJson(response,FuzhuangDetialBean.class);
                if (fuzhuangDetialBean.getCode() == 1){
                    renderBanner(fuzhuangDetialBean.getData().getImage());
                    tvName.setText(fuzhuangDetialBean.getData().getTitle());
                    // The price is shown with a currency sign in front, and tvCity receives the
                    // seller field.
                    tvPrice.setText("￥"+fuzhuangDetialBean.getData().getPrice());
                    tvCity.setText(fuzhuangDetialBean.getData().getSeller());
                    tvAdress.setText(fuzhuangDetialBean.getData().getAddress());
                    tvPhone.setText(fuzhuangDetialBean.getData().getContact());
                }else { ToastUtils.showShort(fuzhuangDetialBean.getMsg());}
            }
        });
    }
    /**
     * Builds an Html.ImageGetter that reads each image source as a numeric drawable resource id
     * and sizes the drawable to its intrinsic bounds. A non-numeric source makes Integer.parseInt
     * throw NumberFormatException.
     */
    private Html.ImageGetter getImageGetter() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String fileName) {
                //获取本地的图片
                Drawable drawable = getResources().getDrawable(Integer.parseInt(fileName));
                //设置图片大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }

        };
    }
    /**
     * A null list hides relativeTitle and returns before any timer is posted.
     */
    private void renderBanner(final List<String> mBannerList) {
        if (mBannerList == null) {
            relativeTitle.setVisibility(View.GONE);
            return;
        }
        // Resets the dot index so that the first dot is highlighted for the new list.
        lastPosition = 0;
        mViewPager.setClipChildren(false);
        relativeTitle.setClipChildren(false);
        BannerAdapter adapter = new BannerAdapter(this, mBannerList);
        mViewPager.setAdapter(adapter);
        // Starting at a multiple of the list size lands on image 0, which matches lastPosition.
        // For example, 3 images start at item 300, and 300 % 3 is 0.
        mViewPager.setCurrentItem(100 * mBannerList.size());
        pointgroup.removeAllViews();
        // A single image skips the pager and the dots and is loaded straight into ivBanner with
        // Picasso. The try block catches exceptions thrown while the load is being started.
        if (mBannerList.size() == 1) {
            mViewPager.setVisibility(View.GONE);
            pointgroup.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
            try {
                Picasso.with(this).load(mBannerList.get(0))
                        .placeholder(R.mipmap.icon_pic_normal)
                        .centerCrop().fit().into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            pointgroup.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
            // Creates one dot per image. Only dot 0 gets the selected icon, since lastPosition was
            // just reset to 0. Both icons use the same size, with a left margin equal to that
            // size.
            for (int i = 0; i < mBannerList.size(); i++) {
                ImageView imageView = new ImageView(this);
                int width = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams layoutParams;
                //设置圆点的大小
                if (lastPosition == i) {
                    imageView.setImageResource(R.mipmap.banner_icon_picker_pre);
                    layoutParams = new LinearLayout.LayoutParams(width, width);
                } else {
                    imageView.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                    layoutParams = new LinearLayout.LayoutParams(width, width);
                }
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                imageView.setLayoutParams(layoutParams);
                pointgroup.addView(imageView);
            }
        }

        //自动轮播条
        mRunnable = new Runnable() {
            // Moves the pager forward by one page. It reposts itself every 2000 ms even while the
            // user is dragging, so dragging only skips the step and the loop continues until
            // onDestroy clears the Handler.
            @Override
            public void run() {
                if (!isOnScroll) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                mHandler.postDelayed(this, 2000);
            }
        };
        //首次加载等待的时间----让图片停留的时间
        if (isFirst) {
            mHandler.postDelayed(mRunnable, 2000);
            isFirst = false;
        }

        //监听事件
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is the raw pager position, while lastPosition holds a dot index, so the
                // dot for the new page is found with position % size. For example, with 3 images,
                // moving from 300 to 301 highlights dot 1, dims dot 0 and stores 1.
                if (position == lastPosition) return;

                ImageView iv_select = (ImageView) (pointgroup.getChildAt(position % mBannerList.size()));
                ImageView iv_unselect = (ImageView) (pointgroup.getChildAt(lastPosition));
                // getChildAt returns null for an index outside the dots, and in that case both
                // updates are skipped.
                if (iv_select != null && iv_unselect != null) {
                    iv_select.setImageResource(R.mipmap.banner_icon_picker_pre);
                    iv_unselect.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                }

                //设置点的大小
                int width = getMyActivity().getResources().getDimensionPixelSize(R.dimen.point_size_new);

                LinearLayout.LayoutParams layoutParams_select = new LinearLayout.LayoutParams(width, width);
                layoutParams_select.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams layoutParams_unselect = new LinearLayout.LayoutParams(width, width);
                layoutParams_unselect.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                //设置圆点的大小
                if (iv_select != null && iv_unselect != null) {
                    iv_select.setLayoutParams(layoutParams_select);
                    iv_unselect.setLayoutParams(layoutParams_unselect);
                }
                lastPosition = position % mBannerList.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only dragging pauses the loop and only the idle state resumes it; the settling
                // state leaves the flag as it was.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        isOnScroll = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isOnScroll = true;
                        break;
                }
            }
        });
    }
}

/*
 * Shows a detail screen for the user whose uid arrives in the launching Intent. initView reads the
 * extras, styles the sex/age badge and the bottom bar from "type" and "status", and calls getDate.
 * getDate fetches "/myFIlePage" and fills the text fields, avatar, photo banner, comment list and
 * dongtai list. The parsed response is kept in banDetialBean, which the booking click handler
 * reads, so booking does nothing until a successful fetch. The banner auto-advances through a
 * Handler runnable every 2000 ms, which onDestroy cancels.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralrirex.adapter.BanDetialAdatper;
import com.ralrirex.adapter.BannerAdapter;
import com.ralrirex.adapter.GuZhuPingJiaAdatper;
import com.ralrirex.bean.BanDetialBean;
import com.ralrirex.bean.ZanBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.CollectManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.ListViewForScrollView;
import com.ralrirex.view.xlistview.XListView1;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 班详细
 */
public class BanDetialActivity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {


    /**
     * Each view field is injected by ButterKnife.bind in onCreate and stays null until then.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.linear_zan)
    LinearLayout linearZan;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.listview_dongtai)
    XListView1 listviewDongtai;
    @BindView(R.id.listview_pingjia)
    ListViewForScrollView listviewPingjia;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.pointgroup)
    LinearLayout pointgroup;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;
    @BindView(R.id.tv_renzheng)
    ImageView tvRenzheng;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    /**
     * Replaced by every successful HTTP response, even when its code is not 1; null until the
     * first response arrives.
     */
    BanDetialBean banDetialBean;
    /**
     * Both come from Intent extras and are null when the extra is missing; both are forwarded to
     * YuYueActivity on booking.
     */
    private String uid;
    private String type;
    /**
     * Each list is the same instance handed to its adapter, so getDate refreshes a list by
     * clearing it in place, refilling it and calling notifyDataSetChanged.
     */
    private List<BanDetialBean.DataBean.DongtaiBean> mList = new ArrayList<>();
    private List<BanDetialBean.DataBean.CommentsBean> mCommentList = new ArrayList<>();

    BanDetialAdatper banDetialAdatper;
    private GuZhuPingJiaAdatper guZhuPingJiaAdatper;
    /**
     * The "" default is overwritten in initView by getStringExtra, which can be null; every
     * comparison puts the literal first, so null falls into the last else branch.
     */
    private String status = "";
    /**
     * Only passed on to PingJiaActivity when the rating button is tapped.
     */
    private String book_id;

    @Override
    protected void addHeadColor() {

    }

    /**
     * Delegates all screen setup to initView.
     */
    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ban_detial;
    }

    private void initView() {
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        book_id = getIntent().getStringExtra("book_id");
        // A type of "0" selects icon_bn_xb_nv with shape_sex_bg; any other value, null included,
        // selects the nan variants.
        if ("0".equals(type)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSexAge.setBackgroundResource(R.drawable.shape_sex_bg);
            tvSexAge.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSexAge.setBackgroundResource(R.drawable.shape_sex_nan_bg);
            tvSexAge.setCompoundDrawables(drawable, null, null, null);
        }
        // All four views share onClick, which dispatches on the view id.
        imgBack.setOnClickListener(this);
        tvYuyue.setOnClickListener(this);
        linearZan.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        listviewPingjia.setAdapter(guZhuPingJiaAdatper = new GuZhuPingJiaAdatper(this, mCommentList));
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore are
        // empty.
        listviewDongtai.setPullRefreshEnable(false);
        listviewDongtai.setPullLoadEnable(false);
        listviewDongtai.setRefreshTime(getTime());
        listviewDongtai.setXListViewListener(this);
        listviewDongtai.setAdapter(banDetialAdatper = new BanDetialAdatper(this, mList));
        // Sends the logged-in uid from shared preferences along with the uid of the profile being
        // viewed.
        getDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid), uid);

        RelativeLayout.LayoutParams layoutParams;

        // "dqr", "dwc", "ywc" and "yqx" all remove the scroll view's bottom margin, hide the
        // bottom bar and hide the rating button. The cast assumes the scroll view sits in a
        // RelativeLayout.
        if ("dqr".equals(status)) {
            layoutParams = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            linearBottom.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
        } else if ("dwc".equals(status)) {
            layoutParams = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            linearBottom.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
        } else if ("dpj".equals(status)) {
            linearBottom.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.VISIBLE);
        } else if ("ywc".equals(status)) {
            layoutParams = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            linearBottom.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
        } else if ("yqx".equals(status)) {
            layoutParams = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            linearBottom.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
        } else {
            tvPingjia.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, since the views exist only once the content layout
        // is set.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        // The banner runnable reposts itself forever, so its callbacks are removed here to stop it
        // from running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_yuyue:
                // checkLogin opens the login screen and returns false for a logged-out user, so
                // booking is skipped.
                if (checkLogin()) {
                    // Taps before the profile has loaded are ignored, because the price comes from
                    // the response.
                    if (null == banDetialBean || null == banDetialBean.getData()) {
                        return;
                    }
                    // The price is concatenated with "" so that it is passed as a String extra.
                    startActivity(new Intent(this, YuYueActivity.class).putExtra("uid", uid).putExtra("type", type).putExtra("price", "" + banDetialBean.getData().getPrice()));

                }
                break;
            case R.id.linear_zan:
                // The server toggles the like state and returns the new state. The icon and count
                // are set from the response rather than flipped locally.
                CollectManager.getInstance().zan(this, SharedPreferenceUtil.getInfoFromShared
                        (SPConstans.current_uid), uid,
                        new CollectManager.Callback() {
                            @Override
                            public void onSuccess(String url) {
                                Logger.i("点赞--：" + url);
                                ZanBean bean = new Gson().fromJson(url, ZanBean.class);
                                // Only a code of 1 updates the UI; any other code shows a short
                                // failure toast.
                                if (bean.getCode() == 1) {
                                    if (bean.getData().isLiked()) {
                                        imgZan.setImageResource(R.mipmap.icon_bnxq_selected_dz);
                                        tvZanNum.setText(bean.getData().getLikes() + "赞");
                                    } else {
                                        imgZan.setImageResource(R.mipmap.icon_bnxq_normal_dz);
                                        tvZanNum.setText(bean.getData().getLikes() + "赞");
                                    }
                                } else {
                                    ToastUtils.showShort("点赞失败");
                                }

                            }


                            @Override
                            public void onFail() {
                            }
                        });
                break;
            case R.id.tv_pingjia:
                if (checkLogin()) {
                    // book_id is forwarded as received and may be null.
                    startActivity(new Intent(this, PingJiaActivity.class).putExtra("book_id", book_id));
                }

                break;
        }
    }


    /**
     * Issues a GET with both uids as query parameters. Both callbacks call stopRefreshAndLoadMore
     * so the list header is reset whether or not the request succeeds.
     */
    private void getDate(String current_uid, final String uid) {
        HttpUtils.build(this)
                .load("/myFIlePage")
                .param("current_uid", current_uid)
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("详情：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("详情：" + response);
                        stopRefreshAndLoadMore();
                        banDetialBean = new Gson().fromJson(response, BanDetialBean.class);
                        // A code of 1 fills the whole screen; any other code only toasts the
                        // server's msg.
                        if (banDetialBean.getCode() == 1) {
                            renderBanner(banDetialBean.getData().getPhotos());
                            tvName.setText(banDetialBean.getData().getUsername());
                            // A VIP level of 0 hides both the level text and the VIP icon; any
                            // other level shows them with the number.
                            if (banDetialBean.getData().getVip_level() == 0) {
                                tvJibie.setVisibility(View.GONE);
                                imgVip.setVisibility(View.GONE);
                            } else {
                                tvJibie.setText(banDetialBean.getData().getVip_level() + "");
                                tvJibie.setVisibility(View.VISIBLE);
                                imgVip.setVisibility(View.VISIBLE);
                            }


                            // Appending "" makes setText receive a String rather than a value it
                            // could treat as a resource id.
                            tvSexAge.setText(banDetialBean.getData().getAge() + "");
                            tvStar.setText(banDetialBean.getData().getStar() + "星");
                            tvZanNum.setText(banDetialBean.getData().getLikes() + "赞");
                            tvShengao.setText("身高  " + banDetialBean.getData().getHeight() + "cm");
                            tvTizhong.setText("体重  " + banDetialBean.getData().getWeight() + "kg");
                            tvPrice.setText("￥" + banDetialBean.getData().getPrice() + "元");
                            tvCity.setText(banDetialBean.getData().getCity());
                            if (banDetialBean.getData().isLiked()) {
                                imgZan.setImageResource(R.mipmap.icon_bnxq_selected_dz);
                            } else {
                                imgZan.setImageResource(R.mipmap.icon_bnxq_normal_dz);
                            }
                            // Picasso's load throws on an empty path. The catch stops that from
                            // aborting the handler, so the lists below are still filled.
                            try {
                                Picasso.with(BanDetialActivity.this).load(banDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap
                                                .img_mine_hp_normal)
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The lists are replaced rather than appended to, so repeated fetches
                            // do not duplicate rows.
                            mCommentList.clear();
                            mCommentList.addAll(banDetialBean.getData().getComments());
                            guZhuPingJiaAdatper.notifyDataSetChanged();
                            mList.clear();
                            mList.addAll(banDetialBean.getData().getDongtai());
                            banDetialAdatper.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(banDetialBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Index of the highlighted dot in pointgroup, kept in the range 0 to size-1. It is reset to 0
     * on each renderBanner call.
     */
    private int lastPosition;
    /**
     * Rebuilt on every renderBanner call, but only the first instance is ever posted.
     */
    Runnable mRunnable;

    /**
     * Created during field initialisation on the main thread, so posted runnables touch the
     * ViewPager on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the user is dragging the pager; the runnable skips advancing then.
     */
    private boolean isOnScroll = false;

    private void renderBanner(final List<String> mBannerList) {
        // A null photo list hides the whole banner area and installs neither the runnable nor the
        // page listener.
        if (null == mBannerList) {
            relativeTitle.setVisibility(View.GONE);
            return;
        }
        lastPosition = 0;
        mViewPager.setClipChildren(false);
        relativeTitle.setClipChildren(false);

        BannerAdapter myAdapter = new BannerAdapter(this, mBannerList);
        mViewPager.setAdapter(myAdapter);
        // Starting at 100 times the size keeps the start index a multiple of the size. For
        // example, with 3 photos the pager opens at item 300, and 300 % 3 = 0 matches the first
        // dot and lastPosition 0.
        mViewPager.setCurrentItem(100 * mBannerList.size());
        // Old dots are cleared so that a repeated render does not stack a second row.
        pointgroup.removeAllViews();
        // With one photo, a static ImageView replaces the pager and the dots, although the
        // runnable is still scheduled below.
        if (mBannerList.size() == 1) { // 只有一条不需要轮播，隐藏相关控件
            mViewPager.setVisibility(View.GONE);
            pointgroup.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);

            try {
                Picasso.with(BanDetialActivity.this).load(mBannerList.get(0)).placeholder
                        (R.mipmap
                                .icon_pic_normal).centerCrop().fit()
                        .into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            pointgroup.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
            // One dot is added per photo. Dot 0 gets the highlighted image because lastPosition
            // was just reset to 0.
            for (int i = 0; i < mBannerList.size(); i++) {
                ImageView mChildView = new ImageView(this);

                int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.point_size_new);

                LinearLayout.LayoutParams layoutParams;
                if (lastPosition == i) {
                    mChildView.setImageResource(R.mipmap.banner_icon_picker_pre);
                    layoutParams = new LinearLayout.LayoutParams
                            (dimensionPixelSize, dimensionPixelSize);
                } else {
                    mChildView.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                    layoutParams = new LinearLayout.LayoutParams
                            (dimensionPixelSize, dimensionPixelSize);
                }

                // Each dot's left margin equals the dot size, which spaces the dots one dot-width
                // apart.
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                mChildView.setLayoutParams(layoutParams);
                pointgroup.addView(mChildView);
            }
        }

        // Advances one page every 2000 ms unless a drag is in progress. It reposts itself either
        // way, so it keeps running until onDestroy clears the handler.
        mRunnable = new Runnable() {

            @Override
            public void run() {
                if (!isOnScroll)
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                mHandler.postDelayed(this, 2000);
            }
        };
        // The isFirst flag ensures only one runnable chain is ever posted, even if the banner is
        // rendered again after another fetch.
        if (isFirst) { // 只有第一次启动
            mHandler.postDelayed(mRunnable, 2000);
            isFirst = false;
        }


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // State 0 (idle) re-enables auto-advance and state 1 (dragging) pauses it. State 2
            // (settling) leaves the flag as it was.
            public void onPageScrollStateChanged(int index) {
                switch (index) {
                    case 0:
                        isOnScroll = false;
                        break;
                    case 1:
                        isOnScroll = true;
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // This compares the raw pager position with a dot index. With 3 photos, moving
                // from 300 to 301 compares 301 with 0 and proceeds.
                if (position == lastPosition) {
                    return;
                }

                // The raw position is mapped to a dot with modulo. For example, 301 % 3 = 1
                // highlights dot 1, dims dot lastPosition 0, and then lastPosition becomes 1.
                ImageView mImageViewCursor = (ImageView) pointgroup.getChildAt(position % mBannerList.size());
                ImageView leaveCursor = (ImageView) pointgroup.getChildAt(lastPosition);

                if (null != mImageViewCursor && null != leaveCursor) {
                    mImageViewCursor.setImageResource(R.mipmap.banner_icon_picker_pre);
                    leaveCursor.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                }
                LinearLayout.LayoutParams layoutParams;

                // Both dots get fresh params with the same size and margin, so swapping images
                // never changes their spacing.
                int dimensionPixelSize = getMyActivity().getResources().getDimensionPixelSize(R.dimen.point_size_new);
                layoutParams = new LinearLayout.LayoutParams
                        (dimensionPixelSize, dimensionPixelSize);
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams
                        (dimensionPixelSize, dimensionPixelSize);
                layoutParams2.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);

                if (null != mImageViewCursor && null != leaveCursor) {
                    mImageViewCursor.setLayoutParams(layoutParams);
                    leaveCursor.setLayoutParams(layoutParams2);
                }
                lastPosition = position % mBannerList.size();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    /**
     * Cleared after the first post of the auto-scroll runnable.
     */
    private boolean isFirst = true;

    /**
     * Formats the current time as month-day hour:minute. It is used only as the list's initial
     * refresh label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * The list is stopped after a 1000 ms delay, and its refresh label becomes "刚刚". The null
     * check guards against a callback arriving when the views are not bound.
     */
    private void stopRefreshAndLoadMore() {

        // 刷新结束了，正常如下一个方法的调用。
        if (listviewDongtai != null) {
            listviewDongtai
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listviewDongtai.stopRefresh();
                            listviewDongtai.stopLoadMore();
                            listviewDongtai.setRefreshTime("刚刚");
                        }
                    }, 1000);
        }
    }

    /**
     * Left empty because pull-loading was disabled in initView.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Left empty because pull-refreshing was disabled in initView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * The login state is queried again after starting LoginActivity. That screen has not run yet
     * at this point, so a logged-out user gets false and the caller skips its action.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }
}

/*
 * Shows a paged list of people with a header that holds an ad banner carousel, a navigation grid
 * and a grid of up to four recommended entries, plus a popup for picking a category.
 * processBusiness inflates the header and footer, binds each adapter to a list field that the
 * fragment owns, and then starts four requests. Each callback parses JSON with Gson, fills its
 * list and notifies the adapter. Pull-to-refresh resets the page counter p to 1 and reloads both
 * ads and list, while load-more raises p and appends the next page. The banner auto-advances every
 * two seconds through a self-reposting runnable on mHandler, which is paused while the user drags
 * and removed in onDestroyView.
 */
package com.ralrirex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.BannerADAdapter;
import com.ralrirex.adapter.FenleiOneAdatper;
import com.ralrirex.adapter.FenleiTwoAdatper;
import com.ralrirex.adapter.GaoRenListAdatper;
import com.ralrirex.adapter.JXZDaoHangAdatper;
import com.ralrirex.adapter.TuijianGaorenAdatper;
import com.ralrirex.bean.ADbean;
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.bean.JuxianzhuangBean;
import com.ralrirex.bean.MasterBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.ChengweigaorenActivity;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.ui.FenleiListActivity;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.WebViewActivity;
import com.ralrirex.ui.base.MyBaseFragment;
import com.ralrirex.util.DensityUtils;
import com.ralrirex.util.RoundTransform;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.GridViewForScrollView;
import com.ralrirex.view.xlistview.XListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Implements the XListView listener so that pull-down calls onRefresh and pull-up calls
 * onLoadMore.
 */
public class JuXianZhuangFragment extends MyBaseFragment implements XListView.IXListViewListener {

    private View mView;
    private View mViewFoot;
    private GridViewForScrollView gridview;
    private ImageView ivBanner;
    private LinearLayout pointgroup;
    private RelativeLayout relativeTitle;
    private GridViewForScrollView gridviewgaoren;
    private ViewPager mViewPager;
    private GaoRenListAdatper gaoRenListAdatper;

    JXZDaoHangAdatper jxzDaoHangAdatper;
    TuijianGaorenAdatper tuijianGaorenAdatper;

    JuxianzhuangBean juxianzhuangBean;
    ADbean aDbean;
    MasterBean masterBean;

    private List<JuxianzhuangBean.DataBean> mList = new ArrayList<>();
    private List<JuxianzhuangBean.DataBean> mListTuiJian = new ArrayList<>();
    List<MasterBean.DataBean> masterBeanList=new ArrayList<>();
    /**
     * Sent as the c_id filter with every list request. The shown code never reassigns it, so the
     * list is always requested with "0".
     */
    private String c_id = "0";

    /**
     * Current page number for getManList. It starts at 1, is incremented before a load-more
     * request and decremented again if that request fails, so a retry asks for the same page.
     */
    private int p = 1;

    private Handler mHandler = new Handler();
    Runnable mRunnable;
    /**
     * Set by the pager's scroll-state callback while the user is dragging. The auto-advance
     * runnable skips its step while this is true, so it does not fight the user's swipe.
     */
    private boolean isOnScroll = false;
    /**
     * Ensures the auto-advance runnable is posted only once, even though renderBanner runs again
     * on every refresh. onDestroyView resets it so a recreated view restarts the loop.
     */
    private boolean isFirst = true;

    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_gaoren)
    TextView tvGaoren;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.xListView)
    XListView xListView;

    public static synchronized JuXianZhuangFragment newInstance() {
        return new JuXianZhuangFragment();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_juxianzhuang;
    }

    @Override
    protected void getNeedArguments(Bundle mBundle) {

    }

    Unbinder unbinder, unbinder1, unbinder2;

    @Override
    protected void processBusiness() {

        // Header and footer are inflated without a parent because XListView adds them itself as
        // header and footer views.
        mView = getLayoutInflater().inflate(R.layout.juxianzhuang_fragment_head, null);
        mViewFoot = getLayoutInflater().inflate(R.layout.jxz_foot, null);

        gridview = (GridViewForScrollView) mView.findViewById(R.id.gridview);
        mViewPager = (ViewPager) mView.findViewById(R.id.mViewPager);
        pointgroup = (LinearLayout) mView.findViewById(R.id.pointgroup);
        ivBanner = (ImageView) mView.findViewById(R.id.iv_banner);
        relativeTitle = (RelativeLayout) mView.findViewById(R.id.relative_title);

        // The adapter keeps a reference to masterBeanList, so getDaohangList only has to fill that
        // list and notify.
        gridview.setAdapter(jxzDaoHangAdatper = new JXZDaoHangAdatper(getActivity(), masterBeanList));

        gridviewgaoren = (GridViewForScrollView) mView.findViewById(R.id.gridviewgaoren);

        gridviewgaoren.setAdapter(tuijianGaorenAdatper = new TuijianGaorenAdatper(getActivity(), mListTuiJian));

        // Header and footer are added before setAdapter, because older ListView versions accept
        // header views only before an adapter is set.
        xListView.addHeaderView(mView);
        xListView.addFooterView(mViewFoot);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true); //调用 setPullLoadEnable(false)可以关闭加载更多功能。
        xListView.setRefreshTime(getTime());//设置最后更新事件
        xListView.setXListViewListener(this);//监听器
        gaoRenListAdatper = new GaoRenListAdatper(getActivity(), mList);
        xListView.setAdapter(gaoRenListAdatper);

        // Picks the label from the stored authed flag: "1", "2" and "0" each get their own text.
        // Any other value leaves the label unchanged. onResume repeats this check so the label
        // follows changes made on other screens.
        if (LoginManager.getInstance().isLogined()) {
            if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("1")) {
                tvGaoren.setText("我的主页");
            } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("2")) {
                tvGaoren.setText("审核中");
            } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("0")) {
                tvGaoren.setText("申请成为高人");
            }
        } else {
            // When logged out, the label is only made visible and keeps whatever text the layout
            // gives it.
            tvGaoren.setVisibility(View.VISIBLE);
        }

        getDaohangList();
        // true marks a refresh, so the callback replaces both lists instead of appending. The city
        // comes from shared preferences, with an empty string as the default.
        getManList("" + p, SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), c_id, true);
        // Preloads categories so the category popup can open. Until this succeeds, tapping the
        // category label does nothing.
        getPublishList("0", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
        getAds();
    }

    @Override
    public void onResume() {
        // Repeats the label logic from processBusiness before calling super.
        if (LoginManager.getInstance().isLogined()) {
            if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("1")) {
                tvGaoren.setText("我的主页");
            } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("2")) {
                tvGaoren.setText("审核中");
            } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("0")) {
                tvGaoren.setText("申请成为高人");
            }
        } else {
            tvGaoren.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message, including the banner runnable.
        // This stops it from touching views after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);
        isFirst = true;
        super.onDestroyView();
    }

    private void getDaohangList() {
        HttpUtils.build(getActivity()).load("/api/home/master").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("全部分类：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("全部分类：" + response);
                // Results are appended with addAll. This method is called only from
                // processBusiness, so entries are added once per view creation.
                masterBean = new Gson().fromJson(response, MasterBean.class);
                if (masterBean.getCode() == 1) {
                    masterBeanList.addAll(masterBean.getData());
                    jxzDaoHangAdatper.notifyDataSetChanged();
                }

            }
        });
    }

    private void getManList(String pagenum, String cityName, String c_id, final boolean isShuaXin) {

        HttpUtils.build(getContext()).load("/getManList").param("p", pagenum).param("city_name", cityName).param("c_id", c_id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("聚贤庄：" + e);
                e.printStackTrace();
                // Only a failed load-more rolls p back. A refresh already set p to 1 and leaves it
                // there.
                if (!isShuaXin) {
                    p--;
                }
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("聚贤庄：" + response);
                juxianzhuangBean = new Gson().fromJson(response, JuxianzhuangBean.class);
                // The refresh and load-more indicators are stopped on every response, before the
                // code is checked, so the spinner never stays visible on a server-side error.
                stopRefreshAndLoadMore();
                if (juxianzhuangBean.getCode() == 1) {
                    if (isShuaXin) {
                        mList.clear();
                        mListTuiJian.clear();
                        // The recommended grid takes the first four entries of a refreshed page,
                        // or all of them when fewer than four arrive. For example, with 7 entries,
                        // indices 0 to 3 are shown; with 2 entries, both are shown.
                        if (juxianzhuangBean.getData().size() >= 4) {

                            mListTuiJian.add(juxianzhuangBean.getData().get(0));
                            mListTuiJian.add(juxianzhuangBean.getData().get(1));
                            mListTuiJian.add(juxianzhuangBean.getData().get(2));
                            mListTuiJian.add(juxianzhuangBean.getData().get(3));
                        } else {
                            for (int i = 0; i < juxianzhuangBean.getData().size(); i++) {
                                mListTuiJian.add(juxianzhuangBean.getData().get(i));
                            }
                        }
                        tuijianGaorenAdatper.notifyDataSetChanged();
                    }
                    // The whole page also goes into the main list, so on a refresh the recommended
                    // entries appear in both places.
                    mList.addAll(juxianzhuangBean.getData());
                    gaoRenListAdatper.notifyDataSetChanged();
                    // A page with fewer than 10 entries is taken as the last page, and
                    // pull-to-load is switched off. For example, 10 entries keep it on and 9 turn
                    // it off. The next refresh that returns a full page turns it back on.
                    if (juxianzhuangBean.getData().size() >= 10) {
                        xListView.setPullLoadEnable(true);
                    } else {
                        xListView.setPullLoadEnable(false);
                    }
                } else {
                    // A non-success code on refresh empties the list. On load-more it only rolls
                    // the page back, so the items already shown stay.
                    if (isShuaXin) {
                        mList.clear();
                        gaoRenListAdatper.notifyDataSetChanged();
                    } else {
                        p--;
                    }
                }

            }
        });
    }

    private void getAds() {
        HttpUtils.build(getContext()).load("/api/adv/getAd").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("广告banner：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("广告banner：" + response);
                aDbean = new Gson().fromJson(response, ADbean.class);
                if (aDbean.getCode() == 1) {
                    renderBanner(aDbean.getData());
                }
            }
        });
    }

    private int lastPosition;

    private void renderBanner(final List<ADbean.DataBean> mBannerList) {
        // With no ads, the whole banner area is hidden and no runnable or listener is set up.
        if (mBannerList == null || mBannerList.size() == 0) {
            relativeTitle.setVisibility(View.GONE);
            return;
        }
        relativeTitle.setVisibility(View.VISIBLE);
        lastPosition = 0;//初始化lastPosition，解决多次banner时,记录的:上次一位置

        mViewPager.setClipChildren(false);
        relativeTitle.setClipChildren(false);
        BannerADAdapter mAdapter = new BannerADAdapter(getContext(), mBannerList);
        mViewPager.setAdapter(mAdapter);
        // Starting at a multiple of the list size makes position % size equal 0. For example, with
        // 3 ads the pager opens at item 300, which maps to the first dot and leaves many pages to
        // swipe back through.
        mViewPager.setCurrentItem(100 * mBannerList.size());
        pointgroup.removeAllViews();
        // A single ad is shown as a static image instead of the pager, and tapping it opens its
        // url in WebViewActivity. The runnable below is still posted, but it only advances the
        // hidden pager.
        if (mBannerList.size() == 1) {
            mViewPager.setVisibility(View.GONE);
            pointgroup.setVisibility(View.GONE);

            ivBanner.setVisibility(View.VISIBLE);
            // Picasso loading is wrapped so that an exception during the request setup does not
            // crash the fragment. The placeholder covers the time until the image loads.
            try {
                Picasso.with(getContext()).load(mBannerList.get(0).getLogo())
                        .placeholder(R.mipmap.icon_pic_normal)
                        .fit()
                        .transform(new RoundTransform())
                        .into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", mBannerList.get(0).getUrl()));

                }
            });
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            pointgroup.setVisibility(View.VISIBLE);

            ivBanner.setVisibility(View.GONE);
            // One dot is created per ad, all with the same size and a left margin equal to that
            // size. The dot at lastPosition, which was just reset to 0, gets the selected image.
            for (int i = 0; i < mBannerList.size(); i++) {
                ImageView iv = new ImageView(getContext());
                int pointSize = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams params = null;
                if (lastPosition == i) {//设置第一个为选中的状态
                    iv.setImageResource(R.mipmap.banner_icon_picker_pre);
                    params = new LinearLayout.LayoutParams(pointSize, pointSize);

                } else {
                    iv.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                    params = new LinearLayout.LayoutParams(pointSize, pointSize);
                }
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);//设置圆点的间距
                iv.setLayoutParams(params);
                pointgroup.addView(iv);
            }
        }

        //仅仅第一次进来才开启循环，防止多次刷新的时候开启多个循环（我这里不是写的定时器，直接用的mHandler定时）
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isOnScroll) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                //循环
                mHandler.postDelayed(this, 2000);
            }
        };
        // A refresh builds a new runnable each time, but only the first one is posted. Later ones
        // are discarded while isFirst is false.
        if (isFirst) {
            mHandler.postDelayed(mRunnable, 2000);
            isFirst = false;
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Ignores a selection whose raw position equals the stored dot index.
                if (position == lastPosition) {
                    return;
                }

                // The raw pager position is reduced modulo the ad count to find the dot. For
                // example, position 301 with 3 ads gives dot 1. Dots are swapped only when both
                // views exist.
                ImageView iv = (ImageView) pointgroup.getChildAt(position % mBannerList.size());
                ImageView iv_last = (ImageView) pointgroup.getChildAt(lastPosition);
                if (iv != null && iv_last != null) {
                    iv.setImageResource(R.mipmap.banner_icon_picker_pre);
                    iv_last.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                }

                // 还原上次的点
                int pointSize = getActivity().getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
                params.leftMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.point_size_new);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(pointSize,
                        pointSize);
                params1.leftMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.point_size_new);
                if (iv != null && iv_last != null) {
                    iv.setLayoutParams(params);
                    iv_last.setLayoutParams(params1);
                }
                // Stores the dot index, not the raw pager position, so the next call can find the
                // previous dot with getChildAt.
                lastPosition = position % mBannerList.size();

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging pauses auto-advance, and idle resumes it. The settling state keeps the
                // current value.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isOnScroll = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        isOnScroll = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_fenlei, R.id.tv_gaoren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fenlei:
                // allfenLeiBean is set only after a successful, non-empty category response, so
                // FenleiWindow can safely read element 0.
                if (allfenLeiBean == null) {
                    return;
                }

                FenleiWindow fenleiWindow = new FenleiWindow(getActivity());
                fenleiWindow.setClippingEnabled(false);
                // The popup is anchored to the decor view at the top, offset 75dp down, so it
                // opens below the area above it.
                fenleiWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, DensityUtils.dp2px(getActivity(), 75));
                break;
            case R.id.tv_gaoren:
                // checkLogin has already opened the login screen when this is false. Authed "1"
                // opens the user's own detail page. "2" only shows a toast and sets the label. "0"
                // and any other value open the application screen.
                if (checkLogin()) {
                    if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("1")) {
                        startActivity(new Intent(getActivity(), FenleiDetialActivity.class).putExtra("c_id", SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid)).putExtra("uid", SharedPreferenceUtil.getInfoFromShared(SPConstans.uid)).putExtra("type", "person"));
                    } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("2")) {
                        tvGaoren.setText("审核中");
                        ToastUtils.showShort("您的高人认证正在审核中");
                    } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("0")) {
                        startActivity(new Intent(getActivity(), ChengweigaorenActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ChengweigaorenActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ads are reloaded along with page 1. renderBanner then rebuilds the adapter and dots but
        // does not post a second loop.
        getAds();
        p = 1;
        getManList("" + p, SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), c_id, true);
    }

    @Override
    public void onLoadMore() {
        // p is raised before the request is sent, and getManList lowers it again on failure.
        p++;
        getManList("" + p, SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), c_id, false);

    }

    private String getTime() {
        // Produces a month-day hour:minute string in the China locale for the initial refresh-time
        // label.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    private void stopRefreshAndLoadMore() {

        // The indicators are stopped one second later through the list's own post queue. The null
        // check protects a callback that arrives when xListView is not bound.
        if (xListView != null) {
            xListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    xListView.setRefreshTime("刚刚");
                }
            }, 1000);
        }

    }

    /**
     * Stays null until a successful, non-empty category response arrives; onViewClicked relies on that.
     */
    AllfenLeiBean allfenLeiBean;

    private void getPublishList(String c_id, String cityName) {

        HttpUtils.build(getActivity()).load("/PublishList").param("type", "1").param("city_name", cityName).param("c_id", c_id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("全部分类：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("全部分类：" + response);
                AllfenLeiBean bean = new Gson().fromJson(response, AllfenLeiBean.class);
                // The field is replaced only by a usable response. A failed or empty reply keeps
                // the previous categories, if any.
                if (bean.getCode() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                    allfenLeiBean = bean;
                }

            }
        });
    }

    FenleiOneAdatper fenleiOneAdatper;
    FenleiTwoAdatper fenleiTwoAdatper;
    private ListView listview1;
    private ListView listview2;

    /**
     * These lists live on the fragment and are shared by every popup instance, so each new
     * FenleiWindow clears them before filling.
     */
    private List<AllfenLeiBean.DataBean> oneList = new ArrayList<>();
    private List<AllfenLeiBean.DataBean.CidBean> twoList = new ArrayList<>();
    private View view;

    class FenleiWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Full-screen, focusable and outside-touchable with a transparent background, so a tap
         * outside or the back key dismisses it. The transparent full-screen view inside the layout
         * also dismisses it when tapped.
         */
        public FenleiWindow(Context activity) {
            super(activity);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View contentView = LayoutInflater.from(activity).inflate(R.layout.item_pop_fenlei, null, false);
            view = contentView.findViewById(R.id.view);
            view.setOnClickListener(this);
            listview1 = (ListView) contentView.findViewById(R.id.listview1);
            listview2 = (ListView) contentView.findViewById(R.id.listview2);

            oneList.clear();
            oneList.addAll(allfenLeiBean.getData());
            listview1.setAdapter(fenleiOneAdatper = new FenleiOneAdatper(getActivity(), oneList));
            fenleiOneAdatper.setCurrentItem(0);
            twoList.clear();
            // The second column starts with the sub-categories of the first top-level category,
            // matching setCurrentItem(0) on the first adapter.
            twoList.addAll(allfenLeiBean.getData().get(0).getCid());
            listview2.setAdapter(fenleiTwoAdatper = new FenleiTwoAdatper(getActivity(), twoList));


            listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fenleiOneAdatper.setCurrentItem(position);
                    // notifyDataSetInvalidated forces the first column to redraw every row so that
                    // the highlight moves to the tapped item. The second list is then refilled
                    // from the same position in allfenLeiBean.
                    fenleiOneAdatper.notifyDataSetInvalidated();
                    twoList.clear();
                    twoList.addAll(allfenLeiBean.getData().get(position).getCid());
                    fenleiTwoAdatper.notifyDataSetChanged();
                }
            });

            listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the category list with the tapped sub-category's name and its id as a
                    // string, then closes the popup.
                    startActivity(new Intent(getActivity(), FenleiListActivity.class).putExtra("title", twoList.get(position).getClass_name()).putExtra("c_id", twoList.get(position).getId() + ""));
                    dismiss();
                }
            });
            setContentView(contentView);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view:
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Opens LoginActivity when not logged in, then returns the login state read a second time.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }

}

/*
 * Home screen showing a city label, an ad banner, a category grid and a paged list of published
 * items in a pull-to-refresh list. processBusiness builds a header view holding the banner and
 * grid, attaches both adapters, then fires three independent HTTP requests whose JSON replies fill
 * the shared lists in place. The page counter p is shared by refresh, load-more, city change and
 * payment events; load-more advances it first and rolls it back on failure. The banner
 * auto-advances every two seconds through a self-rescheduling Runnable that is stopped in
 * onDestroyView.
 */
package com.ralrirex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.BannerADAdapter;
import com.ralrirex.adapter.HomeAdatper;
import com.ralrirex.adapter.HomeDaoHangAdatper;
import com.ralrirex.bean.ADbean;
import com.ralrirex.bean.DaoHangBean;
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.event.ChangeCityEvent;
import com.ralrirex.event.PayEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.CityActivity;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.ReleaseDemandActivity;
import com.ralrirex.ui.SearchActivity;
import com.ralrirex.ui.WebViewActivity;
import com.ralrirex.ui.XuanshangbangActivity;
import com.ralrirex.ui.base.MyBaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives pull-to-refresh and load-more callbacks from the XListView through onRefresh and
 * onLoadMore.
 */
public class HomeFragment extends MyBaseFragment implements XListView.IXListViewListener {


    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_fabu_need)
    TextView imgFabuNeed;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Released in onDestroyView only when it is non-null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Header view inflated in processBusiness; holds the banner pager, the dot row, the single-ad
     * image and the category grid.
     */
    private View mView;
    private ViewPager mViewPager;
    private LinearLayout pointgroup;
    private ImageView ivBanner;
    private RelativeLayout relativeTitle;
    private TextView tvMore;
    private GridViewForScrollView gridview;
    private HomeAdatper homeAdatper;

    ADbean aDbean;
    DaoHangBean daoHangBean;
    XQGCbean xqgCbean;
    /**
     * Backing list of homeAdatper; it is cleared and refilled in place so the adapter keeps seeing
     * the same list.
     */
    private List<XQGCbean.DataBean> mList = new ArrayList<>();
    /**
     * Backing list of homeDaoHangAdatper, replaced in place on each successful category response.
     */
    private List<DaoHangBean.DataBean> mDaoHangList = new ArrayList<>();


    HomeDaoHangAdatper homeDaoHangAdatper;

    public static synchronized HomeFragment newInstance() {
        HomeFragment f = new HomeFragment();
        return f;
    }


    @Override
    protected int getLayoutView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void getNeedArguments(Bundle arguments) {

    }

    @Override
    protected void processBusiness() {
        // An empty stored city shows a fixed fallback label, but the empty string is still sent as
        // city_name in the requests below.
        if ("".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""))) {
            tvLocation.setText("全国");
        } else {
            tvLocation.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
        }

        // Inflated with no parent because it is handed to the list as a header rather than
        // attached directly.
        mView = getLayoutInflater().inflate(R.layout.home_fragment_head, null);
        mViewPager = mView.findViewById(R.id.mViewPager);
        pointgroup = mView.findViewById(R.id.pointgroup);
        ivBanner = mView.findViewById(R.id.iv_banner);
        relativeTitle = mView.findViewById(R.id.relative_title);
        gridview = mView.findViewById(R.id.gridview);
        tvMore = mView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), XuanshangbangActivity.class));
            }
        });


        gridview.setAdapter(homeDaoHangAdatper = new HomeDaoHangAdatper(getActivity(), mDaoHangList));
        // The header is added before the adapter is set, so banner and grid scroll as the list's
        // first row.
        xListView.addHeaderView(mView);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        homeAdatper = new HomeAdatper(getActivity(), mList);
        xListView.setAdapter(homeAdatper);

        // The three requests are not chained; their replies may arrive in any order.
        getAds();
        getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));//获取分类
        // p is still 1 here, so this loads the first page and replaces the list.
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), p, true);
    }


    @OnClick({R.id.img_fabu_need, R.id.tv_location,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fabu_need:
                //发布需求
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), ReleaseDemandActivity.class));
                }
                break;
            case R.id.tv_location:
                //选择城市
                Intent intent = new Intent(getContext(), CityActivity.class);
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));//搜索
                break;
        }
    }


    /**
     * Categories replace the grid contents on success. This is called from processBusiness and
     * after a city change; a pull refresh does not reload them.
     */
    private void getPublishesClass(String city_name) {
        HttpUtils.build(getContext())
                .load("/PublisClass")
                .param("city_name",city_name)
                .param("type","1")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("首页导航：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("首页导航：" + response);
                        daoHangBean = new Gson().fromJson(response, DaoHangBean.class);
                        // Any code other than 1 leaves the current grid contents unchanged.
                        if (daoHangBean.getCode() == 1) {
                            mDaoHangList.clear();
                            mDaoHangList.addAll(daoHangBean.getData());
                            homeDaoHangAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Current list page, starting at 1.
     */
    int p = 1;

    /**
     * The parameter p shadows the field and is only sent to the server; rollbacks change the field
     * through HomeFragment.this.p. Example: load-more moves p from 1 to 2, the request fails, p
     * returns to 1, and the next load-more asks for page 2 again.
     */
    private void getPublishes(String city_name, int p, final boolean isRefresh) {
        HttpUtils.build(getContext())
                .load("/api/home/getPublishes")
                .param("city_name", city_name)
                .param("p", p + "")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("悬赏榜：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                        // Only load-more rolls back; a refresh already set p to 1.
                        if (!isRefresh) {
                            HomeFragment.this.p--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("悬赏榜：" + response);
                        xqgCbean = new Gson().fromJson(response, XQGCbean.class);
                        // Stops the refresh and load-more indicators for both success and error
                        // codes.
                        stopRefreshAndLoadMore();
                        if (xqgCbean.getCode() == 1) {
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(xqgCbean.getData());
                            homeAdatper.notifyDataSetChanged();
                            // Fewer than 10 items is taken as the last page: a reply with 7 items
                            // turns load-more off, one with 10 keeps it on.
                            if (xqgCbean.getData().size() >= 10) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            // On an error code a refresh empties the list, while a load-more keeps
                            // the rows and undoes its page increment.
                            if (isRefresh) {
                                mList.clear();
                                homeAdatper.notifyDataSetChanged();
                            } else {
                                HomeFragment.this.p--;
                            }
                        }
                    }
                });
    }


    private void getAds() {
        HttpUtils.build(getContext())
                .load("/getAds")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("广告banner：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("广告banner：" + response);
                        aDbean = new Gson().fromJson(response, ADbean.class);
                        // Only code 1 redraws the banner; otherwise the previous banner stays.
                        if (aDbean.getCode() == 1) {
                            renderBanner(aDbean.getData());
                        }
                    }
                });

    }


    /**
     * Draws the banner from the ad list: nothing, a single static image, or a looping pager with
     * one dot per ad. May run again on each refresh.
     */
    private void renderBanner(final List<ADbean.DataBean> mBannerList) {
        // With no ads the whole banner container is hidden and no auto-advance is scheduled.
        if (mBannerList == null || mBannerList.size() == 0) {
            relativeTitle.setVisibility(View.GONE);
            return;
        }
        relativeTitle.setVisibility(View.VISIBLE);
        // Dot 0 is marked selected, matching the start page set below.
        lastPosition = 0;
        mViewPager.setClipChildren(false);
        relativeTitle.setClipChildren(false);
        BannerADAdapter adapter = new BannerADAdapter(getContext(), mBannerList);
        mViewPager.setAdapter(adapter);
        // 无限轮播的关键代码，通过设置viewPager.setCurrentItem(mBannerList.size() * 100)
        // 将viewPager显示的广告图一开始就设置为list的长度的100倍，
        // 这样做的话，实现了左右无限滑动
        mViewPager.setCurrentItem(mBannerList.size() * 100);
        // Clearing first keeps dots from piling up when a refresh renders the banner again.
        pointgroup.removeAllViews(); // 移除小圆点
        // A single ad is shown as a plain image instead of the pager, and no dots are drawn.
        if (mBannerList.size() == 1) {
            mViewPager.setVisibility(View.GONE);
            pointgroup.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
            // Image loading errors are only printed, leaving the placeholder in place.
            try {
                Picasso.with(getContext())
                        .load(mBannerList.get(0).getLogo())
                        .placeholder(R.mipmap.icon_pic_normal)
                        .fit().into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opens WebViewActivity with the ad's url as the "url" extra.
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", mBannerList.get(0).getUrl()));
                }
            });
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            pointgroup.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
            // One dot per ad; since lastPosition is 0, dot 0 gets the selected image. Both states
            // use the same size and left margin.
            for (int i = 0; i < mBannerList.size(); i++) {
                LinearLayout.LayoutParams params;
                ImageView point = new ImageView(getContext());
                int size = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                if (lastPosition == i) {
                    point.setImageResource(R.mipmap.banner_icon_picker_pre);
                    params = new LinearLayout.LayoutParams(size, size);
                } else {
                    point.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                    params = new LinearLayout.LayoutParams(size, size);
                }
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                point.setLayoutParams(params);
                pointgroup.addView(point);// 往LinearLayout里添加点
            }
        }
        // Created once per fragment and reused, so later renders do not replace it.
        if (mRunnable == null) mRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips advancing while the user is dragging, but still reschedules.
                if (!isOnScroll) {
                    int item = mViewPager.getCurrentItem() + 1;
                    mViewPager.setCurrentItem(item);
                }
                // Re-posts itself, producing a tick every 2000 ms until removed in onDestroyView.
                mHandler.postDelayed(this, 2000);
            }
        };
        // isFirst keeps a refresh that calls renderBanner again from starting a second tick chain.
        if (isFirst) {
            mHandler.postDelayed(mRunnable, 2000);
            isFirst = false;
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Compares the raw page with the stored dot index, so it returns early only when
                // they are numerically equal.
                if (position == lastPosition) {
                    return;
                }
                // Maps the page to a dot. Example with 3 ads: the pager starts on page 300, and
                // advancing to 301 gives dot 301 % 3 = 1, which is highlighted while dot 0 is
                // reset.
                ImageView currentPoint = (ImageView) pointgroup.getChildAt(position % mBannerList.size());
                ImageView lastPoint = (ImageView) pointgroup.getChildAt(lastPosition);
                if (currentPoint != null && lastPoint != null) {
                    currentPoint.setImageResource(R.mipmap.banner_icon_picker_pre);
                    lastPoint.setImageResource(R.mipmap.hm_banner_icon_picker_nor);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.point_size_new),
                        getResources().getDimensionPixelSize(R.dimen.point_size_new));
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.point_size_new),
                        getResources().getDimensionPixelSize(R.dimen.point_size_new));
                params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_size_new);
                if (currentPoint != null && lastPoint != null) {
                    currentPoint.setLayoutParams(params);
                    lastPoint.setLayoutParams(params2);
                }
                // Stores the dot index, not the raw page, so getChildAt(lastPosition) stays within
                // the dot row.
                lastPosition = position % mBannerList.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Returning to idle lets the auto-advance tick move the pager again.
                    case ViewPager.SCROLL_STATE_IDLE:
                        isOnScroll = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isOnScroll = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    Runnable mRunnable;
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the pager is being dragged; read by the auto-advance Runnable.
     */
    private boolean isOnScroll = false;
    /**
     * True when no auto-advance chain is posted; reset in onDestroyView.
     */
    private boolean isFirst = true;
    /**
     * Index of the currently highlighted dot, always within 0 to ad count minus 1.
     */
    private int lastPosition;//小圆点的位置


    /**
     * Month-day and hour:minute of the current time, used as the list's initial refresh time
     * label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA);
        return format.format(new Date());
    }


    /**
     * Reloads the banner and the first page; categories are not requested here.
     */
    @Override
    public void onRefresh() {
        getAds();
        p = 1;
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), p, true);
    }


    @Override
    public void onLoadMore() {
        // Advances the page before the request; getPublishes rolls it back if the page fails or
        // returns an error code.
        p++;
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), p, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner ticks, and clearing isFirst lets the next view's first render start
        // them again.
        mHandler.removeCallbacks(mRunnable);
        isFirst = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Waits 1000 ms before closing both indicators and setting the refresh time label; does
     * nothing if the list view is not bound.
     */
    private void stopRefreshAndLoadMore() {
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
     * 判断登录，并且跳转登录页面
     */
    public boolean checkLogin() {
        // Login state is read a second time for the return value, after the login screen may have
        // been started.
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }


    /**
     * 选择城市后回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening CityActivity.
        if (requestCode == 1) {
            // No data comes back when the city screen is closed without a choice; the current city
            // and list are kept.
            if (data == null) {
                return;
            }
            String city_name = data.getStringExtra("name");
            // The label takes the returned name, while the reloads below read the city stored in
            // shared preferences.
            tvLocation.setText(city_name);

            // Reset to 1 so the refresh replaces the list from the first page.
            p = 1;
            getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), p, true);//悬赏数据
            getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));//获取分类

            // Lets other EventBus subscribers react to the city change.
            ChangeCityEvent e = new ChangeCityEvent();
            EventBus.getDefault().post(e);
        }
    }


    @Subscribe
    public void refreshDate(PayEvent event) {
        System.out.println("支付成功");
        p = 1;
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""), p, true);
    }

}

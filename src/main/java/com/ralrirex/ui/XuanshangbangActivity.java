/*
 * Shows the bounty list (悬赏榜) for the city stored under SPConstans.MY_CITY, as a pull-to-refresh
 * list with a header that holds a grid and three sort tabs. initData wires the header, attaches
 * both adapters and sends two requests: /PublisClass fills the grid and /api/home/morePublishes
 * fills the list. The fields status, jiage and p are shared by all the handlers. Sort taps and
 * onRefresh reset p to 1 and replace the list, while onLoadMore advances p and appends. Both list
 * callbacks end the spinners through stopRefreshAndLoadMore, and a reply whose sort no longer
 * matches status is dropped.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.HomeAdatper;
import com.ralrirex.adapter.XSBDaoHangAdatper;
import com.ralrirex.bean.DaoHangBean;
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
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

//悬赏榜
public class XuanshangbangActivity extends BaseActivity implements XListView.IXListViewListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_fabu_need)
    TextView imgFabuNeed;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.relative)
    LinearLayout relative;
    /**
     * Header inflated from xuanshuangbang_head, holding the grid and the three sort tabs; it is
     * added as a list header, so it scrolls with the items.
     */
    private View mView;
    private GridViewForScrollView gridview;
    private HomeAdatper homeAdatper;
    /**
     * Backing list of HomeAdatper, changed in place by getPublishes: it is cleared and refilled on
     * a refresh, or extended on load-more, and then the adapter is notified.
     */
    private List<XQGCbean.DataBean> mList = new ArrayList<>();
    /**
     * Backing list of the header grid; getPublishesClass appends to it on a code 1 response.
     */
    private List<DaoHangBean.DataBean> mDaoHangList = new ArrayList<>();
    XSBDaoHangAdatper xsbDaoHangAdatper;
    DaoHangBean daoHangBean;
    private TextView tvZonghe, tvRenqi;
    private LinearLayout linearJiage;
    private TextView tvJiage;
    private ImageView imgJiage;
    /**
     * Price tab toggle. "0" means the next price tap sorts descending (status "4"), and "1" means
     * it sorts ascending (status "3"). The other two tabs set it back to "0".
     */
    private String jiage = "0";
    /**
     * Sort code sent as the "status" parameter; each response's type is compared with it, so a
     * late reply for an older sort is ignored.
     */
    private String status = "1";
    XQGCbean xqgCbean;
    /**
     * Page number sent as "p". It starts at 1, onRefresh and the sort taps reset it to 1, and
     * onLoadMore increments it; a failed load-more takes it back.
     */
    int p = 1;

    @Override
    protected void initData() {
        mView = getLayoutInflater().inflate(R.layout.xuanshuangbang_head, null);
        gridview = mView.findViewById(R.id.gridview);
        tvZonghe = mView.findViewById(R.id.tv_zonghe);
        tvRenqi = mView.findViewById(R.id.tv_renqi);
        linearJiage = mView.findViewById(R.id.linear_jiage);
        tvJiage = mView.findViewById(R.id.tv_jiage);
        imgJiage = mView.findViewById(R.id.img_jiage);
        // Each of the three tabs recolours all three labels so only the chosen one is highlighted,
        // then sets its status and reloads page 1.
        tvZonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#fffa673b"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "1";//1（综合），2（人气），3（价格升序），4（价格降序）
                jiage = "0";
                p = 1;
                // Passing true makes the response replace the list. The page sent is the first
                // page.
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, true);
            }
        });
        tvRenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#fffa673b"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "2";
                p = 1;
                jiage = "0";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, true);
            }
        });
        // Cycles the price direction. Starting from jiage "0", the first tap sends "4" and sets
        // jiage "1". The second tap sends "3" and sets jiage back to "0". A third tap is
        // descending again.
        linearJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#fffa673b"));
                if (jiage.equals("0")) {
                    imgJiage.setImageResource(R.mipmap.jiage_j);
                    jiage = "1";
                    status = "4";
                } else {
                    if (jiage.equals("1")) {
                        imgJiage.setImageResource(R.mipmap.jiage_s);
                        jiage = "0";
                        status = "3";
                    } else {
                        imgJiage.setImageResource(R.mipmap.jiage_j);
                        jiage = "0";
                        status = "4";
                    }
                }
                p = 1;
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, true);
            }
        });

        // The adapters hold the shared lists, so the later addAll or clear followed by
        // notifyDataSetChanged is enough to update the views.
        xsbDaoHangAdatper = new XSBDaoHangAdatper(getMyActivity(), mDaoHangList);
        gridview.setAdapter(xsbDaoHangAdatper);
        xListView.addHeaderView(mView);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // Shows the opening time as the first last-refresh label; stopRefreshAndLoadMore replaces
        // it later.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        homeAdatper = new HomeAdatper(getMyActivity(), mList);
        xListView.setAdapter(homeAdatper);
        // The grid and the list are requested independently, and their replies may arrive in
        // either order.
        getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, true);
    }

    /**
     * Loads the grid items for city with type "1". On code 1 the items are appended to
     * mDaoHangList, not replaced. An error also stops the list spinners.
     */
    private void getPublishesClass(String city) {
        HttpUtils.build(getMyActivity()).load("/PublisClass")
                .param("city_name", city)
                .param("type", "1")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("首页导航：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.i("首页导航：" + s);
                        daoHangBean = new Gson().fromJson(s, DaoHangBean.class);
                        if (daoHangBean.getCode() == 1) {
                            mDaoHangList.addAll(daoHangBean.getData());
                            xsbDaoHangAdatper.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * 筛选查询悬赏
     *
     * @param city_name
     * @param type
     */
    private void getPublishes(String city_name, String type, int p, boolean isRefresh) {
        // Inside this method, p is the page this request asked for. XuanshangbangActivity.this.p
        // is the field, which later taps may have changed by the time a callback runs.
        HttpUtils.build(getMyActivity()).load("/api/home/morePublishes")
                .param("city_name", city_name)
                .param("status", type)
                .param("p", p + "")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Rolls back a failed load-more so that the next one asks for the same
                        // page again. For example, the field is 2, load-more sends 3 and it fails,
                        // so p goes back to 2. The equality check leaves p alone if a refresh or
                        // sort tap has reset it in the meantime.
                        if (!isRefresh && XuanshangbangActivity.this.p == p) {
                            XuanshangbangActivity.this.p = p - 1;
                        }
                        Logger.i("更多悬赏榜--error--：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.i("更多悬赏榜：" + s);
                        xqgCbean = new Gson().fromJson(s, XQGCbean.class);
                        // Stops the indicators for any parsed response, whatever its code. Only a
                        // response for the currently selected sort touches the list.
                        stopRefreshAndLoadMore();
                        // Drops a reply whose sort code differs from the current status. For
                        // example, after a tab switch from "1" to "2", a late "1" reply would
                        // otherwise overwrite or mix with the "2" rows.
                        if (!type.equals(status)) return;
                        if (xqgCbean.getCode() == 1) {
                            // isRefresh is true for first load, sort change and refresh, which
                            // replace the list. It is false for load-more, which appends.
                            if (isRefresh)
                                mList.clear();


                            mList.addAll(xqgCbean.getData());
                            homeAdatper.notifyDataSetChanged();

                            // A reply with 10 or more items keeps load-more on. A reply of, say, 7
                            // items switches it off until a later reply of 10 or more switches it
                            // back on.
                            if (xqgCbean.getData().size() >= 10) {
                                //加载更多可用
                                xListView.setPullLoadEnable(true);
                            } else {
                                //加载更多不可用
                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            // A non-1 code empties the list on a refresh. On load-more it rolls p
                            // back under the same check as onError.
                            if (isRefresh) {
                                mList.clear();
                                homeAdatper.notifyDataSetChanged();
                            } else if (XuanshangbangActivity.this.p == p) {
                                XuanshangbangActivity.this.p = p - 1;
                            }
                        }
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xuanshangbang;
    }

    @Override
    protected void addHeadColor() {

    }


    /**
     * Clicks on img_back, tv_search and img_fabu_need arrive here through the bindings, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_search, R.id.img_fabu_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getMyActivity(), SearchActivity.class));
                break;
            case R.id.img_fabu_need:
                startActivity(new Intent(getMyActivity(), ReleaseDemandActivity.class));
                break;
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarting from page 1 with isRefresh true makes the reply replace the whole list.
        p = 1;
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, true);
    }

    /**
     * Formats the current time as month-day hour:minute for the list's refresh label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The field is advanced before the request is sent; getPublishes rolls it back if the page
        // fails or returns a non-1 code.
        p++;
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), status, p, false);
    }

    // 停止刷新
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Stopping is posted 1000 ms later, so the indicators stay on for at least that long
            // after each callback. The null check covers xListView being cleared by unbind.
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
}

/*
 * Fills a pull-to-refresh list with the user's 已取消 bookings from "/canceledBook". The list view
 * and adapter are prepared in init, which then makes the initial request. Pulling down calls
 * onRefresh, which sends the same request again with the stored uid. When the Gson-decoded
 * response has code 1, its data replaces mList in place and the adapter is told to redraw. Either
 * callback asks the list to stop refreshing.
 */
package com.ralrirex.ui.fragment.wddd;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDDDYQXAdatper;
import com.ralrirex.bean.YYYQXBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseFragment;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.xlistview.XListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 已取消
 */

public class WDDDYQXFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.xListView)
    XListView xListView;
    YYYQXBean yyyqxBean;
    /**
     * The one list instance passed to wdddyqxAdatper. Responses clear it and add to it, and never
     * swap it out.
     */
    private List<YYYQXBean.DataBean> mList = new ArrayList<>();
    private WDDDYQXAdatper wdddyqxAdatper;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wddd_yqx;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        //不让他加载更多
        xListView.setPullLoadEnable(false);
        // The label shows the time at setup until a response resets it.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);

        wdddyqxAdatper = new WDDDYQXAdatper(getActivity(), mList);
        xListView.setAdapter(wdddyqxAdatper);

        // Must follow setAdapter, since the response callback calls notifyDataSetChanged on the
        // adapter.
        canceledBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * 网络请求，获取我的预约
     */
    private void canceledBook(String uid) {
        HttpUtils.build(getContext()).load("/canceledBook")
                .param("uid", uid)

                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("预约已取消：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.i("预约已取消--：" + response);
                        // Called first in the handler, so the spinner stops whether or not the
                        // code check passes.
                        stopRefreshAndLoadMore();
                        yyyqxBean = new Gson().fromJson(response, YYYQXBean.class);
                        // Only code 1 replaces the rows. Otherwise the previous list stays
                        // visible.
                        if (yyyqxBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(yyyqxBean.getData());
                            wdddyqxAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取刷新时间
     */
    private String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }


    @Override
    public void onRefresh() {
        canceledBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Pull-to-load is turned off in init, and nothing is done here.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 停止刷新和加载
     */
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Waits 200 ms, twice the delay used by the sibling fragments, before stopping both
            // indicators and setting the label to a fixed text.
            xListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    xListView.setRefreshTime("刚刚");
                }
            }, 200);
        }
    }
}

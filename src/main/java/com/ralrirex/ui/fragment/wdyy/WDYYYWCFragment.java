/*
 * Presents the stored user's entries from "/hireCompletedBook" in a pull-to-refresh XListView.
 * init attaches an adapter to mList and issues the first request, and onRefresh repeats it. Both
 * outcomes close the indicator through stopRefreshAndLoadMore. A reply with code 1 replaces the
 * rows in place and triggers notifyDataSetChanged.
 */
package com.ralrirex.ui.fragment.wdyy;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDYYYWCAdatper;
import com.ralrirex.bean.WDYYYWCBean;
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

/* 已完成 */
public class WDYYYWCFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * The adapter built in init reads this same list, so it is refilled in place and must not be
     * reassigned.
     */
    private List<WDYYYWCBean.DataBean> mList = new ArrayList<>();
    private WDYYYWCAdatper wdyyywcAdatper;
    WDYYYWCBean wdyyywcBean;
    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        // From here on the adapter draws mList, so any later change to it needs
        // notifyDataSetChanged to appear.
        wdyyywcAdatper = new WDYYYWCAdatper(getActivity(), mList);
        xListView.setAdapter(wdyyywcAdatper);
        // The uid is fetched from shared preferences on every call, including each refresh.
        hireCompletedBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdyy_yiwancheng;
    }
    private void hireCompletedBook(String uid) {
        HttpUtils.build(getContext()).load("/hireCompletedBook").param("uid", uid).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("预约已完成：" + e);
                e.printStackTrace();
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("预约已完成--：" + response);
                // Ends the indicator ahead of parsing, so it closes even when the code is not 1
                // and the previous rows remain.
                stopRefreshAndLoadMore();
                wdyyywcBean = new Gson().fromJson(response, WDYYYWCBean.class);
                if (wdyyywcBean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(wdyyywcBean.getData());
                    wdyyywcAdatper.notifyDataSetChanged();
                }
            }
        });
    }
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Runs 100 ms later on the view's queue; the null check avoids posting while xListView
            // is null.
            xListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    xListView.setRefreshTime("刚刚");
                }
            }, 100);
        }
    }
    /**
     * Formats now as two-digit month-day hour:minute for the first refresh label.
     */
    private String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onRefresh() {
        hireCompletedBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Empty because load-more is switched off in init.
     */
    @Override
    public void onLoadMore() {

    }
}

/*
 * Lists the stored user's entries from "/hireCanceledBook" in a pull-to-refresh XListView. init
 * binds an adapter to mList and makes the first request, and onRefresh makes it again. Both
 * callbacks hand off to stopRefreshAndLoadMore to end the indicator. The rows are only replaced,
 * in place, when the parsed reply has code 1.
 */
package com.ralrirex.ui.fragment.wdyy;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDYYYQXAdatper;
import com.ralrirex.bean.WDYYYQXBean;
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

/* 已取消 */
public class WDYYYQXFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Passed by reference to the adapter in init, so it is refilled in place; reassigning it would
     * detach the adapter from new data.
     */
    private List<WDYYYQXBean.DataBean> mList = new ArrayList<>();
    private WDYYYQXAdatper wdyyyqxAdatper;

    WDYYYQXBean wdyyyqxBean;
    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Load-more is disabled, which is why onLoadMore does nothing and every request reloads
        // the whole list.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdyyyqxAdatper = new WDYYYQXAdatper(getActivity(), mList);
        xListView.setAdapter(wdyyyqxAdatper);
        // The uid is looked up in shared preferences on every load, never stored in a field.
        hireCanceledBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdyy_yiquxiao;
    }

    /**
     * Unused while load-more stays disabled in init.
     */
    @Override
    public void onLoadMore() {

    }
    private void hireCanceledBook(String uid) {
        HttpUtils.build(getContext()).load("/hireCanceledBook").param("uid", uid).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("预约已取消：" + e);
                e.printStackTrace();
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("预约已取消--：" + response);
                // Called before the code check, so the indicator closes whatever the reply says
                // and non-1 codes keep the old rows.
                stopRefreshAndLoadMore();
                wdyyyqxBean = new Gson().fromJson(response, WDYYYQXBean.class);
                if (wdyyyqxBean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(wdyyyqxBean.getData());
                    wdyyyqxAdatper.notifyDataSetChanged();
                }
            }
        });
    }
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Delays the reset by 100 ms on the view's queue and does nothing while xListView is
            // null.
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
    private String getTime() {
        // Current time as two-digit month-day hour:minute, shown once as the first refresh label.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
    @Override
    public void onRefresh() {
        hireCanceledBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

}

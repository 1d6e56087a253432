/*
 * Displays the user's 已完成 bookings from "/completedBook" in a pull-to-refresh list. init enables
 * refresh only, binds an adapter over mList and starts the first fetch. onRefresh re-fetches with
 * the uid saved in shared preferences. Each response is decoded with Gson, and a code of 1 swaps
 * its data into mList and refreshes the adapter. Success and error paths both stop the refresh
 * indicator after 100 ms.
 */
package com.ralrirex.ui.fragment.wddd;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDDDYWCAdatper;
import com.ralrirex.bean.YYYWCBean;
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
 * 已完成
 */

public class WDDDYWCFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.xListView)
    XListView xListView;
    YYYWCBean yyywcBean;
    /**
     * Backing rows for wdddywcAdatper. They are updated in place by clear and addAll, so the
     * adapter keeps the same list object.
     */
    private List<YYYWCBean.DataBean> mList = new ArrayList<>();
    private WDDDYWCAdatper wdddywcAdatper;

    @Override
    public int getContentLayout() {
        // Shares the same layout resource with WDDDDWCFragment.
        return R.layout.fragment_wdyy_daipingjia;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        //不让他加载更多
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);

        wdddywcAdatper = new WDDDYWCAdatper(getActivity(), mList);
        xListView.setAdapter(wdddywcAdatper);

        // The adapter is attached before this call because the callback notifies it.
        completedBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * 网络请求，获取我的预约
     */
    private void completedBook(String uid) {
        HttpUtils.build(getContext()).load("/completedBook")
                .param("uid", uid)

                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("预约已完成：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.i("预约已完成--：" + response);
                        // Runs before decoding, so the refresh stops regardless of the response
                        // code.
                        stopRefreshAndLoadMore();
                        yyywcBean = new Gson().fromJson(response, YYYWCBean.class);
                        // With any code other than 1, mList and the screen keep their previous
                        // contents.
                        if (yyywcBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(yyywcBean.getData());
                            wdddywcAdatper.notifyDataSetChanged();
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
        completedBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Empty because init disables pull-to-load.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 停止刷新和加载
     */
    private void stopRefreshAndLoadMore() {
        // Skips scheduling when xListView is null. Otherwise, after 100 ms it stops both
        // indicators and sets a fixed label.
        if (xListView != null) {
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
}

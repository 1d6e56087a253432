/*
 * Shows the current user's cancelled items, loaded from the /canceledPublish endpoint. init
 * configures the pull-to-refresh list, attaches an adapter over mList and performs the first load
 * with the uid read from shared preferences. onRefresh calls the same loader again. On a reply
 * with code 1 the list is emptied and refilled, then the adapter is notified. Whatever the
 * outcome, stopRefreshAndLoadMore resets the list's refresh indicator.
 */
package com.ralrirex.ui.fragment.wdxx;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.XQyiquxiaoAdatper;
import com.ralrirex.bean.NeedYqxBean;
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
 * 已取消需求
 */

public class XQYiquxiaoFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    private XQyiquxiaoAdatper xQyiquxiaoAdatper;
    /**
     * Shared with the adapter by reference; it is cleared and refilled rather than reassigned so
     * the adapter stays in step.
     */
    private List<NeedYqxBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_xq_yiquxiao;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Load-more is turned off, so only pull-down refresh triggers a reload and onLoadMore has
        // no work.
        xListView.setPullLoadEnable(false);
        // Sets the initial refresh label to the current time in month-day hour:minute form, using
        // 24-hour clock.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        xQyiquxiaoAdatper = new XQyiquxiaoAdatper(getActivity(), mList);
        xListView.setAdapter(xQyiquxiaoAdatper);

        // Runs after the adapter is attached so the response can notify it immediately.
        canceledPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void canceledPublish(String uid) {
        HttpUtils.build(getContext())
                .load("/canceledPublish")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求已取消：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求已取消-：" + response);
                        needYqxBean = new Gson().fromJson(response, NeedYqxBean.class);
                        // The indicator is reset before the code is checked, so a reply whose code
                        // is not 1 ends the spinner and keeps the rows already shown.
                        stopRefreshAndLoadMore();
                        if (needYqxBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(needYqxBean.getData());
                            xQyiquxiaoAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Latest parsed reply, overwritten each time a response arrives.
     */
    NeedYqxBean needYqxBean;

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        canceledPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {
    }

    private void stopRefreshAndLoadMore() {
        // Invoked from both callbacks. It does nothing if the view field is null; otherwise, after
        // 100 ms on the list's queue, it stops both states and sets the label shown as the refresh
        // time.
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

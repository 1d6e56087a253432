/*
 * Shows the current user's completed items, requested from the /hireAllCompletePublish endpoint.
 * init prepares the pull-to-refresh list, binds an adapter to mList and triggers the first load
 * using the uid stored in shared preferences. onRefresh reruns that load. A reply with code 1
 * replaces the rows in place and notifies the adapter. Both error and success paths finish by
 * calling stopRefreshAndLoadMore to end the refresh state.
 */
package com.ralrirex.ui.fragment.wdxx;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.XQyiquerenAdatper;
import com.ralrirex.bean.NeedYqrBean;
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
 * 需求-已完成
 */

public class XQYiwanchengFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    private XQyiquerenAdatper xQyiquerenAdatper;
    /**
     * The adapter keeps this exact list, so new data is copied into it with clear and addAll
     * instead of swapping the reference.
     */
    private List<NeedYqrBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_xq_yiqueren;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; pull-up loading is off, consistent with the empty
        // onLoadMore.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        xQyiquerenAdatper = new XQyiquerenAdatper(getActivity(), mList);
        xListView.setAdapter(xQyiquerenAdatper);

        // The first request follows adapter setup, so the adapter exists when the reply arrives.
        confirmedPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void confirmedPublish(String uid) {
        HttpUtils.build(getContext())
                .load("/hireAllCompletePublish")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求已完成：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求已完成-：" + response);
                        needYqrBean = new Gson().fromJson(response, NeedYqrBean.class);
                        // The spinner stops before the code check, so any reply, including a non-1
                        // code, ends it while the previous rows stay visible.
                        stopRefreshAndLoadMore();
                        if (needYqrBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(needYqrBean.getData());
                            xQyiquerenAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Most recent parsed reply, reassigned on every response.
     */
    NeedYqrBean needYqrBean;

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        // A manual pull simply repeats the full fetch; the list is replaced rather than appended
        // to.
        confirmedPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {
    }

    private void stopRefreshAndLoadMore() {
        // Skips the reset if the bound view is null; otherwise, after a 100 ms post, it stops
        // refresh and load-more and sets the label shown as the last refresh time.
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

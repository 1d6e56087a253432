/*
 * Shows the current user's list of items awaiting confirmation, fetched from the
 * /hireAllToCompletePublish endpoint. init sets up pull-to-refresh, binds an adapter to mList and
 * issues the first request with the uid from shared preferences. onRefresh sends the same request
 * again. When the reply's code is 1, the rows are swapped in place and the adapter notified.
 * stopRefreshAndLoadMore closes the refresh state after every reply or failure.
 */
package com.ralrirex.ui.fragment.wdxx;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.XQdaiquerenNewAdatper;
import com.ralrirex.bean.NeedDqrBean;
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
 * 需求-待确认
 */

public class XQDaiwanchengFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    private XQdaiquerenNewAdatper xQdaiquerenAdatper;
    /**
     * This list instance is passed to the adapter once, so updates must mutate it rather than
     * assign a new list.
     */
    private List<NeedDqrBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_xq_daiqueren;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Pull-up loading stays disabled; only refresh reloads data, and onLoadMore is left empty.
        xListView.setPullLoadEnable(false);
        // Seeds the refresh label with the current month, day, hour and minute from getTime.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        xQdaiquerenAdatper = new XQdaiquerenNewAdatper(getActivity(), mList);
        xListView.setAdapter(xQdaiquerenAdatper);

        // The initial load uses the same method as a manual refresh, so both paths fill the list
        // identically.
        toConfirmPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void toConfirmPublish(String uid) {
        HttpUtils.build(getContext())
                .load("/hireAllToCompletePublish")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求待确认：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求待确认-：" + response);
                        needDqrBean = new Gson().fromJson(response, NeedDqrBean.class);
                        // Stopping the indicator first means a non-1 code still clears the spinner
                        // while the old rows remain.
                        stopRefreshAndLoadMore();
                        if (needDqrBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(needDqrBean.getData());
                            xQdaiquerenAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Keeps the latest parsed reply, replaced on each response.
     */
    NeedDqrBean needDqrBean;

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        toConfirmPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {
    }

    //数据加载完毕，刷新状态
    private void stopRefreshAndLoadMore() {
        // Guards against a missing bound view before posting; after 100 ms it ends both refresh
        // and load-more states and sets the label shown as the last refresh time.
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

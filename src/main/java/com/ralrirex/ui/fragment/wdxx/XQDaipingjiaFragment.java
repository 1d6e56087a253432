/*
 * Shows the current user's list of items awaiting evaluation, fetched from the /toCommentPublish
 * endpoint. init wires the pull-to-refresh list to an adapter over mList, then makes the first
 * request with the uid read from shared preferences. onRefresh repeats that same request. A
 * response with code 1 replaces the list contents in place and notifies the adapter. Every
 * outcome, error or response, ends the refresh indicator through stopRefreshAndLoadMore.
 */
package com.ralrirex.ui.fragment.wdxx;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.XQdaipingjiaAdatper;
import com.ralrirex.bean.NeedDpjBean;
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
 * 需求-待评价
 */

public class XQDaipingjiaFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    private XQdaipingjiaAdatper xQdaipingjiaAdatper;
    /**
     * The adapter is built around this list, so it is refilled in place with clear and addAll
     * rather than replaced by a new list.
     */
    private List<NeedDpjBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_xq_daipingjia;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Only pull-down refresh is active; load-more is switched off here, which matches the
        // empty onLoadMore.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        xQdaipingjiaAdatper = new XQdaipingjiaAdatper(getActivity(), mList);
        xListView.setAdapter(xQdaipingjiaAdatper);

        // The first fetch runs after the adapter is set, so a fast response already has an adapter
        // to notify.
        toCommentPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void toCommentPublish(String uid) {
        HttpUtils.build(getContext())
                .load("/toCommentPublish")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求待评价：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求待评价-：" + response);
                        needDpjBean = new Gson().fromJson(response, NeedDpjBean.class);
                        // The indicator is stopped before the code check, so a reply with a code
                        // other than 1 still ends the spinner but leaves the previous rows on
                        // screen.
                        stopRefreshAndLoadMore();
                        if (needDpjBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(needDpjBean.getData());
                            xQdaipingjiaAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Holds the last parsed reply; it is overwritten on each response.
     */
    NeedDpjBean needDpjBean;

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        toCommentPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Called on both error and response. The null check skips the reset when the bound view is
     * absent. The 100 ms delay posts the reset to the list's message queue, and the label then
     * becomes the shown refresh time.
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
            }, 100);
        }
    }
}

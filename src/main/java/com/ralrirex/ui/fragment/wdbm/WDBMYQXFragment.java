/*
 * Lists the user's entries from /myHireCanceledPublish in a pull-to-refresh XListView with
 * load-more disabled. init wires the adapter to mList and makes the first request. onRefresh
 * reissues it with the uid read again from shared preferences. Error and success both schedule
 * stopRefreshAndLoadMore. Only a code-1 reply replaces the list contents and notifies the adapter.
 */
package com.ralrirex.ui.fragment.wdbm;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDBMYQXAdatper;
import com.ralrirex.bean.WDBMYQXBean;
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
 * 报名-已取消
 */

public class WDBMYQXFragment extends BaseFragment implements XListView.IXListViewListener {

    private WDBMYQXAdatper wdbmdqrAdatper;
    WDBMYQXBean wdbmyqxBean;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Passed by reference to the adapter, so updates must mutate this list in place.
     */
    private List<WDBMYQXBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdbm_dqr;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdbmdqrAdatper = new WDBMYQXAdatper(getActivity(), mList);
        xListView.setAdapter(wdbmdqrAdatper);
        // Fetches at once in init. The adapter is already set, so the callback can notify it.
        myHireCanceledPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }
    private void myHireCanceledPublish(String uid) {
        HttpUtils.build(getContext())
                .load("/myHireCanceledPublish")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名已取消：" + e);
                        // Closing the header before logging means a pull always ends, even on a
                        // network error.
                        stopRefreshAndLoadMore();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名已取消--：" + response);
                        // Scheduled ahead of parsing, so a malformed body that makes Gson throw
                        // still ends the refresh.
                        stopRefreshAndLoadMore();
                        wdbmyqxBean = new Gson().fromJson(response, WDBMYQXBean.class);
                        // With a non-1 code the list keeps what the previous successful load put
                        // there.
                        if (wdbmyqxBean.getCode()==1){
                            mList.clear();
                     mList.addAll(wdbmyqxBean.getData());
                wdbmdqrAdatper.notifyDataSetChanged();
                        }


                    }
                });
    }

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply repeats the initial request, reading the uid again each time.
        myHireCanceledPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Runs the stop calls 100 ms later through the view's message queue, and sets the label to
     * "刚刚". Nothing is posted if the view is null.
     */
    private void stopRefreshAndLoadMore() {
        if(xListView != null) {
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

    @Override
    public void onLoadMore() {

    }
}

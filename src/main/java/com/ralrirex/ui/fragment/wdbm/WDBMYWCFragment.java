/*
 * Lists the user's entries from /myComplete in an XListView with pull-to-refresh enabled and
 * load-more disabled. init attaches the adapter to mList and requests the first page of data.
 * onRefresh sends the same request again. Both callbacks schedule stopRefreshAndLoadMore. A code-1
 * response clears and refills the shared list before notifying the adapter.
 */
package com.ralrirex.ui.fragment.wdbm;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDBMYWCAdatper;
import com.ralrirex.bean.WDJBYWCBean;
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
 * 我的报名-已完成
 */

public class WDBMYWCFragment extends BaseFragment implements XListView.IXListViewListener{

    private WDBMYWCAdatper wdbmywcAdatper;
    WDJBYWCBean wdbmywCbean;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * The adapter reads this exact list, so contents are swapped with clear and addAll.
     */
    private List<WDJBYWCBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdbm_ywc;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdbmywcAdatper = new WDBMYWCAdatper(getActivity(), mList);
        xListView.setAdapter(wdbmywcAdatper);
        // The uid comes from shared preferences at call time. onRefresh reads it again on each
        // pull.
        myComplete(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void myComplete(String uid) {
        HttpUtils.build(getContext())
                .load("/myComplete")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs and stops the indicators. The rows already shown are kept.
                        Logger.i("报名已完成：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名已完成--：" + response);
                        // Queued before fromJson, so the header still closes if parsing throws.
                        stopRefreshAndLoadMore();
                        wdbmywCbean = new Gson().fromJson(response, WDJBYWCBean.class);
                        // Any other code is ignored, so an unsuccessful reply leaves the list
                        // unchanged.
                        if (wdbmywCbean.getCode()==1){
                            mList.clear();
                 mList.addAll(wdbmywCbean.getData());
                 wdbmywcAdatper.notifyDataSetChanged();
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
        // Same request as init. A successful reply replaces the rows rather than appending.
        myComplete(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Delays the stop by 100 ms, then closes both indicators and shows "刚刚". It is skipped when
     * the view is null.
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

/*
 * Lists the current user's entries from /allToCompleteSign in an XListView with pull-to-refresh on
 * and load-more off. init binds mList to the adapter and fires the first request. onRefresh
 * repeats the same request with the uid read again from shared preferences. Both callbacks
 * schedule stopRefreshAndLoadMore so the refresh header closes. A response with code 1 replaces
 * the shared list and notifies the adapter.
 */
package com.ralrirex.ui.fragment.wdbm;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDBMDWCAdatper;
import com.ralrirex.bean.WDBMDWCbean;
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

public class WDBMDWCFragment extends BaseFragment implements XListView.IXListViewListener{

    private WDBMDWCAdatper wdbmdwcAdatper;
    WDBMDWCbean wdbmdwCbean;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Handed to the adapter in init, so it is refilled in place rather than reassigned.
     */
    private List<WDBMDWCbean.DataBean> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdbm_dwc;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdbmdwcAdatper = new WDBMDWCAdatper(getActivity(), mList);
        xListView.setAdapter(wdbmdwcAdatper);
        // Loads on first display without waiting for a pull. The adapter set just above must exist
        // before this response arrives.
        myToComplete(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * 未完成的悬赏
     */
    private void myToComplete(String uid) {
        HttpUtils.build(getContext())
                .load("/allToCompleteSign")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名待完成：" + e);
                        e.printStackTrace();
                        // A failed request still closes the refresh header. The old rows stay
                        // because nothing clears the list.
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名待完成--：" + response);
                        // Posted before parsing, so the header closes even if fromJson throws on
                        // the body.
                        stopRefreshAndLoadMore();
                        wdbmdwCbean = new Gson().fromJson(response, WDBMDWCbean.class);
                        // Any code other than 1 leaves the previous rows as they were.
                        if (wdbmdwCbean.getCode()==1){
                            mList.clear();
                  mList.addAll(wdbmdwCbean.getData());
                 wdbmdwcAdatper.notifyDataSetChanged();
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
        // Each pull sends a new request, and a code-1 reply replaces the rows.
        myToComplete(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Uses a 100 ms delay, then stops both indicators and sets the label to "刚刚". The null check
     * covers an unbound view.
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

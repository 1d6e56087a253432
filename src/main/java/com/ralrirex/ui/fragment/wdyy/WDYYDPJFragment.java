/*
 * Loads the stored user's entries from "/hireToCommentBook" into a pull-to-refresh XListView. init
 * binds the adapter to mList and sends the first request, and onRefresh sends it again. Both
 * callbacks end the refresh indicator through stopRefreshAndLoadMore. Only a reply with code 1
 * replaces the rows, in place, before notifyDataSetChanged.
 */
package com.ralrirex.ui.fragment.wdyy;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDYYDPJAdatper;
import com.ralrirex.bean.WDYYDPJBean;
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

/* 未点评 */
public class WDYYDPJFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    /**
     * The adapter gets this same list in init, so it is cleared and refilled, never reassigned; a
     * new list would leave the adapter drawing the old one.
     */
    private List<WDYYDPJBean.DataBean> mList = new ArrayList<>();

    private WDYYDPJAdatper wdyydpjAdatper;

    WDYYDPJBean wdyydpjBean;

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Load-more is off, so onLoadMore stays empty and each fetch replaces the whole list.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdyydpjAdatper = new WDYYDPJAdatper(getActivity(), mList);
        xListView.setAdapter(wdyydpjAdatper);
        // The uid is read from shared preferences on every call, so a refresh picks up a newly
        // stored id.
        hireToCommentBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdyy_daipingjia;
    }

    private void hireToCommentBook(String uid) {
        HttpUtils.build(getContext()).load("/hireToCommentBook").param("uid", uid).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("预约待确认：" + e);
                e.printStackTrace();
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("预约待确认--：" + response);
                // The indicator is stopped before parsing, so it also ends when the code is not 1,
                // and in that case the old rows stay.
                stopRefreshAndLoadMore();
                wdyydpjBean = new Gson().fromJson(response, WDYYDPJBean.class);
                if (wdyydpjBean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(wdyydpjBean.getData());
                    wdyydpjAdatper.notifyDataSetChanged();
                }
            }
        });
    }
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Runs 100 ms later on the view's queue; the null check skips the reset while
            // xListView is null.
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
        // Formats the current time as two-digit month-day hour:minute for the first refresh label.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onRefresh() {
        hireToCommentBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {

    }
}

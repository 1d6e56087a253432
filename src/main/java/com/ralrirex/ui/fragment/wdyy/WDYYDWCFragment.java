/*
 * Shows the stored user's entries returned by "/hireAllToCompleteBook" in a pull-to-refresh
 * XListView. init links the adapter to mList and starts the first load, and onRefresh reloads with
 * the same request. Either callback finishes the indicator through stopRefreshAndLoadMore. The
 * rows change only when the reply carries code 1, and are then replaced in place and redrawn.
 */
package com.ralrirex.ui.fragment.wdyy;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDYYDWCAdatper;
import com.ralrirex.bean.WDYYDWCBean;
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

/* 待完成 */
public class WDYYDWCFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * The adapter holds this exact list, so updates must clear and refill it rather than assign a
     * new one.
     */
    private List<WDYYDWCBean.DataBean> mList = new ArrayList<>();
    private WDYYDWCAdatper wdyydwcAdatper;
    WDYYDWCBean wdyydwcBean;
    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; load-more stays off, so each fetch replaces everything.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdyydwcAdatper = new WDYYDWCAdatper(getActivity(), mList);
        xListView.setAdapter(wdyydwcAdatper);
        // Reads the uid from shared preferences each time, so no copy of it is kept here.
        hireToCompleteBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdyy_daiwancheng;
    }
    private void hireToCompleteBook(String uid) {
        // The endpoint path differs from the method name; the path, not the name, decides what is
        // fetched.
        HttpUtils.build(getContext()).load("/hireAllToCompleteBook").param("uid", uid).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("预约待完成：" + e);
                e.printStackTrace();
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("预约待完成--：" + response);
                // Stopped first so the indicator ends even if the code is not 1 and the list is
                // left unchanged.
                stopRefreshAndLoadMore();
                wdyydwcBean = new Gson().fromJson(response, WDYYDWCBean.class);
                if (wdyydwcBean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(wdyydwcBean.getData());
                    wdyydwcAdatper.notifyDataSetChanged();
                }
            }
        });
    }
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Posted to run 100 ms later on the view; skipped entirely while xListView is null.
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
        // Produces a month-day hour:minute stamp, two digits each, for the initial refresh label.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onRefresh() {
        hireToCompleteBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onLoadMore() {

    }
}

/*
 * Fills a pull-to-refresh XListView with the stored user's entries from "/hireToConfirmBook". init
 * attaches an adapter over mList and makes the first request, and each pull-down repeats it
 * through onRefresh. Success and error both reset the indicator via stopRefreshAndLoadMore. A
 * reply with code 1 swaps the rows in place and tells the adapter.
 */
package com.ralrirex.ui.fragment.wdyy;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDYYDQRAdatper;
import com.ralrirex.bean.WDYYDQRBean;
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

/* 待确认 */
public class WDYYDQRFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;

    /**
     * Owned jointly with the adapter created in init; keep the instance and change only its
     * contents, or the adapter stops seeing updates.
     */
    private List<WDYYDQRBean.DataBean> mList = new ArrayList<>();

    private WDYYDQRAdatper wdyydqrAdatper;

    WDYYDQRBean wdyydqrBean;

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(true);
        // Paging is switched off, so the empty onLoadMore below is not needed and every request
        // reloads the full list.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        wdyydqrAdatper = new WDYYDQRAdatper(getActivity(), mList);
        xListView.setAdapter(wdyydqrAdatper);
        // The uid comes from shared preferences at call time rather than being cached in the
        // fragment.
        hireToConfirmBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wdyy_daiqueren;
    }

    /**
     * Left empty because load-more is disabled in init.
     */
    @Override
    public void onLoadMore() {

    }

    private void hireToConfirmBook(String uid) {
        HttpUtils.build(getContext()).load("/hireToConfirmBook").param("uid", uid).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("预约待确认：" + e);
                e.printStackTrace();
                stopRefreshAndLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("预约待确认--：" + response);
                // Runs before the code check, so a failed or rejected reply still closes the
                // indicator without touching mList.
                stopRefreshAndLoadMore();
                wdyydqrBean = new Gson().fromJson(response, WDYYDQRBean.class);
                if (wdyydqrBean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(wdyydqrBean.getData());
                    wdyydqrAdatper.notifyDataSetChanged();
                }
            }
        });
    }

    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Deferred 100 ms through the view's message queue; nothing is posted while xListView
            // is null.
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
        // Two-digit month, day, hour and minute, used only for the label set in init.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onRefresh() {
        hireToConfirmBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }
}

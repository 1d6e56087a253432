/*
 * Shows search results of type "2" from /getlistcontent in an XListView. Both pull gestures are
 * switched off in init, so rows change only when the owner calls getDate with an address. That
 * call sends a GET request with the stored uid, type 2 and the address. A response with code 1
 * refills mList, which the adapter shares, and then notifies the adapter. init must run first,
 * because onResponse uses the adapter that init creates.
 */
package com.ralrirex.ui.fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.SearchGaorenAdatper;
import com.ralrirex.bean.SearchGaorenBean;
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
 * 搜索的高人fragment
 */

public class SearchGaorenFragment extends BaseFragment implements XListView.IXListViewListener {
    SearchGaorenBean searchGaorenBean;
    /**
     * The adapter keeps this same list object, so results are cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old rows.
     */
    List<SearchGaorenBean.DataBean> mList = new ArrayList<>();
    SearchGaorenAdatper searchGaorenAdatper;
    int page = 1;
    @BindView(R.id.xListView)
    XListView xListView;
    Unbinder unbinder;

    public static synchronized SearchGaorenFragment newInstance() {
        return new SearchGaorenFragment();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_search_gaoren;
    }

    @Override
    protected void init() {
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        // The label gets the current month-day and 24-hour time from getTime.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        searchGaorenAdatper = new SearchGaorenAdatper(getActivity(), mList);
        xListView.setAdapter(searchGaorenAdatper);
    }

    /**
     * Each call sends its own request. If two searches overlap, whichever response arrives last
     * fills the list.
     */
    public void getDate(String address) {
        getCostumeList(address);
    }

    private void getCostumeList(String address) {
        HttpUtils.build(getContext())
                .load("/getlistcontent")
                .param("uid", SharedPreferenceUtil.getInfoFromShared(SPConstans.uid))
                .param("type", "2")
                .param("address", address)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged. mList and the adapter stay untouched, so the
                        // previous results remain visible.
                        Logger.i("搜索高人：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("搜索高人：" + response);
                        // Gson throws on a body that is not valid JSON for the bean, and nothing
                        // in this callback catches it.
                        searchGaorenBean = new Gson().fromJson(response, SearchGaorenBean.class);
                        // Only code 1 changes the list. A new search replaces the rows of the
                        // earlier one.
                        if (searchGaorenBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(searchGaorenBean.getData());
                            searchGaorenAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Builds a new formatter on each call with the China locale, giving text such as month-day
     * plus hours and minutes.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * After a 1000 ms delay, this ends both indicators and sets the label to "刚刚". The null check
     * skips the post when the view was never bound.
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
            }, 1000);
        }
    }

    @Override
    public void onLoadMore() {
    }
}

/*
 * Shows search results of type "1" from /getlistcontent in an XListView whose pull-to-refresh and
 * load-more are both off. The owner calls getDate with an address, and the GET request carries the
 * stored uid, that address and type 1. A code-1 response replaces the rows of mList, which the
 * adapter created in init holds by reference, and then notifies it. A failed request is logged and
 * schedules stopRefreshAndLoadMore; the list keeps its earlier rows.
 */
package com.ralrirex.ui.fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.SearchAdatper;
import com.ralrirex.bean.SearchXuanshangBean;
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
 * 搜索的悬赏fragment
 */

public class SearchXuanshangFragment extends BaseFragment implements XListView.IXListViewListener {
    SearchXuanshangBean searchXuanshangBean;
    /**
     * Shared with the adapter from init onward. Only clear and addAll keep the adapter and this
     * list in step.
     */
    List<SearchXuanshangBean.DataBean> mList = new ArrayList<>();
    SearchAdatper searchAdatper;
    int page = 1;
    @BindView(R.id.xListView)
    XListView xListView;
    Unbinder unbinder;

    public static synchronized SearchXuanshangFragment newInstance() {
        return new SearchXuanshangFragment();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_search_xuanshang;
    }

    @Override
    protected void init() {
        // With both gestures disabled, getDate is the only path that fills the list.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        searchAdatper = new SearchAdatper(getActivity(), mList);
        xListView.setAdapter(searchAdatper);
    }

    /**
     * Must come after init, since the response handler dereferences searchAdatper.
     */
    public void getDate(String address) {
        getCostumeList(address);
    }

    private void getCostumeList(String address) {
        HttpUtils.build(getContext())
                .load("/getlistcontent")
                .param("uid", SharedPreferenceUtil.getInfoFromShared(SPConstans.uid))
                .param("address", address)
                .param("type", "1")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The list is not cleared here, so a failed search keeps showing the last
                        // good results.
                        Logger.i("搜索悬赏" + e);
                        e.printStackTrace();
                        // Ends any indicator after the one-second delay that
                        // stopRefreshAndLoadMore posts.
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("搜索悬赏" + response);
                        // A body Gson can't map to the bean throws here, before any list change.
                        searchXuanshangBean = new Gson().fromJson(response, SearchXuanshangBean.class);
                        // Only code 1 changes the list. A new search replaces the rows of the
                        // earlier one.
                        if (searchXuanshangBean.getCode() == 1) {
                            mList.clear();
                            mList.addAll(searchXuanshangBean.getData());
                            searchAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Month-day and 24-hour time in the China locale, for the refresh label set in init.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Posts a delayed task on the list view, so the stop calls run on its thread after 1000 ms. A
     * null view skips the post.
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

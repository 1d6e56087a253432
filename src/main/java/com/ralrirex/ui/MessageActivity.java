/*
 * Shows the user's system messages in a list with pull-to-refresh and load-more, fetched page by
 * page from /api/home/getMsg. The page counter p and the list mList are shared by onRefresh and
 * onLoadMore. A refresh resets p to 1 and replaces the list, while a load-more increments p and
 * appends. After each change the adapter is notified, and the load-more footer is turned on or off
 * by the size of the page just received.
 */
package com.ralrirex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.MessageAdatper;
import com.ralrirex.bean.MessageDateBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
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

public class MessageActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.xListView)
    XListView xListView;
    MessageAdatper messageAdatper;
    @BindView(R.id.relative)
    LinearLayout relative;

    private List<MessageDateBean.DataBean> mList = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int p = 1;

    @Override
    protected void initData() {
        initView();

    }

    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        imgBack.setOnClickListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // The header shows the current time as a label.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        messageAdatper = new MessageAdatper(this, mList);
        xListView.setAdapter(messageAdatper);
        // The first load fetches page 1 as a refresh, using the uid saved in shared preferences.
        getMessageDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, true);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests one page. isRefresh decides whether the reply replaces the list or is appended to
     * it.
     */
    private void getMessageDate(String uid, int p, final boolean isRefresh) {
        HttpUtils.build(this).load("/api/home/getMsg")
                .param("uid", uid)
                .param("p", p + "")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("系统消息：" + e);
                        e.printStackTrace();
                        // Only ends the refresh animation; the list and p stay as they were.
                        xListView.stopRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("系统消息：" + response);
                        xListView.stopRefresh();
                        MessageDateBean bean = new Gson().fromJson(response, MessageDateBean.class);
                        // Code 1 is the success case; any other code shows the server's message.
                        if (bean.getCode() == 1) {
                            xListView.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(bean.getData());
                            messageAdatper.notifyDataSetChanged();
                            // A page of 10 or more items means more may follow, so load-more stays
                            // on. For example, 10 items keep it on and 7 items turn it off.
                            if (bean.getData().size() >= 10) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                            // A failed refresh hides the list, but a failed load-more leaves the
                            // items already shown.
                            if (isRefresh) {
                                xListView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    private String getTime() {
        // Two-digit month and day plus 24-hour time, with no year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 with isRefresh true replaces everything loaded so far.
        p = 1;
        getMessageDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, true);
    }

    @Override
    public void onLoadMore() {
        System.out.println("----------------------" + p);
        // p moves to the next page before the request; after pages 1 and 2 have loaded, this asks
        // for page 3.
        p++;
        System.out.println("------------1----------" + p);
        // next page is appended to the list
        getMessageDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, false);
    }

}

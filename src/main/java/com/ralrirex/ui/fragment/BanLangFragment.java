/*
 * Shows a paged list loaded from the /getManList endpoint, filtered by the city saved in shared
 * preferences, in an XListView with pull-to-refresh and load-more. The page counter p, the list
 * mList and its adapter are shared state. processBusiness, onRefresh and a ChangeCityEvent load
 * page 1 and replace the list. onLoadMore moves p forward and appends, and a failed load-more
 * moves p back. A button opens a full-screen popup with two actions; each first requires login and
 * then branches on status strings stored in shared preferences.
 */
package com.ralrirex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.BanLangAdatper;
import com.ralrirex.bean.BanniangListBean;
import com.ralrirex.event.ChangeCityEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.ReleaseDemandActivity;
import com.ralrirex.ui.SelectShenFenActivity;
import com.ralrirex.ui.ShiMingActivity;
import com.ralrirex.ui.base.MyBaseFragment;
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

import org.greenrobot.eventbus.Subscribe;

public class BanLangFragment extends MyBaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.linear)
    LinearLayout linear;


    /**
     * The adapter gets this same instance, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<BanniangListBean.DataBean> mList = new ArrayList<>();

    private BanLangAdatper banLangAdatper;

    /**
     * The page last requested, starting at 1. It is sent as a string in the request's p parameter.
     */
    private int p = 1;


    public static synchronized BanLangFragment newInstance() {
        BanLangFragment instance = new BanLangFragment();
        return instance;
    }

    @Override
    protected void processBusiness() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);

        banLangAdatper = new BanLangAdatper(getActivity(), mList);
        xListView.setAdapter(banLangAdatper);
        // The first load is a refresh of page 1. If no city is saved, the default given here is
        // sent instead.
        getManList(p + "", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), true);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_ban_lang;
    }

    @Override
    protected void getNeedArguments(Bundle bundle) {

    }

    @OnClick({R.id.img_fabu_need})
    public void onViewClicked() {
        XuQiuWindow xuQiuWindow = new XuQiuWindow(getContext());
        // Each click builds a new popup and shows it over the root layout at the right edge, 50
        // pixels down.
        xuQiuWindow.showAtLocation(linear, Gravity.RIGHT, 0, 50);
    }

    /**
     * Views of the most recently built popup; each new XuQiuWindow overwrites them.
     */
    private View view;
    private TextView tvFabu;
    private TextView tvJiedan;

    class XuQiuWindow extends PopupWindow implements View.OnClickListener {


        public XuQiuWindow(Context mContext) {
            super(mContext);
            setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            // Focusable lets the back key close the window. The transparent background keeps the
            // screen beneath visible, since the window covers it fully.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_xuqiu, null, false);
            tvFabu = (TextView) view.findViewById(R.id.tv_fabu);
            tvFabu.setOnClickListener(this);
            tvJiedan = (TextView) view.findViewById(R.id.tv_jiedan);
            tvJiedan.setOnClickListener(this);
            // The R.id.view element serves as a backdrop: tapping it closes the popup.
            BanLangFragment.this.view = view.findViewById(R.id.view);
            BanLangFragment.this.view.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_fabu:
                    // A user who is not logged in is sent to the login screen, and only the
                    // dismiss below runs.
                    if (checkLogin()) {
                        // authed "0" or "-1" opens ShiMingActivity, "1" opens
                        // ReleaseDemandActivity, "2" shows a toast, and any other value does
                        // nothing.
                        if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("0")) {
                            startActivity(new Intent(getContext(), ShiMingActivity.class));
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("1")) {
                            startActivity(new Intent(getContext(), ReleaseDemandActivity.class));
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("-1")) {
                            startActivity(new Intent(getContext(), ShiMingActivity.class));
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("2")) {
                            ToastUtils.showShort("实名认证正在审核中，审核通过后才能发布需求");
                        }
                    }
                    dismiss();
                    break;
                case R.id.tv_jiedan:
                    if (checkLogin()) {
                        // user_type "1", "0" and "-2" only show a toast; "-1" and every other
                        // value open SelectShenFenActivity.
                        if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("1")) {
                            ToastUtils.showShort("你已经成为伴郎，可以接单赚钱了");
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("0")) {
                            ToastUtils.showShort("你已经成为伴娘，可以接单赚钱了");
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("-1")) {
                            startActivity(new Intent(getContext(), SelectShenFenActivity.class));
                        } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("-2")) {
                            ToastUtils.showShort("认证结果正在审核中，审核通过后才能接单赚钱");
                        } else {
                            startActivity(new Intent(getContext(), SelectShenFenActivity.class));
                        }
                    }
                    break;
            }
        }
    }

    BanniangListBean banniangListBean;

    /**
     * GETs one page and merges it into mList: isRefresh true replaces the list, false appends to
     * it. The string p is the page sent; the field p is changed here only on failure.
     */
    private void getManList(String p, String city_name, final boolean isRefresh) {
        HttpUtils.build(getContext())
                .load("/getManList")
                .param("p", p)
                .param("city_name", city_name)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("伴娘列表：" + e);
                        e.printStackTrace();
                        // A failed load-more steps the counter back, so the next pull asks for the
                        // same page again.
                        if (!isRefresh) {
                            BanLangFragment.this.p -= 1;
                        }
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("伴娘列表：" + response);
                        banniangListBean = new Gson().fromJson(response, BanniangListBean.class);
                        stopRefreshAndLoadMore();
                        if (banniangListBean.getCode() == 1) {
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(banniangListBean.getData());
                            banLangAdatper.notifyDataSetChanged();
                            // A page with fewer than 10 items is taken as the last one. A page of
                            // 7 turns load-more off, a page of 10 leaves it on, and a later
                            // refresh with 10 or more turns it back on.
                            if (banniangListBean.getData().size() >= 10) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            // Any code other than 1 counts as failure. A refresh then empties the
                            // shown list. A load-more keeps the list and rolls p back: with p at
                            // 2, a pull sets it to 3 and this returns it to 2.
                            if (isRefresh) {
                                mList.clear();
                                banLangAdatper.notifyDataSetChanged();
                            } else {
                                BanLangFragment.this.p -= 1;
                            }
                        }
                    }
                });
    }

    /**
     * Current time as zero-padded month-day and 24-hour hour:minute, used for the list's refresh
     * label.
     */
    private String getTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return dateFormat.format(new Date());
    }

    @Override
    public void onRefresh() {
        p = 1;
        getManList(p + "", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; the response handlers undo this if the page fails.
        p += 1;
        getManList(p + "", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), false);
    }

    private void stopRefreshAndLoadMore() {
        // The binding's unbind sets xListView to null, so a response that arrives after that skips
        // this step.
        if (xListView != null) {
            // Stops both indicators after one second instead of at once, then sets the refresh
            // label to a fixed text.
            xListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    xListView.setRefreshTime("刚刚");
                }
            }, 1 * 1000);
        }
    }

    /**
     * Opens LoginActivity when no user is logged in, then returns the login state read again.
     * Callers can check and redirect in one step.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }

    /**
     * Runs when EventBus delivers a ChangeCityEvent to this subscriber; it reloads page 1 for the
     * city now saved and replaces the list.
     */
    @Subscribe
    public void finishActivity(ChangeCityEvent event) {
        p = 1;
        getManList(p + "", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), true);
    }
}

/*
 * Shows the user's balance and a paged list of balance entries, and starts the top-up and withdraw
 * flows. initView wires the clicks and the pull-to-refresh list, then sends the balance request
 * and the first page request, both keyed by the uid read from shared preferences. Page responses
 * fill mList, which the adapter displays. The field p tracks the last requested page: onRefresh
 * resets it to 1, onLoadMore advances it, and rollBackPage undoes a failed advance. The top-up
 * popup collects an amount and calls recharge, whose successful response opens ZhiFuActivity with
 * the order data.
 */
package com.ralrirex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.QianbaoAdatper;
import com.ralrirex.bean.FabuxuqiuBean;
import com.ralrirex.bean.MoneyDetialBean;
import com.ralrirex.bean.MymoneyBean;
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

public class MyQianBaoActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Backing list handed to the adapter in initView; moneyDetail clears and appends to this same
     * object and then notifies the adapter.
     */
    private List<MoneyDetialBean.DataBean> mList = new ArrayList<>();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.relative)
    LinearLayout relative;
    /**
     * Views of the top-up popup, assigned in ChongzhiPopWindow's constructor; each tap on the
     * top-up button builds a new popup and overwrites them.
     */
    private TextView tvSure;
    private EditText edMoney;
    private ImageView imgClose;
    private View view;
    /**
     * Holds the latest balance response, even when its code is not 1; it stays null until a
     * response arrives.
     */
    MymoneyBean mymoneyBean;
    MoneyDetialBean moneyDetialBean;
    FabuxuqiuBean fabuxuqiuBean;
    QianbaoAdatper qianbaoAdatper;
    /**
     * Last page requested, starting at 1. Example: two load-mores move it 1 to 2 to 3; if page 3
     * fails it drops back to 2, so the next load more asks for 3 again.
     */
    private int p = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_qianbao;
    }

    @Override
    protected void initData() {

        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;


    private void initView() {
        imgBack.setOnClickListener(this);
        tvChongzhi.setOnClickListener(this);
        tvTixian.setOnClickListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // The label shows the current time as month-day hour:minute until stopRefreshAndLoadMore
        // replaces it with a fixed label.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        qianbaoAdatper = new QianbaoAdatper(this, mList);
        xListView.setAdapter(qianbaoAdatper);
        // The two requests run independently, so either response may arrive first.
        getMyMoney(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
        moneyDetail(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();

                break;
            case R.id.tv_chongzhi:
                ChongzhiPopWindow chongzhiPopWindow = new ChongzhiPopWindow(getMyActivity());
                // Lets the full-size popup extend past the screen bounds instead of being clipped
                // to them.
                chongzhiPopWindow.setClippingEnabled(false);
                chongzhiPopWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_tixian:
                // Until the balance has loaded there is no amount to pass, so the tap is ignored.
                if (mymoneyBean == null) return;
                // Passes the available amount from getMoney_able, not the displayed total from
                // getMoney.
                startActivity(new Intent(this, TiXianActivity.class).putExtra("money", mymoneyBean.getData().getMoney_able()));

                break;

        }
    }


    private void getMyMoney(String uid) {
        HttpUtils.build(this)
                .load("/getMyMoney")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("我的余额：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的余额--：" + response);
                        // The bean is kept even when the code is not 1; only code 1 updates the
                        // displayed balance.
                        mymoneyBean = new Gson().fromJson(response, MymoneyBean.class);
                        if (mymoneyBean.getCode() == 1) {
                            tvMoney.setText(mymoneyBean.getData().getMoney());
                        }
                    }
                });
    }

    /**
     * isRefresh true replaces the list, as on first load or refresh. False appends the page, as on
     * load more. The p parameter shadows the field.
     */
    private void moneyDetail(String uid, int p, boolean isRefresh) {
        HttpUtils.build(this)
                .load("/moneyDetail")
                .param("uid", uid)
                .param("p", p + "")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("我的余额：" + e);
                        e.printStackTrace();
                        // Failure and success both stop the list's spinners; a failed load more
                        // also steps the page counter back so the same page is retried.
                        stopRefreshAndLoadMore();
                        if (!isRefresh) {
                            rollBackPage(p);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的余额--：" + response);
                        stopRefreshAndLoadMore();
                        moneyDetialBean = new Gson().fromJson(response, MoneyDetialBean.class);
                        if (moneyDetialBean.getCode() == 1) {
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(moneyDetialBean.getData());
                            qianbaoAdatper.notifyDataSetChanged();
                            // a full page means more entries may follow
                            if (moneyDetialBean.getData().size() >= 10) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                // Example: a page of 7 entries turns load more off, so onLoadMore
                                // stops firing until a refresh returns 10 or more.
                                xListView.setPullLoadEnable(false);
                            }
                        } else if (!isRefresh) {
                            rollBackPage(p);
                        }
                    }
                });
    }

    private void recharge(String uid, String price) {
        HttpUtils.build(this)
                .load("/api/home/recharge")
                .param("uid", uid)
                .param("price", price)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("生成充值订单--error--：" + e);
                        e.printStackTrace();
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("生成充值订单--：" + response);
                        fabuxuqiuBean = new Gson().fromJson(response, FabuxuqiuBean.class);
                        // Code 1 means an order was created: its number, service fee and price go
                        // to ZhiFuActivity, and the type extra marks it as a top-up. Any other
                        // code shows the server's message.
                        if (fabuxuqiuBean.getCode() == 1) {
                            Intent intent = new Intent(getMyActivity(), ZhiFuActivity.class);
                            intent.putExtra("order_no", fabuxuqiuBean.getData().getOrder_no());
                            intent.putExtra("service_fee", fabuxuqiuBean.getData().getService_fee());
                            intent.putExtra("price", fabuxuqiuBean.getData().getPrice());
                            intent.putExtra("type", "chongzhi");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(fabuxuqiuBean.getMsg());
                        }

                    }
                });
    }

    class ChongzhiPopWindow extends PopupWindow implements View.OnClickListener {
        Activity mContext;

        public ChongzhiPopWindow(Activity context) {
            super(context);
            mContext = context;

            // Focusable plus ADJUST_RESIZE let the amount field take the keyboard and resize the
            // content rather than being covered; the transparent background lets outside touches
            // dismiss the popup.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View mView = LayoutInflater.from(context).inflate(R.layout.item_pop_chongzhi, null, false);
            // These assign the enclosing activity's fields, not fields of the popup.
            view = mView.findViewById(R.id.view);
            imgClose = mView.findViewById(R.id.img_close);
            edMoney = mView.findViewById(R.id.ed_money);
            tvSure = mView.findViewById(R.id.tv_sure);
            imgClose.setOnClickListener(this);
            tvSure.setOnClickListener(this);
            setContentView(mView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // Only emptiness is checked; the text is sent exactly as typed as the price
                    // parameter.
                    if (TextUtils.isEmpty(edMoney.getText())) {
                        ToastUtils.showShort("请输入充值金额");
                        return;
                    }
                    recharge(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), edMoney.getText().toString());
                    // The popup closes as soon as the request is sent, before any response, and
                    // the error path only logs.
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Steps the page back after a failed load more, unless a refresh or later load has moved it.
     */
    private void rollBackPage(int page) {
        // Steps back only if p still equals the failed page. Example: a load more of page 3 fails
        // after a refresh has reset p to 1; p is not 3, so it stays 1.
        if (p == page) {
            p = page - 1;
        }
    }

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }


    @Override
    public void onRefresh() {
        // Back to the first page. isRefresh true makes the response replace the list instead of
        // appending.
        p = 1;
        moneyDetail(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so moneyDetail receives the next page; a failure steps it
        // back through rollBackPage.
        p++;
        moneyDetail(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), p, false);
    }

    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            // Ends both spinners after 1000 ms and then sets a fixed label as the refresh time.
            // The null check skips this once the views have been unbound.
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
}

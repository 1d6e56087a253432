/*
 * Shows one reward entry fetched from /api/home/rewardDetails and lets its owner cancel it or add
 * to its reward. initView reads the "id" extra, wires the click targets and sends the detail
 * request. The response is kept in xuanshangDetialBean, and both popups read it. QuxiaoPopWindow
 * confirms a cancel and then calls quxiaoXuanshang, which finishes the screen when the server
 * returns code 1. ZhuijiaPopWindow takes an amount, creates an order through ServiceManager and
 * opens ZhiFuActivity with it. The popups also store the views they inflate in the activity's own
 * fields.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.XuanshangdetialNewAdatper;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.FabuxuqiuBean;
import com.ralrirex.bean.XuanshangDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.manage.ServiceManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.ListViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class XuanshangDetailMyNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shangjin_price)
    TextView tvShangjinPrice;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_zhuijiashangjin)
    TextView tvZhuijiashangjin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_shangjin)
    TextView tvShangjin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.relative)
    RelativeLayout relative;

    private String id;
    private TextView mContent, mSure, mCancel, tvSure;
    private View mView, view;
    private ImageView imgClose;
    private EditText edJige;
    private List<XuanshangDetialBean.DataBean.StatusBean> mList = new ArrayList<>();
    XuanshangdetialNewAdatper xuanshangdetialNewAdatper;
    XuanshangDetialBean xuanshangDetialBean;
    CodeBean codeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each @BindView field is looked up from the window's decor view here, so those fields
        // stay null until this call returns. Any code that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }


    private void initView() {
        // The id comes from the launching Intent and is reused by the detail request, the cancel
        // popup and the link to XuanshangDetailNewActivity.
        id = getIntent().getStringExtra("id");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvZhuijiashangjin.setOnClickListener(this);
        linearContent.setOnClickListener(this);


        // mList is handed to the adapter empty; the detail response later fills it in place and
        // then calls notifyDataSetChanged.
        listview.setAdapter(xuanshangdetialNewAdatper = new XuanshangdetialNewAdatper(getMyActivity(), mList));
        // The uid is read from shared preferences, not from LoginManager.
        rewardDetails(id, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void rewardDetails(String id, String uid) {
        HttpUtils.build(getMyActivity()).load("/api/home/rewardDetails")
                .param("id", id)
                .param("uid", uid)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("悬赏详情--error--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.i("悬赏详情-：" + response);
                        // The parsed bean is kept in a field because both popups read it later. It
                        // stays null until a response arrives, which is why onClick checks it
                        // first.
                        xuanshangDetialBean = new Gson().fromJson(response, XuanshangDetialBean.class);
                        if (xuanshangDetialBean.getCode() == 1) {
                            // A type of 2 hides the cancel button that initView made visible.
                            if (xuanshangDetialBean.getData().getType() == 2) {
                                tvCancel.setVisibility(View.GONE);
                            }
                            tvContent.setText(xuanshangDetialBean.getData().getDetails().getAddress());
                            tvPrice.setText(xuanshangDetialBean.getData().getDetails().getPrice());
                            // An empty add_price, or exactly "0.00", counts as no added reward and
                            // hides both labels. For "5.00" the labels show it, and the add-reward
                            // button is restyled grey (#ffaaaaaa). onClick uses the same test to
                            // decide whether that button opens a popup.
                            if (TextUtils.isEmpty(xuanshangDetialBean.getData().getDetails().getAdd_price()) || "0.00".equals(xuanshangDetialBean.getData().getDetails().getAdd_price())) {
                                tvShangjinPrice.setVisibility(View.GONE);
                                tvShangjin.setVisibility(View.GONE);
                            } else {
                                tvShangjinPrice.setVisibility(View.VISIBLE);
                                tvShangjin.setVisibility(View.VISIBLE);
                                tvShangjinPrice.setText(xuanshangDetialBean.getData().getDetails().getAdd_price());
                                tvZhuijiashangjin.setBackgroundResource(R.drawable.shape_type_bg);
                                tvZhuijiashangjin.setTextColor(Color.parseColor("#ffaaaaaa"));
                            }
                            // addAll appends, so a second successful response would list each
                            // status twice. initView sends the request only once.
                            mList.addAll(xuanshangDetialBean.getData().getStatus());
                            xuanshangdetialNewAdatper.setId(xuanshangDetialBean.getData().getDetails().getId() + "");
                            xuanshangdetialNewAdatper.setId(id);
                            xuanshangdetialNewAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_cancel://取消悬赏
                // Tapping before the detail response arrives, or after a failed one, does nothing.
                if (xuanshangDetialBean == null || xuanshangDetialBean.getData() == null) {
                    return;
                }

                // The numeric type is passed as a string: type 1 becomes "1", and the popup then
                // shows its fee warning.
                new QuxiaoPopWindow(getMyActivity(), id, xuanshangDetialBean.getData().getType() + "")
                        .showAtLocation(relative, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_zhuijiashangjin:
                if (xuanshangDetialBean == null || xuanshangDetialBean.getData() == null) {
                    return;
                }
                // The popup opens only while no reward has been added yet. Once add_price holds a
                // non-zero value, the tap is ignored.
                if (TextUtils.isEmpty(xuanshangDetialBean.getData().getDetails().getAdd_price())
                        || "0.00".equals(xuanshangDetialBean.getData().getDetails().getAdd_price())) {
                    ZhuijiaPopWindow zhuijiaPopWindow = new ZhuijiaPopWindow(getMyActivity());
                    // Turning clipping off lets the full-screen popup extend past the screen
                    // bounds, for example under the status bar.
                    zhuijiaPopWindow.setClippingEnabled(false);
                    zhuijiaPopWindow.showAtLocation(getMyActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.linear_content:
                // The linked screen gets the same id, with the type "xuanshang".
                startActivity(new Intent(getMyActivity(), XuanshangDetailNewActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", "xuanshang"));
                break;
        }
    }

    //取消悬赏
    private void quxiaoXuanshang(String id, String type) {
        // Called only from the cancel popup's confirm button. Code 1 closes this screen; any other
        // code shows the server's msg as a toast. Network errors are only logged.
        HttpUtils.build(this).load("/api/home/cancel")
                .param("id", id)
                .param("type", type)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("取消悬赏error----：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("取消悬赏--：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            finish();
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xuanshang_detial_my_new;
    }

    //取消悬赏
    class QuxiaoPopWindow extends PopupWindow implements View.OnClickListener {
        String id;
        String type;

        /**
         * Builds a full-screen popup with a transparent background that can be dismissed by
         * touching outside it. The message depends on the type string: "0" and "2" ask for
         * confirmation, and "1" warns that a 15% fee will be deducted. Any other value leaves the
         * layout's own text. The inflated views are stored in the activity's mView, mCancel,
         * mContent and tvSure fields.
         */
        public QuxiaoPopWindow(Context context, String id, String t) {
            super(context);
            this.id = id;
            type = t;
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(
                    R.layout.pop_sure_order5, null, false);
            mView = view.findViewById(R.id.view);
            mCancel = (TextView) view.findViewById(R.id.tv_cancel);
            mContent = (TextView) view.findViewById(R.id.tv_content);
            if ("0".equals(t)) {
                mContent.setText("确认取消悬赏吗？");
            } else if ("1".equals(t)) {
                mContent.setText("已有人揭榜，取消悬赏任务将扣除15%的违约费。");
            } else if ("2".equals(t)) {
                mContent.setText("确认取消悬赏吗？");
            }
            mCancel.setOnClickListener(this);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            mView.setOnClickListener(this);
            setContentView(view);
        }

        /**
         * The backdrop view and the cancel button only dismiss. The confirm button sends the
         * cancel request and dismisses at once, without waiting for the response.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    quxiaoXuanshang(id, type);
                    dismiss();
                    break;
            }
        }
    }

    class ZhuijiaPopWindow extends PopupWindow implements View.OnClickListener {
        int position;

        /**
         * Builds the same kind of full-screen transparent popup from item_pop_zhuijia. Its close
         * icon, amount field and confirm button are stored in the activity's imgClose, edJige and
         * mSure fields.
         */
        public ZhuijiaPopWindow(Context context) {
            super(context);
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_pop_zhuijia, null, false);
            XuanshangDetailMyNewActivity.this.view = view.findViewById(R.id.view);
            imgClose = (ImageView) view.findViewById(R.id.img_close);
            XuanshangDetailMyNewActivity.this.view = findViewById(R.id.view);
            edJige = (EditText) view.findViewById(R.id.ed_jige);
            mSure = (TextView) view.findViewById(R.id.tv_sure);
            XuanshangDetailMyNewActivity.this.view.setOnClickListener(this);
            imgClose.setOnClickListener(this);
            mSure.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // An empty amount shows a toast and keeps the popup open. Any non-empty text
                    // is sent exactly as typed.
                    if (TextUtils.isEmpty(edJige.getText())) {
                        ToastUtils.showShort("请输入追加金额");
                        return;
                    }
                    // The order uses the server's details id rather than the Intent id. On code 1
                    // the returned order number, service fee and price are forwarded to
                    // ZhiFuActivity with the type "zhuijia". The popup is not dismissed on this
                    // path, and onFail does nothing.
                    ServiceManager.getInstance().additional(getMyActivity(), SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),
                            xuanshangDetialBean.getData().getDetails().getId() + "", edJige.getText().toString(), new ServiceManager.Callback() {
                                @Override
                                public void onSuccess(String s) {
                                    FabuxuqiuBean fabuxuqiuBean = new Gson().fromJson(s, FabuxuqiuBean.class);
                                    if (fabuxuqiuBean.getCode() == 1) {
                                        Intent intent = new Intent(getMyActivity(), ZhiFuActivity.class);
                                        intent.putExtra("order_no", fabuxuqiuBean.getData().getOrder_no());
                                        intent.putExtra("service_fee", fabuxuqiuBean.getData().getService_fee());
                                        intent.putExtra("price", fabuxuqiuBean.getData().getPrice());
                                        intent.putExtra("type", "zhuijia");
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });

                    break;
            }
        }
    }

    /**
     * Opens LoginActivity when the user is logged out. The state is then read again, but
     * startActivity only queues the login screen, so that call still returns false.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }
}

/*
 * Shows one sign-up entry in one of three states, chosen by the "type" intent extra, and fills one
 * shared set of views from a server reply. initData reads the extras, attaches the two grid
 * adapters to their backing lists, sets which sections are visible, then starts one of three GET
 * requests. Each callback parses the JSON with Gson; on code 1 it writes the city, date, address,
 * remark, headcount and price text, and otherwise it shows a toast with the server's msg. In the
 * "dqr" state a cancel button opens a confirmation popup that can send /cancelSignUp.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralrirex.adapter.NeedDetialAdatper1;
import com.ralrirex.adapter.PicItemAdatper1;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.MemberBean;
import com.ralrirex.bean.WDBMDetialBean;
import com.ralrirex.bean.WDBMDetialDWCbean;
import com.ralrirex.bean.WDBMYWCDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnClickListener itself, so one onClick handles the back, finish and cancel views
 * registered in initData.
 */
public class WDBaoMingDetialActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.tv_ban_type)
    TextView tvBanType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.gridview_head)
    GridViewForScrollView gridviewHead;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_zongjie)
    TextView tvZongjie;
    @BindView(R.id.linear_zongjie)
    LinearLayout linearZongjie;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear_ban)
    LinearLayout linearBan;
    @BindView(R.id.view_baoming)
    View viewBaoming;
    @BindView(R.id.linear_baomimg)
    LinearLayout linearBaomimg;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    /**
     * Intent extras are read once in initData: id keys the "dqr" and "dwc" requests, sign_id keys
     * the completed-state request, the cancel request and the extra for PingJiaGuZhuActivity, and
     * type picks the branch.
     */
    private String id;
    private String type;
    private String sign_id;
    /**
     * The same response parsed a second time, used only for its member list; it is set by the
     * "dqr" and "dwc" callbacks and stays null in the completed state.
     */
    MemberBean membersBean;
    private NeedDetialAdatper1 needDetialAdatper1;
    private PicItemAdatper1 picItemAdatper;
    /**
     * Backing list for the member grid adapter; the adapter keeps this same instance, so callbacks
     * append to it and call notifyDataSetChanged rather than replace it.
     */
    private List<MemberBean.DataBean.MembersBean> mList = new ArrayList<>();
    /**
     * Backing list for the picture grid, used the same way; it is filled only by the
     * completed-state response.
     */
    private List<String> mListPIC = new ArrayList<>();
    /**
     * Each holds the parsed reply for one state; only the one matching the chosen branch is
     * assigned.
     */
    WDBMDetialBean wdbmDetialBean;
    WDBMDetialDWCbean wdbmDetialDWCbean;
    WDBMYWCDetialBean wdbmywcDetialBean;
    /**
     * Views of the cancel popup, assigned by the BaomingPopWindow constructor each time a popup is
     * built, so they point at the latest popup.
     */
    private TextView tvSure;
    private TextView tvCancel;
    private View view;
    /**
     * Parsed /cancelSignUp reply, read only for its code and msg.
     */
    CodeBean codeBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wdbaoming_detial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills every @BindView field from the content view, so it has to run once
        // that view exists; until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // A missing extra comes back as null; a null type matches neither string below and falls
        // through to the completed-state branch.
        id = getIntent().getStringExtra("id");
        sign_id = getIntent().getStringExtra("sign_id");
        type = getIntent().getStringExtra("type");
        imgBack.setOnClickListener(this);
        tvWancheng.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Adapters are built over the still-empty lists before any request starts, so the grids
        // stay empty until a callback appends data.
        gridviewHead.setAdapter(needDetialAdatper1 = new NeedDetialAdatper1(this, mList));
        gridview.setAdapter(picItemAdatper = new PicItemAdatper1(this, mListPIC));
        if ("dqr".equals(type)) {
            linearZongjie.setVisibility(View.GONE);
            // The layout params object is changed in place and then set back, which makes the
            // scroll view apply the new bottom margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            tvWancheng.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            myToConfirmDetail(id);
        } else if ("dwc".equals(type)) {
            // The "dwc" branch leaves the inflated layout as it is; its callback changes
            // visibility only after a code-1 reply. It also sends the user id stored in
            // SharedPreferences under SPConstans.current_uid.
            myToCompleteDetail(id, SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid));
        } else {
            // Any other type, null included, is treated as completed: linearBan, linearBaomimg and
            // viewBaoming are hidden, the summary is shown, and the request is keyed by sign_id
            // rather than id.
            linearBan.setVisibility(View.GONE);
            linearZongjie.setVisibility(View.VISIBLE);
            linearBaomimg.setVisibility(View.GONE);
            viewBaoming.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            tvWancheng.setVisibility(View.GONE);
            myCompleteDetail(sign_id);
        }

    }

    /**
     * 使用方名单待确认接单详情
     */
    private void myToConfirmDetail(String id) {
        HttpUtils.build(this)
                .load("/myToConfirmDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only logged; the views keep their inflated contents
                        // and no message is shown.
                        Logger.i("报名待确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名待确认详情--：" + response);
                        // A code other than 1 only shows the server's msg as a toast, and the
                        // views stay as inflated.
                        wdbmDetialBean = new Gson().fromJson(response, WDBMDetialBean.class);
                        if (wdbmDetialBean.getCode() == 1) {
                            // The same response string is parsed again as MemberBean to read
                            // data.members through that class's getters.
                            membersBean = new Gson().fromJson(response, MemberBean.class);
                            tvCity.setText(wdbmDetialBean.getData().getCity());
                            tvRiqi.setText(wdbmDetialBean.getData().getDate());
                            tvAdress.setText(wdbmDetialBean.getData().getAddress());
                            tvNeed.setText(wdbmDetialBean.getData().getRemark());
                            // The headcount and price text depend on which counts are non-zero. If
                            // both are non-zero, the combined label shows both figures. If only
                            // women is non-zero, 伴娘 is shown. Every other case, both zero
                            // included, gives 伴郎. For man 2 and women 0 this yields "伴郎", "2人" and
                            // the man price followed by "/天".
                            if (wdbmDetialBean.getData().getMan() != 0 && wdbmDetialBean.getData().getWomen() != 0) {
                                tvBanType.setText("伴郎伴娘");
                                tvNum.setText("伴郎" + wdbmDetialBean.getData().getMan() + "人   伴娘" + wdbmDetialBean.getData().getWomen() + "人");
                                tvPrice.setText("伴郎" + wdbmDetialBean.getData().getMan_price() + "/天   伴娘" + wdbmDetialBean.getData().getWomen_price() + "/天");
                            } else if (wdbmDetialBean.getData().getWomen() != 0) {
                                tvBanType.setText("伴娘");
                                tvNum.setText(wdbmDetialBean.getData().getWomen() + "人");
                                tvPrice.setText(wdbmDetialBean.getData().getWomen_price() + "/天");
                            } else {
                                tvBanType.setText("伴郎");
                                tvNum.setText(wdbmDetialBean.getData().getMan() + "人");
                                tvPrice.setText(wdbmDetialBean.getData().getMan_price() + "/天");
                            }
                            // Appending "" turns the count into a String before it is passed to
                            // setText.
                            tvBaomingNum.setText(wdbmDetialBean.getData().getCount() + "");
                            // Members are appended to the list the grid adapter holds, and then
                            // the adapter is told to redraw.
                            mList.addAll(membersBean.getData().getMembers());// 报名人员的头像
                            needDetialAdatper1.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(wdbmDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 使用方名单待完成接单详情
     */
    private void myToCompleteDetail(String id, String userid) {
        HttpUtils.build(this)
                .load("/myToCompleteDetail")
                .param("id", id)
                .param("current_uid", userid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名待完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名待完成详情--：" + response);
                        wdbmDetialDWCbean = new Gson().fromJson(response, WDBMDetialDWCbean.class);
                        // Same field mapping as the "dqr" callback, with a visibility change added
                        // at the end.
                        if (wdbmDetialDWCbean.getCode() == 1) {
                            membersBean = new Gson().fromJson(response, MemberBean.class);
                            tvCity.setText(wdbmDetialDWCbean.getData().getCity());
                            tvRiqi.setText(wdbmDetialDWCbean.getData().getDate());
                            tvAdress.setText(wdbmDetialDWCbean.getData().getAddress());
                            tvNeed.setText(wdbmDetialDWCbean.getData().getRemark());
                            if (wdbmDetialDWCbean.getData().getMan() != 0 && wdbmDetialDWCbean.getData().getWomen() != 0) {
                                tvBanType.setText("伴郎伴娘");
                                tvNum.setText("伴郎" + wdbmDetialDWCbean.getData().getMan() + "人   伴娘" + wdbmDetialDWCbean.getData().getWomen() + "人");
                                tvPrice.setText("伴郎" + wdbmDetialDWCbean.getData().getMan_price() + "/天   伴娘" + wdbmDetialDWCbean.getData().getWomen_price() + "/天");
                            } else if (wdbmDetialDWCbean.getData().getWomen() != 0) {
                                tvBanType.setText("伴娘");
                                tvNum.setText(wdbmDetialDWCbean.getData().getWomen() + "人");
                                tvPrice.setText(wdbmDetialDWCbean.getData().getWomen_price() + "/天");
                            } else {
                                tvBanType.setText("伴郎");
                                tvNum.setText(wdbmDetialDWCbean.getData().getMan() + "人");
                                tvPrice.setText(wdbmDetialDWCbean.getData().getMan_price() + "/天");
                            }
                            tvBaomingNum.setText(wdbmDetialDWCbean.getData().getCount() + "");
                            mList.addAll(membersBean.getData().getMembers());// 报名人员的头像
                            needDetialAdatper1.notifyDataSetChanged();
                            // The summary is hidden and the finish button shown only after a
                            // code-1 reply arrives for this state.
                            linearZongjie.setVisibility(View.GONE);
                            tvWancheng.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShort(wdbmDetialDWCbean.getMsg());
                        }
                    }
                });
    }

    /**
     * 使用方名单已完成接单详情及总结
     */
    private void myCompleteDetail(String sign_id) {
        HttpUtils.build(this)
                .load("/myCompleteDetail")
                .param("sign_id", sign_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名已完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名已完成详情--：" + response);
                        wdbmywcDetialBean = new Gson().fromJson(response, WDBMYWCDetialBean.class);
                        // The completed state has no member list; it fills the picture grid and
                        // the summary text instead, and it leaves the count view untouched.
                        if (wdbmywcDetialBean.getCode() == 1) {
                            tvCity.setText(wdbmywcDetialBean.getData().getCity());
                            tvRiqi.setText(wdbmywcDetialBean.getData().getDate());
                            tvAdress.setText(wdbmywcDetialBean.getData().getAddress());
                            tvNeed.setText(wdbmywcDetialBean.getData().getRemark());
                            if (wdbmywcDetialBean.getData().getMan() != 0 && wdbmywcDetialBean.getData().getWomen() != 0) {
                                tvBanType.setText("伴郎伴娘");
                                tvNum.setText("伴郎" + wdbmywcDetialBean.getData().getMan() + "人   伴娘" + wdbmywcDetialBean.getData().getWomen() + "人");
                                tvPrice.setText("伴郎" + wdbmywcDetialBean.getData().getMan_price() + "/天   伴娘" + wdbmywcDetialBean.getData().getWomen_price() + "/天");
                            } else if (wdbmywcDetialBean.getData().getWomen() != 0) {
                                tvBanType.setText("伴娘");
                                tvNum.setText(wdbmywcDetialBean.getData().getWomen() + "人");
                                tvPrice.setText(wdbmywcDetialBean.getData().getWomen_price() + "/天");
                            } else {
                                tvBanType.setText("伴郎");
                                tvNum.setText(wdbmywcDetialBean.getData().getMan() + "人");
                                tvPrice.setText(wdbmywcDetialBean.getData().getMan_price() + "/天");
                            }
                            // The reply's picture list is appended to the list the picture adapter
                            // was built over; ArrayList.addAll throws if getPics returns null.
                            mListPIC.addAll(wdbmywcDetialBean.getData().getPics());//图片
                            picItemAdatper.notifyDataSetChanged();

                            tvZongjie.setText(wdbmywcDetialBean.getData().getSummary());//总结
                        } else {
                            ToastUtils.showShort(wdbmywcDetialBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only views registered with this listener reach it. The popup's buttons go to
        // BaomingPopWindow.onClick, even where their ids match ids handled here.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_wancheng:
                // Passes sign_id, not id, to the rating screen.
                startActivity(new Intent(this, PingJiaGuZhuActivity.class)
                        .putExtra("sign_id", sign_id)
                );
                break;
            case R.id.tv_cancel: //取消报名弹框
                // Each tap builds a new popup, centred over the root relative layout; its
                // constructor reassigns the tvSure, tvCancel and view fields.
                new BaomingPopWindow(this).showAtLocation(relative, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * 取消报名
     */
    private void cancelSignUp(String sign_id) {
        // Sends the cancel request keyed by the sign_id field; the popup has already been
        // dismissed when the reply arrives.
        HttpUtils.build(this)
                .load("/cancelSignUp")
                .param("sign_id", sign_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("取消报名：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("取消报名--：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            // On success MainActivity is started and this activity finished, so
                            // back navigation does not lead back to the cancelled entry.
                            startActivity(new Intent(WDBaoMingDetialActivity.this, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消报名弹框
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Builds a full-screen, focusable popup from pop_sure_order4; its tv_cancel and tv_sure
         * buttons and the view area all route clicks to this class's onClick.
         */
        public BaomingPopWindow(Context mContext) {
            super(mContext);
            //设置弹出窗体的高和宽
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置外部可触摸
            this.setOutsideTouchable(true);
            //设置窗体可获取焦点
            this.setFocusable(true);
            //设置背景色
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //  全透明
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.pop_sure_order4, null, false);
            // These lookups write the enclosing activity's fields, not fields of the popup.
            view = view2.findViewById(R.id.view);
            tvCancel = view2.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            tvSure = view2.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            view.setOnClickListener(this);
            this.setContentView(view2);
        }

        @Override
        public void onClick(View v) {
            // tv_cancel and the view area both just dismiss; only tv_sure sends the cancellation.
            switch (v.getId()) {
                case R.id.tv_cancel: //取消报名弹框
                    this.dismiss();
                    break;
                case R.id.tv_sure:
                    // cancelSignUp only starts an asynchronous request, so the popup closes at
                    // once whatever the result; a failure shows up only as a toast or a log line.
                    cancelSignUp(sign_id);
                    this.dismiss();
                    break;
                case R.id.view:
                    this.dismiss();
                    break;
            }
        }
    }
}

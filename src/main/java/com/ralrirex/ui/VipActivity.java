/*
 * Shows the VIP page, either the three purchasable tiers or, for an existing member, their name,
 * masked phone, level and expiry read from shared preferences. initView picks the panel and then
 * fetches tier names and prices from the server into vipPriceBean. Tapping a tier highlights it
 * and, once prices have loaded, records that tier's id, price, name and level in fields. The open
 * button passes those fields to ZhiFuActivity, but only if the user is not yet a member, is logged
 * in and has chosen a tier. Views and clicks are wired through ButterKnife in onCreate.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.VipPriceBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * vip
 */
public class VipActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_yi_price)
    TextView tvYiPrice;
    @BindView(R.id.tv_er_price)
    TextView tvErPrice;
    @BindView(R.id.tv_san_price)
    TextView tvSanPrice;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_vip1_name)
    TextView tvVip1Name;
    @BindView(R.id.tv_vip2_name)
    TextView tvVip2Name;
    @BindView(R.id.tv_vip3_name)
    TextView tvVip3Name;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_yxq)
    TextView tvYxq;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    /**
     * Null until a successful price response with three entries is parsed. The tier click
     * handlers check it before reading entries.
     */
    VipPriceBean vipPriceBean;
    /**
     * order_no holds the selected tier's id; with price, name and level it stays null until a tier
     * is tapped after prices load, and tv_kaitong treats an empty order_no as no tier chosen.
     */
    private String order_no;
    private String price;
    private String name;
    private String level;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and routes the listed clicks to onViewClicked;
        // initView reads those fields, so it may only run after this call.
        ButterKnife.bind(this);
    }

    private void initView() {
        // An empty stored level leaves both panels as the layout defines them; "0" means not a
        // member, and any other value is shown as the member's level.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))) {
            if ("0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))) {
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);
            } else {
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                // The regex masks the middle four digits of an 11-digit run, e.g. 12345678901
                // becomes 123****8901; a string with no such run is shown unchanged.
                tvName.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.nickname) + "   " + SharedPreferenceUtil.getInfoFromShared(SPConstans.phone).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                tvVipLevel.setText("" + SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level));
                tvYxq.setText("有效期至 " + SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_date));
            }
        }
        getVipPrice();

    }

    @OnClick({R.id.img_back, R.id.linear_one, R.id.linear_three, R.id.linear_two, R.id.tv_kaitong,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=5");
                intent.putExtra("title", "VIP服务说明");
                startActivity(intent);
                break;
            // Each tier case highlights its own box and resets the other two, but records the tier
            // only when vipPriceBean is set, so a tap before prices arrive changes only the
            // highlight.
            case R.id.linear_one:
                linearOne.setBackgroundResource(R.drawable.shape_vip_select_bg);
                linearTwo.setBackgroundResource(R.drawable.shape_need_et_bg);
                linearThree.setBackgroundResource(R.drawable.shape_need_et_bg);
                if (vipPriceBean != null) {
                    // The "" + prefix turns each value into a String; data index 0 pairs with
                    // level "1", index 1 with "2" and index 2 with "3".
                    order_no = "" + vipPriceBean.getData().get(0).getId();
                    price = "" + vipPriceBean.getData().get(0).getPrice();
                    name = "" + vipPriceBean.getData().get(0).getName();
                    level = "1";
                }
                break;
            case R.id.linear_three:
                linearOne.setBackgroundResource(R.drawable.shape_need_et_bg);
                linearTwo.setBackgroundResource(R.drawable.shape_need_et_bg);
                linearThree.setBackgroundResource(R.drawable.shape_vip_select_bg);
                if (vipPriceBean != null) {
                    order_no = "" + vipPriceBean.getData().get(2).getId();
                    price = "" + vipPriceBean.getData().get(2).getPrice();
                    name = "" + vipPriceBean.getData().get(2).getName();
                    level = "3";
                }
                break;
            case R.id.linear_two:
                linearOne.setBackgroundResource(R.drawable.shape_need_et_bg);
                linearTwo.setBackgroundResource(R.drawable.shape_vip_select_bg);
                linearThree.setBackgroundResource(R.drawable.shape_need_et_bg);
                if (vipPriceBean != null) {
                    order_no = "" + vipPriceBean.getData().get(1).getId();
                    price = "" + vipPriceBean.getData().get(1).getPrice();
                    name = "" + vipPriceBean.getData().get(1).getName();
                    level = "2";
                }
                break;
            case R.id.tv_kaitong://跳转支付界面
                // Purchase is allowed only when no level is stored or the stored level is "0"; any
                // other value counts as an existing membership.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))||"0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))){
                    // checkLogin opens the login screen when needed and returns false in that
                    // case, so the payment screen is not started by the same tap.
                    if (checkLogin()) {
                        if (TextUtils.isEmpty(order_no)) {
                            ToastUtils.showShort("请选择要开通VIP等级");
                            return;
                        }
                        // Carries the fields recorded by the last tier tap, plus type "vip".
                        Intent intent1 = new Intent(VipActivity.this, ZhiFuActivity.class);
                        intent1.putExtra("order_no", order_no);
                        intent1.putExtra("price", price);
                        intent1.putExtra("level", level);
                        intent1.putExtra("name", name);
                        intent1.putExtra("type", "vip");
                        startActivity(intent1);
                    }
                }else {
                    ToastUtils.showShort("您已是VIP");
                }
                break;
        }
    }

    /**
     * VIP级别和各级别费用信息
     */
    private void getVipPrice() {
        // On error this only logs, and vipPriceBean keeps its previous value (null on first load),
        // so tier taps then record nothing.
        HttpUtils.build(this).load("/getVipPrice").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("获取vipPrice：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("获取vipPrice：" + response);
                // The parsed bean is kept only when code is 1 with three entries. Code 1 is treated as success.
                vipPriceBean = new Gson().fromJson(response, VipPriceBean.class);
                if (vipPriceBean.getCode() == 1) {
                    // Entries past the third are ignored; with fewer than three, the fixed indexes
                    // here and in the tier cases would fail, so the bean is dropped and the labels
                    // keep their layout text.
                    if (vipPriceBean.getData().size() < 3) {
                        vipPriceBean = null;
                        return;
                    }
                    tvVip1Name.setText(vipPriceBean.getData().get(0).getName());
                    tvYiPrice.setText(vipPriceBean.getData().get(0).getPrice());
                    tvVip2Name.setText(vipPriceBean.getData().get(1).getName());
                    tvErPrice.setText(vipPriceBean.getData().get(1).getPrice());
                    tvVip3Name.setText(vipPriceBean.getData().get(2).getName());
                    tvSanPrice.setText(vipPriceBean.getData().get(2).getPrice());
                } else {
                    // Any code other than 1 shows the server's message and drops the bean, so tier
                    // taps then record nothing.
                    ToastUtils.showShort(vipPriceBean.getMsg());
                    vipPriceBean = null;
                }
            }
        });
    }

    /**
     * Reads the login state twice; after starting LoginActivity, the second read gives the result,
     * which is false unless the state changed in between.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        return LoginManager.getInstance().isLogined();
    }
}

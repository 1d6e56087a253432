/*
 * Shows the available balance passed in, lets the user enter an amount to withdraw and pick a
 * withdrawal method, then opens the matching method screen with that amount. The choice is made in
 * an inner popup that writes a fixed label into tvFangshi. The submit handler later compares that
 * same label text to choose the next activity. The popup also fills the outer activity's popup
 * view fields, so those fields hold the views of the most recently created popup.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.XuniUtils;

public class TiXianActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.ed_jiner)
    EditText edJiner;
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    @BindView(R.id.relative)
    RelativeLayout relative;


    /**
     * Balance string from the "money" extra. It is parsed with Double.parseDouble on submit, so it
     * must be numeric text.
     */
    private String money;

    private View view;
    /**
     * Views inside the popup layout, assigned by each FangshiPopWindow constructor rather than by
     * ButterKnife.
     */
    private TextView tvCancel,tvSure,tvZfb,tvYhk,tvWx;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }
    private void initView(){

        money = getIntent().getStringExtra("money");
        // Prefixes the raw extra with the yuan sign, so "100.5" becomes "￥100.5". No number
        // formatting is applied.
        tvAllMoney.setText("￥"+money);

        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        tvFangshi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_tijiao:
                // A lone "." passes the emptiness test but is not a number, so it is rejected here
                // before parseDouble sees it.
                if(TextUtils.isEmpty(edJiner.getText()) || ".".equals(edJiner.getText().toString())){
                    ToastUtils.showShort("请输入要提现的金额");
                    return;
                }
                // Numeric comparison: a balance of "50" with an input of "80" is refused, while an
                // input equal to the balance passes.
                if( Double.parseDouble(money) < Double.parseDouble(edJiner.getText().toString())){
                    ToastUtils.showShort("提现的金额不能大于总金额");
                    return;
                }

                // Dispatches on the label text set by the popup, and any other text starts
                // nothing. The entered amount, not the balance, is forwarded as "money".
                if( tvFangshi.getText().equals("支付宝")){
                    startActivity(new Intent(TiXianActivity.this, TiXianFangshiZhiActivity.class).putExtra("money", edJiner.getText().toString()));
                }else if( tvFangshi.getText().equals("银行卡")){
                    startActivity(new Intent(TiXianActivity.this, TiXianFangshiYinActivity.class).putExtra("money", edJiner.getText().toString()));
                }else if( tvFangshi.getText().equals("微信")){
                    startActivity(new Intent(TiXianActivity.this, TiXianFangshiWeiActivity.class).putExtra("money",edJiner.getText().toString()));
                }

                break;
            case R.id.tv_fangshi:
                FangshiPopWindow popWindow = new FangshiPopWindow(TiXianActivity.this);
                popWindow.setClippingEnabled(false);
                // A new popup is built on every tap. It is anchored at the bottom and lifted by
                // the navigation bar height, and with clipping off it may extend past the screen
                // bounds.
                popWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(this));

                break;
        }
    }
    /**
     * Full-screen popup with a transparent background. Because it is focusable and
     * outside-touchable, it closes on back or on taps outside it.
     */
    class FangshiPopWindow extends PopupWindow implements View.OnClickListener {

        public FangshiPopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_item_tixian_fangshi, null, false);
            view = contentView.findViewById(R.id.view);
            tvCancel = contentView.findViewById(R.id.tv_cancel);
            tvSure = contentView.findViewById(R.id.tv_sure);
            tvZfb = contentView.findViewById(R.id.tv_zfb);
            tvYhk = contentView.findViewById(R.id.tv_yhk);
             tvCancel = contentView.findViewById(R.id.tv_cancel);
            tvWx = contentView.findViewById(R.id.tv_wx);


            tvCancel.setOnClickListener(this);
            view.setOnClickListener(this);
            tvZfb.setOnClickListener(this);
            tvYhk.setOnClickListener(this);
            tvWx.setOnClickListener(this);

            setContentView(contentView);

        }

        @Override
        public void onClick(View v) {
            // Each method row writes the exact label that the submit handler compares, then
            // closes. The view area and cancel only close, leaving the previous choice in place.
            switch (v.getId()){
                case R.id.tv_wx:
                    tvFangshi.setText("微信");
                    dismiss();
                    break;
                case R.id.tv_yhk:
                    tvFangshi.setText("银行卡");
                    dismiss();
                    break;
                case R.id.tv_zfb:
                    tvFangshi.setText("支付宝");
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }
}

/*
 * Submits a bank-card withdrawal for the amount chosen on the previous screen, once the account
 * holder, bank and card number are all filled in. Users whose stored vip_level is "0" pay a
 * service fee taken from the /getRates list. That list is requested once in initView and again
 * from submit while it is missing; for other users the fee is "0". The fee, amount and card
 * details go to /widhDrawBank. A response code of 1 opens the success screen, while any other code
 * shows the server message.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.FeilvBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TiXianFangshiYinActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_yinhang)
    EditText edYinhang;
    @BindView(R.id.ed_kahao)
    EditText edKahao;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    @BindView(R.id.relative)
    RelativeLayout relative;
    CodeBean codeBean;
    /**
     * Set only when a /getRates response arrives, and stays null after a network error.
     */
    FeilvBean feilvBean;
    /**
     * Not reset per submit on the fee path, so it keeps the last computed value when no
     * widhdraw_rate entry is present.
     */
    String service_fee="0";

    private String money;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tixian_yin;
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

        // Entered amount from the withdrawal screen. It must be numeric text, since the fee step
        // parses it.
        money = getIntent().getStringExtra("money");


        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);

        if("0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))){
            getRates();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_tijiao:
                // The three checks run in form order, so only the first empty field is reported.
                if(TextUtils.isEmpty(edName.getText())){
                    ToastUtils.showShort("请填写开户人");
                    return;
                }
                if(TextUtils.isEmpty(edYinhang.getText())){
                    ToastUtils.showShort("请填写开户行");
                    return;
                }
                if(TextUtils.isEmpty(edKahao.getText())){
                    ToastUtils.showShort("请填写银行卡号");
                    return;
                }
                if( "0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))){
                    // Submitting before the rate list arrives shows a wait message and starts
                    // another request, rather than sending a fee of "0".
                    if (feilvBean == null) {
                        ToastUtils.showShort("正在获取费率，请稍后重试");
                        getRates();
                        return;
                    }
                    // Fee = amount × rate percent ÷ 100, so amount "500" with rate "0.6" gives
                    // 3.0, sent as the string "3.0". If several entries share the name, the last
                    // one wins.
                    for (int i = 0; i< feilvBean.getData().size();i++){
                        if( "widhdraw_rate".equals(feilvBean.getData().get(i).getName())) {
                            service_fee=Double.parseDouble(money) * Double.parseDouble(feilvBean.getData().get(i).getValue()) *0.01  +"";
                        }
                    }
                }else {
                    service_fee="0";
                }
                // Fields are sent as typed, without trimming.
                widhDrawBank(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),money,service_fee,edName.getText().toString(),edYinhang.getText().toString(),edKahao.getText().toString());
                break;
        }
    }


    /**
     * Posts holder name, bank and card number together with uid, amount and fee as form
     * parameters.
     */
    private void widhDrawBank(String uid,String money,String service_fee,String bank_name,String bank,String bank_account){
        HttpUtils.build(this).load("/widhDrawBank")
                .param("uid",uid)
                .param("money",money)
                .param("service_fee",service_fee)
                .param("bank_name",bank_name)
                .param("bank",bank)
                .param("bank_account",bank_account)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付宝提现："+ e);
                        ToastUtils.showShort("网络错误，提现未完成，请稍后重试");
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付宝提现--："+ response);
                        codeBean = new Gson().fromJson(response,CodeBean.class);
                        // Code 1 is success. The success screen opens on top, and this one is not
                        // finished.
                        if( codeBean.getCode() == 1){
                            startActivity(new Intent(TiXianFangshiYinActivity.this, TiXianSuccessActivity.class));
                        }else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Results land on the activity fields. The error path only logs, leaving the fee check in
     * onClick to retry.
     */
    private void getRates(){
        HttpUtils.build(this).load("/getRates")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取费率："+ e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取费率--："+ response);
                        feilvBean = new Gson().fromJson(response,FeilvBean.class);
                        feilvBean.getCode();
                    }
                });
    }
}

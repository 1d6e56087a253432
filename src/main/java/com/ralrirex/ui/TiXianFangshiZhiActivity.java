/*
 * Alipay withdrawal form: it reads the amount from the launching Intent, validates the name and
 * account fields, works out a service fee and posts the withdrawal, opening the success screen
 * when the server answers with code 1. For users whose stored vip_level is "0", the fee rate comes
 * from an asynchronous rates request started in initView(). Its parsed result in feilvBean is
 * shared with the submit handler, which refuses to submit and re-requests the rates while it is
 * still null. Other users always send a fee of "0".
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

public class TiXianFangshiZhiActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_zhanghao)
    EditText edZhanghao;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Amount string from the Intent extra "money"; the fee calculation parses it as a double, so
     * it must be numeric when a vip_level "0" user submits.
     */
    private String money;
    CodeBean codeBean;
    /**
     * Filled only by the onResponse of getRates(); stays null until that request succeeds.
     */
    FeilvBean feilvBean;
    /**
     * Sent as a string; keeps its last value between submits unless recomputed.
     */
    String service_fee="0";//服务费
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

    private void initView() {
        money=getIntent().getStringExtra("money");
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        // Only users at vip_level "0" get a computed fee, so only they need the rates fetched up
        // front.
        if ("0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))){
            getRates();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tixian_zhi;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_tijiao://提交


                //提交后进入提现结果页面

                if (TextUtils.isEmpty(edName.getText())){
                    ToastUtils.showShort("请填写您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(edZhanghao.getText())){
                    ToastUtils.showShort("请填写您支付宝账号");
                    return;
                }
                if ("0".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.vip_level))){
                    // The rates arrive asynchronously, so a fast submit can find them absent; the
                    // click is dropped and the fetch restarted rather than sending a fee computed
                    // without a rate.
                    if (feilvBean == null) {
                        ToastUtils.showShort("费率获取中，请稍后重试");
                        getRates();
                        return;
                    }
                    // Scans every rate entry; if several are named "widhdraw_rate" the last one
                    // wins, and if none is, service_fee keeps its previous value.
                    for (int i=0;i<feilvBean.getData().size();i++){
                        if ("widhdraw_rate".equals(feilvBean.getData().get(i).getName())){
                            // The rate value is a percentage: money "200" with rate "0.5" gives
                            // 200 × 0.5 × 0.01 = 1.0, sent as "1.0" because a double concatenated
                            // with "" keeps its decimal part.
                            service_fee=(Double.parseDouble(money)*Double.parseDouble(feilvBean.getData().get(i).getValue())*0.01)+"";
                        }
                    }
                }else {
                    service_fee="0";
                }

                // The uid is read from shared preferences at submit time rather than kept on the
                // activity.
                widhDrawAlipay(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),money,service_fee,edName.getText().toString(),edZhanghao.getText().toString());

                break;
            case R.id.img_back://返回键

                onBackPressed();

                break;

        }

    }
    /**
     * 支付宝提现
     */

    private void widhDrawAlipay(String uid, String money, String service_fee, String ali_name, String ali_account) {
        HttpUtils.build(this).load("/widhDrawAlipay")
                .param("uid",uid)
                .param("money",money)
                .param("service_fee",service_fee)
                .param("ali_name",ali_name)
                .param("ali_account",ali_account)
                .postString(new StringCallback() {
                    // Network failures are logged and a message is shown; the user stays on the
                    // form.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Logger.i("支付宝提现："+e);
                        ToastUtils.showShort("网络错误，提现未完成，请稍后重试");

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付宝提现--："+response);
                        codeBean=new Gson().fromJson(response,CodeBean.class);

                        // Code 1 is treated as success; any other code shows the server's message
                        // and leaves the form open.
                        if (codeBean.getCode()==1){
                             startActivity(new Intent(TiXianFangshiZhiActivity.this,TiXianSuccessActivity.class));
                        }else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }
    /**
     * 获取当前费率
     */

    private void getRates() {
        HttpUtils.build(this).load("/getRates")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Logger.i("获取费率："+e);

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取费率--："+response);
                        // Storing the bean here is what unblocks the submit path in onClick.
                        feilvBean=new Gson().fromJson(response,FeilvBean.class);
                        feilvBean.getCode();

                    }
                });
    }
}

/*
 * A checkout screen that pays one order by one of three methods: the app's balance, the Alipay
 * SDK, or a WeChat request built through WXPayUtils. The launching Intent supplies the order
 * number, order kind, price and VIP details. For the kind "vip", the order number is instead
 * fetched from the server when the screen opens. Row taps set pay_type, and the pay button then
 * calls one of six parameter requests chosen by type. Each request stores its parsed reply in
 * payOrderBean, which payRunnable later reads on a worker thread. Alipay results come back through
 * mHandler on the UI thread, which opens a success screen and closes this one.
 */
package com.ralrirex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.PayOrderBean;
import com.ralrirex.event.PayEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AuthResult;
import com.ralrirex.util.PayResult;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.WXPayUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick handles every tappable view registered in initView, switching on the view id, so a
 * new clickable row needs both a listener call there and a case in onClick.
 */
public class ZhiFuActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.img_zhifubao_select)
    ImageView imgZhifubaoSelect;
    @BindView(R.id.img_weixin_select)
    ImageView imgWeixinSelect;
    @BindView(R.id.img_yue_select)
    ImageView imgYueSelect;
    /**
     * linear1 and linear2 are alternative panels: initData shows exactly one of them, depending on
     * type.
     */
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linar_zhifubao)
    LinearLayout linarZhifubao;
    @BindView(R.id.linear_weixin)
    LinearLayout linearWeixin;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linear_yue)
    LinearLayout linearYue;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;

    /**
     * Order kind from the Intent extra "type". The values tested are chongzhi, dashang, zhuijia,
     * fabu, yuyue and vip. Any other value, including null, follows the VIP payment path in
     * onClick.
     */
    private String type;//类型
    //pay_type:	类型 alipay、wechat、 balance
    private String pay_type;

    /**
     * Static, so it outlives this activity and can be read by other classes after the screen
     * closes. It is set on each pay tap, right after the request starts and before any reply. The
     * final else branch also stores "fabu".
     */
    public static String zhifu_type;
    /**
     * Comes from the Intent, or is replaced by buyVip's reply data when that reply has code 1. A
     * null value blocks paying with a "创建订单失败" toast.
     */
    private String order_no;
    /**
     * Shown verbatim after the ￥ sign and sent unchanged to /buyVip. No parsing or formatting is
     * done here.
     */
    private String price;
    /**
     * Holds only the last /buyVip reply. balance() declares its own local CodeBean with the same
     * name, so it never touches this field.
     */
    CodeBean codeBean;
    private String level;
    private String name;
    private String service_fee;

    /**
     * Reads every extra first, because initView, called last, may start buyVip, which needs level,
     * price and name. Example: type "dashang" hides linear1 and shows linear2. Type "fabu" or a
     * null type reaches the else branch and shows linear1. Comparing with the literal first means
     * a null type never throws.
     */
    @Override
    protected void initData() {
        order_no = getIntent().getStringExtra("order_no");
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        level = getIntent().getStringExtra("level");
        name = getIntent().getStringExtra("name");
        service_fee = getIntent().getStringExtra("service_fee");
        // A missing "price" extra gives null, and string concatenation then shows "￥null". Both
        // price views get the same text, so whichever panel is visible shows the amount.
        tvPrice.setText("￥" + price);
        tvPrice2.setText("￥" + price);
        // Three separate branches give the same result: chongzhi, dashang and zhuijia all show
        // linear2.
        if ("chongzhi".equals(type)) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
        } else if ("dashang".equals(type)) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
        } else if ("zhuijia".equals(type)) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
        } else {
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.GONE);
        }
        // tvPrice and the panels are set above, so this method needs the ButterKnife binding done
        // in onCreate to have already happened, or these calls hit null views.
        initView();
    }

    private void initView() {
        //文字加下划线
        tvXieyi.setText(Html.fromHtml("<u>支付协议</u>"));
        imgBack.setOnClickListener(this);
        tvZhifu.setOnClickListener(this);
        linarZhifubao.setOnClickListener(this);
        linearWeixin.setOnClickListener(this);

        linearYue.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
        // For VIP, the order is created here asynchronously. Until its reply writes order_no, a
        // tap on pay finds order_no null and shows the order-creation failure toast.
        if ("vip".equals(type)) {
            buyVip(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), level, price, name);
        }
        // Sent for every order kind. Its reply alone decides whether the balance row is visible,
        // and the row's visibility before the reply comes from the layout.
        balance();
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zhifu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bind must follow super.onCreate and must run before any use of the @BindView fields.
        // Those fields are null until this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Taps on the three payment rows only change the selection. Network work starts on tv_zhifu
     * and nowhere else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                //返回
                onBackPressed();
                break;
            case R.id.tv_zhifu:
                // The order check comes before the method check, so a missing order is reported
                // even when no method is chosen.
                if (order_no == null) {
                    ToastUtils.showShort("创建订单失败");
                    return;
                }
                if (pay_type == null) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                //pay_type:	类型 alipay、wechat、 balance
                if ("fabu".equals(type)) {
                    getPublishPayParams(order_no, pay_type);
                    zhifu_type = "fabu";
                } else if ("yuyue".equals(type)) {
                    getBookPayParams(order_no, pay_type);
                    zhifu_type = "yuyue";
                } else if ("chongzhi".equals(type)) {
                    getRechargePayParams(order_no, pay_type);
                    zhifu_type = "chongzhi";
                } else if ("dashang".equals(type)) {
                    getRewardPayParams(order_no, pay_type);
                    zhifu_type = "dashang";
                } else if ("zhuijia".equals(type)) {
                    getAdditionalPayParams(order_no, pay_type);
                    zhifu_type = "zhuijia";
                } else {
                    getVipPayParams(order_no, pay_type);
                    zhifu_type = "fabu";
                }
                break;
            case R.id.tv_xieyi:
                //查看支付协议
                Intent intent = new Intent(getMyActivity(), WebViewActivity.class);
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL+"/getCompsByType?type=3");
                intent.putExtra("title", "支付协议");
                startActivity(intent);
                break;
            case R.id.linar_zhifubao:
                // Each row case sets pay_type and marks its own icon selected and the other two
                // normal. This keeps exactly one icon highlighted, and it always matches pay_type.
                pay_type = "alipay";
                imgZhifubaoSelect.setImageResource(R.mipmap.icon_zffs_selected_xz);
                imgWeixinSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                imgYueSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                break;
            case R.id.linear_weixin:
                pay_type = "wechat";
                imgZhifubaoSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                imgWeixinSelect.setImageResource(R.mipmap.icon_zffs_selected_xz);
                imgYueSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                break;
            case R.id.linear_yue:
                pay_type = "balance";
                imgZhifubaoSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                imgWeixinSelect.setImageResource(R.mipmap.icon_zffs_normal_xz);
                imgYueSelect.setImageResource(R.mipmap.icon_zffs_selected_xz);

                break;
        }
    }

    /**
     * Values for Message.what. payRunnable sends SDK_PAY_FLAG, and handleMessage switches on both
     * flags.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in payRunnable, which PayResult wraps
                    // to read the status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        PayEvent payEvent = new PayEvent();
                        // This PayEvent carries no type. The wechat branch of getBookPayParams
                        // sets one.
                        EventBus.getDefault().post(payEvent);
                        // Bookings go to YuYueSuccessActivity and every other kind goes to
                        // ZhiFuSuccessActivity. The screen is then finished, so Back does not
                        // return to checkout.
                        if ("yuyue".equals(type)) {
                            startActivity(new Intent(ZhiFuActivity.this, YuYueSuccessActivity.class));
                        } else {
                            startActivity(new Intent(ZhiFuActivity.this, ZhiFuSuccessActivity.class));
                        }
                        ZhiFuActivity.this.finish();


                    } else {
                        //返回错误
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort("授权成功");
                    } else {
                        //返回错误
                        ToastUtils.showShort("授权成功");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Runs on a new Thread started from the alipay branches. It reads payOrderBean when it runs,
     * so it uses whatever reply was stored last. payV2 blocks until the user leaves the payment
     * UI, which is why it cannot run on the UI thread.
     */
    final Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(ZhiFuActivity.this);
            Map<String, String> result = alipay.payV2(payOrderBean.getData().getAlipay(), true);
            Log.i("msp", result.toString());

            // The result crosses back to the UI thread through mHandler instead of touching views
            // from this worker thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    //判断当前是否有选择余额支付
    private void balance() {
        // A POST with no parameters; its reply decides whether balance payment is offered.
        // Example: code 1 with data "1" and type "fabu" shows the row. Code 1 with type "chongzhi"
        // hides it whatever the data says. Any other code hides it. A network error leaves the row
        // as the layout defines it.
        HttpUtils.build(getMyActivity())
                .load("/api/home/balance")
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("是否选择余额支付--error--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("是否选择余额支付-：" + response);
                        CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            if("chongzhi".equals(type)){
                                linearYue.setVisibility(View.GONE);
                            }else {
                                // The data field is compared as the string "1", not as a number.
                                if (codeBean.getData().equals("1")) {
                                    linearYue.setVisibility(View.VISIBLE);
                                } else {
                                    linearYue.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            linearYue.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Takes uid from SharedPreferenceUtil under SPConstans.uid. On code 1, the reply's data string
     * becomes order_no. On any other code, order_no keeps its Intent value, so paying stays
     * blocked if that was null.
     */
    private void buyVip(String uid, String level, String price, String name) {
        HttpUtils.build(this)
                .load("/buyVip")
                .param("uid", uid)
                .param("level", level)
                .param("price", price)
                .param("name", name)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            order_no = codeBean.getData();
                        }

                    }
                });
    }

    //追加有偿
    private void getAdditionalPayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/api/pay/getAdditionalPayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        // Written to the field, not a local, because payRunnable reads the Alipay
                        // order string from it on its worker thread.
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            // Each tap that reaches here starts a separate Thread running the same
                            // payRunnable.
                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                // For balance, a code-1 reply is taken as the completed payment,
                                // and the success screen opens without any further SDK step.
                                startActivity(new Intent(getMyActivity(), ZhiFuSuccessActivity.class));
                            } else {
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            // Any code other than 1 shows the server's msg text. payOrderBean is
                            // still replaced with this failed reply.
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Last parameter reply from whichever request answered most recently. It is written on the
     * callback thread and read by payRunnable on the thread it starts.
     */
    PayOrderBean payOrderBean;

    //打赏
    private void getRewardPayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/api/pay/getRewardPayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                startActivity(new Intent(getMyActivity(), ZhiFuSuccessActivity.class));
                            } else {
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }
                    }
                });
    }

    //充值
    private void getRechargePayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/api/pay/getRechargePayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                startActivity(new Intent(getMyActivity(), ZhiFuSuccessActivity.class));
                            } else {
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }
                    }
                });
    }

    //发布有偿求助支付参数
    private void getPublishPayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/api/pay/getPublishPayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                // The event has no type set, matching the Alipay success path in
                                // mHandler.
                                PayEvent payEvent = new PayEvent();
                                EventBus.getDefault().post(payEvent);
                                startActivity(new Intent(getMyActivity(), ZhiFuSuccessActivity.class));
                            } else {
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }
                    }
                });
    }

    //预约支付参数
    private void getBookPayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/getBookPayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                startActivity(new Intent(getMyActivity(), YuYueSuccessActivity.class));
                            } else {

                                // Posted before the WXPayUtils request is built, and its type is
                                // "yuyue" because only that kind reaches this method.
                                PayEvent payEvent = new PayEvent();
                                payEvent.setType(type);
                                EventBus.getDefault().post(payEvent);
                                System.out.println("-------------typetype--------" + type);
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }

                    }
                });
    }

    //购买VIP支付参数
    private void getVipPayParams(String order_no, String pay_type) {
        HttpUtils.build(this)
                .load("/getVipPayParams")
                .param("order_no", order_no)
                .param("pay_type", pay_type)
                //pay_type:	类型 alipay、wechat、 balance
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("支付--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("支付--：" + response);
                        payOrderBean = new Gson().fromJson(response, PayOrderBean.class);
                        if (payOrderBean.getCode() == 1) {

                            if ("alipay".equals(pay_type)) {
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if ("balance".equals(pay_type)) {
                                startActivity(new Intent(getMyActivity(), ZhiFuSuccessActivity.class));
                            } else {
                                //微信支付
                                new WXPayUtils.WXPayBuilder().setAppId(payOrderBean.getData().getWechat().getAppid())
                                        .setNonceStr(payOrderBean.getData().getWechat().getNoncestr())
                                        .setSign(payOrderBean.getData().getWechat().getSign())
                                        .setTimeStamp(payOrderBean.getData().getWechat().getTimestamp() + "")
                                        .setPrepayId(payOrderBean.getData().getWechat().getPrepayid())
                                        .setPartnerId(payOrderBean.getData().getWechat().getPartnerid())
                                        .build().toWXPayNotSign(ZhiFuActivity.this);
                            }
                        } else {
                            ToastUtils.showShort(payOrderBean.getMsg());
                        }

                    }
                });
    }
}

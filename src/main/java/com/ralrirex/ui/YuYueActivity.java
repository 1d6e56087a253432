/*
 * Lets a user who has passed the authed check book a hired person for a date, an address and a
 * stated need, showing the daily price and a five-step progress strip. initData builds the step
 * list and calls initView, which reads uid, type and price from the launching Intent, wires the
 * click listeners and starts getRates. getRates sets serviceFee as a percentage of price, and a
 * tv_fabu click adds that fee to the price and posts the booking through book. A successful
 * booking response opens ZhiFuActivity with the order details, and the date is filled only through
 * the SelectDateAgeDialog callback.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
import com.ralrirex.adapter.StyleAdatper;
import com.ralrirex.bean.FeilvBean;
import com.ralrirex.bean.StateBean;
import com.ralrirex.bean.YuYueBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.loopview.SelectDateAgeDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//预约
public class YuYueActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    /**
     * Steps shown in the gridview through styleAdatper; initData fills it before initView hands it
     * to the adapter.
     */
    private List<StateBean> mList = new ArrayList<>();
    private StyleAdatper styleAdatper;
    @BindView(R.id.linear_riqi)
    LinearLayout linerarRiqi;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.et_yuyue_content)
    TextView etYuyueContent;//预约价格内容
    @BindView(R.id.et_select_date)
    TextView etSelectDate;//预约日期
    /**
     * Date chosen in the dialog; it stays null until the dialog confirms, and submission is
     * refused while it is empty.
     */
    private String birth;
    /**
     * Daily price as a string from the Intent extra "price"; it is parsed as a double both for the
     * fee and for the submitted total.
     */
    private String price;
    @BindView(R.id.et_adress)
    EditText etAdress;//地址
    @BindView(R.id.et_need)
    EditText etNeed;//需求
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;//协议
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.tv_fabu)
    TextView tvFabu;//预约发布
    @BindView(R.id.img_xieyi)
    ImageView imgXieyi;//多选框
    /**
     * Toggled by img_xieyi; submission is refused while false.
     */
    private boolean xieyiSelect = false;//协议默认不选择

    private String uid,type;//预约的UID,type，用于区分伴娘伴郎
    YuYueBean yuYueBean;
    /**
     * Set by getRates as a book_rate percentage of price; it stays 0 until that response arrives
     * or when no book_rate entry exists, and the booking then carries no fee.
     */
    double serviceFee = 0;//服务费
    FeilvBean feilvBean;//费率

    @Override
    protected void initData() {
        // Five steps in fixed order; only the first has state true.
        StateBean stateBean = new StateBean();
        stateBean.name = "预约";
        stateBean.state = true;

        StateBean stateBean1 = new StateBean();
        stateBean1.name = "支付";
        stateBean1.state = false;

        StateBean stateBean2 = new StateBean();
        stateBean2.name = "确认";
        stateBean2.state = false;

        StateBean stateBean3 = new StateBean();
        stateBean3.name = "完成";
        stateBean3.state = false;

        StateBean stateBean4 = new StateBean();
        stateBean4.name = "评价";
        stateBean4.state = false;

        mList.add(stateBean);
        mList.add(stateBean1);
        mList.add(stateBean2);
        mList.add(stateBean3);
        mList.add(stateBean4);

        // initView reads mList and the bound views, so it runs after the list is built and needs
        // the views bound first.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yuyue;
    }

    private void initView() {
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        // Comparing from the literal means a null type picks the 伴郎 label instead of throwing;
        // only "0" selects 伴娘.
        if (("0").equals(type)) {
            etYuyueContent.setText("伴娘" + price + "元/天");
        } else {
            etYuyueContent.setText("伴郎" + price + "元/天");
        }
        tvPrice.setText("￥" + price + "元");
        imgBack.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        linerarRiqi.setOnClickListener(this);
        imgXieyi.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);

        styleAdatper = new StyleAdatper(YuYueActivity.this, mList);
        gridview.setAdapter(styleAdatper);
        // Rates are requested once here, so serviceFee depends on that single response.
        getRates();//获取费率
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_xieyi:
                // Flips the agreement flag and swaps the checkbox icon to match it.
                if (xieyiSelect) {
                    xieyiSelect = false;
                    imgXieyi.setImageResource(R.mipmap.icon_xy_normal);
                } else {
                    imgXieyi.setImageResource(R.mipmap.icon_xy_selected);
                    xieyiSelect = true;
                }
                break;
            case R.id.linear_riqi:
                showSelectorShengri();
                break;
            case R.id.tv_fabu:
                // Only users whose stored authed value is "1" can book; all others are sent to
                // ShiMingActivity instead.
                if (SharedPreferenceUtil.getInfoFromShared(SPConstans.authed).equals("1")) {
                    //提交预约
                    if (!xieyiSelect) {
                        ToastUtils.showShort("请选择同意祝婚协议");
                        return;
                    }
                    if (TextUtils.isEmpty(birth)) {
                        ToastUtils.showShort("请选择预约日期");
                        return;
                    }
                    if (TextUtils.isEmpty(etAdress.getText())) {
                        ToastUtils.showShort("请输入地址");
                        return;
                    }
                    if (TextUtils.isEmpty(etNeed.getText())) {
                        ToastUtils.showShort("请输入您的需求");
                        return;
                    }

                    // Total is price plus serviceFee: price "300" with a fee of 15.0 gives
                    // "315.0". The fee is also sent on its own as service_fee.
                    String newPrice=""+(Double.parseDouble(price)+serviceFee);
                    // The stored user uid is the booker, the uid from the Intent is sent as
                    // hire_who, and the price label text becomes the title.
                    book(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), newPrice, etYuyueContent.getText().toString(), birth, etAdress.getText().toString(), etNeed.getText().toString(), uid, ""+serviceFee);
                } else {
                    startActivity(new Intent(this, ShiMingActivity.class));
                }

                break;
            case R.id.tv_xieyi:
                //查看协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=2");
                intent.putExtra("title", "雇佣协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 预约
     */
    private void book(String uid, String price, String title, String date, String address, String remark, String hire_who, String service_fee) {
        // Posts the booking to /book1; failures are only logged, with no message shown to the
        // user.
        HttpUtils.build(this).load("/book1")
                .param("uid", uid)
                .param("price", price)
                .param("title", title)
                .param("date", date)
                .param("address", address)
                .param("remark", remark)
                .param("hire_who", hire_who)
                .param("service_fee", service_fee)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("预约：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("预约：" + response);
                        //预约成功后跳转支付
                        yuYueBean = new Gson().fromJson(response, YuYueBean.class);
                        if (yuYueBean.getCode() == 1) {
                            Intent intent = new Intent(YuYueActivity.this, ZhiFuActivity.class);
                            intent.putExtra("order_no", yuYueBean.getData().getOrder_no());
                            intent.putExtra("service_fee", yuYueBean.getData().getService_fee());
                            intent.putExtra("price", yuYueBean.getData().getPrice());
                            intent.putExtra("type", "yuyue");
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort(yuYueBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取费率
     */
    private void getRates() {
        // Fetches the rate list with a GET request; the entries are scanned by name for book_rate.
        HttpUtils.build(this).load("/getRates")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取费率：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取费率--：" + response);
                        feilvBean = new Gson().fromJson(response, FeilvBean.class);
                        if (feilvBean.getCode() == 1) {
                            for (int i = 0; i < feilvBean.getData().size(); i++) {
                                if (feilvBean.getData().get(i).getName().equals("book_rate")) {
                                    //获取服务费率 serviceFee
                                    serviceFee = Double.parseDouble(feilvBean.getData().get(i).getValue()) * Double.parseDouble(price)*0.01;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 选择预约日期
     */

    private void showSelectorShengri() {
        // A new dialog each time; its confirm callback stores the date in birth and shows it in
        // etSelectDate.
        SelectDateAgeDialog selectDateAgeDialog = new SelectDateAgeDialog(this);
        selectDateAgeDialog.setConfirmListener(new SelectDateAgeDialog.confirmListener() {
            @Override
            public void onClick(String birthday) {
                birth = birthday;
                etSelectDate.setText(birth);
            }
        });
        selectDateAgeDialog.show();
    }
}

/*
 * Shows the detail of one of the user's published needs. initData reads an id and a status type
 * from the launching Intent and sends a GET request to one of four endpoints chosen by that type.
 * Each success callback parses the JSON with Gson and fills the city, date, address, remark,
 * headcount and price views. Except for the cancelled status, it also refills the member list that
 * backs the XListView1 adapter. The view fields, the list and the adapter are shared by all four
 * request methods. Clicking tvPingjia opens PingJiaKehuActivity with the same id.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.WDXQDetialAdatper;
import com.ralrirex.bean.NeedDetialMemberBean;
import com.ralrirex.bean.NeedDpjDetialBean;
import com.ralrirex.bean.NeedDqrDetialBean;
import com.ralrirex.bean.NeedYqrDetialBean;
import com.ralrirex.bean.NeedYqxDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.view.xlistview.XListView1;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/*
* 我的需求详情
  */
public class WDXQDetialActivity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.xListView)
    XListView1 xListView;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ban_type)
    TextView tvBanType;
    /**
     * A second parse of the same response, read only for its member list; each successful confirm,
     * confirmed or comment callback replaces it.
     */
    NeedDetialMemberBean needDetialMemberBean;
    /**
     * The list instance handed to the adapter; callbacks clear and refill this same object in
     * place and then notify the adapter, rather than assigning a new list.
     */
    private List<NeedDetialMemberBean.DataBean.MembersBean> mList = new ArrayList<>();
    private WDXQDetialAdatper wdxqDetialAdatper;
    /**
     * Read from the Intent extras "id" and "type" in initData; id is sent as the request parameter
     * and also forwarded to PingJiaKehuActivity.
     */
    private String id;
    private String type;
    /**
     * One parsed response per status; only the field matching type is ever assigned in this
     * activity, the others stay null.
     */
    NeedDqrDetialBean needDqrDetialBean;
    NeedYqrDetialBean needYqrDetialBean;
    NeedDpjDetialBean needDpjDetialBean;
    NeedYqxDetialBean needYqxDetialBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wdxq_detial;
    }

    /**
     * Left empty, so this screen applies no header color of its own.
     */
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content layout; before this call they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which is passed as-is to the request for a matching type.
        id = getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        imgBack.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        // Both pull gestures are disabled and onRefresh and onLoadMore are empty, so the list
        // changes only when a detail response arrives.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        // The refresh label is stamped once, here, with the current time from getTime.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        // Created before any request is sent, so every callback can notify it.
        wdxqDetialAdatper = new WDXQDetialAdatper(WDXQDetialActivity.this, mList);
        xListView.setAdapter(wdxqDetialAdatper);
        // The dqr, yqr and yqx branches hide tvPingjia and set the scroll view's bottom margin to
        // 0, while dpj keeps both. A null or unknown type
        // matches no branch, so nothing is requested and the views keep their layout defaults.
        if ("dqr".equals(type)) {
            // The cast requires the scroll view's parent to be a RelativeLayout; the same params
            // object is changed and set back so the zero bottom margin takes effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
// 底部边距设置为0
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);
            toConfirmPublishDetail(id);
        } else if ("yqr".equals(type)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
// 底部边距设置为0
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);
            confirmedPublishDetail(id);
        } else if ("dpj".equals(type)) {
            // Leaves tvPingjia and the scroll view margin as laid out, so this is the only status
            // whose evaluate entry is not hidden here.
            toCommentPublishDetail(id);
        } else if ("yqx".equals(type)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
// 底部边距设置为0
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);
            canceledPublishDetail(id);
        }


    }

    //待确认详情
    private void toConfirmPublishDetail(String id) {
        // Sends GET /toConfirmPublishDetail with the id as a parameter; the result arrives in the
        // StringCallback below.
        HttpUtils.build(this).load("/toConfirmPublishDetail").param("id", id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged and printed; the views keep what they showed and the
                // user sees no message.
                Logger.i("需求待确认详情：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("需求待确认详情-：" + response);
                // The body is parsed twice: into the status bean for code, msg and the need's
                // fields, and into NeedDetialMemberBean for its member list.
                needDqrDetialBean = new Gson().fromJson(response, NeedDqrDetialBean.class);
                // Code 1 means success; any other code shows msg as a short toast and leaves every
                // view and the list unchanged.
                if (needDqrDetialBean.getCode() == 1) {
                    needDetialMemberBean = new Gson().fromJson(response, NeedDetialMemberBean.class);
                    tvCity.setText(needDqrDetialBean.getData().getCity());
                    tvRiqi.setText(needDqrDetialBean.getData().getDate());
                    tvAdress.setText(needDqrDetialBean.getData().getAddress());
                    tvYaoqiu.setText(needDqrDetialBean.getData().getRemark());
                    // Three cases by headcount: man=2, women=1 shows both counts and both daily
                    // prices; man=0, women=3 shows only the bridesmaid count and price; every
                    // other case, including both zero, shows the groomsman figures, so man=0,
                    // women=0 gives "0位".
                    if (needDqrDetialBean.getData().getMan() > 0 && needDqrDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴郎伴娘");
                        tvNum.setText("伴郎" + needDqrDetialBean.getData().getMan() + "位   伴娘" + needDqrDetialBean.getData().getWomen() + "/位");
                        tvPrice.setText("伴郎" + needDqrDetialBean.getData().getMan_price() + "/天   伴娘" + needDqrDetialBean.getData().getWomen_price() + "/天");
                    } else if (needDqrDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴娘");
                        tvNum.setText(needDqrDetialBean.getData().getWomen() + "位");
                        tvPrice.setText(needDqrDetialBean.getData().getWomen_price() + "/天");
                    } else {
                        tvBanType.setText("伴郎");
                        tvNum.setText(needDqrDetialBean.getData().getMan() + "位");
                        tvPrice.setText(needDqrDetialBean.getData().getMan_price() + "/天");
                    }
                    // Clearing before addAll makes each response replace the members instead of
                    // appending to them.
                    mList.clear();
                    mList.addAll(needDetialMemberBean.getData().getMembers());
                    wdxqDetialAdatper.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(needDqrDetialBean.getMsg());
                }
            }
        });

    }

    //已确认详情
    private void confirmedPublishDetail(String id) {
        // Same flow as toConfirmPublishDetail, against /confirmedPublishDetail and parsed into
        // NeedYqrDetialBean.
        HttpUtils.build(this).load("/confirmedPublishDetail").param("id", id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("需求已确认详情：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("需求已确认详情-：" + response);
                needYqrDetialBean = new Gson().fromJson(response, NeedYqrDetialBean.class);
                if (needYqrDetialBean.getCode() == 1) {
                    needDetialMemberBean = new Gson().fromJson(response, NeedDetialMemberBean.class);
                    tvCity.setText(needYqrDetialBean.getData().getCity());
                    tvRiqi.setText(needYqrDetialBean.getData().getDate());
                    tvAdress.setText(needYqrDetialBean.getData().getAddress());
                    tvYaoqiu.setText(needYqrDetialBean.getData().getRemark());
                    if (needYqrDetialBean.getData().getMan() > 0 && needYqrDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴郎伴娘");
                        tvNum.setText("伴郎" + needYqrDetialBean.getData().getMan() + "位   伴娘" + needYqrDetialBean.getData().getWomen() + "/位");
                        tvPrice.setText("伴郎" + needYqrDetialBean.getData().getMan_price() + "/天   伴娘" + needYqrDetialBean.getData().getWomen_price() + "/天");
                    } else if (needYqrDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴娘");
                        tvNum.setText(needYqrDetialBean.getData().getWomen() + "位");
                        tvPrice.setText(needYqrDetialBean.getData().getWomen_price() + "/天");
                    } else {
                        tvBanType.setText("伴郎");
                        tvNum.setText(needYqrDetialBean.getData().getMan() + "位");
                        tvPrice.setText(needYqrDetialBean.getData().getMan_price() + "/天");
                    }
                    mList.clear();
                    mList.addAll(needDetialMemberBean.getData().getMembers());
                    wdxqDetialAdatper.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(needYqrDetialBean.getMsg());
                }
            }
        });

    }


    //待评价需求详情
    private void toCommentPublishDetail(String id) {
        // Same flow as toConfirmPublishDetail, against /toCommentPublishDetail and parsed into
        // NeedDpjDetialBean.
        HttpUtils.build(this).load("/toCommentPublishDetail").param("id", id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("需求待评价详情：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("需求待评价详情-：" + response);
                needDpjDetialBean = new Gson().fromJson(response, NeedDpjDetialBean.class);
                if (needDpjDetialBean.getCode() == 1) {
                    needDetialMemberBean = new Gson().fromJson(response, NeedDetialMemberBean.class);
                    tvCity.setText(needDpjDetialBean.getData().getCity());
                    tvRiqi.setText(needDpjDetialBean.getData().getDate());
                    tvAdress.setText(needDpjDetialBean.getData().getAddress());
                    tvYaoqiu.setText(needDpjDetialBean.getData().getRemark());
                    if (needDpjDetialBean.getData().getMan() > 0 && needDpjDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴郎伴娘");
                        tvNum.setText("伴郎" + needDpjDetialBean.getData().getMan() + "位   伴娘" + needDpjDetialBean.getData().getWomen() + "/位");
                        tvPrice.setText("伴郎" + needDpjDetialBean.getData().getMan_price() + "/天   伴娘" + needDpjDetialBean.getData().getWomen_price() + "/天");
                    } else if (needDpjDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴娘");
                        tvNum.setText(needDpjDetialBean.getData().getWomen() + "位");
                        tvPrice.setText(needDpjDetialBean.getData().getWomen_price() + "/天");
                    } else {
                        tvBanType.setText("伴郎");
                        tvNum.setText(needDpjDetialBean.getData().getMan() + "位");
                        tvPrice.setText(needDpjDetialBean.getData().getMan_price() + "/天");
                    }
                    mList.clear();
                    mList.addAll(needDetialMemberBean.getData().getMembers());
                    wdxqDetialAdatper.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(needDpjDetialBean.getMsg());
                }
            }
        });
    }


    //已取消需求详情
    private void canceledPublishDetail(String id) {
        // Requests /canceledPublishDetail and parses into NeedYqxDetialBean.
        HttpUtils.build(this).load("/canceledPublishDetail").param("id", id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("需求已取消详情：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("需求已取消详情-：" + response);
                needYqxDetialBean = new Gson().fromJson(response, NeedYqxDetialBean.class);
                // Unlike the other three, success here fills only the need's fields; no member
                // bean is parsed and mList is not touched, so the list stays empty.
                if (needYqxDetialBean.getCode() == 1) {
                    tvCity.setText(needYqxDetialBean.getData().getCity());
                    tvRiqi.setText(needYqxDetialBean.getData().getDate());
                    tvAdress.setText(needYqxDetialBean.getData().getAddress());
                    tvYaoqiu.setText(needYqxDetialBean.getData().getRemark());
                    if (needYqxDetialBean.getData().getMan() > 0 && needYqxDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴郎伴娘");
                        tvNum.setText("伴郎" + needYqxDetialBean.getData().getMan() + "位   伴娘" + needYqxDetialBean.getData().getWomen() + "/位");
                        tvPrice.setText("伴郎" + needYqxDetialBean.getData().getMan_price() + "/天   伴娘" + needYqxDetialBean.getData().getWomen_price() + "/天");
                    } else if (needYqxDetialBean.getData().getWomen() > 0) {
                        tvBanType.setText("伴娘");
                        tvNum.setText(needYqxDetialBean.getData().getWomen() + "位");
                        tvPrice.setText(needYqxDetialBean.getData().getWomen_price() + "/天");
                    } else {
                        tvBanType.setText("伴郎");
                        tvNum.setText(needYqxDetialBean.getData().getMan() + "位");
                        tvPrice.setText(needYqxDetialBean.getData().getMan_price() + "/天");
                    }

                } else {
                    ToastUtils.showShort(needYqxDetialBean.getMsg());
                }
            }
        });

    }


    /**
     * Required by XListView1.IXListViewListener; nothing to load because pulling is disabled in
     * initData.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Only imgBack and tvPingjia register this listener, in initData; any other id falls
        // through the switch without effect.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_pingjia:
                // Passes the same need id on under the extra key "id".
                startActivity(new Intent(this, PingJiaKehuActivity.class).putExtra("id", id));
                break;
        }
    }

    /**
     * Formats the current moment as two-digit month and day followed by 24-hour hours and minutes,
     * for the list's refresh label.
     */
    private String getTime() {
        Date dt = new Date();
        //设置要获取到什么样的时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        //获取String类型的时间
        return sdf.format(dt);
    }
}

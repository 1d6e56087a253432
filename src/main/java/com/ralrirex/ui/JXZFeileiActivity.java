/*
 * Shows one category's listings in a list with a header row of sort options, and loads the
 * category's sub-categories. initData reads the category id and title from the intent, builds the
 * header and attaches the adapter over mList. It then sends two requests: getPublishesClass fills
 * mErjiList and getPublishes fills mList. Each sort tap recolours the header, sets the status and
 * jiage fields and calls getPublishes again with the saved city. A listing response is used only
 * if the sort it was requested with still matches the status field.
 */
package com.ralrirex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.ErjiFenleiAdatper;
import com.ralrirex.adapter.ErjiHordatper;
import com.ralrirex.bean.DaoHangBean;
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JXZFeileiActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.relative)
    LinearLayout relative;
    private String id;
    private String title;
    /**
     * mView is the list header inflated in initData. The sort controls below live inside it, not
     * in the activity layout, so they are looked up on mView rather than bound.
     */
    private View mView;
    private TextView tvZonghe, tvRenqi, tvPingfen, tvJiage;
    private ImageView imgJiage;
    private LinearLayout linearJiage;
    ErjiFenleiAdatper erjiFenleiAdatper;
    /**
     * mList is the list handed to the adapter at construction; getPublishes replaces its contents
     * in place and then notifies the adapter.
     */
    List<XQGCbean.DataBean> mList = new ArrayList<>();
    XQGCbean xqgCbean;
    DaoHangBean daoHangBean;
    ErjiHordatper erjiHordatper;
    /**
     * mErjiList is only ever appended to, never cleared.
     */
    List<DaoHangBean.DataBean> mErjiList = new ArrayList<>();
    private String status = "1"; //默认综合排序是1，4是价格降序，3是价格升序，2是人气

    private String jiage = "0";  //0 是默认状态  1 是降序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any bound field such as tvTitle or listview is used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // id is sent as c_id in both requests, and getPublishesClass also parses it as an int.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Inflating with a null root means the layout attributes on the header's root in XML are
        // not applied.
        mView = getLayoutInflater().inflate(R.layout.jxz_feilei_headview, null);
        tvZonghe = (TextView) mView.findViewById(R.id.tv_zonghe);
        // Each sort handler turns its own label orange and the others grey, then fetches again.
        // tvRenqi, tvJiage and imgJiage are assigned further down but before any click can happen,
        // so using them here is fine.
        tvZonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZonghe.setTextColor(Color.parseColor("#fffa673b"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#666666"));

                // Resetting jiage to 0 means the next price tap starts again from descending.
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "1";
                jiage = "0";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);

            }
        });
        tvRenqi = (TextView) mView.findViewById(R.id.tv_renqi);
        tvRenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#fffa673b"));
                tvJiage.setTextColor(Color.parseColor("#666666"));

                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "2";
                jiage = "0";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);

            }
        });
        tvPingfen = (TextView) mView.findViewById(R.id.tv_pingfen);
        tvPingfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvJiage = (TextView) mView.findViewById(R.id.tv_jiage);
        linearJiage = (LinearLayout) mView.findViewById(R.id.linear_jiage);
        imgJiage = (ImageView) mView.findViewById(R.id.img_jiage);
        linearJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#fffa673b"));

                // Taps on the price block alternate. From jiage 0 it sorts descending (status 4)
                // and sets jiage to 1; from 1 it sorts ascending (status 3) and sets jiage back to
                // 0. So three price taps from the default send statuses 4, 3, 4.
                if (jiage.equals("0")) {

                    imgJiage.setImageResource(R.mipmap.jiage_j);
                    jiage = "1";
                    status = "4";
                } else if (jiage.equals("1")) {
                    imgJiage.setImageResource(R.mipmap.jiage_s);

                    jiage = "0";
                    status = "3";

                } else {
                    imgJiage.setImageResource(R.mipmap.jiage_j);

                    jiage = "0";
                    status = "4";

                }
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);

            }
        });
        // The header is added before setAdapter because ListView on older Android versions rejects
        // headers added after an adapter is set.
        listview.addHeaderView(mView);
        erjiFenleiAdatper = new ErjiFenleiAdatper(getMyActivity(), mList);
        listview.setAdapter(erjiFenleiAdatper);
        initView();
        // The two requests run independently and may finish in either order; each callback writes
        // only its own list.
        getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY), id);
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);
    }

    private void initView() {
        imgBack.setOnClickListener(this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_jxz_fenlei;
    }

    @Override
    protected void addHeadColor() {

    }


    /**
     * Requests the sub-categories of c_id for the city. On code 1 it puts first an extra entry
     * that stands for the whole category: its id is the parent c_id and it starts selected. The
     * server's items follow it.
     */
    private void getPublishesClass(String city, String c_id) {
        HttpUtils
                .build(this)
                .load("/PublisClass")
                .param("type", "2")
                .param("city_name", city)
                .param("c_id", c_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the callback only logs, and mErjiList stays as it was.
                        Logger.i("分类：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("分类：" + response);

                        // fromJson throws on malformed JSON, and nothing in this callback catches
                        // it.
                        daoHangBean = new Gson().fromJson(response, DaoHangBean.class);
                        if (daoHangBean.getCode() == 1) {
                            DaoHangBean.DataBean dataBean = new DaoHangBean.DataBean();
                            dataBean.setClass_name("全部");
                            // Integer.parseInt throws NumberFormatException when c_id is null or
                            // is not a decimal integer.
                            dataBean.setId(Integer.parseInt(c_id));
                            dataBean.isSelect = true;
                            mErjiList.add(dataBean);
                            // Because mErjiList is never cleared, each successful call appends
                            // another whole-category entry and then the data. initData makes this
                            // call once.
                            mErjiList.addAll(daoHangBean.getData());
                            // no adapter is attached to the sub-category list
                            if (erjiHordatper != null) {
                                erjiHordatper.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the category's listings in the given sort order. The status parameter shadows the
     * field: it holds the order this request was sent with, while JXZFeileiActivity.this.status
     * holds the order selected now.
     */
    private void getPublishes(String city_name, String c_id, String status) {
        HttpUtils
                .build(getMyActivity())
                .load("/api/home/PublishList")
                .param("type", "2")
                .param("city_name", city_name)
                .param("c_id", c_id)
                .param("status", status)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the callback only logs, and mList keeps its current items.
                        Logger.i("二级分类：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("二级分类：" + response);
                        xqgCbean = new Gson().fromJson(response, XQGCbean.class);
                        // Example: the user taps price, which sends a request with status 4, then
                        // taps popularity (status 2) before the answer arrives. The field is now
                        // 2, so the late response for 4 is dropped.
                        if (xqgCbean.getCode() == 1 && status.equals(JXZFeileiActivity.this.status)) {
                            // The list is replaced only on code 1, so after an error the previous
                            // sort's items stay shown. Each sort tap sends its own request, and
                            // only a response for the currently selected sort fills the list.
                            mList.clear();
                            mList.addAll(xqgCbean.getData());
                            erjiFenleiAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, in initView; any other id falls
        // through the switch.
        switch (view.getId()) {
            case R.id.img_back:
                JXZFeileiActivity.this.onBackPressed();
                break;
        }
    }

}

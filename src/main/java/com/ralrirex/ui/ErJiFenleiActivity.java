/*
 * Lists publish entries for one category, filtered by the stored city, the selected subcategory
 * and a sort mode. The intent supplies the starting category id and title. initData builds a sort
 * header of three tabs inside the list and a horizontal subcategory strip. It then starts two
 * requests: /PublisClass fills the strip and /api/home/PublishList fills the list. The fields id
 * and status are shared state: each tab or strip tap changes one of them and re-fetches with both,
 * so the chosen subcategory and sort order combine.
 */
package com.ralrirex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.ralrirex.view.HorizontalListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ErJiFenleiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.horizontal)
    HorizontalListView horizontal;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.relative)
    LinearLayout relative;

    private TextView tvZonghe;
    private TextView tvRenqi;
    private TextView tvJiage;
    private LinearLayout linearJiage;
    private View mView;
    private ImageView imgJiage;
    private String title;
    ErjiHordatper erjiHordatper;
    ErjiFenleiAdatper erjiFenleiAdatper;
    DaoHangBean daoHangBean;

    /**
     * Rows of the main list; they are replaced on each successful PublishList response.
     */
    List<XQGCbean.DataBean> mList = new ArrayList<XQGCbean.DataBean>();
    /**
     * Strip entries; the first one is the synthetic "全部" item, and isSelect marks the highlighted
     * entry.
     */
    List<DaoHangBean.DataBean> mErjiList = new ArrayList<DaoHangBean.DataBean>();
    XQGCbean xqgCbean;
    /**
     * The category id currently sent as c_id; it starts from the intent and is replaced by strip
     * taps.
     */
    private String id;
    /**
     * Sort code sent to the server: "1" for the first tab, "2" for the second, and "4" or "3" for
     * the price toggle.
     */
    private String status = "1";
    /**
     * Price toggle state: "0" means the next price tap sends status 4, and "1" means it sends
     * status 3.
     */
    private String jiage = "0";

    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void initData() {
        // The extra must be a decimal integer string, because getPublishesClass later runs
        // Integer.parseInt on it.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The header is inflated without a parent and then added to the list, so its tab views are
        // found through mView rather than through Butter Knife.
        mView = getLayoutInflater().inflate(R.layout.erjifenlei_headview, null);
        tvZonghe = (TextView) mView.findViewById(R.id.tv_zonghe);
        tvZonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#fffa673b"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                // Resetting jiage means a later price tap always starts at status 4.
                status = "1";
                jiage = "0";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);
            }
        });
        tvRenqi = (TextView) mView.findViewById(R.id.tv_renqi);
        tvRenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#fffa673b"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "2";
                jiage = "0";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);
            }
        });
        tvJiage = (TextView) mView.findViewById(R.id.tv_jiage);
        linearJiage = (LinearLayout) mView.findViewById(R.id.linear_jiage);
        imgJiage = (ImageView) mView.findViewById(R.id.img_jiage);
        linearJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#fffa673b"));
                // toggles the price sort between status 4 and 3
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
        // The header is added before setAdapter, an order older ListView versions require.
        listview.addHeaderView(mView);
        horizontal.setAdapter(erjiHordatper = new ErjiHordatper(getMyActivity(), mErjiList));
        horizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                System.out.println("------------------positionposition----------" + position);
                // Exactly one entry ends up with isSelect set, the tapped one.
                for (int i = 0; i < mErjiList.size(); i++) {
                    if (position == i) {
                        mErjiList.get(position).isSelect = true;
                    } else {
                        mErjiList.get(i).isSelect = false;
                    }
                }
                erjiHordatper.notifyDataSetChanged();
                // Only the category changes; the current status is kept, so the chosen sort order
                // survives a subcategory switch.
                id = mErjiList.get(position).getId() + "";
                getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);
            }
        });
        listview.setAdapter(erjiFenleiAdatper = new ErjiFenleiAdatper(getMyActivity(), mList));
        initView();
        // Both requests are in flight together; each callback fills its own list, so the order of
        // the responses does not matter.
        getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY), id);
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), id, status);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_erji_fenlei;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
        imgBack.setOnClickListener(this);
    }

    private void getPublishesClass(String city_name, final String c_id) {
        HttpUtils.build(this).load("/PublisClass").param("type", "2").param("city_name", city_name).param("c_id", c_id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("分类：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("分类：" + response);
                daoHangBean = new Gson().fromJson(response, DaoHangBean.class);
                if (daoHangBean.getCode() == 1) {
                    DaoHangBean.DataBean dataBean = new DaoHangBean.DataBean();
                    dataBean.setClass_name("全部");
                    // "全部" carries the parent id, so tapping it reloads the parent category;
                    // entries are appended without clearing, which relies on this method being
                    // called once.
                    dataBean.setId(Integer.parseInt(c_id));
                    dataBean.isSelect = true;
                    mErjiList.add(dataBean);
                    mErjiList.addAll(daoHangBean.getData());
                    erjiHordatper.notifyDataSetChanged();
                }
            }
        });
    }

    private void getPublishes(String city_name, String c_id, String status) {
        HttpUtils.build(getMyActivity()).load("/api/home/PublishList").param("type", "2").param("city_name", city_name).param("c_id", c_id).param("status", status).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("二级分类：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("二级分类：" + response);
                xqgCbean = new Gson().fromJson(response, XQGCbean.class);
                // On a non-1 code the previous rows stay visible unchanged.
                if (xqgCbean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(xqgCbean.getData());
                    erjiFenleiAdatper.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * Shows one record chosen by the "id" intent extra. initView reads that id, attaches click
 * handling and an adapter over mList, then receiveDetails posts the id plus the stored uid to the
 * server. On a response with code 1, the callback fills the address, price and added-price views,
 * shows or hides the added-price row, appends the returned status entries to mList and refreshes
 * the list. Tapping the content row opens XuanshangDetailNewActivity for the same id with type
 * "jiebang".
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.JiebangdetialNewAdatper;
import com.ralrirex.bean.JiebangDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.ListViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JiebangDetailNewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shangjin)
    TextView tvShangjin;
    @BindView(R.id.tv_shangjin_price)
    TextView tvShangjinPrice;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.linear_shangjin)
    LinearLayout linearShangjin;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Record id from the launching intent; it is null if the extra is absent, and is then sent as
     * is in both the request and the click-through intent.
     */
    private String id;
    JiebangdetialNewAdatper jiebangdetialNewAdatper;
    /**
     * The adapter reads from this same list, so adding entries here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<JiebangDetialBean.DataBean.StatusBean> mList = new ArrayList<>();

    JiebangDetialBean xuanshangDetialBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_jiebang_detial_new;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");

        imgBack.setOnClickListener(this);
        linearContent.setOnClickListener(this);

        // The adapter is attached before the request, so the response callback only has to fill
        // mList and notify.
        jiebangdetialNewAdatper = new JiebangdetialNewAdatper(getMyActivity(), mList);
        listview.setAdapter(jiebangdetialNewAdatper);

        receiveDetails(id, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    private void receiveDetails(String id, String uid) {
        HttpUtils.build(getMyActivity()).load("/api/home/receiveDetails")
                .param("id", id)
                .param("uid", uid)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("揭榜详情--error--：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("揭榜详情-：" + response);


                        xuanshangDetialBean = new Gson().fromJson(response, JiebangDetialBean.class);
                        // Only code 1 is handled, and any other code leaves every view as it was.
                        if (xuanshangDetialBean.getCode() == 1) {

                            tvContent.setText(xuanshangDetialBean.getData().getDetails().getAddress());
                            tvPrice.setText(xuanshangDetialBean.getData().getDetails().getPrice());
                            tvShangjinPrice.setText(xuanshangDetialBean.getData().getDetails().getAdd_price());
                            // The row shows only for a non-empty value other than the exact string
                            // "0.00"; for example "5.00" shows it, while "" or "0.00" hides it.
                            if (!TextUtils.isEmpty(xuanshangDetialBean.getData().getDetails().getAdd_price())&&!"0.00".equals(xuanshangDetialBean.getData().getDetails().getAdd_price())){
                                linearShangjin.setVisibility(View.VISIBLE);
                                tvShangjinPrice.setText(xuanshangDetialBean.getData().getDetails().getAdd_price());
                            }else {
                                linearShangjin.setVisibility(View.GONE);
                            }
                            // Appends rather than replaces; the request runs once per initView, so
                            // the list starts empty.
                            mList.addAll(xuanshangDetialBean.getData().getStatus());
                            jiebangdetialNewAdatper.notifyDataSetChanged();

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
            case R.id.linear_content:
                // Passes the same id and the type "jiebang" as extras for the opened screen.
                startActivity(new Intent(getMyActivity(), XuanshangDetailNewActivity.class).putExtra("id", id).putExtra("type", "jiebang"));
                break;
        }
    }
}

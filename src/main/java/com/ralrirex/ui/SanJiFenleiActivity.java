/*
 * Shows a list of published items for one category, whose id and title arrive as intent extras.
 * initData puts the title in the header, attaches an adapter over mList, and requests /PublishList
 * filtered by the stored city and the category id. A reply with code 1 replaces mList's contents
 * and refreshes the adapter. The back arrow calls onBackPressed through this class's onClick.
 */
package com.ralrirex.ui;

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
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SanJiFenleiActivity extends BaseActivity implements View.OnClickListener {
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
    private String c_id;
    private String title;
    XQGCbean xqgCbean;
    /**
     * Passed to erjiFenleiAdatper's constructor. The response handler refills this same list
     * object in place and then notifies the adapter.
     */
    List<XQGCbean.DataBean> mList = new ArrayList<>();
    ErjiFenleiAdatper erjiFenleiAdatper;
    List<String> mErjiList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sanji_fenlei;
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
        // getStringExtra returns null for an extra the launching intent did not include.
        c_id = getIntent().getStringExtra("c_id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        erjiFenleiAdatper = new ErjiFenleiAdatper(getMyActivity(), mList);
        listview.setAdapter(erjiFenleiAdatper);
        initView();
        // Runs after the adapter is attached, so the response handler's notifyDataSetChanged has
        // an adapter to refresh.
        getPublishes(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""), c_id);

    }

    private void initView() {
        imgBack.setOnClickListener(this);
    }

    /**
     * Sends type "2" as a fixed value with every request. The city and category come from the
     * caller.
     */
    private void getPublishes(String city, String c_id) {
        HttpUtils.build(getMyActivity())
                .load("/PublishList")
                .param("type", "2")
                .param("city_name", city)
                .param("c_id", c_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error is only logged, and the list keeps the rows it
                        // already had.
                        Logger.i("二级分类：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("二级分类：" + response);
                        xqgCbean = new Gson().fromJson(response, XQGCbean.class);
                        // Only a code of 1 updates the list. Any other code leaves the rows
                        // untouched.
                        if (xqgCbean.getCode() == 1) {
                            // Clearing before addAll replaces the rows rather than appending, so
                            // repeated responses do not duplicate them.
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

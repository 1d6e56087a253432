/*
 * Shows the cities returned by /getAbledCity, with a nationwide "全国" entry placed first, and hands
 * the tapped city back to the caller. initData calls initView, which connects the XListView to an
 * adapter over mList and then sends the request. The response callback parses the JSON into
 * cityBean, fills mList and refreshes the adapter. The item click handler reads cityBean, so taps
 * do nothing until a response has been parsed. The chosen name goes into shared preferences and
 * into the RESULT_OK intent before the activity finishes.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.CityAdatper;
import com.ralrirex.bean.CityBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.xlistview.XListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class CityActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.relative)
    LinearLayout relative;
    /**
     * Backs the adapter, which was built with this exact list instance, so updates must use
     * clear/addAll on it rather than replacing the reference.
     */
    private List<CityBean.DataBean> mList = new ArrayList<CityBean.DataBean>();
    CityAdatper cityAdatper;
    /**
     * Holds the last parsed response and stays null until one arrives; its data list is the same
     * content as mList, including the inserted first entry.
     */
    CityBean cityBean;
    private int page = 1;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_city;
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore can
        // stay empty.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        // getTime formats the current moment as month-day hour:minute for the list's refresh
        // label.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        cityAdatper = new CityAdatper(this, mList);
        xListView.setAdapter(cityAdatper);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Guards taps made before the request completes.
                if (cityBean != null) {
                    try {
                        // position is offset by one because of the list header
                        if ("全国".equals(cityBean.getData().get(position - 1).getName())) {
                            // The nationwide choice is stored as an empty city name rather than
                            // its label.
                            SharedPreferenceUtil.setInfoToShared(SPConstans.MY_CITY, "");
                        } else {
                            SharedPreferenceUtil.setInfoToShared(SPConstans.MY_CITY, cityBean.getData().get(position - 1).getName());
                        }
                        // The result carries the displayed name, so the caller receives "全国" even
                        // though the stored preference is empty.
                        Intent i = new Intent();
                        i.putExtra("name", cityBean.getData().get(position - 1).getName());
                        setResult(RESULT_OK, i);
                        // Any exception is swallowed; for example, position 0 gives index -1,
                        // get(-1) throws, and the tap is ignored.
                        finish();
                    } catch (Exception e) {
                    }
                }
            }
        });
        // The request is sent only after the adapter is attached, so the callback can always call
        // notifyDataSetChanged on it.
        getAbledCity();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }


    private void getAbledCity() {

        HttpUtils.build(this).load("/getAbledCity").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("获取开通城市：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("获取开通城市：" + response);
                // A code of 1 is treated as success; any other code shows the server's msg and
                // hides the list.
                cityBean = new Gson().fromJson(response, CityBean.class);
                if (cityBean.getCode() == 1) {
                    xListView.setVisibility(View.VISIBLE);
                    mList.clear();
                    CityBean.DataBean dataBean = new CityBean.DataBean();
                    dataBean.setName("全国");
                    dataBean.setId(0);
                    // The synthetic entry (id 0) is inserted into cityBean's own data, not only
                    // into mList, so the click handler's index position - 1 finds the same item
                    // the adapter shows.
                    cityBean.getData().add(0, dataBean);
                    mList.addAll(cityBean.getData());
                    cityAdatper.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(cityBean.getMsg());
                    xListView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * The pattern uses a fixed Chinese locale, so the output does not change with the device
     * language.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }


}

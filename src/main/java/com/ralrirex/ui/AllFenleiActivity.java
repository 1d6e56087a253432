/*
 * Shows one category's publish list: initData reads c_id from the Intent, attaches an adapter over
 * mList, and requests /PublishList for that category and the city saved in shared preferences. A
 * response with code 1 appends its data to mList and refreshes the adapter. Other codes and
 * network errors are only logged.
 */
package com.ralrirex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.AllFenleiAdapter;
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//全部分类
public class AllFenleiActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.relative)
    LinearLayout relative;
    private String c_id;
    AllfenLeiBean allfenLeiBean;
    List<AllfenLeiBean.DataBean> mList = new ArrayList<>();
    AllFenleiAdapter allFenleiAdapter;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_fenlei;
    }

    @Override
    protected void initData() {
        c_id = getIntent().getStringExtra("c_id");
        // The adapter is attached before the request, so the response callback fills the same list
        // the ListView displays.
        listview.setAdapter(allFenleiAdapter= new AllFenleiAdapter(getMyActivity(),mList));
        allFenleiAdapter.setC_id(c_id);
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        // With no saved city, the empty string is sent as city_name.
        getPublishList(c_id, SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""));
    }

    /**
     * The type parameter is fixed at "1".
     */
    private void getPublishList(String c_id, String cityName) {
        HttpUtils.build(getMyActivity()).load("/PublishList").param("type", "1").param("city_name",cityName).param("c_id",c_id).get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("全部分类："+e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("全部分类："+response);
                // A body that is not valid JSON makes fromJson throw inside this callback.
                allfenLeiBean = new Gson().fromJson(response,AllfenLeiBean.class);
                if(allfenLeiBean.getCode()==1){
                    // Results are appended, not replaced, so any further call to getPublishList
                    // would add rows after the existing ones.
                    mList.addAll(allfenLeiBean.getData());
                    allFenleiAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}

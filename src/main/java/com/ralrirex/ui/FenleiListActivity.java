/*
 * Shows a paged list of people for one category, fetched from /api/home/getManList using the
 * category id and title from the launching intent and the city saved in shared preferences.
 * initView attaches the adapter to mList and makes the first request. The sort tabs, refresh and
 * load-more all go through getManList, which replaces or appends mList according to its isRefresh
 * flag. The page field p and the sort field status are shared between the click handlers and the
 * async callbacks. The callbacks compare the values they were sent with against these fields, so a
 * late reply neither overwrites a newer sort nor rolls back a page that was already reset.
 */
package com.ralrirex.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.GaoRenListAdatper;
import com.ralrirex.bean.JuxianzhuangBean;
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

/**
 * Acts as its own XListView listener, so refresh and load-more gestures arrive at onRefresh and
 * onLoadMore.
 */
public class FenleiListActivity extends BaseActivity implements XListView.IXListViewListener{


    /**
     * These view fields are filled by FenleiListActivity_ViewBinding, which looks each one up by
     * its id; unbind sets them back to null.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_jiage)
    ImageView imgJiage;
    @BindView(R.id.linear_jiage)
    LinearLayout linearJiage;
    /**
     * The adapter is built over mList itself, so getManList edits mList in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private GaoRenListAdatper gaoRenListAdatper;
    private List<JuxianzhuangBean.DataBean> mList = new ArrayList<>();
    JuxianzhuangBean juxianzhuangBean;
    private String title;
    private String  c_id;
    /**
     * Page number sent as p. It starts at 1, each refresh or sort change resets it to 1, each
     * load-more raises it by one, and a failed load-more lowers it again.
     */
    private int p = 1;
    /**
     * Sort code sent to the server: 0 for tv_zonghe, 1 for tv_renqi, 2 for tv_pingfen, and 3 or 4
     * from the price tab. Replies to requests sent with a different status are dropped.
     */
    private String status = "0";
    /**
     * Direction toggle for the price tab: with "0" the next price click sends status 4, and with
     * "1" it sends status 3. Every other tab resets it to "0".
     */
    private String jiage ="0";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fenlei_list;
    }

    @Override
    protected void initData() {
        // title is only shown in the header, while c_id is reused unchanged by every later
        // request.
        title = getIntent().getStringExtra("title");
        c_id = getIntent().getStringExtra("c_id");
        tvTitle.setText(title);
        initView();
    }

    private void initView() {
        // Pull-to-refresh stays off on this screen. Load-more stays off until a successful page of
        // at least 10 rows turns it on.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        // Seeds the header's last-refresh label with the current time; stopRefreshAndLoadMore
        // later replaces it with fixed text.
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        gaoRenListAdatper = new GaoRenListAdatper(FenleiListActivity.this, mList);
        xListView.setAdapter(gaoRenListAdatper);
        // The first request replaces the list (isRefresh = true), using the city saved in
        // shared preferences and the category id from the intent.
        getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);
    }

    /**
     * 获取聚贤庄
     */
    private void getManList(String p,String city_name,String  c_id,String status, final boolean isRefresh) {
        // Pass isRefresh = true to replace mList with the returned page (first load, refresh,
        // sort change). Pass false to append it (load-more).
        HttpUtils.build(this).load("/api/home/getManList")
                .param("p",p)
                .param("city_name",city_name)
                .param("c_id",c_id)
                .param("status",status)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("聚贤庄：" + e);
                        e.printStackTrace();
                        // A failed request leaves mList unchanged; a failed load-more steps the
                        // page back so the same page is asked again.
                        if (!isRefresh && FenleiListActivity.this.p == Integer.parseInt(p)) {
                            FenleiListActivity.this.p -= 1;
                        }
                        stopRefreshAndLoadMore();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("聚贤庄：" + response);
                        // Gson maps the body into JuxianzhuangBean; a body that is not valid JSON
                        // makes fromJson throw inside this callback.
                        juxianzhuangBean = new Gson().fromJson(response,JuxianzhuangBean.class);
                        // This runs before the stale-sort check, so even a reply that is dropped
                        // still ends the loading indicator.
                        stopRefreshAndLoadMore();
                        // Only a response for the currently selected sort touches the list.
                        if (!status.equals(FenleiListActivity.this.status)) return;
                        // Only code 1 touches the rows. On any other code a replacing call empties
                        // the list, while an appending call keeps what is already shown and steps
                        // the page back.
                        if (juxianzhuangBean.getCode() == 1){
                            if (isRefresh){
                                mList.clear();
                            }
                            // On a refresh this refills the list that was just cleared; on
                            // load-more it appends the next page after the rows already shown.
                            mList.addAll(juxianzhuangBean.getData());
                            gaoRenListAdatper.notifyDataSetChanged();
                            // A page of 10 or more rows keeps load-more on, and a shorter page
                            // turns it off as the last one. For example, 10 rows returned enables
                            // it and 7 rows disables it.
                            if (juxianzhuangBean.getData().size() >= 10) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                        }else {
                            if (isRefresh){
                                mList.clear();
                                gaoRenListAdatper.notifyDataSetChanged();
                            } else if (FenleiListActivity.this.p == Integer.parseInt(p)) {
                                FenleiListActivity.this.p -= 1;
                            }
                        }

                    }
                });
    }

    @Override
    protected void addHeadColor() {

    }
    /**
     * Handles the back button and the four sort tabs. Each tab colours its own label with the
     * highlight colour and the other three grey, sets status, resets p to 1 and reloads with
     * isRefresh = true, so the new sort replaces the list.
     */
    @OnClick({R.id.img_back, R.id.linear_jiage, R.id.tv_pingfen, R.id.tv_renqi, R.id.tv_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_jiage:
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvPingfen.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#fffa673b"));
                // Starting from "0", the first click shows jiage_j and sends status 4, the second
                // shows jiage_s and sends 3, and the third sends 4 again.
                if (jiage.equals("0")){
                    imgJiage.setImageResource(R.mipmap.jiage_j);
                    jiage = "1";
                    status = "4" ;
                }else if (jiage.equals("1")){
                    imgJiage.setImageResource(R.mipmap.jiage_s);
                    jiage = "0";
                    status = "3";
                }else {
                    imgJiage.setImageResource(R.mipmap.jiage_j);
                    jiage = "0";
                    status = "4";
                }
                p = 1;
                getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);
                break;
            case R.id.tv_pingfen:
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvPingfen.setTextColor(Color.parseColor("#fffa673b"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                // Leaving the price tab resets its icon and jiage, so the next price click sends
                // status 4.
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "2";
                jiage = "0";
                p = 1;
                getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);
                break;
            case R.id.tv_renqi:
                tvZonghe.setTextColor(Color.parseColor("#666666"));
                tvRenqi.setTextColor(Color.parseColor("#fffa673b"));
                tvPingfen.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "1";
                jiage = "0";
                p = 1;
                getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);
                break;
            case R.id.tv_zonghe:
                tvZonghe.setTextColor(Color.parseColor("#fffa673b"));
                tvRenqi.setTextColor(Color.parseColor("#666666"));
                tvPingfen.setTextColor(Color.parseColor("#666666"));
                tvJiage.setTextColor(Color.parseColor("#666666"));
                imgJiage.setImageResource(R.mipmap.jiage_n);
                status = "0";
                jiage = "0";
                p = 1;
                getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);

                break;
        }
    }

    /**
     * Formats the current time with the pattern MM-dd HH:mm for the list's last-refresh label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 and replaces the list under the current sort.
        p = 1;
        getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,true);
    }

    @Override
    public void onLoadMore() {
       // Moves to the next page before the request. The callbacks lower p again if that page fails
       // or returns a code other than 1, so the next load-more asks for the same page.
       p += 1;
        getManList(p+"",SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY,""),c_id,status,false);
    }
    /**
     * Ends both the refresh and the load-more animations one second after a reply, through the
     * list's own message queue, and puts fixed text in the refresh-time label. The null check
     * covers calls made after unbind has cleared xListView.
     */
    private void stopRefreshAndLoadMore() {
        if (xListView != null) {
            xListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    xListView.setRefreshTime("刚刚");
                }
            }, 1000);
        }
    }

}

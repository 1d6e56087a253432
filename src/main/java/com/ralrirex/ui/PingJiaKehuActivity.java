/*
 * Loads the rows a user must review for one record, stores each row's text by position, and posts
 * all of them as one encoded string. The intent extra "id" feeds both the GET to
 * /commentPublishData and the current_uid of the POST. Fetched rows go into mList, which the
 * adapter shows. saveEditData fills mComtentMap. The submit click checks that every row has text,
 * joins the entries and calls commentPublish, which opens PingJiaSuccessActivity when the code is
 * 1.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.PingJiaKeHuAdatper;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.PingjiaXuQiuListBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.view.xlistview.XListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class PingJiaKehuActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    private String id;
    /**
     * Shared with the adapter by reference, so rows added here appear after notifyDataSetChanged.
     */
    private List<PingjiaXuQiuListBean.DataBean> mList = new ArrayList<>();
    PingJiaKeHuAdatper pingJiaKeHuAdatper;
    private String comments;
    /**
     * Keyed by row position. A repeat save for the same position overwrites the earlier text, so
     * the size counts distinct rows that have text.
     */
    private Map<Integer, String> mComtentMap = new HashMap<>();
    StringBuilder stringBuilder;
    PingjiaXuQiuListBean pingjiaXuQiuListBean;
    CodeBean codeBean;

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        stringBuilder = new StringBuilder();
        // Both pull gestures are off and the listener callbacks are empty, so the list is filled
        // only by the single fetch below.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        pingJiaKeHuAdatper = new PingJiaKeHuAdatper(this, mList);
        xListView.setAdapter(pingJiaKeHuAdatper);
        commentPublishData(id);

    }

    public void saveEditData(int position, String comtent) {
        mComtentMap.put(position, comtent);
    }

    private void commentPublishData(String id) {
        HttpUtils.build(this).load("/commentPublishData").param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取评价需求数据--：" + e);
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取评价需求数据-：" + response);
                        pingjiaXuQiuListBean = new Gson().fromJson(response, PingjiaXuQiuListBean.class);
                        if (pingjiaXuQiuListBean.getCode() == 1) {
                            // Rows are appended to the shared list. The parsed bean stays in
                            // pingjiaXuQiuListBean for the submit checks.
                            mList.addAll(pingjiaXuQiuListBean.getData());
                            pingJiaKeHuAdatper.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(pingjiaXuQiuListBean.getMsg());

                        }

                    }
                });

    }
    private void commentPublish(String comments,String admin) {
        // The joined string is sent as "comments" and the activity's intent id as "current_uid".
        HttpUtils.build(this).load("/api/hire/commentPublish").param("comments",comments).param("current_uid",admin)
                .postString(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("雇主评价--：" + e);
                e.printStackTrace();
                ToastUtils.showShort("网络错误，评价未提交");

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("雇主评价-：" + response);
                codeBean = new Gson().fromJson(response, CodeBean.class);
                // Only code 1 counts as success: the success screen opens and this activity
                // finishes. Any other code shows the server message and leaves the input in place.
                if (codeBean.getCode() == 1) {
                    startActivity(new Intent(PingJiaKehuActivity.this, PingJiaSuccessActivity.class));
                    finish();


                } else {
                    ToastUtils.showShort(codeBean.getMsg());

                }

            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_kehu;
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
            case R.id.tv_tijiao:

               // Submit does nothing until the row data has arrived, or when there are no rows.
               if (pingjiaXuQiuListBean==null || pingjiaXuQiuListBean.getData().isEmpty()){
                   return;
               }
                // Only the number of keys is compared, so an empty string saved for a row still
                // counts as reviewed.
                if (mComtentMap.size() != pingjiaXuQiuListBean.getData().size()) {
                    ToastUtils.showShort("请对每一位用都要评价");
                    return;

                }

                stringBuilder.setLength(0);
                // Entries follow HashMap iteration order, each written as sign_id, "-||-", the
                // text, then "||||".
                for (int row : mComtentMap.keySet()) {
                    stringBuilder.append(pingjiaXuQiuListBean.getData().get(row).getSign_id()+"-||-"+mComtentMap.get(row)+"||||");

                }
                // Drops the trailing four-character separator. For example, rows with sign_id 7
                // "good" and 9 "ok" give "7-||-good||||9-||-ok||||", which is cut to
                // "7-||-good||||9-||-ok".
                comments = stringBuilder.substring(0, stringBuilder.length() - 4);
                System.out.println("------------------commentscomments-------------" + comments);
                commentPublish( comments, id);

                break;

        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Produces month-day and hour:minute text for the list's refresh label, formatted in the CHINA
     * locale.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's window.
        ButterKnife.bind(this);
    }
}

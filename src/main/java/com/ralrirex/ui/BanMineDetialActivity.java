/*
 * Shows the profile of the user whose uid is stored under SPConstans.uid. initData registers
 * listeners, attaches an adapter that shares mList to the XListView1, and requests /myProfIlePage.
 * The response then fills the header texts and icons and refills the posts list. initData uses the
 * view fields, so ButterKnife.bind must have filled them first. Each network callback schedules
 * stopRefreshAndLoadMore, which resets the list's refresh state a second later. The edit icon
 * opens ChangePersonInfoActivity and the back icon leaves the screen.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.BanMineDetialAdatper;
import com.ralrirex.bean.BanMineDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.xlistview.XListView1;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class BanMineDetialActivity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;           //标题bar
    @BindView(R.id.img_head)
    CircleImageView imgHead;             //头像
    @BindView(R.id.tv_name)
    TextView tvName;                     //昵称
    @BindView(R.id.tv_jibie)
    TextView tvJibie;                    //等级
    @BindView(R.id.tv_city)
    TextView tvCity;                     //城市
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;                   //性别年龄
    @BindView(R.id.tv_renzheng)
    ImageView tvRenzheng;                //实名认证
    @BindView(R.id.tv_star)
    TextView tvStar;                     //星级
    @BindView(R.id.tv_shengao)
    TextView tvShengao;                  //身高
    @BindView(R.id.tv_tozhong)
    TextView tvTozhong;                  //体重
    @BindView(R.id.tv_zan)
    TextView tvZan;                      //点赞数
    @BindView(R.id.listview_dongtai)
    XListView1 listviewDongtai;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.img_bianji)
    ImageView imgBianji;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and then
     * notified; assigning a new list here would detach it from the adapter.
     */
    private List<BanMineDetialBean.DataBean.DongtaiBean> mList = new ArrayList<>();
    BanMineDetialAdatper banMineDetialAdatper;
    @BindView(R.id.img_jibie)
    ImageView imgJibie;
    /**
     * Holds the last parsed response; each reply overwrites it before any of its fields are read.
     */
    BanMineDetialBean banDetialBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ban_mine_detial;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required lookups throw unless the layout containing these ids is already the content
        // view at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        imgBianji.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // Both pull gestures are off, so the list shows only what the profile request returns and
        // the empty onRefresh and onLoadMore have nothing to do.
        listviewDongtai.setPullRefreshEnable(false);
        listviewDongtai.setPullLoadEnable(false);
        listviewDongtai.setRefreshTime(getTime());
        listviewDongtai.setXListViewListener(this);
        banMineDetialAdatper = new BanMineDetialAdatper(this, mList);
        listviewDongtai.setAdapter(banMineDetialAdatper);
        // This is the only place the class requests the profile, so edits made in
        // ChangePersonInfoActivity are not refetched by this class.
        myProfIlePage(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * Sends a GET to /myProfIlePage with the uid as its only parameter; both callbacks update
     * views directly.
     */
    private void myProfIlePage(String uid) {
        HttpUtils.build(this).load("/myProfIlePage")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("详情：" + e);
                        e.printStackTrace();
                        // Failures are only logged; the views keep their layout defaults and the
                        // user sees no message.
                        stopRefreshAndLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("详情：" + response);
                        stopRefreshAndLoadMore();
                        // A parsed code of 1 means success; any other code shows the server's msg
                        // as a short toast and leaves the views unchanged.
                        banDetialBean = new Gson().fromJson(response, BanMineDetialBean.class);
                        if (banDetialBean.getCode() == 1) {
                            tvName.setText(banDetialBean.getData().getUsername());
                            // A vip_level of 0 hides both the level text and its icon; any other
                            // value, for example 3, shows "3" with the icon.
                            if (banDetialBean.getData().getVip_level() == 0) {
                                tvJibie.setVisibility(View.GONE);
                                imgJibie.setVisibility(View.GONE);
                            } else {
                                tvJibie.setText(banDetialBean.getData().getVip_level() + "");
                                tvJibie.setVisibility(View.VISIBLE);
                                imgJibie.setVisibility(View.VISIBLE);
                            }
                            tvSexAge.setText(banDetialBean.getData().getAge() + "");
                            // Numeric values are turned into strings before setText, because
                            // setText(int) would treat the number as a resource id; for example a
                            // star count of 4 shows "4星".
                            tvStar.setText(banDetialBean.getData().getStar() + "星");
                            tvZan.setText(banDetialBean.getData().getLikes() + "");
                            tvShengao.setText(banDetialBean.getData().getHeight());
                            tvTozhong.setText(banDetialBean.getData().getWeight());
                            tvCity.setText(banDetialBean.getData().getCity());
                            // user_type 1 picks icon_bn_xb_nan with shape_sex_nan_bg; every other
                            // value picks icon_bn_xb_nv with shape_sex_bg.
                            if (banDetialBean.getData().getUser_type() == 1) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
                                // setCompoundDrawables draws a drawable at its bounds, so the
                                // bounds are set to the drawable's minimum size first; without
                                // this the icon would have zero size.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSexAge.setBackgroundResource(R.drawable.shape_sex_nan_bg);
                                tvSexAge.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSexAge.setBackgroundResource(R.drawable.shape_sex_bg);
                                tvSexAge.setCompoundDrawables(drawable, null, null, null);
                            }
                            // Exceptions thrown while building the image request are caught here
                            // so the post list below still gets filled.
                            try {
                                Picasso.with(BanMineDetialActivity.this).load(banDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clearing before addAll replaces the old posts, so a repeated
                            // response does not append duplicates.
                            mList.clear();
                            mList.addAll(banDetialBean.getData().getDongtai());
                            banMineDetialAdatper.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(banDetialBean.getMsg());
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
            case R.id.img_bianji:
                startActivity(new Intent(activity, ChangePersonInfoActivity.class));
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
     * Formats the current time as month-day and hour:minute in the China locale for the list's
     * refresh label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Delays the reset by 1000 ms and sets the label to "刚刚"; the null check skips the reset when
     * the list field has already been cleared.
     */
    private void stopRefreshAndLoadMore() {
        if (listviewDongtai != null) {
            listviewDongtai.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listviewDongtai.stopRefresh();
                    listviewDongtai.stopLoadMore();
                    listviewDongtai.setRefreshTime("刚刚");
                }
            }, 1000);
        }
    }
}

/*
 * Shows one person's profile (name, two counts, head image, sex icon and a list of comments),
 * filled in by a single GET to /myFilePagept with the current user's id and the viewed uid. The
 * parsed response is kept in gaorenDetialBean, and the head-image viewer and the booking popup
 * read it later, so those click paths return early until a successful response has arrived. The
 * title-bar buttons open one of two full-screen popups, both built as inner classes that write
 * their views into fields of the activity.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.FenleiDetialAdatper;
import com.ralrirex.bean.GaorenDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.xlistview.XListView1;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class FenleiDetial1Activity extends BaseActivity implements View.OnClickListener, XListView1.IXListViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.xListView)
    XListView1 xListView;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fen)
    TextView tvFen;


    FenleiDetialAdatper fenleiDetialAdatper;
    /**
     * The adapter is given this list instance, so rows are changed by mutating mList and then
     * calling notifyDataSetChanged rather than by replacing the list.
     */
    List<GaorenDetialBean.DataBean.CommentsBean> mList = new ArrayList<>();
    private View viewZixun;
    private TextView tvJianmian;
    private TextView tvYuyin;
    private TextView tvSure;
    /**
     * c_id is read from the intent but is not used by any request or click path in this class.
     */
    private String c_id;

    private View mRepotView;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    private TextView tvCancel;
    /**
     * The uid of the person being viewed, taken from the intent. It is sent as the "uid" request
     * parameter and passed on to both booking screens.
     */
    private String uid;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fenlei_detial1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // Both extras are read as strings, so a missing extra leaves the field null and that null
        // is passed on to the request and to the booking screens.
        c_id = getIntent().getStringExtra("c_id");
        uid = getIntent().getStringExtra("uid");
        initView();

        // Pull-to-refresh is turned off and load-more is turned on. The list listener is this
        // activity.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setRefreshTime(getTime());
        xListView.setXListViewListener(this);
        fenleiDetialAdatper = new FenleiDetialAdatper(FenleiDetial1Activity.this, mList);
        xListView.setAdapter(fenleiDetialAdatper);
        // Opens the full-screen head viewer, passing the head image URL as a one-element list
        // under the key "mList".
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Before the profile response has been parsed, tapping the head does nothing.
                if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                    return;
                }
                // The list is cleared first, so it always holds exactly one URL however often the
                // head is tapped.
                mheadList.clear();
                mheadList.add(gaorenDetialBean.getData().getReal_headimg());
                // The cast is valid because mheadList is an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("mList", (Serializable) mheadList);
                intent.putExtras(bundle);
                intent.setClass(getMyActivity(), ViewPagerImageViewHeadActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Formats the current time as month-day hour:minute (pattern "MM-dd HH:mm"). It is used only
     * as the list's last-refresh label.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        // Sends the logged-in user's id from shared preferences as current_uid and the viewed
        // person's uid as the target.
        getDate(SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid), uid);

    }

    //网络请求
    private void getDate(String current_uid, String id) {
        // Builds a GET to the relative path "/myFilePagept". Both callbacks below update the views
        // directly.
        HttpUtils.build(this)
                .load("/myFilePagept")
                .param("current_uid", current_uid)
                .param("uid", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("高人详情：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("高人详情：" + response);
                        // The bean is stored in the field before the code is checked, so the click
                        // handlers see a non-null bean even when the server reported failure.
                        gaorenDetialBean = new Gson().fromJson(response, GaorenDetialBean.class);
                        // A code of 1 means success and fills the header. Any other code shows the
                        // server's msg as a toast and leaves the views unchanged.
                        if (gaorenDetialBean.getCode() == 1) {
                            tvName.setText(gaorenDetialBean.getData().getUsername());
                            // The counts are padded with a space on each side. For example, a
                            // count_num of 12 is displayed as " 12 ".
                            tvNum.setText(" " + gaorenDetialBean.getData().getCount_num() + " ");
                            tvFen.setText(" " + gaorenDetialBean.getData().getVal_num() + " ");

                            // Any exception from building or starting the image load is caught and
                            // logged, so the sex icon and comment list below are still filled in.
                            try {
                                Picasso.with(getMyActivity())
                                        .load(gaorenDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)//默认图片
                                        .centerCrop()//居中裁剪
                                        .fit()//填充控件
                                        .into(imgHead);//需要填充的控件
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The sex icon follows the viewed person's sex. 0 selects icon_grxq_nv.
                            if (gaorenDetialBean.getData().getSex() == 0) {
                                imgSex.setImageResource(R.drawable.icon_grxq_nv);
                            } else {
                                // Any sex value other than 0 shows the icon_grxq_nan icon.
                                imgSex.setImageResource(R.drawable.icon_grxq_nan);
                            }
                            // Comments are appended rather than replacing existing rows, so a
                            // second successful response would add its comments after the first
                            // set.
                            mList.addAll(gaorenDetialBean.getData().getComments());
                            fenleiDetialAdatper.notifyDataSetChanged();

                        } else {
                            ToastUtils.showShort(gaorenDetialBean.getMsg());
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
            case R.id.img_fabu_need:
                // Each tap builds a new popup instance. Clipping is disabled, and the y offset is
                // the navigation-bar height, so the full-screen window sits just above the
                // navigation bar.
                SharePopWindow popWindow1 = new SharePopWindow(getMyActivity());
                popWindow1.setClippingEnabled(false);
                popWindow1.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_baoming:
                BaomingPopWindow popWindow = new BaomingPopWindow(getMyActivity());
                popWindow.setClippingEnabled(false);
                popWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));

                break;
        }

    }

    /**
     * Last parsed profile response. It stays null until onResponse runs and is read by the head
     * click handler and by BaomingPopWindow.
     */
    GaorenDetialBean gaorenDetialBean;


    /**
     * Holds the single head-image URL passed to the image viewer.
     */
    private List<String> mheadList = new ArrayList<>();


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Booking popup that fills the screen with a transparent background. Its clicks close it or
     * launch one of two booking screens, each given a price and the viewed uid.
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {

        public BaomingPopWindow(Context mContext) {
            super(mContext);
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // 透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            // The inflated views are stored in fields of the outer activity, so opening the popup
            // again overwrites them with the new instance's views.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_zixun, null, false);
            // view_zixun acts as the backdrop. Tapping it dismisses the popup.
            viewZixun = view.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);
            tvYuyin = (TextView) view.findViewById(R.id.tv_yuyin);
            tvJianmian = (TextView) view.findViewById(R.id.tv_jianmian);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            tvYuyin.setOnClickListener(this);
            tvJianmian.setOnClickListener(this);
            this.setContentView(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_yuyin:
                    if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                        break;
                    }
                    // The first price is converted to a string with + "" and sent as the "price"
                    // extra. The voice option uses getPrice_1 and the in-person option below uses
                    // getPrice_2.
                    startActivity(new Intent(getMyActivity(), GaorenYuYue_PhoneActivity.class).putExtra("price", gaorenDetialBean.getData().getPrice_1() + "").putExtra("uid", uid));
                    break;
                case R.id.tv_jianmian:
                    if (gaorenDetialBean == null || gaorenDetialBean.getData() == null) {
                        break;
                    }
                    startActivity(new Intent(getMyActivity(), GaorenYuYue_MianActivity.class).putExtra("price", gaorenDetialBean.getData().getPrice_2() + "").putExtra("uid", uid));
                    break;
                case R.id.tv_sure:
                    break;
            }
        }

    }

    /**
     * Share popup built the same way as BaomingPopWindow, from item_pop_repot.
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener {

        public SharePopWindow(Context mContext) {
            super(mContext);
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // 透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_repot, null, false);


            mRepotView = view.findViewById(R.id.view);
            mRepotView.setOnClickListener(this);
            linearPyq = (LinearLayout) view.findViewById(R.id.linear_pyq);
            linearPyq.setOnClickListener(this);
            linearWeixin = (LinearLayout) view.findViewById(R.id.linear_weixin);
            linearWeixin.setOnClickListener(this);
            linearQQZone = (LinearLayout) view.findViewById(R.id.linear_QQZONE);
            linearQQZone.setOnClickListener(this);
            linearQq = (LinearLayout) view.findViewById(R.id.linear_qq);
            linearQq.setOnClickListener(this);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            this.setContentView(view);

        }

        @Override
        public void onClick(View v) {
            // Only the backdrop, the QQ entry and the cancel button close the popup. The other
            // entries fall through the switch with no action.
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;

                case R.id.linear_qq:
                    dismiss();
                    break;

                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

}

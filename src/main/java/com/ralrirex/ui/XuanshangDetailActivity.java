/*
 * Shows one reward posting, fetched from the server by the id passed in the starting Intent.
 * initView wires the clicks and attaches adapters to the picture grid, the signer head grid and
 * the signer list. It then sends a GET to /api/home/publishDetail with that id and the uid stored
 * in shared preferences. The response is parsed with Gson into XQDetialBean. On code 1 its fields
 * fill the text views, Picasso loads the avatar, and the signer and picture lists are filled
 * before their adapters are notified. The header image opens sharing, and the sign-up button leads
 * to JiebangActivity only after a login check.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.NeedDetialAdatper;
import com.ralrirex.adapter.PicItemAdatper3;
import com.ralrirex.adapter.XuanshangydetialAdatper;
import com.ralrirex.bean.XQDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.manage.ShareManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.ralrirex.view.ListViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 悬赏详情
 */

public class XuanshangDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_xuqiu)
    LinearLayout linearXuqiu;
    @BindView(R.id.tv_touxian)
    TextView tvTouxian;
    @BindView(R.id.tv_buchong)
    TextView tvBuchong;
    @BindView(R.id.linear_shangjin)
    LinearLayout linearShangjin;
    @BindView(R.id.tv_shangjin_price)
    TextView tvShangjin;
    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.tv_yzb_num)
    TextView tvYzbNum;
    @BindView(R.id.tv_sy_num)
    TextView tvSyNum;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.grid_head)
    GridViewForScrollView gridHead;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    /**
     * Holds the last parsed response. It stays null until onResponse parses one, and the share
     * click passes it on as it is.
     */
    XQDetialBean xqDetialBean;
    /**
     * One list backs both the head grid adapter and the detail list adapter, so a single addAll
     * followed by notifying both adapters refreshes both views.
     */
    private List<XQDetialBean.DataBean.UserBean> mSignerList = new ArrayList<>();
    private NeedDetialAdatper needDetialAdatper;
    /**
     * Receives only the non-empty picture URLs from the response, for the picture grid adapter.
     */
    private List<String> picList = new ArrayList<>();
    private PicItemAdatper3 picItemAdatper3;
    XuanshangydetialAdatper xuanshangydetialAdatper;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQq;
    private LinearLayout linearQQZone;
    private View mRepotView;
    private TextView tvCancel;
    /**
     * Posting id from the launching Intent's id extra; it is sent with the request, the share call
     * and the sign-up Intent.
     */
    String id;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xuanshang_detial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged.
        id = getIntent().getStringExtra("id");
        imgBack.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        // Adapters are attached to the still-empty lists here; the response later fills these same
        // list objects and notifies the adapters.
        gridview.setAdapter(picItemAdatper3 = new PicItemAdatper3(getMyActivity(), picList));
        gridHead.setAdapter(needDetialAdatper = new NeedDetialAdatper(this, mSignerList));
        listview.setAdapter(xuanshangydetialAdatper = new XuanshangydetialAdatper(getMyActivity(), mSignerList));
        // The request goes out at once, and the views keep their layout content until the response
        // arrives.
        getpublishDetail(id, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_fabu_need:
                ShareManager.showShareOrgChange(getMyActivity(), xqDetialBean,id);
                break;
            case R.id.img_back:
                this.onBackPressed();
                break;
            case R.id.tv_baoming:
                // checkLogin opens the login screen when the user is not logged in; sign-up goes
                // ahead only when it reports a logged-in state.
                if (checkLogin()) {
                    startActivity(new Intent(getMyActivity(), JiebangActivity.class).putExtra("id", id));
                }
                break;
        }
    }

    /**
     * The parameter id shadows the field of the same name, and inside the callbacks their int id
     * shadows it again.
     */
    private void getpublishDetail(String id, String uid) {
        HttpUtils.build(this)
                .load("/api/home/publishDetail")
                .param("id", id)
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求详情：" + response);
                        try {
                            xqDetialBean = new Gson().fromJson(response, XQDetialBean.class);
                            // A code of 1 counts as success; any other code shows the server's msg
                            // as a short toast.
                            if (xqDetialBean.getCode() == 1) {
                                // TextUtils.isEmpty is true for both null and an empty string, so
                                // a missing make hides the whole supplement row.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getMake())) {
                                    linearXuqiu.setVisibility(View.GONE);
                                } else {
                                    linearXuqiu.setVisibility(View.VISIBLE);
                                    tvBuchong.setText(xqDetialBean.getData().getMake());
                                }
                                // Prefers username and falls back to nickname when username is
                                // null or empty.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getUsername())) {
                                    tvName.setText(xqDetialBean.getData().getNickname());
                                } else {
                                    tvName.setText(xqDetialBean.getData().getUsername());
                                }
                                // Loads real_headimg when present, otherwise headimg; the
                                // placeholder shows while loading, and fit() scales the image to
                                // the view's bounds.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getReal_headimg())) {
                                    // Each image load has its own catch, so a failure here still
                                    // lets the rest of the fields be filled.
                                    try {
                                        Picasso.with(getMyActivity())
                                                .load(xqDetialBean.getData().getHeadimg())
                                                .placeholder(R.mipmap.img_mine_hp_normal)
                                                .fit()
                                                .into(imgHead);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Picasso.with(getMyActivity())
                                                .load(xqDetialBean.getData().getReal_headimg())
                                                .placeholder(R.mipmap.img_mine_hp_normal)
                                                .fit()
                                                .into(imgHead);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The extra-price row is hidden only for null, empty or exactly
                                // "0.00"; a value such as "0" or "0.0" does not equal that string
                                // and is still shown.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getAdd_price())||"0.00".equals(xqDetialBean.getData().getAdd_price())) {
                                    linearShangjin.setVisibility(View.GONE);
                                } else {
                                    linearShangjin.setVisibility(View.VISIBLE);
                                    tvShangjin.setText(xqDetialBean.getData().getAdd_price());
                                }

                                // The publish time follows a fixed label and a " | " separator.
                                tvFabuTime.setText("发布时间"+" | "+xqDetialBean.getData().getCreate_at());

                                // The value from getC_id is set as the text exactly as received.
                                tvFenlei.setText(xqDetialBean.getData().getC_id());

                                tvTitle.setText(xqDetialBean.getData().getAddress());

                                tvContent.setText(xqDetialBean.getData().getRemark());

                                tvTime.setText("需求于 " + xqDetialBean.getData().getDate() + " 截止");


                                tvPrice.setText("\u00a5 " + xqDetialBean.getData().getPrice());

                                // The three counts are padded with spaces around the number; the
                                // middle one gets three leading spaces.
                                tvBaomingNum.setText(" " + xqDetialBean.getData().getSigner_count() + " ");
                                tvYzbNum.setText("   " + xqDetialBean.getData().getSelect_count() + " ");
                                tvSyNum.setText(" " + xqDetialBean.getData().getSurplus_count() + " ");


                                // ArrayList.addAll throws NullPointerException when getUser()
                                // returns null. The empty catch then skips the adapter refresh and
                                // lets the check below hide the two signer views.
                                try {
                                    mSignerList.addAll(xqDetialBean.getData().getUser());
                                    needDetialAdatper.notifyDataSetChanged();
                                    xuanshangydetialAdatper.notifyDataSetChanged();
                                } catch (Exception e) {
                                }

                                // With no signers, both the head grid and the signer list are
                                // hidden; nothing here sets them back to visible.
                                if (xqDetialBean.getData().getUser() == null || xqDetialBean.getData().getUser().size() == 0) {
                                    gridHead.setVisibility(View.GONE);
                                    listview.setVisibility(View.GONE);
                                }


                                // Pictures are copied one by one so that null or empty entries are
                                // skipped; e.g. ["a", "", null] adds only "a".
                                try {
                                    if (xqDetialBean.getData().getPics() != null && xqDetialBean.getData().getPics().size() != 0) {
                                        for (int i = 0; i < xqDetialBean.getData().getPics().size(); i++) {
                                            if (!TextUtils.isEmpty(xqDetialBean.getData().getPics().get(i))) {
                                                picList.add(xqDetialBean.getData().getPics().get(i));
                                            }
                                        }
                                        // The grid is refreshed only when the response carried a
                                        // non-empty picture list.
                                        picItemAdatper3.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                }

                            } else {
                                ToastUtils.showShort(xqDetialBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure or a null data object throws here; the views that
                            // were not yet filled keep their layout content, and only a stack
                            // trace is printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检查是否登录
     */
    public boolean checkLogin() {
        // The login screen is started when LoginManager reports no login; the returned value is
        // read from LoginManager again after that.
        if (!LoginManager.getInstance().isLogined()) {
            //未登录，跳转登录
            Intent intent = new Intent(XuanshangDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        return LoginManager.getInstance().isLogined();
    }


}

/*
 * Shows the detail screen for one posted request. initView reads the id and type extras, picks
 * which sections are visible for that type, attaches adapters over two shared lists, then calls
 * getpublishDetail, whose callback fills the views and lists from the parsed XQDetialBean and
 * notifies the adapters. The type values xuanshang, jiebang and ywc decide whether the supplement
 * button, the wwc block or the user list appears. Tapping the supplement row opens
 * BuchongPopWindow, whose submit passes the text to make, which posts it and, on success, replaces
 * the button with the supplement text. The sign-up button needs a login through checkLogin before
 * it opens JiebangActivity.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ralrirex.adapter.NeedDetialAdatper;
import com.ralrirex.adapter.PicItemAdatper3;
import com.ralrirex.adapter.XuanshangywcAdatper;
import com.ralrirex.bean.CodeBean;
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

public class XuanshangDetailNewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linerar_wwc)
    LinearLayout linerarWwc;
    @BindView(R.id.linear_shangjin)
    LinearLayout linerarShangjin;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear_buchong)
    RelativeLayout linearBuchong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.grid_head)
    GridViewForScrollView gridHead;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relative_buchongxuqiu)
    RelativeLayout relativeBuchongxuqiu;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_touxian)
    TextView tvTouxian;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_shangjin_price)
    TextView tvShangjinprice;
    @BindView(R.id.tv_buchong)
    TextView tvBuchong;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    @BindView(R.id.tv_yzb_num)
    TextView tvYzbNum;
    @BindView(R.id.tv_sy_num)
    TextView tvSyNum;
    /**
     * Backing list shared by the head grid adapter and, for the ywc type, the list adapter, so one
     * addAll followed by notifications updates both views.
     */
    private List<XQDetialBean.DataBean.UserBean> mUserList = new ArrayList<>();
    /**
     * Image URLs for the picture grid; only non-empty entries from the response are added.
     */
    private List<String> picList = new ArrayList<>();
    private NeedDetialAdatper needDetialAdatper;
    private PicItemAdatper3 picItemAdatper3;
    /**
     * Set by each BuchongPopWindow constructor from its own inflated layout, so they always point
     * at the most recently created popup.
     */
    private LinearLayout linear;
    private EditText etBuchong;
    private TextView tvTijiao;
    private View popView;
    /**
     * type and id come from the launching Intent in initView; type picks the layout variant and id
     * names the request for the detail call, the supplement post, sharing and sign-up.
     */
    String type;
    String id;
    /**
     * Parsed detail response, null until getpublishDetail parses one; the share button passes
     * whatever is here at tap time.
     */
    XQDetialBean xqDetialBean;
    XuanshangywcAdatper xuanshangywcAdatper;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xuanshang_detial_new;
    }

    @Override
    protected void initData() {
        initView();
    }


    /**
     * Order matters here: the extras are read and the adapters attached before the request starts,
     * because the response callback appends to picList and mUserList and notifies these adapters.
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        imgBack.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        relativeBuchongxuqiu.setOnClickListener(this);


        // The assignment inside setAdapter keeps a reference, so the callback can later call
        // notifyDataSetChanged on it.
        gridview.setAdapter(picItemAdatper3 = new PicItemAdatper3(getMyActivity(), picList));
        gridHead.setAdapter(needDetialAdatper = new NeedDetialAdatper(this, mUserList));

        // A type other than these three strings, including a null extra, leaves every section at
        // its layout default and creates no list adapter.
        if ("xuanshang".equals(type)) {
            relativeBuchongxuqiu.setVisibility(View.VISIBLE);
            linerarWwc.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else if ("jiebang".equals(type)) {
            relativeBuchongxuqiu.setVisibility(View.GONE);
            linerarWwc.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else if ("ywc".equals(type)) {
            listview.setVisibility(View.VISIBLE);
            relativeBuchongxuqiu.setVisibility(View.GONE);
            linerarWwc.setVisibility(View.GONE);
            // Only this branch creates xuanshangywcAdatper; for the other types it stays null.
            listview.setAdapter(xuanshangywcAdatper = new XuanshangywcAdatper(getMyActivity(), mUserList));
        }

        // The uid is read from shared preferences and sent with the id as a query parameter of the
        // detail request.
        getpublishDetail(id, SharedPreferenceUtil
                .getInfoFromShared(SPConstans.uid));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_fabu_need:
                // Passes the current xqDetialBean, which is still null if the detail response has
                // not arrived or did not parse.
                ShareManager.showShareOrgChange(getMyActivity(), xqDetialBean, id);
                break;
            case R.id.relative_buchongxuqiu:
                // A new popup is built on each tap; with clipping disabled the full-screen window
                // may extend past the screen bounds, and it is centred on the decor view.
                XuanshangDetailNewActivity.BuchongPopWindow popWindow = new XuanshangDetailNewActivity.BuchongPopWindow(getMyActivity());
                popWindow.setClippingEnabled(false);
                popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_baoming:
                // checkLogin has already opened the login screen when it returns false, so that
                // path needs nothing more here.
                if (checkLogin()) {
                    startActivity(new Intent(getMyActivity(), JiebangActivity.class)
                            .putExtra("id", id));
                }
                break;
            default:
                break;
        }
    }



    /**
     * GET to the detail endpoint; all the work happens in the callback, and an error only logs,
     * which leaves the views at their layout defaults.
     */
    private void getpublishDetail(String id, String uid) {
        HttpUtils.build(this)
                .load("/api/home/publishDetail")
                .param("id", id)
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("需求详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.i("需求详情：" + s);
                        try {
                            xqDetialBean = new Gson().fromJson(s, XQDetialBean.class);
                            // Code 1 means success; any other code shows the server message as a
                            // toast and returns before the picture block runs.
                            if (xqDetialBean.getCode() == 1) {
                                // For xuanshang this block only decides the supplement button: it
                                // is shown while make is empty and hidden once a supplement
                                // exists. The generic block below then sets the supplement text
                                // and label visibility for every type.
                                if ("xuanshang".equals(type)) {
                                    if (TextUtils.isEmpty(xqDetialBean.getData().getMake())) {
                                        tvXq.setVisibility(View.GONE);
                                        linearBuchong.setVisibility(View.GONE);
                                        relativeBuchongxuqiu.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBuchong.setText(xqDetialBean.getData().getMake());
                                        relativeBuchongxuqiu.setVisibility(View.GONE);
                                    }
                                }
                                // Runs for every type: an empty or null make hides the label and
                                // the supplement text, otherwise both are shown with the text.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getMake())) {
                                    tvXq.setVisibility(View.GONE);
                                    linearBuchong.setVisibility(View.GONE);
                                } else {
                                    tvXq.setVisibility(View.VISIBLE);
                                    linearBuchong.setVisibility(View.VISIBLE);
                                    tvBuchong.setText(xqDetialBean.getData().getMake());
                                }
                                // The extra reward row is hidden when add_price is empty or
                                // exactly the string 0.00. Because this is a string comparison, a
                                // value such as 0 or 0.0 would still show the row.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getAdd_price()) || ("0.00").equals(xqDetialBean.getData().getAdd_price())) {
                                    linerarShangjin.setVisibility(View.GONE);
                                } else {
                                    linerarShangjin.setVisibility(View.VISIBLE);
                                    tvShangjinprice.setText(xqDetialBean.getData().getAdd_price());
                                }
                                // Falls back to nickname when username is null or empty.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getUsername())) {
                                    tvName.setText(xqDetialBean.getData().getNickname());
                                } else {
                                    tvName.setText(xqDetialBean.getData().getUsername());
                                }
                                // Prefers real_headimg and falls back to headimg; the default
                                // avatar is the placeholder while loading, and fit() scales the
                                // image to the view's size.
                                if (TextUtils.isEmpty(xqDetialBean.getData().getReal_headimg())) {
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
                                // Fixed prefix and suffix texts wrap the raw server values; c_id
                                // goes to tvFenlei and address to tvTitle unchanged.
                                tvFabuTime.setText("发布时间 | " + xqDetialBean.getData().getCreate_at());
                                tvFenlei.setText(xqDetialBean.getData().getC_id());
                                tvTitle.setText(xqDetialBean.getData().getAddress());
                                tvContent.setText(xqDetialBean.getData().getRemark());
                                tvTime.setText("需求于 " + xqDetialBean.getData().getDate() + " 截止");
                                tvPrice.setText("¥ " + xqDetialBean.getData().getPrice());
                                // The counts are shown as the server sent them, padded with
                                // spaces, and are not computed here.
                                tvBaomingNum.setText(" " + xqDetialBean.getData().getSigner_count() + " ");
                                tvYzbNum.setText("   " + xqDetialBean.getData().getSelect_count() + " ");
                                tvSyNum.setText(" " + xqDetialBean.getData().getSurplus_count() + " ");
                                // Both adapters read mUserList. The grid is notified first; when
                                // the type is not ywc the list adapter was never created, and the
                                // empty catch ends the block there after the grid update has
                                // already run. A null user list also lands in this catch.
                                try {
                                    mUserList.addAll(xqDetialBean.getData().getUser());
                                    needDetialAdatper.notifyDataSetChanged();
                                    xuanshangywcAdatper.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                                // Hides the head grid when there are no users, whether the list is
                                // null or empty.
                                if (xqDetialBean.getData().getUser() == null || xqDetialBean.getData().getUser().size() == 0) {
                                    gridHead.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(xqDetialBean.getMsg());
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        // Pictures are added after the main block. Null or empty entries are
                        // skipped, so a response of [a, "", b] puts two URLs in picList and the
                        // grid shows two images.
                        try {
                            if (xqDetialBean.getData().getPics() != null && xqDetialBean.getData().getPics().size() != 0) {
                                for (int i1 = 0; i1 < xqDetialBean.getData().getPics().size(); i1++) {
                                    if (!TextUtils.isEmpty(xqDetialBean.getData().getPics().get(i1))) {
                                        picList.add(xqDetialBean.getData().getPics().get(i1));
                                    }
                                }
                                picItemAdatper3.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills every @BindView field from the activity's
        // window.
        ButterKnife.bind(this);
    }

    /**
     * Posts the supplement text for request id. On code 1 it shows the label and text, hides the
     * supplement button and toasts the server message; any other code leaves the screen unchanged
     * apart from the logged response.
     */
    private void make(String id, String make) {
        HttpUtils.build(this)
                .load("/api/home/make")
                .param("id", id)
                .param("make", make)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("补充需求 error---：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.i("补充需求：" + s);
                        try {
                            CodeBean codeBean = new Gson().fromJson(s, CodeBean.class);
                            if (codeBean.getCode() == 1) {
                                tvXq.setVisibility(View.VISIBLE);
                                linearBuchong.setVisibility(View.VISIBLE);
                                // Shows the submitted text directly rather than fetching the
                                // detail again.
                                tvBuchong.setText(make);
                                relativeBuchongxuqiu.setVisibility(View.GONE);
                                ToastUtils.showShort(codeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Full-screen popup for typing a supplement. Focus is enabled so the EditText can take input,
     * and the transparent background together with outside touch lets touches outside the content
     * dismiss it.
     */
    class BuchongPopWindow extends PopupWindow implements View.OnClickListener {

        public BuchongPopWindow(Context context) {
            super(context);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            this.setOutsideTouchable(true);// 设置popupwindow外部可点击
            this.setFocusable(true);// 获取焦点
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The layout is inflated with no parent, and its views are stored in the activity's
            // fields, so the click handler reads etBuchong through the outer class.
            View view = layoutInflater.inflate(R.layout.item_pop_xuqiu_buchong, null, false);
            // Tapping the view with id view closes the popup without sending anything.
            popView = view.findViewById(R.id.view);
            popView.setOnClickListener(this);
            linear = view.findViewById(R.id.linear);
            etBuchong = view.findViewById(R.id.et_buchong);
            tvTijiao = view.findViewById(R.id.tv_tijiao);
            tvTijiao.setOnClickListener(this);
            this.setContentView(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_tijiao:
                    // Empty text keeps the popup open and sends nothing; text made only of spaces
                    // still counts as non-empty and is sent.
                    if (TextUtils.isEmpty(etBuchong.getText().toString())) return;
                    make(id, etBuchong.getText().toString());
                    // The popup closes right after the request is sent, before any response; the
                    // result shows only through make's callback.
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens LoginActivity when the user is not logged in, then returns the login state read a
     * second time; callers act only when it is true.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }
}

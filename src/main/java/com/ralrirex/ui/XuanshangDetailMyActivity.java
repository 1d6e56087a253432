/*
 * Shows the detail of one request the signed-in user posted, chosen by the "id" and "type" intent
 * extras. initView reads the extras, wires the click handlers and branches on the type to one GET
 * request. Each request callback parses the JSON twice with Gson: one bean fills the header texts,
 * avatar and picture grid, and a second bean supplies the member list. Every callback writes into
 * the shared fields mList and membersBeanList, and the grid and list adapters read those same
 * lists. The bottom buttons fetch a service phone number and open a dial popup, open a rating
 * screen, or open a share popup.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.PicItemAdatper3;
import com.ralrirex.adapter.XuanshangAdatper_adapter;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.NeedDqrDetialBean;
import com.ralrirex.bean.NeedMembean;
import com.ralrirex.bean.NeedYqxDetialBean;
import com.ralrirex.bean.PhoneBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.ralrirex.view.ListViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnClickListener itself, so the back, share, tv_cancel and rate views registered in
 * initView all go through the single onClick switch below.
 */
public class XuanshangDetailMyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_touxian)
    TextView tvTouxian;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_time_stop)
    TextView tvTimeStop;
    @BindView(R.id.listview)
    ListViewForScrollView listview;
    /**
     * Bound to tv_cancel; initView shows it only for the "yqr" and "dpj" types, and its click
     * fetches the service phone number.
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    /**
     * These share-popup views are not bound by ButterKnife; each SharePopWindow constructor looks
     * them up again and overwrites them.
     */
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    /**
     * Belongs to the share popup layout, not the activity; clicks on it go to the popup's own
     * onClick, so the shared tv_cancel id never reaches the activity switch.
     */
    private TextView tvCancel;
    private View mRepotView;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    /**
     * Both are read from the intent in initView; id is sent as the "id" query parameter and later
     * forwarded as "book_id" to the rating screen.
     */
    String id;
    String type;
    /**
     * Picture URLs shown by picItemAdatper3. The response callbacks append to this list and
     * nothing clears it.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Views of the phone popup, reassigned each time a PhonePopWindow is built; the confirm click
     * reads the number back from tvPhone.
     */
    private View phoneView;
    private TextView tvPhone;
    private TextView phoneCancel;
    private TextView tvSure;
    CodeBean codeBean;
    PhoneBean phoneBean;
    NeedYqxDetialBean needYqxDetialBean;
    NeedDqrDetialBean needDpjDetialBean;

    PicItemAdatper3 picItemAdatper3;


    /**
     * Left empty, so this screen does nothing in this hook.
     */
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        // Layout resource handed to the base class for this screen.
        return R.layout.activity_xuanshang_detial_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initView dereferences them, so it relies on running after
        // this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // A missing extra leaves id or type null. A null type equals none of the literals below,
        // so no request is sent and the views keep their layout defaults.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        imgBack.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);

        tvPingjia.setOnClickListener(this);

        mCancel.setOnClickListener(this);

        // The adapter holds the mList reference from the start, so the callbacks only append and
        // call notifyDataSetChanged instead of setting a new adapter.
        gridview.setAdapter(picItemAdatper3 = new PicItemAdatper3(getMyActivity(), mList));


        // Example: type "yqr" zeroes the scroll margin, hides the rate button, shows mCancel and
        // calls confirmedPublishDetail; "dpj" keeps both the margin and the rate button.
        if ("dqr".equals(type)) {
//            待确认
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            // The bottom margin goes to zero in the same branches that hide tvPingjia.
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);

            toConfirmPublishDetail(id);
        } else if ("yqr".equals(type)) {
//            已确认
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);

            confirmedPublishDetail(id);
        } else if ("dpj".equals(type)) {
            // "dpj" keeps the scroll view's margin and the rate button, shows mCancel, and loads
            // its data through toConfirmPublishDetail.
            mCancel.setVisibility(View.VISIBLE);
            toConfirmPublishDetail(id);
        } else if ("yqx".equals(type)) {
//            已取消
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);
            tvPingjia.setVisibility(View.GONE);

            canceledPublishDetail(id);
        }
    }

    /**
     * needDqrDetialBean receives the result of the to-confirm, to-comment and canceled requests;
     * xNeedYQRBean receives only the confirmed request.
     */
    NeedDqrDetialBean needDqrDetialBean;
    NeedDqrDetialBean xNeedYQRBean;

    /**
     * Sends GET /toConfirmPublishDetail with the request id. The callback fills the header,
     * pictures, members and title; a network error is only logged, and the views keep their
     * defaults.
     */
    private void toConfirmPublishDetail(String id) {
        HttpUtils.build(this).load("/toConfirmPublishDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("my需求待确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("my需求待确认详情-：" + response);
                        // Parses the body into the detail bean. The same text is parsed again
                        // below as NeedMembean to reach the member list.
                        needDqrDetialBean = new Gson().fromJson(response, NeedDqrDetialBean.class);
                        // A code of 1 counts as success; any other code shows the server's msg in
                        // a short toast and leaves the views untouched.
                        if (needDqrDetialBean.getCode() == 1) {
                            // A new list adapter is created on each successful response, wrapping
                            // the shared membersBeanList. Its last argument is "" here, but "1"
                            // for the confirmed request.
                            listview.setAdapter(xuanshangAdatper_adapter = new XuanshangAdatper_adapter(getMyActivity(), membersBeanList, ""));
                            needMembean = new Gson().fromJson(response, NeedMembean.class);
                            tvName.setText(needDqrDetialBean.getData().getNickname());//姓名
                            try {
                                // The load is wrapped in a try so that an exception from the image
                                // call, such as an empty path, does not stop the text binding that
                                // follows.
                                Picasso.with(getMyActivity()).load(needDqrDetialBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The labels are joined to raw server strings. Example: create_at
                            // "2020-01-01" is shown after the "发布时间 | " prefix.
                            tvTime.setText("发布时间 | " + needDqrDetialBean.getData().getCreate_at());//发布时间
                            tvType.setText(needDqrDetialBean.getData().getClass_name2());//类型
                            tvTitle.setText(needDqrDetialBean.getData().getAddress());//标题
                            tvContent.setText(needDqrDetialBean.getData().getRemark());//内容
                            tvTimeStop.setText("需求于 " + needDqrDetialBean.getData().getDate() + " 截止");//结束时间



                            try {
                                // Only non-empty entries are copied. Example: pics ["a.jpg", "",
                                // "b.jpg"] adds two URLs to mList. A null or empty list skips the
                                // grid refresh entirely.
                                if (needDqrDetialBean.getData().getPics() != null && needDqrDetialBean.getData().getPics().size()!=0) {
                                    for (int i = 0; i < needDqrDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(needDqrDetialBean.getData().getPics().get(i)))
                                            mList.add(needDqrDetialBean.getData().getPics().get(i));
                                    }
                                    // The grid's adapter already holds mList, so notifying it is
                                    // enough to show the new pictures.
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }

                            // Appends rather than replaces, and the adapter created above is then
                            // told to redraw from the shared list.
                            membersBeanList.addAll(needMembean.getData().getMembers());
                            xuanshangAdatper_adapter.notifyDataSetChanged();


                            // Maps star 1 through 7 to one of seven title texts. Example: star 3
                            // gives "举人". Any other value, such as 0 or 8, leaves tvTouxian at its
                            // layout text.
                            if (needDqrDetialBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (needDqrDetialBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (needDqrDetialBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (needDqrDetialBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (needDqrDetialBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (needDqrDetialBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (needDqrDetialBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(needDqrDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as toConfirmPublishDetail against /confirmedPublishDetail, but the result goes
     * into xNeedYQRBean and the list adapter gets "1" as its third argument.
     */
    private void confirmedPublishDetail(String id) {
        HttpUtils.build(this).load("/confirmedPublishDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("my需求以确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("my需求以确认详情-：" + response);
                        xNeedYQRBean = new Gson().fromJson(response, NeedDqrDetialBean.class);
                        if (xNeedYQRBean.getCode() == 1) {

                            // Passes "1" where the other detail requests pass ""; the shared
                            // membersBeanList is wrapped the same way.
                            listview.setAdapter(xuanshangAdatper_adapter = new XuanshangAdatper_adapter(getMyActivity(), membersBeanList, "1"));
                            needMembean = new Gson().fromJson(response, NeedMembean.class);
                            tvName.setText(xNeedYQRBean.getData().getNickname());//姓名
                            try {
                                Picasso.with(getMyActivity()).load(xNeedYQRBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            tvTime.setText("发布时间 | " + xNeedYQRBean.getData().getCreate_at());//发布时间
                            tvType.setText(xNeedYQRBean.getData().getClass_name2());//类型
                            tvTitle.setText(xNeedYQRBean.getData().getAddress());//标题
                            tvContent.setText(xNeedYQRBean.getData().getRemark());//内容
                            tvTimeStop.setText("需求于 " + xNeedYQRBean.getData().getDate() + " 截止");//结束时间


                            // Same picture filter as the to-confirm path: blank URLs are skipped,
                            // and any exception inside is swallowed so the member list still
                            // fills.
                            try {
                                if (xNeedYQRBean.getData().getPics() != null &&xNeedYQRBean.getData().getPics().size()!=0) {
                                    for (int i = 0; i < xNeedYQRBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(xNeedYQRBean.getData().getPics().get(i)))
                                            mList.add(xNeedYQRBean.getData().getPics().get(i));
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }


                            membersBeanList.addAll(needMembean.getData().getMembers());
                            xuanshangAdatper_adapter.notifyDataSetChanged();


                            if (xNeedYQRBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (xNeedYQRBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (xNeedYQRBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (xNeedYQRBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (xNeedYQRBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (xNeedYQRBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (xNeedYQRBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(xNeedYQRBean.getMsg());
                        }
                    }
                });
    }

    NeedMembean needMembean;

    /**
     * Fetches /toCommentPublishDetail and binds the same fields as the to-confirm request, except
     * that it sets no title from star.
     */
    private void toCommentPublishDetail(String id) {
        HttpUtils.build(this).load("/toCommentPublishDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求待评价详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求待评价详情-：" + response);
                        needDqrDetialBean = new Gson().fromJson(response, NeedDqrDetialBean.class);
                        if (needDqrDetialBean.getCode() == 1) {
                            listview.setAdapter(xuanshangAdatper_adapter = new XuanshangAdatper_adapter(getMyActivity(), membersBeanList, ""));
                            // The member list comes from this second parse of the same response.
                            needMembean = new Gson().fromJson(response, NeedMembean.class);

                            tvName.setText(needDqrDetialBean.getData().getNickname());//姓名
                            try {
                                Picasso.with(getMyActivity()).load(needDqrDetialBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            tvTime.setText("发布时间 | " + needDqrDetialBean.getData().getCreate_at());//发布时间
                            tvType.setText(needDqrDetialBean.getData().getClass_name2());//类型
                            tvTitle.setText(needDqrDetialBean.getData().getAddress());//标题
                            tvContent.setText(needDqrDetialBean.getData().getRemark());//内容
                            tvTimeStop.setText("需求于 " + needDqrDetialBean.getData().getDate() + " 截止");//结束时间


                            try {
                                if (needDqrDetialBean.getData().getPics() != null && needDqrDetialBean.getData().getPics().size()!=0) {
                                    for (int i = 0; i < needDqrDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(needDqrDetialBean.getData().getPics().get(i)))
                                            mList.add(needDqrDetialBean.getData().getPics().get(i));
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }



                            membersBeanList.addAll(needMembean.getData().getMembers());
                            xuanshangAdatper_adapter.notifyDataSetChanged();


                        } else {
                            ToastUtils.showShort(needDqrDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches /canceledPublishDetail. It binds the header, pictures and title like the other
     * requests but never adds to membersBeanList, so the new list adapter shows whatever that list
     * already holds.
     */
    private void canceledPublishDetail(String id) {
        HttpUtils.build(this).load("/canceledPublishDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("需求已取消详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("需求已取消详情-：" + response);
                        needDqrDetialBean = new Gson().fromJson(response, NeedDqrDetialBean.class);
                        if (needDqrDetialBean.getCode() == 1) {
                            // The adapter is set here even though this path adds no members
                            // afterwards.
                            listview.setAdapter(xuanshangAdatper_adapter = new XuanshangAdatper_adapter(getMyActivity(), membersBeanList, ""));
                            needMembean = new Gson().fromJson(response, NeedMembean.class);
                            tvName.setText(needDqrDetialBean.getData().getNickname());//姓名
                            try {
                                Picasso.with(getMyActivity()).load(needDqrDetialBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            tvTime.setText("发布时间 | " + needDqrDetialBean.getData().getCreate_at());//发布时间
                            tvType.setText(needDqrDetialBean.getData().getClass_name2());//类型
                            tvTitle.setText(needDqrDetialBean.getData().getAddress());//标题
                            tvContent.setText(needDqrDetialBean.getData().getRemark());//内容
                            tvTimeStop.setText("需求于 " + needDqrDetialBean.getData().getDate() + " 截止");//结束时间

                            // Same filter as the other requests: empty URLs are dropped before the
                            // grid is notified.
                            try {
                                if (needDqrDetialBean.getData().getPics() != null && needDqrDetialBean.getData().getPics().size()!=0 ) {
                                    for (int i = 0; i < needDqrDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(needDqrDetialBean.getData().getPics().get(i)))
                                            mList.add(needDqrDetialBean.getData().getPics().get(i));
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }


                            if (needDqrDetialBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (needDqrDetialBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (needDqrDetialBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (needDqrDetialBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (needDqrDetialBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (needDqrDetialBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (needDqrDetialBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(needDqrDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Replaced by each successful detail response; the member appends below notify whichever
     * instance was created last.
     */
    XuanshangAdatper_adapter xuanshangAdatper_adapter;


    /**
     * Backing list shared by every XuanshangAdatper_adapter this activity creates; responses only
     * ever add to it.
     */
    private List<NeedMembean.DataBean.MembersBean> membersBeanList = new ArrayList<>();

    @Override
    public void onClick(View view) {

        // The ids here are the activity's own views; the popups route their clicks, including
        // their tv_cancel, to their own onClick methods.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_fabu_need:
                // A new share popup is built on every tap; its constructor rebinds the share
                // fields.
                SharePopWindow window1 = new SharePopWindow(getMyActivity());
                window1.setClippingEnabled(false);
                // Anchored at the bottom of the root layout and raised by the navigation bar
                // height. Clipping is disabled so the full-screen window may extend past the
                // screen bounds.
                window1.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_cancel:
                // The button bound as mCancel starts the phone lookup, and the dial popup opens
                // only after the response arrives.
                getServicePhone();
                break;
            case R.id.tv_pingjia:
                // The rating screen receives the same request id under the key "book_id".
                startActivity(new Intent(getMyActivity(), PingJiaXuanShangActivity.class)
                        .putExtra("book_id", id));
                break;


        }
    }

    /**
     * 获取客服电话并弹出拨号窗口
     */
    private void getServicePhone() {
        // The request has no parameters. A code of 1 opens the dial popup centred over the root
        // layout; an error is logged, and any other code does nothing visible.
        HttpUtils.build(this).load("/getServicePhone")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取号码：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取号码：" + response);
                        phoneBean = new Gson().fromJson(response, PhoneBean.class);
                        if (phoneBean.getCode() == 1) {
                            // phoneBean.getData() is the number shown and later dialed.
                            PhonePopWindow window = new PhonePopWindow(getMyActivity(),
                                    phoneBean.getData());
                            window.setClippingEnabled(false);
                            window.showAtLocation(relative, Gravity.CENTER,
                                    0, 0);
                        }
                    }
                });
    }

    /**
     * Full-screen dial confirmation. The backdrop and cancel close it, and confirm dials the shown
     * number and then closes.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener {


        public PhonePopWindow(Context context, String phone) {
            super(context);

            // 设置弹窗的宽高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // With both sizes set to MATCH_PARENT, the popup covers the screen, so a tap outside
            // the panel lands on the R.id.view backdrop.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setOutsideTouchable(true);
            // Focusable lets the popup take key events such as back; the transparent background
            // drawable lets an outside touch dismiss it on older Android releases.
            this.setFocusable(true);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Inflated with a null root, so the layout params of the layout's top view are not
            // applied; the popup's own MATCH_PARENT sizes decide the size instead.
            View view = LayoutInflater.from(context).inflate(R.layout.pop_phone,
                    null, false);

            phoneView = view.findViewById(R.id.view);
            tvPhone = view.findViewById(R.id.tv_phone);
            // The number is stored only in this TextView; the confirm click reads it back from
            // here.
            tvPhone.setText(phone);
            phoneCancel = view.findViewById(R.id.tv_cancel);
            tvSure = view.findViewById(R.id.tv_sure);

            // These three views are the only ones wired; taps elsewhere in the panel do nothing.
            phoneView.setOnClickListener(this);
            phoneCancel.setOnClickListener(this);
            tvSure.setOnClickListener(this);

            // 设置弹窗的View
            this.setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    this.dismiss();
                    break;
                case R.id.tv_cancel:
                    this.dismiss();
                    break;
                // Dials the text currently in tvPhone through CallPhoneUtils with the activity as
                // context, then closes the popup.
                case R.id.tv_sure:
                    //拨打电话
                    CallPhoneUtils.callPhone(XuanshangDetailMyActivity.this, tvPhone.getText().toString());
                    this.dismiss();
                    break;
            }
        }
    }


    /**
     * Full-screen share panel inflated from item_pop_repot and shown at the bottom of the screen.
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener {


        public SharePopWindow(Context context) {
            super(context);

            // 设置弹窗的宽高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Built the same way as the phone popup: full-screen, outside touch enabled,
            // focusable, with a transparent background.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 由布局文件实例化弹窗视图

            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_repot,
                    null, false);
            // The backdrop view is kept in mRepotView; a tap on it closes the popup.
            mRepotView = view.findViewById(R.id.view);
            mRepotView.setOnClickListener(this);


            linearPyq = view.findViewById(R.id.linear_pyq);
            linearPyq.setOnClickListener(this);


            linearWeixin = view.findViewById(R.id.linear_weixin);
            linearWeixin.setOnClickListener(this);


            linearQQZone = view.findViewById(R.id.linear_QQZONE);
            linearQQZone.setOnClickListener(this);


            linearQq = view.findViewById(R.id.linear_qq);
            linearQq.setOnClickListener(this);

            tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);

            // 设置弹窗的View
            this.setContentView(view);
        }

        /**
         * The switch closes the popup for the backdrop, the QQ row and cancel.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    this.dismiss();
                    break;
                case R.id.linear_qq:
                    this.dismiss();
                    break;
                case R.id.tv_cancel:
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     * Opens LoginActivity when no user is logged in. startActivity does not block, so the return
     * value is the login state read immediately after the launch.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // Reads the state again rather than caching the first check.
        return LoginManager.getInstance().isLogined();
    }


}

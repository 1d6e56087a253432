/*
 * Shows the detail of one sign-up record and lets the user cancel it or call customer service.
 * onCreate binds the views, then initData runs initView. initView reads the "id", "type" and
 * "sign_id" extras, wires the click listeners and the two grid adapters, arranges the bottom bar
 * for the type and starts one of three detail requests. Every detail response is parsed into a
 * WDBMDetialBean. The response fills the header, the texts, the picture grid and the signer grid.
 * The bottom button either opens BaomingPopWindow, whose confirm sends cancelSignUp, or fetches a
 * phone number and opens PhonePopWindow, whose confirm dials it; both popups store their child
 * views in fields of the activity.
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
import com.ralrirex.adapter.JiebangDetialAdatper;
import com.ralrirex.adapter.PicItemAdatper3;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.MemberBean;
import com.ralrirex.bean.PhoneBean;
import com.ralrirex.bean.WDBMDetialBean;
import com.ralrirex.bean.WDBMDetialDWCbean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Handles clicks for its own bound views; BaseActivity gets the layout id from getContentLayout,
 * and the header colour hook addHeadColor is overridden as a no-op.
 */
public class JiebangDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time_stop)
    TextView tvTimeStop;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.grid_head)
    GridViewForScrollView gridHead;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.linear_jiebang)
    LinearLayout linearJiebang;
    @BindView(R.id.tv_touxian)
    TextView tvTouxian;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    /**
     * mCancel is bound to tv_cancel, and both popup layouts use that same id too; each listener is
     * registered on its own view, so the outer onClick and the popup onClick methods never see
     * each other's buttons.
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    /**
     * linearSure is hidden for every type except "dwc", and each branch that hides it also zeroes
     * the scroll view's bottom margin.
     */
    @BindView(R.id.linear_sure)
    LinearLayout linearSure;

    /**
     * Set by each BaomingPopWindow constructor to its layout's R.id.view; because it lives on the
     * activity, a newer popup overwrites the reference held for an older one.
     */
    private View mView;
    // 拨打电话弹窗
    private View view1;
    /**
     * Views of the phone popup, written by the PhonePopWindow constructor; PhonePopWindow.onClick
     * reads the number back from tvPhone1, so the popup built last decides which number is
     * dialled.
     */
    private TextView tvSure1;
    private TextView tvCancel1;
    private TextView tvPhone1;
    /**
     * Buttons of the cancel-confirmation popup, assigned in the BaomingPopWindow constructor.
     */
    private TextView tvCancel;
    private TextView tvSure;

    /**
     * Holds the last parsed detail response; each of the three detail requests replaces it before
     * reading any fields from it.
     */
    WDBMDetialBean wdbmDetialBean;
    WDBMDetialDWCbean wdbmDetialDWCbean;
    /**
     * Holds the last getServicePhone response; its data is the number shown in the phone popup.
     */
    PhoneBean phoneBean;
    /**
     * Drives gridHead and shows the entries of mSignerList.
     */
    private JiebangDetialAdatper needDetialAdatper;
    /**
     * Picture URLs for gridview; PicItemAdatper3 is given this list in initView, and the responses
     * append non-empty entries to it and then notify.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Members shown in gridHead; responses add to it with addAll and it is never cleared, so a
     * second response on the same screen would append rather than replace.
     */
    private List<WDBMDetialBean.DataBean.MembersBean> mSignerList = new ArrayList<>();
    private PicItemAdatper3 picItemAdatper3;
    private List<String> picList = new ArrayList<>();
    MemberBean membersBean;
    /**
     * The "id" extra, sent as the id parameter for the "dqr", "dwc" and "wzb" requests.
     */
    String id;
    /**
     * The "type" extra, which selects the layout and the endpoint in initView; any other value,
     * null included, falls to the last branch.
     */
    String type;
    /**
     * Parsed reply of cancelSignUp.
     */
    CodeBean codeBean;
    /**
     * The "sign_id" extra; myCompleteDetail sends it, the confirm popup passes it to cancelSignUp,
     * and the tv_baoming click forwards it as "book_id".
     */
    String sign_id;

    /**
     * Setup hook from BaseActivity; all of the work is in initView, which uses the bound views and
     * so depends on ButterKnife.bind having run.
     */
    @Override
    protected void initData() {
        initView();
    }

    /**
     * Full-screen popup that shows a phone number and dials it on confirm; the constructor takes
     * the number, puts it into tvPhone1, and onClick reads it back from there.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener {

        public PhonePopWindow(Context context, String phone) {
            super(context);
            // Width and height match the parent and the background is transparent, so the window
            // covers the screen and the layout's R.id.view area serves as a tap target that closes
            // it.
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Outside-touchable plus focusable lets the shown popup take touch and key focus away
            // from the activity.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = LayoutInflater.from(context).inflate(
                    R.layout.pop_phone, null,
                    false);
            // The child views go into fields of the outer activity, not into locals of this popup.
            view1 = view.findViewById(R.id.view);
            tvPhone1 = (TextView) view.findViewById(R.id.tv_phone);
            tvPhone1.setText(phone);
            tvCancel1 = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure1 = (TextView) view.findViewById(R.id.tv_sure);
            view1.setOnClickListener(this);
            tvCancel1.setOnClickListener(this);
            tvSure1.setOnClickListener(this);
            setContentView(view);
        }

        /**
         * The backdrop and cancel only dismiss; confirm passes the shown number to
         * CallPhoneUtils.callPhone with the activity as context, then dismisses.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    //打电话
                    CallPhoneUtils.callPhone(JiebangDetailActivity.this, tvPhone1.getText().toString());
                    dismiss();
                    break;

            }
        }
    }

    /**
     * Confirmation popup for cancelling the sign-up; it uses the same full-screen setup as
     * PhonePopWindow, inflates pop_sure_order4 and carries no data of its own.
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener {

        public BaomingPopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = LayoutInflater.from(context).inflate(
                    R.layout.pop_sure_order4, null,
                    false);
            mView = view.findViewById(R.id.view);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            mView.setOnClickListener(this);
            setContentView(view);
        }

        /**
         * Confirm sends cancelSignUp with the activity's sign_id and dismisses straight away
         * without waiting; the server reply alone decides whether the screen closes.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    cancelSignUp(sign_id);
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Reads the extras, hooks up the listeners and adapters, arranges the bottom bar for the type
     * and starts exactly one detail request. Example: type "wzb" hides linearSure and mCancel and
     * calls myToConfirmDetail(id); a null type hides the signer area and calls
     * myCompleteDetail(sign_id).
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        sign_id = getIntent().getStringExtra("sign_id");

        imgBack.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // The adapters are built over the still-empty lists so the grids exist before data
        // arrives; the responses change these same lists and then call notifyDataSetChanged.
        gridview.setAdapter(picItemAdatper3 = new PicItemAdatper3(getMyActivity(), mList));
        gridHead.setAdapter(needDetialAdatper = new JiebangDetialAdatper(this, mSignerList));


        // Calling equals on the literal avoids a NullPointerException when the "type" extra is
        // missing.
        if ("dqr".equals(type)) {
            linearSure.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            // This cast needs scrollview's parent to be a RelativeLayout; a zero bottom margin
            // lets the scroll view reach the bottom once the bar under it is hidden.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);
            myToConfirmDetail(id);
        } else if ("dwc".equals(type)) {
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText("找客服");
            myToCompleteDetail(id, SharedPreferenceUtil.getInfoFromShared(SPConstans.current_uid));
        } else if ("wzb".equals(type)) {
            linearSure.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);
            myToConfirmDetail(id);
        } else {
            linearSure.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            params.bottomMargin = 0;
            scrollview.setLayoutParams(params);

            gridHead.setVisibility(View.GONE);
            linearJiebang.setVisibility(View.GONE);
            myCompleteDetail(sign_id);
        }
    }

    /**
     * 我的报名-报名待确认详情
     */
    private void myToConfirmDetail(String id) {
        // GET /myToConfirmDetail with the id; onError only logs, so on failure the screen keeps
        // whatever the layout already shows.
        HttpUtils
                .build(this)
                .load("/myToConfirmDetail")
                .param("id", id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名待确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名待确认详情--：" + response);
                        // A response code of 1 counts as success; any other code shows its msg as
                        // a toast and fills nothing.
                        wdbmDetialBean = new Gson().fromJson(response, WDBMDetialBean.class);
                        if (wdbmDetialBean.getCode() == 1) {
                            membersBean = new Gson().fromJson(response, MemberBean.class);
                            tvName.setText(wdbmDetialBean.getData().getUsername());
                            // If starting the Picasso load throws, the exception is printed and
                            // imgHead keeps its current image; the placeholder shows until the
                            // image arrives, and fit() scales the image to the view.
                            try {
                                Picasso
                                        .with(getMyActivity())
                                        .load(wdbmDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The texts are built by concatenation, so a null field shows as
                            // "null"; the "" + prefix turns values that are not strings into text.
                            tvTime.setText("发布时间 | " + wdbmDetialBean.getData().getCreate_at());
                            tvType.setText("" + wdbmDetialBean.getData().getClass_name2());
                            tvTitle.setText(wdbmDetialBean.getData().getAddress());
                            tvContent.setText(wdbmDetialBean.getData().getRemark());
                            tvTimeStop.setText("需求于 " + wdbmDetialBean.getData().getDate() + " 截止");
                            // This count is taken from the server's count field, while
                            // myCompleteDetail counts the members instead.
                            tvBaomingNum.setText("" + wdbmDetialBean.getData().getCount());
                            mSignerList.addAll(wdbmDetialBean.getData().getMembers());
                            needDetialAdatper.notifyDataSetChanged();
                            // Only non-empty picture entries are copied, so pics ["a.jpg", "",
                            // "b.jpg"] adds two entries to mList. A null or empty list skips the
                            // notify, and any exception here is swallowed so the star label below
                            // still gets set.
                            try {
                                if (wdbmDetialBean.getData().getPics() != null && wdbmDetialBean.getData().getPics().size() != 0) {
                                    for (int i = 0; i < wdbmDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(wdbmDetialBean.getData().getPics().get(i))) {
                                            mList.add(wdbmDetialBean.getData().getPics().get(i));
                                        }
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }

                            // Star values 1 through 7 each pick a fixed title text; any other
                            // value leaves tvTouxian unchanged. For example, star 3 selects the
                            // third title.
                            if (wdbmDetialBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (wdbmDetialBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (wdbmDetialBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (wdbmDetialBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (wdbmDetialBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (wdbmDetialBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (wdbmDetialBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(wdbmDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的报名——待完成详情
     */
    private void myToCompleteDetail(String id, String mCurrent_uid) {
        // Same handling as myToConfirmDetail, but the GET goes to /myToCompleteDetail and also
        // sends current_uid.
        HttpUtils
                .build(this)
                .load("/myToCompleteDetail")
                .param("id", id)
                .param("current_uid", mCurrent_uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名待完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名待完成详情--：" + response);
                        // On success the shared bean, header, texts and both grids are filled
                        // exactly as for the confirm request.
                        wdbmDetialBean = new Gson().fromJson(response, WDBMDetialBean.class);
                        if (wdbmDetialBean.getCode() == 1) {
                            membersBean = new Gson().fromJson(response, MemberBean.class);
                            tvName.setText(wdbmDetialBean.getData().getUsername());
                            try {
                                Picasso
                                        .with(getMyActivity())
                                        .load(wdbmDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvTime.setText("发布时间 | " + wdbmDetialBean.getData().getCreate_at());
                            tvType.setText("" + wdbmDetialBean.getData().getClass_name2());
                            tvTitle.setText(wdbmDetialBean.getData().getAddress());
                            tvContent.setText(wdbmDetialBean.getData().getRemark());
                            tvTimeStop.setText("需求于 " + wdbmDetialBean.getData().getDate() + " 截止");
                            tvBaomingNum.setText("" + wdbmDetialBean.getData().getCount());
                            mSignerList.addAll(wdbmDetialBean.getData().getMembers());
                            needDetialAdatper.notifyDataSetChanged();
                            // Same filter: null and empty picture entries are dropped, and any
                            // exception is swallowed.
                            try {
                                if (wdbmDetialBean.getData().getPics() != null && wdbmDetialBean.getData().getPics().size() != 0) {
                                    for (int i = 0; i < wdbmDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(wdbmDetialBean.getData().getPics().get(i))) {
                                            mList.add(wdbmDetialBean.getData().getPics().get(i));
                                        }
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }
                            // Same mapping of star 1 to 7 onto a title text.
                            if (wdbmDetialBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (wdbmDetialBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (wdbmDetialBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (wdbmDetialBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (wdbmDetialBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (wdbmDetialBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (wdbmDetialBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(wdbmDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的报名——报名完成详情
     */
    private void myCompleteDetail(String sign_id) {
        // GET /myCompleteDetail keyed only by sign_id; the response fills the same views as the
        // other two requests.
        HttpUtils
                .build(this)
                .load("/myCompleteDetail")
                .param("sign_id", sign_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("报名已完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("报名已完成详情--：" + response);
                        wdbmDetialBean = new Gson().fromJson(response, WDBMDetialBean.class);
                        if (wdbmDetialBean.getCode() == 1) {
                            membersBean = new Gson().fromJson(response, MemberBean.class);
                            tvName.setText(wdbmDetialBean.getData().getUsername());
                            try {
                                Picasso
                                        .with(getMyActivity())
                                        .load(wdbmDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvTime.setText("发布时间 | " + wdbmDetialBean.getData().getCreate_at());
                            tvType.setText("" + wdbmDetialBean.getData().getClass_name2());
                            tvTitle.setText(wdbmDetialBean.getData().getAddress());
                            tvContent.setText(wdbmDetialBean.getData().getRemark());
                            tvTimeStop.setText("需求于 " + wdbmDetialBean.getData().getDate() + " 截止");
                            // Here the count is members.size(). The try means a missing members
                            // list leaves both the count and the signer grid untouched instead of
                            // stopping the rest of the fill.
                            try {
                                tvBaomingNum.setText(wdbmDetialBean.getData().getMembers().size() + "");
                                mSignerList.addAll(wdbmDetialBean.getData().getMembers());
                                needDetialAdatper.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                            try {
                                if (wdbmDetialBean.getData().getPics() != null && wdbmDetialBean.getData().getPics().size() != 0) {
                                    for (int i = 0; i < wdbmDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(wdbmDetialBean.getData().getPics().get(i))) {
                                            mList.add(wdbmDetialBean.getData().getPics().get(i));
                                        }
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }
                            // Same mapping of star 1 to 7 onto a title text; other values leave
                            // the label as it was.
                            if (wdbmDetialBean.getData().getStar() == 1) {
                                tvTouxian.setText("平民");
                            } else if (wdbmDetialBean.getData().getStar() == 2) {
                                tvTouxian.setText("秀才");
                            } else if (wdbmDetialBean.getData().getStar() == 3) {
                                tvTouxian.setText("举人");
                            } else if (wdbmDetialBean.getData().getStar() == 4) {
                                tvTouxian.setText("进士");
                            } else if (wdbmDetialBean.getData().getStar() == 5) {
                                tvTouxian.setText("榜眼");
                            } else if (wdbmDetialBean.getData().getStar() == 6) {
                                tvTouxian.setText("探花");
                            } else if (wdbmDetialBean.getData().getStar() == 7) {
                                tvTouxian.setText("状元");
                            }
                        } else {
                            ToastUtils.showShort(wdbmDetialBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Handles clicks for the bound views that initView registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                // The button's label picks the action: the text "取消" opens the cancel
                // confirmation, and any other text, such as the one set for "dwc", fetches the
                // service phone.
                if ("取消".equals(mCancel.getText().toString())) {
                    BaomingPopWindow baomingPopWindow = new BaomingPopWindow(JiebangDetailActivity.this);
                    // The popup is shown centred over the view bound as relative.
                    baomingPopWindow.showAtLocation(relative, Gravity.CENTER, 0, 0);
                } else {
                    getServicePhone();
                }

                break;
            case R.id.tv_baoming:
                // Opens PingJiaJieBangActivity and passes sign_id under the "book_id" key.
                startActivity(new Intent(getMyActivity(), PingJiaJieBangActivity.class).putExtra("book_id", sign_id));
                break;
            // Registered as a listener but does nothing when clicked.
            case R.id.img_fabu_need:
                break;
            default:
                break;
        }
    }

    /**
     * 获取联系我们电话
     */
    private void getServicePhone() {
        // GET with no parameters. On code 1 it opens a PhonePopWindow with data as the number;
        // other codes show nothing, and errors are only logged.
        HttpUtils
                .build(this)
                .load("/getServicePhone")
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
                            PhonePopWindow phonePopWindow = new PhonePopWindow(getMyActivity(), phoneBean.getData());
                            // Turning clipping off lets the popup window extend past the screen
                            // bounds instead of being clipped to them.
                            phonePopWindow.setClippingEnabled(false);
                            //展示窗口
                            phonePopWindow.showAtLocation(relative, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    /**
     * 取消报名
     */
    private void cancelSignUp(String sign_id) {
        // On code 1 it opens MainActivity and finishes this screen, so the user does not return to
        // the cancelled record; otherwise it shows msg as a toast and stays here.
        HttpUtils
                .build(this)
                .load("/cancelSignUp")
                .param("sign_id", sign_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("取消报名：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("取消报名--：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            startActivity(new Intent(JiebangDetailActivity.this, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts LoginActivity when not logged in, then returns isLogined() queried a second time
     * rather than the first result.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; ButterKnife.bind then fills the @BindView fields from the
        // layout this activity supplies.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so this screen applies no header colour of its own.
     */
    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        // Layout that must contain every id used by @BindView above.
        return R.layout.activity_jiebang_detial;
    }
}

/*
 * Shows the user's profile page: nickname, avatar, a badge image chosen by user type, and count
 * badges for orders, sign-ups, bookings, published needs and messages. All profile state is read
 * from shared preferences keyed by SPConstans. initDate renders that state and, when a uid is
 * stored, starts four count requests. initDate runs on first setup, on every resume and on each
 * login event. A second login-event handler refetches the member record by phone, rewrites the
 * preferences and calls initDate again, so the page redraws with server data.
 */
package com.ralrirex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.MemberInfoBean;
import com.ralrirex.event.LoginSucessEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.MessageActivity;
import com.ralrirex.ui.MyQianBaoActivity;
import com.ralrirex.ui.PersonInfoActivity;
import com.ralrirex.ui.SettingActivity;
import com.ralrirex.ui.WDDingDanActivity;
import com.ralrirex.ui.WDJiebangActivity;
import com.ralrirex.ui.WDXQActivity;
import com.ralrirex.ui.WDYYActivity;
import com.ralrirex.ui.base.MyBaseFragment;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 个人信息
 */
public class MyFragment extends MyBaseFragment implements View.OnClickListener {
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_login)
    TextView tvlogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.relative_person)
    RelativeLayout relativePerson;
    @BindView(R.id.linear_dingdan)
    LinearLayout linearDingdan;
    @BindView(R.id.linear_baoming)
    LinearLayout linearBaoming;
    @BindView(R.id.linear_need)
    LinearLayout linearNeed;
    @BindView(R.id.linear_yuyue)
    LinearLayout linearYuyue;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    /**
     * Each CodeBean field holds the last parsed reply of one count request. Only its code and data
     * are read, and the next reply overwrites it.
     */
    CodeBean msgCountBean;
    CodeBean bookCountBean;
    @BindView(R.id.tv_dingdan_num)
    TextView tvDingdanNum;
    CodeBean signCountBean;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    CodeBean hireBookCountBean;
    @BindView(R.id.tv_yuyue_num)
    TextView tvYuyueNum;
    CodeBean hirePublishCountBean;
    @BindView(R.id.tv_need_num)
    TextView tvNeedNum;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Last parsed member record from getMemberInfos. It is replaced on every response, even when
     * the code is not 1.
     */
    MemberInfoBean memberInfoBean;

    /**
     * Creates the fragment without a Bundle, so getNeedArguments has nothing to read.
     */
    public static synchronized MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void getNeedArguments(Bundle bundle) {
    }

    /**
     * Listeners point at this fragment's own onClick instead of being set by the view binding.
     * After that, the stored profile is rendered. The message count is requested only here, not on
     * resume or on login, so the stored uid passed may be empty for a logged-out user.
     */
    @Override
    protected void processBusiness() {
        linearMoney.setOnClickListener(this);
        imgMessage.setOnClickListener(this);
        imgSet.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvlogin.setOnClickListener(this);
        linearDingdan.setOnClickListener(this);
        linearBaoming.setOnClickListener(this);
        linearNeed.setOnClickListener(this);
        linearYuyue.setOnClickListener(this);
        initDate();
        getMsgCount(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * A non-empty stored uid counts as logged in here; LoginManager is not consulted, unlike in
     * checkLogin. When logged in, the nickname replaces the login link, the avatar URL is loaded
     * and four counts are requested. When logged out, every badge is hidden, including the message
     * badge.
     */
    private void initDate() {
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid))) {
            tvlogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(SharedPreferenceUtil.getInfoFromShared(SPConstans.nickname));
            // User types "0" and "1" both show the badge image, and any other stored value hides
            // it. Example: a stored "2" falls through to the else branch and sets GONE.
            if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("0")) {
                imgRenzheng.setVisibility(View.VISIBLE);
            } else if (SharedPreferenceUtil.getInfoFromShared(SPConstans.user_type).equals("1")) {
                imgRenzheng.setVisibility(View.VISIBLE);
            } else {
                imgRenzheng.setVisibility(View.GONE);
            }
            // Picasso throws on an empty path, so the catch keeps an empty stored headimg from
            // crashing the page. fit() scales the image to the measured size of the avatar view.
            try {
                Picasso.with(getContext())
                        .load(SharedPreferenceUtil.getInfoFromShared(SPConstans.headimg))
                        .placeholder(R.mipmap.img_mine_hp_normal)
                        .fit()
                        .into(imgHead);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Four independent requests, each updating only its own badge when its reply arrives.
            // They may complete in any order.
            myBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
            mySign(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
            hireBook(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
            myPublish(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
        } else {
            // Badges are hidden explicitly because a previous logged-in render may have left them
            // visible.
            tvlogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvMessageNum.setVisibility(View.GONE);
            tvBaomingNum.setVisibility(View.GONE);
            tvDingdanNum.setVisibility(View.GONE);
            tvNeedNum.setVisibility(View.GONE);
            tvYuyueNum.setVisibility(View.GONE);
            // Loading the placeholder drawable replaces any avatar left from a logged-in render.
            try {
                Picasso.with(getContext())
                        .load(R.mipmap.img_mine_hp_normal)
                        .into(imgHead);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the preferences each time the page comes back, so values stored by other screens
     * appear. This also reissues the four count requests on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDate();
    }

    @Override
    public void onClick(View v) {
        // Every entry except the login link passes checkLogin first. For a logged-out user,
        // checkLogin opens the login screen and returns false, so the target screen is not
        // started.
        switch (v.getId()) {
            case R.id.img_message://消息列表
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                    // The message badge is hidden as soon as the list opens, without asking the
                    // server. It stays hidden until getMsgCount runs again.
                    tvMessageNum.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_edit://编辑个人信息
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), PersonInfoActivity.class));
                }
                break;
            case R.id.linear_money://我的钱包
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), MyQianBaoActivity.class));
                }
                break;
            case R.id.tv_login://登录
                // No login check here, because this entry is how a logged-out user signs in.
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.linear_dingdan://我的订单
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), WDDingDanActivity.class));
                }
                break;
            case R.id.linear_baoming://我的报名
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), WDJiebangActivity.class));
                }
                break;
            case R.id.linear_need://我的需求
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), WDXQActivity.class));
                }
                break;
            case R.id.linear_yuyue://我的预约
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), WDYYActivity.class));
                }
                break;
            case R.id.img_set://设置
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both this method and updateUserBean subscribe to LoginSucessEvent. One event therefore
     * redraws from the current preferences and also starts a server refresh that redraws again
     * when it succeeds.
     */
    @Subscribe
    public void loginSucess(LoginSucessEvent event) {
        initDate();
    }

    @Subscribe
    public void updateUserBean(LoginSucessEvent event) {
        // Skipped when no phone is stored, since the member lookup is keyed by phone.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.phone))){
            getMemberInfos(SharedPreferenceUtil.getInfoFromShared(SPConstans.phone));
        }
    }

    private void getMemberInfos(String phone) {
        // Posts the phone number. On code 1, it stores the raw JSON plus each member field as a
        // string, then redraws. Any other code, or a network error, leaves the preferences
        // untouched. The "" + prefix turns every value into a string, so a null field is stored as
        // the text "null".
        HttpUtils.build(getContext())
                .load("/getMemberInfos")
                .param("phone", phone)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取用户数据失败：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取用户数据：" + response);
                        // The reply is parsed before the code is checked; only code 1 counts as
                        // success.
                        memberInfoBean = new Gson().fromJson(response, MemberInfoBean.class);
                        if (memberInfoBean.getCode() == 1) {
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uersInfo, response);
                            // Writing uid here makes the next initDate treat the user as logged in
                            // and use this uid for the count requests.
                            SharedPreferenceUtil.setInfoToShared(SPConstans.uid, "" + memberInfoBean.getData().getUid());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.current_uid, "" + memberInfoBean.getData().getCurrent_uid());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.city, "" + memberInfoBean.getData().getCity());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.headimg, "" + memberInfoBean.getData().getHeadimg());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.authed, "" + memberInfoBean.getData().getAuthed());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.employer, "" + memberInfoBean.getData().getEmployer());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.phone, "" + memberInfoBean.getData().getPhone());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.nickname, "" + memberInfoBean.getData().getNickname());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.sex, "" + memberInfoBean.getData().getSex());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.username, "" + memberInfoBean.getData().getUsername());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.user_type, "" + memberInfoBean.getData().getUser_type());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_date, "" + memberInfoBean.getData().getVip_date());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.vip_level, "" + memberInfoBean.getData().getVip_level());
                            SharedPreferenceUtil.setInfoToShared(SPConstans.num_val, "" + memberInfoBean.getData().getNum_val());
                            // Redrawing only after every key is written means initDate reads one
                            // consistent set of values.
                            initDate();
                        }
                    }
                });
    }

    /**
     * 我的订单
     */
    private void myBook(String uid) {
        // Requests the order count for this uid. On code 1, the data string becomes the badge text
        // unless it equals "0". Any other code hides the badge. A network error only logs, leaving
        // the badge as it was. Example: data "5" shows a badge reading 5.
        HttpUtils.build(getContext())
                .load("/bookCount")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("个人中心 我的订单：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("个人中心 我的订单：" + response);
                        bookCountBean = new Gson().fromJson(response, CodeBean.class);
                        if (bookCountBean.getCode() == 1) {
                            // The zero test is a text comparison, and "0".equals does not throw
                            // when data is null.
                            if (!"0".equals(bookCountBean.getData())) {
                                tvDingdanNum.setText("" + bookCountBean.getData());
                                tvDingdanNum.setVisibility(View.VISIBLE);
                            } else {
                                tvDingdanNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvDingdanNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 我的报名
     */
    private void mySign(String uid) {
        // Same pattern as myBook, for the sign-up count shown in tvBaomingNum.
        HttpUtils.build(getContext())
                .load("/signCount")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("个人中心 我的报名：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("个人中心 我的报名：" + response);
                        signCountBean = new Gson().fromJson(response, CodeBean.class);
                        if (signCountBean.getCode() == 1) {
                            if (!"0".equals(signCountBean.getData())) {
                                tvBaomingNum.setText("" + signCountBean.getData());
                                tvBaomingNum.setVisibility(View.VISIBLE);
                            } else {
                                tvBaomingNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvBaomingNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 雇主预约
     */
    private void hireBook(String uid) {
        // Same pattern, for the /hireBookCount reply shown in tvYuyueNum on the bookings entry,
        // whose click opens WDYYActivity.
        HttpUtils.build(getContext())
                .load("/hireBookCount")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("个人中心 雇主预约：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("个人中心 雇主预约：" + response);
                        hireBookCountBean = new Gson().fromJson(response, CodeBean.class);
                        if (hireBookCountBean.getCode() == 1) {
                            if (!"0".equals(hireBookCountBean.getData())) {
                                tvYuyueNum.setText("" + hireBookCountBean.getData());
                                tvYuyueNum.setVisibility(View.VISIBLE);
                            } else {
                                tvYuyueNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvYuyueNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 雇主需求
     */
    private void myPublish(String uid) {
        // Same pattern, for the /hirePublishCount reply shown in tvNeedNum on the needs entry,
        // whose click opens WDXQActivity.
        HttpUtils.build(getContext())
                .load("/hirePublishCount")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("个人中心 雇主需求：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("个人中心 雇主需求：" + response);
                        hirePublishCountBean = new Gson().fromJson(response, CodeBean.class);
                        if (hirePublishCountBean.getCode() == 1) {
                            if (!"0".equals(hirePublishCountBean.getData())) {
                                tvNeedNum.setText("" + hirePublishCountBean.getData());
                                tvNeedNum.setVisibility(View.VISIBLE);
                            } else {
                                tvNeedNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvNeedNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取消息数量
     */
    private void getMsgCount(String uid) {
        // Same request and parse shape as the other counts, with the zero test written the other
        // way round. "0" hides the badge, and any other data is shown as text. Example: data "12"
        // sets the badge text to 12 and makes it visible.
        HttpUtils.build(getContext())
                .load("/api/home/getMsgCount")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取消息数量：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取消息数量：" + response);
                        msgCountBean = new Gson().fromJson(response, CodeBean.class);
                        if (msgCountBean.getCode() == 1) {
                            if ("0".equals(msgCountBean.getData())) {
                                tvMessageNum.setVisibility(View.GONE);
                            } else {
                                tvMessageNum.setText("" + msgCountBean.getData());
                                tvMessageNum.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvMessageNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Uses LoginManager, not the stored uid that initDate checks. For a logged-out user it opens
     * the login screen and returns false, so callers skip their own navigation. The login state is
     * read again for the return value.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }
}

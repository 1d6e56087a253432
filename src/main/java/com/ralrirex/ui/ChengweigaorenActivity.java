/*
 * Collects an application (name, sex, birth date, city, industry and two free-text answers) and
 * posts it to "/authIdentity". On start, initData fetches the industry categories for the city
 * name saved in shared preferences into hangyeList, and the industry picker reads from that list.
 * The sex, date, city and industry pickers write sexStr, birth, city and c_id, which the submit
 * branch checks in a fixed order before posting. A response with code 1 opens
 * ChengweigaorenSuccessActivity, posts a FinishEvent and closes this screen; any other code shows
 * the server's message as a toast.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.bean.DaoHangBean;
import com.ralrirex.bean.MessageDateBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.WheelUtil;
import com.ralrirex.util.WheelUtil1;
import com.ralrirex.util.loopview.SelectCityDialog;
import com.ralrirex.util.loopview.SelectDateDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 成为高人
 */
public class ChengweigaorenActivity extends BaseActivity {


    /**
     * Industry id taken from the picked hangyeList entry in selectHangye; it stays null until a
     * pick is made, and submit refuses to post while it is empty.
     */
    String c_id;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    /**
     * Bound to et_biaoti; its text is sent as "username".
     */
    @BindView(R.id.et_biaoti)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.linear_sex)
    LinearLayout linearSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.linear_age)
    LinearLayout linearAge;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.linear_hangye)
    LinearLayout linearHangye;
    @BindView(R.id.et_fangshi)
    EditText etFangshi;
    /**
     * An EditText despite the tv prefix; its text is sent as "describe", and onActivityResult
     * request code 1 can also fill it.
     */
    @BindView(R.id.tv_miaoshu)
    EditText tvMiaoshu;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    /**
     * Sent as "describe_val"; onActivityResult request code 2 can also fill it.
     */
    @BindView(R.id.tv_liyou)
    EditText tvLiyou;
    @BindView(R.id.tv_add_liyou)
    TextView tvAddLiyou;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.et_chengshi)
    TextView etChengshi;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    /**
     * Holds an AppConstant.SexType constant, not the "男"/"女" label shown in tvSex.
     */
    private String sexStr;
    /**
     * Date string exactly as the date dialog returns it; it is shown and sent unchanged.
     */
    private String birth;
    /**
     * Id of the picked city as a string, not the name shown in etChengshi.
     */
    private String city;

    @Override
    protected void initData() {
        initView();

    }

    private void initView() {
        // The fetch is asynchronous, so hangyeList stays empty until the response arrives.
        getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
    }

    @OnClick({R.id.img_back, R.id.linear_age, R.id.linear_city, R.id.linear_hangye, R.id.linear_sex,
            R.id.tv_fabu, R.id.tv_add_liyou, R.id.tv_add_miaoshu, R.id.tv_miaoshu, R.id.tv_liyou})
    public void onViewClicked(View view) {
        // Every id bound to this method by the binding class lands in this switch.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_age:
                showSelectorTime();
                break;
            case R.id.linear_city:
                showSelectorCity();
                break;
            case R.id.linear_hangye:
                //行业
                if (hangyeList.size() == 0) {
                    getPublishesClass(SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
                    return;
                }
                selectHangye();
                break;
            case R.id.linear_sex:
                changeSex();
                break;
            case R.id.tv_fabu:
                // Checks run as name, sex, city, birth, industry, description, reason; the first
                // empty one shows its toast and stops, so only one message appears per tap.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort("请输入您的姓名");
                    return;
                } else if (TextUtils.isEmpty(sexStr)) {
                    ToastUtils.showShort("请选择性别");
                    return;
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtils.showShort("请选择城市");
                    return;
                } else if (TextUtils.isEmpty(birth)) {
                    ToastUtils.showShort("请选择您的出生年月");
                    return;
                } else if (TextUtils.isEmpty(c_id)) {
                    ToastUtils.showShort("请选择您的行业");
                    return;
                } else if (TextUtils.isEmpty(tvMiaoshu.getText())) {
                    ToastUtils.showShort("请将您申请高人的理由详细描述");
                    return;
                } else if (TextUtils.isEmpty(tvLiyou.getText())) {
                    ToastUtils.showShort("请输入您申请高人的理由");
                    return;
                } else {
                    // uid is read from shared preferences at send time, and the arguments follow
                    // authIdentity's parameter order, so username comes fifth, after city.
                    authIdentity(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid)
                            , sexStr
                            , birth
                            , city
                            , etName.getText().toString()
                            , tvMiaoshu.getText().toString(),
                            tvLiyou.getText().toString(), c_id);
                }
                break;
            // These four ids are routed here, but their cases do nothing.
            case R.id.tv_add_miaoshu:
                break;
            case R.id.tv_add_liyou:
                break;
            case R.id.tv_miaoshu:
                break;
            case R.id.tv_liyou:
                break;
        }
    }

    /**
     * Posts the application. Fields this screen does not collect are still sent, as empty strings.
     */
    private void authIdentity(String uid, String sex, String birth, String city, String username, String describe, String describe_val, String c_id) {
        // describe carries tvMiaoshu and describe_val carries tvLiyou; phone is read from shared
        // preferences at the moment of sending.
        HttpUtils.build(this)
                .load("/authIdentity")
                .param("uid", uid)
                .param("sex", sex)
                .param("birth", birth)
                .param("username", username)
                .param("height", "")
                .param("weight", "")
                .param("city", city)
                .param("part_time", "")
                .param("photos", "")
                .param("wechat_img", "")
                .param("real_headimg", "")
                .param("id_card", "")
                .param("id_img", "")
                .param("id_img2", "")
                .param("describe", describe)
                .param("describe_val", describe_val)
                .param("phone", SharedPreferenceUtil.getInfoFromShared(SPConstans.phone))
                .param("c_id", c_id)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only logged, and the form keeps its values so submit
                        // can be tapped again.
                        Logger.i("成为高人：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("成为高人：" + response);
                        // The body must be JSON that maps onto MessageDateBean.
                        MessageDateBean messageDateBean = new Gson().fromJson(response, MessageDateBean.class);
                        // Code 1 is the only value treated as success.
                        if (messageDateBean.getCode() == 1) {
                            // The success screen is started before this one finishes, and the
                            // FinishEvent lets other EventBus subscribers close themselves too.
                            startActivity(new Intent(getMyActivity(), ChengweigaorenSuccessActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            ToastUtils.showShort(messageDateBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Holds the most recently parsed category response.
     */
    DaoHangBean daoHangBean;

    //发布时行业分类
    private void getPublishesClass(String city) {
        // The city parameter shadows the field, so this sends the stored city name rather than the
        // picked city id; type is always "1".
        HttpUtils.build(getMyActivity())
                .load("/PublisClass")
                .param("city_name", city)
                .param("type", "1")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("首页导航：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("首页导航：" + response);
                        daoHangBean = new Gson().fromJson(response, DaoHangBean.class);
                        // Clearing before addAll means repeated fetches replace the list instead
                        // of appending duplicates; a non-1 code leaves the old list untouched.
                        if (daoHangBean.getCode() == 1) {
                            hangyeList.clear();
                            hangyeList.addAll(daoHangBean.getData());
                        }

                    }
                });
    }

    private void showSelectorTime() {
        SelectDateDialog selectDateDialog = new SelectDateDialog(this);
        selectDateDialog.setConfirmListener(new SelectDateDialog.confirmListener() {
            @Override
            public void onClick(String s) {
                // Runs only on confirm, so dismissing the dialog keeps the earlier date.
                birth = s;
                tvAge.setText(birth);
            }
        });

        selectDateDialog.show();
    }

    /**
     * Initial wheel index for the sex picker, recomputed each time changeSex runs.
     */
    private int selectPosition;

    private void changeSex() {

        ArrayList<String> sexList = new ArrayList<>();

        sexList.add("男");
        sexList.add("女");

        // Preselects from the stored profile sex: MAN gives index 0, and anything else, including
        // an empty value, gives 1. For example, a stored WOMAN value opens the wheel on "女".
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInfoFromShared(SPConstans.sex))) {
            String sex = SharedPreferenceUtil.getInfoFromShared(SPConstans.sex);
            if (sex.equals(AppConstant.SexType.MAN)) {
                selectPosition = 0;
            } else if (sex.equals(AppConstant.SexType.WOMAN)) {
                selectPosition = 1;
            } else {
                selectPosition = 1;
            }
        } else {
            selectPosition = 1;
        }

        // Index 0 maps to MAN and index 1 to WOMAN; any other index leaves sexStr and tvSex
        // unchanged.
        WheelUtil.alertBottomWheelOption(activity, selectPosition, sexList, new WheelUtil.OnWheelViewClick() {
            @Override
            public void onClick(View view, int posotion) {
                if (posotion == 0) {
                    sexStr = AppConstant.SexType.MAN;
                    tvSex.setText("男");
                } else if (posotion == 1) {
                    sexStr = AppConstant.SexType.WOMAN;
                    tvSex.setText("女");
                }
            }
        });
    }

    ArrayList<DaoHangBean.DataBean> hangyeList = new ArrayList<>();

    private void selectHangye() {
        // The wheel always opens on the first entry, and the callback indexes hangyeList as it is
        // at confirm time.
        WheelUtil1.alertBottomWheelOption(activity, 0, hangyeList, new WheelUtil1.OnWheelViewClick() {
            @Override
            public void onClick(View view, int posotion) {
                tvHangye.setText(hangyeList.get(posotion).getClass_name());
                c_id = hangyeList.get(posotion).getC_id();
            }
        });
    }


    private void showSelectorCity() {


        SelectCityDialog selectCityDialog = new SelectCityDialog(this);
        selectCityDialog.setConfirmListener(new SelectCityDialog.confirmListener() {

            @Override
            public void onClick(ChengshiBean.DataBean.CityBean city1) {

                // A null pick returns early and keeps the previous city.
                if (city1 == null) {
                    return;
                }
                etChengshi.setText(city1.name);
                // Concatenating with "" turns the id into a string; for example, id 12 becomes
                // "12".
                city = city1.id + "";
            }
        });

        selectCityDialog.show();

    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chengweigaoren;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 copy the "miaoshu" extra into the description and reason fields
        // and set their text to a dark grey; code 3 only checks for null data.
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                String miaoshu = data.getStringExtra("miaoshu");
                System.out.println("--------------------miaoshumiaoshu----------" + miaoshu);
                tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                tvMiaoshu.setText(miaoshu);
                break;
            case 2:
                if (data == null) {
                    return;
                }
                String miaoshu1 = data.getStringExtra("miaoshu");
                tvLiyou.setTextColor(Color.parseColor("#343434"));
                tvLiyou.setText(miaoshu1);
                break;
            case 3:
                if (data == null) {
                    return;
                }
                break;
        }
    }


}

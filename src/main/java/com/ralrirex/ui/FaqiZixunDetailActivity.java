/*
 * Shows the detail of one consultation request. The intent's id and type extras choose the detail
 * request to send, and the parsed reply fills the header texts, the avatar and the picture grid. A
 * fixed five-step progress strip is built before the request goes out. Clicks go back, open the
 * evaluation page for the booking id once the user is logged in, open a share popup, or fetch the
 * service phone number and show it in a popup whose confirm button dials it. Both popups are inner
 * classes that store their child views in fields of the activity.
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
import android.widget.GridView;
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
import com.ralrirex.adapter.StyleAdatper;
import com.ralrirex.bean.PhoneBean;
import com.ralrirex.bean.StateBean;
import com.ralrirex.bean.WDBMDetialBean;
import com.ralrirex.bean.ZixunDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发起咨询/需求 详情
 */
public class FaqiZixunDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.grid_head)
    GridViewForScrollView gridHead;
    @BindView(R.id.linear_sure)
    LinearLayout linearSure;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_stop)
    TextView tvTimeStop;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    private JiebangDetialAdatper needDetialAdatper;
    private List<WDBMDetialBean.DataBean.MembersBean> mSignerList = new ArrayList<>();
    private PicItemAdatper3 picItemAdatper3;
    /**
     * Backs picItemAdatper3; each detail reply appends its non-empty picture URLs here, nothing
     * clears it.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * Read from the intent in initView; id is sent as book_id and is also passed on to the
     * evaluation page.
     */
    String id,type,sign_id;
    /**
     * Last parsed detail reply, replaced on every successful response.
     */
    ZixunDetialBean zixunDetialBean;
    private StyleAdatper styleAdatper;
    private List<StateBean> headList = new ArrayList<>();
    @BindView(R.id.gridview_head)
    GridView gridviewHead;
    PhoneBean phoneBean;
    /**
     * The fields from here down are filled by the popup constructors, not by ButterKnife, and stay
     * null until a popup is first built.
     */
    private View view1;
    private TextView tvPhone1;
    private TextView tvCancel1;
    private TextView tvSure1;
    private View  mRepotView;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    private TextView tvCancel;


    @Override
    protected void initData() {
        initView();
    }

    /**
     * Builds the progress strip, reads the extras, wires the click listeners and adapters, then
     * picks the confirm value for the detail request from type.
     */
    private void initView() {

        // 进度条设置
        StateBean stateBean = new StateBean();
        stateBean.name="预约";
        stateBean.state=true;

        StateBean stateBean2 = new StateBean();
        stateBean2.name="支付";
        stateBean2.state=false;

        StateBean stateBean3 = new StateBean();
        stateBean3.name="确认";
        stateBean3.state=false;

        StateBean stateBean4 = new StateBean();
        stateBean4.name="沟通";
        stateBean4.state=false;

        StateBean stateBean5 = new StateBean();
        stateBean5.name="评价";
        stateBean5.state=false;

        headList.add(stateBean);
        headList.add(stateBean2);
        headList.add(stateBean3);
        headList.add(stateBean4);
        headList.add(stateBean5);
        styleAdatper = new StyleAdatper(this, headList);
        gridviewHead.setAdapter(styleAdatper);


        // Extras are read after the adapters above are set; type decides which layout changes
        // apply below.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        sign_id = getIntent().getStringExtra("sign_id");

        imgBack.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        picItemAdatper3 = new PicItemAdatper3(getMyActivity(), picList);
        gridview.setAdapter(picItemAdatper3);
        needDetialAdatper = new JiebangDetialAdatper(this, mSignerList);
        gridHead.setAdapter(needDetialAdatper);
        // type dqr待确认 dwc 待完成 dpj待评价
        if ("dqr".equals(type)) {
            // The cast assumes scrollview sits in a RelativeLayout. Zeroing the bottom margin lets
            // it fill the space of the hidden confirm bar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)scrollview.getLayoutParams();
            params.bottomMargin=0;
            scrollview.setLayoutParams(params);
            linearSure.setVisibility(View.GONE);

            completedBookDetail1(id,"0");

        } else if ("dwc".equals(type)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)scrollview.getLayoutParams();
            params.bottomMargin=0;
            scrollview.setLayoutParams(params);
            linearSure.setVisibility(View.GONE);

            completedBookDetail1(id,"1");

        } else if ("dpj".equals(type)) {
            // dpj keeps the bottom margin and the confirm bar visible, unlike the other known
            // types.
            completedBookDetail1(id,"1");

        } else if ("ywc".equals(type)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)scrollview.getLayoutParams();
            params.bottomMargin=0;
            scrollview.setLayoutParams(params);

            linearSure.setVisibility(View.GONE);

            completedBookDetail1(id,"1");
        }else{
            completedBookDetail1(id,"-1");
        }

    }

    /**
     * Sends an async GET to /completedBookDetail1 with book_id and confirm. Inside the callbacks,
     * id is the request's int id and hides the field of the same name.
     */
    private void completedBookDetail1(String id,String confirm) {
        HttpUtils.build(this)
                .load("/completedBookDetail1")
                .param("book_id", id)
                .param("confirm", confirm)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("发起咨询详情："+e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("发起咨询详情--："+response);

                        // A code of 1 means success and fills the views; any other code only shows
                        // the server's msg as a toast.
                        zixunDetialBean = new Gson().fromJson(response, ZixunDetialBean.class);
                        if (zixunDetialBean.getCode() == 1){
                            tvName.setText(zixunDetialBean.getData().getUsername());
                            // Any exception from loading the avatar is caught, so the text fields
                            // below are still filled.
                            try{
                                Picasso.with(getMyActivity()).load(zixunDetialBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            tvTime.setText("发布时间 | "+zixunDetialBean.getData().getCreate_at());
                            tvType.setText(""+zixunDetialBean.getData().getClass_name2());
                            tvTitle.setText(zixunDetialBean.getData().getTitle());
                            tvContent.setText(zixunDetialBean.getData().getRemark());
                            tvTimeStop.setText("需求于 "+zixunDetialBean.getData().getDate()+" 截止");


                            // Empty URLs are skipped and the adapter is notified on every pass.
                            // For pics ["a", "", "b"], picList gains "a" and "b" and notify runs
                            // three times.
                            if(zixunDetialBean.getData().getPics() != null && zixunDetialBean.getData().getPics().size() !=0 ){
                                for (int i= 0 ;i<zixunDetialBean.getData().getPics().size() ;i++) {
                                    if (!TextUtils.isEmpty(zixunDetialBean.getData().getPics().get(i))) {
                                        picList.add(zixunDetialBean.getData().getPics().get(i));
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            }

                        }else{
                            ToastUtils.showShort(zixunDetialBean.getMsg());
                        }

                    }
                });

    }



    /**
     * Left empty, so this screen adds no header color.
     */
    @Override
    protected void addHeadColor() {

    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_zixun_detial_faqi;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch on the clicked view's id; only the four views wired in initView reach this
        // listener.
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_baoming:
                // checkLogin opens the login screen itself, so this branch just skips navigation
                // when it returns false.
                if (checkLogin()) {
                    startActivity(new Intent(getMyActivity(),PingJiaZixunActivity.class).putExtra("book_id",id));
                }

                break;
            case R.id.img_fabu_need:
                SharePopWindow sharePopWindow= new SharePopWindow(getMyActivity());
                sharePopWindow.setClippingEnabled(false);
                // Placed at the bottom of relative and raised by the navigation bar height.
                // Clipping is off so the full-screen window may extend past the screen bounds.
                sharePopWindow.showAtLocation(relative,Gravity.BOTTOM,0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_kefu:
                getServicePhone();
                break;
        }

    }

    /**
     * 获取联系电话
     */
    private void getServicePhone() {
        // Fetches the service number asynchronously. Only a code of 1 shows the phone popup; other
        // codes and errors just log.
        HttpUtils.build(this)
                .load("/getServicePhone")
                .get(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("获取号码："+e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("获取号码："+response);

                        phoneBean = new Gson().fromJson(response, PhoneBean.class);
                        if (phoneBean.getCode() == 1){
                            PhonePopWindow sharePopWindow= new PhonePopWindow(getMyActivity(),phoneBean.getData());
                            sharePopWindow.setClippingEnabled(false);
                            sharePopWindow.showAtLocation(relative, Gravity.CENTER,0,0);
                        }
                    }
                });
    }

    /**
     * Starts LoginActivity when not logged in, then re-reads the login state. At that moment the
     * login screen has only been started, so the state is normally still false.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }


    /**
     * Full-screen share sheet built from item_pop_repot. Its child views are kept in the outer
     * activity's fields.
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener{

        public SharePopWindow(Context aty){
            super(aty);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The non-null transparent background together with outside-touchable and focusable
            // lets the window take outside touches and the back key.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = LayoutInflater.from(aty).inflate(R.layout.item_pop_repot, null, false);

            // The outer shaded area; tapping it dismisses the popup like the cancel button.
            mRepotView = view.findViewById(R.id.view);//外围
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
            setContentView(view);

        }

        @Override
        public void onClick(View v) {
            // Only the outer area, cancel and QQ close the sheet; the other option views have no
            // case here.
            switch (v.getId()){
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.linear_qq:
                    dismiss();
                    break;
            }

        }
    }

    /**
     * Full-screen dialog that shows the service phone number with cancel and confirm buttons.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener{


        public PhonePopWindow(Context aty, String phone){
            super(aty);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(aty).inflate(R.layout.pop_phone, null, false);
            view1 = view.findViewById(R.id.view);
            tvPhone1 = view.findViewById(R.id.tv_phone);
            // The number is shown here, and the confirm button reads it back from this text view.
            tvPhone1.setText(phone);
            tvCancel1 = view.findViewById(R.id.tv_cancel);
            tvSure1 = view.findViewById(R.id.tv_sure);

            view1.setOnClickListener(this);
            tvCancel1.setOnClickListener(this);
            tvSure1.setOnClickListener(this);

            setContentView(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    // 取消
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // Dials the displayed number through CallPhoneUtils with the activity as
                    // context, then closes the popup.
                    CallPhoneUtils.callPhone(FaqiZixunDetailActivity.this,tvPhone1.getText().toString());
                    dismiss();
                    break;
            }

        }
    }
}

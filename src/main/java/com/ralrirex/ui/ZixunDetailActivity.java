/*
 * Shows the detail of one order and picks one of three server endpoints by the "type" intent
 * extra. initView reads "book_id" and "type", wires the click listeners, and attaches the picture
 * adapter to the shared picList. It then starts the request for that type. Each response handler
 * fills the header and text views from the parsed bean, appends the non-empty picture URLs to
 * picList, and notifies the adapter. The bottom button also depends on type: for "dwc" it opens
 * PingJiaDingDanActivity, and for any other type it calls confirmBook, which on code 1 goes back
 * to MainActivity and finishes. The share icon opens an inner full-screen PopupWindow.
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
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.XzixundetailBean;
import com.ralrirex.bean.XzixundetailYiwanchengBean;
import com.ralrirex.bean.XzixundetialDaiwanchengBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.XuniUtils;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the back icon, the bottom button and the share icon, and switches
 * on the view id in onClick.
 */
public class ZixunDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.gridview)   // 预览图片
            GridViewForScrollView gridview;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_time_stop)
    TextView tvTimeStop;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.grid_head)
    GridViewForScrollView gridHead;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.linear_sure)
    LinearLayout linearSure;
    /**
     * Read once from the intent and sent as the only request parameter. It is null if the extra
     * was not supplied.
     */
    private String book_id;
    /**
     * Chooses the loader and the bottom-button action. Every comparison puts the constant first,
     * so a null type matches no branch and causes no exception.
     */
    private String type;

    /**
     * Holds the last parsed response for its own type. A given screen runs only one loader, so
     * only one of these three beans is filled.
     */
    XzixundetailBean yydqrBean;
    XzixundetailYiwanchengBean yyywcDetialBean;
    XzixundetialDaiwanchengBean xzixundetialDaiwanchengBean;
    /**
     * The adapter holds this same list, so the loaders only append to it and then call
     * notifyDataSetChanged.
     */
    private List<String> picList = new ArrayList<>();
    PicItemAdatper3 picItemAdatper3;
    @Override
    protected void initData() {
        // All setup is delegated to initView.
        initView();
    }

    private void initView() {
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");
        imgBack.setOnClickListener(this);
        tvBaoming.setOnClickListener(this);
        imgFabuNeed.setOnClickListener(this);

        // Created with the still-empty list, so the grid shows nothing until a response adds URLs.
        picItemAdatper3 = new PicItemAdatper3(getMyActivity(), picList);
        gridview.setAdapter(picItemAdatper3);
        // For example, type "dwc" starts toCompleteBookDetail and sets the button label at once,
        // before any response arrives. "ywc" hides the bar, and other values start no request.
        if ("dqr".equals(type)) {
            toConfirmBookDetail(book_id);
        } else if ("dwc".equals(type)) {
            toCompleteBookDetail(book_id);
            tvBaoming.setText("确认完成");
        } else if ("ywc".equals(type)) {
            // Zeroing the bottom margin lets the scroll view fill the space left by the hidden
            // linearSure bar. The cast requires the scroll view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
            linearParams.bottomMargin = 0;
            scrollview.setLayoutParams(linearParams);
            linearSure.setVisibility(View.GONE);
            completedBookDetail(book_id);

        } else if ("yqx".equals(type)) {
        }
    }


    /**
     * Sends GET /toConfirmBookDetail with book_id. onError only logs and shows the user nothing.
     */
    private void toConfirmBookDetail(String book_id) {
        HttpUtils.build(this)
                .load("/toConfirmBookDetail")
                .param("book_id", book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("我的订单待确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的订单待确认详情：" + response);
                        yydqrBean = new Gson().fromJson(response, XzixundetailBean.class);
                        // Code 1 means success. Any other code shows the server's msg as a toast,
                        // and the views stay unchanged.
                        if (yydqrBean.getCode() == 1) {
                            tvName.setText(yydqrBean.getData().getNickname());
                            try {
                                // Wrapped in its own try, so an exception while building the
                                // avatar request is only printed and the remaining fields are
                                // still filled.
                                Picasso.with(getMyActivity()).load(yydqrBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvTime.setText("发布时间 | " + yydqrBean.getData().getCreate_at());
                            tvTitle.setText(yydqrBean.getData().getTitle());
                            tvContent.setText(yydqrBean.getData().getRemark());
                            try {
                                // The count is taken before the empty entries are filtered out.
                                // For example, pics ["a", "", "b"] shows 3 here but puts 2 images
                                // in the grid. A null list throws inside this try and leaves the
                                // text unchanged.
                                tvBaomingNum.setText(yydqrBean.getData().getPics().size() + "");
                            } catch (Exception e) {

                            }


                            // A null or empty list leaves the grid untouched and skips the notify
                            // call.
                            if (yydqrBean.getData().getPics() != null && yydqrBean.getData().getPics().size() != 0) {
                                for (int i = 0; i < yydqrBean.getData().getPics().size(); i++) {
                                    // TextUtils.isEmpty is true for both null and "", so either
                                    // kind of entry is skipped.
                                    if (!TextUtils.isEmpty(yydqrBean.getData().getPics().get(i))) {
                                        picList.add(yydqrBean.getData().getPics().get(i));
                                    }
                                }
                                // The adapter is notified once after the whole loop, not once per
                                // added URL.
                                picItemAdatper3.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(yydqrBean.getMsg());
                        }
                    }

                });

    }


    /**
     * Loads a "dwc" order. The whole handler sits in one try, so a parse failure or a null field
     * ends it with a logged error, a toast and possibly half-filled views.
     */
    private void toCompleteBookDetail(String book_id) {
        // Sends GET /toCompleteBookDetail with book_id. The success path mirrors
        // toConfirmBookDetail, field for field.
        HttpUtils.build(this)
                .load("/toCompleteBookDetail")
                .param("book_id", book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("我的订单待完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的订单待完成详情：" + response);

                        try {
                            xzixundetialDaiwanchengBean = new Gson().fromJson(response, XzixundetialDaiwanchengBean.class);
                            if (xzixundetialDaiwanchengBean.getCode() == 1) {
                                tvName.setText(xzixundetialDaiwanchengBean.getData().getNickname());
                                try {
                                    // This nested try keeps an avatar failure from reaching the
                                    // outer catch, which would show the "加载失败" toast.
                                    Picasso.with(getMyActivity()).load(xzixundetialDaiwanchengBean.getData().getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tvTime.setText("发布时间 | " + xzixundetialDaiwanchengBean.getData().getCreate_at());
                                tvTitle.setText(xzixundetialDaiwanchengBean.getData().getTitle());
                                tvContent.setText(xzixundetialDaiwanchengBean.getData().getRemark());
                                // Unlike the other loaders, size() is read here without its own
                                // try, so it is read only when pics is non-null.
                                if (xzixundetialDaiwanchengBean.getData().getPics() != null) {
                                    tvBaomingNum.setText(xzixundetialDaiwanchengBean.getData().getPics().size() + "");
                                }
                                if (xzixundetialDaiwanchengBean.getData().getPics() != null && xzixundetialDaiwanchengBean.getData().getPics().size() != 0) {
                                    for (int i = 0; i < xzixundetialDaiwanchengBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(xzixundetialDaiwanchengBean.getData().getPics().get(i))) {
                                            picList.add(xzixundetialDaiwanchengBean.getData().getPics().get(i));
                                        }
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showShort(xzixundetialDaiwanchengBean.getMsg());
                            }
                        } catch (Exception e) {
                            Logger.i("我的订单待完成详情：" + e);
                            e.printStackTrace();
                            // The same failure toast shows whether the parse failed or a field
                            // read failed. Views filled before the exception keep their new
                            // values.
                            ToastUtils.showShort("加载失败");
                        }
                    }

                });

    }


    /**
     * Sends GET /completedBookDetail with book_id. The avatar comes from getHeadimg here, while
     * the other two loaders use getReal_headimg.
     */
    private void completedBookDetail(String book_id) {
        HttpUtils.build(this)
                .load("/completedBookDetail")
                .param("book_id", book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("我的订单已完成详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的订单已完成详情：" + response);
                        yyywcDetialBean = new Gson().fromJson(response, XzixundetailYiwanchengBean.class);
                        if (yyywcDetialBean.getCode() == 1) {
                            tvName.setText(yyywcDetialBean.getData().getNickname());
                            try {
                                Picasso.with(getMyActivity()).load(yyywcDetialBean.getData().getHeadimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvTime.setText("发布时间 | " + yyywcDetialBean.getData().getCreate_at());
                            tvTitle.setText(yyywcDetialBean.getData().getTitle());
                            tvContent.setText(yyywcDetialBean.getData().getRemark());
                            try {
                                // The count and the picture loop share one try. If size() throws
                                // on a null list, the grid is also skipped, and the exception is
                                // swallowed without a log.
                                tvBaomingNum.setText(yyywcDetialBean.getData().getPics().size() + "");
                                if (yyywcDetialBean.getData().getPics() != null && yyywcDetialBean.getData().getPics().size() != 0) {
                                    for (int i = 0; i < yyywcDetialBean.getData().getPics().size(); i++) {
                                        if (!TextUtils.isEmpty(yyywcDetialBean.getData().getPics().get(i))) {
                                            picList.add(yyywcDetialBean.getData().getPics().get(i));
                                        }
                                    }
                                    picItemAdatper3.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtils.showShort(yyywcDetialBean.getMsg());
                        }
                    }

                });

    }


    @Override
    public void onClick(View v) {
        // Any click whose id is not listed falls through with no effect.
        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_baoming:
                // For "dwc", this screen stays open under the next activity, and only book_id is
                // passed on. Every other type confirms the order directly.
                if ("dwc".equals(type)) {
                    startActivity(new Intent(this, PingJiaDingDanActivity.class).putExtra("book_id", book_id));
                } else {
                    confirmBook(book_id);
                }
                break;
            case R.id.img_fabu_need:
                // A new popup is built on each click. With clipping disabled it may extend past
                // the screen edges. It is lifted by the navigation bar height so its bottom is not
                // hidden behind that bar.
                SharePopWindow sharePopWindow = new SharePopWindow(getMyActivity());
                sharePopWindow.setClippingEnabled(false);
                sharePopWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
        }
    }

    /**
     * Assigned by the SurePopWindow constructor. Each new popup overwrites these references.
     */
    private View mView;
    private TextView mCancel;
    private TextView tvSure;

    /**
     * Assigned by the SharePopWindow constructor. Each new share popup replaces the views held
     * here.
     */
    private View mRepotView;
    private LinearLayout linearPyq;
    private LinearLayout linearWeixin;
    private LinearLayout linearQQZone;
    private LinearLayout linearQq;
    private TextView cancel;

    /**
     * Holds the response of the last confirmBook call.
     */
    CodeBean codeBean;

    /**
     * Sends GET /confirmBook with book_id. Unlike the detail loaders, a network error here also
     * shows a failure toast.
     */
    private void confirmBook(String book_id) {
        HttpUtils.build(this)
                .load("/confirmBook")
                .param("book_id", book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("确认订单：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("确认失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("确认订单：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            ToastUtils.showShort("确认成功");
                            // On success, MainActivity is started and then finish removes this
                            // detail screen from the back stack.
                            startActivity(new Intent(ZixunDetailActivity.this, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ZixunDetailActivity_ViewBinding. Any code that
        // touches those fields must run after this call.
        ButterKnife.bind(this);
    }

    /**
     * When the user is not logged in, this opens LoginActivity and then asks LoginManager again.
     * It returns false unless the login state changed between the two calls.
     */
    public boolean checkLogin() {

      if(!LoginManager.getInstance().isLogined()) {
          startActivity(new Intent(ZixunDetailActivity.this, LoginActivity.class));
      }
      return   LoginManager.getInstance().isLogined();



    }

    /**
     * 分享弹出框
     */
    class SharePopWindow extends PopupWindow implements View.OnClickListener {


        /**
         * Builds a full-screen, focusable popup whose outside touches are enabled. It uses a
         * transparent background, so the inflated layout draws the whole visible area.
         */
        public SharePopWindow(Context mContext) {
            super(mContext);
            // 设置SelectPicPopupWindow弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置SelectPicPopupWindow弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置SelectPicPopupWindow弹出窗体可点击
            this.setOutsideTouchable(true);
            this.setFocusable(true);

            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_pop_repot, null, false);
            // The view with id R.id.view dismisses the popup when tapped.
            mRepotView = inflate.findViewById(R.id.view);
            mRepotView.setOnClickListener(this);
            linearPyq = (LinearLayout) inflate.findViewById(R.id.linear_pyq);
            linearPyq.setOnClickListener(this);
            linearWeixin = (LinearLayout) inflate.findViewById(R.id.linear_weixin);
            linearWeixin.setOnClickListener(this);
            linearQQZone = (LinearLayout) inflate.findViewById(R.id.linear_QQZONE);
            linearQQZone.setOnClickListener(this);
            linearQq = (LinearLayout) inflate.findViewById(R.id.linear_qq);
            linearQq.setOnClickListener(this);
            cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(this);
            this.setContentView(inflate);

        }

        @Override
        public void onClick(View v) {
            // The view, cancel and qq clicks only dismiss the popup. The pyq, weixin and QQZone
            // rows match no case, so clicking them leaves the popup open.
            switch (v.getId()) {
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
     * A full-screen popup with cancel and sure buttons. Each of its handled clicks only dismisses
     * it.
     */
    class SurePopWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Set from the constructor argument. It shadows the activity's own type field inside this
         * class.
         */
        String type;

        public SurePopWindow(Context mContext, String type) {
            super(mContext);
            this.type = type;
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // 设置SelectPicPopupWindow弹出窗体可点击
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_sure_order1, null, false);

            // 设置SelectPicPopupWindow的View
            mView = inflate.findViewById(R.id.view);
            // Stores the found views in the activity's fields rather than in fields of this popup.
            mCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            mCancel.setOnClickListener(this);
            tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            mView.setOnClickListener(this);
            this.setContentView(inflate);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The sure button does the same as cancel: it dismisses the popup and does
                    // nothing more.
                    dismiss();

                    break;
            }
        }
    }

    @Override
    protected void addHeadColor() {
    }


    @Override
    protected int getContentLayout() {
        // Supplies the layout whose ids the generated bindings look up.
        return R.layout.activity_zixun_detial;
    }

}

/*
 * Shows the details of one booking from the user's order list and lets the user act on it.
 * initData reads a booking id and a status code from the launching Intent and sends one of four
 * GET requests. Each response is parsed with Gson. When its code is 1 the shared header, text,
 * price and avatar views are filled; otherwise the server's message is toasted. The status code
 * stays in a field so onClick can open SurePopWindow for the two statuses that still allow an
 * action. The popup's confirm button either opens the rating screen or calls confirmBook, which
 * returns to MainActivity on success.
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
import com.ralrirex.adapter.PicItemAdatper;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.YYDQRBean;
import com.ralrirex.bean.YYYWCDetialBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WDDingDanDetialActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.img_dingdan_head)
    CircleImageView imgDingdanHead;
    @BindView(R.id.tv_dingdan_name)
    TextView tvDingdanName;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;
    @BindView(R.id.img_dingdan_phone)
    ImageView imgDingdanPhone;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_zongjie)
    TextView tvZongjie;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear_zongjie)
    LinearLayout linearZongjie;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Status code from the Intent, checked both in initData to choose the endpoint and in onClick
     * to decide whether the action popup opens.
     */
    private String type;
    /**
     * Booking id sent as the book_id parameter of every request and passed on to
     * PingJiaGuZhuActivity.
     */
    private String book_id;

    /**
     * These three views are set only in the SurePopWindow constructor, so each new popup
     * overwrites the previous popup's references.
     */
    private TextView tvSure;
    private TextView tvCancel;
    private View view;

    /**
     * mList is the list the adapter reads; only completedBookDetail adds to it, followed by
     * notifyDataSetChanged.
     */
    private PicItemAdatper picItemAdatper;
    private List<String> mList = new ArrayList<>();
    /**
     * Last parsed responses; three of the four detail endpoints are parsed into YYDQRBean, and
     * only the completed one uses YYYWCDetialBean, which also carries a summary and a picture
     * list.
     */
    CodeBean codeBean;
    YYDQRBean yydqrBean;
    YYYWCDetialBean yyywcDetialBean;

    @Override
    protected int getContentLayout() {
        // Layout resource handed to the base class for this screen.
        return R.layout.activity_wddd_detial;
    }

    /**
     * Empty body, so this screen adds nothing in the base class's header-colour step.
     */
    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every BindView field from the content view; until this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");//待确认 dqr ，待完成 dwc ，已完成 ywc ，已取消 yqx
        imgBack.setOnClickListener(this);
        tvQueren.setOnClickListener(this);
        // The adapter is created once around mList, so later additions only need
        // notifyDataSetChanged, not a new adapter.
        gridview.setAdapter(picItemAdatper = new PicItemAdatper(this, mList));
        // A missing or unrecognised type matches no branch, so no request is sent and the views
        // keep their layout defaults.
        if ("dqr".equals(type)) {
            toConfirmBookDetail(book_id);
        } else if ("dwc".equals(type)) {
            toCompleteBookDetail(book_id);
            // Only the pending-completion status relabels the action button; the
            // pending-confirmation status keeps the text from the layout.
            tvQueren.setText("确认完成");
        } else if ("ywc".equals(type)) {
            completedBookDetail(book_id);
        } else if ("yqx".equals(type)) {
            canceledBookDetail(book_id);
        }
    }

    /**
     * 我的订单待确认预约详情
     */
    private void toConfirmBookDetail(String book_id) {
        // Sends GET /toConfirmBookDetail with the booking id; the result arrives in the callback
        // below.
        HttpUtils.build(this)
                .load("/toConfirmBookDetail")
                .param("book_id", book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the user sees no toast and the views
                        // stay as laid out.
                        Logger.i("我的订单待确认详情：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("我的订单待确认详情：" + response);
                        // A code of 1 means success; any other code shows the server's msg text
                        // instead of filling the views.
                        yydqrBean = new Gson().fromJson(response, YYDQRBean.class);
                        if (yydqrBean.getCode()==1){
                            // The summary block is hidden for this status; only the
                            // completed-booking view shows it.
                            linearZongjie.setVisibility(View.GONE);
                            tvDingdanName.setText(yydqrBean.getData().getUsername());
                            // The date is shown after a fixed label, and the price below after a
                            // yuan sign, e.g. price 500 is shown as ￥500.
                            tvDingdanTime.setText("婚礼日期"+yydqrBean.getData().getDate());
                            tvNeirong.setText(yydqrBean.getData().getTitle());
                            tvRiqi.setText(yydqrBean.getData().getCreate_at());
                            tvAdress.setText(yydqrBean.getData().getAddress());
                            tvLiuyan.setText(yydqrBean.getData().getRemark());
                            tvPrice.setText("￥"+yydqrBean.getData().getPrice());

                            // The Picasso call is wrapped so an exception while building the image
                            // request cannot escape the callback; the placeholder shows until the
                            // avatar loads, and fit() scales it to the view.
                            try {
                                Picasso.with(WDDingDanDetialActivity.this)
                                        .load(yydqrBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgDingdanHead);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            ToastUtils.showShort(yydqrBean.getMsg());
                        }
                    }
                });
    }
    /**
     * 待完成预约详情
     */
    private void toCompleteBookDetail(String book_id) {
        // Same handling as the pending-confirmation request, but from /toCompleteBookDetail; the
        // bottom bar stays visible so the relabelled button can be used.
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
                        // Parsed into YYDQRBean, like the pending-confirmation response, and read
                        // through the same getters.
                        yydqrBean = new Gson().fromJson(response, YYDQRBean.class);
                        if (yydqrBean.getCode()==1){
                            linearZongjie.setVisibility(View.GONE);
                            tvDingdanName.setText(yydqrBean.getData().getUsername());
                            tvDingdanTime.setText("婚礼日期"+yydqrBean.getData().getDate());
                            tvNeirong.setText(yydqrBean.getData().getTitle());
                            tvRiqi.setText(yydqrBean.getData().getCreate_at());
                            tvAdress.setText(yydqrBean.getData().getAddress());
                            tvLiuyan.setText(yydqrBean.getData().getRemark());
                            tvPrice.setText("￥"+yydqrBean.getData().getPrice());

                            try {
                                Picasso.with(WDDingDanDetialActivity.this)
                                        .load(yydqrBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgDingdanHead);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            ToastUtils.showShort(yydqrBean.getMsg());
                        }
                    }
                });
    }
    /**
     * 已完成的预约详情
     */
    private void completedBookDetail(String book_id) {
        // Completed bookings are the only case that shows the summary and the picture grid, and
        // they use their own bean type.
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
                        yyywcDetialBean = new Gson().fromJson(response, YYYWCDetialBean.class);
                        if (yyywcDetialBean.getCode()==1){
                            linearZongjie.setVisibility(View.VISIBLE);
                            // Because the bottom bar is hidden, the scroll view's bottom margin is
                            // set to 0 so the content can reach the screen edge; the cast requires
                            // the scroll view's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            layoutParams.bottomMargin=0;
                            scrollView.setLayoutParams(layoutParams);
                            linearBottom.setVisibility(View.GONE);
                            tvDingdanName.setText(yyywcDetialBean.getData().getUsername());
                            tvDingdanTime.setText("婚礼日期"+yyywcDetialBean.getData().getDate());
                            tvNeirong.setText(yyywcDetialBean.getData().getTitle());
                            tvRiqi.setText(yyywcDetialBean.getData().getCreate_at());
                            tvAdress.setText(yyywcDetialBean.getData().getAddress());
                            tvLiuyan.setText(yyywcDetialBean.getData().getRemark());
                            tvPrice.setText("￥"+yyywcDetialBean.getData().getPrice());
                            tvZongjie.setText(yyywcDetialBean.getData().getSummary());

                            try {
                                Picasso.with(WDDingDanDetialActivity.this)
                                        .load(yyywcDetialBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgDingdanHead);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Pictures are appended to whatever mList already holds, then the grid
                            // is told to redraw.
                            mList.addAll(yyywcDetialBean.getData().getPics());
                            picItemAdatper.notifyDataSetChanged();
                        }else{
                            ToastUtils.showShort(yyywcDetialBean.getMsg());
                        }
                    }
                });
    }
    /**
     * 已取消预约详情
     */
    private void canceledBookDetail(String book_id) {
        // Cancelled bookings hide the bottom bar and the summary like the completed case, but show
        // no pictures.
        HttpUtils.build(this)
                .load("/canceledBookDetail")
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
                        yydqrBean = new Gson().fromJson(response, YYDQRBean.class);
                        if (yydqrBean.getCode()==1){
                            linearZongjie.setVisibility(View.GONE);
                            // Same margin reset as in completedBookDetail, needed for the same
                            // reason: the bottom bar is gone.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            layoutParams.bottomMargin=0;
                            scrollView.setLayoutParams(layoutParams);
                            linearBottom.setVisibility(View.GONE);
                            tvDingdanName.setText(yydqrBean.getData().getUsername());
                            tvDingdanTime.setText("婚礼日期"+yydqrBean.getData().getDate());
                            tvNeirong.setText(yydqrBean.getData().getTitle());
                            tvRiqi.setText(yydqrBean.getData().getCreate_at());
                            tvAdress.setText(yydqrBean.getData().getAddress());
                            tvLiuyan.setText(yydqrBean.getData().getRemark());
                            tvPrice.setText("￥"+yydqrBean.getData().getPrice());

                            try {
                                Picasso.with(WDDingDanDetialActivity.this)
                                        .load(yydqrBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgDingdanHead);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            ToastUtils.showShort(yydqrBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Handles clicks on the back arrow and the action button; both listeners are set in
        // initData.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_queren:
                // Only the pending-confirmation and pending-completion statuses open the popup;
                // for any other status the tap does nothing.
                if ("dqr".equals(type)) {
                    // The popup is shown at the centre of the root layout with no offset.
                    new SurePopWindow(WDDingDanDetialActivity.this,"dqr").showAtLocation(relative, Gravity.CENTER, 0, 0);
                }else if ("dwc".equals(type)){
                    new SurePopWindow(WDDingDanDetialActivity.this,"dwc").showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * Full-screen confirmation popup; its own type field shadows the activity's and decides what
     * the confirm button does.
     */
    class SurePopWindow extends PopupWindow implements View.OnClickListener {
        String type;
        public SurePopWindow(Context context,String type) {
            super(context);
            this.type=type;
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Outside-touch dismissal and back-key handling depend on the popup being focusable
            // and having a non-null background, which is why a transparent drawable is set.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Inflated with a null parent, so the root element's layout attributes are not
            // applied; the popup's size comes from the MATCH_PARENT calls above.
            View view = LayoutInflater.from(context).inflate(R.layout.pop_sure_order1, null,
                    false);
            // The backdrop view is stored in the activity's view field and gets the same listener,
            // so a tap on it dismisses the popup.
            WDDingDanDetialActivity.this.view =view.findViewById(R.id.view);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(SurePopWindow.this);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(SurePopWindow.this);
            WDDingDanDetialActivity.this.view.setOnClickListener(SurePopWindow.this);
            setContentView(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // For pending completion, confirm opens the rating screen for this booking;
                    // for any other type it calls confirmBook.
                    if ("dwc".equals(type)) {
                        startActivity(new Intent(WDDingDanDetialActivity.this, PingJiaGuZhuActivity.class).putExtra("book_id",book_id));
                    }else {
                        confirmBook(book_id);
                    }
                    // The popup closes at once, without waiting for the new screen or the confirm
                    // request.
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
     * Sends GET /confirmBook for the booking; on success it opens MainActivity and finishes this
     * screen so it leaves the back stack.
     */
    private void confirmBook(String book_id) {
        HttpUtils.build(this)
                .load("/confirmBook")
                .param("book_id",book_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("确认订单：" + e);
                        e.printStackTrace();
                        // Unlike the detail requests, a failed confirmation also tells the user
                        // with a toast.
                        ToastUtils.showShort("确认失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("确认订单：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        // A code of 1 means the booking was confirmed; any other code shows the
                        // server's msg.
                        if (codeBean.getCode()==1){
                            ToastUtils.showShort("确认成功");
                            startActivity(new Intent(WDDingDanDetialActivity.this,MainActivity.class));
                            finish();
                        }else{
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }
}

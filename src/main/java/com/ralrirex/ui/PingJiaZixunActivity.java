/*
 * Lets the user review a booking: the booking id arrives in the launching intent, the review text
 * comes back from BianJiActivity through onActivityResult, and a score from 1 to 10 is picked in
 * the inner PingfenPopWindow and copied into pingfen on confirm. The submit button calls
 * hireCommentBook only once both labels have left their placeholder texts. That call posts the
 * three values and opens PingJiaSuccessActivity when the server answers code 1. The popup writes
 * straight into the activity's fields (mList, listview, tvSure, pingjiaAdatper, tvPingfen,
 * pingfen), so the two share that state.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.PingjiaAdatper;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.FenBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.XuniUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 评价预约的页面
 */
public class PingJiaZixunActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linaer_pingfen)
    LinearLayout linaerPingfen;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    /**
     * Last confirmed score as a string from "1" to "10". It is null until the popup is first
     * confirmed, and empty if the popup was confirmed with no row selected.
     */
    private String pingfen;//评分
    private TextView tvSure;
    /**
     * Backing list for the score rows. Each new popup clears it and refills it with ten unselected
     * entries, so row highlighting never carries over between openings.
     */
    private List<FenBean> mList = new ArrayList<>();
    private ListView listview;
    PingjiaAdatper pingjiaAdatper;
    private View viewZixun;
    /**
     * Booking id from the launching intent's "book_id" extra, sent unchanged as the book_id
     * parameter. It stays null if the extra is absent.
     */
    private String book_id;
    /**
     * Holds the reply to the latest submit and is replaced on each response.
     */
    CodeBean codeBean;

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvAddMiaoshu.setOnClickListener(this);
        tvMiaoshu.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        linaerPingfen.setOnClickListener(this);
        linaerPingfen.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; every handler below reads those
        // fields.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_zx;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_add_miaoshu:
                // The description text and its add button open the same editor with request code
                // 1, so onActivityResult treats either launch the same way.
                Intent intent = new Intent(getMyActivity(), BianJiActivity.class);
                intent.putExtra("miaoshu", "请您填写服务评价");
                intent.putExtra("type", "服务评价");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_miaoshu:
                Intent intent2 = new Intent(getMyActivity(), BianJiActivity.class);
                intent2.putExtra("miaoshu", "请您填写服务评价");
                intent2.putExtra("type", "服务评价");
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_fabu:
                // Submission is blocked while either label still shows its placeholder. The score
                // placeholder checked here must stay identical to the text the popup writes back
                // when it is confirmed with no score.
                if (tvMiaoshu.getText().equals("请您填写服务评价")) {
                    ToastUtils.showShort("请您填写服务评价");
                    return;
                }
                if (tvPingfen.getText().equals("请您进行星级评分，满分10分")) {
                    ToastUtils.showShort("请您进行星级评分");
                    return;
                }
                //评价预约
                hireCommentBook(book_id,tvMiaoshu.getText().toString(),pingfen);
                break;
            case R.id.linaer_pingfen://评分
                PingfenPopWindow p = new PingfenPopWindow(getMyActivity());
                // Clipping is turned off and the y offset is the navigation bar height, so the
                // full-screen popup anchored at the bottom is raised by that height instead of
                // being clipped to the screen.
                p.setClippingEnabled(false);
                p.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            default:
                break;
        }
    }

    //评价预约
    private void hireCommentBook(String book_id, String comment, String star) {
        System.out.println("-------------" + book_id + "--" + comment + "---" + star);
        // Posts book_id, the review text as comment and the score string as num_val to the
        // hireCommentBook endpoint. The reply is parsed into CodeBean: code 1 opens the success
        // page and any other code shows the server's msg.
        HttpUtils.build(this)
                .load("/hireCommentBook")
                .param("book_id", book_id)
                .param("comment", comment)
                .param("num_val", star)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a generic retry toast. Nothing on the
                        // form is reset, so the user can tap submit again with the same values.
                        Logger.i("评价预约：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("评价预约--：" + response);
                        codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode() == 1) {
                            startActivity(new Intent(PingJiaZixunActivity.this, PingJiaSuccessActivity.class));
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 接收编辑页返回的评价内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and a result without data leaves the description
        // untouched.
        if (requestCode == 1) {
            if (data == null) return;
            String miaoshu = data.getStringExtra("miaoshu");
            System.out.println("--------------------miaoshumiaoshu----------" + miaoshu);
            // Switches from the placeholder look to dark text once real content arrives. The
            // submit check compares the text only, not the colour.
            tvMiaoshu.setTextColor(Color.parseColor("#343434"));
            tvMiaoshu.setText(miaoshu);
        }
    }

    /**
     * popwindow
     */
    class PingfenPopWindow extends PopupWindow implements View.OnClickListener {
        /**
         * Starts from the last confirmed score. Confirming without tapping a row therefore keeps
         * that value, even though the rebuilt list shows no row selected.
         */
        private String fen = pingfen;

        public PingfenPopWindow(Context mContext) {
            super(mContext);
            FenBean fenBean1 = new FenBean();
            fenBean1.setFen("1");
            fenBean1.setSelect(false);
            FenBean fenBean2 = new FenBean();
            fenBean2.setFen("2");
            fenBean2.setSelect(false);
            FenBean fenBean3 = new FenBean();
            fenBean3.setFen("3");
            fenBean3.setSelect(false);
            FenBean fenBean4 = new FenBean();
            fenBean4.setFen("4");
            fenBean4.setSelect(false);
            FenBean fenBean5 = new FenBean();
            fenBean5.setFen("5");
            fenBean5.setSelect(false);
            FenBean fenBean6 = new FenBean();
            fenBean6.setFen("6");
            fenBean6.setSelect(false);
            FenBean fenBean7 = new FenBean();
            fenBean7.setFen("7");
            fenBean7.setSelect(false);
            FenBean fenBean8 = new FenBean();
            fenBean8.setFen("8");
            fenBean8.setSelect(false);
            FenBean fenBean9 = new FenBean();
            fenBean9.setFen("9");
            fenBean9.setSelect(false);
            FenBean fenBean10 = new FenBean();
            fenBean10.setFen("10");
            fenBean10.setSelect(false);
            // 每次打开弹窗都重新填充评分列表
            mList.clear();
            mList.add(fenBean1);
            mList.add(fenBean2);
            mList.add(fenBean3);
            mList.add(fenBean4);
            mList.add(fenBean5);
            mList.add(fenBean6);
            mList.add(fenBean7);
            mList.add(fenBean8);
            mList.add(fenBean9);
            mList.add(fenBean10);
            // Covers the whole window and takes focus. The transparent background means only the
            // inflated layout is visible.
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_pingjia, null, false);
            // These lookups overwrite the activity's viewZixun, listview and tvSure fields, so
            // after each opening they point at the newest popup's views.
            viewZixun = view.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);
            listview = view.findViewById(R.id.listview);
            tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            // The adapter is kept in an activity field so the item listener can refresh it after
            // changing selections.
            listview.setAdapter(pingjiaAdatper = new PingjiaAdatper(mContext, mList));
            this.setContentView(view);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice with toggle: tapping score 7 selects it and sets fen to
                    // "7"; tapping 7 again deselects it and sets fen to "".
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            if (mList.get(position).getSelect()) {
                                mList.get(position).setSelect(false);
                                fen = "";
                            } else {
                                mList.get(position).setSelect(true);
                                fen = mList.get(position).getFen();
                            }
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }

                    // Redraws the rows so that at most one highlighted score matches the flags in
                    // mList.
                    pingjiaAdatper.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Closes the popup without touching pingfen, discarding any unconfirmed choice.
                case R.id.view_zixun:
                    this.dismiss();
                    break;

                case R.id.tv_sure:
                    // Confirming copies fen into pingfen and rewrites the score label. For fen "7"
                    // the label becomes "7分" in dark text, while an empty fen restores the exact
                    // placeholder that the submit check looks for.
                    pingfen = fen;
                    if (TextUtils.isEmpty(pingfen)) {
                        tvPingfen.setText("请您进行星级评分，满分10分");
                        tvPingfen.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        tvPingfen.setText(pingfen + "分");
                        tvPingfen.setTextColor(Color.parseColor("#343434"));
                    }
                    this.dismiss();
                    break;
            }

        }
    }

    /**
     * Empty override of the activity's pointer-capture callback; nothing in this screen reacts to
     * capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

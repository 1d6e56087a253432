/*
 * Lets the user write a service summary for a booking, taken from the "book_id" intent extra, and
 * pick a score from 1 to 10 in a bottom popup. Publishing sends book_id and the summary text to
 * "/commentBook". A reply with code 1 opens PingJiaSuccessActivity with type "yuyue", and any
 * other code shows the server's message. The popup is an inner class that rebuilds the shared
 * mList with ten scores and writes the tapped score into the activity's pingfen field. On confirm
 * it shows that score in tvPingfen. A result for request code 1 replaces the summary text.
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
import android.widget.EditText;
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

public class PingJiaDingDanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_miaoshu)
    EditText tvMiaoshu;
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
     * The popup fields below are assigned in the PingfenPopWindow constructor and overwritten each
     * time a new popup is built.
     */
    private View viewZixun;
    private ListView listview;
    PingjiaAdatper pingjiaAdatper;
    private TextView tvSure;
    /**
     * Shared between the activity and the popup's adapter; each new popup clears it and refills it
     * with ten entries.
     */
    private List<FenBean> mList = new ArrayList<>();
    /**
     * Selected score as text: null before any pick, "" after the chosen item is tapped again,
     * otherwise the fen of the selected entry. It keeps its value across popups, since only item
     * taps change it.
     */
    private String pingfen;
    private String book_id;
    CodeBean codeBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_dd;
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        linaerPingfen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linaer_pingfen:
                // A fresh popup is built on every tap, so the list always opens with no entry
                // marked selected even if pingfen still holds an earlier pick.
                PingfenPopWindow pingfenPopupWindow = new PingfenPopWindow(getMyActivity());
                pingfenPopupWindow.setClippingEnabled(false);
                // With clipping off the popup may extend past the screen edges; the y offset lifts
                // it from the bottom by the height XuniUtils.getNavigationBarHeight returns.
                pingfenPopupWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_fabu:
                // Only the summary is checked here; no score is required before publishing.
                if (TextUtils.isEmpty(tvMiaoshu.getText())) {
                    ToastUtils.showShort("请您填写服务评价");
                    return;
                }
                commentBook(book_id, tvMiaoshu.getText().toString(), "");
                break;
        }
    }

    private void commentBook(String book_id, String summary, String star) {
        // Sends book_id and summary with a GET through HttpUtils; the callbacks below handle
        // failure and the parsed reply.
        HttpUtils.build(this).load("/commentBook")
                .param("book_id", book_id)
                .param("summary", summary)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged and the user is told the submission did not go through.
                        ToastUtils.showShort("提交失败，请检查网络");
                        Logger.i("提交预约总结：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("提交预约总结--：" + response);
                        Gson gson = new Gson();
                        codeBean = gson.fromJson(response, CodeBean.class);
                        // Only code 1 is success; the extra "yuyue" is passed to
                        // PingJiaSuccessActivity, and this screen stays on the back stack.
                        if (codeBean.getCode() == 1) {
                            startActivity(new Intent(PingJiaDingDanActivity.this, PingJiaSuccessActivity.class).putExtra("type", "yuyue"));
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; a null Intent, as when the other screen returns no data,
        // leaves the summary unchanged.
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                String miaoshu = data.getStringExtra("miaoshu");
                System.out.println("--------------------miaoshumiaoshu----------" + miaoshu);
                // Switches the text to the dark colour #343434 once it holds returned text.
                tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                tvMiaoshu.setText(miaoshu);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Non-static inner class, so it reads and writes the enclosing activity's mList, pingfen,
     * tvPingfen and popup fields directly.
     */
    class PingfenPopWindow extends PopupWindow implements View.OnClickListener {
        public PingfenPopWindow(Context mContext) {
            // The constructor builds ten FenBean entries with fen "1" to "10", all unselected,
            // then makes a full-screen, focusable, outside-touchable popup with a transparent
            // background.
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
            // Clearing first keeps the list at exactly ten entries no matter how many popups have
            // been opened.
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

            //设置高度
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置宽度
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置外部可触摸
            this.setOutsideTouchable(true);
            //设置获取焦点
            this.setFocusable(true);
            //设置背景
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Inflated without a parent; the popup's own MATCH_PARENT width and height decide its
            // size once it is set as content view.
            View peiView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_pingjia, null, false);
            // Tapping this view dismisses the popup without touching the score.
            viewZixun = peiView.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);
            listview = (ListView) peiView.findViewById(R.id.listview);
            tvSure = (TextView) peiView.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            // The adapter receives the same mList, so select flags changed in the click listener
            // show after notifyDataSetChanged.
            pingjiaAdatper = new PingjiaAdatper(mContext, mList);
            listview.setAdapter(pingjiaAdatper);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Single choice with toggle: tapping position 2 marks fen "3", sets pingfen to
                    // "3" and unmarks all others; tapping position 2 again unmarks it and sets
                    // pingfen to "".
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            if (mList.get(position).getSelect()) {
                                mList.get(position).setSelect(false);
                                pingfen = "";
                            } else {
                                mList.get(position).setSelect(true);
                                pingfen = mList.get(position).getFen();
                            }
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    pingjiaAdatper.notifyDataSetChanged();
                }
            });
            this.setContentView(peiView);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // Neither branch calls dismiss, so the popup stays open after confirming; with
                    // no score the hint returns in grey #aaaaaa.
                    if (TextUtils.isEmpty(pingfen)) {
                        tvPingfen.setText("请您进行星级评分，满分10分");
                        tvPingfen.setTextColor(Color.parseColor("#aaaaaa"));
                        return;
                    }
                    // For example, pingfen "7" is shown as "7分" in dark text.
                    tvPingfen.setText(pingfen + "分");
                    tvPingfen.setTextColor(Color.parseColor("#343434"));
                    break;
            }
        }
    }
}

/*
 * Collects a written review and a 1–10 score for an order and posts them to the server. The order
 * id and a mode string arrive as intent extras. In the "detial_new" mode the hint and title switch
 * to review wording and tv1 is hidden. Tapping the score row opens the inner PingfenPopWindow,
 * which refills the shared mList; on confirm it writes the chosen score into the pingfen field and
 * the tvPingfen label. The publish button checks both inputs, then commentPublish sends them with
 * the stored user id and opens a success screen when the server answers with code 1.
 */
package com.ralrirex.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.XuniUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the back icon, the score row and the publish button, and
 * onClick dispatches on the view id.
 */
public class PingJiaXuanShangActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * Order id from the "book_id" extra, posted as the "id" form parameter.
     */
    private String book_id;
    PingjiaAdatper pingjiaAdatper;
    private ListView listview;
    private TextView tvSure;
    private View viewZixun;
    /**
     * Score rows backing the popup's list. They are cleared and refilled with ten fresh,
     * unselected entries each time a popup is built, so a row selection never carries over from
     * one popup to the next.
     */
    private List<FenBean> mList = new ArrayList<>();
    /**
     * Confirmed score as a string such as "8". It is written only by the popup's confirm button
     * and read when publishing, and it is empty when the user confirmed with no row selected.
     */
    private String pingfen;
    private String type;
    /**
     * Last parsed server reply, replaced on every successful response.
     */
    CodeBean codeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Either extra may be absent. A null type just skips the mode branch, because equals is
        // called on the literal.
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");
        if ("detial_new".equals(type)) {
            tvMiaoshu.setHint("请输入评价信息");
            tvTitle.setText("填写评价");
            tv1.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Empty, so this screen applies no header colour through this hook.
     */
    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        linaerPingfen.setOnClickListener(this);
        // The score row is made visible whatever the layout itself sets.
        linaerPingfen.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_xs;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linaer_pingfen:
                PingfenPopWindow pingfenPopWindow = new PingfenPopWindow(getMyActivity());
                pingfenPopWindow.setClippingEnabled(false);
                // Anchored to the bottom of relative and raised by the navigation bar height.
                // Clipping is disabled on the previous line, so the full-screen popup may extend
                // past the screen edges.
                pingfenPopWindow.showAtLocation(relative, Gravity.BOTTOM, 0, XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_fabu:
                // Publishing needs a non-empty description and a score label that no longer shows
                // the placeholder. The first check that fails shows its toast, and nothing is
                // sent.
                if (TextUtils.isEmpty(tvMiaoshu.getText()))
                    ToastUtils.showShort("请您填写服务评价");
                else if (tvPingfen.getText().equals("请您进行星级评分，满分10分")) {
                    ToastUtils.showShort("请您进行星级评分");
                } else {
                    // pingfen is sent as it stands. It is set on confirm, together with the score
                    // shown in tvPingfen.
                    commentPublish(tvMiaoshu.getText().toString(), book_id, pingfen, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
                }
                break;
        }
    }

    /**
     * book_id:工单ID
     * comments:评价内容（字符串）
     * num_val:评价星级（具体为 1-10的整数）
     * uid:用户ID
     */
    private void commentPublish(String comments, String book_id, String num_val, String uid) {
        // The form keys differ from the parameter names: book_id goes out as "id" and uid as
        // "current_uid".
        HttpUtils.build(this).load("/api/hire/commentPublish").param("comments", comments).param("id", book_id)
                .param("num_val", num_val).param("current_uid", uid).postString(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only logs and shows a toast. The screen stays open with its
                // inputs, so the user can publish again.
                Logger.i("雇主评价--：" + e);
                e.printStackTrace();
                ToastUtils.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("雇主评价-：" + response);
                // Code 1 means success: the success screen opens with type "xuanshang" and this
                // activity finishes, so going back does not return to the filled form. Any other
                // code shows the server's msg and leaves the form as it is.
                codeBean = new Gson().fromJson(response, CodeBean.class);
                if (codeBean.getCode() == 1) {
                    startActivity(new Intent(PingJiaXuanShangActivity.this, PingJiaSuccessActivity.class).putExtra("type", "xuanshang"));
                    finish();
                } else {
                    ToastUtils.showShort(codeBean.getMsg());
                }
            }
        });
    }

    /**
     * Score picker shown from the bottom. Its pending choice lives in selectFen and reaches the
     * activity's pingfen only when tv_sure is pressed; closing through view_zixun discards it.
     */
    class PingfenPopWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Starts from the last confirmed score, so confirming without tapping a row leaves pingfen
         * as it was.
         */
        private String selectFen = pingfen;

        public PingfenPopWindow(Context mcontext) {
            super(mcontext);

            // Rows are built in descending order, so position 0 holds "10" and position 9 holds
            // "1"; a tap at position 2 selects "8".
            FenBean fenBean0 = new FenBean();
            fenBean0.setFen("10");
            fenBean0.setSelect(false);
            FenBean fenBean = new FenBean();
            fenBean.setFen("9");
            fenBean.setSelect(false);
            FenBean fenBean1 = new FenBean();
            fenBean1.setFen("8");
            fenBean1.setSelect(false);
            FenBean fenBean2 = new FenBean();
            fenBean2.setFen("7");
            fenBean2.setSelect(false);
            FenBean fenBean3 = new FenBean();
            fenBean3.setFen("6");
            fenBean3.setSelect(false);
            FenBean fenBean4 = new FenBean();
            fenBean4.setFen("5");
            fenBean4.setSelect(false);
            FenBean fenBean5 = new FenBean();
            fenBean5.setFen("4");
            fenBean5.setSelect(false);
            FenBean fenBean6 = new FenBean();
            fenBean6.setFen("3");
            fenBean6.setSelect(false);
            FenBean fenBean7 = new FenBean();
            fenBean7.setFen("2");
            fenBean7.setSelect(false);
            FenBean fenBean8 = new FenBean();
            fenBean8.setFen("1");
            fenBean8.setSelect(false);

            // the list is shared with the activity, so drop entries left by an earlier popup
            mList.clear();
            mList.add(fenBean0);
            mList.add(fenBean);
            mList.add(fenBean1);
            mList.add(fenBean2);
            mList.add(fenBean3);
            mList.add(fenBean4);
            mList.add(fenBean5);
            mList.add(fenBean6);
            mList.add(fenBean7);
            mList.add(fenBean8);

            // The popup fills the window and takes focus and outside touches.
            this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
            this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // 设置PopupWindow的背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);

            // Inflated without a parent. The view_zixun area dismisses the popup and tv_sure
            // confirms the choice.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_pop_pingjia, null, false);
            viewZixun = view.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);

            listview = view.findViewById(R.id.listview);
            tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            // The adapter is kept in the activity field so the item listener can refresh it after
            // each tap.
            listview.setAdapter(pingjiaAdatper = new PingjiaAdatper(mcontext, mList));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Single selection. Tapping the selected row clears it and sets selectFen to "".
                    // Tapping any other row selects it, stores its score and deselects the rest.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            if (mList.get(position).getSelect()) {
                                mList.get(position).setSelect(false);
                                selectFen = "";
                            } else {
                                mList.get(position).setSelect(true);
                                selectFen = mList.get(position).getFen();
                            }

                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    // Redraws all rows so the previously selected one shows as cleared.
                    pingjiaAdatper.notifyDataSetChanged();

                }
            });
            this.setContentView(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_zixun:
                    this.dismiss();
                    break;
                case R.id.tv_sure:
                    // Trace: a tap at position 2 sets selectFen to "8"; confirming copies it,
                    // shows "8分" in dark text, and publishing later sends num_val "8". With
                    // nothing selected the label goes back to the grey placeholder, which the
                    // publish check rejects.
                    pingfen = selectFen;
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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, the "miaoshu" extra replaces the description text and sets its
        // colour to the dark tone. A null result intent leaves the field untouched.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            String stringExtra = data.getStringExtra("miaoshu");
            System.out.println("--------------------miaoshumiaoshu----------" + stringExtra);
            tvMiaoshu.setTextColor(Color.parseColor("#343434"));
            tvMiaoshu.setText(stringExtra);
        }

    }
}

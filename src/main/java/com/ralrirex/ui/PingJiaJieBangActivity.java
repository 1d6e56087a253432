/*
 * Lets the user choose a score from 1 to 10 in a bottom popup, write a text review and submit the
 * review to /commentSign. initData stores the id extra in sign_id and wires clicks for the back
 * icon, the score row and the publish button. The score row builds a fresh PingfenPopWindow, which
 * writes the activity's mList, pingfen and tvPingfen directly. Publishing needs only non-empty
 * text and sends sign_id, the text and an empty pics value. onActivityResult for request code 1
 * fills the description field from the miaoshu extra.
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

public class PingJiaJieBangActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.linaer_pingfen)
    LinearLayout linaerPingfen;
    @BindView(R.id.tv_miaoshu)
    EditText tvMiaoshu;
    @BindView(R.id.tv_add_miaoshu)
    TextView tvAddMiaoshu;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    /**
     * These popup views are reassigned each time a PingfenPopWindow is built, so they always refer
     * to the most recent popup.
     */
    private TextView tvSure;
    private View viewZixun;
    private ListView listview;
    PingjiaAdatper pingjiaAdatper;
    /**
     * Score options backing the popup's list; the popup constructor clears the list and adds ten
     * entries, so reopening the popup never adds duplicates.
     */
    private List<FenBean> mList = new ArrayList<>();
    /**
     * Chosen score as text, "1" to "10"; set to "" when the selected row is tapped again, and null
     * before any selection.
     */
    private String pingfen;
    private String sign_id;
    CodeBean codeBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_jb;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The id is read from the book_id extra key and kept as sign_id for the submit request.
        sign_id = getIntent().getStringExtra("book_id");
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        linaerPingfen.setOnClickListener(this);
    }

    /**
     * An inner class rather than a static one, so it can update the activity's mList, pingfen and
     * tvPingfen directly.
     */
    class PingfenPopWindow extends PopupWindow implements View.OnClickListener {

        public PingfenPopWindow(Context context) {
            super(context);

            // Ten options with scores "1" to "10", all unselected whenever the popup is built.
            FenBean fenBean = new FenBean();
            fenBean.setFen("1");
            fenBean.setSelect(false);
            FenBean fenBean1 = new FenBean();
            fenBean1.setFen("2");
            fenBean1.setSelect(false);
            FenBean fenBean2 = new FenBean();
            fenBean2.setFen("3");
            fenBean2.setSelect(false);
            FenBean fenBean3 = new FenBean();
            fenBean3.setFen("4");
            fenBean3.setSelect(false);
            FenBean fenBean4 = new FenBean();
            fenBean4.setFen("5");
            fenBean4.setSelect(false);
            FenBean fenBean5 = new FenBean();
            fenBean5.setFen("6");
            fenBean5.setSelect(false);
            FenBean fenBean6 = new FenBean();
            fenBean6.setFen("7");
            fenBean6.setSelect(false);
            FenBean fenBean7 = new FenBean();
            fenBean7.setFen("8");
            fenBean7.setSelect(false);
            FenBean fenBean8 = new FenBean();
            fenBean8.setFen("9");
            fenBean8.setSelect(false);
            FenBean fenBean9 = new FenBean();
            fenBean9.setFen("10");
            fenBean9.setSelect(false);
            // 每次弹出时重建评分列表
            mList.clear();
            mList.add(fenBean);
            mList.add(fenBean1);
            mList.add(fenBean2);
            mList.add(fenBean3);
            mList.add(fenBean4);
            mList.add(fenBean5);
            mList.add(fenBean6);
            mList.add(fenBean7);
            mList.add(fenBean8);
            mList.add(fenBean9);

            // The popup fills the screen, takes focus and accepts outside touches; the transparent
            // background drawable lets those touches reach it without hiding the screen behind it.
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

            //设置弹出窗体可点击
            setOutsideTouchable(true);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            setBackgroundDrawable(dw);
            View conentView = LayoutInflater.from(context)
                    .inflate(R.layout.item_pop_pingjia, null, false);

            viewZixun = conentView.findViewById(R.id.view_zixun);
            viewZixun.setOnClickListener(this);
            listview = (ListView) conentView.findViewById(R.id.listview);
            tvSure = (TextView)conentView.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            listview.setAdapter(pingjiaAdatper = new PingjiaAdatper(context, mList));
            // Single selection with a toggle. Tapping row 3 selects score "4" and sets pingfen to
            // "4". Tapping row 3 again unselects it and sets pingfen to "". Tapping any row first
            // clears every other row.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    /**
                     * 重置所有点击过的——设置为未选中状态
                     */
                    for (int j = 0; j < mList.size(); j++) {
                        if (j == i) {
                            if (mList.get(i).getSelect()) {
                                mList.get(i).setSelect(false);
                                pingfen="";
                            } else {
                                mList.get(i).setSelect(true);
                                pingfen=mList.get(i).getFen();

                            }
                        } else {
                            mList.get(j).setSelect(false);
                        }
                    }
                    // Redraws the list so the selection marks match mList.
                    pingjiaAdatper.notifyDataSetChanged();
                }
            });

            setContentView(conentView);
        }

        /**
         * Tapping view_zixun closes the popup. tv_sure only updates tvPingfen and leaves the popup
         * open.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.view_zixun:

                    dismiss();
                    break;
                case R.id.tv_sure:
                    // With no score the grey prompt is restored; with a score of 7 the text
                    // becomes "7分" in dark grey. pingfen survives reopening because it is an
                    // activity field, while the rebuilt list shows every row unselected.
                    if(TextUtils.isEmpty(pingfen)){
                        tvPingfen.setText("请您进行星级评分，满分10分");
                        tvPingfen.setTextColor(Color.parseColor("#aaaaaa"));
                    }else {
                        tvPingfen.setText(pingfen + "分");
                        tvPingfen.setTextColor(Color.parseColor("#343434"));
                    }

                    break;
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linaer_pingfen:
                // A new popup is built on every tap and anchored at the bottom of relative. It is
                // offset upward by the navigation bar height, and clipping is turned off so the
                // full-screen popup may extend past the screen bounds.
                PingfenPopWindow pingfenPopWindow = new PingfenPopWindow(getMyActivity());
                pingfenPopWindow.setClippingEnabled(false);
                pingfenPopWindow.showAtLocation(relative,Gravity.BOTTOM,0,XuniUtils.getNavigationBarHeight(getMyActivity()));
                break;
            case R.id.tv_fabu:
                // Only the review text is required before sending.
                if(TextUtils.isEmpty(tvMiaoshu.getText())){
                    ToastUtils.showShort("请您填写服务评价");
                    return;
                }
                // pics is sent as an empty string because this screen collects no pictures.
                commentSign(sign_id,tvMiaoshu.getText().toString(),"");
                break;
        }
    }

    /**
     * 接班----评价
     * @param sign_id
     */
    private void commentSign(String sign_id, String summary, String photos) {
        // Sends sign_id, summary and pics through HttpUtils' get call. Response code 1 opens
        // PingJiaSuccessActivity with type set to jiebang; errors and other codes show a toast and
        // keep the form open.
        HttpUtils.build(this).load("/commentSign")
                .param("sign_id", sign_id)
                .param("summary", summary)
                .param("pics", photos)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("提交预约总结："+e);
                        e.printStackTrace();
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("提交预约总结--："+response);
                        codeBean= new Gson().fromJson(response, CodeBean.class);
                        if(codeBean.getCode()==1){
                            startActivity(new Intent(PingJiaJieBangActivity.this,PingJiaSuccessActivity.class).putExtra("type","jiebang"));
                        }else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled whatever the resultCode is, and a null data intent is ignored.
        // Otherwise the miaoshu extra replaces the description text and its colour is set to dark
        // grey.
        switch (requestCode) {
            case 1://接班服务

                if (data==null){
                    return;
                }
                String miaoshu = data.getStringExtra("miaoshu");
                System.out.println("--------------------miaoshumiaoshu----------" + miaoshu);
                tvMiaoshu.setTextColor(Color.parseColor("#343434"));
                tvMiaoshu.setText(miaoshu);
                break;
            default:
                break;
        }
    }
}

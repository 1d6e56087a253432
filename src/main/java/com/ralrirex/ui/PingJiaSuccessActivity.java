/*
 * Shows the confirmation screen after a submission. It picks its message from the intent extra
 * "type" and offers a way back to MainActivity.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

public class PingJiaSuccessActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_tiao)
    TextView tvTiao;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_dengdai)
    TextView tvdengdai;
    /**
     * Read once in initView and compared with equals on the literal, so a null value is allowed.
     */
    private String type;


    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // "yuyue" and "jiebang" set the same text. "xuanshang" sets a review-submitted text and
        // hides the waiting note. Any other or missing type keeps the layout's text and note.
        if ("yuyue".equals(type)){
            tvContent.setText("完成总结提交成功，审核通过后进入我的账户可提现赏金");
        }else if ("jiebang".equals(type)){
            tvContent.setText("完成总结提交成功，审核通过后进入我的账户可提现赏金");
        }else if("xuanshang".equals(type)){
            tvContent.setText("你的评价提交成功");
            tvdengdai.setVisibility(View.GONE);
        }
        imgBack.setOnClickListener(this);
        tvTiao.setOnClickListener(this);


    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_success;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up each @BindView id in this activity's window and assigns the view to its field.
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_tiao:
                // Opens MainActivity and finishes this screen, so pressing back does not return to
                // the confirmation.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

        }
    }
}

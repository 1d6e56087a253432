/*
 * Shows the booking-success screen. The back image acts as a normal back press, and tv_make_money
 * opens MainActivity and finishes this screen so that back does not return here. Both clicks reach
 * onViewClicked through the ButterKnife binding made in onCreate.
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
import butterknife.OnClick;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

/**
 * 预约成功界面
 */
public class YuYueSuccessActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;
    @BindView(R.id.relative)
    LinearLayout relative;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yuyue_success;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // initData only delegates to initView, which has no body.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {

    }

    @OnClick({R.id.img_back, R.id.tv_make_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_make_money:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}

/*
 * A small screen with a back button and a button that opens MainActivity. Both taps go through one
 * onClick switch on the view id, registered in initView.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two annotated views from this activity's window, which must already hold the
        // layout from getContentLayout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();

    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvMakeMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two handled here is ignored.
        switch (v.getId()) {
            //返回
            case R.id.img_back:
                this.onBackPressed();
                break;
            //我要赚钱
            case R.id.tv_make_money:
                // Starts MainActivity without finishing this screen, so pressing back from there
                // returns here.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

}

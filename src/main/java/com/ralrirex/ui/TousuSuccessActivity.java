/*
 * Confirmation screen shown after a complaint is submitted. initView() sets this activity as the
 * click listener on the back icon and on tv_chakan, and onClick() handles the back icon by calling
 * onBackPressed().
 */
package com.ralrirex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

public class TousuSuccessActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvChakan.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tousu_success;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.img_back://返回键

                onBackPressed();

                break;
        }
    }
}

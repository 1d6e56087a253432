/*
 * Screen shown after publishing. It binds a back image and a "查看" text to one onClick listener;
 * the back image calls onBackPressed.
 */
package com.ralrirex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

public class FaBuSuccessActivity extends BaseActivity implements View.OnClickListener {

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

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fabu_success;
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvChakan.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only img_back has a case here, so a click on any other view passes through the switch
        // without doing anything.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * A page with no logic beyond closing itself: initData wires the title-bar back image and the "返回"
 * text to one click handler, and both call onBackPressed.
 */
package com.ralrirex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

/**
 * 支付成功界面：返回键和"返回"按钮都关闭本页
 */
public class ZhiFuSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zhifu_success;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        imgBack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // img_back falls through to tv_back, so both views share the same onBackPressed call.
            case R.id.img_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}

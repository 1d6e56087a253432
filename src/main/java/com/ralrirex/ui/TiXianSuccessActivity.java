/*
 * Result screen shown after a withdrawal request succeeds. initView() wires two click targets: the
 * back icon returns via onBackPressed(), and tv_chakan starts MainActivity.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

public class TiXianSuccessActivity extends BaseActivity implements View.OnClickListener{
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
        return R.layout.activity_tixian_success;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.img_back://返回键

                onBackPressed();

                break;

            case R.id.tv_chakan:
                // Starts MainActivity with a plain Intent and no flags, so this screen stays on
                // the back stack beneath it.
                startActivity(new Intent(this, MainActivity.class));
                break;

        }
    }
}

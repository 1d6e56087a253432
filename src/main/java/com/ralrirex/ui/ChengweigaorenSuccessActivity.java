/*
 * Confirmation screen shown after a successful application. The back icon returns to the previous
 * screen, and the other button opens MainActivity. Both click targets are bound by ButterKnife and
 * routed to this class's onClick.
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

public class ChengweigaorenSuccessActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // Both views share this activity as their listener, and onClick tells them apart by id.
        imgBack.setOnClickListener(this);
        tvMakeMoney.setOnClickListener(this);
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chengweigaoren_success;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_make_money:
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds imgBack and tvMakeMoney, which initView needs to be non-null.
        ButterKnife.bind(this);


    }
}

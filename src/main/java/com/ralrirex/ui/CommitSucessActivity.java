/*
 * Screen shown after a successful submission, with three active controls routed through one
 * onClick switch. Back closes the screen. The description text opens WebViewActivity on the
 * server's type=4 page under the title "等级说明". The make-money text starts MainActivity. tvGuize
 * and imgFabuNeed are bound but get no listener here.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.R;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.base.BaseActivity;

public class CommitSucessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;

    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields so the views that initView wires are resolved before use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_commit_success;
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvShuoming.setOnClickListener(this);
        tvMakeMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_shuoming:
                Intent intent = new Intent(CommitSucessActivity.this, WebViewActivity.class);
                // The page address is the shared base URL plus a fixed query, and it is passed
                // through the "url" and "title" extras.
                intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=4");
                intent.putExtra("title", "等级说明");
                startActivity(intent);
                break;
            case R.id.tv_make_money:
                // Starts MainActivity without calling finish(), so this activity is not closed
                // here.
                startActivity(new Intent(CommitSucessActivity.this, MainActivity.class));
                break;
        }
    }
}

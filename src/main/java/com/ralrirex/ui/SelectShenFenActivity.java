/*
 * Lets the user pick one of two roles and opens ChengweiBanNiangActivity for it. It passes
 * auth_user_type "0" for the linear_banniang row and "1" for the linear_banlang row. The back
 * image only leaves the screen, and the screen also closes itself when it receives a FinishEvent.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class SelectShenFenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.linear_banniang)
    LinearLayout linearBanniang;
    @BindView(R.id.linear_banlang)
    LinearLayout linearBanlang;
    @BindView(R.id.relative)
    LinearLayout relative;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_shenfen;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {

        imgBack.setOnClickListener(this);
        linearBanniang.setOnClickListener(this);
        linearBanlang.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.linear_banniang:
                // This screen stays open beneath the next one. It is closed by the back image, the
                // back button or a FinishEvent.
                startActivity(new Intent(SelectShenFenActivity.this, ChengweiBanNiangActivity.class).putExtra("auth_user_type", "0"));
                break;
            case R.id.linear_banlang:
                startActivity(new Intent(SelectShenFenActivity.this, ChengweiBanNiangActivity.class).putExtra("auth_user_type", "1"));
                break;
        }
    }

    /**
     * EventBus delivers FinishEvent posts here only while this activity is registered. The event's
     * contents are not used.
     */
    @Subscribe
    public void finishActivity(FinishEvent finishEvent) {
        finish();
    }

    @Override
    protected void addHeadColor() {
    }
}

/*
 * Edit screen that returns typed text to its caller. The Intent's "type" becomes the heading and
 * "miaoshu" the input hint. Saving non-empty input sends it back under "miaoshu" with RESULT_OK,
 * then finishes.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

//编辑简介
public class BianJiActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.linerar_title)
    RelativeLayout linerarTitle;
    @BindView(R.id.ed_bianji)
    EditText edBianji;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tv_type)
    TextView tvType;
    private String type;
    private String miaoshu;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bianji;
    }

    @Override
    protected void initData() {

        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        miaoshu = getIntent().getStringExtra("miaoshu");
        tvType.setText(type);
        // The old description is set only as a hint, not as text, so the field still counts as
        // empty and the user must type content before saving.
        edBianji.setHint(miaoshu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // isEmpty checks length only, so a single space passes and is returned.
                if (TextUtils.isEmpty(edBianji.getText())) {
                    ToastUtils.showShort("请输入编辑内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("miaoshu", edBianji.getText().toString());
                // Leaving through back skips setResult, so the caller receives RESULT_CANCELED and
                // no data.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

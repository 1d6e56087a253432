/*
 * Collects a free-text comment for a booking and submits it to the "/hireCommentBook" endpoint
 * through HttpUtils. The booking is identified by the "book_id" intent extra. The back icon and
 * the submit button share one click handler, and submit is refused with a toast while the text box
 * is empty. The server's JSON reply is parsed into a CodeBean: code 1 opens
 * PingJiaSuccessActivity, and any other code shows the server's message. ButterKnife fills the
 * view fields in onCreate.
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
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PingJiaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.ed_pingjia)
    EditText edPingjia;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Holds the most recently parsed server reply; each response replaces it.
     */
    CodeBean codeBean;
    /**
     * Read once from the launching intent; if the extra is absent it stays null and is passed on
     * unchanged to hireCommentBook.
     */
    private String book_id;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    private void initView() {
        book_id = getIntent().getStringExtra("book_id");
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();

                break;
            case R.id.tv_tijiao:
                // isEmpty is true only for null or zero-length text, so a comment of just spaces
                // is still submitted.
                if (TextUtils.isEmpty(edPingjia.getText())) {
                    ToastUtils.showShort("请输入您的评价");
                    return;
                }
                hireCommentBook(book_id, edPingjia.getText().toString());
                break;
        }
    }

    private void hireCommentBook(String book_id, String comment) {
        HttpUtils.build(this).load("/hireCommentBook")
                .param("book_id", book_id)
                .param("comment", comment)
                .get(new StringCallback() {
                    // Failures are logged and shown as a toast; the user stays on this screen and
                    // can submit again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("评价预约：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("评价提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("评价预约--：" + response);
                        Gson gson = new Gson();
                        codeBean = gson.fromJson(response, CodeBean.class);
                        // Only code 1 counts as success; any other code, including 0, shows the
                        // server's msg.
                        if (codeBean.getCode() == 1) {
                            // This screen is not finished here, so going back from the success
                            // screen returns to the filled-in form.
                            startActivity(new Intent(PingJiaActivity.this, PingJiaSuccessActivity.class));
                        } else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns and fills the @BindView fields from the
        // activity's window.
        ButterKnife.bind(this);
    }
}

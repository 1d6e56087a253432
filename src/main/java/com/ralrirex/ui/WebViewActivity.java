/*
 * Shows a web page in a WebView. initData puts the optional "title" extra on the title bar,
 * enables JavaScript and DOM storage, and loads the "url" extra. The title-bar back image calls
 * onBackPressed.
 */
package com.ralrirex.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;

/**
 * 网页：加载 "url" 传来的地址，标题栏显示 "title"（协议、条款、广告页）
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        imgBack.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are both switched on so that pages relying on scripts and
        // localStorage work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面里的链接在本页打开，不跳浏览器
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://标题返回键
                onBackPressed();
                break;
        }
    }
}

/*
 * Builds the footer row from a small progress bar and hint text inside an inner layout. XListView
 * changes that inner layout's bottom margin while the user pulls up and switches its text through
 * setState. hide and show collapse or restore the inner layout's height, while the footer row
 * itself stays in the list.
 */
package com.ralrirex.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XListView 的加载更多底部：进度圈 + 提示文字。上拉时用底部外边距把内容顶起来。
 */
class XListViewFooter extends LinearLayout {

    /**
     * States are plain ints shared with XListView; any value other than LOADING and READY shows
     * the normal text.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    private LinearLayout mContent;
    private ProgressBar mProgressBar;
    private TextView mHintView;

    XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);

        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        // 10 dp of padding on every side of the content.
        int padding = dp(10);
        mContent.setPadding(padding, padding, padding, padding);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(dp(24), dp(24));
        progressParams.rightMargin = dp(10);
        mContent.addView(mProgressBar, progressParams);

        mHintView = new TextView(context);
        mHintView.setTextColor(Color.parseColor("#666666"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setText("查看更多");
        mContent.addView(mHintView);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    void setState(int state) {
        if (state == STATE_LOADING) {
            mProgressBar.setVisibility(VISIBLE);
            mHintView.setText("正在加载...");
        } else {
            mProgressBar.setVisibility(GONE);
            mHintView.setText(state == STATE_READY ? "松开载入更多" : "查看更多");
        }
    }

    void setBottomMargin(int height) {
        // Negative heights are ignored, so the previous margin stays.
        if (height < 0) {
            return;
        }
        // The cast holds because mContent was added to this LinearLayout with LinearLayout params.
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.bottomMargin = height;
        mContent.setLayoutParams(lp);
    }

    int getBottomMargin() {
        return ((LayoutParams) mContent.getLayoutParams()).bottomMargin;
    }

    /**
     * 关闭加载更多：内容高度置 0
     */
    void hide() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        // Zero height together with GONE takes the content out of the layout.
        lp.height = 0;
        mContent.setLayoutParams(lp);
        mContent.setVisibility(GONE);
    }

    void show() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        // Restores wrap height only; the bottom margin is not reset.
        lp.height = LayoutParams.WRAP_CONTENT;
        mContent.setLayoutParams(lp);
        mContent.setVisibility(VISIBLE);
    }
}

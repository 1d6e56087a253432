/*
 * Builds a pull-to-refresh header whose outer container starts at height 0 and is resized by
 * XListView through setVisiableHeight. The content inside has a fixed 60 dp height and is pinned
 * to the container's bottom, so pulling reveals it from the bottom up. setState swaps the arrow,
 * progress bar and hint text for normal, ready and refreshing, and skips a state already shown.
 * getContentHeight gives XListView its refresh threshold.
 */
package com.ralrirex.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XListView 的下拉刷新头部：箭头/进度圈 + 提示文字 + 上次更新时间。
 * 外层容器的高度随手指下拉变化（setVisiableHeight），内容固定高度贴底显示。
 */
class XListViewHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private LinearLayout mContainer;
    private LinearLayout mContent;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private TextView mTimeTextView;
    /**
     * Last state applied; setState returns early when asked for the same state again.
     */
    private int mState = STATE_NORMAL;
    private int mContentHeight;

    XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Computed once here; XListView reads it through getContentHeight during its own
        // construction.
        mContentHeight = dp(60);

        mContainer = new LinearLayout(context);
        // Bottom gravity keeps the content's lower edge in view while the container is shorter
        // than the content.
        mContainer.setGravity(Gravity.BOTTOM);
        // The container starts at height 0, so the header shows nothing until pulled.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        mContainer.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight));

        mArrowImageView = new ImageView(context);
        mArrowImageView.setImageResource(android.R.drawable.arrow_down_float);
        // Arrow and progress bar each get a 24 dp slot; during refresh the arrow is INVISIBLE
        // rather than GONE, so it keeps its space.
        mContent.addView(mArrowImageView, new LayoutParams(dp(24), dp(24)));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        mContent.addView(mProgressBar, new LayoutParams(dp(24), dp(24)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = dp(10);
        mContent.addView(texts, textsParams);

        mHintTextView = new TextView(context);
        mHintTextView.setTextColor(Color.parseColor("#666666"));
        mHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintTextView.setText("下拉刷新");
        texts.addView(mHintTextView);

        LinearLayout timeLine = new LinearLayout(context);
        timeLine.setOrientation(HORIZONTAL);
        texts.addView(timeLine);
        TextView timeLabel = new TextView(context);
        timeLabel.setTextColor(Color.parseColor("#999999"));
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeLabel.setText("上次更新：");
        timeLine.addView(timeLabel);
        mTimeTextView = new TextView(context);
        mTimeTextView.setTextColor(Color.parseColor("#999999"));
        mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeLine.addView(mTimeTextView);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 刷新头完全展开时的高度
     */
    int getContentHeight() {
        return mContentHeight;
    }

    void setState(int state) {
        if (state == mState) {
            return;
        }
        // Refreshing hides the arrow but keeps its space, resets its rotation and shows the
        // spinner.
        if (state == STATE_REFRESHING) {
            mArrowImageView.setVisibility(INVISIBLE);
            mArrowImageView.setRotation(0);
            mProgressBar.setVisibility(VISIBLE);
            mHintTextView.setText("正在刷新...");
        } else {
            mArrowImageView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            if (state == STATE_READY) {
                // Ready turns the arrow 180 degrees; the normal state turns it back to 0.
                mArrowImageView.setRotation(180);
                mHintTextView.setText("松开刷新数据");
            } else {
                mArrowImageView.setRotation(0);
                mHintTextView.setText("下拉刷新");
            }
        }
        mState = state;
    }

    void setTime(String time) {
        mTimeTextView.setText(time);
    }

    /**
     * 关闭下拉刷新时隐藏内容
     */
    void setContentVisible(boolean visible) {
        // INVISIBLE keeps the content's space, so the container's height handling is unchanged.
        mContent.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    void setVisiableHeight(int height) {
        // Heights below 0 become 0, so XListView can pass raw sums from upward moves.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    int getVisiableHeight() {
        // Reads the requested height from the layout params rather than the measured height, so it
        // reflects the last setVisiableHeight call at once.
        return mContainer.getLayoutParams().height;
    }
}

/*
 * Adds a pull-down header and a pull-up footer to a ListView by resizing them from raw touch
 * movement instead of scrolling them. onTouchEvent feeds move deltas, divided by OFFSET_RADIO,
 * into the header height or the footer margin; on release it starts refresh or load-more if the
 * pull passed its threshold, then animates back through mScroller, which computeScroll reads each
 * frame. mPullRefreshing and mPullLoading stay set until the caller calls stopRefresh or
 * stopLoadMore. It acts as the list's own scroll listener to track the item count and forwards
 * events to any listener given to setOnScrollListener.
 */
package com.ralrirex.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的 ListView。
 * 用法：setPullRefreshEnable / setPullLoadEnable 打开功能，setXListViewListener 设置回调，
 * 数据回来后调用 stopRefresh / stopLoadMore 收起，setRefreshTime 设置头部的更新时间。
 * 刷新头是第一个 header（在构造时加入），加载更多的 footer 在 setAdapter 时加在最后。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Tells computeScroll which view the scroller's Y value drives.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    // 上拉超过这个距离（dp）松手就加载更多
    private static final int PULL_LOAD_MORE_DELTA = 50;
    // 手指移动距离和头部/底部伸出距离的比例
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no pull is being tracked; otherwise it holds the raw Y of the last event.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private XListViewHeader mHeaderView;
    /**
     * Pulling the header taller than this arms refresh, and during refresh the header settles at
     * this height.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Set once the footer has been added in setAdapter.
     */
    private boolean mIsFooterReady = false;

    /**
     * Total rows, header and footer included, from the last onScroll; compared with the last
     * visible position to detect the bottom.
     */
    private int mTotalItemCount;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // The list's own listener slot holds this object; the overridden setOnScrollListener
        // stores caller listeners separately, so this registration is not replaced.
        super.setOnScrollListener(this);

        mHeaderView = new XListViewHeader(context);
        mHeaderViewHeight = mHeaderView.getContentHeight();
        // Added during construction, so it comes before any header the caller adds.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new XListViewFooter(context);
        // 默认不开加载更多，footer 先收起
        mFooterView.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer 只加一次，并且保证在调用方加的 footer 之后
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 打开/关闭下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Disabling only hides the header content; the header row stays in the list.
        mHeaderView.setContentVisible(enable);
    }

    /**
     * 打开/关闭加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling clears any pending loading flag and shows the footer in its normal state.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
            // 点击底部也可以加载更多
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 收起刷新头
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // mPullRefreshing is already false here, so resetHeaderHeight animates the header from
            // its current height down to 0.
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // The footer margin is not touched here; only the text and progress state go back to
            // normal.
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 设置头部显示的上次更新时间
     */
    public void setRefreshTime(String time) {
        mHeaderView.setTime(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // A caller's listener is kept and called from onScrollStateChanged and onScroll instead of
        // replacing this view's own listener.
        mScrollListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // delta arrives already divided by OFFSET_RADIO; the header turns negative heights into 0.
        mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // The hint switches to ready once the header passes full size; the state is left alone
            // while refreshing.
            if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // 拉头部时保持在顶部
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisiableHeight();
        if (height == 0) {
            return;
        }
        // 正在刷新且头部没有完全露出时不动
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        // Released while refreshing and pulled past full size, the header settles at full height,
        // otherwise it collapses to 0; for example 150 px with mHeaderViewHeight 90 during refresh
        // scrolls by -60 over 400 ms.
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLL_BACK_HEADER;
        // The scroller runs on Y from the current height to finalHeight; invalidate leads to
        // computeScroll calls that apply it.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The margin grows with an upward pull and arms load-more above 50 dp, which is 100 px at
        // a density of 2.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > dp(PULL_LOAD_MORE_DELTA)) {
                mFooterView.setState(XListViewFooter.STATE_READY);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        // The footer ignores negative values, so the margin keeps its last non-negative value.
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        // Only a positive margin is animated back to 0.
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Both a release past the threshold and a footer tap lead here, so a load already running
        // or a disabled footer is skipped.
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts the reference point from whichever event arrives first after it was reset.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is positive for a downward move.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // With the header already open at the top, any move resizes it; otherwise only a
                // downward move opens it. A 36 px downward move adds 20 px to the header.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // 在顶部往下拉：拉出刷新头
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // 在底部往上拉：顶起加载更多
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // 松手
                mLastY = -1;
                // UP, CANCEL and any other action end the pull: refresh or load-more starts only
                // past its threshold, and both views are animated back afterwards.
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    if (mEnablePullLoad && mFooterView.getBottomMargin() > dp(PULL_LOAD_MORE_DELTA)) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event still reaches ListView, so normal list scrolling goes on alongside the
        // header and footer changes.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame writes its Y into the view named by mScrollBack and
        // schedules another frame.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                mHeaderView.setVisiableHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before forwarding so onTouchEvent can tell when the last row is visible.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}

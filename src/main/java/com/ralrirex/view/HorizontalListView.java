/*
 * Lays adapter items out in one horizontal row and scrolls them by moving a content offset,
 * creating only the children that overlap the visible width. Touch goes through a GestureDetector:
 * drags add to mNextX directly, flings start the Scroller, and both request a layout. Each
 * onLayout clamps mNextX to [0, mMaxX], drops children that the shift dx moves fully off screen
 * into a recycle queue, adds new ones at either end using that queue, and places them from
 * mDisplayOffset. mLeftViewIndex and mRightViewIndex bracket the adapter positions currently
 * attached.
 */
package com.ralrirex.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滑动的列表（二级分类的标签条）：数据来自 ListAdapter，条目从左到右排开，
 * 手指左右滑动/快速滑动，点击条目回调 setOnItemClickListener 设置的监听。
 * 只创建看得见的条目，滑出去的条目放回队列给 getView 复用。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    // 当前最左边条目的前一个位置
    private int mLeftViewIndex = -1;
    // 下一个要加在右边的条目位置
    private int mRightViewIndex = 0;
    /**
     * Scroll position in pixels that the current child layout reflects; it becomes mNextX at the
     * end of each onLayout.
     */
    private int mCurrentX;
    /**
     * Target scroll position set by drags, flings or a data change; onLayout clamps it and lays
     * out the difference from mCurrentX.
     */
    private int mNextX;
    /**
     * Largest scroll position; it stays at Integer.MAX_VALUE until the last adapter item has been
     * added, so scrolling right is unbounded before that.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first attached child, zero or negative; it grows by the width of each
     * child dropped on the left and shrinks by each one added there.
     */
    private int mDisplayOffset = 0;
    private Scroller mScroller;
    private GestureDetector mGesture;
    /**
     * Children taken off by removeNonVisibleItems or borrowed for measuring, handed back to
     * getView as convertView; one queue serves all item types.
     */
    private Queue<View> mRemovedViewQueue = new LinkedList<View>();
    /**
     * Written from the data observer under the instance lock; onLayout, which reads and clears it,
     * is synchronized on the same object.
     */
    private boolean mDataChanged = false;

    public HorizontalListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Returns scroll and index state to the start and builds a new Scroller and GestureDetector;
     * called from the constructors, reset and the data-changed branch of onLayout.
     */
    private synchronized void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        mGesture = new GestureDetector(getContext(), mOnGesture);
    }

    private DataSetObserver mDataObserver = new DataSetObserver() {

        // A content change only sets the flag, so the next layout rebuilds the children but keeps
        // the scroll position.
        @Override
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                mDataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        // Invalidated data drops all children and returns to position 0.
        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is moved from the old adapter to the new one before reset, so the old
        // adapter no longer triggers layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Clears the recycle queue as well as the children, so views built by a previous adapter are
     * not passed to the new one as convertView.
     */
    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        mRemovedViewQueue.clear();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width keeps the normal measured value; only a height that is not EXACTLY is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度是 wrap_content 时按第一个条目的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Borrows a recycled view if there is one and puts it back afterwards, so it can be
            // reused by the next fill; for example a 40 px item with 4 px top and bottom padding
            // gives 48, cut to the spec size under AT_MOST.
            View child = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            mRemovedViewQueue.offer(child);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * Attaches a child at viewPos (-1 appends, 0 prepends) without requesting another layout pass,
     * then measures it: an explicit width is exact, otherwise the child chooses its own width, and
     * the height follows its params against this view's current height.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Default params: wrap the width, fill the list's height.
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec;
        if (params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params.height == LayoutParams.WRAP_CONTENT) {
            // A wrap_content child may be at most as tall as this view.
            heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        } else {
            // Any other height, including MATCH_PARENT, is forced to exactly this view's height.
            heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            // 数据变了：重新摆放，尽量停在原来的位置
            int oldCurrentX = mCurrentX;
            // initView sets mCurrentX back to 0, so the saved offset is replayed as mNextX; the
            // fill below then adds items from position 0 until that offset is covered.
            initView();
            removeAllViewsInLayout();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        // While a fling runs, its current position becomes the target.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Clamping at either end also stops a running fling there.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        // dx is how far the children move: scrolling from mCurrentX 100 to mNextX 130 gives -30,
        // shifting everything 30 px left.
        int dx = mCurrentX - mNextX;
        // Removal and filling test edges with dx before positionItems applies it, and the fill has
        // to run after removal so it starts from the edges of the children that remain.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;

        // Each fling frame is a new layout pass posted to the message queue until the scroller
        // finishes.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * With no children both edges start at 0, so the right fill starts at the left side of the
     * view.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Adds items while the current right edge, shifted by dx, is still inside the width and
        // positions remain.
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // 最后一个条目放上去后才知道能滑多远
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // Example: with mCurrentX 0, a last item ending at 900 in a 720 px wide view gives
                // mMaxX 180; a row narrower than the view gives a negative value, set to 0 below.
                mMaxX = mCurrentX + rightEdge - getWidth();
            }
            if (mMaxX < 0) {
                mMaxX = 0;
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Adds items in front of the first child while its left edge after dx is still right of 0;
        // mLeftViewIndex reaches -1 once position 0 is attached.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            // The new child sits at index 0, so the start offset moves left by its width.
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // Drops leading children whose right edge ends at or left of 0 after dx; each one advances
        // mLeftViewIndex and moves mDisplayOffset right by its width so the remaining children
        // keep their place.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Drops trailing children that start at or right of the width after dx and steps
        // mRightViewIndex back, so they are rebuilt when scrolled in again.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // Children are placed side by side from the updated offset, top-aligned at 0 with
            // their measured size; for example an offset of -20 with dx -30 puts the first child's
            // left edge at -50.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event even when a child handled it, and the event counts as
        // handled if either did.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    private GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch down stops any running fling; returning true keeps the detector receiving
            // the rest of the gesture.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            synchronized (HorizontalListView.this) {
                // The fling starts at mNextX and is bounded to [0, mMaxX]; velocity is negated
                // because a swipe to the left, with negative velocity, must increase the scroll
                // position.
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 横向滑动时不让外层（ScrollView 等）抢走事件
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, so the target position
                // increases; clamping is left to onLayout.
                mNextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Only the first child whose hit rectangle holds the tap gets the click; a tap outside
            // all children is still consumed.
            Rect viewRect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(viewRect);
                if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                    // Child i maps to adapter position mLeftViewIndex + 1 + i; with mLeftViewIndex
                    // 4 the third child (i = 2) is position 7.
                    int position = mLeftViewIndex + 1 + i;
                    performItemClick(child, position, mAdapter.getItemId(position));
                    break;
                }
            }
            return true;
        }
    };
}

/*
 * For vertical grids, gets and measures every adapter item through the recycler, adds up the
 * tallest child of each row plus its vertical margins, and then adds padding. Horizontal grids use
 * the default measurement. An EXACTLY height spec replaces the sum. An UNSPECIFIED width spec
 * gives the minimum width; otherwise the spec size is used.
 */
package com.ralrirex.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放在 ScrollView 里的 RecyclerView 用的网格布局：测量时把所有行都量出来，
 * RecyclerView 的高度等于全部行高之和（竖直方向）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure below instead of its own
        // auto-measure pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int spanCount = getSpanCount();
        // Example: width 1000 with 20 px padding on each side and 3 spans gives 320 per column;
        // integer division drops any remainder. Rows are counted as spanCount consecutive items
        // each.
        int columnWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / spanCount;
        int height = 0;
        int rowHeight = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The width spec is the exact column width minus horizontal margins, adjusted by the
            // child's own layout width.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // An UNSPECIFIED parent height lets each child report its natural height.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // 一行满了（或最后一个）就累加这一行的高度
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
            // The measured view goes back to the recycler so layout can reuse it instead of
            // creating another.
            recycler.recycleView(child);
        }
        // With no items, the height is just the vertical padding.
        height += getPaddingTop() + getPaddingBottom();
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        int width = widthMode == View.MeasureSpec.UNSPECIFIED ? getMinimumWidth() : widthSize;
        setMeasuredDimension(width, height);
    }
}

/*
 * Lets the list grow to show all rows when its parent measures height as UNSPECIFIED, and keeps
 * the normal XListView sizing otherwise.
 */
package com.ralrirex.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里用的 XListView（详情页的动态、评价列表）：
 * 父布局不限制高度（ScrollView 给的是 UNSPECIFIED）时把所有条目的高度都量出来，整体展开；
 * 其他情况和 XListView 一样自己滚动。回调接口同 XListView.IXListViewListener。
 */
public class XListView1 extends XListView {

    public XListView1(Context context) {
        super(context);
    }

    public XListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec; AT_MOST then lets every row
        // be measured, while EXACTLY and AT_MOST specs from the parent pass through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Subclass that only forwards the three standard View constructors to the hdodenhof
 * CircleImageView class and adds no behavior. The (Context, AttributeSet) form is the one XML
 * inflation calls.
 */
package com.ralrirex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：就是 de.hdodenhof.circleimageview.CircleImageView，布局和代码里用本包的名字。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

// Stand-in for utilcode's ActivityUtils (library not served in this form): the activity on top.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** 当前在最上面的 Activity，没有时为 null */
    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }
}

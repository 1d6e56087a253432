// Stand-in for utilcode's LogUtils (library not served in this form): debug log through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        String text = contents != null && contents.length == 1
                ? String.valueOf(contents[0]) : Arrays.deepToString(contents);
        Log.d(TAG, text);
    }
}

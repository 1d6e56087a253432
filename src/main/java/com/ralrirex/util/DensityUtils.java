/*
 * Converts dp to pixels using the display density. The int cast truncates, so 1.5dp at density 1.5
 * (2.25) gives 2.
 */
package com.ralrirex.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算
 */
public class DensityUtils {

	/**
	 * dp 转 px
	 */
	public static int dp2px(Context context, float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
				context.getResources().getDisplayMetrics());
	}
}

/*
 * Estimates the bottom navigation bar height as the real display height minus the height available
 * to the app, treating any negative difference as 0.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 虚拟按键（导航栏）
 */
public class XuniUtils {

	/**
	 * 屏幕底部虚拟导航栏的高度（px），没有导航栏时为 0。
	 * 弹窗用它作 showAtLocation 的 y 偏移，免得被导航栏挡住。
	 */
	public static int getNavigationBarHeight(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics realMetrics = new DisplayMetrics();
		display.getRealMetrics(realMetrics);
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Example: a real height of 2400 px minus a usable 2256 px gives 144.
		int height = realMetrics.heightPixels - metrics.heightPixels;
		return height > 0 ? height : 0;
	}
}

/*
 * Two status bar helpers and a synchronous xUtils POST. addStatusBarView makes the bar translucent
 * and adds a coloured view of the bar's height to the decor view. setStatusBar colours the bar
 * according to the API level. buildParams creates a request with a 30-second connect timeout, and
 * postSync sends it, blocking the calling thread.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 状态栏设置，以及 xutils 的同步上传请求
 */
public class MyUtils {

	/**
	 * 透明状态栏，并在顶部加一条主题色（colorPrimaryDark）的状态栏高度的 View，内容不被状态栏遮住
	 */
	public static void addStatusBarView(Activity activity) {
		Window window = activity.getWindow();
		// A translucent status bar lets content draw under it, which is why the coloured view and
		// fitsSystemWindows are added next.
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		ViewGroup decorView = (ViewGroup) window.getDecorView();
		View statusBarView = new View(activity);
		statusBarView.setBackgroundColor(getThemeStatusBarColor(activity));
		// The view is added last to the decor view, so it covers the top of the window at exactly
		// the status bar's height.
		decorView.addView(statusBarView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (content != null && content.getChildCount() > 0) {
			View root = content.getChildAt(0);
			// fitsSystemWindows pads the layout root by the inset so content starts below the bar,
			// and requestApplyInsets makes this take effect now.
			root.setFitsSystemWindows(true);
			root.requestApplyInsets();
		}
	}

	/**
	 * 状态栏着色
	 *
	 * @param useThemeStatusBarColor   true 用主题色（colorPrimaryDark），false 透明
	 * @param withoutUseStatusBarColor true 不改状态栏文字颜色；false 时（6.0 以上）状态栏文字、图标改为深色
	 */
	public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On 5.0 and above the translucent flag is cleared so that setStatusBarColor applies,
			// and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to be drawn.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if (useThemeStatusBarColor) {
				window.setStatusBarColor(getThemeStatusBarColor(activity));
			} else {
				// These layout flags let content extend under the transparent bar.
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				window.setStatusBarColor(Color.TRANSPARENT);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// On 4.4 the bar cannot be coloured, so it is only made translucent.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !withoutUseStatusBarColor) {
			View decorView = window.getDecorView();
			// OR-ing keeps the flags set above, such as LAYOUT_FULLSCREEN, when the dark text flag
			// is added.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * 上传请求的参数（地址已拼好）
	 */
	public static RequestParams buildParams(String url) {
		RequestParams params = new RequestParams(url);
		// 30 * 1000 ms is 30 seconds.
		params.setConnectTimeout(30 * 1000);
		return params;
	}

	/**
	 * 同步 POST，返回应答文本。只在后台线程里调（DCTaskMonitorCallBack 的任务中）。
	 * 有文件时按 multipart 表单发送：xutils 的 asJsonContent 会把文件换成本地路径的 JSON，文件发不出去。
	 */
	public static String postSync(RequestParams params, Context context) throws Throwable {
		if (params.isMultipart()) {
			// Only multipart requests are switched, and other requests keep their JSON setting.
			params.setAsJsonContent(false);
		}
		// The call blocks until the response arrives and passes any failure on to the caller as a
		// Throwable.
		return x.http().postSync(params, String.class);
	}

	private static int getThemeStatusBarColor(Activity activity) {
		TypedArray a = activity.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimaryDark});
		try {
			// The colour falls back to black when the theme has no colorPrimaryDark, and recycle()
			// in the finally block runs even if getColor throws.
			return a.getColor(0, Color.BLACK);
		} finally {
			a.recycle();
		}
	}

	private static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system has no such dimen, and the height is then 0.
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}
}

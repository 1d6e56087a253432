/*
 * Static wrapper over one private SharedPreferences file that stores only strings. init must run
 * before any get or set, because getShared dereferences the stored context and would throw
 * NullPointerException otherwise.
 */
package com.ralrirex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：全部字符串，存在同一个 SharedPreferences 文件里，键见 SPConstans。
 * 使用前由 Application（com.ralrirex.App）调用 init 传入 context。
 */
public class SharedPreferenceUtil {

	private static final String FILE_NAME = "app_info";

	private static Context appContext;

	public static void init(Context context) {
		// The application context is kept so no Activity is held past its lifetime; the given
		// context is used only when getApplicationContext returns null.
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	private static SharedPreferences getShared() {
		return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 取值，没有时返回 ""。
	 */
	public static String getInfoFromShared(String key) {
		return getInfoFromShared(key, "");
	}

	/**
	 * 取值，没有时返回 defaultValue。
	 */
	public static String getInfoFromShared(String key, String defaultValue) {
		return getShared().getString(key, defaultValue);
	}

	public static void setInfoToShared(String key, String value) {
		// apply updates memory at once and writes to disk asynchronously, so a following get
		// already sees the new value.
		getShared().edit().putString(key, value).apply();
	}
}

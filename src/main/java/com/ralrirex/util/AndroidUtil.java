/*
 * Reads the app's own versionName from PackageManager.
 */
package com.ralrirex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AndroidUtil {

	/**
	 * 当前版本名（清单里的 versionName），取不到时返回 ""
	 */
	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// versionName is null when the manifest sets none, and callers get "" in that case as
			// they do when the lookup fails.
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}

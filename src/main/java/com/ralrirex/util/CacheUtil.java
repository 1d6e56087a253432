/*
 * Measures and empties the app's internal and external cache directories. Sizes come from a
 * recursive walk that adds up file lengths. The external directory is included only while external
 * storage is mounted, and getFormatSize turns the total into text. Clearing deletes each child
 * recursively but leaves the two directories in place.
 */
package com.ralrirex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存：大小统计与清除（应用内部缓存目录和外部缓存目录）
 */
public class CacheUtil {

	/**
	 * 缓存总大小的文字，如 "0.0Byte"、"12.35KB"、"3.20MB"
	 */
	public static String getTotalCacheSize(Context context) throws Exception {
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(cacheSize);
	}

	/**
	 * 清空两个缓存目录里的内容（目录本身保留）
	 */
	public static void clearAllCache(Context context) {
		deleteDirContent(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteDirContent(context.getExternalCacheDir());
		}
	}

	/**
	 * listFiles() returns null on an I/O error or when access is denied, and nothing is deleted in
	 * that case.
	 */
	private static void deleteDirContent(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			deleteFile(child);
		}
	}

	/**
	 * File.delete() removes a directory only when it is empty, so the children are deleted first.
	 * If a child cannot be deleted, the parent's delete then fails as well.
	 */
	private static boolean deleteFile(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteFile(child);
				}
			}
		}
		return file.delete();
	}

	private static long getFolderSize(File file) {
		// getExternalCacheDir() may return null, and a null or missing file counts as 0 bytes.
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	/**
	 * 字节数转成文字：不足 1KB 时为 "xx.xByte"，其余保留两位小数
	 */
	private static String getFormatSize(double size) {
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			// Below 1024 bytes the raw double is printed, so 512 bytes gives "512.0Byte".
			return size + "Byte";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// For example, 12646 bytes is 12.3496 KB, which rounds to "12.35KB".
			return scale(kiloByte) + "KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			return scale(megaByte) + "MB";
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			return scale(gigaByte) + "GB";
		}
		return scale(teraBytes) + "TB";
	}

	private static String scale(double value) {
		// Going through Double.toString makes BigDecimal round the printed decimal rather than the
		// binary value, and toPlainString avoids exponent notation.
		return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}

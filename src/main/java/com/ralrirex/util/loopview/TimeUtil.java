package com.ralrirex.util.loopview;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *         +----------------------------------------------+
 *         y     Year         E     Day in week           +
 *         M     Month in year d     Day in month          +
 *         w     Week in year D     Day in year           +
 *         W     Week in month H     Hour in day (0-23)    +
 *         a     AM/PM marker m     Minute in hour        +
 *         k     Hour in day S     Millisecond           +
 *         K     Hour in AM/PM (0-11)  z     Time zone             +
 *         h     Hour in AM/PM (1-12)  '     Escape for text       +
 *         +----------------------------------------------+
 */
public class TimeUtil {
	/**
	 * 时间戳类型
	 * 
	 */
	public static long getTimeLong() {
		return System.currentTimeMillis();
	}

	/**
	 * 时间类型的字符串
	 * 
	 * @param timeFormat
	 *            "yyyyMMdd"
	 */
	public static int getTimeInt(String timeFormat) {
		// The formatted text must be all digits and fit in an int. "yyyyMMdd" gives 8 digits, but
		// adding HHmm gives 12 and overflows, throwing NumberFormatException. Separators such as
		// "-" also make parseInt throw.
		return Integer.parseInt(new SimpleDateFormat(timeFormat).format(new Date()));
	}

	/**
	 * 时间类型的字符串
	 * 
	 * @param strTime
	 *            "yyyy-MM-dd HH:mm:ss"
	 * @param timeFormat
	 *            "yyyyMMdd"
	 */
	public static int getTimeInt(String strTime, String timeFormat) {
		// strTime must be in "yyyy-MM-dd HH:mm:ss". If it fails to parse, getTimeLong returns 0
		// and the result is the epoch day in the local zone.
		return Integer.parseInt(new SimpleDateFormat(timeFormat).format(new Date(getTimeLong("yyyy-MM-dd HH:mm:ss",
				strTime))));
	}

	/**
	 * 日期格式的字符串 "yyyy-MM-dd HH:mm:ss"
	 */

	public final static String getTimeString() {

		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(getTimeLong()));

	}

	/**
	 * 日期格式的字符串 "yyyy-MM-dd HH:mm:ss"
	 * 
	 * @param strTime
	 *            时间戳long类型
	 */

	public final static String getTimeString(long strTime) {

		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(strTime));

	}

	/**
	 * 日期格式的字符串
	 * 
	 * @param strTime
	 *            时间戳long类型
	 * @param timeFormat
	 *            "yyyy-MM-dd HH:mm:ss"
	 */
	public final static String getTimeString(long strTime, String timeFormat) {

		return new SimpleDateFormat(timeFormat).format(new Date(strTime));

	}

	/**
	 * 日期格式的字符串
	 * 
	 * @param timeFormat
	 *            "yyyy-MM-dd HH:mm:ss"
	 */

	public final static String getTimeString(String timeFormat) {

		return new SimpleDateFormat(timeFormat).format(new Date(getTimeLong()));

	}

	/**
	 * 毫秒时间戳
	 * 
	 * @param timeFormat
	 *            "yyyy-MM-dd HH:mm:ss"
	 * 
	 */
	public static Long getTimeLong(String timeFormat, String strTime) {
		try {
			// A new SimpleDateFormat is built on each call, so no formatter is shared between
			// threads. It uses the device's default time zone and locale.
			return new SimpleDateFormat(timeFormat).parse(strTime).getTime();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Returns 0 on any failure, including null input, so callers cannot tell a failure from a
		// real epoch timestamp.
		return (long) 0;

	}

	/**
	 * 日期格式的字符串
	 * 
	 * @param strTime
	 *            "yyyy-MM-dd HH:mm:ss"
	 * @param timeFormatTo
	 *            "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getTimeLocalString(String timeFormatFrom, String strTime, String timeFormatTo) {
		// Bad input yields the epoch formatted in timeFormatTo instead of an error.
		return getTimeString(getTimeLong(timeFormatFrom, strTime), timeFormatTo);

	}

}

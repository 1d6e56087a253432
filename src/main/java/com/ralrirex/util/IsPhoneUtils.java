/*
 * Checks that a trimmed string is 11 digits, starting with 1 and then 3 to 9.
 */
package com.ralrirex.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class IsPhoneUtils {

	//11 位，1 开头，第二位 3-9
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhone(String phone) {
		// A null or empty string gives false before trim() could be called on it.
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		return PHONE.matcher(phone.trim()).matches();
	}
}

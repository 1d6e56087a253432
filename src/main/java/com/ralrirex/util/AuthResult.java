/*
 * Parses the map returned by an Alipay auth call. The resultStatus entry is kept as it is. The
 * result entry is split on "&" to find result_code, and the surrounding quotes can be removed from
 * its value.
 */
package com.ralrirex.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask 返回的 map）。result 形如 success="true"&result_code="200"&...，
 * 其中 result_code 为 "200" 表示授权成功。
 */
public class AuthResult {

	private String resultStatus;
	private String resultCode;

	/**
	 * @param removeBrackets 是否去掉 result 里各值两边的引号
	 */
	public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		if (rawResult == null) {
			return;
		}
		String result = null;
		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			}
		}
		if (TextUtils.isEmpty(result)) {
			return;
		}
		for (String pair : result.split("&")) {
			// startsWith matches any pair that begins with result_code, and if several pairs
			// match, the last one wins.
			if (pair.startsWith("result_code")) {
				resultCode = getValue("result_code=", pair, removeBrackets);
			}
		}
	}

	private String getValue(String header, String data, boolean removeBrackets) {
		// Math.min keeps substring in range when the pair is shorter than the header, which gives
		// "". For example, result_code="200" with removeBrackets set is cut to "200" with quotes
		// and then to 200.
		String value = data.substring(Math.min(header.length(), data.length()));
		// A lone quote both starts and ends with a quote, and the length check stops it from
		// reaching substring(1, 0).
		if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
			value = value.substring(1, value.length() - 1);
		}
		return value;
	}

	/**
	 * 状态码，"9000" 为成功
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * 授权结果码，"200" 为授权成功
	 */
	public String getResultCode() {
		return resultCode;
	}
}

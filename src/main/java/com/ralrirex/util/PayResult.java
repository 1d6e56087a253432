/*
 * Wraps the map returned by PayTask.payV2, keeping only its resultStatus and result entries. A
 * null map, or a missing key, leaves that field null, and any other keys are ignored.
 */
package com.ralrirex.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 map）
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		// Keys are compared with TextUtils.equals, so a null key in the map is skipped instead of
		// throwing.
		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			}
		}
	}

	/**
	 * 状态码，"9000" 为支付成功
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * 同步返回的需要验证的信息
	 */
	public String getResult() {
		return result;
	}
}

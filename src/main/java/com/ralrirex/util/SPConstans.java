/*
 * String keys for the single preferences file read and written by SharedPreferenceUtil. Each
 * constant's value is its own name, so changing a value leaves any data saved under the old key
 * unreachable.
 */
package com.ralrirex.util;

/**
 * SharedPreferenceUtil 用到的键
 */
public class SPConstans {

	//登录应答原文（LoginManager 据此判断是否登录）
	public static final String uersInfo = "uersInfo";

	//登录用户信息
	public static final String uid = "uid";
	public static final String current_uid = "current_uid";
	public static final String city = "city";
	public static final String headimg = "headimg";
	public static final String authed = "authed";
	public static final String employer = "employer";
	public static final String phone = "phone";
	public static final String nickname = "nickname";
	public static final String sex = "sex";
	public static final String username = "username";
	public static final String user_type = "user_type";
	public static final String vip_date = "vip_date";
	public static final String vip_level = "vip_level";
	public static final String num_val = "num_val";

	//当前选择的城市
	public static final String MY_CITY = "MY_CITY";

	//是否已同意隐私协议（"true"/"false"）
	public static final String XIEYI_AGREE = "XIEYI_AGREE";
}

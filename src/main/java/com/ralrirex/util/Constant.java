package com.ralrirex.util;

/**
 * 第三方平台配置
 */
public class Constant {
	//微信开放平台 AppID
	public static final String appid = "YOUR_WX_APP_ID";
}

/*
 * Holds the request codes for startActivityForResult and the strings the server uses for sex.
 */
package com.ralrirex.util;

/**
 * 常量
 */
public class AppConstant {

	/**
	 * startActivityForResult 的请求码
	 */
	public static class RequestCode {
		/**
		 * The codes are distinct so that onActivityResult can tell camera, gallery and nickname
		 * results apart.
		 */
		public static final int CODE_CAMERA = 1003;//拍照
		public static final int CODE_GALLERY = 1004;//相册
		public static final int CODE_NICKNAME = 1005;//修改昵称
	}

	/**
	 * 性别，服务器的取值：男 "1"，女 "0"
	 */
	public static class SexType {
		public static final String MAN = "1";
		public static final String WOMAN = "0";
	}
}

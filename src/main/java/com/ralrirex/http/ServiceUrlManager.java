/*
 * Turns an endpoint path into a full URL: paths starting with http pass through, others are
 * appended to the mutable SERVICE_BASE_URL.
 */
package com.ralrirex.http;

import java.io.File;

public class ServiceUrlManager {
	public static int state = 1;

	public static String SERVICE_BASE_URL = "http://api.example";


	public  static  String  getServiceBaseUrl(){
		return  SERVICE_BASE_URL;
	}
	/**
	 * 获取地址
	 */
	public static String getServiceAbsUrl(String path) {
		if (path.startsWith("http")) {
			return path;
		}
		if (path.startsWith("/")) {
			return SERVICE_BASE_URL + path;
		} else {
			return SERVICE_BASE_URL + File.separator + path;
		}
	}

}

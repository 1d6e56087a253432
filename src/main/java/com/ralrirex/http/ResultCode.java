/*
 * Field names for a result code and message, plus the success code value 1.
 */
package com.ralrirex.http;

public class ResultCode {
	public static final String RESULT_CODE_NAME = "resultCode";
	public static final String RESULT_MESSAGE_NAME = "message";

	public static final int RESULT_SUCCESS = 1;

}

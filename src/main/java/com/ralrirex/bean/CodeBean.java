/*
 * A generic result holder with an int code, a message and a single string payload. Numeric
 * payloads stay as text, so the caller must parse them.
 */
package com.ralrirex.bean;

/**
 * 只带结果码、提示和一个字符串 data 的通用结果，如验证码、订单号、各种数量。
 */
public class CodeBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Holds a reply whose data is one bare string, not an object or list, next to the usual code.
 */
package com.ralrirex.bean;

/**
 * 客服电话：data 就是号码。
 */
public class PhoneBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Holds hot search keywords as a plain string list under a code. The list is null until set.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 热门搜索（/getseach）：data 是关键词列表。
 */
public class HotSearchBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

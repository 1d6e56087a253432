/*
 * Holds a single rating value, num_val, as a string inside DataBean under a code. Both data and
 * num_val are null until set, so read them only after null checks.
 */
package com.ralrirex.bean;

/**
 * 用户数据（/getMemberInfos）中本页用到的评分。
 */
public class InfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String num_val;

        public String getNum_val() {
            return num_val;
        }

        public void setNum_val(String num_val) {
            this.num_val = num_val;
        }
    }
}

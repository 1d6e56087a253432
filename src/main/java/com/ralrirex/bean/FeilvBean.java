/*
 * Holds rate entries as name and value string pairs under a code. Finding one rate means scanning
 * the list for its name.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 费率（/getRates）：name 如 book_rate、widhdraw_rate，value 是百分数的字符串。
 */
public class FeilvBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * A percent as text. Parse it and divide by 100 to get a factor, so "5" becomes 0.05.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Holds tip amount options: a code and a list of entries, each with one money value kept as a
 * string.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 打赏金额选项，至少三项。
 */
public class Dashangbean {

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

        /**
         * The amount is text, so parse it before comparing or adding.
         */
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

/*
 * Holds one page of wallet history: a code plus a list of rows, each with a title, an amount and a
 * creation time, all as strings.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 钱包明细（/moneyDetail），每页 10 条。
 */
public class MoneyDetialBean {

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

        private String title;
        /**
         * Kept as a string, so summing or comparing amounts needs parsing first, and a non-numeric
         * value would fail at that step.
         */
        private String money;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}

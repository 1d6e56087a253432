/*
 * Holds the balance reply: a code and one data object with two amount strings, the total balance
 * and the part that can be withdrawn.
 */
package com.ralrirex.bean;

/**
 * 我的余额（/getMyMoney）。
 */
public class MymoneyBean {

    private int code;
    /**
     * A single object, not a list; null until set.
     */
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

        /**
         * 余额
         */
        private String money;
        /**
         * 可提现金额
         */
        private String money_able;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_able() {
            return money_able;
        }

        public void setMoney_able(String money_able) {
            this.money_able = money_able;
        }
    }
}

/*
 * Holds one sign-up detail for the pending stage: code, msg and a single DataBean. The DataBean
 * has city, date, address, remark, head counts and prices by sex, and a count. There are no list
 * fields and no logic, so each value reads back exactly as it was last set.
 */
package com.ralrirex.bean;

/**
 * 报名详情（待完成）。
 */
public class WDBMDetialDWCbean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so check getData() before reading city or prices.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String city;
        private String date;
        private String address;
        private String remark;
        /**
         * man and women read 0 when unset, and no code here ties them to count.
         */
        private int man;
        private int women;
        /**
         * Prices are strings, so a total must parse each one first. For example, man 1 at "80"
         * plus women 2 at "70" gives 80 + 2*70 = 220.
         */
        private String man_price;
        private String women_price;
        private int count;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getMan() {
            return man;
        }

        public void setMan(int man) {
            this.man = man;
        }

        public int getWomen() {
            return women;
        }

        public void setWomen(int women) {
            this.women = women;
        }

        public String getMan_price() {
            return man_price;
        }

        public void setMan_price(String man_price) {
            this.man_price = man_price;
        }

        public String getWomen_price() {
            return women_price;
        }

        public void setWomen_price(String women_price) {
            this.women_price = women_price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

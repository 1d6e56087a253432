/*
 * Holds a full need detail reply: code, msg and one object combining the publisher's nickname and
 * head image, creation time, a second-level class name, place and date, remark, head counts,
 * per-person prices, a picture list and a star value. Unlike NeedDpjDetialBean it is not a parent
 * of the shorter detail classes. The two share field names but not a type, so a change to one is
 * not seen by the other.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 需求详情（待确认、已确认、待评价、已取消都用它）。
 */
public class NeedDqrDetialBean {

    private int code;
    private String msg;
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

    /**
     * Its fields are a superset of NeedDpjDetialBean.DataBean: city, date, address, remark, counts
     * and prices match by name, and the rest are added.
     */
    public static class DataBean {

        private String nickname;
        private String real_headimg;
        private String create_at;
        /**
         * Only the second-level class name is carried, while NeedYqxBean rows carry both
         * class_name1 and class_name2.
         */
        private String class_name2;
        private String city;
        private String date;
        private String address;
        private String remark;
        private int man;
        private int women;
        /**
         * Prices stay strings; with man=3 and man_price "20" the men's share of 60 exists only
         * after parsing.
         */
        private String man_price;
        private String women_price;
        /**
         * A list of picture strings; null when never set and possibly empty, so both cases need a
         * check before showing any.
         */
        private List<String> pics;
        /**
         * 1 到 7
         */
        private int star;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getClass_name2() {
            return class_name2;
        }

        public void setClass_name2(String class_name2) {
            this.class_name2 = class_name2;
        }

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

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}

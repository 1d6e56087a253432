/*
 * Holds the detail of one pending sign-up: code, msg and a single DataBean. The DataBean carries
 * the request's own fields: class name, address, remark, date, city, count, star, head counts and
 * prices by sex, and image links. It also holds a list of MembersBean entries, each an int
 * user_type and an avatar link. Everything is stored as given, with no derived value and no check
 * that the lists and counts agree.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 报名详情（待确认）：需求的内容和报名的人。
 */
public class WDBMDetialBean {

    private int code;
    private String msg;
    /**
     * data is a single object, not a list. It stays null until setData is called, so check
     * getData() before touching its fields.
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

        private String username;
        private String real_headimg;
        private String create_at;
        private String class_name2;
        private String address;
        private String remark;
        private String date;
        /**
         * count, man and women are independent ints, and nothing here ties count to man plus
         * women. For example, with man 2 and women 3, count may still hold any value that was set.
         */
        private int count;
        private int star;
        private String city;
        private int man;
        private int women;
        /**
         * Prices by sex are text, not numbers, so each must be parsed before totalling. For
         * example, man 2 at "50" and women 3 at "60" give 2*50 + 3*60 = 280.
         */
        private String man_price;
        private String women_price;
        /**
         * pics holds image addresses in the order they were set and is null if never set. getPics
         * returns the same list, not a copy.
         */
        private List<String> pics;
        /**
         * Each MembersBean carries only user_type and real_headimg. A null list means setMembers
         * was never called.
         */
        private List<MembersBean> members;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public static class MembersBean {

            /**
             * user_type is an int and reads 0 when it was never set.
             */
            private int user_type;
            private String real_headimg;

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getReal_headimg() {
                return real_headimg;
            }

            public void setReal_headimg(String real_headimg) {
                this.real_headimg = real_headimg;
            }
        }
    }
}

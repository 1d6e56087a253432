/*
 * A list response whose rows carry an int book_id plus username, create_at, headimg and phone
 * strings. book_id is the only number in a row. getData is null until set, so callers check it
 * before iterating.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的订单：待确认列表。
 */
public class YYDRQBean {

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
         * Defaults to 0 if the row lacks it, so a 0 cannot be told apart from a missing id.
         */
        private int book_id;
        private String username;
        private String create_at;
        /**
         * Named headimg here, while YYDWCBean, YYYQXBean and YYYWCBean use real_headimg.
         */
        private String headimg;
        /**
         * Stored as a String, so leading zeros or a plus sign stay exactly as received.
         */
        private String phone;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

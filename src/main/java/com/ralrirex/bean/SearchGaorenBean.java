/*
 * Holds search results for masters: code plus rows with user id, a c_id, head image, username,
 * title, two class names and a price. In part the rows look like NeedMembean members (uid,
 * username, title_name, real_headimg), but the types are unrelated, so one cannot be passed where
 * the other is expected.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 搜索的高人列表（/getlistcontent type=2）。
 */
public class SearchGaorenBean {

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
         * Zero when never set.
         */
        private int uid;
        /**
         * A string while uid is an int, so compare it as text: "7" and "07" differ as strings.
         */
        private String c_id;
        private String real_headimg;
        private String username;
        private String title_name;
        private String class_name1;
        private String class_name2;
        /**
         * Only one price slot is carried, as a string; parse it before any arithmetic.
         */
        private String price_1;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getClass_name1() {
            return class_name1;
        }

        public void setClass_name1(String class_name1) {
            this.class_name1 = class_name1;
        }

        public String getClass_name2() {
            return class_name2;
        }

        public void setClass_name2(String class_name2) {
            this.class_name2 = class_name2;
        }

        public String getPrice_1() {
            return price_1;
        }

        public void setPrice_1(String price_1) {
            this.price_1 = price_1;
        }
    }
}

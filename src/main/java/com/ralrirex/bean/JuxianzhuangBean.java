/*
 * Holds a response envelope with an int code, a message and a list of DataBean entries, each a
 * flat record of user and price fields with plain getters and setters. Nothing here validates or
 * converts values, so fields that are never set keep Java defaults, null or 0.
 */
package com.ralrirex.bean;

import java.util.List;

public class JuxianzhuangBean {

    /**
     * Defaults to 0 when never set, so a caller cannot tell a zero code from a missing one.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an instance needs no enclosing JuxianzhuangBean and can be built through the
     * default no-argument constructor.
     */
    public static class DataBean {
        private String header_img;
        /**
         * count_num and val_num are kept as strings, so any sum or comparison must parse them
         * first, and a non-numeric value only fails at that point.
         */
        private String count_num;
        private String val_num;
        /**
         * uid is an int while c_id is a String, so the two ids cannot be compared without
         * converting one of them.
         */
        private int uid;
        private String username;
        private String real_headimg;
        /**
         * vip_level, star, user_type and age default to 0 when absent, which looks the same as a
         * real zero.
         */
        private int vip_level;
        private String title_name;
        private String c_id;
        private String price_1;
        /**
         * price_1 is a String but price_2 is typed Object, so price_2 holds whatever was stored
         * and readers must check its type before casting.
         */
        private Object price_2;
        private int likes;
        /**
         * photos is also typed Object, and this class fixes no shape for it, so an instanceof
         * check is needed before use.
         */
        private Object photos;
        private int star;
        private int user_type;
        private int age;
        private String class_name1;
        private String class_name1_img;
        private String class_name2;

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getVal_num() {
            return val_num;
        }

        public void setVal_num(String val_num) {
            this.val_num = val_num;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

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

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getPrice_1() {
            return price_1;
        }

        public void setPrice_1(String price_1) {
            this.price_1 = price_1;
        }

        /**
         * Returns the stored object as it is, with no conversion to a number.
         */
        public Object getPrice_2() {
            return price_2;
        }

        public void setPrice_2(Object price_2) {
            this.price_2 = price_2;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public Object getPhotos() {
            return photos;
        }

        public void setPhotos(Object photos) {
            this.photos = photos;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getClass_name1() {
            return class_name1;
        }

        public void setClass_name1(String class_name1) {
            this.class_name1 = class_name1;
        }

        public String getClass_name1_img() {
            return class_name1_img;
        }

        public void setClass_name1_img(String class_name1_img) {
            this.class_name1_img = class_name1_img;
        }

        public String getClass_name2() {
            return class_name2;
        }

        public void setClass_name2(String class_name2) {
            this.class_name2 = class_name2;
        }
    }
}

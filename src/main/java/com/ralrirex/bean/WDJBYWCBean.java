/*
 * Holds a finished list: code plus DataBean rows. Each row has an int sign_id, an avatar, a user
 * name, an address and two class names. The class only stores and returns values, and unlike
 * WDBMDWCbean it has no confirm field.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的报名：已完成列表。
 */
public class WDJBYWCBean {

    private int code;
    /**
     * Null until setData is called; the getter hands out the same list, not a copy.
     */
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
         * sign_id reads 0 when unset, so a 0 may mean the value was never set.
         */
        private int sign_id;
        private String real_headimg;
        private String username;
        private String address;
        private String class_name1;
        /**
         * class_name2 is stored apart from class_name1, and nothing links the two.
         */
        private String class_name2;

        public int getSign_id() {
            return sign_id;
        }

        public void setSign_id(int sign_id) {
            this.sign_id = sign_id;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}

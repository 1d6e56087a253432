/*
 * Holds a list awaiting evaluation: code plus DataBean rows. Each row has a user name, a creation
 * time, an int age, an int user_type and an avatar. Rows have no id field, so they carry no key of
 * their own.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的预约：待评价列表。
 */
public class WDYYDPJBean {

    private int code;
    /**
     * Null until setData is called; getData returns this same list.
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

        private String username;
        /**
         * create_at is text, so any date comparison has to parse it first.
         */
        private String create_at;
        /**
         * age and user_type are ints with no range check, and they read 0 when unset.
         */
        private int age;
        private int user_type;
        private String real_headimg;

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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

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

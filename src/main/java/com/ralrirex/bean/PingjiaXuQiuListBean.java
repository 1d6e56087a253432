/*
 * Holds the list of takers waiting to be rated: code, msg and rows that carry only a sign-up id, a
 * head image and a username.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 待评价的接单人列表（/commentPublishData）。
 */
public class PingjiaXuQiuListBean {

    private int code;
    private String msg;
    /**
     * Null until set; an empty list means no rows to rate.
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

    public static class DataBean {

        /**
         * The only id in each row; with no uid present, sign_id is what tells one taker from
         * another in this list.
         */
        private int sign_id;
        private String real_headimg;
        private String username;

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
    }
}

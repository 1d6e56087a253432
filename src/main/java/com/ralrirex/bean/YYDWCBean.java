/*
 * A list response whose rows carry an int book_id, real_headimg, nickname and title strings, and
 * an int complete. The list is null until set.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的订单：待完成列表。complete 0、1、2 是完成的进度。
 */
public class YYDWCBean {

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
         * Defaults to 0 when absent, so 0 is no proof that an id was sent.
         */
        private int book_id;
        private String real_headimg;
        private String nickname;
        private String title;
        /**
         * Nothing here checks the range. An unset field also reads 0, so a missing value looks the
         * same as the first step, and a value such as 5 passes through untouched.
         */
        private int complete;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }
    }
}

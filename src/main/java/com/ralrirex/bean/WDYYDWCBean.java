/*
 * Holds an unfinished list: code plus DataBean rows. Each row has a book_id, an avatar, a user
 * name, a title, a title_name, an int type_val and an int complete. Values pass from setter to
 * getter unchanged.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的预约：待完成列表。complete 0、1、2 是完成的进度。
 */
public class WDYYDWCBean {

    private int code;
    /**
     * Null until setData is called; getData returns the same list.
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
         * book_id reads 0 when unset, and it is the only id on a row.
         */
        private int book_id;
        private String real_headimg;
        private String username;
        private String title;
        private String title_name;
        /**
         * type_val is a plain int with no check on its range.
         */
        private int type_val;
        /**
         * complete accepts any int, and nothing here limits it to 0, 1 or 2. A row where it was
         * never set reads 0.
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public int getType_val() {
            return type_val;
        }

        public void setType_val(int type_val) {
            this.type_val = type_val;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }
    }
}

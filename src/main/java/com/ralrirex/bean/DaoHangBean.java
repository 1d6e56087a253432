/*
 * Holds the category navigation result: a code and a list of entries. Each entry has a numeric id,
 * a string c_id, a name, two image addresses and a public selection flag.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 首页、悬赏榜的分类导航（/PublisClass）。
 */
public class DaoHangBean {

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
         * Id is an int and c_id is a string. They are separate fields, and nothing here links one
         * to the other.
         */
        private int id;
        private String c_id;
        private String class_name;
        private String img;
        /**
         * “全部分类”一项用 url 作图片，其它用 img
         */
        private String url;
        /**
         * 只在本地记录选中状态，默认 false
         */
        public boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns url as stored. Choosing between url and img for the picture is left to the
         * caller.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

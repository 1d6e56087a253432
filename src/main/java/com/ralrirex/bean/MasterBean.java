/*
 * Holds one reply of master categories: a numeric code plus a list of entries, each an id, a name
 * and an image string. There is no logic; every field is set and read through its plain accessor
 * pair.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 聚贤庄的高人分类（/api/home/master）。
 */
public class MasterBean {

    private int code;
    /**
     * Null until set, and an empty list is a separate case, so check both before iterating.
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

        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

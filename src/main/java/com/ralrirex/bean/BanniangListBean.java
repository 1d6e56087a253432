/*
 * Holds one page of companion list results: a code and a list of DataBean rows. Each row has a
 * name, numeric stats, a user_type, a head image address and an optional photo list. The same row
 * shape is used for both the male and female lists.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 伴郎（/getManList）、伴娘（/getWomenList）列表，每页 10 条。
 */
public class BanniangListBean {

    private int code;
    /**
     * Null until set, so check it before iterating or counting rows.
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
        private int vip_level;
        private int age;
        private int star;
        private int likes;
        /**
         * An int that reads 0 when absent.
         */
        private int user_type;
        private String real_headimg;
        /**
         * 可能为 null
         */
        private List<String> photos;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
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

        /**
         * Returns the stored list or null, so callers must guard before indexing. For example,
         * check for null and empty before taking the first photo for a thumbnail.
         */
        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}

/*
 * Holds a response made of an int code and a list of DataBean rows. Each row has an int id and
 * uid, the poster's username and headimg, an address, price and add_price as text, a create_at
 * string and an int recommend value. Callers read getCode and then walk getData. Nothing here
 * checks or converts values, so prices stay as text and any parsing happens in the caller.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 悬赏列表：首页、悬赏榜和分类页共用。
 */
public class XQGCbean {

    /**
     * Stays 0 when nothing sets it, so this field alone cannot tell a missing code from an
     * explicit 0.
     */
    private int code;
    /**
     * Null, not an empty list, until setData runs, so a caller that iterates must check for null
     * first.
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

    /**
     * One row: the two ids are ints, but every money and time value is a String, so a price such
     * as "12.50" is kept exactly as given.
     */
    public static class DataBean {

        private int id;
        private int uid;
        private String address;
        private String username;
        private String headimg;
        private String price;
        /**
         * Kept separate from price and also as text; a caller that adds them must parse both
         * first.
         */
        private String add_price;
        private String create_at;
        /**
         * Defaults to 0 when unset; nothing here limits which ints it may hold.
         */
        private int recommend;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAdd_price() {
            return add_price;
        }

        public void setAdd_price(String add_price) {
            this.add_price = add_price;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }
    }
}

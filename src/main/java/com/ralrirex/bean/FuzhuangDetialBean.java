/*
 * Holds one clothing item's detail result. Code and msg wrap a DataBean with an image address list
 * and text fields for title, price, seller, address and contact. Accessors only store and return
 * these values, so formatting price or contact text is left to the caller.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 服装详情（/costumeDetail）。
 */
public class FuzhuangDetialBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading the item fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Image address list, null until set, so check it before showing or counting images.
         */
        private List<String> image;
        private String title;
        /**
         * Price is a string, so parse it before any arithmetic.
         */
        private String price;
        private String seller;
        private String address;
        /**
         * Contact text is stored as given, with no format check.
         */
        private String contact;

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}

/*
 * Carries the top-level code and msg and one DataBean. The DataBean has a username, date, title,
 * create_at, address, remark, price and real_headimg, all as Strings. It has no picture list or
 * summary. YYYWCDetialBean holds these same eight fields plus summary and pics, yet neither class
 * extends the other, so a change to one is not reflected in the other.
 */
package com.ralrirex.bean;

/**
 * 我的订单详情（待确认、待完成）。
 */
public class YYDQRBean {

    private int code;
    private String msg;
    /**
     * Null until set, so every getter call through getData needs a null check first.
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

        private String username;
        /**
         * date and create_at are two separate strings, and nothing in this class ties one to the
         * other.
         */
        private String date;
        private String title;
        private String create_at;
        private String address;
        private String remark;
        /**
         * Kept as text; arithmetic or sorting by amount needs parsing in the caller, since "9"
         * sorts after "10" as a string.
         */
        private String price;
        /**
         * The same field name as in XzixundetailBean, not the headimg used by the list rows of
         * YYDRQBean.
         */
        private String real_headimg;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }
    }
}

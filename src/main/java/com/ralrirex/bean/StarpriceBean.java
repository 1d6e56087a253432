/*
 * Wraps a star price response: code and msg, plus DataBean rows that each pair display text with a
 * price string and an int star level. The class only stores what its setters receive.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 星级价格（/getStarPrice）：text 是滚轮上显示的文字。
 */
public class StarpriceBean {

    private int code;
    private String msg;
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

        private String text;
        private String price;
        /**
         * star is an int and reads 0 until it is set, so a row whose star was never set reads as
         * level 0.
         */
        private int star;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}

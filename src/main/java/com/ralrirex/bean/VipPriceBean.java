/*
 * Holds a VIP price response: code, msg and a list of DataBean tiers. Each tier has an int id, a
 * name and a price kept as text.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 会员价格（/getVipPrice），依次是三个档位。
 */
public class VipPriceBean {

    private int code;
    private String msg;
    /**
     * The tiers keep the order in which the list was set, so index 0 is the first tier. A null
     * list means setData was never called.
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

        private int id;
        private String price;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

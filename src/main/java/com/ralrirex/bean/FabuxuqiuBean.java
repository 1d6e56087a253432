/*
 * Holds an order creation result. Code and msg wrap one DataBean with the order number, service
 * fee and price, all stored as strings.
 */
package com.ralrirex.bean;

/**
 * 生成订单（发布需求、充值、打赏等）的结果：订单号、服务费和价格，交给 ZhiFuActivity。
 */
public class FabuxuqiuBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading the order number.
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

        private String order_no;
        /**
         * Fee and price are strings, so both must be parsed before they can be added. For example,
         * "10.00" and "1.00" parse to 10.00 and 1.00, which sum to 11.00.
         */
        private String service_fee;
        private String price;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

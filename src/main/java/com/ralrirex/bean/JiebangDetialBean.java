/*
 * Holds a claimed bounty's detail result: a code and one DataBean. The DataBean joins a
 * DetailsBean of address and prices with a list of StatusBean progress steps. Prices stay as
 * strings. Each step carries its confirm and complete flags as ints, so what a step means depends
 * on the values the caller compares them against.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 揭榜详情（/api/home/receiveDetails）：悬赏内容和进度。
 */
public class JiebangDetialBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Details and status are set independently, so either can be null on its own.
         */
        private DetailsBean details;
        private List<StatusBean> status;

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        public static class DetailsBean {

            private String address;
            /**
             * Base reward as text. The extra reward is a separate field and is not added in here.
             */
            private String price;
            /**
             * 追加赏金，"0.00" 表示没有
             */
            private String add_price;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returned as stored. A caller testing for no extra reward must match the "0.00" form
             * exactly or parse the value and compare it to zero.
             */
            public String getAdd_price() {
                return add_price;
            }

            public void setAdd_price(String add_price) {
                this.add_price = add_price;
            }
        }

        /**
         * 一条进度。confirm 1 为已确认；已确认且 complete 为 -1 时可提交完成。
         */
        public static class StatusBean {

            /**
             * Step id as an int, 0 when unset.
             */
            private int id;
            /**
             * Date and time come as two separate strings.
             */
            private String date;
            private String time;
            private String msg;
            /**
             * Ints default to 0, so an unset step reads as not confirmed, since 0 is not 1.
             */
            private int confirm;
            /**
             * A step with confirm 1 and complete -1 can be submitted. An unset step has complete
             * 0, so it does not qualify even when confirmed.
             */
            private int complete;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getConfirm() {
                return confirm;
            }

            public void setConfirm(int confirm) {
                this.confirm = confirm;
            }

            public int getComplete() {
                return complete;
            }

            public void setComplete(int complete) {
                this.complete = complete;
            }
        }
    }
}

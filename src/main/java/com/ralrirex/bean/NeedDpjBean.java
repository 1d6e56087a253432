/*
 * Holds the list of published needs waiting for review: a code plus rows with an id, counts of men
 * and women, an address, a date and a creation time.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 需求-待评价（/toCommentPublish）。
 */
public class NeedDpjBean {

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
         * Zero when never set, so 0 cannot tell a missing id from a real one.
         */
        private int id;
        /**
         * Head counts are plain ints with no upper bound or sign check; both default to 0.
         */
        private int man;
        private int women;
        private String address;
        /**
         * date and create_at are separate strings kept unparsed; no format is enforced here.
         */
        private String date;
        private String create_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMan() {
            return man;
        }

        public void setMan(int man) {
            this.man = man;
        }

        public int getWomen() {
            return women;
        }

        public void setWomen(int women) {
            this.women = women;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}

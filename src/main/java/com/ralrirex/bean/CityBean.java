/*
 * Holds the enabled city list: a code, a msg and DataBean entries built on CityModel.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 开通的城市（/getAbledCity）。
 */
public class CityBean {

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

    /**
     * 城市：id、name 来自 CityModel。
     */
    public static class DataBean extends CityModel {

        /**
         * Starts with id 0 and a null name through CityModel's constructor.
         */
        public DataBean() {
            super(0, null);
        }

        /**
         * Reads and writes the inherited name and id fields directly, so CityModel must keep those
         * fields visible to this subclass.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

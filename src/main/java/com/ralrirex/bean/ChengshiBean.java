/*
 * Holds the province and city tree: a code and a list of provinces. Each province extends
 * CityModel and holds its own list of cities, which also extend CityModel.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 省市（/getCities）：省和市都是 CityModel 那样的 id、name 对。
 */
public class ChengshiBean {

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

    /**
     * 省：id、name 来自 CityModel。
     */
    public static class DataBean extends CityModel {

        private List<CityBean> city;

        /**
         * Passes 0 and null to CityModel, so a province starts with id 0 and a null name until
         * filled in.
         */
        public DataBean() {
            super(0, null);
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * 市：id、name 来自 CityModel。
         */
        public static class CityBean extends CityModel {

            /**
             * The same defaults as the province: id 0 and a null name.
             */
            public CityBean() {
                super(0, null);
            }
        }
    }
}

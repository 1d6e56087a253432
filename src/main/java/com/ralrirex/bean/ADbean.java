/*
 * Holds one ad banner result: an int code and a list of DataBean entries, each pairing an image
 * address with a link address. Every accessor only stores or returns its field.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 广告banner：/getAds 与 /api/adv/getAd 的结果。code 1 时 data 是广告列表。
 */
public class ADbean {

    /**
     * Ints default to 0, so an unset code reads as 0.
     */
    private int code;
    /**
     * Null until set, so check it before iterating the banners.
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
     * logo 是图片地址，url 是点击后在 WebViewActivity 打开的网页。
     */
    public static class DataBean {

        private String logo;
        private String url;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

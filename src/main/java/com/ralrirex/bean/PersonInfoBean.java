/*
 * Holds identity profile data: code plus one object with head image, birth, height, weight, a city
 * code with its name, a part-time value, a WeChat card image and a photo list. No field is derived
 * from another, and no value is checked.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 身份资料（/findIdentity）：头像、生日、身高体重、城市、档期、微信名片和照片。
 */
public class PersonInfoBean {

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

        private String real_headimg;
        /**
         * An unparsed string; no age is derived from it here.
         */
        private String birth;
        /**
         * Height and weight are strings, so units and decimals are whatever the value carries; no
         * range is checked.
         */
        private String height;
        private String weight;
        /**
         * The city arrives both as this int and as city_name. Nothing ties the two together, so
         * setting one leaves the other unchanged.
         */
        private int city;
        private String city_name;
        /**
         * An int with no meaning fixed in this class; 0 when never set.
         */
        private int part_time;
        private String wechat_img;
        /**
         * Null when never set; an empty list and null are different states to a caller.
         */
        private List<String> photos;

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getPart_time() {
            return part_time;
        }

        public void setPart_time(int part_time) {
            this.part_time = part_time;
        }

        public String getWechat_img() {
            return wechat_img;
        }

        public void setWechat_img(String wechat_img) {
            this.wechat_img = wechat_img;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}

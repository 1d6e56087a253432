/*
 * Holds the current user's own companion page. Code and msg wrap one DataBean with profile fields,
 * a user_type gender flag and a list of DongtaiBean posts. Compared with BanDetialBean's data, it
 * carries user_type but has no photos, price, liked flag or comments. Every accessor only stores
 * or returns one field.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我的伴郎伴娘主页（/myProfIlePage）：资料和动态。
 */
public class BanMineDetialBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading profile fields.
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
         * The numeric stats default to 0 when unset, so 0 can mean either a real zero or a missing
         * value.
         */
        private int vip_level;
        private int age;
        private int star;
        private int likes;
        /**
         * Height and weight are strings, so any unit text stays as given.
         */
        private String height;
        private String weight;
        private String city;
        /**
         * 1 为男，其它为女
         */
        private int user_type;
        private String real_headimg;
        /**
         * Null until set, so iterate only after a null check.
         */
        private List<DongtaiBean> dongtai;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Ints default to 0, so an unset user_type falls into the non-1 case, for example 0 is
         * read as female.
         */
        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public List<DongtaiBean> getDongtai() {
            return dongtai;
        }

        public void setDongtai(List<DongtaiBean> dongtai) {
            this.dongtai = dongtai;
        }

        /**
         * 动态：文字、时间和图片
         */
        public static class DongtaiBean {

            private String summary;
            private String create_at;
            /**
             * Null until set, like the other lists here.
             */
            private List<String> pics;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }
        }
    }
}

/*
 * Holds a companion's detail result. Code and msg wrap one DataBean that carries profile numbers,
 * text measurements, photo addresses, a liked flag and two nested lists: CommentsBean reviews and
 * DongtaiBean posts. Each getter returns exactly what its setter stored, with no copying or
 * checks, so a list read out is the same instance that was set.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 伴郎伴娘详情（/myFIlePage）：资料、相册、评价和动态。
 */
public class BanDetialBean {

    private int code;
    /**
     * Server message text, null until set.
     */
    private String msg;
    /**
     * Null until set, so a caller must check it before reading any profile field.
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

        /**
         * Photo address list, returned as stored, so changes made to the returned list also change
         * this bean.
         */
        private List<String> photos;
        private String username;
        /**
         * The fields vip_level, age, star and likes are ints, so a missing value reads as 0 rather
         * than null. A real 0 and an absent value look the same.
         */
        private int vip_level;
        private int age;
        private int star;
        private int likes;
        /**
         * Height, weight and price are strings, so any unit or number format is whatever the
         * setter received. Parse them before doing arithmetic.
         */
        private String height;
        private String weight;
        private String price;
        private String city;
        /**
         * False unless set.
         */
        private boolean liked;
        private String real_headimg;
        /**
         * Comments and dongtai are null until set, so a missing list and an empty list differ only
         * by null versus empty.
         */
        private List<CommentsBean> comments;
        private List<DongtaiBean> dongtai;

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<DongtaiBean> getDongtai() {
            return dongtai;
        }

        public void setDongtai(List<DongtaiBean> dongtai) {
            this.dongtai = dongtai;
        }

        /**
         * 雇主评价
         */
        public static class CommentsBean {

            private String username;
            private String real_headimg;
            /**
             * Star rating of one review as an int, 0 when unset.
             */
            private int star;
            private String content;
            /**
             * Creation time kept as raw text, not parsed into a date type.
             */
            private String create_at;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getReal_headimg() {
                return real_headimg;
            }

            public void setReal_headimg(String real_headimg) {
                this.real_headimg = real_headimg;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }
        }

        /**
         * 动态：文字、时间和图片
         */
        public static class DongtaiBean {

            private String summary;
            private String create_at;
            /**
             * Picture addresses of one post, null if never set, so check before counting or
             * showing them.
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

/*
 * Holds a code and one DataBean with a boolean liked and an int likes count; data is null until
 * set.
 */
package com.ralrirex.bean;

/**
 * 点赞的返回：liked 是点赞后的状态，likes 是总数。
 */
public class ZanBean {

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
         * Defaults to false when absent, the same value as a real unliked state.
         */
        private boolean liked;
        /**
         * Defaults to 0 when absent, so a missing count reads as zero likes.
         */
        private int likes;

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}

/*
 * Holds an expert's detail result. Code and msg wrap one DataBean with profile text, counts kept
 * as strings, a sex flag, a title, a comma-separated trade list, three price strings, share text
 * and a list of CommentsBean reviews. Every getter returns its field as stored. Splitting
 * class_name1, parsing prices and counts, and mapping sex are all left to the caller.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 高人详情（/myFIlePage、/myFilePagept）：资料、价格和评价。
 */
public class GaorenDetialBean {

    private int code;
    private String msg;
    /**
     * Null until set, so guard it before reading profile fields.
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
        private String real_headimg;
        /**
         * Count_num and val_num are strings, so parse them before any numeric comparison.
         */
        private String count_num;
        private String val_num;
        /**
         * Free description text, stored as given.
         */
        private String describe;
        /**
         * 0 为女
         */
        private int sex;
        private String title_name;
        /**
         * 逗号分隔的行业名，最多显示三个
         */
        private String class_name1;
        /**
         * Base price string, kept separate from the per-call and per-meeting prices below.
         */
        private String price;
        /**
         * 语音通话每次的价格
         */
        private String price_1;
        /**
         * 见面咨询每次的价格
         */
        private String price_2;
        /**
         * 分享的描述
         */
        private String share_dis;
        /**
         * Null until set, so check it before listing reviews.
         */
        private List<CommentsBean> comments;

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

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getVal_num() {
            return val_num;
        }

        public void setVal_num(String val_num) {
            this.val_num = val_num;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * Ints default to 0, so an unset sex reads as the female value.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        /**
         * To show at most three names, split on commas and keep the first three. For example,
         * "a,b,c,d" gives a, b and c. Check for null first, since the string is null until set.
         */
        public String getClass_name1() {
            return class_name1;
        }

        public void setClass_name1(String class_name1) {
            this.class_name1 = class_name1;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_1() {
            return price_1;
        }

        public void setPrice_1(String price_1) {
            this.price_1 = price_1;
        }

        public String getPrice_2() {
            return price_2;
        }

        public void setPrice_2(String price_2) {
            this.price_2 = price_2;
        }

        public String getShare_dis() {
            return share_dis;
        }

        public void setShare_dis(String share_dis) {
            this.share_dis = share_dis;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * 评价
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
             * Creation time kept as raw text.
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
    }
}

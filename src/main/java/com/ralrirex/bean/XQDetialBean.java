/*
 * Holds one reward detail: code, msg and a single DataBean. The DataBean carries the reward's own
 * data: text fields such as make, names, two image links, two prices, c_id, address, remark and
 * date. It also holds three int counts, a list of image addresses and a list of UserBean entries.
 * Each UserBean holds one person's image, name, time, content, confirm state, phone and own image
 * list. The classes only store and return what their setters receive, and nothing computes a price
 * or a count.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 悬赏详情（/api/home/publishDetail）：user 是报名的人。
 */
public class XQDetialBean {

    private int code;
    private String msg;
    /**
     * data is a single object that is null until setData is called, so callers must check
     * getData() before reading it.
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

        private String make;
        private String username;
        private String nickname;
        /**
         * Both real_headimg and headimg are kept as separate fields, and no code here picks one
         * over the other.
         */
        private String real_headimg;
        private String headimg;
        /**
         * add_price and price are both text, so summing them needs parsing. For example, "20" and
         * "5" give 25 once parsed, while string + gives "205".
         */
        private String add_price;
        private String create_at;
        /**
         * c_id is held as a String, unlike the int ids of the other beans here, so comparing it
         * with an int id needs a conversion.
         */
        private String c_id;
        private String address;
        private String remark;
        private String date;
        private String price;
        /**
         * The three counts are independent ints. No code here keeps signer_count, select_count and
         * surplus_count consistent with each other or with the size of user.
         */
        private int signer_count;
        private int select_count;
        private int surplus_count;
        /**
         * Null if never set; getPics hands back this same list.
         */
        private List<String> pics;
        /**
         * Null when setUser was never called, which differs from an empty list. The getter returns
         * this same list, so edits made through it change the bean.
         */
        private List<UserBean> user;

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReal_headimg() {
            return real_headimg;
        }

        public void setReal_headimg(String real_headimg) {
            this.real_headimg = real_headimg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAdd_price() {
            return add_price;
        }

        public void setAdd_price(String add_price) {
            this.add_price = add_price;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSigner_count() {
            return signer_count;
        }

        public void setSigner_count(int signer_count) {
            this.signer_count = signer_count;
        }

        public int getSelect_count() {
            return select_count;
        }

        public void setSelect_count(int select_count) {
            this.select_count = select_count;
        }

        public int getSurplus_count() {
            return surplus_count;
        }

        public void setSurplus_count(int surplus_count) {
            this.surplus_count = surplus_count;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public static class UserBean {

            private String headimg;
            private String username;
            private String create_at;
            private String content;
            /**
             * confirm is an int with no range check, and entries where it was never set read 0.
             */
            private int confirm;
            /**
             * phone is text and is null when unset.
             */
            private String phone;
            /**
             * Each person's own images, kept apart from the reward's pics list; null if never set.
             */
            private List<String> pics;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getConfirm() {
                return confirm;
            }

            public void setConfirm(int confirm) {
                this.confirm = confirm;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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

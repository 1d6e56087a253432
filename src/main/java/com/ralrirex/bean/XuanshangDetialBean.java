/*
 * Models a nested response. The top level carries a code and one DataBean, which holds an int
 * type, a DetailsBean and a list of StatusBean entries. DetailsBean gives the item's id, address,
 * price and add_price. Each StatusBean has a date, a time, a message, its own int type and a
 * UserBean for the other party, with int counters and a list of picture strings. A reader goes
 * data to details for the header and data to status for the entries, checking every level for
 * null, because each object and list field starts as null.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 我发布的悬赏详情（/api/home/rewardDetails）：details 是需求，status 是进度的每一条。
 */
public class XuanshangDetialBean {

    /**
     * Defaults to 0 when absent, the same value as an explicit 0 from the server.
     */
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
         * Separate from StatusBean.type; the two ints are read independently and nothing here
         * links their values.
         */
        private int type;
        private DetailsBean details;
        /**
         * Keeps the order it was given; nothing here sorts or groups entries by date, so any
         * display order comes from whoever fills the list.
         */
        private List<StatusBean> status;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        public static class DetailsBean {

            /**
             * An int here, while UserBean ids are Strings, so matching this id against a user's id
             * needs a conversion.
             */
            private int id;
            private String address;
            private String price;
            /**
             * Both price and add_price are text, so a total needs both parsed: "100" and "20" give
             * 120 only after conversion, while joining the strings gives "10020".
             */
            private String add_price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAdd_price() {
                return add_price;
            }

            public void setAdd_price(String add_price) {
                this.add_price = add_price;
            }
        }

        public static class StatusBean {

            private String date;
            /**
             * The date and the time are two separate strings; a caller that shows one moment must
             * join them itself.
             */
            private String time;
            private String msg;
            /**
             * Separate from DataBean.type; nothing in this class relates the two.
             */
            private int type;
            /**
             * Null until set, so a status entry can come without a user and readers must check
             * before calling its getters.
             */
            private UserBean user;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {

                /**
                 * id and other_id are Strings, unlike the int id in DetailsBean; compare them as
                 * text or convert first.
                 */
                private String id;
                private String other_id;
                private String username;
                private String headimg;
                private String phone;
                /**
                 * confirm, complete, comment and finish are ints that default to 0 when absent, so
                 * a 0 reads the same as an unset value.
                 */
                private int confirm;
                private int complete;
                private int comment;
                private int finish;
                private String content_ly;
                /**
                 * Null when unset, and distinct from an empty list for any caller that checks the
                 * size.
                 */
                private List<String> picss;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOther_id() {
                    return other_id;
                }

                public void setOther_id(String other_id) {
                    this.other_id = other_id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public int getConfirm() {
                    return confirm;
                }

                public void setConfirm(int confirm) {
                    this.confirm = confirm;
                }

                public int getComplete() {
                    return complete;
                }

                public void setComplete(int complete) {
                    this.complete = complete;
                }

                public int getComment() {
                    return comment;
                }

                public void setComment(int comment) {
                    this.comment = comment;
                }

                public int getFinish() {
                    return finish;
                }

                public void setFinish(int finish) {
                    this.finish = finish;
                }

                public String getContent_ly() {
                    return content_ly;
                }

                public void setContent_ly(String content_ly) {
                    this.content_ly = content_ly;
                }

                public List<String> getPicss() {
                    return picss;
                }

                public void setPicss(List<String> picss) {
                    this.picss = picss;
                }
            }
        }
    }
}

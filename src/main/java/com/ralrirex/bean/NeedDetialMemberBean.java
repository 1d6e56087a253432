/*
 * Holds the member list inside a need's detail: data wraps a members list, and each member carries
 * name, VIP level, age, star count, a gender flag, a confirm state, head image and phone. There is
 * no code field, so a reply's status is not kept by this class. Values pass through as given, with
 * no range checks on any of them.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 需求详情里的报名人员列表。
 */
public class NeedDetialMemberBean {

    /**
     * Null until set; getData().getMembers() can fail on either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MembersBean> members;

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public static class MembersBean {

            private String username;
            /**
             * Reads 0 when never set, which cannot be told apart from a real level of 0.
             */
            private int vip_level;
            private int age;
            /**
             * No scale is fixed in this class; it is a plain int that defaults to 0.
             */
            private int star;
            /**
             * 0 为女
             */
            private int user_type;
            /**
             * 0 为未选择
             */
            private int confirm;
            /**
             * Raw image string; nothing here builds or checks a full address from it.
             */
            private String real_headimg;
            /**
             * A string, so leading zeros or a plus sign stay as given.
             */
            private String phone;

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

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getConfirm() {
                return confirm;
            }

            public void setConfirm(int confirm) {
                this.confirm = confirm;
            }

            public String getReal_headimg() {
                return real_headimg;
            }

            public void setReal_headimg(String real_headimg) {
                this.real_headimg = real_headimg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}

/*
 * Holds the members who signed up for a bounty need: data wraps a members list, and each member
 * carries a user id, a sign-up id, two name strings, a title, a head image, a confirm state and a
 * user type. It has no code or msg. It is a separate type from MemberBean and NeedDetialMemberBean
 * even though all three nest members under data.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 悬赏需求详情里的报名人员。
 */
public class NeedMembean {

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

            /**
             * Zero when never set.
             */
            private int uid;
            /**
             * A second id kept next to uid; PingjiaXuQiuListBean rows carry a sign_id too but no
             * uid.
             */
            private int sign_id;
            private String username;
            private String nickname;
            /**
             * Free text kept as given; the same name appears on SearchGaorenBean rows.
             */
            private String title_name;
            private String real_headimg;
            /**
             * 0 未选择，1 已中榜，其它为未中榜
             */
            private int confirm;
            /**
             * No value meaning is documented in this class, while NeedDetialMemberBean marks 0 on
             * its own user_type.
             */
            private int user_type;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getSign_id() {
                return sign_id;
            }

            public void setSign_id(int sign_id) {
                this.sign_id = sign_id;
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

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getReal_headimg() {
                return real_headimg;
            }

            public void setReal_headimg(String real_headimg) {
                this.real_headimg = real_headimg;
            }

            public int getConfirm() {
                return confirm;
            }

            public void setConfirm(int confirm) {
                this.confirm = confirm;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }
        }
    }
}

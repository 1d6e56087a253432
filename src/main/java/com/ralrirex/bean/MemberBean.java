/*
 * Wraps a member list one level deep: data holds members, and each member carries only a user type
 * and a head-image string for an avatar row. Reaching a member takes getData().getMembers() and an
 * index, and either step can yield null if never set.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 报名详情里的报名人员，头像列表用。
 */
public class MemberBean {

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

        /**
         * Has no id or name, so entries can be told apart only by position in the list.
         */
        public static class MembersBean {

            private int user_type;
            private String real_headimg;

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
        }
    }
}

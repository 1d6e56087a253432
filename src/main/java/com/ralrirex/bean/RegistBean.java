/*
 * Holds the register and login reply: code, msg and one object describing the signed-in user.
 * MemberInfoBean extends it without adding fields, so the profile reply and the stored login share
 * this exact shape. Renaming a field here changes both.
 */
package com.ralrirex.bean;

/**
 * 注册、登录的返回：data 是登录用户的资料。
 */
public class RegistBean {

    private int code;
    private String msg;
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

        private int uid;
        /**
         * Kept beside uid as a second user id; this class does not relate or compare the two.
         */
        private int current_uid;
        private int city;
        /**
         * Named headimg here, while the list and detail classes use real_headimg; the two names do
         * not map onto each other.
         */
        private String headimg;
        /**
         * Flag ints such as authed, employer, sex and user_type read 0 when never set, which
         * cannot be told apart from a real 0.
         */
        private int authed;
        private int employer;
        /**
         * A string, so any leading zero or plus sign is kept.
         */
        private String phone;
        private String nickname;
        private int sex;
        private String username;
        private int user_type;
        /**
         * The expiry is an unparsed string; comparing it with the current time needs parsing
         * first.
         */
        private String vip_date;
        private int vip_level;
        /**
         * 评分（/getMemberInfos）
         */
        private String num_val;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCurrent_uid() {
            return current_uid;
        }

        public void setCurrent_uid(int current_uid) {
            this.current_uid = current_uid;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getAuthed() {
            return authed;
        }

        public void setAuthed(int authed) {
            this.authed = authed;
        }

        public int getEmployer() {
            return employer;
        }

        public void setEmployer(int employer) {
            this.employer = employer;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getVip_date() {
            return vip_date;
        }

        public void setVip_date(String vip_date) {
            this.vip_date = vip_date;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public String getNum_val() {
            return num_val;
        }

        public void setNum_val(String num_val) {
            this.num_val = num_val;
        }
    }
}

/*
 * Holds a reply with code, msg and a list of message entries. Each entry keeps its creation time
 * beside separately stored month and day strings, plus title and text. No field is derived from
 * another: month and day are kept as given, not cut from create_at.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 消息列表（/api/home/getMsg）。/advice、/authIdentity 等提交也用它只看 code 和 msg，所以 data 须是列表或没有。
 */
public class MessageDateBean {

    private int code;
    private String msg;
    /**
     * Declared as a list, so a reply whose data is a single object or a scalar does not fit this
     * field; replies that carry no data leave it null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String create_at;
        private String title;
        private String month;
        private String day;
        private String msg;

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

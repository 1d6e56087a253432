/*
 * Holds a payment-parameters reply: code, msg and one data object carrying both an Alipay order
 * string and a nested WeChat Pay parameter set. The choice between them is not made here; both
 * fields exist side by side and either may be null.
 */
package com.ralrirex.bean;

/**
 * 支付参数：alipay 是支付宝的订单串，wechat 是微信支付的参数。
 */
public class PayOrderBean {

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

        /**
         * One opaque string, passed on as received with no parsing.
         */
        private String alipay;
        private WechatBean wechat;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public void setWechat(WechatBean wechat) {
            this.wechat = wechat;
        }

        /**
         * Its fields mirror the inputs of a WeChat Pay app request: app id, nonce, signature,
         * timestamp, prepay id and partner id.
         */
        public static class WechatBean {

            private String appid;
            private String noncestr;
            /**
             * Passed along as received; nothing here computes or checks it.
             */
            private String sign;
            /**
             * A 32-bit int: it can hold a count of seconds of today's size, but a count of
             * milliseconds would not fit.
             */
            private int timestamp;
            private String prepayid;
            private String partnerid;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }
        }
    }
}

/*
 * Extends BaseBean with three share payloads, each holding a title and an image URL; WechatFriends
 * adds a link, WechatFriend adds a desc and a link, and Weibo adds neither.
 */
package com.ralrirex.bean;

import java.io.Serializable;

public class VodShareBean extends BaseBean{

    public WechatFriends wechatFriends;
    public Weibo weibo;
    public WechatFriend wechatFriend;


    /**
     * The nested payloads are Serializable, so the bean can be serialized together with its
     * BaseBean fields.
     */
    public static class WechatFriends implements Serializable {

        public String title;
        public String imgUrl;
        public String link;
    }

    public static class Weibo implements Serializable {

        public String title;
        public String imgUrl;
    }

    public static class WechatFriend implements Serializable {

        public String title;
        public String desc;
        public String imgUrl;
        public String link;
    }
}

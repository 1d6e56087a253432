package com.ralrirex.bean;

/**
 * 用户资料（/getMemberInfos），也就是本地存的登录信息：与登录的返回 RegistBean 同一形状。
 */
public class MemberInfoBean extends RegistBean {
}

package com.ralrirex.bean;

/**
 * 上传图片的返回：data 是图片地址。与 CodeBean 同一形状。
 */
public class UpLoadHeadBean extends CodeBean {
}

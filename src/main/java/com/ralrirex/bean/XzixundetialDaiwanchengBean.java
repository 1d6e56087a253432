package com.ralrirex.bean;

/**
 * 咨询详情（待完成）。与 XzixundetailBean 同一形状。
 */
public class XzixundetialDaiwanchengBean extends XzixundetailBean {
}

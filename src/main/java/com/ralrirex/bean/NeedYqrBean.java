package com.ralrirex.bean;

/**
 * 需求-已完成（/hireAllCompletePublish）。与 NeedYqxBean 同一形状。
 */
public class NeedYqrBean extends NeedYqxBean {
}

package com.ralrirex.bean;

/**
 * 需求-待确认（/hireAllToCompletePublish）。与 NeedYqxBean 同一形状。
 */
public class NeedDqrBean extends NeedYqxBean {
}

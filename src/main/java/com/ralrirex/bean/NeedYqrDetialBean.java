package com.ralrirex.bean;

/**
 * 需求已确认详情（/confirmedPublishDetail）。与 NeedDpjDetialBean 同一形状。
 */
public class NeedYqrDetialBean extends NeedDpjDetialBean {
}

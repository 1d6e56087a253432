package com.ralrirex.bean;

/**
 * 需求已取消详情（/canceledPublishDetail）。与 NeedDpjDetialBean 同一形状。
 */
public class NeedYqxDetialBean extends NeedDpjDetialBean {
}

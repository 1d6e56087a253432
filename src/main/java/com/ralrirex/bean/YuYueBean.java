package com.ralrirex.bean;

/**
 * 预约下单的返回：订单号、服务费和价格，交给支付页。与 FabuxuqiuBean 同一形状。
 */
public class YuYueBean extends FabuxuqiuBean {
}

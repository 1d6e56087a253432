/*
 * Event object carrying a single type string via getter and setter.
 */
package com.ralrirex.event;

public class PayEvent {
    //支付事件
	String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

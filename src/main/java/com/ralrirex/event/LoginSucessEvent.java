/*
 * Event object carrying one phone number string via getter and setter.
 */
package com.ralrirex.event;

public class LoginSucessEvent {
	//登录成功的事件
	String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

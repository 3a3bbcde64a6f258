/*
 * Carries a message from the bank as its data text and the signature over that text.
 */
package com.selvetro.ibank.uip.dto;

/**
 * 银行发来的报文：数据及其签名
 */
public class NotifyPojo {

	/** 报文数据 **/
	private String data;
	/** 签名 **/
	private String signInfo;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSignInfo() {
		return signInfo;
	}

	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}
}

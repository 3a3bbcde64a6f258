/*
 * Holds a reply's result code and message as two strings.
 */
package com.selvetro.ibank.uip.dto;

/**
 * 返回报文的处理结果
 */
public class Status {

	/** 状态码 **/
	private String code;
	/** 返回消息 **/
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}

/*
 * Carries the reply to the bank: the encrypted SM4 key, the processing status, the encrypted body
 * and its signature. Status is held by reference, so later changes to the passed object show
 * through getStatus.
 */
package com.selvetro.ibank.uip.dto;

/**
 * 返回给银行的报文
 */
public class ReturnTotal {

	/** 加密后的sm4密钥 **/
	private String key;
	/** 处理结果 **/
	private Status status;
	/** 加密后的报文体 **/
	private String body;
	/** 签名 **/
	private String signInfo;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getSignInfo() {
		return signInfo;
	}

	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}
}

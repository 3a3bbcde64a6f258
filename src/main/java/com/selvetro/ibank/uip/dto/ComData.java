/*
 * Holds the header fields sent with each request as strings with plain accessors, plus a copy
 * operation so one header can serve as a template for another.
 */
package com.selvetro.ibank.uip.dto;

/**
 * 公有报文：每个请求的header
 */
public class ComData implements Cloneable {

	/** 系统号 **/
	private String systemId;
	/** 服务编码 **/
	private String tranCode;
	/** 授权码 **/
	private String authNo;
	/** 请求流水号 **/
	private String reqSeqNo;
	/** 请求时间 **/
	private String reqDateTime;
	/** 调用方式：00同步，01异步 **/
	private String invokeType;
	/** 加密后的sm4密钥 **/
	private String key;
	/** IP地址 **/
	private String ipAddress;
	/** MAC地址 **/
	private String mac;

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getTranCode() {
		return tranCode;
	}

	public void setTranCode(String tranCode) {
		this.tranCode = tranCode;
	}

	public String getAuthNo() {
		return authNo;
	}

	public void setAuthNo(String authNo) {
		this.authNo = authNo;
	}

	public String getReqSeqNo() {
		return reqSeqNo;
	}

	public void setReqSeqNo(String reqSeqNo) {
		this.reqSeqNo = reqSeqNo;
	}

	public String getReqDateTime() {
		return reqDateTime;
	}

	public void setReqDateTime(String reqDateTime) {
		this.reqDateTime = reqDateTime;
	}

	public String getInvokeType() {
		return invokeType;
	}

	public void setInvokeType(String invokeType) {
		this.invokeType = invokeType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * Object.clone copies each field reference; since every field is an immutable String, setters
	 * on the copy never change the original. The class implements Cloneable, so the declared
	 * exception is not thrown here, though callers must still handle it.
	 */
	@Override
	public ComData clone() throws CloneNotSupportedException {
		return (ComData) super.clone();
	}
}

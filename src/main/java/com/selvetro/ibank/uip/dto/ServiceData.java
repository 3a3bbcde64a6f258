/*
 * Holds one service's configuration: its code, authorization number, the ordered body keys and the
 * return settings.
 */
package com.selvetro.ibank.uip.dto;

import java.util.List;

/**
 * 一个服务的配置：服务编码、授权码、输入项和返回配置
 */
public class ServiceData {

	/** 服务编码 **/
	private String tranCode;
	/** 授权码 **/
	private String authNo;
	/** 报文体的键，按参数顺序 **/
	private List inputList;
	/** 返回配置 **/
	private Output output;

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

	/**
	 * A raw List, so element types go unchecked; callers pair its entries with a call's arguments
	 * by position.
	 */
	public List getInputList() {
		return inputList;
	}

	public void setInputList(List inputList) {
		this.inputList = inputList;
	}

	public void setOutput(Output output) {
		this.output = output;
	}
}

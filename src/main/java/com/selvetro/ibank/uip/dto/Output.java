/*
 * Holds a service's return settings as two strings: whether the result is a list, and the result
 * class name.
 */
package com.selvetro.ibank.uip.dto;

/**
 * 服务的返回配置
 */
public class Output {

	/** 是否列表 **/
	private String list;
	/** 返回类名 **/
	private String objname;

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getObjname() {
		return objname;
	}

	public void setObjname(String objname) {
		this.objname = objname;
	}
}

/*
 * An empty serializable base for notification message types.
 */
package com.selvetro.ibank.uip.eloan;

/**
 * 通知报文的基类
 */
public class EloanEntity implements IResponseDomain {

	private static final long serialVersionUID = 1L;
}

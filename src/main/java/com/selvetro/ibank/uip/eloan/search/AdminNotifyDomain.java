/*
 * Holds a flat record of identifiers, a result code and message, date strings, rates, limit and
 * balance amounts, and a payee name and account, each exposed by a plain get/set pair with no
 * logic. Fields start as null and are written one at a time, so an instance may be only partly
 * filled; no method links code to msg or checks the amounts against each other.
 */
package com.selvetro.ibank.uip.eloan.search;

import com.selvetro.ibank.uip.eloan.EloanEntity;

import java.math.BigDecimal;

/**
 * 授信结果通知
 */
public class AdminNotifyDomain extends EloanEntity {

	/** 版本号 */
	private static final long serialVersionUID = 4229649783591300148L;

	/** 产品Id **/
	private String productId;
	/** 业务组 **/
	private String busiGroupCode;
	/** 核心机构号 **/
	private String coreOrgCode;
	/** 客户号 **/
	private String clientCode;
	/** 系统编码 **/
	private String sysCode;
	/** 接入[应用]号---> admin 用srcId 表示 ：商家Id **/
	private String srcId;
	/** 客户姓名/企业名称 **/
	private String entName;
	/** 期限 **/
	private String loanTerm;
	/** 机构号 **/
	private String orgCode;
	/** 返回码 **/
	private String code;
	/** 返回消息 **/
	private String msg;
	/** 授信开始日期 **/
	private String startDate;
	/** 授信到期日期 **/
	private String endDate;
	/** 授信等级 **/
	private String grade;
	/** 授信额度 **/
	private BigDecimal limitAmt;
	/** 执行利率 **/
	private BigDecimal execRate;
	/** 服务费 **/
	private BigDecimal factFeeRate;
	/** 客户名称（收款人名称） **/
	private String recvName;
	/** 客户账号（收款人账号） **/
	private String recvAcc;
	/** 关联业务单号 **/
	private String businessNo;
	/** 综合平台操作类型 **/
	private String opType;
	/** 可用余额 **/
	private BigDecimal avaBalance;
	/** 申请利率 **/
	private BigDecimal applyRate;

	/**
	 * Returned as stored; nothing keeps this balance within limitAmt or above zero, so any such
	 * check belongs to the caller.
	 */
	public BigDecimal getAvaBalance() {
		return avaBalance;
	}

	public void setAvaBalance(BigDecimal avaBalance) {
		this.avaBalance = avaBalance;
	}

	public BigDecimal getApplyRate() {
		return applyRate;
	}

	public void setApplyRate(BigDecimal applyRate) {
		this.applyRate = applyRate;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getBusiGroupCode() {
		return busiGroupCode;
	}

	public void setBusiGroupCode(String busiGroupCode) {
		this.busiGroupCode = busiGroupCode;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	/**
	 * Bean introspection derives the property name srcId from this accessor pair, which matches
	 * the field name, so getter-based and field-based mapping agree on it.
	 */
	public String getSrcId() {
		return srcId;
	}

	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getLoanTerm() {
		return loanTerm;
	}

	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * code and msg are set by separate calls and never together, so a reader cannot assume msg is
	 * present whenever code is.
	 */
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

	/**
	 * startDate and endDate are plain strings with no parsing, and nothing ensures that startDate
	 * comes before endDate.
	 */
	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public BigDecimal getLimitAmt() {
		return limitAmt;
	}

	public void setLimitAmt(BigDecimal limitAmt) {
		this.limitAmt = limitAmt;
	}

	/**
	 * Rates pass through unchanged with the scale they were given, so compare them with compareTo;
	 * equals treats 0.05 and 0.050 as different.
	 */
	public BigDecimal getExecRate() {
		return execRate;
	}

	public void setExecRate(BigDecimal execRate) {
		this.execRate = execRate;
	}

	public BigDecimal getFactFeeRate() {
		return factFeeRate;
	}

	public void setFactFeeRate(BigDecimal factFeeRate) {
		this.factFeeRate = factFeeRate;
	}

	public String getRecvName() {
		return recvName;
	}

	public void setRecvName(String recvName) {
		this.recvName = recvName;
	}

	public String getRecvAcc() {
		return recvAcc;
	}

	public void setRecvAcc(String recvAcc) {
		this.recvAcc = recvAcc;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	/**
	 * Kept apart from orgCode: each has its own field and accessors, and neither is filled from
	 * the other.
	 */
	public String getCoreOrgCode() {
		return coreOrgCode;
	}

	public void setCoreOrgCode(String coreOrgCode) {
		this.coreOrgCode = coreOrgCode;
	}
}

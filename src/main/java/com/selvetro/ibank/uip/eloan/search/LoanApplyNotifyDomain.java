/*
 * Carries a flat record of identifiers, a status code and message, an approval date string, two
 * contract text fields, payee details, two untyped lists and an amount, each reached through a
 * plain get/set pair. No method transforms or checks a value, so fields start as null and hold
 * what their setters last received. One field is named SrcId with a capital, which makes its bean
 * property name differ from its field name.
 */
package com.selvetro.ibank.uip.eloan.search;

import com.selvetro.ibank.uip.eloan.EloanEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支用申请结果通知
 */
public class LoanApplyNotifyDomain extends EloanEntity {

	/**
	 * Only the stability of this value matters: Java serialization compares it on read, so
	 * changing it from 1L breaks reading data written before the change.
	 */
	private static final long serialVersionUID = 1L;

	/** 产品Id **/
	private String productId;
	/** 业务组 **/
	private String busiGroupCode;
	/** 核心机构号 **/
	private String coreOrgCode;
	/** 系统编码 **/
	private String sysCode;
	/** 借据号 **/
	private String loanApplyNo;
	/** 流程实例ID **/
	private String processinstId;
	/** 外部申请号 **/
	private String outApplyNo;
	/** 状态码 **/
	private String code;
	/** 返回消息 **/
	private String msg;
	/** 审批日期 **/
	private String appvDate;
	/** 合同内容-多个合同内容转base64 **/
	private String contContent;
	/** 合同内容-多个合同内容转html **/
	private String contHtml;
	/** 客户名称（收款人名称） **/
	private String recvName;
	/** 客户账号（收款人账号） **/
	private String recvAcc;
	/** 关联业务单号 **/
	private String businessNo;
	/** 还款指令单 **/
	private List orderList;
	/** 账单信息 **/
	private List billList;
	/** 个人抵押信息 **/
	private String pledgeCont;
	/** 联行号 **/
	private String bankInCode;
	/** 商家号 **/
	private String SrcId;
	/** 支用申请金额:受托支付全部金额加总 **/
	private BigDecimal expectLoanAmt;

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

	public String getCoreOrgCode() {
		return coreOrgCode;
	}

	public void setCoreOrgCode(String coreOrgCode) {
		this.coreOrgCode = coreOrgCode;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public String getLoanApplyNo() {
		return loanApplyNo;
	}

	public void setLoanApplyNo(String loanApplyNo) {
		this.loanApplyNo = loanApplyNo;
	}

	public String getOutApplyNo() {
		return outApplyNo;
	}

	public void setOutApplyNo(String outApplyNo) {
		this.outApplyNo = outApplyNo;
	}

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

	public String getAppvDate() {
		return appvDate;
	}

	public void setAppvDate(String appvDate) {
		this.appvDate = appvDate;
	}

	public String getContContent() {
		return contContent;
	}

	/**
	 * Stores the string as given; no Base64 or HTML encoding or decoding happens here, and
	 * contContent and contHtml are not kept in step with each other.
	 */
	public void setContContent(String contContent) {
		this.contContent = contContent;
	}

	public String getContHtml() {
		return contHtml;
	}

	public void setContHtml(String contHtml) {
		this.contHtml = contHtml;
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

	public List getOrderList() {
		return orderList;
	}

	public void setOrderList(List orderList) {
		this.orderList = orderList;
	}

	public String getPledgeCont() {
		return pledgeCont;
	}

	public void setPledgeCont(String pledgeCont) {
		this.pledgeCont = pledgeCont;
	}

	public String getBankInCode() {
		return bankInCode;
	}

	public void setBankInCode(String bankInCode) {
		this.bankInCode = bankInCode;
	}

	/**
	 * Bean tools expose this pair as property srcId while the field is named SrcId, so a
	 * field-based mapper and a getter-based one use different names for the same value.
	 */
	public String getSrcId() {
		return SrcId;
	}

	/**
	 * The parameter srcId and the field SrcId differ in case, so the parameter does not shadow the
	 * field and the unqualified assignment writes the field.
	 */
	public void setSrcId(String srcId) {
		SrcId = srcId;
	}

	public BigDecimal getExpectLoanAmt() {
		return expectLoanAmt;
	}

	/**
	 * Stored as given; it is not summed from orderList or any other field here, so the caller must
	 * supply the total itself.
	 */
	public void setExpectLoanAmt(BigDecimal expectLoanAmt) {
		this.expectLoanAmt = expectLoanAmt;
	}

	/**
	 * Returns the raw list by reference as stored by setBillList; elements are unchecked, and
	 * changes made by the caller are shared.
	 */
	public List getBillList() {
		return billList;
	}

	public void setBillList(List billList) {
		this.billList = billList;
	}

	public String getProcessinstId() {
		return processinstId;
	}

	public void setProcessinstId(String processinstId) {
		this.processinstId = processinstId;
	}
}

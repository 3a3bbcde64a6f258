/*
 * Carries a flat record of loan identifiers, a status code and message, date strings, amounts with
 * their rates and fees, lender account details and two untyped lists, each exposed by a plain
 * get/set pair. Nothing is computed or validated: every field starts as null and holds exactly
 * what its setter last received. The lists are stored and returned by reference, so the object
 * that fills them and any reader share the same list instances.
 */
package com.selvetro.ibank.uip.eloan.search;

import com.selvetro.ibank.uip.eloan.EloanEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 放款结果通知
 */
public class LendingNotifyDomain extends EloanEntity {

	/**
	 * When instances go through Java serialization this value must stay the same, or data written
	 * earlier can no longer be read and fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 2725336659560501082L;

	/** 产品Id **/
	private String productId;
	/** 业务组 **/
	private String busiGroupCode;
	/** 系统编码 **/
	private String sysCode;
	/** 借据号 **/
	private String loanApplyNo;
	/** 流程实例ID **/
	private String processinstId;
	/** 外部借据号 **/
	private String outApplyNo;
	/** 状态码 **/
	private String code;
	/** 借款金额 **/
	private BigDecimal amount;
	/** 合同起始日 **/
	private String startDate;
	/** 合同结束日 **/
	private String loanEndDate;
	/** 还款方式 **/
	private String repayKind;
	/** 还款方式 **/
	private String repayWay;
	/** 收款账号 **/
	private String recvAcc;
	/** 放款方户名 **/
	private String repayName;
	/** 放款方账号 **/
	private String repayAcc;
	/** 放款方开户行名称 **/
	private String repayBankName;
	/** 放款方开户行联行号 **/
	private String repayABISNo;
	/** 借款利率 **/
	private BigDecimal execRate;
	/** 执行利率 **/
	private BigDecimal interest;
	/** 服务费费率 **/
	private BigDecimal factFeeRate;
	/** 服务费 **/
	private BigDecimal factFee;
	/** 平台管理费费率 **/
	private BigDecimal platformRate;
	/** 平台管理费 **/
	private BigDecimal platformFee;
	/** 返回消息 **/
	private String msg;
	/** 信贷发起合同 **/
	private String contno;
	/** 信贷发起流水 **/
	private String szArSeqNum;
	/** 信贷发起流水 **/
	private String jrnNo;
	/** 出账交易号 **/
	private String vchno;
	/** 客户姓名/企业名称 **/
	private String entName;
	/** 关联放款申请号 **/
	private String relatedCredence;
	/** 关联业务单号 **/
	private String businessNo;

	/** 还款指令单 **/
	private List orderList;
	/** 账单信息 **/
	private List billList;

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

	public String getProcessinstId() {
		return processinstId;
	}

	public void setProcessinstId(String processinstId) {
		this.processinstId = processinstId;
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

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getLoanEndDate() {
		return loanEndDate;
	}

	public void setLoanEndDate(String loanEndDate) {
		this.loanEndDate = loanEndDate;
	}

	public String getRepayKind() {
		return repayKind;
	}

	public void setRepayKind(String repayKind) {
		this.repayKind = repayKind;
	}

	/**
	 * repayKind and repayWay are independent fields with separate accessors; setting one leaves
	 * the other unchanged.
	 */
	public String getRepayWay() {
		return repayWay;
	}

	public void setRepayWay(String repayWay) {
		this.repayWay = repayWay;
	}

	public String getRecvAcc() {
		return recvAcc;
	}

	public void setRecvAcc(String recvAcc) {
		this.recvAcc = recvAcc;
	}

	public String getRepayName() {
		return repayName;
	}

	public void setRepayName(String repayName) {
		this.repayName = repayName;
	}

	public String getRepayAcc() {
		return repayAcc;
	}

	public void setRepayAcc(String repayAcc) {
		this.repayAcc = repayAcc;
	}

	public String getRepayBankName() {
		return repayBankName;
	}

	public void setRepayBankName(String repayBankName) {
		this.repayBankName = repayBankName;
	}

	/**
	 * Bean introspection names this property repayABISNo, matching the field, because the text
	 * after get starts with one capital followed by a lowercase letter; a mapper keyed on a
	 * different capitalization of the letters would not find it.
	 */
	public String getRepayABISNo() {
		return repayABISNo;
	}

	public void setRepayABISNo(String repayABISNo) {
		this.repayABISNo = repayABISNo;
	}

	public BigDecimal getExecRate() {
		return execRate;
	}

	public void setExecRate(BigDecimal execRate) {
		this.execRate = execRate;
	}

	/**
	 * execRate and interest are two separate rate fields; neither is derived from the other, so a
	 * writer must fill each one it needs.
	 */
	public BigDecimal getInterest() {
		return interest;
	}

	public void setInterest(BigDecimal interest) {
		this.interest = interest;
	}

	public BigDecimal getFactFeeRate() {
		return factFeeRate;
	}

	public void setFactFeeRate(BigDecimal factFeeRate) {
		this.factFeeRate = factFeeRate;
	}

	/**
	 * The fee is stored next to factFeeRate and amount, not computed from them: with amount 10000
	 * and factFeeRate 0.01, factFee still stays null until setFactFee is called.
	 */
	public BigDecimal getFactFee() {
		return factFee;
	}

	public void setFactFee(BigDecimal factFee) {
		this.factFee = factFee;
	}

	public BigDecimal getPlatformRate() {
		return platformRate;
	}

	public void setPlatformRate(BigDecimal platformRate) {
		this.platformRate = platformRate;
	}

	public BigDecimal getPlatformFee() {
		return platformFee;
	}

	public void setPlatformFee(BigDecimal platformFee) {
		this.platformFee = platformFee;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	/**
	 * Bean property name is szArSeqNum; this value and jrnNo are held in separate fields and
	 * neither is copied into the other.
	 */
	public String getSzArSeqNum() {
		return szArSeqNum;
	}

	public void setSzArSeqNum(String szArSeqNum) {
		this.szArSeqNum = szArSeqNum;
	}

	public String getJrnNo() {
		return jrnNo;
	}

	public void setJrnNo(String jrnNo) {
		this.jrnNo = jrnNo;
	}

	public String getVchno() {
		return vchno;
	}

	public void setVchno(String vchno) {
		this.vchno = vchno;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getRelatedCredence() {
		return relatedCredence;
	}

	public void setRelatedCredence(String relatedCredence) {
		this.relatedCredence = relatedCredence;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	/**
	 * Returns the raw list as stored, not a copy; elements are unchecked, so each read needs a
	 * cast that throws ClassCastException if a writer stored another type.
	 */
	public List getOrderList() {
		return orderList;
	}

	/**
	 * Keeps the caller's reference, so later changes to that list by the caller are visible here;
	 * pass a new list if a snapshot is wanted.
	 */
	public void setOrderList(List orderList) {
		this.orderList = orderList;
	}

	public List getBillList() {
		return billList;
	}

	public void setBillList(List billList) {
		this.billList = billList;
	}
}

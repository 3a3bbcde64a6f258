/*
 * Carries a flat record of text identifiers and status codes, date strings, BigDecimal amounts and
 * rates, and two untyped lists, each reached only through a plain get/set pair. No method
 * computes, validates or cross-checks anything, so setters can be called in any order and no field
 * is derived from another. Every field starts as null because there are no initializers or
 * constructors, and the two lists are held by reference, so whoever supplies a list shares it with
 * every reader of this object.
 */
package com.selvetro.ibank.uip.eloan.repay;

import com.selvetro.ibank.uip.eloan.EloanEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 试算结果通知
 */
public class PreRepayNotifyDomain extends EloanEntity {

	/**
	 * When instances go through Java serialization, this fixed value is compared on read: as long
	 * as it stays the same, data written before fields were added can still be read, while
	 * changing it makes such reads fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4443768185649402231L;

	/** 主键ID **/
	private String repayNo;
	/** 产品Id **/
	private String productId;
	/** 业务组 **/
	private String busiGroupCode;
	/** 系统编码 **/
	private String sysCode;
	/** 借据号 **/
	private String loanApplyNo;
	/** 外部申请号 **/
	private String outApplyNo;
	/** 交易所属机构号码 **/
	private String coreOrgCode;
	/** 业务凭证号 **/
	private String vchno;
	/** 出账状态 **/
	private String vchState;
	/** 借款金额 **/
	private BigDecimal expectLoanAmt;
	/** 利率 **/
	private BigDecimal interest;
	/** 剩余未还本金 **/
	private BigDecimal paidAmt;
	/** 还款日期 **/
	private String repayDate;
	/** 起息日期 **/
	private String startDate;
	/** 下个还款日 **/
	private String dueDate;
	/** 本次应还本金 **/
	private BigDecimal thisPayCapAmt;
	/** 本次应还利息 **/
	private BigDecimal thisPayIntAmt;
	/** 本次应还服务费 **/
	private BigDecimal thisPayFeeAmt;
	/** 本次应还平台费 **/
	private BigDecimal thisPayPlatFeeAmt;
	/** 剩余本金 **/
	private BigDecimal paidCapAmt;
	/** 剩余利息 **/
	private BigDecimal paidIntAmt;
	/** 剩余平台管理费罚息 **/
	private BigDecimal paidPlatFeeAmt;
	/** 剩余服务费罚息 **/
	private BigDecimal paidFeeAmt;
	/** 本金罚息 **/
	private BigDecimal remainCapAmt;
	/** 利息罚息 **/
	private BigDecimal remainIntAmt;
	/** 平台管理费罚息 **/
	private BigDecimal remainPlatFeeAmt;
	/** 服务费罚息 **/
	private BigDecimal remainFeeAmt;
	/** 试算结果 **/
	private String repayResult;
	/** 还款指令单 **/
	private List orderList;
	/** 账单信息 **/
	private List billList;

	public String getRepayNo() {
		return repayNo;
	}

	/**
	 * Stores the value as given, null or blank included; nothing here checks format or uniqueness,
	 * so any rule on this key has to be enforced by the caller.
	 */
	public void setRepayNo(String repayNo) {
		this.repayNo = repayNo;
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

	public String getCoreOrgCode() {
		return coreOrgCode;
	}

	public void setCoreOrgCode(String coreOrgCode) {
		this.coreOrgCode = coreOrgCode;
	}

	public String getVchno() {
		return vchno;
	}

	public void setVchno(String vchno) {
		this.vchno = vchno;
	}

	public String getVchState() {
		return vchState;
	}

	public void setVchState(String vchState) {
		this.vchState = vchState;
	}

	/**
	 * Returns the stored BigDecimal itself, which is immutable and so cannot be altered through
	 * the returned reference; compare amounts with compareTo rather than equals, since equals also
	 * compares scale and treats 100.0 and 100.00 as different.
	 */
	public BigDecimal getExpectLoanAmt() {
		return expectLoanAmt;
	}

	public void setExpectLoanAmt(BigDecimal expectLoanAmt) {
		this.expectLoanAmt = expectLoanAmt;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public void setInterest(BigDecimal interest) {
		this.interest = interest;
	}

	public BigDecimal getPaidAmt() {
		return paidAmt;
	}

	public void setPaidAmt(BigDecimal paidAmt) {
		this.paidAmt = paidAmt;
	}

	/**
	 * Dates are kept as raw strings with no parsing, so neither format nor order against startDate
	 * or dueDate is checked; string comparison only orders them correctly if every writer uses the
	 * same fixed-width layout.
	 */
	public String getRepayDate() {
		return repayDate;
	}

	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public BigDecimal getThisPayCapAmt() {
		return thisPayCapAmt;
	}

	/**
	 * Each amount setter overwrites only its own field; no total or remainder is recomputed from
	 * the other amounts, so a caller that changes one component must update any related ones
	 * itself.
	 */
	public void setThisPayCapAmt(BigDecimal thisPayCapAmt) {
		this.thisPayCapAmt = thisPayCapAmt;
	}

	public BigDecimal getThisPayIntAmt() {
		return thisPayIntAmt;
	}

	public void setThisPayIntAmt(BigDecimal thisPayIntAmt) {
		this.thisPayIntAmt = thisPayIntAmt;
	}

	public BigDecimal getThisPayFeeAmt() {
		return thisPayFeeAmt;
	}

	public void setThisPayFeeAmt(BigDecimal thisPayFeeAmt) {
		this.thisPayFeeAmt = thisPayFeeAmt;
	}

	public BigDecimal getThisPayPlatFeeAmt() {
		return thisPayPlatFeeAmt;
	}

	public void setThisPayPlatFeeAmt(BigDecimal thisPayPlatFeeAmt) {
		this.thisPayPlatFeeAmt = thisPayPlatFeeAmt;
	}

	public BigDecimal getPaidCapAmt() {
		return paidCapAmt;
	}

	public void setPaidCapAmt(BigDecimal paidCapAmt) {
		this.paidCapAmt = paidCapAmt;
	}

	public BigDecimal getPaidIntAmt() {
		return paidIntAmt;
	}

	public void setPaidIntAmt(BigDecimal paidIntAmt) {
		this.paidIntAmt = paidIntAmt;
	}

	public BigDecimal getPaidPlatFeeAmt() {
		return paidPlatFeeAmt;
	}

	public void setPaidPlatFeeAmt(BigDecimal paidPlatFeeAmt) {
		this.paidPlatFeeAmt = paidPlatFeeAmt;
	}

	public BigDecimal getPaidFeeAmt() {
		return paidFeeAmt;
	}

	public void setPaidFeeAmt(BigDecimal paidFeeAmt) {
		this.paidFeeAmt = paidFeeAmt;
	}

	public BigDecimal getRemainCapAmt() {
		return remainCapAmt;
	}

	public void setRemainCapAmt(BigDecimal remainCapAmt) {
		this.remainCapAmt = remainCapAmt;
	}

	public BigDecimal getRemainIntAmt() {
		return remainIntAmt;
	}

	public void setRemainIntAmt(BigDecimal remainIntAmt) {
		this.remainIntAmt = remainIntAmt;
	}

	public BigDecimal getRemainPlatFeeAmt() {
		return remainPlatFeeAmt;
	}

	public void setRemainPlatFeeAmt(BigDecimal remainPlatFeeAmt) {
		this.remainPlatFeeAmt = remainPlatFeeAmt;
	}

	public BigDecimal getRemainFeeAmt() {
		return remainFeeAmt;
	}

	public void setRemainFeeAmt(BigDecimal remainFeeAmt) {
		this.remainFeeAmt = remainFeeAmt;
	}

	public String getRepayResult() {
		return repayResult;
	}

	public void setRepayResult(String repayResult) {
		this.repayResult = repayResult;
	}

	/**
	 * Returns the raw List stored by setOrderList, not a copy; its element type is unchecked, so
	 * readers must cast each element and get a ClassCastException at that cast if a writer stored
	 * another type.
	 */
	public List getOrderList() {
		return orderList;
	}

	/**
	 * Keeps the caller's list reference, so later adds or removes by the caller show up here; pass
	 * a fresh list if this object must hold a snapshot.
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

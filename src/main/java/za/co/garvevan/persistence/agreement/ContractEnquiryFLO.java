/*
 * Row holder that searchByContractNo fills through setResultClass, one instance per result row,
 * and returns typed as IContractEnquiryFLO. It only stores and returns values. It carries a subset
 * of ContractEnquiry's values, and it names the execution date executedDate where ContractEnquiry
 * uses executedDt.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;

public class ContractEnquiryFLO implements IContractEnquiryFLO {

	private String policyRef;
	/**
	 * productRef, commKind and contIncInd are primitive ints and read as 0 when never set.
	 * benefitType, srsAgmtCode, mpId and the other object fields read as null instead.
	 */
	private int productRef;
	private Integer benefitType;
	private Long srsAgmtCode;
	private int commKind;
	/**
	 * allocAmount and dpeAmt are BigDecimal, which keeps decimal amounts exact.
	 */
	private BigDecimal allocAmount;
	private int contIncInd;
	private BigDecimal dpeAmt;
	private String movementCode;
	private Long mpId;
	/**
	 * Holds the caller's own Date object, so later changes to that object show through
	 * getExecutedDate.
	 */
	private Date executedDate;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getPolicyRef()
	 */
	public String getPolicyRef() {
		return policyRef;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setPolicyRef(java.lang.String)
	 */
	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getProductRef()
	 */
	public int getProductRef() {
		return productRef;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setProductRef(int)
	 */
	public void setProductRef(int productRef) {
		this.productRef = productRef;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getBenefitType()
	 */
	public Integer getBenefitType() {
		return benefitType;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setBenefitType(java.lang.Integer)
	 */
	public void setBenefitType(Integer benefitType) {
		this.benefitType = benefitType;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getSrsAgmtCode()
	 */
	public Long getSrsAgmtCode() {
		return srsAgmtCode;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setSrsAgmtCode(java.lang.Long)
	 */
	public void setSrsAgmtCode(Long srsAgmtCode) {
		this.srsAgmtCode = srsAgmtCode;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getCommKind()
	 */
	public int getCommKind() {
		return commKind;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setCommKind(int)
	 */
	public void setCommKind(int commKind) {
		this.commKind = commKind;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getAllocAmount()
	 */
	public BigDecimal getAllocAmount() {
		return allocAmount;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setAllocAmount(java.math.BigDecimal)
	 */
	public void setAllocAmount(BigDecimal allocAmount) {
		this.allocAmount = allocAmount;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#getContIncInd()
	 */
	public int getContIncInd() {
		return contIncInd;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.agreement.IContractEnquiryFLO#setContIncInd(int)
	 */
	public void setContIncInd(int contIncInd) {
		this.contIncInd = contIncInd;
	}
	public BigDecimal getDpeAmt() {
		return dpeAmt = dpeAmt;
	}
	public void setDpeAmt(BigDecimal dpeAmt) {
		this.dpeAmt = dpeAmt;
	}
	public String getMovementCode() {
		return movementCode;
	}
	public void setMovementCode(String movementCode) {
		this.movementCode = movementCode;
	}
	/**
	 * mpId is a Long, so null means no value, and unboxing it unchecked throws
	 * NullPointerException.
	 */
	public Long getMpId() {
		return mpId;
	}
	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
	public Date getExecutedDate()
	{
		return executedDate;
	}
	public void setExecutedDate(Date executedDate)
	{
		this.executedDate = executedDate;
	}
	
	
	
	
}

/*
 * Holds the columns shared by every DPE incentive detail row: request and DPE IDs, adviser
 * agreement, life assured, policy and product references, start date, three amounts, execution
 * time and commission kind. It implements CSVFLO but leaves getObjectInCSVFormat to subclasses,
 * which read each value through the getters and so stay in step with any change here. The static
 * formatters fix the date style for all three subclasses shown.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.time.FastDateFormat;

public abstract class BaseDPEDetailsForIncentiveFLO implements CSVFLO {
	
	/**
	 * FastDateFormat is immutable and thread-safe, so these shared static instances can format
	 * rows concurrently. Execution times come out as yyyy-MM-dd HH:mm:ss.
	 */
	protected final static FastDateFormat dateTimeFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
	protected final static FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
	private Long incentiveRequestID;
	private Long dpeID;
	private Long advisorAgreementID;
	private String lifeAssured;
	private Integer productReference;
	/**
	 * Subclasses format this with dateFormat as yyyy-MM-dd, or write an empty column when it is
	 * null.
	 */
	private Date policyStartDate;
	private BigDecimal amount;
	/**
	 * The subclasses write amount, allocatedAmount and ssfAmount as three separate columns, in
	 * that order. Nothing here relates them, so no total is checked. A null value prints as null.
	 */
	private BigDecimal ssfAmount;
	private BigDecimal allocatedAmount;
	private Timestamp executedTimeStamp;
	private String policyReference;
	/**
	 * The commission kind is held twice: a numeric code here, and its text in
	 * commissionKindDescription. Both are written unquoted, so a comma inside the description
	 * would split it across two columns.
	 */
	private Long commissionKind;
	private String commissionKindDescription;
	

	
	
	
	public String getPolicyReference() {
		return policyReference;
	}
	public void setPolicyReference(String policyReference) {
		this.policyReference = policyReference;
	}
	public Long getAdvisorAgreementID() {
		return advisorAgreementID;
	}
	public void setAdvisorAgreementID(Long advisorAgreementID) {
		this.advisorAgreementID = advisorAgreementID;
	}
	public Long getDpeID() {
		return dpeID;
	}
	public void setDpeID(Long dpeID) {
		this.dpeID = dpeID;
	}
	public Timestamp getExecutedTimeStamp() {
		return executedTimeStamp;
	}
	public void setExecutedTimeStamp(Timestamp executedTimeStamp) {
		this.executedTimeStamp = executedTimeStamp;
	}
	public Long getIncentiveRequestID() {
		return incentiveRequestID;
	}
	public void setIncentiveRequestID(Long incentiveRequestID) {
		this.incentiveRequestID = incentiveRequestID;
	}
	public String getLifeAssured() {
		return lifeAssured;
	}
	public void setLifeAssured(String lifeAssured) {
		this.lifeAssured = lifeAssured;
	}
	public Date getPolicyStartDate() {
		return policyStartDate;
	}
	public void setPolicyStartDate(Date policyStartDate) {
		this.policyStartDate = policyStartDate;
	}
	public Integer getProductReference() {
		return productReference;
	}
	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getSsfAmount() {
		return ssfAmount;
	}
	public void setSsfAmount(BigDecimal ssfAmount) {
		this.ssfAmount = ssfAmount;
	}
	public Long getCommissionKind() {
		return commissionKind;
	}
	public void setCommissionKind(Long commissionKind) {
		this.commissionKind = commissionKind;
	}
	public String getCommissionKindDescription() {
		return commissionKindDescription;
	}
	public void setCommissionKindDescription(String commissionKindDescription) {
		this.commissionKindDescription = commissionKindDescription;
	}
	public BigDecimal getAllocatedAmount() {
		return allocatedAmount;
	}
	public void setAllocatedAmount(BigDecimal allocatedAmount) {
		this.allocatedAmount = allocatedAmount;
	}
	
	
	
	
	
	
}

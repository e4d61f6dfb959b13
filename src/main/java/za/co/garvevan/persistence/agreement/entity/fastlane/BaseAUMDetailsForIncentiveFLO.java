/*
 * Holds the columns shared by assets-under-management incentive rows: request and DPE IDs, adviser
 * agreement, life assured, policy and product references, start date, amount, execution time and
 * commission kind. It implements CSVFLO but leaves getObjectInCSVFormat to subclasses, which read
 * these values through the getters. The two static formatters give subclasses one fixed date style
 * for every row.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.time.FastDateFormat;

public abstract class BaseAUMDetailsForIncentiveFLO implements CSVFLO 
{
	
	/**
	 * FastDateFormat instances are immutable and thread-safe, so one static copy can be shared by
	 * all rows and threads. Execution times print as yyyy-MM-dd HH:mm:ss, for example 2020-03-01
	 * 14:05:09.
	 */
	protected final static FastDateFormat dateTimeFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
	/**
	 * Date-only format for policy start dates, for example 2020-03-01.
	 */
	protected final static FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
	private Long incentiveRequestID;
	private Long dpeID;
	private Long advisorAgreementID;
	private String lifeAssured;
	/**
	 * Integer, unlike the Long IDs; subclasses append it unquoted, so null appears as null.
	 */
	private Integer productReference;
	private Date policyStartDate;
	private BigDecimal amount;
	private Timestamp executedTimeStamp;
	private String policyReference;
	/**
	 * A String here, whereas the DPE base class keeps a Long code plus a separate description.
	 */
	private String commissionKind;
	

	
	
	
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
	
	public String getCommissionKind() {
		return commissionKind;
	}
	public void setCommissionKind(String commissionKind) {
		this.commissionKind = commissionKind;
	}
	
	
	
	
	
	
}

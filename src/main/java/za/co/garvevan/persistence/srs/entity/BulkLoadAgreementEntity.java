/*
 * JPA entity for SRS.BULKLOAD_AGREEMENT, holding one staged agreement line that belongs to a
 * bulk-load batch. It stores the input line number, the agreement values and flags to apply, and
 * the outcome fields isProcessed and errorMessage. The annotations sit on the fields, so the
 * provider reads and writes the fields directly rather than going through the accessors.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import za.co.garvevan.interfaces.agreements.AgreementKindType;

@Entity
@Table(name = "BULKLOAD_AGREEMENT", schema="SRS")
public class BulkLoadAgreementEntity implements Serializable {

	private static final long serialVersionUID = -4113159298988603661L;

	/**
	 * Database identity column. As a primitive long it reads 0 until the provider assigns a value
	 * on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	@Column
	int lineNumber;
	
	/**
	 * Each line refers to one batch through the batch_id foreign key, and many lines can share the
	 * same batch.
	 */
	@ManyToOne
	@JoinColumn(name = "batch_id")
	private BulkLoadBatchEntity batchEntity;
		
	@Column
	Long partyOid;
	
	@Column
	Long agreementNr;

	/**
	 * Transient, so the agreement kind is not stored. After the row is reloaded it is null until
	 * it is set again.
	 */
	@Transient
	AgreementKindType agreementKind;
	
	@Column
	String salesCategory;

	@Column
	String status;

	@Column
	String statusReason;

	/**
	 * Temporal DATE keeps only the calendar date, so any time of day on the Date is not stored.
	 */
	@Column
	@Temporal(TemporalType.DATE)
	Date endDate;
	
	@Column
	@Temporal(TemporalType.DATE)
	Date startDate;
	
	@Column
	String myBankingNr;

	@Column
	String fitAndProperSegment;
	
	@Column
	BigDecimal authLimit;
	
	/**
	 * Primitive, so it cannot be null and holds 0 when unset. The wrapper Long fields below can
	 * stay null when no value is given.
	 */
	@Column
	long consultantCode;
	
	@Column
	String branchCode;
	
	@Column
	Long belongsToConsultantCode;
	
	@Column
	Long belongsToAgreement;
	
	@Column
	String externalIdentifier;
	
	@Column
	Long paysToAgreement;
	
	@Column
	Long guiRequestId;
	
	/**
	 * These booleans carry an explicit column name that adds the "is" prefix, so the field and
	 * accessor names stay without it.
	 */
	@Column(name = "isDoNotCalcInterest")
	boolean doNotCalcInterest;

	/**
	 * The field name already includes "is", so the default column is isOrganisation. The accessors
	 * follow the bean pattern and are named isOrganisation and setOrganisation.
	 */
	@Column
	boolean isOrganisation;

	@Column(name = "isIncludeManpowerReporting")
	boolean includeManpowerReporting;
	
	@Column(name = "isStopStatementDistribution")
	boolean stopStatementDistribution;
	
	@Column(name = "isCorpAddendumSigned")
	boolean corpAddendumSigned;
	
	@Column(name = "isPreAuthOverride")
	boolean preAuthOverride;

	/**
	 * Holds the load outcome for this line, with errorMessage next to it. Both are plain columns
	 * that the caller sets.
	 */
	@Column
	boolean isProcessed;

	@Column
	private String errorMessage;

	public boolean isProcessed() {
		return isProcessed;
	}

	public void setProcessed(boolean isProcessed) {
		this.isProcessed = isProcessed;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public Long getAgreementNr() {
		return agreementNr;
	}

	public void setAgreementNr(Long agreementNr) {
		this.agreementNr = agreementNr;
	}

	public AgreementKindType getAgreementKind() {
		return agreementKind;
	}

	public void setAgreementKind(AgreementKindType agreementKind) {
		this.agreementKind = agreementKind;
	}

	public String getSalesCategory() {
		return salesCategory;
	}

	public void setSalesCategory(String salesCategory) {
		this.salesCategory = salesCategory;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getMyBankingNr() {
		return myBankingNr;
	}

	public void setMyBankingNr(String myBankingNr) {
		this.myBankingNr = myBankingNr;
	}

	public boolean isDoNotCalcInterest() {
		return doNotCalcInterest;
	}

	public void setDoNotCalcInterest(boolean doNotCalcInterest) {
		this.doNotCalcInterest = doNotCalcInterest;
	}

	public String getFitAndProperSegment() {
		return fitAndProperSegment;
	}

	public void setFitAndProperSegment(String fitAndProperSegment) {
		this.fitAndProperSegment = fitAndProperSegment;
	}


	public boolean isIncludeManpowerReporting() {
		return includeManpowerReporting;
	}

	public void setIncludeManpowerReporting(boolean includeManpowerReporting) {
		this.includeManpowerReporting = includeManpowerReporting;
	}

	public boolean isStopStatementDistribution() {
		return stopStatementDistribution;
	}

	public void setStopStatementDistribution(boolean stopStatementDistribution) {
		this.stopStatementDistribution = stopStatementDistribution;
	}

	public boolean isCorpAddendumSigned() {
		return corpAddendumSigned;
	}

	public void setCorpAddendumSigned(boolean corpAddendumSigned) {
		this.corpAddendumSigned = corpAddendumSigned;
	}

	public boolean isPreAuthOverride() {
		return preAuthOverride;
	}

	public void setPreAuthOverride(boolean preAuthOverride) {
		this.preAuthOverride = preAuthOverride;
	}

	public BigDecimal getAuthLimit() {
		return authLimit;
	}

	public void setAuthLimit(BigDecimal authLimit) {
		this.authLimit = authLimit;
	}

	public long getConsultantCode() {
		return consultantCode;
	}

	public void setConsultantCode(long consultantCode) {
		this.consultantCode = consultantCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public Long getBelongsToConsultantCode() {
		return belongsToConsultantCode;
	}

	public void setBelongsToConsultantCode(Long belongsToConsultantCode) {
		this.belongsToConsultantCode = belongsToConsultantCode;
	}

	public Long getBelongsToAgreement() {
		return belongsToAgreement;
	}

	public void setBelongsToAgreement(Long belongsToAgreement) {
		this.belongsToAgreement = belongsToAgreement;
	}

	public Long getPaysToAgreement() {
		return paysToAgreement;
	}

	public void setPaysToAgreement(Long paysToAgreement) {
		this.paysToAgreement = paysToAgreement;
	}

	public boolean isOrganisation() {
		return isOrganisation;
	}

	public void setOrganisation(boolean isOrganisation) {
		this.isOrganisation = isOrganisation;
	}

	public BulkLoadBatchEntity getBatchEntity() {
		return batchEntity;
	}

	public void setBatchEntity(BulkLoadBatchEntity batchEntity) {
		this.batchEntity = batchEntity;
	}

	public Long getGuiRequestId() {
		return guiRequestId;
	}

	public void setGuiRequestId(Long guiRequestId) {
		this.guiRequestId = guiRequestId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getExternalIdentifier() {
		return externalIdentifier;
	}

	public void setExternalIdentifier(String externalIdentifier) {
		this.externalIdentifier = externalIdentifier;
	}

}

/*
 * Holds one row of the reject search as a serializable bean: searchRejectedElement in
 * RejectElementEntityManager sets this class as the result class of its native query, so each row
 * is mapped onto an instance. The getters and setters only read and write their fields, with no
 * checks, conversion or copying. Primitive fields read as 0 when never set. The boxed fields
 * (amount, amountcurrcode, commissiondiscountfactor, lineNumber) stay null instead, so only for
 * those can a caller tell a missing value from zero.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;
import java.util.Date;

public class RejectElementFLO implements Serializable {

	/**
	 * Fixed serial version id; if the field set changes while this stays the same, older
	 * serialised instances may no longer deserialise as expected.
	 */
	private static final long serialVersionUID = 1L;

	private long oid;

	/**
	 * errorCode keeps the raw code as a short, while errorcode_errorCode below keeps a nested
	 * object; they are set separately, and nothing in this class keeps them in step.
	 */
	private short errorCode;

	private String description;

	private short requestKind;
	
	private Date rejectTimestamp;
	
	private String exceptionchain;

	private String errormessage;

	private String xmlmessage;
	
	private String componentId;
	
	
	private int commissionkind;

	/**
	 * A plain long, so an instance whose agreement number was never set reads as 0.
	 */
	private long srsAgreementNumber;

	private int productreference;

	private Date movementeffdate;

	private String movementcode;

	/**
	 * Boxed, so a row without an amount reads as null rather than 0.0.
	 */
	private Double amount;

	private Short amountcurrcode;

	private String policyReference;

	private short premiumfrequency;

	private short contincrind;

	private Date policystartdate;

	private String growthpensionind;

	private String cionbalanceind;

	private short numberofmonths;

	private String lifeassured;

	private int benefittype;

	private Date requesteddate;

	private Double commissiondiscountfactor;

	private String guardbankfundcode;

	private String compasstransactioncode;

	private String compassmovementtransactioncode;
	
	private long batchId;
	
	/**
	 * Integer rather than int, so a missing line number stays null.
	 */
	private Integer lineNumber;
	
	private String guimessage;
	
	/**
	 * A plain short, so an unset technical flag reads as 0, not as the -1 the search DTO uses for
	 * "no filter".
	 */
	private short technicalFlag;
	
	
	/**
	 * Nested ErrorCodeElementFLO held as an object reference instead of being flattened into this
	 * class.
	 */
	private ErrorCodeElementFLO errorcode_errorCode;

	public String getGuimessage() {
		return guimessage;
	}

	public void setGuimessage(String guimessage) {
		this.guimessage = guimessage;
	}

	public short getTechnicalFlag() {
		return technicalFlag;
	}

	public void setTechnicalFlag(short technicalFlag) {
		this.technicalFlag = technicalFlag;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Short getAmountcurrcode() {
		return amountcurrcode;
	}

	public void setAmountcurrcode(Short amountcurrcode) {
		this.amountcurrcode = amountcurrcode;
	}
	
	//getters & setters
	public int getBenefittype() {
		return benefittype;
	}

	public void setBenefittype(int benefittype) {
		this.benefittype = benefittype;
	}

	public String getCionbalanceind() {
		return cionbalanceind;
	}

	public void setCionbalanceind(String cionbalanceind) {
		this.cionbalanceind = cionbalanceind;
	}

	public Double getCommissiondiscountfactor() {
		return commissiondiscountfactor;
	}

	public void setCommissiondiscountfactor(Double commissiondiscountfactor) {
		this.commissiondiscountfactor = commissiondiscountfactor;
	}

	public int getCommissionkind() {
		return commissionkind;
	}

	public void setCommissionkind(int commissionkind) {
		this.commissionkind = commissionkind;
	}



	public String getCompassmovementtransactioncode() {
		return compassmovementtransactioncode;
	}

	public void setCompassmovementtransactioncode(
			String compassmovementtransactioncode) {
		this.compassmovementtransactioncode = compassmovementtransactioncode;
	}

	public String getCompasstransactioncode() {
		return compasstransactioncode;
	}

	public void setCompasstransactioncode(String compasstransactioncode) {
		this.compasstransactioncode = compasstransactioncode;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public short getContincrind() {
		return contincrind;
	}

	public void setContincrind(short contincrind) {
		this.contincrind = contincrind;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGrowthpensionind() {
		return growthpensionind;
	}

	public void setGrowthpensionind(String growthpensionind) {
		this.growthpensionind = growthpensionind;
	}

	public String getGuardbankfundcode() {
		return guardbankfundcode;
	}

	public void setGuardbankfundcode(String guardbankfundcode) {
		this.guardbankfundcode = guardbankfundcode;
	}

	public String getLifeassured() {
		return lifeassured;
	}

	public void setLifeassured(String lifeassured) {
		this.lifeassured = lifeassured;
	}

	public String getMovementcode() {
		return movementcode;
	}

	public void setMovementcode(String movementcode) {
		this.movementcode = movementcode;
	}

	public Date getMovementeffdate() {
		return movementeffdate;
	}

	/**
	 * Stores the caller's Date reference without copying, so later changes to that Date show
	 * through this object; the same holds for every Date field here.
	 */
	public void setMovementeffdate(Date movementeffdate) {
		this.movementeffdate = movementeffdate;
	}

	public short getNumberofmonths() {
		return numberofmonths;
	}

	public void setNumberofmonths(short numberofmonths) {
		this.numberofmonths = numberofmonths;
	}

	/**
	 * Returns 0 for an instance whose id was never set.
	 */
	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getPolicyReference() {
		return policyReference;
	}

	public void setPolicyReference(String policyReference) {
		this.policyReference = policyReference;
	}

	public Date getPolicystartdate() {
		return policystartdate;
	}

	public void setPolicystartdate(Date policystartdate) {
		this.policystartdate = policystartdate;
	}

	public short getPremiumfrequency() {
		return premiumfrequency;
	}

	public void setPremiumfrequency(short premiumfrequency) {
		this.premiumfrequency = premiumfrequency;
	}

	public int getProductreference() {
		return productreference;
	}

	public void setProductreference(int productreference) {
		this.productreference = productreference;
	}

	public Date getRejectTimestamp() {
		return rejectTimestamp;
	}

	public void setRejectTimestamp(Date rejectTimestamp) {
		this.rejectTimestamp = rejectTimestamp;
	}

	public Date getRequesteddate() {
		return requesteddate;
	}

	public void setRequesteddate(Date requesteddate) {
		this.requesteddate = requesteddate;
	}

	public short getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(short requestKind) {
		this.requestKind = requestKind;
	}

	public long getSrsAgreementNumber() {
		return srsAgreementNumber;
	}

	public void setSrsAgreementNumber(long srsAgreementNumber) {
		this.srsAgreementNumber = srsAgreementNumber;
	}

	public String getXmlmessage() {
		return xmlmessage;
	}

	public void setXmlmessage(String xmlmessage) {
		this.xmlmessage = xmlmessage;
	}

	public String getErrormessage() {
		return errormessage;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}

	public String getExceptionchain() {
		return exceptionchain;
	}

	public void setExceptionchain(String exceptionchain) {
		this.exceptionchain = exceptionchain;
	}

	public long getBatchId() {
		return batchId;
	}

	public void setBatchId(long batchId) {
		this.batchId = batchId;
	}

	/**
	 * Returns null when no line number was set.
	 */
	public Integer getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	/**
	 * Returns whatever object was last set, or null; no lookup by errorCode happens here.
	 */
	public ErrorCodeElementFLO getErrorcode_errorCode() {
		return errorcode_errorCode;
	}

	public void setErrorcode_errorCode(ErrorCodeElementFLO errorcode_errorCode) {
		this.errorcode_errorCode = errorcode_errorCode;
	}

	public short getErrorCode() {
		return errorCode;
	}

	/**
	 * Changing the short code leaves errorcode_errorCode as it was.
	 */
	public void setErrorCode(short errorCode) {
		this.errorCode = errorCode;
	}
	
	

}

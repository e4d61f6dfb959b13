/*
 * Plain row holder that the manager's native due query fills by result-class mapping. Callers hand
 * lists of it back to the bulk success and failure updates, which read only its ID. The
 * communication type is kept as its stored name string, and getCommunicationTypeEnum converts it
 * on demand. Success is kept as a number and read through isSuccess.
 */
package za.co.garvevan.persistence.communication;

import java.util.Date;

import za.co.garvevan.interfaces.broadcast.CommunicationType;

public class ScheduledCommunicationFLO {

	private Long id;
	private Long communicationReferenceID;
	private Long agreementNumber;
	/**
	 * Holds the type's name as stored, the same form the manager binds from
	 * CommunicationType.getName().
	 */
	private String communicationType;
	private String communicationSecondaryType;
	private Long requestorPartyOID;
	private Date timeAdded;
	private Date scheduledDate;
	private Date timeSent;
	private Integer triesCount;
	/**
	 * Stored as a number rather than a boolean; only the value 1 counts as success in isSuccess.
	 */
	private Integer success;
	private String lastError;
	private Date lastErrorTime;

	public ScheduledCommunicationFLO() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCommunicationReferenceID() {
		return this.communicationReferenceID;
	}

	public void setCommunicationReferenceID(Long communicationReferenceID) {
		this.communicationReferenceID = communicationReferenceID;
	}

	public Long getAgreementNumber() {
		return this.agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public String getCommunicationType() {
		return this.communicationType;
	}

	public void setCommunicationType(String communicationType) {
		this.communicationType = communicationType;
	}

	public String getCommunicationSecondaryType() {
		return communicationSecondaryType;
	}

	public void setCommunicationSecondaryType(String communicationSecondaryType) {
		this.communicationSecondaryType = communicationSecondaryType;
	}

	public Long getRequestorPartyOID() {
		return this.requestorPartyOID;
	}

	public void setRequestorPartyOID(Long requestorPartyOID) {
		this.requestorPartyOID = requestorPartyOID;
	}

	public Date getTimeAdded() {
		return this.timeAdded;
	}

	public void setTimeAdded(Date timeAdded) {
		this.timeAdded = timeAdded;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}

	public Date getTimeSent() {
		return this.timeSent;
	}

	public void setTimeSent(Date timeSent) {
		this.timeSent = timeSent;
	}

	public Integer getTriesCount() {
		return triesCount;
	}

	public void setTriesCount(Integer triesCount) {
		this.triesCount = triesCount;
	}

	public Integer getSuccess() {
		return success;
	}

	public void setSuccess(Integer success) {
		this.success = success;
	}

	public String getLastError() {
		return lastError;
	}

	public void setLastError(String lastError) {
		this.lastError = lastError;
	}

	public Date getLastErrorTime() {
		return lastErrorTime;
	}

	public void setLastErrorTime(Date lastErrorTime) {
		this.lastErrorTime = lastErrorTime;
	}

	/**
	 * Looks the enum up from the stored name on each call through
	 * CommunicationType.getTypeForName; nothing is cached.
	 */
	public CommunicationType getCommunicationTypeEnum() {
		return CommunicationType.getTypeForName(communicationType);
	}
	
	/**
	 * Null-safe: null, 0 or any value other than 1 gives false.
	 */
	public boolean isSuccess() {
		return ((success != null) && (success.intValue() == 1));
	}
}

/*
 * Plain bean with a field, getter and setter per column of one registration row, exposed through
 * IPartyRegistrationsForAgreementNrFLO. It has no logic and stores each value as given.
 */
package za.co.garvevan.persistence.flows;

import java.util.Date;

/**
 * One party registration: its type, AQC, dates and version times.
 */
public class PartyRegistrationsForAgreementNrFLO implements IPartyRegistrationsForAgreementNrFLO {

	private String aqc;
	private Date startDate;
	private Date endDate;
	/**
	 * sType is a primitive long and reads 0 until set. Under java.beans naming, getSType and
	 * setSType form a property named SType, since the two letters after get are capitals.
	 */
	private long sType;
	/**
	 * timeReplaced and replacementTime are separate fields, each set on its own.
	 */
	private Date timeReplaced;
	private Date requestDate;
	private Date creationTime;
	private Date replacementTime;

	public String getAqc() {
		return aqc;
	}

	public void setAqc(String aqc) {
		this.aqc = aqc;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public long getSType() {
		return sType;
	}

	public void setSType(long sType) {
		this.sType = sType;
	}

	public Date getTimeReplaced() {
		return timeReplaced;
	}

	public void setTimeReplaced(Date timeReplaced) {
		this.timeReplaced = timeReplaced;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public Date getReplacementTime() {
		return replacementTime;
	}

	public void setReplacementTime(Date replacementTime) {
		this.replacementTime = replacementTime;
	}
}

/*
 * Holds one AQC registration version with its validity dates and its creation and replacement
 * times, as a mutable serializable bean.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import java.util.Date;

/**
 * One version of a party's AQC registration; replaced versions carry their replacement time.
 */
public class PartyAQCHistoryFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aqc;
	private Date startDate;
	private Date endDate;
	private Date creationTime;
	/**
	 * This stays null until set, so a null check tells whether a replacement time was given. Every
	 * Date getter here returns the stored instance, so copy it before changing it, or the history
	 * entry changes too.
	 */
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

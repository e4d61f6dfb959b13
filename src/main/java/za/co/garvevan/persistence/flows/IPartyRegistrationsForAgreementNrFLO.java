/*
 * Getter and setter contract for a party registration record that holds an aqc string, a long
 * SType and six dates: start, end, request, creation, replacement and time replaced. Every date
 * uses java.util.Date.
 */
package za.co.garvevan.persistence.flows;

import java.util.Date;

public interface IPartyRegistrationsForAgreementNrFLO {

	public String getAqc();

	public void setAqc(String aqc);

	public Date getEndDate();

	public void setEndDate(Date endDate);

	public Date getStartDate();

	public void setStartDate(Date startDate);

	public long getSType();

	public void setSType(long sType);

	public Date getTimeReplaced();

	public void setTimeReplaced(Date timeReplaced);

	public Date getRequestDate();

	public void setRequestDate(Date requestDate);
	
	public Date getCreationTime();
	
	public void setCreationTime(Date creationTime);
	
	public Date getReplacementTime();
	
	public void setReplacementTime(Date replacementTime);

}

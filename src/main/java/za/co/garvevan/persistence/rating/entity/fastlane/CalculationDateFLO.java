/*
 * Carries a first-day and last-day date pair with a CIDateType, which is either set directly or
 * looked up from a version number.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.util.Date;

import za.co.garvevan.interfaces.rating.ci.CIDateType;

public class CalculationDateFLO 
{

	private Date firstDayOf; 
	private Date lastDayOf;
	private CIDateType dateType;
	
	
	public Date getFirstDayOf() {
		return firstDayOf;
	}
	public void setFirstDayOf(Date dateFrom) {
		this.firstDayOf = dateFrom;
	}
	public Date getLastDayOf() {
		return lastDayOf;
	}
	public void setLastDayOf(Date dateTo) {
		this.lastDayOf = dateTo;
	}
	/**
	 * Replaces dateType with what CIDateType returns for this version, so whichever of the two
	 * setters runs last wins.
	 */
	public void setVersionID(int versionID)
	{
	    setCIDateType(CIDateType.getCIDateTypeForVersion(versionID));
	}
	public void setCIDateType(CIDateType type)
	{
	    this.dateType = type;
	}
	public CIDateType getCIDateType()
	{
	    return dateType;
	}

	
}

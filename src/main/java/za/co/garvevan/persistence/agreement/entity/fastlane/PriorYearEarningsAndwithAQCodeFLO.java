/*
 * Pairs an earnings amount with an aqCode string. ProductionClubTopEarnersFLO extends it with
 * group, agreement and ranking fields.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;

public class PriorYearEarningsAndwithAQCodeFLO 
{
	private BigDecimal earnings;
	private String aqCode;
	
	public String getAqCode()
	{
		return aqCode;
	}
	
	public void setAqCode(String aqCode)
	{
		this.aqCode = aqCode;
	}
	
	public BigDecimal getEarnings()
	{
		return earnings;
	}
	
	public void setEarnings(BigDecimal earnings)
	{
		this.earnings = earnings;
	}

}

/*
 * Adds a group id, agreement number and ranking to the inherited earnings and aqCode pair, so one
 * object describes a ranked entry. The three added fields are primitive longs that read 0 until
 * set.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

public class ProductionClubTopEarnersFLO extends PriorYearEarningsAndwithAQCodeFLO
{
	private long groupid;
	private long agreementNumber;
	private long ranking;
	
	public long getAgreementNumber()
	{
		return agreementNumber;
	}
	
	public void setAgreementNumber(long agreementNumber)
	{
		this.agreementNumber = agreementNumber;
	}
	
	public long getGroupid()
	{
		return groupid;
	}
	
	public void setGroupid(long groupid)
	{
		this.groupid = groupid;
	}
	
	public long getRanking()
	{
		return ranking;
	}
	
	public void setRanking(long ranking)
	{
		this.ranking = ranking;
	}

}

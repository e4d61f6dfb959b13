/*
 * Renders an incentive earnings summary per AQC type as a six-column CSV line. The type ID is
 * stored in the inherited category ID, and only the group ID is held here.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

@CSVHeader(headerString="Incentive Request ID, AQCTypeID,AQCGroupID, Aggregated Total, Rate Used, Earnings")
public class IncentiveEarningsPerAQCTypeSummaryFLO extends IncentiveEarningsSummaryFLO 
{
	private Long aqcGroupid;
	
	public Long getAqcGroupID() {
		return aqcGroupid;
	}
	public void setAqcGroupID(Long aqcgroupid) {
		this.aqcGroupid = aqcgroupid;
	}

	/**
	 * Reads the inherited category ID, so setAqcTypeID and setCategoryID change the same value.
	 */
	public Long getAqcTypeID() {
		return getCategoryID();
	}
	public void setAqcTypeID(Long aqctypeid) 
	{
		setCategoryID(aqctypeid);
	}
	
	@Override
	public String getObjectInCSVFormat() {
		
		StringBuilder line = new StringBuilder(100);
		line.append(getIncentiveRequestID());
		line.append(",");
		
		line.append(getAqcTypeID());
		line.append(",");
		
		line.append(getAqcGroupID());
		line.append(",");
		// The Aggregated Total column comes from getPcrTotal. It and the next two values are
		// wrapped in quotes, so null shows as "null".
		line.append("\"" + getPcrTotal() + "\"");
		line.append(",");
		line.append("\"" + getRateUsed() + "\"");
		line.append(",");
		line.append("\"" + getEarnings() + "\"");
		
		return line.toString();
	}
}

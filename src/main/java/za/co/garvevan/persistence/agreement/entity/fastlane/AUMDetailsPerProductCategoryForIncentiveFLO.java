/*
 * Holds one assets-under-management row for an incentive request, grouped by fund category, and
 * renders it as one CSV line. The shared request, agreement, policy, amount and timestamp fields
 * come from BaseAUMDetailsForIncentiveFLO. This class adds fund category, product description and
 * policy info kind. The column order of getObjectInCSVFormat must match the @CSVHeader string,
 * which a CSV writer can read at runtime to build the header row.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

@CSVHeader(headerString="Incentive Request ID, DPE Request ID, Fund Category ID, Fund Category, Advisor Agreement ID, Owner Name, Policy Number, Product Reference, Product Description,"
						+"Policy Start Date, Policy Info Kind, Commission Kind, Amount, Executed Time Stamp")
public class AUMDetailsPerProductCategoryForIncentiveFLO extends BaseAUMDetailsForIncentiveFLO 
{
	private Long fundCategoryID;
	private String fundCategoryDescription = "Unknown";
	private String productDescription = "Unknown";
	/**
	 * Defaults to "AUM", so the Policy Info Kind column is filled even if no caller sets it; it is
	 * written unquoted.
	 */
	private String policyInfoKind = "AUM";
	
	public Long getFundCategoryID() {
		return fundCategoryID;
	}
	public void setFundCategoryID(Long fundCategoryID) {
		this.fundCategoryID = fundCategoryID;
	}
	public String getFundCategoryDescription() {
		return fundCategoryDescription;
	}
	public void setFundCategoryDescription(String fundCategoryDescription) {
		this.fundCategoryDescription = fundCategoryDescription;
	}
	public String getProductDescription() {
		return productDescription;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	
	@Override
	public String getObjectInCSVFormat() {
		
		// Appends 14 values in the same order as the 14 header names, so a column added or moved
		// here must also change in the header. A null Long or BigDecimal is written by
		// StringBuilder as the text null.
		StringBuilder line = new StringBuilder(100);
		line.append(getIncentiveRequestID());
		line.append(",");
		line.append(getDpeID());
		line.append(",");
		line.append(getFundCategoryID());
		line.append(",");
		line.append("\"" + getFundCategoryDescription() + "\"");
		line.append(",");
		line.append(getAdvisorAgreementID());
		line.append(",");
		line.append("\"");//prepend quote character to field
		// double quotes inside the name would break the quoted CSV field
		if(getLifeAssured()!=null && getLifeAssured().contains("\""))
			setLifeAssured(getLifeAssured().replace("\"", "'"));		
		// The quote replacement above changes the stored lifeAssured itself, not just the output:
		// Jo "JJ" Smith is kept and written as Jo 'JJ' Smith. A null name gives an empty quoted
		// field "".
		line.append(getLifeAssured()!=null?getLifeAssured().trim():"");
		line.append("\"");//append quote character to field
		line.append(",");
		line.append("\"" + getPolicyReference() + "\"");
		line.append(",");
		line.append(getProductReference());
		line.append(",");
		line.append("\"" + getProductDescription() + "\"");
		line.append(",");
		// A null start date gives an empty column rather than null; otherwise the column looks
		// like 2020-03-01.
		line.append(getPolicyStartDate()!=null?dateFormat.format(getPolicyStartDate()):"");
		line.append(",");
		line.append(getPolicyInfoKind());
		line.append(",");
		line.append(getCommissionKind());
		line.append(",");
		line.append(getAmount());
		line.append(",");
		// The last column carries no trailing comma; a timestamp prints as 2020-03-01 14:05:09.
		line.append(getExecutedTimeStamp()!=null?dateTimeFormat.format(getExecutedTimeStamp()):"");
		
		
		return line.toString();
	}
	public String getPolicyInfoKind() {
		return policyInfoKind;
	}
	public void setPolicyInfoKind(String policyInfoKind) {
		this.policyInfoKind = policyInfoKind;
	}
	
	
	
}

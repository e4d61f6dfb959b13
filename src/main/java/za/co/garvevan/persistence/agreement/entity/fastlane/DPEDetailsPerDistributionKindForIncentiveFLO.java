/*
 * Renders one DPE incentive detail row, grouped by distribution kind, as a 16-column CSV line. It
 * adds the distribution kind code, its description and a product description to the shared DPE
 * fields from BaseDPEDetailsForIncentiveFLO. getObjectInCSVFormat appends the values in the order
 * of the header string's 16 names.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

@CSVHeader(headerString="Incentive Request ID, DPE Request ID, Distribution Kind, Distribution Kind Description, Advisor Agreement ID, Life Assured, Policy Number, Product Reference, Product Description,"
						+"Policy Start Date, Commission Kind, Commission Kind Description, Amount, Allocated Amount, SSF Amount, Executed Time Stamp")
public class DPEDetailsPerDistributionKindForIncentiveFLO extends BaseDPEDetailsForIncentiveFLO 
{
	private Long distributionKind;
	/**
	 * Both descriptions default to "Unknown" so their quoted columns are never empty unless set to
	 * null, which prints as "null".
	 */
	private String distributionKindDescription = "Unknown";
	private String productDescription = "Unknown";
	public Long getDistributionKind() {
		return distributionKind;
	}
	public void setDistributionKind(Long distributionKind) {
		this.distributionKind = distributionKind;
	}
	public String getDistributionKindDescription() {
		return distributionKindDescription;
	}
	public void setDistributionKindDescription(String distributionKindDescription) {
		this.distributionKindDescription = distributionKindDescription;
	}
	
	@Override
	public String getObjectInCSVFormat() {
		
		// The distribution kind code and quoted description come right after the DPE ID, matching
		// the third and fourth header names. The remaining columns follow the same order as the
		// product-category class.
		StringBuilder line = new StringBuilder(100);
		line.append(getIncentiveRequestID());
		line.append(",");
		line.append(getDpeID());
		line.append(",");
		line.append(getDistributionKind());
		line.append(",");
		line.append("\"" + getDistributionKindDescription() + "\"");
		line.append(",");
		line.append(getAdvisorAgreementID());
		line.append(",");
		// The name is trimmed and quoted, and null becomes an empty "" field. Embedded double
		// quotes are left as they are.
		line.append("\"" + (getLifeAssured()!=null?getLifeAssured().trim():"") + "\"");
		line.append(",");
		line.append("\"" + getPolicyReference() + "\"");
		line.append(",");
		line.append(getProductReference());
		line.append(",");
		line.append("\"" + getProductDescription() + "\"");
		line.append(",");
		// A null start date yields an empty column rather than the text null.
		line.append(getPolicyStartDate()!=null?dateFormat.format(getPolicyStartDate()):"");
		
		line.append(",");
		line.append(getCommissionKind());
		line.append(",");
		line.append(getCommissionKindDescription());
		line.append(",");
		line.append(getAmount());
		line.append(",");
		line.append(getAllocatedAmount());
		line.append(",");
		line.append(getSsfAmount());
		line.append(",");
		// The last column has no trailing comma; a timestamp prints as, for example, 2020-03-01
		// 14:05:09.
		line.append(getExecutedTimeStamp()!=null?dateTimeFormat.format(getExecutedTimeStamp()):"");
		
		
		return line.toString();
	}
	public String getProductDescription() {
		return productDescription;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	
	
	
}

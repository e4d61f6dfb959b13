/*
 * Renders one DPE incentive detail row for recoveries as a 17-column CSV line. It adds commission
 * term, API base rate, earned amount and product description to the shared DPE fields. The values
 * are appended in the order of the 17 names in the @CSVHeader string, so the two must change
 * together.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;

@CSVHeader(headerString="Incentive Request ID, DPE Request ID,  Advisor Agreement ID, Life Assured, Policy Number, Product Reference, Product Description,"
						+"Policy Start Date, Commission Kind, Commission Kind Description, Amount, Allocated Amount, SSF Amount, Commission Term, API Base Rate, Earned Amount, Executed Time Stamp")
public class DPEDetailsForE2000RecoveriesIncentiveFLO extends BaseDPEDetailsForIncentiveFLO 
{
	private BigDecimal commissionTerm;
	/**
	 * Held as a String, not a number, so it is written exactly as set, and unquoted.
	 */
	private String apiBaseRate;
	private BigDecimal earnedAmount;
	/**
	 * Defaults to "Unknown" so the quoted Product Description column is filled even if it is never
	 * set.
	 */
	private String productDescription = "Unknown";
	
	public String getApiBaseRate() {
		return apiBaseRate;
	}

	public void setApiBaseRate(String apiBaseRate) {
		this.apiBaseRate = apiBaseRate;
	}

	public BigDecimal getCommissionTerm() {
		return commissionTerm;
	}

	public void setCommissionTerm(BigDecimal commissionTerm) {
		this.commissionTerm = commissionTerm;
	}

	public BigDecimal getEarnedAmount() {
		return earnedAmount;
	}

	public void setEarnedAmount(BigDecimal earnedAmount) {
		this.earnedAmount = earnedAmount;
	}

	@Override
	public String getObjectInCSVFormat() {
		
		// The values are written unquoted except the name, policy reference and product
		// description. A null policy reference becomes the quoted text "null", not an empty field.
		StringBuilder line = new StringBuilder(100);
		line.append(getIncentiveRequestID());
		line.append(",");
		line.append(getDpeID());
		line.append(",");
		line.append(getAdvisorAgreementID());
		line.append(",");
		// The name is trimmed and quoted, and null becomes "". Unlike the AUM class, it is not
		// checked for embedded double quotes.
		line.append("\"" + (getLifeAssured()!=null?getLifeAssured().trim():"") + "\"");
		line.append(",");
		line.append("\"" + getPolicyReference() + "\"");
		line.append(",");
		line.append(getProductReference());
		line.append(",");
		line.append("\"" + getProductDescription() + "\"");
		line.append(",");
		// A null start date yields an empty column; otherwise it prints as, for example,
		// 2020-03-01.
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
		// Commission term, API base rate and earned amount are written as separate columns. A null
		// in any of them prints as null.
		line.append(getCommissionTerm());
		line.append(",");
		line.append(getApiBaseRate());
		line.append(",");
		line.append(getEarnedAmount());
		line.append(",");
		// The final column has no trailing comma; a null timestamp leaves it empty.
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

/*
 * Renders one DPE incentive detail row, grouped by product category, as a 16-column CSV line. It
 * adds a product category ID, its description and a product description to the shared DPE fields
 * from BaseDPEDetailsForIncentiveFLO. The column order follows the @CSVHeader string name by name,
 * with the category pair in columns three and four.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

@CSVHeader(headerString="Incentive Request ID, DPE Request ID, Product Category ID, ProductCategory, Advisor Agreement ID, Life Assured, Policy Number, Product Reference, Product Description,"
						+"Policy Start Date, Commission Kind, Commission Kind Description, Amount, Allocated Amount, SSF Amount, Executed Time Stamp")
public class DPEDetailsPerProductCategoryForIncentiveFLO extends BaseDPEDetailsForIncentiveFLO 
{

	private Long productCategoryID;
	/**
	 * Both descriptions default to "Unknown" so their quoted columns are filled even when no
	 * lookup value was set.
	 */
	private String productCategoryDescription = "Unknown";
	private String productDescription = "Unknown";
	
	
	
	public Long getProductCategoryID() {
		return productCategoryID;
	}
	public void setProductCategoryID(Long productCategoryID) {
		this.productCategoryID = productCategoryID;
	}

	@Override
	public String getObjectInCSVFormat() {

		// The order matches the header: IDs, category pair, agreement, the quoted name and policy
		// number, product fields, start date, commission kind pair, three amounts, then the
		// timestamp. A null numeric value prints as null.
		StringBuilder line = new StringBuilder(100);
		line.append(getIncentiveRequestID());
		line.append(",");
		line.append(getDpeID());
		line.append(",");
		line.append(getProductCategoryID());
		line.append(",");
		line.append("\"" + getProductCategoryDescription() + "\"");
		line.append(",");
		line.append(getAdvisorAgreementID());
		line.append(",");
		// The name is trimmed and quoted, and null becomes "". The policy reference on the next
		// line has no null check, so null prints as "null".
		line.append("\"" + (getLifeAssured()!=null?getLifeAssured().trim():"") + "\"");
		line.append(",");
		line.append("\"" + getPolicyReference() + "\"");
		line.append(",");
		line.append(getProductReference());
		line.append(",");
		line.append("\"" + getProductDescription() + "\"");
		line.append(",");
		// A null start date leaves the column empty; otherwise it is formatted yyyy-MM-dd.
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
		// The final column has no trailing comma; a null timestamp leaves it empty.
		line.append(getExecutedTimeStamp()!=null?dateTimeFormat.format(getExecutedTimeStamp()):"");
		
		
		return line.toString();
	}
	
	public String getProductCategoryDescription() {
		return productCategoryDescription;
	}
	public void setProductCategoryDescription(String productCategoryDescription) {
		this.productCategoryDescription = productCategoryDescription;
	}
	public String getProductDescription() {
		return productDescription;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	
	
	
	
	
	
}

/*
 * Serializable flat row describing one product: its own code, external code, description, two int
 * indicators and one category code, each with a plain accessor pair. Since a row holds a single
 * category, a product under several categories needs one instance per category, with the product
 * fields repeated in each.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * A fit and proper product with its external code and one FAIS category it falls under.
 */
public class ProductFaisCategoriesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productCode;
	private String externalProdCode;
	/**
	 * benefitIndicator and activeIndicator are ints rather than booleans, so their meaning rests
	 * on the values the data source supplies; an unset indicator reads as 0.
	 */
	private int benefitIndicator;
	private String productDescription;
	private int activeIndicator;
	private String categoryCode;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getExternalProdCode() {
		return externalProdCode;
	}

	public void setExternalProdCode(String externalProdCode) {
		this.externalProdCode = externalProdCode;
	}

	public int getBenefitIndicator() {
		return benefitIndicator;
	}

	public void setBenefitIndicator(int benefitIndicator) {
		this.benefitIndicator = benefitIndicator;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public int getActiveIndicator() {
		return activeIndicator;
	}

	public void setActiveIndicator(int activeIndicator) {
		this.activeIndicator = activeIndicator;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
}

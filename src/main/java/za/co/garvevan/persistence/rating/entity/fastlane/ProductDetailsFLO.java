/*
 * Carries the descriptive details of one product, three strings and two int indicators, as a
 * serializable bean with plain accessors.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class ProductDetailsFLO implements Serializable {

	/**
	 * This explicit value pins the serialized form, so altering it breaks deserialization of
	 * instances written earlier.
	 */
	private static final long serialVersionUID = -813402934796061989L;
	private String productCode;
	private String externalProdCode;
	/**
	 * Both indicators are primitive ints, so an unset indicator reads as 0 and cannot be told
	 * apart from a stored 0.
	 */
	private int benefitIndicator;
	private String productDescription;
	private int activeIndicator;

	public int getActiveIndicator() {
		return activeIndicator;
	}

	public void setActiveIndicator(int activeIndicator) {
		this.activeIndicator = activeIndicator;
	}

	public int getBenefitIndicator() {
		return benefitIndicator;
	}

	public void setBenefitIndicator(int benefitIndicator) {
		this.benefitIndicator = benefitIndicator;
	}

	public String getExternalProdCode() {
		return externalProdCode;
	}

	public void setExternalProdCode(String externalProdCode) {
		this.externalProdCode = externalProdCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

}

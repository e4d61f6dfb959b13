/*
 * Serializable pair of strings linking an external product code to a category code. Each instance
 * holds a single category, so a code under several categories needs one instance per category.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * One FAIS category that an external product code falls under.
 */
public class FitProperExternalCodeCategoryMappingFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String externalCode;
	private String categoryCode;

	public String getExternalCode() {
		return externalCode;
	}

	public void setExternalCode(String externalCode) {
		this.externalCode = externalCode;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
}

/*
 * Plain, non-serializable holder of one rate keyed by version and category. Version and category
 * are boxed, so either may be null, and the rate is a BigDecimal kept at whatever scale it was
 * given.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

/**
 * The manager fee rate of one category in a rate version.
 */
public class EntrepreneurManFeeRatesPerCategoryFLO {

	private Long versionID;
	private Integer categoryID;
	private BigDecimal rate;

	public Long getVersionID() {
		return versionID;
	}

	public void setVersionID(Long versionID) {
		this.versionID = versionID;
	}

	public Integer getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(Integer categoryID) {
		this.categoryID = categoryID;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}

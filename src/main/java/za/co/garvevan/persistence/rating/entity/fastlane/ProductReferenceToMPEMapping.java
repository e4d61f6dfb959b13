/*
 * Maps a product reference to an indicator and an mpeTypesUsed value through plain accessors.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductReferenceToMPEMapping {

	/**
	 * These fields have package access, so code in this package can read or write them without the
	 * accessors; all start null.
	 */
	Long productReference;
	Integer indicator;
	Long mpeTypesUsed;
	
	public Integer getIndicator() {
		return indicator;
	}

	public void setIndicator(Integer indicator) {
		this.indicator = indicator;
	}

	public Long getMpeTypesUsed() {
		return mpeTypesUsed;
	}

	public void setMpeTypesUsed(Long mpeTypesUsed) {
		this.mpeTypesUsed = mpeTypesUsed;
	}

	public Long getProductReference() {
		return productReference;
	}

	public void setProductReference(Long productReference) {
		this.productReference = productReference;
	}

}

/*
 * Associates a product reference with an aqcTypeID and a versionID in a bean that is not
 * Serializable.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductPerAQCTypeFLO {

	/**
	 * All three fields are wrapper types, so each reads null until set, and unboxing one into a
	 * primitive throws NullPointerException.
	 */
	private Long productReference;
	private Integer aqcTypeID;
	private Long versionID;
	
	public Integer getAqcTypeID() {
		return aqcTypeID;
	}

	public void setAqcTypeID(Integer aqcTypeID) {
		this.aqcTypeID = aqcTypeID;
	}

	public Long getProductReference() {
		return productReference;
	}

	public void setProductReference(Long productReference) {
		this.productReference = productReference;
	}

	public Long getVersionID() {
		return versionID;
	}

	public void setVersionID(Long versionID) {
		this.versionID = versionID;
	}

}

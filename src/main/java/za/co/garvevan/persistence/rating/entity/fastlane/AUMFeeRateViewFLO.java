/*
 * Holds one rate row keyed by a version, a fund category and a sales category, plus its own oid,
 * as a serializable bean with one getter and one setter per field.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class AUMFeeRateViewFLO implements Serializable {

	private static final long serialVersionUID = 7689522954614466370L;
	private Long oid;

    private Long versionId;

    private Long fundCategoryId;
    
    private Long salesCategoryId;

    /**
     * Boxed Double, so an unset rate stays null, and unboxing it to double then throws
     * NullPointerException.
     */
    private Double rate;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public Long getVersionId() {
		return versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	public Long getFundCategoryId() {
		return fundCategoryId;
	}

	public void setFundCategoryId(Long fundCategoryId) {
		this.fundCategoryId = fundCategoryId;
	}

	public Long getSalesCategoryId() {
		return salesCategoryId;
	}

	public void setSalesCategoryId(Long salesCategoryId) {
		this.salesCategoryId = salesCategoryId;
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

    
    
    
}

/*
 * Links an srsProductId to an sbfcProductId; both are nullable Longs that read null until set, and
 * the class is not Serializable.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class ProductMappingFLO {

	private Long srsProductId;
	
	private Long sbfcProductId;

	public Long getSrsProductId() {
		return srsProductId;
	}

	public void setSrsProductId(Long srsProductId) {
		this.srsProductId = srsProductId;
	}

	public Long getSbfcProductId() {
		return sbfcProductId;
	}

	public void setSbfcProductId(Long sbfcProductId) {
		this.sbfcProductId = sbfcProductId;
	}  
	
}

/*
 * Holds one configuration row that ties a productionClubStatusID to an aqcGroupID, with two
 * thresholds: a minimum ranking and a minimum decimal value.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class ProductionClubStatusConfigFLO {
	
	private Long productionClubStatusID;
	private Long aqcGroupID;
	private Long minimumPCRRanking;
	/**
	 * BigDecimal keeps the decimal value exact; BigDecimal.equals also checks scale, so 1.0 and
	 * 1.00 are unequal there, while compareTo treats them as equal.
	 */
	private BigDecimal minimumPCR;
	
	public BigDecimal getMinimumPCR() {
		return minimumPCR;
	}

	public void setMinimumPCR(BigDecimal minimumPCR) {
		this.minimumPCR = minimumPCR;
	}

	public Long getAqcGroupID() {
		return aqcGroupID;
	}

	public void setAqcGroupID(Long aqcGroupID) {
		this.aqcGroupID = aqcGroupID;
	}

	public Long getMinimumPCRRanking() {
		return minimumPCRRanking;
	}

	public void setMinimumPCRRanking(Long minimumPCRRanking) {
		this.minimumPCRRanking = minimumPCRRanking;
	}

	public Long getProductionClubStatusID() {
		return productionClubStatusID;
	}

	public void setProductionClubStatusID(Long productionClubStatusID) {
		this.productionClubStatusID = productionClubStatusID;
	}

}

/*
 * Plain holder, not Serializable, pairing a distribution kind number with its description. The
 * kind is a boxed Integer, so an unset kind reads as null rather than 0.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

/**
 * A distribution kind with its description.
 */
public class DistributionKindDetailFLO {

	private Integer distributionKind;
	private String distributionKindDescription;

	public Integer getDistributionKind() {
		return distributionKind;
	}

	public void setDistributionKind(Integer distributionKind) {
		this.distributionKind = distributionKind;
	}

	public String getDistributionKindDescription() {
		return distributionKindDescription;
	}

	public void setDistributionKindDescription(String distributionKindDescription) {
		this.distributionKindDescription = distributionKindDescription;
	}
}

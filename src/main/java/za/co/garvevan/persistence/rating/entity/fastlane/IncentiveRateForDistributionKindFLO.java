/*
 * Holds an incentive rate for one distribution kind under a version, with a description of the
 * kind. It sorts by distribution kind, so a list of them can be ordered with Collections.sort.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class IncentiveRateForDistributionKindFLO implements Comparable<IncentiveRateForDistributionKindFLO> {

    private Long versionID;
    private Integer distributionKind;
    private BigDecimal rate;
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
    public BigDecimal getRate() {
        return rate;
    }
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
    public Long getVersionID() {
        return versionID;
    }
    public void setVersionID(Long versionID) {
        this.versionID = versionID;
    }
    @Override
    public int compareTo(IncentiveRateForDistributionKindFLO o) {
        // Integer.compareTo gives ascending numeric order, so kind 2 sorts before kind 5; a null
        // distributionKind on either side throws NullPointerException.
        return distributionKind.compareTo(o.distributionKind);
    }

    
}

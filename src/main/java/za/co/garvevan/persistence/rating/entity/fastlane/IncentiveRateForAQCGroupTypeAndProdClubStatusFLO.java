/*
 * Holds an incentive rate for a version, a prod club status and an aqc group, with the aqc type
 * kept both as a string and as a numeric id. Instances sort by aqcTypeString, and getAQCType turns
 * the numeric id into an AQCType through AQCType.getAqcTypeForRatingID.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

import za.co.garvevan.interfaces.rating.difffactor.AQCType;

public class IncentiveRateForAQCGroupTypeAndProdClubStatusFLO implements Comparable<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> {

    private Long versionID;
    private Long prodClubStatusID;
    private Long aqcGroupID;
    private String aqcTypeString;
    private Long aqcTypeID;
    private BigDecimal rate;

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
    public Long getAqcGroupID() {
        return aqcGroupID;
    }
    public void setAqcGroupID(Long aqcGroupID) {
        this.aqcGroupID = aqcGroupID;
    }
    public String getAqcTypeString() {
        return aqcTypeString;
    }
    public void setAqcTypeString(String aqcType) {
        this.aqcTypeString = aqcType;
    }
    
    /**
     * @return Returns the aqcTypeID.
     */
    public Long getAqcTypeID() {
        return aqcTypeID;
    }
    /**
     * @param aqcTypeID The aqcTypeID to set.
     */
    public void setAqcTypeID(Long aqcTypeID) {
        this.aqcTypeID = aqcTypeID;
    }
    
    public AQCType getAQCType()
    {
        // A null aqcTypeID is passed as 0; intValue keeps only the low 32 bits, so 4294967297
        // would be looked up as 1.
        return AQCType.getAqcTypeForRatingID(this.aqcTypeID != null ? aqcTypeID.intValue() : 0);
    }
    
    public Long getProdClubStatusID()
    {
        return prodClubStatusID;
    }
    
    public void setProdClubStatusID(Long prodClubStatusID)
    {
        this.prodClubStatusID = prodClubStatusID;
    }
    
    @Override
    public int compareTo(IncentiveRateForAQCGroupTypeAndProdClubStatusFLO o) {
        // Orders by the string's natural order, so 'B' sorts before 'a'; a null aqcTypeString on
        // either side throws NullPointerException.
        return aqcTypeString.compareTo(o.aqcTypeString);
    }
}

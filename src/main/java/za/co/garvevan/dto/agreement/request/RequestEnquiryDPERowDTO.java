/*
 * Carries one DPE row of a request enquiry: the inherited common request columns, plus life
 * assured, movement, premium frequency, product and contribution increase values, moved in and out
 * through plain accessors.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryDPERow;

/**
 * One row of a request enquiry over DPE requests.
 */
public class RequestEnquiryDPERowDTO extends RequestEnquiryRowDTO implements IRequestEnquiryDPERow {

    private static final long serialVersionUID = 1L;

    /**
     * Premium frequency and product reference are Integer and may be null. The contribution
     * increase indicator is a primitive int, so it reads 0 when never set.
     */
    private String lifeAssured;
    private String movementCode;
    private Integer premiumFrequencyId;
    private Integer productRef;
    private int contributionIncreaseIndicator;
    private Date movementEffectiveDate;

    public String getLifeAssured() {
        return lifeAssured;
    }

    public void setLifeAssured(String lifeAssured) {
        this.lifeAssured = lifeAssured;
    }

    public String getMovementCode() {
        return movementCode;
    }

    public void setMovementCode(String movementCode) {
        this.movementCode = movementCode;
    }

    public Integer getPremiumFrequencyId() {
        return premiumFrequencyId;
    }

    public void setPremiumFrequencyId(Integer premiumFrequencyId) {
        this.premiumFrequencyId = premiumFrequencyId;
    }

    public Integer getProductRef() {
        return productRef;
    }

    public void setProductRef(Integer productRef) {
        this.productRef = productRef;
    }

    public int getContributionIncreaseIndicator() {
        return contributionIncreaseIndicator;
    }

    public void setContributionIncreaseIndicator(int contributionIncreaseIndicator) {
        this.contributionIncreaseIndicator = contributionIncreaseIndicator;
    }

    /**
     * Hands out the stored Date instance itself, so changes the caller makes to it show up in this
     * row.
     */
    public Date getMovementEffectiveDate() {
        return movementEffectiveDate;
    }

    public void setMovementEffectiveDate(Date movementEffectiveDate) {
        this.movementEffectiveDate = movementEffectiveDate;
    }
}

/*
 * Adds setters for movement, frequency and product values to the base request enquiry row, for
 * result sets that carry these extra columns.
 */
package za.co.garvevan.interfaces.persistence.agreement.request;

import java.util.Date;

/**
 * A request enquiry row that also takes the DPE columns.
 */
public interface IRequestEnquiryDPERow extends IRequestEnquiryRow {

    void setLifeAssured(String lifeAssured);

    void setMovementCode(String movementCode);

    /**
     * premiumFrequencyId and productRef are boxed and can be set to null;
     * contributionIncreaseIndicator is a primitive int and cannot.
     */
    void setPremiumFrequencyId(Integer premiumFrequencyId);

    void setProductRef(Integer productRef);

    void setContributionIncreaseIndicator(int contributionIncreaseIndicator);

    void setMovementEffectiveDate(Date movementEffectiveDate);
}

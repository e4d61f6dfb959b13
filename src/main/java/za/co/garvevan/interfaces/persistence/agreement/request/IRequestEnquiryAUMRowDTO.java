/*
 * Adds setters for fund, premium, pricing and product values to the base request enquiry row, so
 * one row object can take the common request columns and these extra ones from the same result
 * set.
 */
package za.co.garvevan.interfaces.persistence.agreement.request;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A request enquiry row that also takes the AUM (policy information) columns.
 */
public interface IRequestEnquiryAUMRowDTO extends IRequestEnquiryRow {

    void setFundAssetValue(BigDecimal fundAssetValue);

    void setFundCodeId(Long fundCodeId);

    void setFundUnitCount(Double fundUnitCount);

    void setFundUnitPrice(BigDecimal fundUnitPrice);

    void setInfoKind(String infoKind);

    /**
     * infoKindType and productCodeId take primitive longs, unlike the boxed fundCodeId, so a
     * caller passing a boxed value must not pass null.
     */
    void setInfoKindType(long infoKindType);

    void setAmount(BigDecimal amount);

    void setPremiumFrequency(int premiumFrequency);

    void setMovementEffectiveDate(Date movementEffectiveDate);

    void setLifeAssured(String lifeAssured);

    void setPricingDate(Date pricingDate);

    void setProductCodeId(long productCodeId);
}

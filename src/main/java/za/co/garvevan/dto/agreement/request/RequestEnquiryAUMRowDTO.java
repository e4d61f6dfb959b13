/*
 * Carries one AUM row of a request enquiry: the common request columns inherited from
 * RequestEnquiryRowDTO, plus fund, amount, premium, date and product values. It only stores and
 * returns these values, with no logic between setter and getter, and it is serializable through
 * its superclass.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryAUMRowDTO;

/**
 * One row of a request enquiry over AUM (policy information) requests.
 */
public class RequestEnquiryAUMRowDTO extends RequestEnquiryRowDTO implements IRequestEnquiryAUMRowDTO {

    /**
     * This id is separate from the superclass's own serialVersionUID; changing it makes earlier
     * serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Object-typed fields stay null when a row has no value. The primitive fields infoKindType,
     * premiumFrequency and productCodeId read 0 when never set, so for them an unset value and 0
     * look the same.
     */
    private BigDecimal fundAssetValue;
    private Long fundCodeId;
    /**
     * The unit count is a binary floating-point Double, while the unit price and asset value are
     * BigDecimal. BigDecimal arithmetic takes BigDecimal arguments, so combining the count with
     * either of them needs a conversion first.
     */
    private Double fundUnitCount;
    private BigDecimal fundUnitPrice;
    private String infoKind;
    private long infoKindType;
    private BigDecimal amount;
    private int premiumFrequency;
    private Date movementEffectiveDate;
    private String lifeAssured;
    private Date pricingDate;
    private long productCodeId;

    public BigDecimal getFundAssetValue() {
        return fundAssetValue;
    }

    public void setFundAssetValue(BigDecimal fundAssetValue) {
        this.fundAssetValue = fundAssetValue;
    }

    public Long getFundCodeId() {
        return fundCodeId;
    }

    public void setFundCodeId(Long fundCodeId) {
        this.fundCodeId = fundCodeId;
    }

    public Double getFundUnitCount() {
        return fundUnitCount;
    }

    public void setFundUnitCount(Double fundUnitCount) {
        this.fundUnitCount = fundUnitCount;
    }

    public BigDecimal getFundUnitPrice() {
        return fundUnitPrice;
    }

    public void setFundUnitPrice(BigDecimal fundUnitPrice) {
        this.fundUnitPrice = fundUnitPrice;
    }

    public String getInfoKind() {
        return infoKind;
    }

    public void setInfoKind(String infoKind) {
        this.infoKind = infoKind;
    }

    public long getInfoKindType() {
        return infoKindType;
    }

    public void setInfoKindType(long infoKindType) {
        this.infoKindType = infoKindType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(int premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    /**
     * Returns the held Date object itself rather than a copy, so a caller that changes it changes
     * this row; pricingDate behaves the same.
     */
    public Date getMovementEffectiveDate() {
        return movementEffectiveDate;
    }

    public void setMovementEffectiveDate(Date movementEffectiveDate) {
        this.movementEffectiveDate = movementEffectiveDate;
    }

    public String getLifeAssured() {
        return lifeAssured;
    }

    public void setLifeAssured(String lifeAssured) {
        this.lifeAssured = lifeAssured;
    }

    public Date getPricingDate() {
        return pricingDate;
    }

    public void setPricingDate(Date pricingDate) {
        this.pricingDate = pricingDate;
    }

    public long getProductCodeId() {
        return productCodeId;
    }

    public void setProductCodeId(long productCodeId) {
        this.productCodeId = productCodeId;
    }
}

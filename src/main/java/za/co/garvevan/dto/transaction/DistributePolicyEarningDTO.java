/*
 * Holds the fields of one distributed policy earning as a plain serializable bean, with a getter
 * and setter per field and no logic or checks, so any value, null included, is stored as given.
 * Boxed fields (Integer, Boolean, Date, String and the two domain types) start as null and can
 * stay null. The primitive fields oid and inForceIndicator always hold a value.
 */
package za.co.garvevan.dto.transaction;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;

/**
 * One distributed policy earning (DPE) as held in AGREEMENT.APHDPE.
 */
public class DistributePolicyEarningDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written before a field was added readable after it.
     * Removing a field or changing its type still makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset oid reads as 0, not null; a caller cannot tell "no oid" from an
     * oid of 0.
     */
    private long oid;
    private CurrencyAmount amount;
    private Integer benefitType;
    private String businessUnit;
    /**
     * Boxed Boolean, so this indicator can be true, false or null (never set). The same holds for
     * growthPensionIndicator; callers unboxing it must handle null first.
     */
    private Boolean commissionBalanceIndicator;
    private Integer commissionTerm;
    private Integer commissionFrequency;
    /**
     * Holds an Integer, not a Boolean like the other indicators, so any integer value or null is
     * accepted.
     */
    private Integer contributionIncreaseIndicator;
    private String dpeLifeAssuredName;
    private String glCompanyCode;
    private Boolean growthPensionIndicator;
    /**
     * Primitive boolean, unlike the other indicators: it defaults to false and cannot be null, and
     * its getter uses the is-prefix.
     */
    private boolean inForceIndicator;
    private Integer maxCommissionTerm;
    /**
     * Dates are mutable and kept by reference: the setter stores the caller's object and the
     * getter hands back that same object.
     */
    private Date movementEffectiveDate;
    private Integer numberOfMonths;
    private String policyReference;
    private Date policyStartDate;
    private Integer premiumFrequency;
    private Integer productReference;
    private String sourceSystemReference;
    private Percentage upfrontCommPercentage;
    private Integer commissionKind;
    private String movementCode;

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public CurrencyAmount getAmount() {
        return amount;
    }

    public void setAmount(CurrencyAmount amount) {
        this.amount = amount;
    }

    public Integer getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(Integer benefitType) {
        this.benefitType = benefitType;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public Boolean getCommissionBalanceIndicator() {
        return commissionBalanceIndicator;
    }

    public void setCommissionBalanceIndicator(Boolean commissionBalanceIndicator) {
        this.commissionBalanceIndicator = commissionBalanceIndicator;
    }

    public Integer getCommissionTerm() {
        return commissionTerm;
    }

    public void setCommissionTerm(Integer commissionTerm) {
        this.commissionTerm = commissionTerm;
    }

    public Integer getCommissionFrequency() {
        return commissionFrequency;
    }

    public void setCommissionFrequency(Integer commissionFrequency) {
        this.commissionFrequency = commissionFrequency;
    }

    public Integer getContributionIncreaseIndicator() {
        return contributionIncreaseIndicator;
    }

    public void setContributionIncreaseIndicator(Integer contributionIncreaseIndicator) {
        this.contributionIncreaseIndicator = contributionIncreaseIndicator;
    }

    /**
     * The accessor name keeps "DPE" in capitals, so JavaBeans introspection, which leaves a name
     * starting with two capitals as it is, reports the property as DPELifeAssuredName rather than
     * the field name dpeLifeAssuredName. Name-based mappers must use that form.
     */
    public String getDPELifeAssuredName() {
        return dpeLifeAssuredName;
    }

    public void setDPELifeAssuredName(String dpeLifeAssuredName) {
        this.dpeLifeAssuredName = dpeLifeAssuredName;
    }

    public String getGlCompanyCode() {
        return glCompanyCode;
    }

    public void setGlCompanyCode(String glCompanyCode) {
        this.glCompanyCode = glCompanyCode;
    }

    public Boolean getGrowthPensionIndicator() {
        return growthPensionIndicator;
    }

    public void setGrowthPensionIndicator(Boolean growthPensionIndicator) {
        this.growthPensionIndicator = growthPensionIndicator;
    }

    /**
     * Because of the is-prefix on a primitive boolean, bean introspection names this property
     * inForceIndicator.
     */
    public boolean isInForceIndicator() {
        return inForceIndicator;
    }

    public void setInForceIndicator(boolean inForceIndicator) {
        this.inForceIndicator = inForceIndicator;
    }

    public Integer getMaxCommissionTerm() {
        return maxCommissionTerm;
    }

    public void setMaxCommissionTerm(Integer maxCommissionTerm) {
        this.maxCommissionTerm = maxCommissionTerm;
    }

    /**
     * Returns the stored Date itself, so changing it through this reference changes this DTO's
     * value too.
     */
    public Date getMovementEffectiveDate() {
        return movementEffectiveDate;
    }

    public void setMovementEffectiveDate(Date movementEffectiveDate) {
        this.movementEffectiveDate = movementEffectiveDate;
    }

    public Integer getNumberOfMonths() {
        return numberOfMonths;
    }

    public void setNumberOfMonths(Integer numberOfMonths) {
        this.numberOfMonths = numberOfMonths;
    }

    public String getPolicyReference() {
        return policyReference;
    }

    public void setPolicyReference(String policyReference) {
        this.policyReference = policyReference;
    }

    public Date getPolicyStartDate() {
        return policyStartDate;
    }

    public void setPolicyStartDate(Date policyStartDate) {
        this.policyStartDate = policyStartDate;
    }

    public Integer getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(Integer premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public Integer getProductReference() {
        return productReference;
    }

    public void setProductReference(Integer productReference) {
        this.productReference = productReference;
    }

    public String getSourceSystemReference() {
        return sourceSystemReference;
    }

    public void setSourceSystemReference(String sourceSystemReference) {
        this.sourceSystemReference = sourceSystemReference;
    }

    /**
     * The Percentage object is stored and returned by reference, with no copying or validation of
     * its value.
     */
    public Percentage getUpfrontCommPercentage() {
        return upfrontCommPercentage;
    }

    public void setUpfrontCommPercentage(Percentage upfrontCommPercentage) {
        this.upfrontCommPercentage = upfrontCommPercentage;
    }

    public Integer getCommissionKind() {
        return commissionKind;
    }

    public void setCommissionKind(Integer commissionKind) {
        this.commissionKind = commissionKind;
    }

    public String getMovementCode() {
        return movementCode;
    }

    public void setMovementCode(String movementCode) {
        this.movementCode = movementCode;
    }
}

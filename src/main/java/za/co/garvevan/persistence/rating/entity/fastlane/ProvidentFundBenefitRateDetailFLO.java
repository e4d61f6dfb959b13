/*
 * Groups the rate and benefit figures for one property kind: a base name, a risk premium rate and
 * its calculation base, a benefit multiplier, lower and upper benefit bounds, a flat benefit and
 * an approved limit. The class only stores and returns these values, and no arithmetic among them
 * is done here.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class ProvidentFundBenefitRateDetailFLO
{
	/**
	 * Every field has package access, so same-package code can bypass the accessors; each starts
	 * null.
	 */
	Long		propertyKind;
	
	String		baseName;
	
	/**
	 * The amounts are BigDecimal so stored decimals stay exact; a null amount must be checked
	 * before arithmetic, since calling a method on it or passing it to a BigDecimal operation
	 * throws NullPointerException.
	 */
	BigDecimal	riskPremiumRatePerBaseAmount;
	BigDecimal	riskPremiumCalculationBaseAmount;
	BigDecimal	benefitMultiplier;
	BigDecimal	minimumBenefit;
	BigDecimal	maximumBenefit;
	BigDecimal	flatBenefit;
	BigDecimal	approvedLimit;
	
	
	public BigDecimal getApprovedLimit()
	{
		return approvedLimit;
	}
	public void setApprovedLimit(BigDecimal approvedLimit)
	{
		this.approvedLimit = approvedLimit;
	}
	public BigDecimal getBenefitMultiplier()
	{
		return benefitMultiplier;
	}
	
	public void setBenefitMultiplier(BigDecimal benefitMultiplier)
	{
		this.benefitMultiplier = benefitMultiplier;
	}
	
	public BigDecimal getFlatBenefit()
	{
		return flatBenefit;
	}
	
	public void setFlatBenefit(BigDecimal flatBenefit)
	{
		this.flatBenefit = flatBenefit;
	}
	
	public BigDecimal getMaximumBenefit()
	{
		return maximumBenefit;
	}
	
	public void setMaximumBenefit(BigDecimal maximumBenefit)
	{
		this.maximumBenefit = maximumBenefit;
	}
	
	public BigDecimal getMinimumBenefit()
	{
		return minimumBenefit;
	}
	
	public void setMinimumBenefit(BigDecimal minimumBenefit)
	{
		this.minimumBenefit = minimumBenefit;
	}
	
	public Long getPropertyKind()
	{
		return propertyKind;
	}
	
	public void setPropertyKind(Long propertyKind)
	{
		this.propertyKind = propertyKind;
	}
	
	public BigDecimal getRiskPremiumCalculationBaseAmount()
	{
		return riskPremiumCalculationBaseAmount;
	}
	
	public void setRiskPremiumCalculationBaseAmount(
			BigDecimal riskPremiumCalculationBaseAmount)
	{
		this.riskPremiumCalculationBaseAmount = riskPremiumCalculationBaseAmount;
	}
	
	public BigDecimal getRiskPremiumRatePerBaseAmount()
	{
		return riskPremiumRatePerBaseAmount;
	}
	
	public void setRiskPremiumRatePerBaseAmount(
			BigDecimal riskPremiumRatePerBaseAmount)
	{
		this.riskPremiumRatePerBaseAmount = riskPremiumRatePerBaseAmount;
	}
	
	public String getBaseName()
	{
		return baseName;
	}
	
	public void setBaseName(String baseName)
	{
		this.baseName = baseName;
	}

}

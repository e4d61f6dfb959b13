/*
 * Holds one tax year's credit figures, a primary and a secondary member rate, an additional tax
 * credit percentage and an entitlement factor, as a serializable bean.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxCreditsRatesFLO implements Serializable{

	/**
	 * A fixed value keeps serialized forms compatible across recompiles; changing it makes earlier
	 * serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * A primitive int, so an unset tax year reads 0, while each BigDecimal figure below reads null
	 * until its setter runs.
	 */
	private int taxYear;
	private BigDecimal primaryMemberRate;
	private BigDecimal secondaryMemberRate;
	private BigDecimal additionalTaxCreditPercentage;
	private BigDecimal entitlementFactor;

	public BigDecimal getPrimaryMemberRate() {
		return primaryMemberRate;
	}

	public void setPrimaryMemberRate(BigDecimal primaryMemberRate) {
		this.primaryMemberRate = primaryMemberRate;
	}

	public BigDecimal getSecondaryMemberRate() {
		return secondaryMemberRate;
	}

	public void setSecondaryMemberRate(BigDecimal secondaryMemberRate) {
		this.secondaryMemberRate = secondaryMemberRate;
	}

	public int getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(int taxYear) {
		this.taxYear = taxYear;
	}

	public BigDecimal getAdditionalTaxCreditPercentage() {
		return additionalTaxCreditPercentage;
	}

	public void setAdditionalTaxCreditPercentage(BigDecimal additionalTaxCreditPercentage) {
		this.additionalTaxCreditPercentage = additionalTaxCreditPercentage;
	}

	public BigDecimal getEntitlementFactor() {
		return entitlementFactor;
	}

	public void setEntitlementFactor(BigDecimal entitlementFactor) {
		this.entitlementFactor = entitlementFactor;
	}

}

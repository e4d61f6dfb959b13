/*
 * Serializable pair of a BigDecimal rate and the Date it is effective from. Both are null until
 * set, and the setter stores the Date object passed in rather than a copy.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The prime interest rate and the date it is effective from.
 */
public class PrimeInterestRateFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private Date effectiveFrom;

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}

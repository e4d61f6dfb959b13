/*
 * Holds one threshold row's id, amount, a percentage and a smoothing switch as a mutable
 * serializable bean.
 */
package za.co.garvevan.dto.rating;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Provident fund fringe benefit threshold of one tax year.
 */
public class TaxProvidentFundTresholdDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long oid;
	/**
	 * BigDecimal.equals also compares scale, so 100.0 and 100.00 are unequal under equals; use
	 * compareTo to compare these amounts by value.
	 */
	private BigDecimal treshold;
	private BigDecimal remunetationPercentage;
	/**
	 * Defaults to false until set.
	 */
	private boolean enableSmoothing;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public BigDecimal getTreshold() {
		return treshold;
	}

	public void setTreshold(BigDecimal treshold) {
		this.treshold = treshold;
	}

	public BigDecimal getRemunetationPercentage() {
		return remunetationPercentage;
	}

	public void setRemunetationPercentage(BigDecimal remunetationPercentage) {
		this.remunetationPercentage = remunetationPercentage;
	}

	public boolean isEnableSmoothing() {
		return enableSmoothing;
	}

	public void setEnableSmoothing(boolean enableSmoothing) {
		this.enableSmoothing = enableSmoothing;
	}
}

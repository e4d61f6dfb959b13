/*
 * Holds a fixed BigDecimal count of hundredths; toString prints the bare number, so 12.5% shows as
 * "12.5" with no percent sign, and a null value shows as "null".
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A percentage, held as its number of hundredths (12.5 for 12.5%).
 */
public class Percentage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	public Percentage(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}

/*
 * Wraps a BigDecimal that is fixed at construction and never reassigned; toString prints it as
 * BigDecimal does, or "null" when the value is null.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money, in the system's currency.
 */
public class CurrencyAmount implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	public CurrencyAmount(BigDecimal value) {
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

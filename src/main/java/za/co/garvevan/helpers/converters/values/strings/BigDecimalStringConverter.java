package za.co.garvevan.helpers.converters.values.strings;

import java.math.BigDecimal;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts BigDecimal values to and from text. A null value converts to null both ways.
 */
public class BigDecimalStringConverter implements IStringConverter<BigDecimal> {

	@Override
	public BigDecimal fromString(String value) {
		return (value == null) ? null : new BigDecimal(value);
	}

	@Override
	public String toString(BigDecimal value) {
		return (value == null) ? null : value.toPlainString();
	}
}

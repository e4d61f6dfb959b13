package za.co.garvevan.helpers.converters.values.strings;

import java.math.BigInteger;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts BigInteger values to and from text. A null value converts to null both ways.
 */
public class BigIntegerStringConverter implements IStringConverter<BigInteger> {

	@Override
	public BigInteger fromString(String value) {
		return (value == null) ? null : new BigInteger(value);
	}

	@Override
	public String toString(BigInteger value) {
		return (value == null) ? null : value.toString();
	}
}

package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Double values to and from text. A null value converts to null both ways.
 */
public class DoubleStringConverter implements IStringConverter<Double> {

	@Override
	public Double fromString(String value) {
		return (value == null) ? null : Double.valueOf(value);
	}

	@Override
	public String toString(Double value) {
		return (value == null) ? null : value.toString();
	}
}

package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Integer values to and from text. A null value converts to null both ways.
 */
public class IntegerStringConverter implements IStringConverter<Integer> {

	@Override
	public Integer fromString(String value) {
		return (value == null) ? null : Integer.valueOf(value);
	}

	@Override
	public String toString(Integer value) {
		return (value == null) ? null : value.toString();
	}
}

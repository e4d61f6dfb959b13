package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Long values to and from text. A null value converts to null both ways.
 */
public class LongStringConverter implements IStringConverter<Long> {

	@Override
	public Long fromString(String value) {
		return (value == null) ? null : Long.valueOf(value);
	}

	@Override
	public String toString(Long value) {
		return (value == null) ? null : value.toString();
	}
}

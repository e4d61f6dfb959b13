package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Boolean values to and from text. A null value converts to null both ways.
 */
public class BooleanStringConverter implements IStringConverter<Boolean> {

	@Override
	public Boolean fromString(String value) {
		return (value == null) ? null : Boolean.valueOf(value);
	}

	@Override
	public String toString(Boolean value) {
		return (value == null) ? null : value.toString();
	}
}

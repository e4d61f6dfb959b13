package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Short values to and from text. A null value converts to null both ways.
 */
public class ShortStringConverter implements IStringConverter<Short> {

	@Override
	public Short fromString(String value) {
		return (value == null) ? null : Short.valueOf(value);
	}

	@Override
	public String toString(Short value) {
		return (value == null) ? null : value.toString();
	}
}

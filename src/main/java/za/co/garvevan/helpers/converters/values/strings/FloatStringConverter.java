package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Float values to and from text. A null value converts to null both ways.
 */
public class FloatStringConverter implements IStringConverter<Float> {

	@Override
	public Float fromString(String value) {
		return (value == null) ? null : Float.valueOf(value);
	}

	@Override
	public String toString(Float value) {
		return (value == null) ? null : value.toString();
	}
}

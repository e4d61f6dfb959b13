package za.co.garvevan.helpers.converters.values.strings;

import java.sql.Timestamp;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Timestamp values to and from text. A null value converts to null both ways.
 */
public class SqlTimestampStringConverter implements IStringConverter<Timestamp> {

	@Override
	public Timestamp fromString(String value) {
		return (value == null) ? null : Timestamp.valueOf(value);
	}

	@Override
	public String toString(Timestamp value) {
		return (value == null) ? null : value.toString();
	}
}

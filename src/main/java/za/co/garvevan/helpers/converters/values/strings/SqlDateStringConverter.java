package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts java.sql.Date values to and from text. A null value converts to null both ways.
 */
public class SqlDateStringConverter implements IStringConverter<java.sql.Date> {

	@Override
	public java.sql.Date fromString(String value) {
		return (value == null) ? null : java.sql.Date.valueOf(value);
	}

	@Override
	public String toString(java.sql.Date value) {
		return (value == null) ? null : value.toString();
	}
}

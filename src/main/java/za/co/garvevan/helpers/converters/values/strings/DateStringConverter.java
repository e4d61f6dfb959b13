package za.co.garvevan.helpers.converters.values.strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts dates to and from text in the form yyyy-MM-dd HH:mm:ss.SSS. A null value converts to
 * null both ways, and text that does not parse throws IllegalArgumentException.
 */
public class DateStringConverter implements IStringConverter<Date> {

	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	@Override
	public Date fromString(String value) {
		if (value == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(FORMAT).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date '" + value + "'", e);
		}
	}

	@Override
	public String toString(Date value) {
		return (value == null) ? null : new SimpleDateFormat(FORMAT).format(value);
	}
}

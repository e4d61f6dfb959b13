package za.co.garvevan.helpers.converters.values.strings;

import java.math.BigDecimal;

import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Percentage values to and from the text of their decimal value. A null value converts to null
 * both ways.
 */
public class PercentageStringConverter implements IStringConverter<Percentage> {

	@Override
	public Percentage fromString(String value) {
		return (value == null) ? null : new Percentage(new BigDecimal(value));
	}

	@Override
	public String toString(Percentage value) {
		return (value == null || value.getValue() == null) ? null : value.getValue().toPlainString();
	}
}

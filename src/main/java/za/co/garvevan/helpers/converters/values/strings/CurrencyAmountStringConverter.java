package za.co.garvevan.helpers.converters.values.strings;

import java.math.BigDecimal;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts CurrencyAmount values to and from the text of their decimal value. A null value converts to null
 * both ways.
 */
public class CurrencyAmountStringConverter implements IStringConverter<CurrencyAmount> {

	@Override
	public CurrencyAmount fromString(String value) {
		return (value == null) ? null : new CurrencyAmount(new BigDecimal(value));
	}

	@Override
	public String toString(CurrencyAmount value) {
		return (value == null || value.getValue() == null) ? null : value.getValue().toPlainString();
	}
}

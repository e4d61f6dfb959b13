package za.co.garvevan.helpers.converters.values.strings;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Converts Character values to and from text. A null value converts to null both ways.
 */
public class CharacterStringConverter implements IStringConverter<Character> {

	@Override
	public Character fromString(String value) {
		return (value == null) ? null : value.charAt(0);
	}

	@Override
	public String toString(Character value) {
		return (value == null) ? null : value.toString();
	}
}

package za.co.garvevan.interfaces.converters.values.strings;

/**
 * Converts values of one type to and from their stored text.
 */
public interface IStringConverter<T> {

	public T fromString(String value);

	public String toString(T value);
}

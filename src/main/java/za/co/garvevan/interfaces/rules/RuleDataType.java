package za.co.garvevan.interfaces.rules;

/**
 * The kind of data a rule holds. Stored by ordinal, so new constants go at the end.
 */
public enum RuleDataType {

	STRING,
	NUMBER,
	DATE;
}

package za.co.garvevan.helpers.party;

/**
 * How an external reference counts, from MAXEXTERNALREF.DATATYPE: in decimal digits or in digits
 * and upper-case letters.
 */
public enum ExternalReferenceDataType {
	NUMERIC(0, 10),
	ALPHANUMERIC(1, 36);

	private final int value;
	private final int radix;

	private ExternalReferenceDataType(int value, int radix) {
		this.value = value;
		this.radix = radix;
	}

	public int getValue() {
		return value;
	}

	public int getRadix() {
		return radix;
	}

	/**
	 * The type stored as the given value; any other value counts in decimal digits.
	 */
	public static ExternalReferenceDataType getDataType(int value) {
		for (ExternalReferenceDataType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return NUMERIC;
	}
}

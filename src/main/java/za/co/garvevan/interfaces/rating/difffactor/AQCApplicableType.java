package za.co.garvevan.interfaces.rating.difffactor;

/**
 * The business an AQC differential factor applies to, stored as DIFF_FACTOR.AQC_APP_CODE.
 */
public enum AQCApplicableType {
	ALL(0),
	NEW_BUSINESS(1),
	EXISTING_BUSINESS(2);

	private final int value;

	private AQCApplicableType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}

package za.co.garvevan.interfaces.rating.ci;

/**
 * The kinds of CI calculation periods. Each kind is stored in the calculation date tables by its
 * version id.
 */
public enum CIDateType {

	MONTHLY(1), QUARTERLY(2), YEARLY(3);

	private int version;

	CIDateType(int version) {
		this.version = version;
	}

	public int getVersion() {
		return this.version;
	}

	/**
	 * Returns the date type stored under the version id, or null when no type has that version.
	 */
	public static CIDateType getCIDateTypeForVersion(int version) {
		for (CIDateType type : values()) {
			if (type.version == version) {
				return type;
			}
		}
		return null;
	}
}

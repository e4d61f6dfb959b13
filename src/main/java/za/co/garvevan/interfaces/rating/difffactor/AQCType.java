package za.co.garvevan.interfaces.rating.difffactor;

/**
 * The AQC types an adviser segment holds an AQC for. Each type is stored in the rating tables by
 * its rating id.
 */
public enum AQCType {

	RISK(1), INVESTMENT(2), ELM_RISK(3), ELM_INVESTMENT(4), SHORT_TERM(5);

	private int ratingID;

	AQCType(int ratingID) {
		this.ratingID = ratingID;
	}

	/**
	 * Returns the AQC type stored under the rating id, or null when no type has that id.
	 */
	public static AQCType getAqcTypeForRatingID(int ratingID) {
		for (AQCType type : values()) {
			if (type.ratingID == ratingID) {
				return type;
			}
		}
		return null;
	}
}

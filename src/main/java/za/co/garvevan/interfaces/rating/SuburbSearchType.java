package za.co.garvevan.interfaces.rating;

/**
 * The column a suburb search matches on.
 */
public enum SuburbSearchType {
	CITY,
	POST_CODE,
	SUBURB_NAME;
}

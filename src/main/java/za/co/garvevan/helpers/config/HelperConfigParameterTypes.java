package za.co.garvevan.helpers.config;

/**
 * The typed settings, each under its key in the settings file.
 */
public enum HelperConfigParameterTypes {

	/** The longest time, in seconds, an online query may run. */
	ONLINE_MAX_QUERY_TIME("online.max.query.time");

	private final String key;

	HelperConfigParameterTypes(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}

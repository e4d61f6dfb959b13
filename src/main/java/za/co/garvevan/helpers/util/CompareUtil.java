package za.co.garvevan.helpers.util;

/**
 * Null-safe equality for values, enums and entities.
 */
public class CompareUtil {

	private static final CompareUtil instance = new CompareUtil();

	public static CompareUtil getInstance() {
		return instance;
	}

	/** True when both are null, or both are set and equal. */
	public boolean isEqual(Object object1, Object object2) {
		if (object1 == null || object2 == null) {
			return object1 == object2;
		}
		return object1.equals(object2);
	}
}

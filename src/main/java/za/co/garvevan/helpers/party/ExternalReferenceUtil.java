package za.co.garvevan.helpers.party;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import za.co.garvevan.helpers.config.HelpersParameterFactory;

/**
 * The allocation rules of external references by node type. Which node types reuse recovered
 * references before the counter, need an anchor, or are held for a time before they are committed
 * comes from the settings (externalReference.*).
 */
public class ExternalReferenceUtil {

	static final String RECOVER_BEFORE_MAX_TYPES = "externalReference.recoverBeforeMax.nodeTypes";
	static final String ANCHOR_REQUIRED_TYPES = "externalReference.anchorRequired.nodeTypes";
	static final String RESERVE_TYPES = "externalReference.reserve.nodeTypes";
	static final String RESERVE_MINUTES = "externalReference.reserve.minutes";

	private ExternalReferenceUtil() {
	}

	/** Whether recovered references of the node type belong to one max row (anchor required). */
	public static boolean isRecoveredRequireIDAnchor(long nodeType) {
		return isListed(ANCHOR_REQUIRED_TYPES, nodeType);
	}

	/** Whether recovered references of the node type are handed out before the counter moves. */
	public static boolean isRecoverBeforeMax(long nodeType) {
		return isListed(RECOVER_BEFORE_MAX_TYPES, nodeType);
	}

	/** Whether a reference of the node type is held until a reserve time instead of committed at once. */
	public static boolean isReserveForType(int nodeType) {
		return isListed(RESERVE_TYPES, nodeType);
	}

	/** The time until which a reference of the node type handed out now stays held. */
	public static Date getReserveTimeForType(int nodeType) {
		String minutes = HelpersParameterFactory.getInstance().getParameter(RESERVE_MINUTES);
		long held = StringUtils.isBlank(minutes) ? 0 : Long.parseLong(minutes.trim());
		return new Date(System.currentTimeMillis() + held * 60000L);
	}

	/** Whether the counter can move past the current reference within its bounds and length. */
	public static boolean canBeIncremented(ExternalReferenceDataType dataType, int length, String current,
			String minValue, String maxValue) {
		String next = incrementReference(dataType, length, current, minValue, maxValue);
		return next != null && !next.equals(current);
	}

	/**
	 * The reference after the current one, padded with zeros to the length: the minimum when there
	 * is no current reference or it lies below the minimum. Null when it would pass the maximum or
	 * the length.
	 */
	public static String incrementReference(ExternalReferenceDataType dataType, int length, String current,
			String minValue, String maxValue) {
		int radix = dataType.getRadix();
		BigInteger next = StringUtils.isBlank(current) ? null : new BigInteger(current.trim(), radix).add(BigInteger.ONE);
		if (!StringUtils.isBlank(minValue)) {
			BigInteger min = new BigInteger(minValue.trim(), radix);
			if (next == null || next.compareTo(min) < 0) {
				next = min;
			}
		} else if (next == null) {
			next = BigInteger.ONE;
		}
		if (!StringUtils.isBlank(maxValue) && next.compareTo(new BigInteger(maxValue.trim(), radix)) > 0) {
			return null;
		}
		String reference = next.toString(radix).toUpperCase();
		if (length > 0) {
			if (reference.length() > length) {
				return null;
			}
			reference = StringUtils.leftPad(reference, length, '0');
		}
		return reference;
	}

	private static boolean isListed(String key, long nodeType) {
		String types = HelpersParameterFactory.getInstance().getParameter(key);
		if (StringUtils.isBlank(types)) {
			return false;
		}
		return Arrays.asList(StringUtils.stripAll(types.split(","))).contains(String.valueOf(nodeType));
	}
}

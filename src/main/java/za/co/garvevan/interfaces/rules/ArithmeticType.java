package za.co.garvevan.interfaces.rules;

/**
 * The comparison a rule applies to its data, stored as its sign.
 */
public enum ArithmeticType {

	EQUAL("="),
	NOT_EQUAL("!="),
	LESS("<"),
	LESS_OR_EQUAL("<="),
	GREATER(">"),
	GREATER_OR_EQUAL(">=");

	private String sign;

	private ArithmeticType(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return sign;
	}

	/**
	 * @return the type with the given sign, or null for a null or unknown sign
	 */
	public static ArithmeticType getType(String sign) {
		for (ArithmeticType type : values()) {
			if (type.sign.equals(sign)) {
				return type;
			}
		}
		return null;
	}
}

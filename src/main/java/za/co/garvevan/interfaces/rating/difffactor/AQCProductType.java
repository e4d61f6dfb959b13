package za.co.garvevan.interfaces.rating.difffactor;

/**
 * The AQC products a differential factor applies to. DIFF_FACTOR.AQC_PRODUCT_CODE holds the
 * ordinal, so the constants keep their order.
 */
public enum AQCProductType {
	RISK("Risk", "Risk"),
	INVESTMENT("Investment", "Investment"),
	ELM_RISK("Risk", "ELM Risk"),
	ELM_INVESTMENT("Investment", "ELM Investment"),
	SHORT_TERM("Short Term", "Short Term");

	private final String type;
	private final String name;

	private AQCProductType(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}

package za.co.garvevan.interfaces.services;

/**
 * Document types a document reply refers to, stored by their short code.
 */
public enum SBIDocumentType {
	STATEMENT("STMT"),
	TAX_CERTIFICATE("TAXC");

	private String shortCode;

	SBIDocumentType(String shortCode) {
		this.shortCode = shortCode;
	}

	public String getShortCode() {
		return shortCode;
	}

	/**
	 * Returns the type for the given short code, or null for a null or unknown code.
	 */
	public static SBIDocumentType getTypeForShortCode(String shortCode) {
		for (SBIDocumentType type : values()) {
			if (type.getShortCode().equals(shortCode)) {
				return type;
			}
		}
		return null;
	}
}

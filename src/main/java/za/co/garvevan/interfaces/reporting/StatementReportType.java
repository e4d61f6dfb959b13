package za.co.garvevan.interfaces.reporting;

/**
 * Types of report a reporting status row represents, by their stored id.
 */
public enum StatementReportType {
	STATEMENT(1),
	REPORT(2);

	private Integer id;

	StatementReportType(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Returns the type with the given id, or null for a null or unknown id.
	 */
	public static StatementReportType getStatementReportTypeForId(Integer id) {
		for (StatementReportType type : values()) {
			if (type.getId().equals(id)) {
				return type;
			}
		}
		return null;
	}
}

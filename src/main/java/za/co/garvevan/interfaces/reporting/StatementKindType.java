package za.co.garvevan.interfaces.reporting;

/**
 * Kinds of statement whose production is recorded in the reporting status, by their stored kind.
 */
public enum StatementKindType {
	COMMISSION_STATEMENT(1),
	TAX_STATEMENT(2);

	private int kind;

	StatementKindType(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}
}

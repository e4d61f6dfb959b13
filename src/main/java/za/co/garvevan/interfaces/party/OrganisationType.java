package za.co.garvevan.interfaces.party;

/**
 * Organisation (hierarchy node) types, each with its type oid.
 */
public enum OrganisationType implements IRolePlayerType {
	SALESSERVICINGPANEL(1061),
	SUPPORTSERVICINGPANEL(1062);

	private final long type;

	private OrganisationType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}
}

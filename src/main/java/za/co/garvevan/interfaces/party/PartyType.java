package za.co.garvevan.interfaces.party;

/**
 * The kinds of party, each with its type oid.
 */
public enum PartyType implements IRolePlayerType {
	PERSON(1001);

	private final long type;

	private PartyType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}
}

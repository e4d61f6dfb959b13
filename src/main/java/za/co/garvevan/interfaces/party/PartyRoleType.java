package za.co.garvevan.interfaces.party;

/**
 * Party role types, each with its type oid. A role links a role player to a context: an
 * INTERMEDIARY role links a party to an agreement, ISHOMETO a node to the agreement homed there,
 * ISPARTOF a node to its parent node, ISSUPERVISEDBY a node to its supervisor and ISASSISTEDBY a
 * party to its assistant. The SMS and EMAIL roles record a party's communication preferences.
 */
public enum PartyRoleType {
	INTERMEDIARY(1101),
	ISHOMETO(1102),
	ISPARTOF(1103),
	ISSUPERVISEDBY(1104),
	ISASSISTEDBY(1105),
	UNDERWRITING_SMS(1111),
	UNDERWRITING_EMAIL(1112),
	DISBURSEMENT_SMS(1113),
	DISBURSEMENT_EMAIL(1114),
	VALUE_SERVICES_SMS(1115),
	VALUE_SERVICES_EMAIL(1116),
	BONUS_PAYMENT_SMS(1117),
	BONUS_PAYMENT_EMAIL(1118);

	private final long type;

	private PartyRoleType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}
}

/*
 * Names each party profile fetch group as a constant, so callers ask for a group by constant
 * rather than by string.
 */
package za.co.garvevan.interfaces.persistence.party;

import za.co.garvevan.interfaces.persistence.IPersistenceFetchType;

/**
 * The fetch groups of a party profile (PartyProfileEntity).
 */
public enum PartyProfileFetchType implements IPersistenceFetchType {

	DETAIL("detail"),
	/**
	 * getFetchGroup returns this string, not the constant name; ROLES, for example, yields role.
	 */
	ROLES("role"),
	REQUEST_ACTIONS("requestaction"),
	MENU_ITEMS("menuitem");

	private String fetchGroup;

	private PartyProfileFetchType(String fetchGroup) {
		this.fetchGroup = fetchGroup;
	}

	@Override
	public String getFetchGroup() {
		return fetchGroup;
	}
}

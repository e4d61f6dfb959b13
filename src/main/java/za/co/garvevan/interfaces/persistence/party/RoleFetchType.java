/*
 * Names each role fetch group as a constant that getFetchGroup turns into its group string.
 */
package za.co.garvevan.interfaces.persistence.party;

import za.co.garvevan.interfaces.persistence.IPersistenceFetchType;

/**
 * The fetch groups of a role (RoleEntity).
 */
public enum RoleFetchType implements IPersistenceFetchType {

	DETAIL("detail"),
	RULES("role_rule"),
	/**
	 * The group string differs from the constant name; REQUEST_ACTIONS yields role_requestaction.
	 */
	REQUEST_ACTIONS("role_requestaction");

	private String fetchGroup;

	private RoleFetchType(String fetchGroup) {
		this.fetchGroup = fetchGroup;
	}

	@Override
	public String getFetchGroup() {
		return fetchGroup;
	}
}

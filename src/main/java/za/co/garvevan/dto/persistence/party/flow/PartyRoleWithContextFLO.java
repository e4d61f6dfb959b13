/*
 * Holds a role id, role type, role player id and context id as a mutable serializable bean made
 * only of primitive longs.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * A party role of a given type on a given context, with its role player.
 */
public class PartyRoleWithContextFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field defaults to 0 until set and none can hold null; a null Long passed to a setter
	 * fails with a NullPointerException.
	 */
	private long roleOid;
	private long type;
	private long rolePlayerId;
	private long contextId;

	public long getRoleOid() {
		return roleOid;
	}

	public void setRoleOid(long roleOid) {
		this.roleOid = roleOid;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public long getRolePlayerId() {
		return rolePlayerId;
	}

	public void setRolePlayerId(long rolePlayerId) {
		this.rolePlayerId = rolePlayerId;
	}

	public long getContextId() {
		return contextId;
	}

	public void setContextId(long contextId) {
		this.contextId = contextId;
	}
}

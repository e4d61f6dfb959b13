package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * A party role of a given type held by a role player, with the subtype (the type of its
 * context).
 */
public class PartyRoleWithSubtypeFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long roleOid;
	private long type;
	private Long subtype;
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

	public Long getSubtype() {
		return subtype;
	}

	public void setSubtype(Long subtype) {
		this.subtype = subtype;
	}

	public long getContextId() {
		return contextId;
	}

	public void setContextId(long contextId) {
		this.contextId = contextId;
	}
}

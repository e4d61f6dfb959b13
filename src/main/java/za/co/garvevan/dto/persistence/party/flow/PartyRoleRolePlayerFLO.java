/*
 * Holds one party role row: the role id and type, the role player and context ids, the context's
 * type and the effective period, as a mutable serializable bean.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import java.util.Date;

/**
 * One party role in which the party is the role player: the role, its type and the context
 * (an agreement or a node) it links to.
 */
public class PartyRoleRolePlayerFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive longs default to 0 when not set, so a 0 here cannot be told apart from an id that
	 * was never assigned.
	 */
	private long roleOid;
	private long type;
	private long rolePlayerId;
	private long contextId;
	/**
	 * Unlike the ids, the context type is a boxed Long and may be null, so check it before
	 * unboxing or comparing.
	 */
	private Long contextType;
	/**
	 * The Dates are stored and returned by reference, and an effectiveTo that was never set stays
	 * null.
	 */
	private Date effectiveFrom;
	private Date effectiveTo;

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

	public Long getContextType() {
		return contextType;
	}

	public void setContextType(Long contextType) {
		this.contextType = contextType;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}
}

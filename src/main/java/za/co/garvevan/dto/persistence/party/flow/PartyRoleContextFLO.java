package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * One party role seen from its context: the role and the party linked to the context through it
 * (its role player and that player's type).
 */
public class PartyRoleContextFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long roleOid;
	private long roleType;
	private long linkOid;
	private long linkType;

	public long getRoleOid() {
		return roleOid;
	}

	public void setRoleOid(long roleOid) {
		this.roleOid = roleOid;
	}

	public long getRoleType() {
		return roleType;
	}

	public void setRoleType(long roleType) {
		this.roleType = roleType;
	}

	public long getLinkOid() {
		return linkOid;
	}

	public void setLinkOid(long linkOid) {
		this.linkOid = linkOid;
	}

	public long getLinkType() {
		return linkType;
	}

	public void setLinkType(long linkType) {
		this.linkType = linkType;
	}
}

/*
 * Holds one adviser link as a mutable serializable bean: the adviser's party id and name, a role
 * type code, and the link's start and end dates.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import java.util.Date;

/**
 * An adviser linked to a servicing panel, with the link's role type and dates.
 */
public class AdviserDetailFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long adviserPartyOid;
	private String adviserName;
	/**
	 * Role type is a boxed Long, so it may be null and must be checked before unboxing; compare it
	 * with equals rather than ==.
	 */
	private Long roleType;
	/**
	 * Both Dates are stored and returned by reference, so changing one from outside alters this
	 * object.
	 */
	private Date linkStartDate;
	private Date linkEndDate;

	public Long getAdviserPartyOid() {
		return adviserPartyOid;
	}

	public void setAdviserPartyOid(Long adviserPartyOid) {
		this.adviserPartyOid = adviserPartyOid;
	}

	public String getAdviserName() {
		return adviserName;
	}

	public void setAdviserName(String adviserName) {
		this.adviserName = adviserName;
	}

	public Long getRoleType() {
		return roleType;
	}

	public void setRoleType(Long roleType) {
		this.roleType = roleType;
	}

	public Date getLinkStartDate() {
		return linkStartDate;
	}

	public void setLinkStartDate(Date linkStartDate) {
		this.linkStartDate = linkStartDate;
	}

	public Date getLinkEndDate() {
		return linkEndDate;
	}

	public void setLinkEndDate(Date linkEndDate) {
		this.linkEndDate = linkEndDate;
	}
}

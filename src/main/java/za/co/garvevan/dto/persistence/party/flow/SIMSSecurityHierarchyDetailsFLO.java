/*
 * Holds one channel tree entry that links a user party to a home party and that home's name, as a
 * mutable serializable bean.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * One entry of a security user's channel tree: the node the user is homed to.
 */
public class SIMSSecurityHierarchyDetailsFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three ids are boxed Long and each may be null. Compare them with equals, because == on
	 * Long compares references outside the small cached range.
	 */
	private Long uaChnlTreeOid;
	private Long userPartyOid;
	private Long homePartyOid;
	private String homeName;

	public Long getUaChnlTreeOid() {
		return uaChnlTreeOid;
	}

	public void setUaChnlTreeOid(Long uaChnlTreeOid) {
		this.uaChnlTreeOid = uaChnlTreeOid;
	}

	public Long getUserPartyOid() {
		return userPartyOid;
	}

	public void setUserPartyOid(Long userPartyOid) {
		this.userPartyOid = userPartyOid;
	}

	public Long getHomePartyOid() {
		return homePartyOid;
	}

	public void setHomePartyOid(Long homePartyOid) {
		this.homePartyOid = homePartyOid;
	}

	public String getHomeName() {
		return homeName;
	}

	public void setHomeName(String homeName) {
		this.homeName = homeName;
	}
}

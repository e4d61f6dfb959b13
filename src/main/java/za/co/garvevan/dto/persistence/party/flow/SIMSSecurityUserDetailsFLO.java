/*
 * Holds one security user's party id, UACF id, UPN, and first and last names as a mutable
 * serializable bean.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * A security user: the party, its UACF id and UPN, and its names.
 */
public class SIMSSecurityUserDetailsFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyOid;
	/**
	 * The property name is uacfId, as in ReportEnquiryUserDTO, while TaxLogDTO spells its property
	 * uacfid in lower case; code that copies by property name must use the matching spelling.
	 */
	private String uacfId;
	private String upn;
	private String firstName;
	private String lastName;

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public String getUacfId() {
		return uacfId;
	}

	public void setUacfId(String uacfId) {
		this.uacfId = uacfId;
	}

	public String getUpn() {
		return upn;
	}

	public void setUpn(String upn) {
		this.upn = upn;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}

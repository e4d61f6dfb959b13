/*
 * Holds one party's identifier and four name forms behind IPartyExtendedNameAndIdFLO. Each field
 * is set and read through its own accessor pair, and no field is derived from another, so fullName
 * is stored exactly as given and is not built from the first and last names.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;
import za.co.garvevan.interfaces.party.IPartyExtendedNameAndIdFLO;

/**
 * A party's oid with its first, last, known-as and full names.
 */
public class PartyExtendedNameAndIDFLO implements IPartyExtendedNameAndIdFLO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so an oid that was never set reads back as null rather than 0.
	 */
	private Long oid;
	private String firstName;
	private String lastName;
	private String knownAsName;
	private String fullName;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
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

	public String getKnownAsName() {
		return knownAsName;
	}

	public void setKnownAsName(String knownAsName) {
		this.knownAsName = knownAsName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}

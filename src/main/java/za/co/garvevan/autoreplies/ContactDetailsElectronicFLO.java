/*
 * Carries one phone number or email address for a party under a contact preference, as a mutable
 * Serializable bean whose accessors store and return values unchanged. A phone number is split
 * into country code, area code and local number, each a String so that leading zeros are kept, and
 * the email address sits beside them in the same object.
 */
package za.co.garvevan.autoreplies;

import java.io.Serializable;

/**
 * A party's phone number or email address under one contact preference.
 */
public class ContactDetailsElectronicFLO implements IContactDetailsElectronicFLO, Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyId;
	private Long contactPrefType;
	private Long contactPointType;
	/**
	 * An int, so it reads 0 until set, while the Long keys above read null.
	 */
	private int electronicType;
	private String countryCode;
	private String areaCode;
	private String localNumber;
	private String emailAddress;

	public Long getPartyId() {
		return partyId;
	}

	public void setPartyId(Long partyId) {
		this.partyId = partyId;
	}

	public Long getContactPrefType() {
		return contactPrefType;
	}

	public void setContactPrefType(Long contactPrefType) {
		this.contactPrefType = contactPrefType;
	}

	public Long getContactPointType() {
		return contactPointType;
	}

	public void setContactPointType(Long contactPointType) {
		this.contactPointType = contactPointType;
	}

	public int getElectronicType() {
		return electronicType;
	}

	public void setElectronicType(int electronicType) {
		this.electronicType = electronicType;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getLocalNumber() {
		return localNumber;
	}

	public void setLocalNumber(String localNumber) {
		this.localNumber = localNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}

/*
 * Holds one address as a mutable bean in which each part of the address is a separate String,
 * stored and returned unchanged by its own getter and setter, with no checks, trimming or
 * formatting. A party id and two Long type keys tie the address to a party and to a contact
 * preference and contact point anchor. Being Serializable, an instance can be passed by value
 * between tiers.
 */
package za.co.garvevan.autoreplies;

import java.io.Serializable;

/**
 * A party's postal or physical address under one contact preference.
 */
public class ContactDetailsAddressFLO implements IContactDetailsAddressFLO, Serializable {

	/**
	 * A fixed serialVersionUID lets older serialized forms still be read after a field is added,
	 * with the new field left at its default, but renaming or retyping a field breaks them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every String part starts null and stays null unless set; no getter turns null into an empty
	 * string.
	 */
	private String addressLine;
	private String street;
	private String houseNumber;
	private String buildingName;
	private String floorNumber;
	private String unitNumber;
	private String subRegion;
	private String region;
	private String city;
	private String postalCode;
	private String boxNumber;
	private String countryCode;
	/**
	 * An int, so an unset type reads as 0 rather than null, and a caller cannot tell "not set"
	 * from a type whose key is 0.
	 */
	private int postalAddressType;
	/**
	 * Boxed Long, unlike postalAddressType, so null means no party was set.
	 */
	private Long partyid;
	private Long contactPreferenceType;
	private Long contactPointAnchorType;

	public String getAddressLine() {
		return addressLine;
	}

	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getFloorNumber() {
		return floorNumber;
	}

	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public String getSubRegion() {
		return subRegion;
	}

	public void setSubRegion(String subRegion) {
		this.subRegion = subRegion;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getPostalAddressType() {
		return postalAddressType;
	}

	public void setPostalAddressType(int postalAddressType) {
		this.postalAddressType = postalAddressType;
	}

	public Long getPartyid() {
		return partyid;
	}

	public void setPartyid(Long partyid) {
		this.partyid = partyid;
	}

	public Long getContactPreferenceType() {
		return contactPreferenceType;
	}

	public void setContactPreferenceType(Long contactPreferenceType) {
		this.contactPreferenceType = contactPreferenceType;
	}

	public Long getContactPointAnchorType() {
		return contactPointAnchorType;
	}

	public void setContactPointAnchorType(Long contactPointAnchorType) {
		this.contactPointAnchorType = contactPointAnchorType;
	}
}

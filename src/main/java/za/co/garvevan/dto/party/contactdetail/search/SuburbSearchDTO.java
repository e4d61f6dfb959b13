/*
 * Holds the suburb name, city name, postal code and address kind of one found suburb as a plain
 * mutable serializable bean.
 */
package za.co.garvevan.dto.party.contactdetail.search;

import java.io.Serializable;

/**
 * One suburb found by a suburb search (FIND_SUBURB).
 */
public class SuburbSearchDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String suburbName;
	private String cityName;
	private String postalCode;
	/**
	 * Stored as a String rather than as AddressSearchType, so any text is accepted; converting it
	 * with AddressSearchType.valueOf throws for anything other than STREET or BOX, and for null.
	 */
	private String addressType;

	public String getSuburbName() {
		return suburbName;
	}

	public void setSuburbName(String suburbName) {
		this.suburbName = suburbName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
}

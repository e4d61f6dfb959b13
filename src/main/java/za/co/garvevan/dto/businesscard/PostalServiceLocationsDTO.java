/*
 * Holds one postal service location row: its region and area, each with an id and a name, and its
 * postal code with an id. The values are set and read through plain accessors.
 */
package za.co.garvevan.dto.businesscard;

import java.io.Serializable;

/**
 * One postal service location row: its region, area and postal code (FIND_POSTAL_SERVICE_LOCATIONS_WITH_IDS).
 */
public class PostalServiceLocationsDTO implements IPostalServiceLocationsFLO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field is an object type, so each one reads null when a row lacks it. The postal code
	 * is a String, which keeps any leading zeros that an integer type would drop.
	 */
	private Long regionId;
	private String regionName;
	private Long areaId;
	private String areaName;
	private Long postalCodeId;
	private String postalCode;

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public Long getPostalCodeId() {
		return postalCodeId;
	}

	public void setPostalCodeId(Long postalCodeId) {
		this.postalCodeId = postalCodeId;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
}

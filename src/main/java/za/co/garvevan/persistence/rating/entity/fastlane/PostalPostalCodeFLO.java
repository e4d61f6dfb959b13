/*
 * Serializable holder of a postal code's id and code plus the id of its area. The code is kept as
 * a String, so leading zeros survive, while the ids are ints that read 0 when unset.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * A postal code linked to an area (FIND_POSTAL_POSTALCODE_WITH_AREA).
 */
public class PostalPostalCodeFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String postalCode;
	private int areaId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
}

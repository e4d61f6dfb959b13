/*
 * Serializable holder of a postal area's id and name plus the id of the region it belongs to. The
 * ids are primitive ints, so unset values read as 0.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * A postal area of a region (FIND_POSTALAREA_WITH_REGION).
 */
public class PostalAreaFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private int regionId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
}

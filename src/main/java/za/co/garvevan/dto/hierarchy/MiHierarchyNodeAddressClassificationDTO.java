/*
 * Groups the place names, province code, area and two Short markers of one suburb into a mutable
 * serializable bean with plain accessors.
 */
package za.co.garvevan.dto.hierarchy;

import java.io.Serializable;

/**
 * MI hierarchy classification of a suburb.
 */
public class MiHierarchyNodeAddressClassificationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String suburb;
	private String town;
	private String mainTown;
	private String province;
	private String provinceCode;
	/**
	 * The property name libertyArea comes from its accessors, so any code that copies fields by
	 * property name depends on that exact spelling.
	 */
	private String libertyArea;
	/**
	 * These are boxed Short, so metro and outlying can hold null when never set; callers that
	 * unbox them to short must check for null first or get a NullPointerException.
	 */
	private Short metro;
	private Short outlying;

	public String getSuburb() {
		return suburb;
	}

	public void setSuburb(String suburb) {
		this.suburb = suburb;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getMainTown() {
		return mainTown;
	}

	public void setMainTown(String mainTown) {
		this.mainTown = mainTown;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getLibertyArea() {
		return libertyArea;
	}

	public void setLibertyArea(String libertyArea) {
		this.libertyArea = libertyArea;
	}

	public Short getMetro() {
		return metro;
	}

	public void setMetro(Short metro) {
		this.metro = metro;
	}

	public Short getOutlying() {
		return outlying;
	}

	public void setOutlying(Short outlying) {
		this.outlying = outlying;
	}
}

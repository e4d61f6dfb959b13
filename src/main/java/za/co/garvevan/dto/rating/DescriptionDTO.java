/*
 * Carries one description row's id, kind, reference, name, text and validity dates as a mutable
 * serializable bean.
 */
package za.co.garvevan.dto.rating;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer copy of one SRS.DESCRIPTION row.
 */
public class DescriptionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The numeric columns are int, so values above 2147483647 cannot be held, and a field that was
	 * never set reads as 0.
	 */
	private int uniqId;
	private int descriptionKind;
	private int reference;
	private String name;
	private String description;
	private Date startDate;
	/**
	 * The start and end Dates are returned by reference. An end date that is null stays null,
	 * because the class puts no open-ended default in its place.
	 */
	private Date endDate;

	public int getUniqId() {
		return uniqId;
	}

	public void setUniqId(int uniqId) {
		this.uniqId = uniqId;
	}

	public int getDescriptionKind() {
		return descriptionKind;
	}

	public void setDescriptionKind(int descriptionKind) {
		this.descriptionKind = descriptionKind;
	}

	public int getReference() {
		return reference;
	}

	public void setReference(int reference) {
		this.reference = reference;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}

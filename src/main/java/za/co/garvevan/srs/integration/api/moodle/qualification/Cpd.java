/*
 * Serializable bean for one CPD activity: when it took place, how many hours it counted, and the
 * categories it applies to.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A CPD activity: its date, hours and the FAIS categories it counts for.
 */
public class Cpd implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date cpdDate;

	/**
	 * Whole hours as a long, so fractions of an hour cannot be held and an unset value reads as 0.
	 */
	private long cpdNumberOfHours;

	/**
	 * Same Category type that Qualification uses, each with its own sub-category list.
	 */
	private List<Category> categories;

	public Date getCpdDate()
	{
		return cpdDate;
	}

	public void setCpdDate(Date cpdDate)
	{
		this.cpdDate = cpdDate;
	}

	public long getCpdNumberOfHours()
	{
		return cpdNumberOfHours;
	}

	public void setCpdNumberOfHours(long cpdNumberOfHours)
	{
		this.cpdNumberOfHours = cpdNumberOfHours;
	}

	public List<Category> getCategories()
	{
		return categories;
	}

	public void setCategories(List<Category> categories)
	{
		this.categories = categories;
	}
}

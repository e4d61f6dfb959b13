/*
 * Serializable bean naming a category and the sub-categories it holds. Qualification and Cpd each
 * carry a list of these.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;
import java.util.List;

/**
 * A main FAIS category with its sub-categories.
 */
public class Category implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	/**
	 * Null until set; the getter returns the stored list itself, not a copy.
	 */
	private List<SubCategory> subCategory;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<SubCategory> getSubCategory()
	{
		return subCategory;
	}

	public void setSubCategory(List<SubCategory> subCategory)
	{
		this.subCategory = subCategory;
	}
}

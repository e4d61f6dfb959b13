/*
 * Serializable bean for one qualification, holding only the categories it covers. The list is
 * returned as stored and may be null.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;
import java.util.List;

/**
 * A qualification with the FAIS categories it covers.
 */
public class Qualification implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<Category> categories;

	public List<Category> getCategories()
	{
		return categories;
	}

	public void setCategories(List<Category> categories)
	{
		this.categories = categories;
	}
}

/*
 * Plain, non-serializable holder of a category id, as a boxed Long that is null until set,
 * together with its description text.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

/**
 * A product category id with its description.
 */
public class ProductCatgoryFLO {

	private Long categoryID;
	private String description;

	public Long getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(Long categoryID) {
		this.categoryID = categoryID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

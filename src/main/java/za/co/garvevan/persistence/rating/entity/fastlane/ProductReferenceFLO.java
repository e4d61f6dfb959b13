/*
 * Plain, non-serializable holder of a product reference number, as a boxed Long that is null until
 * set, together with its description text.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

/**
 * A product reference with its description.
 */
public class ProductReferenceFLO {

	private Long productReference;
	private String description;

	public Long getProductReference() {
		return productReference;
	}

	public void setProductReference(Long productReference) {
		this.productReference = productReference;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

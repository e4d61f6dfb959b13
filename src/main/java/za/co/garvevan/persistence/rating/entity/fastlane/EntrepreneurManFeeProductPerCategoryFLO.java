/*
 * Links a product reference to a category id under a version; the class is not Serializable, and a
 * subclass adds a trCode to the same three fields.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class EntrepreneurManFeeProductPerCategoryFLO {
    
    private Long productReference;
    /**
     * Integer while the other two ids are Long; all three are boxed and start null.
     */
    private Integer categoryID;
    private Long versionID;
    
    public Integer getCategoryID() {
        return categoryID;
    }
    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }
    public Long getProductReference() {
        return productReference;
    }
    public void setProductReference(Long productReference) {
        this.productReference = productReference;
    }
    public Long getVersionID() {
        return versionID;
    }
    public void setVersionID(Long versionID) {
        this.versionID = versionID;
    }

    
}

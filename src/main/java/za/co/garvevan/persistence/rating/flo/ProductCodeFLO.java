/*
 * Plain mutable holder for one product code record: an id, a batch label, the product code and its
 * description, an int reference and two optional Long values, each with a getter and setter and no
 * validation.
 */
package za.co.garvevan.persistence.rating.flo;

public class ProductCodeFLO {

    private long id;
    private String batch;
    /**
     * Held as a String here, while FundCodeFLO keeps its productCode as an int, so matching the
     * two records needs a conversion.
     */
    private String productCode;
    private int reference;
    private String productDescription;
    /**
     * This field and productType are boxed Longs and may be null; unboxing either into a long
     * without a check throws NullPointerException.
     */
    private Long libertyProduct;
    private Long productType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Long getLibertyProduct() {
        return libertyProduct;
    }

    /**
     * @param libertyProduct the libertyProduct to set
     */
    public void setLibertyProduct(Long libertyProduct) {
        this.libertyProduct = libertyProduct;
    }

    public Long getProductType() {
        return productType;
    }

    public void setProductType(Long productType) {
        this.productType = productType;
    }

}

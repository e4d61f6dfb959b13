/*
 * Plain mutable holder for one fund code record: an id, a batch label, the fund code and its
 * description, an int reference and product code, an optional category and a dfmModel string, each
 * with a getter and setter and no validation or logic.
 */
package za.co.garvevan.persistence.rating.flo;

public class FundCodeFLO {

    private long id;
    private String batch;
    private String fundCode;
    private int reference;
    private String fundDescription;
    private int productCode;
    /**
     * Boxed Integer, unlike the int fields, so it can be null when no category is set; unboxing it
     * into an int without a null check throws NullPointerException.
     */
    private Integer category;
    private String dfmModel;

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

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public String getFundDescription() {
        return fundDescription;
    }

    public void setFundDescription(String fundDescription) {
        this.fundDescription = fundDescription;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getDfmModel() {
        return dfmModel;
    }

    public void setDfmModel(String dfmModel) {
        this.dfmModel = dfmModel;
    }
}

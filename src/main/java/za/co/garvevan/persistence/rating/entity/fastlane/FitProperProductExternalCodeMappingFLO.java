/*
 * Maps a product code to an external code with an int benefit indicator, as a serializable bean;
 * both codes start null until set.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class FitProperProductExternalCodeMappingFLO implements Serializable{

    private static final long serialVersionUID = 3169024639955325849L;
    
    private String productCode;
    private String externalCode;
    /**
     * Primitive int that reads 0 until set; the class does not restrict it to any range, so
     * negatives are kept too.
     */
    private int benefitIndicator;
    
    
    
    public int getBenefitIndicator() {
        return benefitIndicator;
    }
    public void setBenefitIndicator(int benefitIndicator) {
        this.benefitIndicator = benefitIndicator;
    }
    public String getExternalCode() {
        return externalCode;
    }
    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }
    public String getProductCode() {
        return productCode;
    }
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    
    
}

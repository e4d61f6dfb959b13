/*
 * Extends the product-per-category link with a boxed trCode, which stays null until set.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class EntrepreneurManFeeProductPerCategoryTRCODEFLO extends EntrepreneurManFeeProductPerCategoryFLO
{
    private Long trCode;

    public Long getTrCode() {
        return trCode;
    }

    public void setTrCode(Long trCode) {
        this.trCode = trCode;
    }
}

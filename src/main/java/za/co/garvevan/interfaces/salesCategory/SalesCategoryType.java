/*
 * Maps each sales category constant to the display text the property holds.
 */
package za.co.garvevan.interfaces.salesCategory;

/**
 * Sales categories by the name the agreement's sales-category property holds.
 */
public enum SalesCategoryType {

    /**
     * The constant name and typeName differ in form, so code matching stored text must compare it
     * with getTypeName, not name().
     */
    SALES_BROKER_CONSULTANT("Sales Broker Consultant"),
    SALES_SUPPORT_BROKER_CONSULTANT("Sales Support Broker Consultant"),
    LBF_SUPPORT_CONSULTANT("LBF Support Consultant"),
    LBF_PRINCIPAL("LBF Principal"),
    INDEPENDENT_BROKER_CONSULTANCY("Independent Broker Consultancy"),
    IBC_PRINCIPAL("IBC Principal");

    private final String typeName;

    private SalesCategoryType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}

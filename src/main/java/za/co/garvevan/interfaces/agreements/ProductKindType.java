package za.co.garvevan.interfaces.agreements;

/**
 * Product kinds of agreements and DPE product references by their number.
 */
public enum ProductKindType {

    TIEDAGENTAGREEMENT(1),
    FRANCHISEAGREEMENT(2),
    BROKERINTERMEDIARYAGREEMENT(10),
    STOPORDERBROKERINTERMEDIARYAGREEMENT(11);

    private final int kind;

    private ProductKindType(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    /** The product kind with the given number, or null when the number is unknown. */
    public static ProductKindType getProductKindType(int kind) {
        for (ProductKindType type : values()) {
            if (type.kind == kind) {
                return type;
            }
        }
        return null;
    }
}

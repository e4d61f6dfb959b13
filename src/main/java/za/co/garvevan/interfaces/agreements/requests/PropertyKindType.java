package za.co.garvevan.interfaces.agreements.requests;

/**
 * Agreement and request property kinds by the number held in PROPERTYKIND_ID, with the
 * conformance type that selects their table and whether they are temporal (null when not known).
 */
public enum PropertyKindType {

    Status(1, ConformanceType.STRING, Boolean.TRUE, "Status"),
    StatusReason(2, ConformanceType.STRING, Boolean.TRUE, "StatusReason"),
    SalesCategory(3, ConformanceType.STRING, Boolean.TRUE, "SalesCategory"),
    ThirteenDigitConsCode(4, ConformanceType.LONG, Boolean.FALSE, "ThirteenDigitConsCode"),
    KROLLCheckDone(5, ConformanceType.BOOLEAN, Boolean.TRUE, "KROLLCheckDone");

    private final int propertyKind;
    private final ConformanceType conformanceType;
    private final Boolean temporal;
    private final String description;

    private PropertyKindType(int propertyKind, ConformanceType conformanceType, Boolean temporal, String description) {
        this.propertyKind = propertyKind;
        this.conformanceType = conformanceType;
        this.temporal = temporal;
        this.description = description;
    }

    public int getPropertyKind() {
        return propertyKind;
    }

    public ConformanceType getConformanceType() {
        return conformanceType;
    }

    public Boolean getTemporal() {
        return temporal;
    }

    public String getDescription() {
        return description;
    }
}

package za.co.garvevan.interfaces.agreements;

/**
 * Status reasons, stored as their description in the agreement's status-reason property.
 */
public enum AgreementStatusReasonType {

    RETIRED_ACTIVE("Retired Active");

    private final String description;

    private AgreementStatusReasonType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

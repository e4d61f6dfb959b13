package za.co.garvevan.interfaces.agreements;

/**
 * Agreement kinds: the kind number held in AGREEMENT.AGREEMENT.KIND, its description, whether it is
 * tied, the FAIS licence it trades under (null when the agreement holds its own) and the primary
 * division it belongs to.
 */
public enum AgreementKindType {

    AGENT(1, "Agent", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    FRANCHISE(2, "Franchise", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    DIRECT(3, "Direct", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    FRANCHISE_MANAGER(4, "Franchise Manager", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    LIBERTY_ATWORK_SALARIEDCONTRACTOR(5, "At Work Salaried Contractor", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    LIBERTY_ATWORK_SALARIEDEMP(6, "At Work Salaried Employee", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    LIBERTY_ATWORK_COMMISSIONONLY(7, "At Work Commission Only", true, LibertyFAISLicenseMapping.LIBERTY, "Tied"),
    BROKER_BRANCH_FRANCHISE(8, "Broker Branch Franchise", false, LibertyFAISLicenseMapping.LIBERTY, "Broker"),
    BROKER_CONSULTANT(9, "Broker Consultant", false, LibertyFAISLicenseMapping.LIBERTY, "Broker");

    private final int kind;
    private final String description;
    private final boolean tied;
    private final LibertyFAISLicenseMapping faisLicence;
    private final String primaryAgreementDivisionType;

    private AgreementKindType(int kind, String description, boolean tied,
            LibertyFAISLicenseMapping faisLicence, String primaryAgreementDivisionType) {
        this.kind = kind;
        this.description = description;
        this.tied = tied;
        this.faisLicence = faisLicence;
        this.primaryAgreementDivisionType = primaryAgreementDivisionType;
    }

    /** The kind with the given number, or null when the number is unknown. */
    public static AgreementKindType getAgreementKindType(int kind) {
        for (AgreementKindType type : values()) {
            if (type.kind == kind) {
                return type;
            }
        }
        return null;
    }

    public int getKind() {
        return kind;
    }

    public String getDescription() {
        return description;
    }

    public boolean isTied() {
        return tied;
    }

    public LibertyFAISLicenseMapping getFaisLicence() {
        return faisLicence;
    }

    public String getPrimaryAgreementDivisionType() {
        return primaryAgreementDivisionType;
    }
}

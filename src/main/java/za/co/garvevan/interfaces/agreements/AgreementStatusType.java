package za.co.garvevan.interfaces.agreements;

/**
 * Agreement statuses by the spec id held in AGREEMENT.AGREEMENT.CURRENTSTATUS_ID.
 */
public enum AgreementStatusType {

    NEW(1),
    BROKER_NEW(11),
    ACTIVE(2),
    BROKER_ACTIVE(12),
    RETIRED(3),
    BROKER_RETIRED(13),
    TERMINATED(4),
    BROKER_TERMINATED(14);

    private final long specId;

    private AgreementStatusType(long specId) {
        this.specId = specId;
    }

    public long getSpecId() {
        return specId;
    }

    /** The statuses an agreement holds before it is activated. */
    public static AgreementStatusType[] getPreActivationStatus() {
        return new AgreementStatusType[] {NEW, BROKER_NEW};
    }

    /** The status with the given spec id, or null when there is none. */
    public static AgreementStatusType getRequestStatusTypeForSpecId(Long specId) {
        if (specId == null) {
            return null;
        }
        for (AgreementStatusType type : values()) {
            if (type.specId == specId.longValue()) {
                return type;
            }
        }
        return null;
    }
}

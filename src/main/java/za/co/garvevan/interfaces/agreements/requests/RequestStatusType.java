package za.co.garvevan.interfaces.agreements.requests;

/**
 * Request statuses by the spec id held in AGREEMENT.REQUEST.CURRENTSTATUS_ID.
 */
public enum RequestStatusType {

    REQUESTED(1),
    EXECUTED(3);

    private final int specId;

    private RequestStatusType(int specId) {
        this.specId = specId;
    }

    public int getSpecId() {
        return specId;
    }
}

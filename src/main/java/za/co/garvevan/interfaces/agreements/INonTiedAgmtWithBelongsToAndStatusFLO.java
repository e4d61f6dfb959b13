package za.co.garvevan.interfaces.agreements;

/**
 * A non-tied agreement with the agreement it belongs to and its status.
 */
public interface INonTiedAgmtWithBelongsToAndStatusFLO {

    Long getAgmtNumber();

    Long getBelongsToAgmtNumber();

    Long getStatusID();

    AgreementStatusType getAgreementStatusType();
}

package za.co.garvevan.interfaces.agreements;

/**
 * The external codes of one agreement, keyed by the agreement's object id.
 */
public interface IAgreementCodesFLO {

    Long getObjectId();
}

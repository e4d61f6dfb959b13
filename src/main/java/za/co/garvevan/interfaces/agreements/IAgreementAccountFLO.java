package za.co.garvevan.interfaces.agreements;

/**
 * An agreement with the role player (and its component) that holds its account.
 */
public interface IAgreementAccountFLO {

    Long getAgreementNumber();

    Long getRolePlayerID();

    Long getRolePlayerType();

    Long getRolePlayerComponentID();
}

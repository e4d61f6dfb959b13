package za.co.garvevan.interfaces.agreements;

/**
 * One role of an agreement: the agreement and the role player that holds the role.
 */
public interface IAgreementRoleFLO {

    Long getAgreementNumber();

    Long getRolePlayerID();
}

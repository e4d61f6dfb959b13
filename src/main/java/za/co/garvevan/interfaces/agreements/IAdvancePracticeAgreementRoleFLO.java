package za.co.garvevan.interfaces.agreements;

/**
 * An advance-practice manager role: the practice agreement, the manager's agreement and the
 * practice number.
 */
public interface IAdvancePracticeAgreementRoleFLO {

    Long getAgreementNumber();

    Long getManagerAgreementNumber();

    String getPracticeNumber();
}

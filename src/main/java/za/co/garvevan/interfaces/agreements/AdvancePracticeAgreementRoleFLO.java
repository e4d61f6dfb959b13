/*
 * Mutable, serializable row bean for the advance-practice manager lookup. Each column value goes
 * in through its setter and comes back out through the IAdvancePracticeAgreementRoleFLO getters.
 * Nothing is checked or defaulted, so any field left unset reads as null.
 */
package za.co.garvevan.interfaces.agreements;

import java.io.Serializable;

/**
 * Result row of the advance-practice manager lookup. Column labels: AGREEMENTNUMBER,
 * MANAGERAGREEMENTNUMBER, PRACTICENUMBER.
 */
public class AdvancePracticeAgreementRoleFLO implements IAdvancePracticeAgreementRoleFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementNumber;
    private Long managerAgreementNumber;
    /**
     * Held as text rather than a number, so the practice number is kept exactly as the column
     * returns it.
     */
    private String practiceNumber;

    @Override
    public Long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(Long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    @Override
    public Long getManagerAgreementNumber() {
        return managerAgreementNumber;
    }

    public void setManagerAgreementNumber(Long managerAgreementNumber) {
        this.managerAgreementNumber = managerAgreementNumber;
    }

    @Override
    public String getPracticeNumber() {
        return practiceNumber;
    }

    public void setPracticeNumber(String practiceNumber) {
        this.practiceNumber = practiceNumber;
    }
}

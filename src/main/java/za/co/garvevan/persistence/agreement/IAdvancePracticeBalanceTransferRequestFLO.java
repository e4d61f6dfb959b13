/*
 * Declares getters and setters for a balance transfer request's request, agreement, practice and
 * member agreement numbers, all as nullable Long.
 */
package za.co.garvevan.persistence.agreement;

public interface IAdvancePracticeBalanceTransferRequestFLO {
    Long
    getRequestNo();

    void
    setRequestNo(Long requestNo);

    Long
    getAgreementNo();

    void
    setAgreementNo(Long agreementNo);

    Long
    getPracticeNo();

    void
    setPracticeNo(Long practiceNo);

    Long
    getMemberAgreementNo();

    void
    setMemberAgreementNo(Long memberAgreementNo);
}

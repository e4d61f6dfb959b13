/*
 * Carries four Long identifiers (request, agreement, practice and member agreement numbers)
 * through the getters and setters of IAdvancePracticeBalanceTransferRequestFLO, with no validation
 * or logic between them.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;

public class AdvancePracticeBalanceTransferRequestFLO implements Serializable,
        IAdvancePracticeBalanceTransferRequestFLO {

    /**
     * All four fields are wrapper Longs, so each stays null until its setter is called, and
     * callers that unbox a getter result must check for null first.
     */
    private Long requestNo;
    private Long agreementNo;
    private Long practiceNo;
    private Long memberAgreementNo;

    @Override
    public Long getRequestNo() {
        return requestNo;
    }

    @Override
    public void setRequestNo(Long requestNo) {
        this.requestNo = requestNo;
    }

    @Override
    public Long getAgreementNo() {
        return agreementNo;
    }

    @Override
    public void setAgreementNo(Long agreementNo) {
        this.agreementNo = agreementNo;
    }

    @Override
    public Long getPracticeNo() {
        return practiceNo;
    }

    @Override
    public void setPracticeNo(Long practiceNo) {
        this.practiceNo = practiceNo;
    }

    @Override
    public Long getMemberAgreementNo() {
        return memberAgreementNo;
    }

    @Override
    public void setMemberAgreementNo(Long memberAgreementNo) {
        this.memberAgreementNo = memberAgreementNo;
    }
}

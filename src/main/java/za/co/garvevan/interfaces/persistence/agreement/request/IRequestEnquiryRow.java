/*
 * Declares the common setters every request enquiry row takes: identifiers, people, dates,
 * agreement details and amounts. The AUM and DPE row interfaces extend it, so code filling a row
 * through this type works for all three.
 */
package za.co.garvevan.interfaces.persistence.agreement.request;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of a request enquiry, filled column by column from the result set.
 */
public interface IRequestEnquiryRow {

    void setRequestKind(int requestKind);

    void setStatus(long status);

    void setAgreementNr(long agreementNr);

    void setConsultantCode(long consultantCode);

    void setRequestId(long requestId);

    /**
     * requestorId and both authoriser ids are boxed, so an unset person can be null; requestId,
     * status and agreementNr are primitives and always carry a number.
     */
    void setRequestorId(Long requestorId);

    void setAuthoriserId1(Long authoriserId1);

    void setAuthoriserId2(Long authoriserId2);

    void setPolicyNr(String policyNr);

    void setWorkflowNr(String workflowNr);

    void setWorkflowDescription(String workflowDescription);

    void setRequestDate(Date requestDate);

    void setRequestedDate(Date requestedDate);

    void setExecutedDate(Date executedDate);

    void setAuthoriserDate1(Date authoriserDate1);

    void setAuthoriserDate2(Date authoriserDate2);

    void setPolicyStartDate(Date policyStartDate);

    void setPartyOid(long partyOid);

    void setAgreementKind(int agreementKind);

    /**
     * commissionKindId is boxed and may be null, while agreementKind is a primitive int.
     */
    void setCommissionKindId(Integer commissionKindId);

    void setDpeAllocatedAmount(BigDecimal dpeAllocatedAmount);

    void setDpeAmount(BigDecimal dpeAmount);

    void setReason(String reason);
}

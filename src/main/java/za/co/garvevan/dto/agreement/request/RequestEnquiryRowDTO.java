/*
 * Carries one row of a request enquiry: the request's identity, kind and status; its agreement and
 * consultant; the requestor and two authorisers with their dates; policy and workflow references;
 * DPE amounts; and a reason. It implements IRequestEnquiryRow so that a result page can hold it.
 * RequestEnquiryAUMRowDTO and RequestEnquiryDPERowDTO extend it with their own columns.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;

/**
 * One row of a request enquiry.
 */
public class RequestEnquiryRowDTO implements IRequestEnquiryRow, Serializable {

    /**
     * Subclasses declare their own ids. Changing this one still makes earlier serialized rows fail
     * to deserialize, subclass rows included, since their superclass part is checked against it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The primitive fields (requestKind, status, agreementNr, consultantCode, requestId, partyOid,
     * agreementKind) read 0 when never set, so a row built without them still looks filled in. The
     * object fields read null instead.
     */
    private int requestKind;
    private long status;
    private long agreementNr;
    private long consultantCode;
    private long requestId;
    /**
     * Each requestor and authoriser id, and each authoriser date, is nullable and set on its own.
     * Nothing here ties authoriserId1 to authoriserDate1 or authoriserId2 to authoriserDate2.
     */
    private Long requestorId;
    private Long authoriserId1;
    private Long authoriserId2;
    private String policyNr;
    private String workflowNr;
    private String workflowDescription;
    /**
     * These three dates match the three RequestEnquiryDateType values an enquiry can limit by:
     * request, requested and executed date. This class does not relate them to each other or check
     * their order.
     */
    private Date requestDate;
    private Date requestedDate;
    private Date executedDate;
    private Date authoriserDate1;
    private Date authoriserDate2;
    private Date policyStartDate;
    private long partyOid;
    private int agreementKind;
    private Integer commissionKindId;
    /**
     * The amounts are BigDecimal, so they keep the scale they were given. For example, 10.0 and
     * 10.00 are not equal under equals but compare as 0 under compareTo.
     */
    private BigDecimal dpeAllocatedAmount;
    private BigDecimal dpeAmount;
    private String reason;

    public int getRequestKind() {
        return requestKind;
    }

    public void setRequestKind(int requestKind) {
        this.requestKind = requestKind;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getAgreementNr() {
        return agreementNr;
    }

    public void setAgreementNr(long agreementNr) {
        this.agreementNr = agreementNr;
    }

    public long getConsultantCode() {
        return consultantCode;
    }

    public void setConsultantCode(long consultantCode) {
        this.consultantCode = consultantCode;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public Long getRequestorId() {
        return requestorId;
    }

    public void setRequestorId(Long requestorId) {
        this.requestorId = requestorId;
    }

    public Long getAuthoriserId1() {
        return authoriserId1;
    }

    public void setAuthoriserId1(Long authoriserId1) {
        this.authoriserId1 = authoriserId1;
    }

    public Long getAuthoriserId2() {
        return authoriserId2;
    }

    public void setAuthoriserId2(Long authoriserId2) {
        this.authoriserId2 = authoriserId2;
    }

    public String getPolicyNr() {
        return policyNr;
    }

    public void setPolicyNr(String policyNr) {
        this.policyNr = policyNr;
    }

    public String getWorkflowNr() {
        return workflowNr;
    }

    public void setWorkflowNr(String workflowNr) {
        this.workflowNr = workflowNr;
    }

    public String getWorkflowDescription() {
        return workflowDescription;
    }

    public void setWorkflowDescription(String workflowDescription) {
        this.workflowDescription = workflowDescription;
    }

    /**
     * Returns the held Date, not a copy, so a caller that alters it alters this row; the other
     * Date getters behave the same.
     */
    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
    }

    public Date getExecutedDate() {
        return executedDate;
    }

    public void setExecutedDate(Date executedDate) {
        this.executedDate = executedDate;
    }

    public Date getAuthoriserDate1() {
        return authoriserDate1;
    }

    public void setAuthoriserDate1(Date authoriserDate1) {
        this.authoriserDate1 = authoriserDate1;
    }

    public Date getAuthoriserDate2() {
        return authoriserDate2;
    }

    public void setAuthoriserDate2(Date authoriserDate2) {
        this.authoriserDate2 = authoriserDate2;
    }

    public Date getPolicyStartDate() {
        return policyStartDate;
    }

    public void setPolicyStartDate(Date policyStartDate) {
        this.policyStartDate = policyStartDate;
    }

    public long getPartyOid() {
        return partyOid;
    }

    public void setPartyOid(long partyOid) {
        this.partyOid = partyOid;
    }

    public int getAgreementKind() {
        return agreementKind;
    }

    public void setAgreementKind(int agreementKind) {
        this.agreementKind = agreementKind;
    }

    public Integer getCommissionKindId() {
        return commissionKindId;
    }

    public void setCommissionKindId(Integer commissionKindId) {
        this.commissionKindId = commissionKindId;
    }

    public BigDecimal getDpeAllocatedAmount() {
        return dpeAllocatedAmount;
    }

    public void setDpeAllocatedAmount(BigDecimal dpeAllocatedAmount) {
        this.dpeAllocatedAmount = dpeAllocatedAmount;
    }

    public BigDecimal getDpeAmount() {
        return dpeAmount;
    }

    public void setDpeAmount(BigDecimal dpeAmount) {
        this.dpeAmount = dpeAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

/*
 * JPA entity for SRS.CORE_TRANSFER_REQUEST, describing a transfer between a from and a to
 * consultant. It records the transfer's type and status, requester and authoriser, request and
 * execution dates, and a separate status for each consultant. The key has no generator, so
 * requestId must be set before persisting. Its responses are the inverse side of a one-to-many
 * owned by each CoreTransferResponse's coreTransferRequest field; they load eagerly with the
 * request and are persisted along with it.
 */
package za.co.garvevan.persistence.core.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CORE_TRANSFER_REQUEST", schema = "SRS")
public class CoreTransferRequest implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * Mapped by the coreTransferRequest field on each response, so the foreign key is written from
	 * that field. Adding a response to this list without setting its back-reference leaves the
	 * link unsaved. EAGER loads every response whenever a request is loaded, and PERSIST cascades
	 * only the initial persist, not merges or removals.
	 */
	@OneToMany(mappedBy = "coreTransferRequest", fetch = FetchType.EAGER, cascade = CascadeType.PERSIST)
   private List<CoreTransferResponse> coreTransferResponse;

	
	
	public Long getRequestId() {
		return requestId;
	}

	/**
	 * Sets the primary key. With no generator, the value must be unique and assigned before
	 * persist.
	 */
	public void setRequestId(Long request_Id) {
		this.requestId = request_Id;
	}

	@Id
	@Column(name = "REQUEST_ID")
	private Long requestId;

    @Column(name = "FROM_CONSULTANT")
    private String fromConsultant;
   
    @Column(name = "TO_CONSULTANT")
    private String toConsultant;
    
    @Column(name = "STATUS")
    private String status;

    @Column(name = "REQUEST_TYPE")
    private String requestType;
    
    /**
     * contactNumber is bound to the CONTRACT_NUMBER column, and its getter and setter use the
     * field name.
     */
    @Column(name = "CONTRACT_NUMBER")
    private String contactNumber;
    
    @Column(name = "TRANSFER_TYPE")
    private String transferType;
    
    @Column(name = "ADVISORY_FEE")
    private String advisoryFee;
    
    /**
     * branchInd is stored in the BRANCH_TRANSFER column as a string.
     */
    @Column(name = "BRANCH_TRANSFER")
    private String branchInd;
    
    @Column(name = "REQUESTER")
    private String requester;
    
    /**
     * authorise holds the AUTHORISER column.
     */
    @Column(name = "AUTHORISER")
    private String authorise;
    
    @Column(name = "REQUEST_DATE")
    private Timestamp requestDate;
    
    @Column(name = "EXECUTED_DATE")
    private Timestamp executedDate;
    
    /**
     * Each side of the transfer has its own status column alongside the overall STATUS.
     */
    @Column(name = "FROM_CONSULTANT_STATUS")
    private String fromConsultantStatus;
    
    @Column(name = "TO_CONSULTANT_STATUS")
    private String toConsultantStatus;
    
    @Column(name = "PRI_BIBLIFE_REFERENCE")
    private String priBiblifeReference;
    
	public String getContactNumber() {
		return contactNumber;
	}

	/**
	 * Returns the mapped field itself, not a copy, so changes to the list act on the entity's
	 * collection.
	 */
	public List<CoreTransferResponse> getCoreTransferResponse()
	{
		return this.coreTransferResponse;
	}

	public void setCoreTransferResponse(List<CoreTransferResponse> coreTransferResponse)
	{
		this.coreTransferResponse = coreTransferResponse;
	}

	public String getFromConsultant() {
		return fromConsultant;
	}

	public void setFromConsultant(String fromConsultant) {
		this.fromConsultant = fromConsultant;
	}



	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getToConsultant() {
		return toConsultant;
	}

	public void setToConsultant(String toConsultant) {
		this.toConsultant = toConsultant;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getAdvisoryFee() {
		return advisoryFee;
	}

	public void setAdvisoryFee(String advisoryFee) {
		this.advisoryFee = advisoryFee;
	}

	public String getAuthorise() {
		return authorise;
	}

	public void setAuthorise(String authorise) {
		this.authorise = authorise;
	}

	public String getBranchInd() {
		return branchInd;
	}

	public void setBranchInd(String branchInd) {
		this.branchInd = branchInd;
	}

	public Timestamp getExecutedDate() {
		return executedDate;
	}

	public void setExecutedDate(Timestamp executedDate) {
		this.executedDate = executedDate;
	}

	public Timestamp getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Timestamp requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFromConsultantStatus() {
		return fromConsultantStatus;
	}

	public void setFromConsultantStatus(String fromConsultantStatus) {
		this.fromConsultantStatus = fromConsultantStatus;
	}

	public String getToConsultantStatus() {
		return toConsultantStatus;
	}

	public void setToConsultantStatus(String toConsultantStatus) {
		this.toConsultantStatus = toConsultantStatus;
	}

	public String getPriBiblifeReference() {
		return priBiblifeReference;
	}

	public void setPriBiblifeReference(String priBiblifeReference) {
		this.priBiblifeReference = priBiblifeReference;
	}
}

/*
 * Holds one report row as a flat mutable serializable bean in which every field is a reference
 * type, so null can be set on any property without an unboxing error. Bean property names come
 * from the setter names. Renaming a setter therefore changes the name that any by-name result
 * mapping looks for.
 */
package za.co.garvevan.dto.report;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the core transfer report: a transfer request with the response of one system. Filled
 * by the native CORE_REPORT query through setResultClass, so the query's column labels match these
 * property names.
 */
public class ReportEnquiryResponseDto implements Serializable {

	/**
	 * Kept fixed so serialized rows stay readable after compatible field changes; a new value
	 * makes streams written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * authorise and authoriser1 are plain Strings; the class validates no value, so whatever text
	 * is set is kept as it is.
	 */
	private String authorise;
	private String authoriser1;
	private String branchIndicator;
	private String contractNumber;
	private String contractNumberRes;
	/**
	 * The Date fields and their getters share the stored instances, so changing a returned Date
	 * alters this row; copy it first if it has to be changed.
	 */
	private Date createDate;
	private String error;
	/**
	 * errorFlag sits beside error, but nothing here derives one from the other, so each must be
	 * set on its own.
	 */
	private String errorFlag;
	private Date executionDate;
	/**
	 * The property names fromConsultatCode and toConsultatCode follow their accessors exactly as
	 * spelled, and a by-name mapping has to use these exact names.
	 */
	private String fromConsultatCode;
	private Date modifiedDate;
	/**
	 * requestDate and requestedDate are separate properties; each is set on its own and neither is
	 * computed from the other.
	 */
	private Date requestDate;
	private Date requestedDate;
	/**
	 * This is a boxed Long, so a row without a request id holds null; compare ids with equals, not
	 * ==.
	 */
	private Long requestId;
	private String requestor;
	private String systemName;
	private String toConsultatCode;
	private String transferType;
	private String fromConsultantStatus;
	private String toConsultantStatus;
	private String priBiblifeReference;

	public String getAuthorise() {
		return authorise;
	}

	public void setAuthorise(String authorise) {
		this.authorise = authorise;
	}

	public String getAuthoriser1() {
		return authoriser1;
	}

	public void setAuthoriser1(String authoriser1) {
		this.authoriser1 = authoriser1;
	}

	public String getBranchIndicator() {
		return branchIndicator;
	}

	public void setBranchIndicator(String branchIndicator) {
		this.branchIndicator = branchIndicator;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getContractNumberRes() {
		return contractNumberRes;
	}

	public void setContractNumberRes(String contractNumberRes) {
		this.contractNumberRes = contractNumberRes;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getErrorFlag() {
		return errorFlag;
	}

	public void setErrorFlag(String errorFlag) {
		this.errorFlag = errorFlag;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}

	public String getFromConsultatCode() {
		return fromConsultatCode;
	}

	public void setFromConsultatCode(String fromConsultatCode) {
		this.fromConsultatCode = fromConsultatCode;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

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

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getToConsultatCode() {
		return toConsultatCode;
	}

	public void setToConsultatCode(String toConsultatCode) {
		this.toConsultatCode = toConsultatCode;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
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

/*
 * Carries one row of a reporting history as plain bean properties, with no logic beyond get and
 * set. Every property has a reference or boxed type, so a null column leaves the property null
 * instead of failing the mapping, and readers must check for null before unboxing.
 */
package za.co.garvevan.interfaces.reporting;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of an agreement's reporting history. Filled by the native getReportingHistoryBy*
 * queries through setResultClass, so the query's column labels match these property names.
 */
public class ReportingHistoryFLO implements Serializable {

	/**
	 * Declared so the serialization version stays fixed rather than being computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	private Long statusId;
	private Long agreementNumber;
	/**
	 * systemDate, startDate and endDate are java.util.Date, so java.sql.Date and Timestamp values,
	 * being subclasses, can be assigned to them.
	 */
	private Date systemDate;
	private Date startDate;
	private Date endDate;
	private Integer statementKind;
	/**
	 * statementProduced is an Integer, not a boolean, so it holds whatever number the column
	 * gives.
	 */
	private Integer statementProduced;
	private String statementReason;
	private Long documentId;
	private Integer reportType;
	/**
	 * errorMessage is the row's text and may be null when the column is empty.
	 */
	private String errorMessage;

	public Long getStatusId() {
		return statusId;
	}

	public void setStatusId(Long statusId) {
		this.statusId = statusId;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Date getSystemDate() {
		return systemDate;
	}

	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getStatementKind() {
		return statementKind;
	}

	public void setStatementKind(Integer statementKind) {
		this.statementKind = statementKind;
	}

	public Integer getStatementProduced() {
		return statementProduced;
	}

	public void setStatementProduced(Integer statementProduced) {
		this.statementProduced = statementProduced;
	}

	public String getStatementReason() {
		return statementReason;
	}

	public void setStatementReason(String statementReason) {
		this.statementReason = statementReason;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public Integer getReportType() {
		return reportType;
	}

	public void setReportType(Integer reportType) {
		this.reportType = reportType;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

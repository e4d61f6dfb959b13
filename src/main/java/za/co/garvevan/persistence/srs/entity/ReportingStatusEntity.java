package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

import za.co.garvevan.interfaces.reporting.StatementKindType;
import za.co.garvevan.interfaces.reporting.StatementReportType;

/**
 * This class represents the reporting status entity to keep track of reporting activity
 * 
 */
@Entity
@Table(name = "REPORTINGSTATUS", schema = "SRS")
@NamedQueries({
		// Every query except the document id lookup excludes rows whose STATEMENT_PRODUCED equals
		// the last parameter, which must be an int because setStatementProduced stores 1 or 0.
		// Results are ordered newest systemDate first, so the first row is the latest entry.
		@NamedQuery(name = "getReportingStatusByAgreement", query = "SELECT object(o) FROM ReportingStatusEntity o WHERE o.agreementNumber = ?1 AND o.statementProduced <> ?2 ORDER BY o.systemDate DESC"),
		@NamedQuery(name = "getReportingStatusByAgreementAndStatementKind", query = "SELECT object(o) FROM ReportingStatusEntity o WHERE o.agreementNumber = ?1 and o.statementKind = ?2 AND o.statementProduced <> ?3 ORDER BY o.systemDate DESC"),
		@NamedQuery(name = "getReportingStatusByDocumentId", query = "SELECT object(o) FROM ReportingStatusEntity o WHERE o.electronicDocumentId = ?1 "),
		@NamedQuery(name = "getReportingStatusByAgreementAndStatementDate", query = "SELECT object(o) FROM ReportingStatusEntity o WHERE o.agreementNumber = ?1 AND o.endDate >= ?2 AND o.endDate <= ?3 AND o.statementProduced <> ?4 ORDER BY o.systemDate DESC"),
		@NamedQuery(name = "getReportingStatusByAgreementAndStatementDateAndStatementKind", query = "SELECT object(o) FROM ReportingStatusEntity o WHERE o.agreementNumber = ?1 and o.statementKind = ?2 AND o.endDate >= ?3 AND o.endDate <= ?4 AND o.statementProduced <> ?5 ORDER BY o.systemDate DESC") })
@FetchGroups({ @FetchGroup(name = "detail", attributes = @FetchAttribute(name = "replyList") ) })
public class ReportingStatusEntity implements Serializable {
	// Changing this value stops previously serialized instances from deserializing into this
	// class.
	private static final long serialVersionUID = -1644169341642744531L;

	/**
	 * The unique identifier for the reporting status
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "STATUSID")
	private long statusId;

	/**
	 * The agreement number the status entity represents
	 */
	@Column(name = "AGREEMENTID")
	private long agreementNumber;

	/**
	 * the system date when the entry was saved to the database
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SYSTEMDATE")
	private Date systemDate = new Date();

	/**
	 * the first day of the statement period
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STARTDATE")
	private Date startDate;

	/**
	 * The last day of the statement period
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ENDDATE")
	private Date endDate;

	/**
	 * the last run date of the statement period
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LASTRUNDATE")
	private Date lastRunDate;

	/**
	 * the statement kind for statement produced
	 */
	@Column(name = "STATEMENT_KIND")
	private int statementKind;

	/**
	 * a flag to indicate if the statement was produced
	 */
	@Column(name = "STATEMENT_PRODUCED")
	private int statementProduced;

	/**
	 * a text reason for the statement produced flag
	 */
	@Column(name = "STATEMENT_REASON", length = 255)
	private String statementReason;

	/**
	 * the document id, if any for the statement produced
	 */
	@Column(name = "DOCUMENT_ID")
	private long electronicDocumentId;

	/**
	 * A flag to indicate if the statement was printed on paper
	 */
	@Column(name = "DOCUMENT_PRINTED")
	private boolean printed;

	/**
	 * a flag to indicate if the statement was emailed
	 */
	@Column(name = "DOCUMENT_EMAILED")
	private boolean emailed;

	/**
	 * The email address used for the e-mail
	 */
	@Column(name = "DOCUMENT_EMAIL_ADDRESS", length = 255)
	private String emailAddress;

	/**
	 * the reason for the distribution of statement
	 */
	@Column(name = "DOCUMENT_REASON", length = 255)
	private String documentReason;

	/**
	 * An error message recorded when processing fails
	 */
	@Column(name = "ERROR_MESSAGE")
	private String errorMessage;

	/**
	 * a flag to indicate a month end statement
	 */
	@Column(name = "MONTHEND")
	private boolean monthend;

	/**
	 * a flag to indicate if the statement should be included for bank tape generation
	 */
	@Column(name = "BANKTAPE")
	private boolean bankTape;

	/**
	 * set to true if statement distribution should be stopped
	 */
	@Column(name = "STOPSTATEMENTDISTRIBUTION")
	private boolean stopStatementDistribution;

	/**
	 * The start time of the processing
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PROCESSING_START_TIME")
	private Date processingStartTime;

	/**
	 * The end time of the processing
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PROCESSING_END_TIME")
	private Date processingEndTime;

	// The reply side owns the link through reportingStatusEntity, so a reply added only to this
	// list is not joined to this status. The list loads lazily unless the "detail" fetch group is
	// active. Persist and merge cascade to replies, but removal does not.
	@OneToMany(mappedBy = "reportingStatusEntity", fetch = FetchType.LAZY, cascade = {
			CascadeType.PERSIST, CascadeType.MERGE })
	private List<ReportingReplyEntity> replyList;

	/**
	 * the agreement number to indicate if the parent is paying the agreement as opposed
	 * to the agreement as is.
	 */
	@Column(name = "PAYS_TO")
	private Long paysTo;

	/**
	 * the type of report the record represents
	 */
	@Column(name = "REPORT_TYPE")
	private Integer reportType;

	// JPA needs this no-argument constructor. It stamps the start time at construction, so a
	// freshly built entity always has a start time, and systemDate likewise defaults to the
	// current time.
	public ReportingStatusEntity() {
		// A Timestamp is held in a Date field and mapped as a TIMESTAMP column, keeping
		// milliseconds.
		this.processingStartTime = new Timestamp(System.currentTimeMillis());
	}

	// statementKind and reportType must not be null, because both are dereferenced here. The end
	// time is left unset so that prePersist fills it.
	public ReportingStatusEntity(
			long agreementNumber,
			StatementKindType statementKind,
			StatementReportType reportType,
			Date startDate,
			Date endDate,
			Date lastRunDate,
			boolean monthend) {
		this.agreementNumber = agreementNumber;
		this.statementKind = statementKind.getKind();
		this.startDate = startDate;
		this.endDate = endDate;
		this.lastRunDate = lastRunDate;
		this.monthend = monthend;
		this.processingStartTime = new Timestamp(System.currentTimeMillis());
		this.reportType = reportType.getId();
	}

	// This runs only before the first persist, not on merge or update. A processingEndTime set
	// earlier by the caller is kept; otherwise the insert time is used.
	@PrePersist
	protected void prePersist() {
		//Set the end time on persist, unless it was already set manually
		if (this.processingEndTime == null) {
			this.processingEndTime = new Timestamp(System.currentTimeMillis());
		}
	}

	/**
	 * Update the error message based on the exception or throwable.  Will only pick up the 15 top elements of the stack trace
	 * 
	 * @param e The throwable to process into an error message
	 */
	public void processThrowable(Throwable e) {
		if (e == null)
			return;

		// A throwable without a message yields the literal text "null" followed by the frames.
		StringBuffer output = new StringBuffer(e.getMessage() != null ? e.getMessage() : "null");

		StackTraceElement[] traceElements = e.getStackTrace();
		if (traceElements != null) {
			// At most 15 frames are kept, each on its own CRLF-separated line. For example, a
			// 40-frame trace gives the message plus 15 lines. Causes are not included.
			int maxElementsToConsider = 15;
			for (StackTraceElement element : traceElements) {
				if (maxElementsToConsider <= 0)
					break;
				output.append("\r\n" + element.toString());
				maxElementsToConsider--;
			}
		}

		// This replaces any earlier errorMessage rather than appending to it.
		setErrorMessage(output.toString());
	}

	/**
	 * @return Returns the agreementNumber.
	 */
	public long getAgreementNumber() {
		return this.agreementNumber;
	}

	/**
	 * @param agreementNumber
	 *            The agreementNumber to set.
	 */
	public void setAgreementNumber(long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	/**
	 * @return Returns the documentReason.
	 */
	public String getDocumentReason() {
		return this.documentReason;
	}

	/**
	 * @param documentReason
	 *            The documentReason to set.
	 */
	public void setDocumentReason(String documentReason) {
		this.documentReason = documentReason;
	}

	/**
	 * @return Returns the emailed.
	 */
	public boolean isEmailed() {
		return this.emailed;
	}

	/**
	 * @param emailed
	 *            The emailed to set.
	 */
	public void setEmailed(boolean emailed) {
		this.emailed = emailed;
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate() {
		return this.endDate;
	}

	/**
	 * @param endDate
	 *            The endDate to set.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return Returns the errorMessage.
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * @param errorMessage
	 *            The errorMessage to set.
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return Returns the lastRunDate.
	 */
	public Date getLastRunDate() {
		return this.lastRunDate;
	}

	/**
	 * @param lastRunDate
	 *            The lastRunDate to set.
	 */
	public void setLastRunDate(Date lastRunDate) {
		this.lastRunDate = lastRunDate;
	}

	/**
	 * @return Returns the printed.
	 */
	public boolean isPrinted() {
		return this.printed;
	}

	/**
	 * @param printed
	 *            The printed to set.
	 */
	public void setPrinted(boolean printed) {
		this.printed = printed;
	}

	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate() {
		return this.startDate;
	}

	/**
	 * @param startDate
	 *            The startDate to set.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return Returns the statementKind.
	 */
	public int getStatementKind() {
		return this.statementKind;
	}

	/**
	 * @param statementKind
	 *            The statementKind to set.
	 */
	public void setStatementKind(int statementKind) {
		this.statementKind = statementKind;
	}

	/**
	 * @return Returns the statementProduced.
	 */
	public boolean isStatementProduced() {
		// Only the stored value 1 reads as true; 0 and any other value read as false.
		return (this.statementProduced == 1) ? true : false;
	}

	/**
	 * @param prod
	 *            The statementProduced to set.
	 */
	public void setStatementProduced(boolean prod) {
		this.statementProduced = prod ? 1 : 0;
	}

	/**
	 * @return Returns the statementReason.
	 */
	public String getStatementReason() {
		return this.statementReason;
	}

	/**
	 * @param statementReason
	 *            The statementReason to set.
	 */
	public void setStatementReason(String statementReason) {
		this.statementReason = statementReason;
	}

	/**
	 * @return Returns the statusId.
	 */
	public long getStatusId() {
		return this.statusId;
	}

	/**
	 * @param statusId
	 *            The statusId to set.
	 */
	public void setStatusId(long statusId) {
		this.statusId = statusId;
	}

	/**
	 * @return Returns the monthend.
	 */
	public boolean isMonthend() {
		return monthend;
	}

	/**
	 * @param monthend
	 *            The monthend to set.
	 */
	public void setMonthend(boolean monthend) {
		this.monthend = monthend;
	}

	/**
	 * @return the system date when the entry was saved to the database
	 */
	public Date getSystemDate() {
		return systemDate;
	}

	/**
	 * @param systemDate
	 *            the system date when the entry was saved to the database
	 */
	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

	/**
	 * @return Returns the electronicDocumentId.
	 */
	public long getElectronicDocumentId() {
		return electronicDocumentId;
	}

	/**
	 * @param electronicDocumentId
	 *            The electronicDocumentId to set.
	 */
	public void setElectronicDocumentId(long electronicDocumentId) {
		this.electronicDocumentId = electronicDocumentId;
	}

	/**
	 * @return Returns the emailAddress.
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            The emailAddress to set.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return Returns the bankTape flag.
	 */
	public boolean isBankTape() {
		return bankTape;
	}

	/**
	 * @param bankTape
	 *            The bankTape flag to set.
	 */
	public void setBankTape(boolean bankTape) {
		this.bankTape = bankTape;
	}

	public boolean isStopStatementDistribution() {
		return stopStatementDistribution;
	}

	public void setStopStatementDistribution(boolean stopStatementDistribution) {
		this.stopStatementDistribution = stopStatementDistribution;
	}

	/**
	 * Does the status have a document created
	 * 
	 * @return true if there is a document created. false if no document has been
	 *         created.
	 */
	public Boolean getHasDocument() {
		// An id of 0, which is the default for a new entity, or any negative id counts as no
		// document.
		if (getElectronicDocumentId() > 0L)
			return true;
		return false;
	}

	public Date getProcessingStartTime() {
		return processingStartTime;
	}

	public void setProcessingStartTime(Date processingStartTime) {
		this.processingStartTime = processingStartTime;
	}

	public Date getProcessingEndTime() {
		return processingEndTime;
	}

	public void setProcessingEndTime(Date processingEndTime) {
		this.processingEndTime = processingEndTime;
	}

	public List<ReportingReplyEntity> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<ReportingReplyEntity> replyList) {
		this.replyList = replyList;
	}

	public Long getPaysTo() {
		return paysTo;
	}

	public void setPaysTo(Long paysTo) {
		this.paysTo = paysTo;
	}

	public StatementReportType getReportType() {
		// A row with a null REPORT_TYPE passes null into the lookup.
		return StatementReportType.getStatementReportTypeForId(this.reportType);
	}

	public void setReportType(StatementReportType reportType) {
		// A null argument throws NullPointerException, so REPORT_TYPE cannot be cleared through
		// this setter.
		this.reportType = reportType.getId();
	}

}

/*
 * JPA entity for one row of SRS.DPEBATCHINFO, recording a batch's counts, dates, statuses and
 * restart position, plus named JPQL queries that callers look up through the string constants
 * below. The report and the file configuration are loaded eagerly with the batch, while
 * communication messages load lazily. Persist, merge and remove cascade to the report and the
 * messages but not to the error message or the file configuration, which must already be managed
 * or saved separately. toString gives a one-line summary that reaches into the report without
 * looping back.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import za.co.garvevan.dto.dpenum.DPECompleteStatus;
import za.co.garvevan.dto.dpenum.DPEProcessStatus;

/**
 *
 * Represents each batch processed by the DPE Process.<br>
 *
 *
 * <ul>
 * <li><b>id:</b> The batch unique identifier ie primary key.</li>
 * <li><b>batchNumber:</b> The batch sent number.</li>
 * <li><b>batchCode:</b> The batch sent code.</li>
 * <li><b>dateProcessed:</b> The date the batch was processed.</li>
 * <li><b>dateDebatched:</b> The date sent for debatching</li>
 * <li><b>dateSent:</b> The date the batch was sent</li>
 * <li><b>countSent:</b> The number of transactions sent</li>
 * <li><b>countSuccessfulDPE:</b> The number of DPE payments successfully processed.</li>
 * <li><b>countFailedDPE:</b> The number of DPE payments that failed to process</li>
 * <li><b>totalProcessed:</b> the total number of payments processed.</li>
 * <li><b>status:</b> The current state of the batch. See DPEProcessStatus</li>
 * <li><b>completeStatus:</b> The final outcome of the batch. See DPECompleteStatus</li>
 * <li><b>errorMessage:</b> Any error message that may be generated during execution</li>
 * <li><b>report:</b> The report produced for the batch</li>
 * <li><b>communicationMessages:</b> The communication that took place to send the batch to DPE.</li>
 * <li><b>fileConfiguration:</b>The set of parameters describing the batch.</li>
 * <li><b>lastLineCommitted:</b>The last line number that was committed to the database for a particular batch.</li>
 * <li><b>fileRetryCount:</b>The number of times a particular batch file was restarted.</li>
 *
 * <p>
 * </p>
 * </ul>
 *
 */

@Entity
@Table(name = "DPEBATCHINFO", schema = "SRS")
@NamedQueries(
        {
                // Parameters are positional (?1, ?2, ...). The two GET_ queries sort by id
                // descending, so the highest id comes first. The batch-code query skips rows whose
                // status is REJECTED. BETWEEN includes both end dates. With field access,
                // fileConfiguration.transactionType is the String column, so pass text such as
                // DebatchTransactionType.PolicyInfo.getTransactionType() ("POLICY_INFO"), not the
                // enum.
                @NamedQuery(
                        name = DPEBatchInfo.FIND_BY_BATCHNUMBER,
                        query = "select object(o) from DPEBatchInfo o where o.batchNumber = ?1"),
                @NamedQuery(
                        name = DPEBatchInfo.GET_BY_BATCHNO_AND_CONFIGID,
                        query = "select object(o) from DPEBatchInfo o where o.batchNumber = ?1 and o.fileConfiguration.id= ?2 order by o.id desc"
                ),
                @NamedQuery(
                        name = DPEBatchInfo.GET_BY_BATCHCODE_BATCHNO_AND_CONFIGID,
                        query = "select object(o) from DPEBatchInfo o where o.batchCode = ?1 and o.batchNumber = ?2 and o.fileConfiguration.id= ?3  and o.status <> za.co.garvevan.dto.dpenum.DPEProcessStatus.REJECTED order by o.id desc"
                ),
                @NamedQuery(
                        name = DPEBatchInfo.FIND_PROCESSING_BATCHES,
                        query = "select object(o) from DPEBatchInfo o where o.status = ?1 and o.fileConfiguration.transactionType = ?2"),
                @NamedQuery(
                        name = DPEBatchInfo.FIND_BATCH_BY_DATE_AND_TYPE,
                        query = "select object(o) from DPEBatchInfo o where o.dateDebatched between ?1 and ?2 and o.fileConfiguration.transactionType = ?3")
        })
public class DPEBatchInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // Each constant must equal the name in its @NamedQuery above, since callers pass the constant
    // to create the named query.
    public static final String FIND_BY_BATCHNUMBER = "SRS.DPEBatchInfo_findByBatchNumber";

    public static final String GET_BY_BATCHNO_AND_CONFIGID = "SRS.DPEBatchInfo_getBatchInfoBatchNoAndConfigId";

    public static final String FIND_PROCESSING_BATCHES = "SRS.DPEBatchInfo_findProcessingDPEBatches";

    public static final String FIND_BATCH_BY_DATE_AND_TYPE = "SRS.DPEBatchInfo_findBatchByDateAndType";

    public static final String GET_BY_BATCHCODE_BATCHNO_AND_CONFIGID = "SRS.DPEBatchInfo_getByBatchCodeBatchNoAndConfigid";

    // The database assigns this on insert. Before persist, the primitive holds 0.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    // Kept as text, so "10" and "010" are different batch numbers in every query above.
    @Column(name = "BATCH_NUMBER")
    private String batchNumber;

    @Column(name = "BATCH_CODE")
    private String batchCode;

    @Column(name = "DATE_PROCESSED")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateProcessed;

    @Column(name = "DATE_DEBATCHED")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateDebatched;

    @Column(name = "DATE_SENT")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateSent;

    // The int counters start at 0 on a new entity. None of them is updated by this class.
    @Column(name = "COUNT_SENT")
    private int countSent;

    @Column(name = "COUNT_SUCCESSFUL_DPE")
    private int countSuccessfulDPE;

    @Column(name = "COUNT_FAILED_DPE")
    private int countFailedDPE;

    @Column(name = "TOTAL_PROCESSED")
    private int totalProcessed;

    // Stored as the enum constant's name. Renaming a DPEProcessStatus constant would orphan
    // existing rows and break the REJECTED literal in the named query.
    @Column(name = "PROCESS_STATUS")
    @Enumerated(EnumType.STRING)
    private DPEProcessStatus status;

    @Column(name = "COMPLETE_STATUS")
    @Enumerated(EnumType.STRING)
    private DPECompleteStatus completeStatus;

    // Starts at 0 for a new batch. Callers store here the last line saved for the batch.
    @Column(name = "LAST_LINE_COMMITTED")
    private long lastLineCommitted;

    @Column(name = "FILE_RETRY_COUNT")
    private int fileRetryCount;

    // Owning side: this row holds ERRORMESSAGE_ID. There is no cascade, so the error message must
    // be persisted by the caller.
    @OneToOne
    @JoinColumn(name = "ERRORMESSAGE_ID")
    private DPEErrorMessage errorMessage;

    // DPEReport owns the DPEBATCHINFO_ID column, so the link is written only when
    // report.setBatchInfo(this) is also called. Cascade ALL persists and removes the report with
    // this batch.
    @OneToOne(mappedBy = "batchInfo",
            cascade = CascadeType.ALL,
            fetch = FetchType.EAGER)
    private DPEReport report;

    // Not loaded with the batch. Reading it after the entity is detached may fail, depending on
    // the provider. Each message needs setBatchInfo set, because the message side owns the foreign
    // key.
    @OneToMany(mappedBy = "batchInfo",
            cascade = CascadeType.ALL,
            fetch = FetchType.LAZY)
    private List<DPEComLogMessage> communicationMessages;

    // Required (nullable = false) and not cascaded. The configuration must already exist before
    // this batch is saved.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "DPEFILECONFIG_ID",
            nullable = false)
    private DPEFileConfig fileConfiguration;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getBatchCode() {
        return this.batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Date getDateProcessed() {
        return this.dateProcessed;
    }

    public void setDateProcessed(Date dateProcessed) {
        this.dateProcessed = dateProcessed;
    }

    public Date getDateDebatched() {
        return this.dateDebatched;
    }

    public void setDateDebatched(Date dateDebatched) {
        this.dateDebatched = dateDebatched;
    }

    public Date getDateSent() {
        return this.dateSent;
    }

    public void setDateSent(Date dateSent) {
        this.dateSent = dateSent;
    }

    public int getCountSent() {
        return this.countSent;
    }

    public void setCountSent(int countSent) {
        this.countSent = countSent;
    }

    public int getCountSuccessfulDPE() {
        return this.countSuccessfulDPE;
    }

    public void setCountSuccessfulDPE(int countProcessed) {
        this.countSuccessfulDPE = countProcessed;
    }

    public int getCountFailedDPE() {
        return this.countFailedDPE;
    }

    public void setCountFailedDPE(int countFailDpe) {
        this.countFailedDPE = countFailDpe;
    }

    // Set independently. Nothing here keeps it equal to countSuccessfulDPE plus countFailedDPE.
    public int getTotalProcessed() {
        return this.totalProcessed;
    }

    public void setTotalProcessed(int totalProcessed) {
        this.totalProcessed = totalProcessed;
    }

    public DPEProcessStatus getStatus() {
        return this.status;
    }

    public void setStatus(DPEProcessStatus status) {
        this.status = status;
    }

    public DPECompleteStatus getCompleteStatus() {
        return this.completeStatus;
    }

    public void setCompleteStatus(DPECompleteStatus completeStatus) {
        this.completeStatus = completeStatus;
    }

    public DPEErrorMessage getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(DPEErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DPEReport getReport() {
        return this.report;
    }

    public void setReport(DPEReport report) {
        this.report = report;
    }

    // Returns the field itself, not a copy. It is null on a new entity until a list is set.
    public List<DPEComLogMessage> getCommunicationMessages() {
        return this.communicationMessages;
    }

    public void setCommunicationMessages(List<DPEComLogMessage> communicationMessages) {
        this.communicationMessages = communicationMessages;
    }

    public DPEFileConfig getFileConfiguration() {
        return this.fileConfiguration;
    }

    public void setFileConfiguration(DPEFileConfig fileConfiguration) {
        this.fileConfiguration = fileConfiguration;
    }

    public long getLastLineCommitted() {
        return this.lastLineCommitted;
    }

    public void setLastLineCommitted(long lastLineCommitted) {
        this.lastLineCommitted = lastLineCommitted;
    }

    public int getFileRetryCount() {
        return this.fileRetryCount;
    }

    public void setFileRetryCount(int fileRetryCount) {
        this.fileRetryCount = fileRetryCount;
    }

    // Omits dateSent, status, completeStatus, lastLineCommitted, fileRetryCount and the error
    // message. It never touches the lazy communication messages.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ID: ").append(this.id);
        // The configuration can be null on a new entity that has not yet been given one.
        if (this.fileConfiguration != null) {
            builder.append(" Config ID: ").append(this.fileConfiguration.getId());
        }

        builder.append(" BatchNumber: ").append(this.batchNumber);
        builder.append(" BatchCode: ").append(this.batchCode);
        builder.append(" dateProcessed: ").append(this.dateProcessed);
        builder.append(" dateDebatched: ").append(this.dateDebatched);
        builder.append(" countSent: ").append(this.countSent);
        builder.append(" countFailedTransactions: ").append(this.countFailedDPE);
        builder.append(" countSuccessfulTransaction: ").append(this.countSuccessfulDPE);
        builder.append(" totalProcessed: ").append(this.totalProcessed);
        // Appends "null" when no report is attached. DPEReport.toString prints only this batch's
        // id, so there is no recursion.
        builder.append(" Report: ").append(this.report);
        return builder.toString();
    }
}

package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Stores any file configuration used in processing of the batch files. <br>
 *
 * <ul>
 * <li><b>id:</b> Unique identifier ie primary key.</li>
 * <li><b>batchRun:</b> The batch name that is specific to the batch type</li>
 * <li><b>notifyPassMessage:</b> Should a notify pass message be sent for successful transactions.</li>
 * <li><b>notifyFailMessage:</b> Should a notify fail message be sent on bad transactions.</li>
 * <li><b>allowBatchGaps:</b> Should the process check if batches are in sequence or not</li>
 * <li><b>processSameBatch:</b> Could there be payments for the same batch code with different batch numbers</li>
 * <li><b>expectedFileFreq:</b> The expected frequency of the files</li>
 * <li><b>expectedFileVariance:</b> The variance for the file frequency</li>
 * </ul>
 * <p>
 * <p>
 * </p>
 */
@Entity
@Table(name = "DPEFILECONFIG", schema = "SRS")
@NamedQueries({
    // Nothing here makes batchRun unique, so this query can return more than one configuration.
    @NamedQuery(
        name = DPEFileConfig.FIND_BY_BATCHRUN, 
        query = "select object(o) from DPEFileConfig o where o.batchRun = ?1")
})
public class DPEFileConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String FIND_BY_BATCHRUN = "SRS.DPEFileConfig_findByBatchRun";

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "BATCH_RUN")
    private String batchRun;

    // The four char flags hold 'Y' or 'N'. The getters treat any other value as false, including
    // lowercase 'y' and the '\0' default of a new instance.
    @Column(name = "NOTIFY_PASS_MESSAGE")
    private char notifyPassMessage;

    @Column(name = "NOTIFY_FAIL_MESSAGE")
    private char notifyFailMessage;

    @Column(name = "ALLOW_BATCH_GAPS")
    private char allowBatchGaps;

    @Column(name = "PROCESS_SAME_BATCH")
    private char processSameBatch;

    @Column(name = "EXPECTED_FILE_FREQ")
    private int expectedFileFreq;

    @Column(name = "EXPECTED_FILE_VARIANCE")
    private int expectedFileVariance;

    // The template is fetched eagerly, so it stays readable after the configuration is detached.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "TEMPLATE_ID")
    private DPETemplate template;

    @ManyToOne
    @JoinColumn(name = "COMPANY_ID")
    private Company company;

    // The value is stored as the enum's string, such as "POLICY_INFO", and the accessors below
    // convert it to and from DebatchTransactionType. JPQL queries compare against this string.
    @Column(name = "TRANSACTION_TYPE")
    private String transactionType;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBatchRun() {
        return this.batchRun;
    }

    public void setBatchRun(String batchRun) {
        this.batchRun = batchRun;
    }

    public boolean isNotifyPassMessage() {
        return this.notifyPassMessage == 'Y';
    }

    public void setNotifyPassMessage(boolean notifyPassMessage) {
        this.notifyPassMessage = notifyPassMessage ? 'Y' : 'N';
    }

    public boolean isNotifyFailMessage() {
        return this.notifyFailMessage == 'Y';
    }

    public void setNotifyFailMessage(boolean notifyFailMessage) {
        this.notifyFailMessage = notifyFailMessage ? 'Y' : 'N';
    }

    public boolean isAllowBatchGaps() {
        return this.allowBatchGaps == 'Y';
    }

    public void setAllowBatchGaps(boolean allowBatchGaps) {
        this.allowBatchGaps = allowBatchGaps ? 'Y' : 'N';
    }

    public boolean isProcessSameBatch() {
        return this.processSameBatch == 'Y';
    }

    public void setProcessSameBatch(boolean processSameBatch) {
        this.processSameBatch = processSameBatch ? 'Y' : 'N';
    }

    public int getExpectedFileFreq() {
        return this.expectedFileFreq;
    }

    public void setExpectedFileFreq(int expectedFileFreq) {
        this.expectedFileFreq = expectedFileFreq;
    }

    public int getExpectedFileVariance() {
        return this.expectedFileVariance;
    }

    public void setExpectedFileVariance(int expectedFileVariance) {
        this.expectedFileVariance = expectedFileVariance;
    }

    public DPETemplate getTemplate() {
        return this.template;
    }

    public void setTemplate(DPETemplate template) {
        this.template = template;
    }

    public Company getCompany() {
        return this.company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    // A null argument throws NullPointerException.
    public void setTransactionType(DebatchTransactionType transType) {
        this.transactionType = transType.getTransactionType();
    }

    // A null column value throws NullPointerException. A stored value that matches no constant
    // returns null. Matching ignores case, so "dpe" gives DPE.
    public DebatchTransactionType getTransactionType() {
        return DebatchTransactionType.getTypeFromValue(this.transactionType);
    }
}

package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.dto.dpenum.DPEProcessStatus;

/**
 *
 * The table stores the communication log messages of a batch.<br>
 * The DPEBatchInfo of the respective batch has all the info on the batch itself.<br>
 *
 * <ul>
 * <li><b>id:</b> Unique identifier i.e primary key.</li>
 * <li><b>replytime:</b> The date that the communication occurred.</li>
 * <li><b>status:</b> The current state of the communication. See DPEProcessStatus</li>
 * <li><b>batchInfo:</b> The batch for which this communication is about.</li>
 * <li><b>errorMessage:</b> Any error message that occurred.</li>
 * </ul>
 * <p>
 * </p>
 */

@Entity
@Table(name = "DPECOMLOGMESSAGE", schema = "SRS")
@NamedQueries(
        {
                // The parameter is the batch's long id. There is no order by clause, so the
                // messages come back in no guaranteed order.
                @NamedQuery(
                        name = DPEComLogMessage.FIND_BY_BATCHID,
                        query = "select object(o) from DPEComLogMessage o where o.batchInfo.id = ?1")
        })
public class DPEComLogMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String FIND_BY_BATCHID = "SRS.DPEComLogMessage_findBatchCommunicationTrail";

    // The id is assigned by the database on insert, and there is no setter for it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "REPLY_TIME")
    private Date replytime;

    @Column(name = "STATUS")
    @Enumerated(EnumType.STRING)
    private DPEProcessStatus status;

    // This is many-to-one, so several log entries may share one error message row, unlike the
    // one-to-one link on DPEBatchInfo.
    @ManyToOne
    @JoinColumn(name = "ERRORMESSAGE_ID")
    private DPEErrorMessage errorMessage;

    // This side owns DPEBATCHINFO_ID, the column behind DPEBatchInfo.communicationMessages, so
    // setting it here is what links the message to its batch.
    @ManyToOne
    @JoinColumn(name = "DPEBATCHINFO_ID")
    private DPEBatchInfo batchInfo;

    public long getId() {
        return this.id;
    }

    public Date getReplytime() {
        return this.replytime;
    }

    public void setReplytime(Date replytime) {
        this.replytime = replytime;
    }

    public DPEProcessStatus getStatus() {
        return this.status;
    }

    public void setStatus(DPEProcessStatus status) {
        this.status = status;
    }

    public DPEErrorMessage getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(DPEErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DPEBatchInfo getBatchInfo() {
        return this.batchInfo;
    }

    public void setBatchInfo(DPEBatchInfo batchInfo) {
        this.batchInfo = batchInfo;
    }
}

/*
 * JPA entity for SRS.DPEREPORT, holding the rejected and successful amount totals for one batch.
 * It owns the foreign key to its DPEBatchInfo. Its per-type rows (DPETypeReport) load eagerly and
 * cascade with it.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Contains the report that is produced for a batch.<br>
 * 
 *
 * <ul>
 * <li><b>id:</b> Unique identifier ie primary key.</li>
 * <li><b>totalRejectedAmount:</b> The total amount that was rejected during the processing of the batch</li>
 * <li><b>totalSuccessfulAmount:</b> The total amount that was successfully processed.</li>
 * <li><b>batchInfo:</b> The batch for which this applies.</li>
 * <p>
 * </p>
 * </ul>
 */
@Entity
@Table(name = "DPEREPORT", schema = "SRS")
public class DPEReport implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "TOTAL_REJECTED_AMOUNT")
    private double totalRejectedAmount;

    @Column(name = "TOTAL_SUCCESSFUL_AMOUNT")
    private double totalSuccessfulAmount;

    /**
     * Owning side of the batch link. This must be set for DPEBATCHINFO_ID to be written, even if
     * the batch already references this report.
     */
    @OneToOne
    @JoinColumn(name = "DPEBATCHINFO_ID")
    private DPEBatchInfo batchInfo;

    /**
     * DPETypeReport owns this link through its report field, so each entry must point back to this
     * report.
     */
    @OneToMany(mappedBy = "report",
            cascade = CascadeType.ALL,
            fetch = FetchType.EAGER)
    private List<DPETypeReport> reportPerTypeList;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getTotalRejectedAmount() {
        return this.totalRejectedAmount;
    }

    public void setTotalRejectedAmount(double totalRejectedAmount) {
        this.totalRejectedAmount = totalRejectedAmount;
    }

    public double getTotalSuccessfulAmount() {
        return this.totalSuccessfulAmount;
    }

    public void setTotalSuccessfulAmount(double totalProcessedAmount) {
        this.totalSuccessfulAmount = totalProcessedAmount;
    }

    public DPEBatchInfo getBatchInfo() {
        return this.batchInfo;
    }

    public void setBatchInfo(DPEBatchInfo batchInfo) {
        this.batchInfo = batchInfo;
    }

    /**
     * Null on a new report until setReportPerTypeList is first called.
     */
    public List<DPETypeReport> getReportPerTypeList() {
        return this.reportPerTypeList;
    }

    // Appends to the existing list rather than replacing it
    public void setReportPerTypeList(List<DPETypeReport> reportPerTypeList) {
        // Lazily creates the list, so later calls add to it. Calling twice with 2 and then 3
        // entries leaves 5. Passing null throws NullPointerException from addAll.
        if (this.reportPerTypeList == null) {
            this.reportPerTypeList = new ArrayList<DPETypeReport>();
        }

        this.reportPerTypeList.addAll(reportPerTypeList);
    }

    @Override
    public String toString() {
        // Labels are joined with no separator, giving for example "id: 5batchInfoId:
        // 7totalSuccessfulAmount: 0.0totalRejectedAmount: 0.0".
        final StringBuilder builder = new StringBuilder();
        builder.append("id: ").append(this.id);
        if (this.batchInfo != null) {
            builder.append("batchInfoId: ").append(this.batchInfo.getId());
        }

        builder.append("totalSuccessfulAmount: ").append(this.totalSuccessfulAmount);
        builder.append("totalRejectedAmount: ").append(this.totalRejectedAmount);
        return builder.toString();
    }
}

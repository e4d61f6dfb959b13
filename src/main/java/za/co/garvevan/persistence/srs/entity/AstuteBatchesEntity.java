/*
 * JPA entity for SRS.ASTUTEBATCHES, with one row per batch and sub-batch that records how many
 * messages were expected and how many have been processed, plus an emailed-out marker. Callers
 * look up its three named queries through the public name constants and bind the named parameters.
 * The queries find rows by batch number, by batch plus sub-batch number, or where the counts still
 * differ and no email has gone out. The version timestamp gives optimistic locking on concurrent
 * updates.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@NamedQueries ( {
	// Each query reads rows with JPQL; the third treats a null EMAILED_OUT the same as 0. Example:
	// 100 messages with 98 processed and EMAILED_OUT null is returned. Once EMAILED_OUT becomes 1,
	// the row drops out even though the counts still differ.
	@NamedQuery(
			name = AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO, 
			query = "select object(o) from AstuteBatchesEntity o where o.batchNo = :batchNo"),
	@NamedQuery(
			name = AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO_ANDSUBNO, 
			query = "select object(o) from AstuteBatchesEntity o where o.batchNo = :batchNo and o.batchSubNo = :batchSubNo"),
	@NamedQuery(
			name = AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_NOT_TALLIED_UP,
			query = "select object(o) from AstuteBatchesEntity o where o.batchNoMsgs <> o.batchNoMsgsProcessed and (o.emailedOut is null or o.emailedOut = 0)")
	}
)
@Entity
@Table(name="ASTUTEBATCHES", schema="SRS")
public class AstuteBatchesEntity implements Serializable{
	private static final long serialVersionUID = 473318695070064501L;
	
	// These strings are the keys that callers pass to createNamedQuery. Named query names are
	// shared across the persistence unit, so each value must stay unique there.
	public static final String NAMED_QUERY_FIND_ALL_BY_BATCH_NO = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO";
	public static final String NAMED_QUERY_FIND_ALL_BY_BATCH_NO_ANDSUBNO = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO_ANDSUBNO";
	public static final String NAMED_QUERY_FIND_ALL_NOT_TALLIED_UP = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_NOT_TALLIED_UP";
	
	//SRS.ASTUTEBATCHES
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;
	
	// Kept as text, so batch and sub-batch numbers are matched as exact strings in the queries.
	@Column(name = "BATCH_NO")
	private String batchNo;
	
	@Column(name = "BATCH_SUB_NO")
	private String batchSubNo;
	
	@Column(name = "BATCH_DATE")
	private Date batchDate;
	
	// Stores the total number of sub-batches in this row's batch. No query shown here reads it.
	@Column(name="BATCH_SUB_NO_TOTAL")
	private long batchNumberOfSubBatchesForBatch;

	// Compared with the processed count by the not-tallied query. The row counts as tallied only
	// when the two are equal.
	@Column(name = "BATCH_NO_MSGS")
	private long batchNoMsgs;
	
	@Column(name = "BATCH_NO_MSGS_PROCESSED")
	private long batchNoMsgsProcessed;
	
	// Nullable Integer so that an unset value can be stored. The query accepts either null or 0 as
	// not yet emailed.
	@Column(name = "EMAILED_OUT")
	private Integer emailedOut;
	
    // The provider uses this version column for optimistic locking. An update whose timestamp no
    // longer matches the stored one fails instead of overwriting a newer change.
    @Version
    @Column(name = "MODIFICATION_TIME")
    @Temporal(TemporalType.TIMESTAMP)
    private Timestamp modifiedTime;

	
	public long getBatchNoMsgs() {
		return batchNoMsgs;
	}

	public void setBatchNoMsgs(long batchNoMsgs) {
		this.batchNoMsgs = batchNoMsgs;
	}

	public long getBatchNoMsgsProcessed() {
		return batchNoMsgsProcessed;
	}

	public void setBatchNoMsgsProcessed(long batchNoMsgsProcessed) {
		this.batchNoMsgsProcessed = batchNoMsgsProcessed;
	}

	public Timestamp getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Timestamp modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public Date getBatchDate() {
		return batchDate;
	}

	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNumber) {
		this.batchNo = batchNumber;
	}

	public String getBatchSubNo() {
		return batchSubNo;
	}

	public void setBatchSubNo(String batchSubNumber) {
		this.batchSubNo = batchSubNumber;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getEmailedOut() {
		return emailedOut;
	}

	public void setEmailedOut(Integer emailedOut) {
		this.emailedOut = emailedOut;
	}

	public long getBatchNumberOfSubBatchesForBatch() {
		return batchNumberOfSubBatchesForBatch;
	}

	public void setBatchNumberOfSubBatchesForBatch(long batchNumberOfSubBatchesForBatch) {
		this.batchNumberOfSubBatchesForBatch = batchNumberOfSubBatchesForBatch;
	}

	
}

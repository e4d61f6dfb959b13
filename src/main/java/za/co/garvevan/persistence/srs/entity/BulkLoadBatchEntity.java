package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One bulk-load batch; its lines (BulkLoadAgreementEntity) point to it through batch_id. The id is
 * assigned by the database on insert, so a new batch reads 0 until it is flushed.
 */
@Entity
@Table(name = "BULKLOAD_BATCH", schema = "SRS")
public class BulkLoadBatchEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	@Column(name = "BATCH_TYPE")
	@Enumerated(EnumType.STRING)
	private BulkLoadBatchType batchType;

	public long getId() {
		return id;
	}

	public BulkLoadBatchType getBatchType() {
		return batchType;
	}

	public void setBatchType(BulkLoadBatchType batchType) {
		this.batchType = batchType;
	}
}

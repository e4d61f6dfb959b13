/*
 * JPA entity recording one reply to a batch. It holds the batch header's code, file id, source
 * company, record count and timestamp, the time of the reply, and counts of records sent,
 * successes and rejections. It declares no named queries and no version column, so concurrent
 * updates to a row are not version-checked.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "STANLIBDPEBATCHREPLIES", schema="SRS")
public class StanlibDPEBatchReplyEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The header fields hold values from the batch header as strings and an int count; no length
	 * or format checks are made here.
	 */
	@Column(name = "HEADER_BATCHCODE")
	private String headerBatchcode;

	@Column(name = "HEADER_FILEID")
	private String headerFileid;

	@Column(name = "HEADER_RECORDCOUNT")
	private int headerRecordcount;

	@Column(name = "COD_COUNT")
	private int codCount;	
	
	@Column(name = "HEADER_SOURCECOMPANY")
	private String headerSourcecompany;

	@Column(name = "HEADER_TIMESTAMP")
	private Timestamp headerTimestamp;

	@Column(name = "REPLY_TIMESTAMP")
	private Timestamp replyTimestamp;
	
	/**
	 * Identity key assigned by the database on insert; as a primitive long it reads 0 on a new
	 * instance that has not been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	private int totalsrsrecordscount;

	private int dpesuccessfullcount;

	private int dpetxnrejectcount;

	public int getDpesuccessfullcount() {
		return dpesuccessfullcount;
	}

	public void setDpesuccessfullcount(int dpesuccessfullcount) {
		this.dpesuccessfullcount = dpesuccessfullcount;
	}

	public int getDpetxnrejectcount() {
		return dpetxnrejectcount;
	}

	public void setDpetxnrejectcount(int dpetxnrejectcount) {
		this.dpetxnrejectcount = dpetxnrejectcount;
	}

	public String getHeaderBatchcode() {
		return headerBatchcode;
	}

	public void setHeaderBatchcode(String headerBatchcode) {
		this.headerBatchcode = headerBatchcode;
	}

	public String getHeaderFileid() {
		return headerFileid;
	}

	public void setHeaderFileid(String headerFileid) {
		this.headerFileid = headerFileid;
	}

	public int getHeaderRecordcount() {
		return headerRecordcount;
	}

	public void setHeaderRecordcount(int headerRecordcount) {
		this.headerRecordcount = headerRecordcount;
	}

	public String getHeaderSourcecompany() {
		return headerSourcecompany;
	}

	public void setHeaderSourcecompany(String headerSourcecompany) {
		this.headerSourcecompany = headerSourcecompany;
	}

	public Timestamp getHeaderTimestamp() {
		return headerTimestamp;
	}

	public void setHeaderTimestamp(Timestamp headerTimestamp) {
		this.headerTimestamp = headerTimestamp;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	
	public int getTotalsrsrecordscount() {
		return totalsrsrecordscount;
	}

	public void setTotalsrsrecordscount(int totalsrsrecordscount) {
		this.totalsrsrecordscount = totalsrsrecordscount;
	}

	public int getCodCount() {
		return codCount;
	}

	public void setCodCount(int codCount) {
		this.codCount = codCount;
	}

	public Timestamp getReplyTimestamp() {
		return replyTimestamp;
	}

	public void setReplyTimestamp(Timestamp replyTimestamp) {
		this.replyTimestamp = replyTimestamp;
	}
	
}

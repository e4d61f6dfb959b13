/*
 * JPA entity for SRS.REPORTING_REPLY_META that holds one name and value pair of strings under a
 * reply, with a database-generated id. Both name and value are free text, so nothing here prevents
 * the same name from repeating under one reply.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One name and value pair of a document reply. This side owns REPLY_ID, the column behind
 * ReportingReplyEntity.replyMetaList.
 */
@Entity
@Table(name = "REPORTING_REPLY_META", schema = "SRS")
public class ReportingReplyMetaEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The IDENTITY id reads 0 until the insert is flushed.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "ID")
	private long id;

	/**
	 * Calling setReportingReplyEntity is what fills REPLY_ID; without that call the pair is stored
	 * with no reply.
	 */
	@ManyToOne
	@JoinColumn(name = "REPLY_ID")
	private ReportingReplyEntity reportingReplyEntity;

	@Column(name = "META_NAME")
	private String name;

	@Column(name = "META_VALUE")
	private String value;

	public long getId() {
		return id;
	}

	public ReportingReplyEntity getReportingReplyEntity() {
		return reportingReplyEntity;
	}

	public void setReportingReplyEntity(ReportingReplyEntity reportingReplyEntity) {
		this.reportingReplyEntity = reportingReplyEntity;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

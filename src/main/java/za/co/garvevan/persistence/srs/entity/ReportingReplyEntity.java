/*
 * A JPA entity for one row of SRS.REPORTING_REPLY. Each reply belongs to one
 * ReportingStatusEntity, linked through DOCUMENT_ID. It stores its document type as a short-code
 * string that the accessors convert to and from SBIDocumentType. It also holds an external id and
 * a lazily loaded list of ReportingReplyMetaEntity children, which persist and merge along with
 * it.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import za.co.garvevan.interfaces.services.SBIDocumentType;

@Entity
@Table(name = "REPORTING_REPLY", schema = "SRS")
public class ReportingReplyEntity implements Serializable {

	private static final long serialVersionUID = -1644169341641144534L;

	/**
	 * Assigned by the database identity column on insert; the primitive reads 0 before then.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "ID")
	private long id;

	/**
	 * Joins on the status table's DOCUMENT_ID column, named explicitly through
	 * referencedColumnName.
	 */
	@ManyToOne
	@JoinColumn(name="DOCUMENT_ID", referencedColumnName="DOCUMENT_ID")
	private ReportingStatusEntity reportingStatusEntity;

	/**
	 * Holds only the short code; callers see the enum through the accessors below.
	 */
	@Column(name = "DOCUMENT_TYPE")
	private String documentType;

	@Column(name = "EXTERNAL_ID")
	private long externalId;

	/**
	 * The mappedBy side does not own the link. Each meta entity must have its own
	 * reportingReplyEntity set, and adding it to this list alone does not store the relation.
	 * Persist and merge cascade to the children; remove does not.
	 */
	@OneToMany(mappedBy = "reportingReplyEntity", fetch = FetchType.LAZY,
			cascade = {CascadeType.PERSIST, CascadeType.MERGE})
	private List<ReportingReplyMetaEntity> replyMetaList;

	public long getId() {
		return id;
	}

	public void setId(long statusId) {
		this.id = statusId;
	}

	public ReportingStatusEntity getReportingStatusEntity() {
		return reportingStatusEntity;
	}

	public void setReportingStatusEntity(ReportingStatusEntity reportingStatusEntity) {
		this.reportingStatusEntity = reportingStatusEntity;
	}

	/**
	 * Rebuilds the enum from the stored short code on every call.
	 */
	public SBIDocumentType getDocumentType() {
		return SBIDocumentType.getTypeForShortCode(documentType);
	}

	/**
	 * Calls getShortCode on the argument, so passing null throws NullPointerException.
	 */
	public void setDocumentType(SBIDocumentType documentType) {
		this.documentType = documentType.getShortCode();
	}

	public long getExternalId() {
		return externalId;
	}

	public void setExternalId(long externalId) {
		this.externalId = externalId;
	}

	public List<ReportingReplyMetaEntity> getReplyMetaList() {
		return replyMetaList;
	}

	public void setReplyMetaList(List<ReportingReplyMetaEntity> replyMetaList) {
		this.replyMetaList = replyMetaList;
	}
}

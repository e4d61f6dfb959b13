/*
 * JPA entity for SRS.REPORTING_REPLY_ERROR that holds one error message against a document id. The
 * document is referenced by a plain long column rather than a mapped relation, so no join or
 * cascade applies.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An error reported back for a document, kept by its document id.
 */
@Entity
@Table(name = "REPORTING_REPLY_ERROR", schema = "SRS")
public class ReportingReplyErrorEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert, so it reads 0 on a new object until the insert is
	 * flushed.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "ID")
	private long id;

	@Column(name = "DOCUMENT_ID")
	private long documentId;

	@Column(name = "ERROR_MESSAGE")
	private String errorMessage;

	public long getId() {
		return id;
	}

	public long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(long documentId) {
		this.documentId = documentId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

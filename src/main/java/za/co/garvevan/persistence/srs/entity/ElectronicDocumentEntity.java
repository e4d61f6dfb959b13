/*
 * Maps one row of COMM.ELECTRONICDOCUMENT, which ties a stored document file, its external
 * reference and its search text to a communication content record through that content's oid. The
 * single named query selects rows by contentOid, bound as positional parameter ?1. Callers work
 * with the getters and setters around JPA load and persist.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(schema = "COMM", name = "ELECTRONICDOCUMENT")
@NamedQueries({
    // Takes the content oid as positional parameter 1, and nothing in this mapping makes
    // contentOid unique.
    @NamedQuery(name = "findElectronicDocumentByContentId", query = "select object(o) from ElectronicDocumentEntity o where o.contentOid = ?1"),
})
public class ElectronicDocumentEntity implements Serializable {

	// No generated value is declared for the key, so the caller must set oid before persisting a
	// new row.
	@Id
	@Column(name = "OID")
	private long oid;

	@Column(name = "COMMUNICATIONCONTENT_OID")
	private long contentOid;

	@Column(name = "EXTERNALREFERENCE", length = 250)
	private String externalReference;

	@Column(name = "SEARCHINDEXES", length = 250)
	private String searchIndexes;
	
	@Column(name = "FILELOCATION", length = 250)
	private String fileLocation;

	// TIMESTAMP keeps both the date and the time of day in the column.
	@Column(name = "STARTDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

	@Column(name = "STATUS")
	private int status;

	public long getContentOid() {
		return contentOid;
	}

	public void setContentOid(long contentOid) {
		this.contentOid = contentOid;
	}

	public String getExternalReference() {
		return externalReference;
	}

	public void setExternalReference(String externalReference) {
		this.externalReference = externalReference;
	}

	public String getFileLocation() {
		return fileLocation;
	}

	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getSearchIndexes() {
		return searchIndexes;
	}

	public void setSearchIndexes(String searchIndexes) {
		this.searchIndexes = searchIndexes;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}

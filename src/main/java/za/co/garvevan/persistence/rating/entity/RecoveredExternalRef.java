/*
 * Maps SRS.RECOVEREDEXTERNALREF rows, each recording an external reference string with its node
 * type, an optional external id, and timestamps for when it was recovered, when it was reused and
 * until when it is valid. The database assigns the id on insert, and the provider uses the version
 * column for optimistic locking.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@Entity
@Table(name = "RECOVEREDEXTERNALREF", schema = "SRS")
public class RecoveredExternalRef implements Serializable {

	private static final long serialVersionUID = 2387267032267636794L;

	/**
	 * IDENTITY leaves id null until the database runs the insert and returns the generated value;
	 * no setter exists.
	 */
	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
	private Long id;

    @Column(name = "EXTERNALREFERENCE")
    private String externalReference;

    @Column(name = "NODETYPE")
    private int nodeType;

    /**
     * TIMESTAMP keeps the time of day as well as the date. The getter returns the stored Date
     * object itself, so changing that object changes the entity.
     */
    @Column(name = "DATERECOVERED")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateRecovered;
    
    @Column(name = "DATEREUSED")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateReused;
    
    /**
     * Incremented by the provider on each update, so a write from a stale copy fails with an
     * OptimisticLockException.
     */
    @Version
    @Column(name = "VERSION")
    private int version;
    
    @Column(name = "EXTERNALID")
    private Long  externalID;
    
    @Column(name = "VALIDUNTILDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date validUntilDate;
    
    public Date getDateRecovered() {
        return dateRecovered;
    }

    public void setDateRecovered(Date dateRecovered) {
        this.dateRecovered = dateRecovered;
    }

	public Date getDateReused() {
		return dateReused;
	}

	public void setDateReused(Date dateReused) {
		this.dateReused = dateReused;
	}

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

	public Long getExternalID() {
		return externalID;
	}

	public void setExternalID(Long externalID) {
		this.externalID = externalID;
	}

	public Date getValidUntilDate() {
		return validUntilDate;
	}

	public void setValidUntilDate(Date validUntilDate) {
		this.validUntilDate = validUntilDate;
	}

}

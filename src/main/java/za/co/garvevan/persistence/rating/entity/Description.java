/*
 * JPA mapping of the SRS.DESCRIPTION code table with full getters and setters. It has four named
 * queries: by exact name, all codes of one kind ordered by reference, by unique id, and one code
 * chosen by kind plus reference.
 */
package za.co.garvevan.persistence.rating.entity;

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

/**
 * The persistent entity for the SRS.DESCRIPTION table: a code table where each value has a unique
 * id, a kind and a reference within its kind.
 */
@Entity
@Table(name = "DESCRIPTION", schema = "SRS")
@NamedQueries({
    // All four queries take positional parameters, and the kind, reference and id ones expect int
    // values that match the field types. The kind-and-reference lookup takes the kind as parameter
    // 1 and an exact reference value as parameter 2.
    @NamedQuery(name = "Find_Rating_SRS_DescriptionByName", query = "SELECT object(o) FROM Description o WHERE o.name = ?1"),
    @NamedQuery(name = "Find_Rating_SRS_DescriptionByDescriptionKind", query = "SELECT object(o) FROM Description o WHERE o.descriptionKind = ?1 ORDER BY o.reference"),
    @NamedQuery(name = "Find_Rating_SRS_DescriptionByUniqueID", query = "SELECT object(o) FROM Description o WHERE o.uniqId = ?1"),
    @NamedQuery(name = "Find_Rating_SRS_DescriptionByDescriptionKindAndMaxRef", query = "SELECT object(o) FROM Description o WHERE o.descriptionKind = ?1 AND o.reference = ?2")
})
public class Description implements Serializable {

    private static final long serialVersionUID = 1L;

    // uniqId is the only key column and has no generator, so it must be set before a new row is
    // persisted; otherwise the int default 0 is used as the key.
    @Id
    @Column(name = "UNIQID")
    private int uniqId;

    @Column(name = "DESCRIPTIONKIND")
    private int descriptionKind;

    @Column(name = "REFERENCE")
    private int reference;

    @Column(name = "NAME")
    private String name;

    @Column(name = "DESCRIPTION")
    private String description;

    // TemporalType.DATE keeps only the calendar day of startDate and endDate, so a Date holding
    // 14:30 on some day reads back as that day at midnight.
    @Column(name = "STARTDATE")
    @Temporal(TemporalType.DATE)
    private Date startDate;

    @Column(name = "ENDDATE")
    @Temporal(TemporalType.DATE)
    private Date endDate;

    public int getUniqId() {
        return uniqId;
    }

    public void setUniqId(int uniqId) {
        this.uniqId = uniqId;
    }

    public int getDescriptionKind() {
        return descriptionKind;
    }

    public void setDescriptionKind(int descriptionKind) {
        this.descriptionKind = descriptionKind;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}

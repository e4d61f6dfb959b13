/*
 * Maps rows of SRS.CICALCULATIONDATEVIEW. Each row gives the year, month, first day and last day
 * of one period in a numbered sequence under a version, keyed by version and sequence through the
 * nested Key class. One named query returns the periods of a version that overlap a date range,
 * ordered by first day.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@IdClass(CICalculationDateViewEntity.Key.class)
@Table(name = "CICALCULATIONDATEVIEW", schema = "SRS")
@NamedQueries(value = {
        @NamedQuery(name = CICalculationDateViewEntity.GET_CICALCULATIONDATEBY_VERSION_LASTDAY_AND_FIRSTDATE, query = "SELECT object(o) FROM CICalculationDateViewEntity o WHERE o.versionId = ?1 and o.lastDayOf >= ?2 and o.firstDayOf <= ?3 order by o.firstDayOf") })
public class CICalculationDateViewEntity implements Serializable {

    // Binds the version as parameter 1, the range start as 2 and the range end as 3. A period is
    // kept when its last day is on or after the start and its first day is on or before the end.
    // So a range from the middle of one period to the middle of the next returns both periods.
    public final static String GET_CICALCULATIONDATEBY_VERSION_LASTDAY_AND_FIRSTDATE = "GetCiCalculationDatesByVersion";

    @Column(name = "VERSIONID")
    @Id
    private long versionId;

    @Column(name = "SEQUENCE")
    @Id
    private int sequence;

    @Column(name = "YEAR")
    private int year;

    @Column(name = "MONTH")
    private int month;

    // TemporalType.DATE keeps only the calendar day, so any time of day is dropped when the value
    // is stored.
    @Column(name = "FIRSTDAYOF")
    @Temporal(TemporalType.DATE)
    private Date firstDayOf;

    @Column(name = "LASTDAYOF")
    @Temporal(TemporalType.DATE)
    private Date lastDayOf;

    /**
     * @return the firstDayOf
     */
    public Date getFirstDayOf() {
        return firstDayOf;
    }

    /**
     * @param firstDayOf
     *            the firstDayOf to set
     */
    public void setFirstDayOf(Date firstDayOf) {
        this.firstDayOf = firstDayOf;
    }

    /**
     * @return the lastDayOf
     */
    public Date getLastDayOf() {
        return lastDayOf;
    }

    /**
     * @param lastDayOf
     *            the lastDayOf to set
     */
    public void setLastDayOf(Date lastDayOf) {
        this.lastDayOf = lastDayOf;
    }

    /**
     * @return the month
     */
    public long getMonth() {
        // Widens the int field to long, while the setters still take int.
        return month;
    }

    /**
     * @param month
     *            the month to set
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * @return the sequence
     */
    public long getSequence() {
        return sequence;
    }

    /**
     * @param sequence
     *            the sequence to set
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getVersionId() {
        return versionId;
    }

    /**
     * @param versionId
     *            the versionId to set
     */
    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    /**
     * @return the year
     */
    public long getYear() {
        return year;
    }

    /**
     * @param year
     *            the year to set
     */
    public void setYear(int year) {
        this.year = year;
    }


    /**
     * Primary key: versionId with sequence.
     */
    public static class Key implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public long versionId;
        public int sequence;

        @Override
        public boolean equals(Object obj) {
            // Two keys are equal only when both fields match; JPA relies on equals and hashCode
            // agreeing when it looks entities up by identity.
            return obj instanceof Key && ((CICalculationDateViewEntity.Key) obj).versionId == versionId && ((CICalculationDateViewEntity.Key) obj).sequence == sequence;
        }

        @Override
        public int hashCode() {
            // Multiplies versionId by 31, adds sequence, then truncates to int; for example,
            // version 2 and sequence 5 give 67.
            return (int) (versionId * 31 + sequence);
        }
    }
}

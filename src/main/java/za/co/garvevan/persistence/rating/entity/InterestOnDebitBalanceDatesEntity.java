/*
 * Maps SRS.INTEREST_ON_DEBIT_BALANCES_DATES, where each row is one period of a version with its
 * year, month, first and last day, execution timestamp and run indicator. The composite key
 * appears twice: as the versionId and sequence fields on the entity, and as the matching public
 * fields of the nested Key class named by @IdClass. Two named queries, exposed through constants,
 * fetch the periods of a version that overlap a date range, or every row whose executed date is
 * null.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;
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

/**
 * The persistent entity for the SRS.INTEREST_ON_DEBIT_BALANCES_DATES database table.
 * 
 */

@Entity
@IdClass(InterestOnDebitBalanceDatesEntity.Key.class)
@Table(name="INTEREST_ON_DEBIT_BALANCES_DATES", schema="SRS")
@NamedQueries({
        // The first query keeps rows whose period overlaps the range from ?2 to ?3, ordered by
        // first day. A range that starts mid-month and ends early in the next month matches both
        // months' rows, because each row's last day is on or after the start and its first day is
        // on or before the end.
        @NamedQuery(name = "getInterestOnDebitBalanceDatesByLastDay", query = "SELECT object(o) FROM InterestOnDebitBalanceDatesEntity o WHERE o.versionId = ?1 and o.lastDayOf >= ?2 and o.firstDayOf <= ?3 order by o.firstDayOf"),
        @NamedQuery(name = "getInterestOnDebitBalanceDatesWhereExecutedDateIsNull", query = "SELECT object(o) FROM InterestOnDebitBalanceDatesEntity o WHERE o.executedDate is NULL")
})

public class InterestOnDebitBalanceDatesEntity implements Serializable {
    
     
    // These values equal the names in the annotations, so callers can pass the constants to
    // createNamedQuery.
    public static final String GET_INTEREST_ON_DEBIT_BAL_DATE_BY_VER_LASTDAY_FIRSTDAY      = "getInterestOnDebitBalanceDatesByLastDay";
    public static final String GET_INTEREST_ON_DEBIT_BAL_DATE_BY_EXECUTED_DATEISNULL       = "getInterestOnDebitBalanceDatesWhereExecutedDateIsNull";

    
	// versionId with sequence is the primary key of this mapping: a version has one row per period.
	@Column(name="VERSIONID")
    @Id
	private long versionId;
	
	@Column(name="SEQUENCE")
	@Id
	private int sequence;

	@Column(name="YEAR")
	private int year;

	@Column(name="MONTH")
	private int month;

    // The DATE temporal type keeps only the calendar day, so any time of day is dropped.
    @Column(name="FIRSTDAYOF")
    @Temporal(TemporalType.DATE)
	private Date firstDayOf;

    @Column(name="LASTDAYOF")
    @Temporal(TemporalType.DATE)
	private Date lastDayOf;

    @Column(name="Executed_Date")
    @Temporal(TemporalType.TIMESTAMP)
	private Timestamp executedDate;
	
	@Column(name="RUN_INDICATOR")
	private String runIndicator;

    public Timestamp getExecutedDate() {
        return executedDate;
    }

    public void setExecutedDate(Timestamp executedDate) {
        this.executedDate = executedDate;
    }

    public Date getFirstDayOf() {
        return firstDayOf;
    }

    public void setFirstDayOf(Date firstDayOf) {
        this.firstDayOf = firstDayOf;
    }

    public Date getLastDayOf() {
        return lastDayOf;
    }

    public void setLastDayOf(Date lastDayOf) {
        this.lastDayOf = lastDayOf;
    }

    // The int field is widened to long on return.
    public long getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getRunIndicator() {
        return runIndicator;
    }

    public void setRunIndicator(String runIndicator) {
        this.runIndicator = runIndicator;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public long getYear() {
        return year;
    }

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
            // Two keys are equal only when both versionId and sequence match; any other object,
            // including null, gives false.
            return obj instanceof Key && ((InterestOnDebitBalanceDatesEntity.Key) obj).versionId == versionId && ((InterestOnDebitBalanceDatesEntity.Key) obj).sequence == sequence;
        }

        @Override
        public int hashCode() {
            // For example, versionId 2 and sequence 3 give 2*31+3 = 65, with the long result
            // narrowed to int; equal keys always produce equal hashes.
            return (int) (versionId * 31 + sequence);
        }
    }
}

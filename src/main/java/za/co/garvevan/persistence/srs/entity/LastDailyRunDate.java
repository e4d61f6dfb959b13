/*
 * Persists in SRSEJB.LASTDAILYRUNDATE the run timestamp and system timestamp of daily batch runs,
 * keyed by an oid that the caller assigns. Its named queries return every row newest first, the
 * rows before a given date newest first, or the rows after a given date oldest first, so the first
 * result of each is the nearest run. Equality and hash codes use all three fields together.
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

/***
 * This is the entity bean for LastRunDate job management, to keep track of when
 * the daily batches was executed
 */

@Entity()
@Table(name = "LASTDAILYRUNDATE", schema = "SRSEJB")
@NamedQueries( { @NamedQuery(name = "lastDailyRunDateBeforeEnd", query = "SELECT object(o) FROM LastDailyRunDate o WHERE o.lastRunDate < ?1 ORDER BY o.lastRunDate DESC"),
		@NamedQuery(name = "lastDailyRunDates", query = "SELECT object(o) FROM LastDailyRunDate o ORDER BY o.lastRunDate DESC"), @NamedQuery(name = "firstDailyRunDateAfterDate", query = "SELECT object(o) FROM LastDailyRunDate o where o.lastRunDate > ?1 ORDER BY o.lastRunDate ASC") })
public class LastDailyRunDate implements Serializable {

	private static final long serialVersionUID = 3261736429346751091L;

	// No generation strategy is declared, so the caller must set a unique oid before persisting.
	@Id
	@Column(name = "OID")
	private long oid;

	// Both timestamps keep date and time, and all three named queries compare and sort on this
	// one.
	@Column(name = "LASTRUNDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastRunDate;

	@Column(name = "SYSTEMDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date systemDate;

	// Combines lastRunDate, oid and systemDate with multiplier 31 in the same order equals
	// compares them, so equal objects always hash alike.
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((lastRunDate == null) ? 0 : lastRunDate.hashCode());
		// Folds the 64-bit oid into an int by XOR of its high and low halves; oid 1 and oid
		// 4294967296 give different values.
		result = PRIME * result + (int) (oid ^ (oid >>> 32));
		result = PRIME * result + ((systemDate == null) ? 0 : systemDate.hashCode());
		return result;
	}

	// Two rows are equal only if oid and both dates match, with two null dates counting as equal;
	// the getClass test makes an instance of a subclass unequal to this class.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final LastDailyRunDate other = (LastDailyRunDate) obj;
		if (lastRunDate == null) {
			if (other.lastRunDate != null)
				return false;
		}
		else if (!lastRunDate.equals(other.lastRunDate))
			return false;
		if (oid != other.oid)
			return false;
		if (systemDate == null) {
			if (other.systemDate != null)
				return false;
		}
		else if (!systemDate.equals(other.systemDate))
			return false;
		return true;
	}

	public Date getLastRunDate() {
		return lastRunDate;
	}

	public void setLastRunDate(Date lastRunDate) {
		this.lastRunDate = lastRunDate;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public Date getSystemDate() {
		return systemDate;
	}

	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

}

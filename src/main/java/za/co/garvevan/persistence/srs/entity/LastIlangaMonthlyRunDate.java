/*
 * Persists in SRSEJB.LASTILANGAMONTHLYRUNDATE the run and system timestamps of a monthly batch,
 * keyed by an oid that the caller assigns. Its two named queries list every row, or the rows
 * before a given date, newest first. It declares no equals or hashCode, so two instances are equal
 * only when they are the same object.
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
 * the monthly batches was executed
 */

@Entity()
@Table(name = "LASTILANGAMONTHLYRUNDATE", schema = "SRSEJB")
@NamedQueries( {
		// Sorting descending puts the most recent run first, so a caller reading the first result
		// gets the latest run, or the latest run before ?1 in the second query.
		@NamedQuery(name = "lastIlangaMonthlyRunDates", query = "SELECT object(o) FROM LastIlangaMonthlyRunDate o ORDER BY o.lastRunDate DESC"),
		@NamedQuery(name = "lastIlangaMonthlyRunDateBeforeEnd", query = "SELECT object(o) FROM LastIlangaMonthlyRunDate o WHERE o.lastRunDate < ?1 ORDER BY o.lastRunDate DESC") })
public class LastIlangaMonthlyRunDate implements Serializable {

	private static final long serialVersionUID = -8758556231591367667L;

	// Not generated; the caller sets the oid before persisting.
	@Id
	@Column(name = "OID")
	private long oid;

	// Stored with both date and time; both queries filter and sort on it.
	@Column(name = "LASTRUNDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastRunDate;

	@Column(name = "SYSTEMDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date systemDate;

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

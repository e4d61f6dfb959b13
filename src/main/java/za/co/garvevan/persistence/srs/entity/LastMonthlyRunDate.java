/*
 * Persists in SRSEJB.LASTMONTHLYRUNDATE the run and system timestamps of monthly batch runs, keyed
 * by an oid that the caller assigns. Its named queries return every row, or the rows before a date
 * given as ?1, newest run first. With no equals or hashCode, two instances compare by object
 * identity.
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
@Table(name = "LASTMONTHLYRUNDATE", schema = "SRSEJB")
@NamedQueries( { @NamedQuery(name = "lastMonthlyRunDates", query = "SELECT object(o) FROM LastMonthlyRunDate o ORDER BY o.lastRunDate DESC"),
		@NamedQuery(name = "lastMonthlyRunDateBeforeEnd", query = "SELECT object(o) FROM LastMonthlyRunDate o WHERE o.lastRunDate < ?1 ORDER BY o.lastRunDate DESC") })
public class LastMonthlyRunDate implements Serializable {

	private static final long serialVersionUID = 6249536061681318701L;

	// No generated value, so each new row needs a caller-chosen oid.
	@Id
	@Column(name = "OID")
	private long oid;

	// The column both named queries filter and sort on; it keeps the time of day as well as the
	// date.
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

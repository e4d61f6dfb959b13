/*
 * JPA entity for one SRS.REQUESTLOCK row per request, looked up by request id through the named
 * query; its timestamp column acts as the optimistic-locking version, so two concurrent updates of
 * the same row cannot both commit.
 */
package za.co.garvevan.persistence.srs.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * This class manages the lock for a request, using the lock timestamp as the
 * optimistic locking version.
 */
@Entity
@Table(name = "REQUESTLOCK", schema = "SRS")
@NamedQueries({ @NamedQuery(name = "getRequestLock", query = "SELECT object(o) FROM RequestLockEntity o WHERE o.requestId = ?1") })
public class RequestLockEntity {
	// Plain data column; the primary key is requestId, not this field.
	@Column(name = "ID")
	long id;

	@Column(name = "REQUEST_ID")
	@Id
	long requestId;

	// As the version field, the provider writes and checks this on each update; a stale value
	// makes the commit fail.
	@Column(name = "LOCK_TIMESTAMP")
	@Version
	@Temporal(value = TemporalType.TIMESTAMP)
	Date lastLock;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public Date getLastLock() {
		return lastLock;
	}

	public void setLastLock(Date lastLock) {
		this.lastLock = lastLock;
	}

}

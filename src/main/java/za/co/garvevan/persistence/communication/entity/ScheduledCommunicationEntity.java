/*
 * JPA entity for rows of SRS.SCHEDULED_COMMUNICATION, where each row is one communication queued
 * to go out at a scheduled date, with a try count, a success flag and the last error. Three named
 * queries select rows: those due and still pending, those due and pending for one reference and
 * type pair, and failures scheduled in roughly the last fourteen days. A pending row is one whose
 * success is null or 0. The delivery fields are held on the row between runs.
 */
package za.co.garvevan.persistence.communication.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedNativeQuery;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import za.co.garvevan.interfaces.broadcast.CommunicationType;

/**
 * A row is due when scheduledDate is on or before :date. A null success or tries_count counts as
 * not yet sent or not yet tried. The first query stops returning a row once tries_count reaches 5:
 * a row at 4 tries is picked up, but one at 5 is not. The second query has no try limit, so a row
 * at 7 tries still matches if its reference, type and secondary type are equal to the parameters.
 */
@NamedQueries(value={
        @NamedQuery(name=ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_CURRENTLY_SCHEDULED,
                query="select object(o) from ScheduledCommunicationEntity o where o.scheduledDate <= :date and (o.success is null or o.success = 0) and (o.tries_count is null or o.tries_count < 5)"),
        @NamedQuery(name=ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_BY_ID_TYPE,
                query="select object(o) from ScheduledCommunicationEntity o where o.scheduledDate <= :date and (o.success is null or o.success = 0) and o.communicationReferenceID = :ref and o.communicationType = :type and o.communicationSecondaryType = :secondType")
	})
// JPQL has no date arithmetic, so the error query is native SQL.
@NamedNativeQuery(name=ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_ERRORS, resultClass=ScheduledCommunicationEntity.class,
        query="SELECT * FROM SRS.SCHEDULED_COMMUNICATION WHERE SUCCESS = 0 AND DATE(SCHEDULED_DATE) >= CURRENT DATE - 14")

@Entity
@Table(name = "SCHEDULED_COMMUNICATION", schema="SRS")
public class ScheduledCommunicationEntity implements Serializable {
	
	private static final long serialVersionUID = 473318695070064501L;
	
	// Callers pass these names to the entity manager to run the matching query above, so each
	// value must stay identical to the name attribute in its annotation.
	public static final String NAMED_QUERY_FIND_ALL_CURRENTLY_SCHEDULED = "ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_CURRENTLY_SCHEDULED";
	public static final String NAMED_QUERY_FIND_ALL_ERRORS = "ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_ERRORS";
	public static final String NAMED_QUERY_FIND_ALL_BY_ID_TYPE = "ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_BY_ID_TYPE";

	// The database assigns the key on insert, so the id stays null on a new instance until the
	// insert has been flushed.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "COMMUNICATION_REFERENCE_ID")
	private Long communicationReferenceID;
	
	@Column(name = "AGREEMENT_NUMBER")
	private Long agreementNumber;
	
    @Column(name = "COMMUNICATION_TYPE")
	private String communicationType;
	
    @Column(name = "COMMUNICATION_SECONDARY_TYPE")
	private String communicationSecondaryType;
	
    @Column(name = "REQUESTOR_PARTY_OID")
	private Long requestorPartyOID;

	@Column(name = "TIME_ADDED")
	private Date timeAdded;
	
	@Column(name = "SCHEDULED_DATE")
	private Date scheduledDate;
	
	@Column(name = "TIME_SENT")
	private Date timeSent;
	
	// The currently-scheduled query compares this count with 5, and a null count is treated like
	// zero.
	@Column(name = "TRIES_COUNT")
	private Integer tries_count;

	// isSuccess treats only 1 as success, and the queries treat null or 0 as pending. Any other
	// value is therefore neither successful nor picked up again.
	@Column(name = "SUCCESS")
	private Integer success;
	
	@Column(name = "LAST_ERROR")
	private String lastError;
	
	@Column(name = "LAST_ERROR_TIME")
	private Date lastErrorTime;

	// JPA uses this timestamp as the optimistic-lock version and sets it on each update. An update
	// from an instance loaded with an older value fails instead of overwriting the newer row.
	@Version
    @Column( name = "MODIFICATION_TIME" )
    @Temporal(TemporalType.TIMESTAMP)
    private Timestamp modifiedTime;
	
	@Column(name = "REQUEST_ID")
	private Long requestId;

    
	public Timestamp getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Timestamp modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public Long getCommunicationReferenceID() {
		return communicationReferenceID;
	}

	public void setCommunicationReferenceID(Long communicationReferenceID) {
		this.communicationReferenceID = communicationReferenceID;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public String getCommunicationType() {
		return communicationType;
	}

	public void setCommunicationType(String communicationType) {
		this.communicationType = communicationType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLastError() {
		return lastError;
	}

	public void setLastError(String lastError) {
		this.lastError = lastError;
	}

	public Long getRequestorPartyOID() {
		return requestorPartyOID;
	}

	public void setRequestorPartyOID(Long requestorPartyOID) {
		this.requestorPartyOID = requestorPartyOID;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}

	// Returns false for null, 0 and every value other than 1, so callers never need to check for
	// null first.
	public boolean isSuccess() {
		return success != null && success==1;
	}
	
	public Integer getSuccess() {
		return success;
	}

	public void setSuccess(Integer success) {
		this.success = success;
	}

	public Date getTimeAdded() {
		return timeAdded;
	}

	public void setTimeAdded(Date timeAdded) {
		this.timeAdded = timeAdded;
	}

	public Date getTimeSent() {
		return timeSent;
	}

	public void setTimeSent(Date timeSent) {
		this.timeSent = timeSent;
	}

	public Integer getTries_count() {
		return tries_count;
	}

	public void setTries_count(Integer tries_count) {
		this.tries_count = tries_count;
	}

	// Looks up the stored string through CommunicationType.getTypeForName on each call; the result
	// is not cached on the entity.
	public CommunicationType getCommunicationTypeEnum() {
		return CommunicationType.getTypeForName(communicationType);
	}

	public String getCommunicationSecondaryType() {
		return communicationSecondaryType;
	}

	public void setCommunicationSecondaryType(String communicationSecondaryType) {
		this.communicationSecondaryType = communicationSecondaryType;
	}

	public Date getLastErrorTime() {
		return lastErrorTime;
	}

	public void setLastErrorTime(Date lastErrorTime) {
		this.lastErrorTime = lastErrorTime;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
	
}

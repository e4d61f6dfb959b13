/*
 * JPA entity for one row of SRS.REQUEST_STATUS_LOG, recording a request-status enquiry. It holds
 * the enquiry's kinds, agreement details, user and workflow identifiers, date ranges and timing.
 * Because it implements IRequestLogEntity, code can read the shared date and timing fields through
 * that interface. GuiLoggingEntityManager persists it, and prePersist stamps the query start time.
 * Later updates set either the query end time and record count, the view end time, or the timeout
 * flag together with a zero count.
 */
package za.co.garvevan.persistence.srs.logs.entity;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;

@Entity
@Table(name = "REQUEST_STATUS_LOG", schema="SRS")
public class RequestStatusLogEntity implements IRequestLogEntity
{
    /**
     * The database assigns the key on insert, and the field reads 0 until then.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "REQUEST_KIND")
    private int requestKind;

    /**
     * Unlike the int request kind, this status kind is kept as a string.
     */
    @Column(name = "REQUEST_STATUS_KIND")
    private String requestStatusKind;

    /**
     * The Integer and Long wrappers let the agreement columns stay null when they are not set.
     */
    @Column(name = "AGREEMENT_KIND")
    private Integer agreementKind;
    
    @Column(name = "AGREEMENT_TYPE")
    private Integer agreementType;

    @Column(name = "AGREEMENT_CODE")
    private Long agreementCode;

    @Column(name = "UACF_ID")
    private String uacfId;

    @Column(name = "WORKFLOW_NUMBER")
    private String workflowNumber;

    @Column(name = "REQUEST_DATE_FROM")
    private Date requestDateFrom;

    @Column(name = "REQUEST_DATE_TO")
    private Date requestDateTo;

    @Column(name = "REQUESTED_DATE_FROM")
    private Date requestedDateFrom;

    @Column(name = "REQUESTED_DATE_TO")
    private Date requestedDateTo;

    @Column(name = "Requesting_UACF_ID")
    String requestingUacfId;

    @Column(name = "QUERY_TIME_STARTED")
    private Timestamp queryStartTime;

    /**
     * Written by both the finished and the timed-out updates, but only the finished update checks
     * that it is still null first.
     */
    @Column(name = "QUERY_TIME_ENDED")
    private Timestamp queryEndTime;

    @Column(name = "VIEW_TIME_ENDED")
    private Timestamp viewEndTime;

    /**
     * Null until the query finishes. A timed-out query stores 0 here.
     */
    @Column(name = "RECORDS_RETRIEVED")
    private Long recordsRetrieved;

    /**
     * Kept as a one-letter string, Y or N. It starts as N, so a new row is stored as not timed out
     * unless setHasTimedout(true) is called first.
     */
    @Column(name = "HAS_TIMEDOUT")
    private String hasTimedout = "N";

    public RequestStatusLogEntity()
    {
    }

    /**
     * Runs just before the insert and overwrites any start time set earlier with the current time.
     */
    @PrePersist
    protected void prePersist()
    {
        queryStartTime = new Timestamp(System.currentTimeMillis());
    }

    @Override
	public long getId(){return this.id;}
	@Override
	public void setId(long id){this.id = id;}

	public Integer getAgreementKind(){return this.agreementKind;}
	public void setAgreementKind(Integer agreementKind){this.agreementKind = agreementKind;}

	public Integer getAgreementType(){return this.agreementType;}
	public void setAgreementType(Integer agreementType){this.agreementType = agreementType;}

	public Long getAgreementCode(){return this.agreementCode;}
	public void setAgreementCode(Long code){this.agreementCode = code;}


	@Override
	public Timestamp getQueryEndTime(){return this.queryEndTime;}
	@Override
	public void setQueryEndTime(Timestamp endTime){this.queryEndTime = endTime;}

	@Override
	public Date getRequestDateFrom(){return this.requestDateFrom;}
	@Override
	public void setRequestDateFrom(Date requestDateFrom){this.requestDateFrom = requestDateFrom;}

	@Override
	public Date getRequestDateTo(){return this.requestDateTo;}
	@Override
	public void setRequestDateTo(Date requestDateTo){this.requestDateTo = requestDateTo;}

	@Override
	public Date getRequestedDateFrom(){return this.requestedDateFrom;}
	@Override
	public void setRequestedDateFrom(Date requestedDateFrom){this.requestedDateFrom = requestedDateFrom;}

	@Override
	public Date getRequestedDateTo(){return this.requestedDateTo;}
	@Override
	public void setRequestedDateTo(Date requestedDateTo){this.requestedDateTo = requestedDateTo;}

	public String getRequestingUacfId() {return requestingUacfId;}
	public void setRequestingUacfId(String requestingUacfId) {this.requestingUacfId = requestingUacfId;}

	@Override
	public int getRequestKind(){return this.requestKind;}    
	@Override
	public void setRequestKind(int requestKind){this.requestKind = requestKind;}

	public String getRequestStatusKind()
	{
		return requestStatusKind;
	}

	public void setRequestStatusKind(String requestStatusKind)
	{
		this.requestStatusKind = requestStatusKind;
	}

	@Override
	public Timestamp getQueryStartTime() {return this.queryStartTime;}
	@Override
	public void setQueryStartTime(Timestamp startTime) {this.queryStartTime = startTime;}

	public String getUacfId() {
		return uacfId;
	}

	public void setUacfId(String uacfId) {
		this.uacfId = uacfId;
	}

	public String getWorkflowNumber() {
		return workflowNumber;
	}

	public void setWorkflowNumber(String workflowNumber) {
		this.workflowNumber = workflowNumber;
	}

	@Override
	public Timestamp getViewEndTime() {
		return this.viewEndTime;
	}

	@Override
	public void setViewEndTime(Timestamp viewEndTime) {
		this.viewEndTime = viewEndTime;
	}

	@Override
	public Long getRecordsRetrieved() {
		return recordsRetrieved;
	}
	
	@Override
	public void setRecordsRetrieved(Long recordsRetrieved) {
		this.recordsRetrieved = recordsRetrieved;
	}

	/**
	 * Only the first character is read: Y gives true, and anything else, such as N, gives false. A
	 * null loaded from the column makes this call throw NullPointerException.
	 */
	public boolean isHasTimedout() {
		return hasTimedout.charAt(0) == 'Y';
	}

	/**
	 * Writes Y for true and N for false; these are the only two values this class ever stores.
	 */
	public void setHasTimedout(boolean hasTimedout) {
		this.hasTimedout = hasTimedout ? "Y" : "N";
	}
}

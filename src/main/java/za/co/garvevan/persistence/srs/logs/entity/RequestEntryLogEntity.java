/*
 * JPA entity for one row of SRS.REQUEST_ENTRY_LOG, recording an entry-listing request. It holds
 * the request's kinds, optional agreement, deduction and earning codes, three date ranges, the
 * requesting user, and query and view timing. GuiLoggingEntityManager persists it, at which point
 * prePersist stamps the query start time. Later calls fill the query end time with the record
 * count, and then the view end time. The database identity column supplies the id.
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
@Table(name = "REQUEST_ENTRY_LOG", schema = "SRS")
public class RequestEntryLogEntity
{
    /**
     * IDENTITY lets the database assign the key on insert. Before the entity is persisted, the
     * primitive long reads 0.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "REQUEST_KIND")
    private int requestKind;

    @Column(name = "COMPONENT_KIND")
    private int componentKind;

    /**
     * The wrapper types let these code columns hold null when they are not set, whereas the int
     * kinds above read 0 by default.
     */
    @Column(name = "AGREEMENT_CODE")
    private Long agreementCode;

    @Column(name = "DEDUCTION_TYPE")
    private Long deductionType;

    @Column(name = "EARNING_TYPE")
    private Long earningType;

    @Column(name = "REQUEST_DATE_FROM")
    private Date requestDateFrom;

    @Column(name = "REQUEST_DATE_TO")
    private Date requestDateTo;

    @Column(name = "REQUESTED_DATE_FROM")
    private Date requestedDateFrom;

    @Column(name = "REQUESTED_DATE_TO")
    private Date requestedDateTo;

    @Column(name = "EXECUTED_DATE_FROM")
    private Date executedDateFrom;

    @Column(name = "EXECUTED_DATE_TO")
    private Date executedDateTo;

    /**
     * Has no private modifier, unlike the other fields, so same-package code can reach it
     * directly.
     */
    @Column(name = "Requesting_UACF_ID")
    String requestingUacfId;

    @Column(name = "QUERY_TIME_STARTED")
    private Timestamp queryStartTime;

    /**
     * Stays null until the query-finished update sets it. A non-null value makes that update
     * refuse any further call.
     */
    @Column(name = "QUERY_TIME_ENDED")
    private Timestamp queryEndTime;

    /**
     * Stays null until the view-finished update; once it is set, a second view finish throws.
     */
    @Column(name = "VIEW_TIME_ENDED")
    private Timestamp viewEndTime;

    /**
     * Stays null until the query finishes, then holds the count passed to the finish call.
     */
    @Column(name = "RECORDS_RETRIEVED")
    private Long recordsRetrieved;

    /**
     * JPA needs a no-argument constructor to build instances when loading rows.
     */
    public RequestEntryLogEntity()
    {
    }

    /**
     * Runs just before the insert. Any query start time set beforehand is overwritten, so the
     * stored start is always the persist time.
     */
    @PrePersist
    protected void prePersist()
    {
        queryStartTime = new Timestamp(System.currentTimeMillis());
    }

    public long getId(){return this.id;}
    public void setId(long id){this.id = id;}

    public Long getAgreementCode(){return this.agreementCode;}
    public void setAgreementCode(Long code){this.agreementCode = code;}

    public Timestamp getQueryEndTime(){return this.queryEndTime;}
    public void setQueryEndTime(Timestamp endTime){this.queryEndTime = endTime;}

    public Date getRequestDateFrom(){return this.requestDateFrom;}
    public void setRequestDateFrom(Date requestDateFrom){this.requestDateFrom = requestDateFrom;}

    public Date getRequestDateTo(){return this.requestDateTo;}
    public void setRequestDateTo(Date requestDateTo){this.requestDateTo = requestDateTo;}

    public Date getRequestedDateFrom(){return this.requestedDateFrom;}
    public void setRequestedDateFrom(Date requestedDateFrom){this.requestedDateFrom = requestedDateFrom;}

    public Date getRequestedDateTo(){return this.requestedDateTo;}
    public void setRequestedDateTo(Date requestedDateTo){this.requestedDateTo = requestedDateTo;}

    public String getRequestingUacfId() {return requestingUacfId;}
    public void setRequestingUacfId(String requestingUacfId) {this.requestingUacfId = requestingUacfId;}

    public int getRequestKind(){return this.requestKind;}    
    public void setRequestKind(int requestKind){this.requestKind = requestKind;}

    public Timestamp getQueryStartTime() {return this.queryStartTime;}
    public void setQueryStartTime(Timestamp startTime) {this.queryStartTime = startTime;}

    public Timestamp getViewEndTime() {return this.viewEndTime;}
    public void setViewEndTime(Timestamp viewEndTime) {this.viewEndTime = viewEndTime;}

    public Long getRecordsRetrieved() {return this.recordsRetrieved;}
    public void setRecordsRetrieved(Long recordsRetrieved) {this.recordsRetrieved = recordsRetrieved;}

    public Date getExecutedDateFrom()
    {
        return executedDateFrom;
    }

    public void setExecutedDateFrom(Date executedDateFrom)
    {
        this.executedDateFrom = executedDateFrom;
    }

    public Date getExecutedDateTo()
    {
        return executedDateTo;
    }

    public void setExecutedDateTo(Date executedDateTo)
    {
        this.executedDateTo = executedDateTo;
    }

    /**
     * A plain int, so an entity whose kind is never set is stored with 0.
     */
    public int getComponentKind()
    {
        return componentKind;
    }

    public void setComponentKind(int componentKind)
    {
        this.componentKind = componentKind;
    }

    public Long getDeductionType()
    {
        return deductionType;
    }

    public void setDeductionType(Long deductionType)
    {
        this.deductionType = deductionType;
    }

    public Long getEarningType()
    {
        return earningType;
    }

    public void setEarningType(Long earningType)
    {
        this.earningType = earningType;
    }
}

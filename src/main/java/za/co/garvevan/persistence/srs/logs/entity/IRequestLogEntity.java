/*
 * Accessor contract for request log entities: id, request kind, three date ranges' bounds, query
 * start and end times, view end time and records retrieved. RequestStatusLogEntity implements it.
 * RequestEntryLogEntity has matching accessors but does not declare this interface.
 */
package za.co.garvevan.persistence.srs.logs.entity;

import java.sql.Timestamp;
import java.util.Date;

public interface IRequestLogEntity
{
	public long getId();
	public void setId(long id);
	public Timestamp getQueryEndTime();
	public void setQueryEndTime(Timestamp endTime);
	public Date getRequestDateFrom();
	public void setRequestDateFrom(Date requestDateFrom);
	public Date getRequestDateTo();
	public void setRequestDateTo(Date requestDateTo);
	public Date getRequestedDateFrom();
	public void setRequestedDateFrom(Date requestedDateFrom);
	public Date getRequestedDateTo();
	public void setRequestedDateTo(Date requestedDateTo);
	public int getRequestKind();
	public void setRequestKind(int requestKind);
	public Timestamp getQueryStartTime();
	public void setQueryStartTime(Timestamp startTime);
	public Timestamp getViewEndTime();
	public void setViewEndTime(Timestamp viewEndTime);
    /**
     * Long rather than long, so a row whose query has not finished can hold null here.
     */
    public Long getRecordsRetrieved();
    public void setRecordsRetrieved(Long recordsRetrieved);
}

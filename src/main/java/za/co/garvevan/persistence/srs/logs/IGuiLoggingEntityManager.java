/*
 * Local EJB view of the request log store, implemented by GuiLoggingEntityManager. Its methods
 * fall into two groups, status-enquiry logs and entry-listing logs. In each group a caller stores
 * first, then finds or marks stages finished using the id assigned at storage.
 */
package za.co.garvevan.persistence.srs.logs;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.persistence.srs.logs.entity.RequestEntryLogEntity;
import za.co.garvevan.persistence.srs.logs.entity.RequestStatusLogEntity;

@Local
public interface IGuiLoggingEntityManager 
{
	public void storeRequestStatus(RequestStatusLogEntity requestStatusLogEntity);
	public RequestStatusLogEntity findRequestStatusEnquiryLog(long id)throws DataNotFoundException;
	/**
	 * numberOfRecords becomes the row's records-retrieved count. The finished updates throw
	 * DataUpdateException when that stage already has an end time.
	 */
	public void updateRequestStatusEnquiryQueryAsFinished(long id, long numberOfRecords)throws DataNotFoundException,DataUpdateException;
	public void updateRequestStatusEnquiryViewAsFinished(long id)throws DataNotFoundException,DataUpdateException;
	/**
	 * Only status logs have a timed-out update; entry-listing logs declare none.
	 */
	public void updateRequestStatusEnquiryQueryAsTimedout(long id)throws DataNotFoundException,DataUpdateException;

    public void storeRequestEntryListing(RequestEntryLogEntity requestEntryEntity);
    public RequestEntryLogEntity findRequestEntryListingLog(long id) throws DataNotFoundException;
    public void updateRequestEntryListingQueryAsFinished(long id, long numberOfRecords) throws DataNotFoundException, DataUpdateException;
    public void updateRequestEntryListingViewAsFinished(long id) throws DataNotFoundException, DataUpdateException;
}

/*
 * Stateless EJB that stores and updates two kinds of request log rows through the SRS JPA
 * persistence context. A caller first stores an entity, which gets its generated id, and later
 * marks that id's query as finished with a record count, its view as finished, or, for status logs
 * only, its query as timed out. Each update loads the row by id, throws DataNotFoundException when
 * none exists, and writes the current time. The finished updates refuse a second call with
 * DataUpdateException. Every store and update runs in a new transaction of its own, while the two
 * find methods do not.
 */
package za.co.garvevan.persistence.srs.logs;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.persistence.srs.logs.entity.RequestEntryLogEntity;
import za.co.garvevan.persistence.srs.logs.entity.RequestStatusLogEntity;

@Stateless
public class GuiLoggingEntityManager implements Serializable, IGuiLoggingEntityManager
{
	private static final long serialVersionUID = -2322073992023528595L;
	/**
	 * Instance logger; only the two store methods write to it, one info line per stored row.
	 */
	private Logger logger = Logger.getLogger(GuiLoggingEntityManager.class);
	
	/**
	 * Container-injected persistence context. All finds and writes in this bean go through it, so
	 * they share the SRS unit's tables.
	 */
	@PersistenceContext(unitName="SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	
	public GuiLoggingEntityManager(){}

	/**
	 * Read-only lookup with no transaction attribute of its own, so it uses the container default.
	 * A missing row becomes DataNotFoundException rather than a null return.
	 */
	@Override
	public RequestStatusLogEntity findRequestStatusEnquiryLog(long id)	throws DataNotFoundException 
	{
		RequestStatusLogEntity entity = entityManager.find(RequestStatusLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Status Enquiry log record not found for id " + id);
		
		return entity;
	}

	
	/**
	 * REQUIRES_NEW commits the new row in its own transaction. The log entry therefore stays
	 * stored even if the caller's transaction later rolls back.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void storeRequestStatus(RequestStatusLogEntity requestStatusLogEntity) 
	{
		entityManager.persist(requestStatusLogEntity);
		logger.info("Stored RequestStatusLogEntity id=" + requestStatusLogEntity.getId());
	}

	/**
	 * No merge is needed because find returns a managed entity. The new end time and count are
	 * written when this method's transaction commits.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateRequestStatusEnquiryQueryAsFinished(long id, long numberOfRecords) throws DataNotFoundException, DataUpdateException {
		RequestStatusLogEntity entity = entityManager.find(RequestStatusLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Status Enquiry log record not found for id " + id);
		
		// This makes finishing a one-shot step. A second call for the same id throws instead of
		// overwriting the first end time and count.
		if(entity.getQueryEndTime() != null)
			throw new DataUpdateException("Query end time has already been set for id " + id);
		
		entity.setQueryEndTime(new Timestamp(System.currentTimeMillis()));
		entity.setRecordsRetrieved(numberOfRecords);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateRequestStatusEnquiryViewAsFinished(long id) throws DataNotFoundException,	DataUpdateException {
		RequestStatusLogEntity entity = entityManager.find(RequestStatusLogEntity.class, id);
		
		
		
		if(entity == null)
			throw new DataNotFoundException("Request Status Enquiry log record not found for id " + id);
		
		if(entity.getViewEndTime() != null)
			throw new DataUpdateException("View end time has already been set for id " + id);

		entity.setViewEndTime(new Timestamp(System.currentTimeMillis()));
	}

	/**
	 * Unlike the finished update, this has no guard on an existing end time. It always sets the
	 * flag, overwrites any query end time with now, and sets the count to 0.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateRequestStatusEnquiryQueryAsTimedout(long id) throws DataNotFoundException, DataUpdateException {
		RequestStatusLogEntity entity = entityManager.find(RequestStatusLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Status Enquiry log record not found for id " + id);
		
		entity.setHasTimedout(true);
		entity.setQueryEndTime(new Timestamp(System.currentTimeMillis()));
		entity.setRecordsRetrieved(0L);
	}

	
	/**
	 * Same lookup rule as the status log: a missing row throws rather than returning null.
	 */
	@Override
	public RequestEntryLogEntity findRequestEntryListingLog(long id) throws DataNotFoundException {
		RequestEntryLogEntity entity = entityManager.find(RequestEntryLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Entry Listing log record not found for id " + id);
		
		return entity;
	}

	/**
	 * Runs in its own committed transaction, like the status store. After persist, the entity
	 * passed in is the managed instance.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void storeRequestEntryListing(RequestEntryLogEntity requestEntryEntity) {
		entityManager.persist(requestEntryEntity);
		logger.info("Stored Request Entry Listing Log Entity id=" + requestEntryEntity.getId());
	}

	/**
	 * Mirrors the status-log finish. A null query end time is required, and then now and the given
	 * count are written on commit.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateRequestEntryListingQueryAsFinished(long id,long numberOfRecords) throws DataNotFoundException, DataUpdateException {
		RequestEntryLogEntity entity = entityManager.find(RequestEntryLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Entry Listing log record not found for id " + id);
		
		if(entity.getQueryEndTime() != null)
			throw new DataUpdateException("Query end time has already been set for id " + id);
		
		entity.setQueryEndTime(new Timestamp(System.currentTimeMillis()));
		entity.setRecordsRetrieved(numberOfRecords);
	}

	/**
	 * Refuses a second view finish for the same id, so the first recorded view end time is kept.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateRequestEntryListingViewAsFinished(long id) throws DataNotFoundException, DataUpdateException {
		RequestEntryLogEntity entity = entityManager.find(RequestEntryLogEntity.class, id);
		
		if(entity == null)
			throw new DataNotFoundException("Request Entry Listing log record not found for id " + id);
		
		if(entity.getViewEndTime() != null)
			throw new DataUpdateException("View end time has already been set for id " + id);
		
		entity.setViewEndTime(new Timestamp(System.currentTimeMillis()));
	}
}

/*
 * Stateless EJB that stores and reads debatch batch records through the container-managed
 * `SRSPersistenceUnit` entity manager. `persistBatchInfo` either inserts or merges a
 * `DPEBatchInfo`, and the other methods look batches up by id, by date range and type, by config,
 * code and number, or by processing status. It also reads a batch's communication log messages and
 * the `DPEType` for a product type. Every query except the id lookup is a named query with
 * positional parameters, run through the OpenJPA cast of the shared entity manager. The caller's
 * transaction applies unless `persistBatchInfoInNewTransaction` is called through the container.
 */
package za.co.garvevan.persistence.srs;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.dpenum.DPEProcessStatus;
import za.co.garvevan.dto.dpenum.DPEProductType;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.DPEBatchInfo;
import za.co.garvevan.persistence.srs.entity.DPEComLogMessage;
import za.co.garvevan.persistence.srs.entity.DPEType;
import za.co.garvevan.persistence.srs.entity.DebatchTransactionType;

@Stateless
public class DebatchEntityManager implements IDebatchEntityManager {

		private Logger logger = Logger.getLogger(DebatchEntityManager.class);

		@PersistenceContext(unitName="SRSPersistenceUnit",name="SRSPersistenceUnit")
	    EntityManager entityManager;
		   
		@Override
		public DPEBatchInfo persistBatchInfo(DPEBatchInfo batchInfo) {

			logger.info("Entering persist - with batchInfo : " + batchInfo);
			
			// The id decides insert or update: an id of 0 is below 1 and goes to persist, while an
			// id of 5 goes to merge. A null `batchInfo` fails the first test and falls to the
			// merge branch.
			if ((batchInfo != null) && (batchInfo.getId() < 1)) {
				// persist makes the passed instance itself managed, so it is the same object that
				// is returned.
				entityManager.persist(batchInfo);
			} else {
				// merge returns a managed copy and leaves the argument detached, so callers must
				// keep using the returned value rather than the object they passed in.
				batchInfo = entityManager.merge(batchInfo);
			}
			
			logger.info("Exiting persist without errors." + batchInfo);
			
			return batchInfo;
		}

		/**
		 * With `REQUIRES_NEW` the container suspends any caller transaction and commits this save
		 * on its own. The saved batch then stays even if the caller later rolls back, but only
		 * when the call goes through the bean's container proxy.
		 */
		@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
		@Override
		public DPEBatchInfo persistBatchInfoInNewTransaction(DPEBatchInfo batchInfo) {
			return persistBatchInfo(batchInfo);
		}

		@Override
		public DPEBatchInfo detachBatchInfo(DPEBatchInfo batchInfo) {

			logger.info("Entering detach - with batchInfo : " + batchInfo);

			// `detachCopy` returns a copy with no link to the persistence context, so changes made
			// to it are not written until it is passed back through `persistBatchInfo`.
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

			return jpaEntityManager.detachCopy(batchInfo);

		}

		@Override
		public DPEBatchInfo getBatchInfoByid(long id) {

			logger.info("Entering findById - with id: " + id);

			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
			// find returns null when no row has this id, and throws no exception.
			DPEBatchInfo batchInfo = jpaEntityManager.find(DPEBatchInfo.class, id);

			logger.info("Exiting findById - returned: " + batchInfo);

			return batchInfo;
		} 

		@Override
		public List<DPEBatchInfo> findBatchInfoByDate(Date fromDate, Date toDate, DebatchTransactionType batchType) {

			logger.info("Entering findBatchInfoByDate...");

			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
			// The three positional values must follow the ?1..?3 order of the named query: start
			// date, end date, transaction type code.
			OpenJPAQuery jpaQuery = (OpenJPAQuery) jpaEntityManager.createNamedQuery("SRS.DPEBatchInfo_findBatchByDateAndType");
			jpaQuery.setParameter(1, fromDate);
			jpaQuery.setParameter(2, toDate);
			// `batchType` must not be null, because its transaction type is read here.
			jpaQuery.setParameter(3, batchType.getTransactionType());

			return jpaQuery.getResultList();
			
		}

		@Override
		public List<DPEBatchInfo> findBatchInfoByConfigCodeNumber(long configId, String batchCode, String batchNumber) throws DataNotFoundException {
			
			logger.info("getBatchInfoBatchNoAndConfigId - with batchNumber" + batchNumber + ", batchCode" + batchCode + " ,configId: " + configId);
	        
	        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
	        OpenJPAQuery query = (OpenJPAQuery)jpaEntityManager.createNamedQuery("SRS.DPEBatchInfo_getByBatchCodeBatchNoAndConfigid");
	        query.setParameter(1,batchCode);
	        query.setParameter(2,batchNumber);
	        query.setParameter(3,Long.valueOf(configId));

	        DPEBatchInfo batch = null;
	        
	        try {
	        	
	        	List<DPEBatchInfo> result = query.getResultList();
	        	
	            // An empty list is turned into `DataNotFoundException`, so any list that is
	            // returned holds at least one batch.
	            if (result.size() == 0) {
	            	throw new DataNotFoundException();
	            }

	            return result;
	            
	        } catch (NoResultException e) {
	            // `NoResultException` is reported the same way as an empty list.
	            throw new DataNotFoundException();
	        }
			
		}
		
		@Override
		public List<DPEComLogMessage> findBatchCommunicationTrail(long batchId) {
			
			logger.info("Entering findBatchCommunicationTrail - with batchId: " + batchId);
			
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
			OpenJPAQuery query = (OpenJPAQuery)jpaEntityManager.createNamedQuery("SRS.DPEComLogMessage_findBatchCommunicationTrail");
			query.setParameter(1, batchId);
			// Each result row is mapped onto a `DPEComLogMessage` instance.
			query.setResultClass(DPEComLogMessage.class);

			logger.info("query: " + query.getQueryString());
			
			return query.getResultList();
		}

		@Override
		public DPEType getDPETypeByType(DPEProductType productType) {
			
			logger.info("Entering findDPEType - with productType " + productType);

			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
			OpenJPAQuery query = (OpenJPAQuery)jpaEntityManager.createNamedQuery("DPEType_findDPETypeByType");
			query.setParameter(1, productType);

			// `getSingleResult` throws `NoResultException` when no type matches and
			// `NonUniqueResultException` when more than one does; neither is caught here.
			return (DPEType) query.getSingleResult();

		}

		@Override
		public List<DPEBatchInfo> findProcessingDPEBatches(DebatchTransactionType batchType) {
			
			logger.info("Entering FIND_PROCESSING_BATCHES...");
			
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
			OpenJPAQuery jpaQuery = (OpenJPAQuery) jpaEntityManager.createNamedQuery("SRS.DPEBatchInfo_findProcessingDPEBatches");
			// The status is fixed to `PROCESSING`, and only the transaction type comes from the
			// caller.
			jpaQuery.setParameter(1, DPEProcessStatus.PROCESSING);
			jpaQuery.setParameter(2, batchType.getTransactionType());
			
			return jpaQuery.getResultList();
			
		}
}

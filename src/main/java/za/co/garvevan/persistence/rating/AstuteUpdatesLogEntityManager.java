/*
 * Stateless bean that stores Astute update log entries and searches them. Storing uses its own
 * transaction and flushes at once. Searches cover entries needing retry and entries matched by FSP
 * number, optionally narrowed by rep details and a rep type. The rep type picks which named query
 * runs. Blank input or unmatched input yields an empty list.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.rating.entity.AstuteUpdatesLogEntity;
import za.co.garvevan.xml.astute.reppublicationdelta.RepEntityType;

/**
 * Entity manager implementation for Astute updates log entity
 */
@Stateless
public class AstuteUpdatesLogEntityManager implements Serializable, IAstuteUpdatesLogEntityManger {

	/**
	 * Serialisation id
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Local log
	 */
	private Logger logger = Logger.getLogger(AstuteUpdatesLogEntityManager.class);
	
	/**
	 * Entity manager instance
	 */
	@PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
	EntityManager entityManager;
	
	/**
	 * Public enumeration for rep type 
	 */
	public static enum AstuteRepType {
		/**
		 * In findAllMatchesForFSPAndRepDetails these three values choose between the FSP-and-rep,
		 * FSP-and-KI and FSP-and-SP named queries.
		 */
		REP,
		KI,
		SP;
	}
	
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void persist(AstuteUpdatesLogEntity astuteUpdateLog)
	{
		// A null argument skips the write, but the flush below still runs.
		if ( astuteUpdateLog != null )
		{
			// A null id marks a new row, which is persisted. Any other id is merged, and merge
			// writes through a managed copy rather than the passed object.
			if ( astuteUpdateLog.getId() == null )
			{
				entityManager.persist(astuteUpdateLog);
			}
			else
			{
				entityManager.merge(astuteUpdateLog);
			}
		}
		
		// Flushing here sends the SQL now, so constraint errors surface inside this method and its
		// transaction.
		entityManager.flush();
	}
	
	@Override
	public Collection<AstuteUpdatesLogEntity> findAllNeedingRetry()
	{
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		// This query takes no parameters and returns an empty collection when nothing needs retry.
		return jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_RETRY").getResultList();
	}
	
	@Override
	public Collection<AstuteUpdatesLogEntity> findAllMatchesForFSPAndRepDetails(String fspNumber, RepEntityType repDetails, AstuteRepType repType)
	{
		// This empty list is returned when the FSP number is null or "". It is also returned when
		// rep details are given with a null rep type. Callers must not add to it, because it is
		// immutable.
		Collection<AstuteUpdatesLogEntity> results = Collections.EMPTY_LIST;
		
		if ( fspNumber != null && ! fspNumber.equals("") )
		{
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

			// Searching by fsp number only
			if ( repDetails == null )
			{
				// These queries bind named parameters such as "fspNumber", unlike the positional
				// ones used elsewhere in this package.
				results = jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_ONLY")
										.setParameter("fspNumber", fspNumber)
										.getResultList();
			}
			else
			{
				// Searching by FSP number and REP details
				if ( repType == AstuteRepType.REP )
				{
					results = jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_REP")
											.setParameter("fspNumber", fspNumber)
											.setParameter("repIDDetail", AstuteUpdatesLogEntity.getFormatedIDTypeAndNumber(repDetails))
											.getResultList();
				}
				else if ( repType == AstuteRepType.KI )
				{
					results = jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_KI")
											.setParameter("fspNumber", fspNumber)
											.setParameter("repIDDetail", AstuteUpdatesLogEntity.getFormatedIDTypeAndNumber(repDetails))
											.getResultList();
				}
				else if ( repType == AstuteRepType.SP )
				{
					results = jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_SP")
											.setParameter("fspNumber", fspNumber)
											.setParameter("repIDDetail", AstuteUpdatesLogEntity.getFormatedIDTypeAndNumber(repDetails))
											.getResultList();
				}
			}
		}
		
		return results;
	}
}

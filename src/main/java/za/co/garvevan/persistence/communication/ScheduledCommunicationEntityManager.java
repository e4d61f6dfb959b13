/*
 * Stateless bean implementing the scheduled communication store over one JPA persistence unit,
 * using OpenJPA to detach results and to run native SQL. Entity finders detach what they return,
 * so callers work on copies, and persist or delete merge those copies back into the context. The
 * due list and the bulk success and failure updates run native SQL fetched from QueryHelper by
 * name. In that SQL, ${...} placeholders are replaced in the text before positional parameters are
 * bound. Native statements get the extended timeout hint, and persistList batches its writes
 * behind a single flush.
 */
package za.co.garvevan.persistence.communication;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.persistence.communication.entity.ScheduledCommunicationEntity;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class ScheduledCommunicationEntityManager implements Serializable, IScheduledCommunicationEntityManager {
	/**
	 * Serial Id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Passed through the standard javax.persistence.query.timeout hint, which is in milliseconds,
	 * so 180000 gives three minutes.
	 */
	private static final int EXTENDED_TIMEOUT = 180000;

	Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Container-injected context; methods that detach results or run native SQL cast it to
	 * OpenJPAEntityManager.
	 */
	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;

	public void delete(ScheduledCommunicationEntity nodeRebroadcast) {
		if (nodeRebroadcast != null) {
			// The finders hand out detached rows, so the row is merged back before removal.
			this.entityManager.remove(this.entityManager.merge(nodeRebroadcast));
		}
	}

	/**
	 * Runs the named error query and detaches every row, so the caller gets objects that this
	 * bean's persistence context does not track.
	 */
	public Collection<ScheduledCommunicationEntity> findAllErrors() {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		return jpaEntityManager.detachAll(jpaEntityManager.createNamedQuery("ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_ERRORS")
				.getResultList());
	}

	public boolean recordExists(long communicationID, CommunicationType type, Date scheduledDate, int minutesLeeway) {
		boolean ret = false;

		if (type == null) {
			throw new IllegalArgumentException("Type sent in on method(recordExists) was null, this can never be null");
		}

		if (scheduledDate == null) {
			throw new IllegalArgumentException("Scheduled date sent in on method(recordExists) was null, this can never be null");
		}

		if (minutesLeeway <= 0) {
			throw new IllegalArgumentException("Minutes leeway sent through must be a value higher than zero");
		}

		// The window spans the leeway either side of scheduledDate. For 10:00 with leeway 15, the
		// first add gives 09:45, and adding 2 × 15 to that gives 10:15. The second add starts from
		// the already shifted time, hence the doubled amount.
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(scheduledDate);
		cal.add(Calendar.MINUTE, minutesLeeway * -1);
		Date date1 = cal.getTime();
		cal.add(Calendar.MINUTE, minutesLeeway * 2);
		Date date2 = cal.getTime();

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		Object tmp = jpaEntityManager
				.detachCopy(jpaEntityManager
						.createQuery(
								"SELECT count(o) FROM ScheduledCommunicationEntity o WHERE o.scheduledDate between "
										+ ":date1 AND :date2 AND o.communicationReferenceID = :ref and o.communicationType = :type")
						.setParameter("date1", date1).setParameter("date2", date2).setParameter("ref", communicationID)
						.setParameter("type", type.getName()).getSingleResult());

		// count(o) comes back as a Long; any other result type leaves the answer false.
		if (tmp instanceof Long) {
			ret = (((Long) tmp).intValue() > 0);
		}

		return ret;
	}

	public Collection<ScheduledCommunicationEntity> findAllScheduledCommunications(Date effectiveDate) {
		Collection<ScheduledCommunicationEntity> ret = null;
		ret = this.entityManager.createNamedQuery("ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_CURRENTLY_SCHEDULED")
				.setParameter("date", effectiveDate).getResultList();

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		// Only a non-empty result is detached; an empty or null result is returned as the query
		// gave it.
		if ((ret != null) && (ret.size() > 0)) {
			ret = jpaEntityManager.detachAll(ret);
		}
		return ret;
	}

	public Collection<ScheduledCommunicationEntity> findAllScheduledByCommIDAndType(
			Date effectiveDate, long communicationID, CommunicationType type,
			String secondaryCommunicationType) {
		// A non-positive ID returns an immutable empty list before the type check, so a null type
		// with ID 0 does not throw.
		if (communicationID <= 0) {
			return Collections.emptyList();
		}

		if (type == null) {
			throw new IllegalArgumentException("Type sent in on method(findErrorByCommIDAddType) was null, this can never be null");
		}

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		return jpaEntityManager.detachAll(jpaEntityManager.createNamedQuery("ScheduledCommunicationEntity.NAMED_QUERY_FIND_ALL_BY_ID_TYPE")
				.setParameter("date", effectiveDate).setParameter("ref", communicationID).setParameter("type", type.getName())
				.setParameter("secondType", secondaryCommunicationType).setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT)
				.getResultList());
	}

	/**
	 * Shared by persist and persistList; flushAfter decides whether the write reaches the database
	 * now or waits for a later flush.
	 */
	private void persist(ScheduledCommunicationEntity nodeRebroadcast, boolean flushAfter) {
		if (nodeRebroadcast != null) {
			// An error text of 500 or more characters is cut to its first 498 and forces a flush.
			// For example, a 600-character message is stored as 498 characters and written at
			// once, even inside persistList.
			if ((nodeRebroadcast.getLastError() != null) && (nodeRebroadcast.getLastError().length() >= 500)) {
				flushAfter = true;
				nodeRebroadcast.setLastError(nodeRebroadcast.getLastError().subSequence(0, 498).toString());
			}
			// A null ID marks a new row to insert; rows with an ID, such as detached copies from
			// the finders, are merged back.
			if (nodeRebroadcast.getId() == null) {
				this.entityManager.persist(nodeRebroadcast);
			} else {
				this.entityManager.merge(nodeRebroadcast);
			}
		}

		// When flushAfter is set, the flush runs even if the entity was null.
		if (flushAfter) {
			this.entityManager.flush();
		}
	}

	public void persist(ScheduledCommunicationEntity nodeRebroadcast) {
		persist(nodeRebroadcast, true);
	}

	/**
	 * Each entity is written without flushing, and one flush follows the loop; that flush also
	 * runs for a null or empty list.
	 */
	public void persistList(List<ScheduledCommunicationEntity> nodeRebroadcasts) {
		if (nodeRebroadcasts != null) {
			for (ScheduledCommunicationEntity entity : nodeRebroadcasts) {
				persist(entity, false);
			}
		}
		this.entityManager.flush();
	}

	/**
	 * Maps each row of the native due query onto ScheduledCommunicationFLO by result class; these
	 * are plain objects, not entities, so nothing is detached.
	 */
	public Collection<ScheduledCommunicationFLO> findAllScheduledCommunicationFLOs(Date effectiveDate) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SCHEDULED_BROADCASTS_DUE").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT);
		jpaQuery.setResultClass(ScheduledCommunicationFLO.class);

		List<ScheduledCommunicationFLO> resultList = jpaQuery.getResultList();
		return resultList;
	}

	/**
	 * Joins the row IDs with commas, so IDs 4, 7 and 9 become "4,7,9", and puts that text in place
	 * of ${ids} in the named success statement. A null or empty list only logs a warning; both
	 * paths return true.
	 */
	public boolean updateForSuccess(List<ScheduledCommunicationFLO> list) {
		StringBuilder builder = new StringBuilder();

		if ((list != null) && !list.isEmpty()) {
			for (ScheduledCommunicationFLO ent : list) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(ent.getId());
			}
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

			String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SCHEDULED_BROADCASTS_UPDATE_SUCCESS").getQuery();
			query = query.replace("${ids}", builder.toString());

			OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
			jpaQuery.setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT);
			jpaQuery.executeUpdate();
			return true;
		}

		logger.warn("Request for updates passed empty list");
		return true;
	}

	public boolean updateForSuccess(Date effectiveDate, long communicationID, CommunicationType type,
			String secondaryCommunicationType) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SCHEDULED_BROADCASTS_UPDATE_SUCCESS_ALL").getQuery();

		// A null secondary type matches only rows whose secondary type column is null, not rows of
		// every secondary type.
		String secondarySql = " and COMMUNICATION_SECONDARY_TYPE is null ";
		if (secondaryCommunicationType != null) {
			// Escape quotes as the value is placed inside a SQL literal
			secondarySql = " and COMMUNICATION_SECONDARY_TYPE = '" + secondaryCommunicationType.replace("'", "''") + "' ";
		}

		query = query.replace("${secondary}", secondarySql);

		// Positions 1 to 3 take the ID, the type name and the effective date; type must not be
		// null, since its name is read here.
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, communicationID)
				.setParameter(2, type.getName()).setParameter(3, effectiveDate);

		jpaQuery.setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT);
		jpaQuery.executeUpdate();
		return true;
	}

	/**
	 * Runs in its own transaction, so the failure mark commits even when the caller's transaction
	 * rolls back. It builds the ID list as updateForSuccess does and fills ${minute} with
	 * DEFAULT_MINUTE_INTERVAL_FAILURE. The error text is bound as parameter 1, and the updated row
	 * count is logged.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public boolean updateForFailure(List<ScheduledCommunicationFLO> list, String error) {
		StringBuilder builder = new StringBuilder();

		if ((list != null) && !list.isEmpty()) {
			for (ScheduledCommunicationFLO ent : list) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(ent.getId());
			}
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

			String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SCHEDULED_BROADCASTS_UPDATE_FAILURE").getQuery();
			query = query.replace("${ids}", builder.toString()).replace("${minute}", DEFAULT_MINUTE_INTERVAL_FAILURE + "");
			logger.info("#SAM SQL - " + query + "\nError=" + error);
			
			OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, error);
			jpaQuery.setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT);
			logger.info("#SAM query - updated for failure, recordCount=" + jpaQuery.executeUpdate());
			return true;
		}

		logger.warn("Request for updates passed empty list");
		return true;
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public boolean updateForFailure(Date effectiveDate, long communicationID,
			CommunicationType type, String secondaryCommunicationType, String error) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SCHEDULED_BROADCASTS_UPDATE_FAILURE_ALL").getQuery();
		// The ?6 placeholder is added only when a secondary type is given, and the binding below
		// follows the same test, so placeholders and parameters match.
		query = query.replace("${secondary}", secondaryCommunicationType == null ? " and COMMUNICATION_SECONDARY_TYPE is null "
				: " and COMMUNICATION_SECONDARY_TYPE = ?6 ");

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, error)
				.setParameter(2, DEFAULT_MINUTE_INTERVAL_FAILURE).setParameter(3, communicationID)
				.setParameter(4, type.getName()).setParameter(5, effectiveDate);
		if (secondaryCommunicationType != null) {
			jpaQuery.setParameter(6, secondaryCommunicationType);
		}
		jpaQuery.setHint("javax.persistence.query.timeout", EXTENDED_TIMEOUT);
		jpaQuery.executeUpdate();
		return true;
	}

	/**
	 * Minute value used by both failure statements, through ${minute} in one and parameter 2 in
	 * the other.
	 */
	public static final int DEFAULT_MINUTE_INTERVAL_FAILURE = 10;
}

/*
 * Looks up broadcast rule rows through four named queries run on the OpenJPA view of the injected
 * entity manager. The two prefix lookups bind their argument as positional parameter 1 and reduce
 * the result to at most one row: no rows gives null, one row gives that row, and two or more throw
 * InconsistentDataException. The two remaining lookups take no parameter and return the full
 * result list unchanged. Calls share only the injected entity manager and logger, so they need no
 * particular order.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.InconsistentDataException;
import za.co.garvevan.persistence.rating.entity.FitAndProperAPLBroadcastRules;

@Stateless
public class FitAndProperAPLBroadcastRulesEntityManager implements IFitAndProperAPLBroadcastRulesEntityManager {

	private Logger logger = Logger
			.getLogger(FitAndProperAPLBroadcastRulesEntityManager.class);

	/**
	 * Container-injected context bound to RatingPersistenceUnit; every query in this class runs
	 * through it.
	 */
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	@Override
	public FitAndProperAPLBroadcastRules getSystemAPLBroadcastRulesBySystemPrefix(
			String systemPrefix) throws InconsistentDataException {
		logger.info("Entering getSystemAPLBroadcastRulesBySystemPrefix - systemPrefix: "
				+ systemPrefix);

		// The cast exposes the OpenJPAQuery API; the query text comes from the named query
		// registered for the unit, so the string must match that name exactly.
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(this.entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FitAndProperAPLBroadcastRules_getExtProductAPLAddendumBySystemPrefix");
		// Positional parameter 1 must line up with the first placeholder in the named query.
		query.setParameter(1, systemPrefix);

		List<FitAndProperAPLBroadcastRules> resultList = query.getResultList();

		if (resultList != null) {
			// Duplicate rows for one prefix count as bad data: three matches for prefix X give the
			// message "Expecting 1 record but 3 found for  X".
			if (resultList.size() > 1) {
				throw new InconsistentDataException("Expecting 1 record but "
						+ resultList.size() + " found for  " + systemPrefix);
			} else if (resultList.size() == 1) {
				return resultList.get(0);
			}
		}

		// Reached for an empty or null result, so callers must handle null rather than expect an
		// exception.
		return null;
	}

	@Override
	public FitAndProperAPLBroadcastRules getSystemAPLBroadcastRulesByProductPrefix(
			String productPrefix) throws InconsistentDataException {
		logger.info("Entering getSystemAPLBroadcastRulesByProductPrefix - productPrefix: "
				+ productPrefix);

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(this.entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FitAndProperAPLBroadcastRules_getExtProductAPLAddendumByProductPrefix");
		// Same single-row rule as the system prefix lookup, applied to the product prefix query.
		query.setParameter(1, productPrefix);

		List<FitAndProperAPLBroadcastRules> resultList = query.getResultList();

		if (resultList != null) {
			if (resultList.size() > 1) {
				throw new InconsistentDataException("Expecting 1 record but "
						+ resultList.size() + " found for  " + productPrefix);
			} else if (resultList.size() == 1) {
				return resultList.get(0);
			}
		}

		return null;
	}

	@Override
	public List<FitAndProperAPLBroadcastRules> findSystemAPLBroadcastRulesRequiresAPL() {
		logger.info("--- Entering findSystemAPLBroadcastRulesRequiresAPL ------");

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(this.entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FitAndProperAPLBroadcastRules_getExtProductRequiresAPL");
		// Returned as the query produced it; list lookups apply no count check.
		List<FitAndProperAPLBroadcastRules> resultList = query.getResultList();
		return resultList;
	}

	@Override
	public List<FitAndProperAPLBroadcastRules> findSystemAPLBroadcastRulesRequiresAddendum() {
		logger.info("--- Entering findSystemAPLBroadcastRulesRequiresAddendum ------");

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(this.entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FitAndProperAPLBroadcastRules_getExtProductRequiresAddendum");
		List<FitAndProperAPLBroadcastRules> resultList = query.getResultList();
		return resultList;
	}
}

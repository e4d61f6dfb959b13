/*
 * Stateless bean that reads daily, monthly and Ilanga monthly last-run date records through named
 * queries on SRSPersistenceUnit. The three "before end date" lookups bind the date to positional
 * parameter 1, cap the query at one row and call getSingleResult. The "first after date" lookup
 * instead takes the first element of getResultList. The "previous periods" methods cap the row
 * count at the given number and return rows in whatever order the named query defines.
 */
package za.co.garvevan.persistence.srs;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import za.co.garvevan.persistence.srs.entity.LastDailyRunDate;
import za.co.garvevan.persistence.srs.entity.LastIlangaMonthlyRunDate;
import za.co.garvevan.persistence.srs.entity.LastMonthlyRunDate;

@Stateless
public class LastRunDateEntityManager implements ILastRunDateEntityManager {

	/**
	 * The container injects the EntityManager for SRSPersistenceUnit; no method here opens or
	 * closes it.
	 */
	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;

	Logger logger = Logger.getLogger(LastRunDateEntityManager.class);

	/** {@inheritDoc} */
	@Override
	public LastDailyRunDate findLastDailyRunDateBeforeEndDate(Date endDate) {
		Query query = entityManager.createNamedQuery("lastDailyRunDateBeforeEnd");
		query.setParameter(1, endDate);
		// With the cap at one row, several matching rows still yield only the first in query
		// order, so getSingleResult does not raise NonUniqueResultException.
		query.setMaxResults(1);
		LastDailyRunDate ret = null;
		// getSingleResult throws NoResultException when nothing matches, so that case reaches the
		// caller as an exception; null is returned only when the row is not a LastDailyRunDate.
		Object result = query.getSingleResult();
		if (result != null && result instanceof LastDailyRunDate) {
			ret = (LastDailyRunDate) result;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public LastDailyRunDate findFirstDailyRunDateAfterDate(Date date) {
		// A null date is rejected before any query is built.
		if (date == null) {
			throw new IllegalArgumentException("End date must be set");
		}
		Query query = entityManager.createNamedQuery("firstDailyRunDateAfterDate");
		query.setParameter(1, date);
		query.setMaxResults(1);
		LastDailyRunDate ret = null;
		// getResultList gives an empty list when nothing matches. For example, no rows means size
		// 0, so result stays null and the method returns null instead of throwing.
		List results = query.getResultList();
		Object result = null;
		if (results != null && results.size() > 0) {
			result = results.get(0);
		}
		if (result != null && result instanceof LastDailyRunDate) {
			ret = (LastDailyRunDate) result;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public List<LastMonthlyRunDate> findLastMonthlyRunDatesForPreviousPeriods(int periods) {
		Query query = entityManager.createNamedQuery("lastMonthlyRunDates");
		// periods caps the rows returned: 3 yields at most three rows, and JPA rejects a negative
		// value with IllegalArgumentException.
		query.setMaxResults(periods);
		return query.getResultList();
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public List<LastIlangaMonthlyRunDate> findLastIlangaMonthlyRunDatesForPreviousPeriods(int periods) {
		Query query = entityManager.createNamedQuery("lastIlangaMonthlyRunDates");
		query.setMaxResults(periods);
		return query.getResultList();
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public List<LastDailyRunDate> findLastDailyRunDatesForPreviousPeriods(int periods) {
		Query query = entityManager.createNamedQuery("lastDailyRunDates");
		query.setMaxResults(periods);
		return query.getResultList();
	}

	/** {@inheritDoc} */
	@Override
	public LastIlangaMonthlyRunDate findLastIlangaMonthlyRunDateBeforeEndDate(Date endDate) {
		// This follows the same one-row getSingleResult pattern as the daily lookup, so no match
		// surfaces as NoResultException.
		Query query = entityManager.createNamedQuery("lastIlangaMonthlyRunDateBeforeEnd");
		query.setParameter(1, endDate);
		query.setMaxResults(1);
		LastIlangaMonthlyRunDate ret = null;
		Object result = query.getSingleResult();
		if (result != null && result instanceof LastIlangaMonthlyRunDate) {
			ret = (LastIlangaMonthlyRunDate) result;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public LastMonthlyRunDate findLastMonthlyRunDateBeforeEndDate(Date endDate) {
		// This is the monthly form of the same pattern; the instanceof check yields null for any
		// row that is not a LastMonthlyRunDate.
		Query query = entityManager.createNamedQuery("lastMonthlyRunDateBeforeEnd");
		query.setParameter(1, endDate);
		query.setMaxResults(1);
		LastMonthlyRunDate ret = null;
		Object result = query.getSingleResult();
		if (result != null && result instanceof LastMonthlyRunDate) {
			ret = (LastMonthlyRunDate) result;
		}
		return ret;
	}
}

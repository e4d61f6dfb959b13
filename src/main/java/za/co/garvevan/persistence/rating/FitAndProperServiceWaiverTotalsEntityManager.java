/*
 * Fetches and saves the service-waiver totals row for one agreement number. The lookup binds the
 * named parameter agreementNo, returns null when nothing matches, and otherwise hands back a
 * detached copy. Changes to that copy are written only when it is passed to persist, which merges
 * and flushes it.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.rating.entity.FitAndProperServiceWaiverTotalsEntity;

@Stateless
public class FitAndProperServiceWaiverTotalsEntityManager implements
		IFitAndProperServiceWaiverTotalsEntityManager, Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger
			.getLogger(FitAndProperServiceWaiverTotalsEntityManager.class);

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;

	@Override
	public FitAndProperServiceWaiverTotalsEntity getFitAndProperServiceWaiverTotalsForAgreementNo(
			Long agreementNo) {
		if (agreementNo != null && !agreementNo.equals("")) {
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
					.cast(entityManager);

			try {
				// A second matching row would raise NonUniqueResultException, which is not caught
				// here.
				FitAndProperServiceWaiverTotalsEntity entity = (FitAndProperServiceWaiverTotalsEntity) jpaEntityManager
						.createNamedQuery(
								"FitAndProperServiceWaiverTotalsEntity.NAMED_QUERY_GET_SERVICE_WAIVER_TOTALS_FOR_AGREEMENT")
						.setParameter("agreementNo", agreementNo)
						.getSingleResult();

				// detachCopy gives an untracked instance, so edits the caller makes are not
				// written until the copy goes through persist.
				return jpaEntityManager.detachCopy(entity);
			} catch (NoResultException nre) {
				// Nothing found; valid possibility
			}
		}
		return null;
	}

	@Override
	public FitAndProperServiceWaiverTotalsEntity persist(
			FitAndProperServiceWaiverTotalsEntity entity) {
		if (entity != null) {
			// merge returns the managed instance; the returned entity is that one, not the
			// caller's copy.
			entity = entityManager.merge(entity);
		}
		// Flush forces the write now, so constraint errors appear in this call.
		entityManager.flush();
		return entity;
	}
}

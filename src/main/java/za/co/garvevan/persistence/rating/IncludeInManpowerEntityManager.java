/*
 * Stateless bean that reads the include-in-manpower reporting rows. It runs the named query
 * getIncludeInManpowerReportingDetails through the container-injected RatingPersistenceUnit
 * EntityManager and returns the result list unchanged.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.rating.entity.IncludeInManpowerReportingEntity;

@Stateless
public class IncludeInManpowerEntityManager implements IIncludeInManpowerEntityManager {
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	@SuppressWarnings("unchecked")
	@Override
	public List<IncludeInManpowerReportingEntity> getIncludeInManpowerReporting() {
		Query query = entityManager.createNamedQuery("getIncludeInManpowerReportingDetails");
		// The unchecked warning is suppressed because Query.getResultList returns a raw List; the
		// element type is fixed by the named query's definition, not checked here.
		List<IncludeInManpowerReportingEntity> ret = query.getResultList();
		return ret;
	}
}

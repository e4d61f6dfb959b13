/*
 * Stateless bean that looks up a single agency pool account transfer rate for a tenure and an AQC
 * group id, using a named query with two positional parameters.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntity;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntityManager;

@Stateless
public class AgencyPoolAccountTransferRatesEntityManagerBean implements
		AgencyPoolAccountTransferRatesEntityManager, Serializable {

	private static final long serialVersionUID = 1L;
	
	@PersistenceContext(name="RatingPersistenceUnit",unitName="RatingPersistenceUnit")
	EntityManager entityManager;
	
	public AgencyPoolAccountTransferRatesEntityManagerBean()
	{
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public AgencyPoolAccountTransferRatesEntity getRateByTenureAQCGroupID(
			String tenure, int aqcGroupId) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("SRS.GetRateByTenureAQCGroup");
		query.setParameter(1, tenure);
		// Tenure is parameter 1 and the group id is parameter 2, so the order must match the named
		// query's placeholders.
		query.setParameter(2, aqcGroupId);
		
		// With no matching row this returns null instead of throwing. When several rows match, the
		// first in the query's result order is returned and the rest are ignored. getResultList is
		// called up to three times on the same query object.
		if (query.getResultList() == null || query.getResultList().isEmpty()) return null;
		
		return (AgencyPoolAccountTransferRatesEntity) query.getResultList().get(0);
	}

}

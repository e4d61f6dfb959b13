/*
 * Finds the PCR enhancement row that matches an agreement kind and product reference by running a
 * named query with named parameters, and returns the first match or null.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.rating.entity.PCREnhancementsEntity;

@Stateless
public class GatewayPCREnhancementEntityManager implements
		IGatewayPCREnhancementEntityManager, Serializable{

	private Logger logger = Logger.getLogger(DistributionKindGroupRatesEntityManager.class);
	
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;
	
	@Override
	public PCREnhancementsEntity findEnhancementByAgreementKindAndProductRef(
			long agreementKind, long productRef) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		try {
			// The primitive long arguments are boxed to Long when bound to the named parameters
			// agreementKind and productReference.
			List<?> resultList = jpaEntityManager
				.createNamedQuery("PCREnhancementsEntity.findByAgreementKindAndProductRef")
				.setParameter("agreementKind", agreementKind)
				.setParameter("productReference", productRef)
				.getResultList();
			// No matching enhancement
			if (resultList == null || resultList.isEmpty()) {
				return null;
			}
			// With several matches, the first in the query's order is returned and the rest are
			// ignored.
			PCREnhancementsEntity gatewayPCREnhancementsEntity = (PCREnhancementsEntity) resultList
				.get(0);
			return gatewayPCREnhancementsEntity;
		} catch (NoResultException e) {
			// Both this handler and the empty-list branch give the caller null when no row
			// matches.
			return null;
		}
	}

}

package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.AgencyPoolInterestEntity;

/**
 * Stateless bean that reads the agency pool interest rate.
 */
@Stateless
public class AgencyPoolInterestEntityManager implements IAgencyPoolInterestEntityManager, Serializable {

	private static final long serialVersionUID = 1L;

	@PersistenceContext(name = "RatingPersistenceUnit", unitName = "RatingPersistenceUnit")
	EntityManager entityManager;

	/**
	 * Returns the first rate in id order, or null when there is none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public AgencyPoolInterestEntity getAgencyPoolInterestRate() {
		List<AgencyPoolInterestEntity> rates = entityManager
				.createNamedQuery(AgencyPoolInterestEntity.GET_AGENCY_POOL_INTEREST_RATE).setMaxResults(1).getResultList();
		return rates.isEmpty() ? null : rates.get(0);
	}
}

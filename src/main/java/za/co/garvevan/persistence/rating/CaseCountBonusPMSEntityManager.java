/*
 * Stateless bean that reads case count bonus rows from the rating persistence unit. It can return
 * all rows or the single row for a given number of months of service.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.CaseCountBonusPMSEntity;

/**
 * Entity manager to manage Case Count Bonus data
 */
@Stateless
public class CaseCountBonusPMSEntityManager implements ICaseCountBonusPMSEntityManager {

	
	@PersistenceContext(name = "RatingPersistenceUnit", unitName = "RatingPersistenceUnit")
	private EntityManager entityManager;

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.ICaseCountBonusPMSEntityManager#findAllCCBPayablePerMonthOfService()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<CaseCountBonusPMSEntity> findAllCCBPayablePerMonthOfService() {
		
		List<CaseCountBonusPMSEntity> result = null;
		
		// With no rows this gives an empty list.
		result = entityManager.createNamedQuery("CCB_findAll").getResultList();
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.ICaseCountBonusPMSEntityManager#findCCBPayableForNumOfMthOfService(int)
	 */
	@Override
	public CaseCountBonusPMSEntity findCCBPayableForNumOfMthOfService(int numMonthOfService) {
		
		CaseCountBonusPMSEntity result = null;
		
		// getSingleResult throws NoResultException when no row has this month count and
		// NonUniqueResultException when several do. Neither is caught here, so both reach the
		// caller.
		result = (CaseCountBonusPMSEntity)entityManager.createNamedQuery("CCB_findByMthOfService").
					setParameter(1, numMonthOfService).getSingleResult();
		
		return result;
	}
	
}

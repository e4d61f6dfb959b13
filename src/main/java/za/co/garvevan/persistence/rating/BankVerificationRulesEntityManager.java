/*
 * Stateless bean that returns every bank verification rule from the rating persistence unit
 * through one named query. If there are no rules, it returns an empty list rather than null.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.BankVerificationRulesEntity;

@Stateless
public class BankVerificationRulesEntityManager  implements IBankVerificationRulesEntityManager {

	@PersistenceContext(name="RatingPersistenceUnit",unitName="RatingPersistenceUnit")
	private EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.IBankVerificationRulesEntityManager#findAllBankVerificationRules()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BankVerificationRulesEntity> findAllBankVerificationRules() {
		List<BankVerificationRulesEntity> result = null;
		
		result = entityManager.createNamedQuery("BankVerificationRules_FindAll").getResultList();
		
		return result;
	}

}

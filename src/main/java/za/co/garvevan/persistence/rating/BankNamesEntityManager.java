/*
 * Stateless bean that returns every bank name from the rating persistence unit through one named
 * query. If there are no rows, the list is empty rather than null.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.BankName;

@Stateless
public class BankNamesEntityManager implements IBankNamesEntityManager {

	@PersistenceContext(name="RatingPersistenceUnit",unitName="RatingPersistenceUnit")
	private EntityManager entityManager;
	
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.IBankNamesEntityManager#findAllBankNames()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BankName> findAllBankNames() {
		List<BankName> result = null;
		
		result = entityManager.createNamedQuery("BankNames_FindAll").getResultList();
		
		return result;
	}

}

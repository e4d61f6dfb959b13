/*
 * Stateless bean that returns every bank code from the rating persistence unit through one named
 * query. An empty table gives an empty list.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.BankCode;

@Stateless
public class BankCodesEntityManager implements IBankCodesEntityManager {

	@PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
	private EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.IBankCodesEntityManager#findAllBankCodes()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<BankCode> findAllBankCodes() {
		List<BankCode> ret = null;
		
		ret = entityManager.createNamedQuery("BankCodes_FindAll").getResultList();
		
		return ret;
	}

}

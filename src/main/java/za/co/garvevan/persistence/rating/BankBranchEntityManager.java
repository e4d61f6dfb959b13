/*
 * Stateless bean that reads bank branches from the rating persistence unit, either all of them or
 * those for one bank name, through named queries.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.BankBranch;

@Stateless
public class BankBranchEntityManager  implements IBankBranchEntityManager{
	
	@PersistenceContext(name="RatingPersistenceUnit",unitName="RatingPersistenceUnit")
	private EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.IBankBranchEntityManager#findAllBankBranches()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BankBranch> findAllBankBranches() {
		List<BankBranch> result = null;

		// No rows gives an empty list, not null.
		result = entityManager.createNamedQuery("BankBranch_FindAll").getResultList();
		
		return result;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<BankBranch> findAllBankBranchesForBankName(String bankName)
	{
		List<BankBranch> result = null;
		
		// The bank name is bound unchanged as positional parameter 1. Case and trimming follow
		// whatever the named query does.
		result = entityManager.createNamedQuery("Find_BankBranchByBankName").setParameter(1, bankName).getResultList();
		
		return result;
	}

}

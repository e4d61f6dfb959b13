package za.co.garvevan.persistence.rating;

import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.rating.entity.CostCenter;

/**
 * This class manages access to the Cost centre entity
 */
@Stateless
public class CostCenterEntityManager implements  ICostCenterEntityManager {

	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	private EntityManager entityManager;

	/**
	 * get the costcenters using a partial value
	 * @param name Cost center name
	 * @return list of Cost centers
	 */
	public List<CostCenter> getCostCentersForPartialValue(String name){
		List<CostCenter> ret = null;

		// A null name returns an empty list without running the query, so this method never hands
		// back null.
		if(name == null){
			return Collections.emptyList();
		} else {
			Query query = entityManager.createNamedQuery("Find_Rating_SRS_CostCenterByPartialCostCenter");
			// The name is wrapped in wildcards for a "contains" match. For example, "ABC" is bound
			// as "%ABC%".
			ret = query.setParameter(1, "%"+name+"%").getResultList();
		}

		return ret;

	}
	
	/**
	 * Get the Cost center entity using exact value
	 * @param costCenter The cost center value
	 * @return CostCenter entity
	 */
	public CostCenter getCostCenterForValue(String costCenter){
		CostCenter ret = null;
		
		Query query = entityManager.createNamedQuery("Find_Rating_SRS_CostCenterByExactCostCenter");
		query.setParameter(1, costCenter);
		List<CostCenter> results = query.getResultList();
		// When several rows match, only the first is returned. When none match, the result is
		// null.
		if(results != null && results.size() > 0 ){
			ret = results.get(0);
		}
		
		return ret;
	}
	
	/**
	 * Get the Cost center Entity using the UID. Find directly by the UID
	 * @param key UID for entity
	 */
	public CostCenter getCostCenterForKey(long key){
		// Returns null when no cost center has this key.
		return entityManager.find(CostCenter.class, key);
	}
}

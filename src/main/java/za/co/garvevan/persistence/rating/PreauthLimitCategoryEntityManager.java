/*
 * Stateless EJB that loads one PreauthLimitCategory by id or by kind through named queries. The
 * context-based lookup delegates to the by-kind query using the agreement's kind.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.persistence.rating.entity.PreauthLimitCategory;

@Stateless
public class PreauthLimitCategoryEntityManager implements	IPreauthLimitCategoryEntityManager {


    @PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
    private EntityManager entityManager;

	@Override
	public PreauthLimitCategory getPreauthLimitCategoryByID(String id) 
	{
		PreauthLimitCategory ret = null;

		Query query = entityManager.createNamedQuery("Find_Rating_SRS_PreauthLimitCategoryByID");
		query.setParameter(1, id);				
		// getSingleResult throws when no row matches, and when several match, instead of returning
		// null.
		ret = (PreauthLimitCategory) query.getSingleResult();
		return ret;
	}
	
	@Override
	public PreauthLimitCategory getPreauthLimitCategoryByKind(int propertyKindId) 
	{
		PreauthLimitCategory ret = null;
		
		Query query = entityManager.createNamedQuery("Find_Rating_SRS_PreauthLimitCategoryByKind");
		query.setParameter(1, propertyKindId);
		// Capping the query at one row means several matching categories do not make
		// getSingleResult fail. Which row comes back depends on the named query.
		query.setMaxResults(1); //Return only 1
		ret = (PreauthLimitCategory) query.getSingleResult();
		return ret;
	}

	@Override
	public PreauthLimitCategory getDefaultPreauthLimitCategoryByContext(
			AgreementDTO context) {
		
		PreauthLimitCategory tmp = null;
		// A null agreement returns null without running a query.
		if (context != null)
		{
			tmp = this.getPreauthLimitCategoryByKind(context.getKind());			
		}
		return tmp;
	}


}

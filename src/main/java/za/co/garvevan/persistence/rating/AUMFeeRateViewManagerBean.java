/*
 * Stateless implementation that runs one named query against the rating persistence unit and
 * returns the AUM fee rate view rows for a sales category.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.AUMFeeRateView;

@Stateless
public class AUMFeeRateViewManagerBean implements AUMFeeRateViewManager {
	
	
	@PersistenceContext(name="RatingPersistenceUnit",unitName="RatingPersistenceUnit")
	EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.AUMFeeRateViewManager#getAumRateViewBySalesCategory(long)
	 */
	@Override
	public List<AUMFeeRateView> getAumRateViewBySalesCategory(long salesCategoryId){
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("SRS.AumRateView.getAumRateViewBySalesCategory");
		// The long id is bound as positional parameter 1 of the named query.
		jpaQuery.setParameter(1, salesCategoryId);
		
		// An unknown category yields an empty list, not null.
		return jpaQuery.getResultList();
		
	}
	
}

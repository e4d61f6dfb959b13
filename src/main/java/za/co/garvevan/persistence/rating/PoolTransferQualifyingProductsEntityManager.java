/*
 * Stateless EJB that reads pool-transfer qualifying-product data from the RatingPersistenceUnit
 * through named queries. Every read sends its results through detachAll before returning them, so
 * callers get objects the persistence context no longer manages. detach and detachAll cast the
 * injected EntityManager to OpenJPAEntityManager to reach its detach operations. Product kinds are
 * widened to Long after detaching, while commission kinds are returned as the detached list
 * unchanged.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;

@Stateless
public class PoolTransferQualifyingProductsEntityManager implements IPoolTransferQualifyingProductsEntityManager, Serializable
 {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = Logger.getLogger(PoolTransferQualifyingProductsEntityManager.class);	

    @PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
    EntityManager entityManager;

	@Override
	public List<PoolTransferQualifyingProductsEntity> getQualifyingProductsByTenure(String tenure)
	{
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("getQualifyingProductsByTenure");
		// The tenure is bound to positional parameter 1 of the named query.
		query.setParameter(1, tenure);		
		
        @SuppressWarnings("unchecked")		
		List<PoolTransferQualifyingProductsEntity> results = detachAll(query.getResultList()); 
		
		return results;		
	}
	
	@Override
	public List<Long> getDistinctProductKinds() 
	{
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("getDistinctProducts");		
 		// The product reference is an int field, so each kind is widened to the Long promised.
 		List<Long> results = new ArrayList<Long>();
 		for (Object productReference : detachAll(query.getResultList())) {
 			// Each element is read through Number, so an int column comes back as a Long. For
 			// example, 7 becomes 7L. A non-numeric element would raise ClassCastException.
 			results.add(((Number) productReference).longValue());
 		}
 		return results;	
	}

	@Override
	public List<Integer> getDistinctCommissionKinds() 
	{
       OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("getDistinctCommissionKind");		
       @SuppressWarnings("unchecked")		
 		List<Integer> results = detachAll(query.getResultList());       
 		return results;	
	}
	
	@Override
	public PoolTransferQualifyingProductsEntity detach(
			PoolTransferQualifyingProductsEntity entity) {

		OpenJPAEntityManager em = OpenJPAPersistence.cast(entityManager);
		// The entity passed in is detached in place and that same reference is returned, so later
		// changes to it are not flushed by this persistence context.
		em.detach(entity);

		return entity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List detachAll(List entities) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		// OpenJPA's detachAll returns a Collection, which is cast back to List for the interface's
		// return type.
		return (List) jpaEntityManager.detachAll(entities);
	}			
}

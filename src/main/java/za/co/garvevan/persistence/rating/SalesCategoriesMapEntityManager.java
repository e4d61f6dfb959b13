/*
 * Runs read-only named queries for sales category and division lookups on the
 * RatingPersistenceUnit and returns their result lists as given. Parameters are bound by position,
 * so each setParameter index must match the ?1 or ?2 placeholder of its named query. Only the
 * screens mapping lookup detaches its rows from the persistence context; the other entity lists
 * stay managed for the rest of the transaction.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;

/**
 * Entitymanager class that uses the SalesCategoriesMapEntity.
 *
 */
@Stateless
public class SalesCategoriesMapEntityManager implements
		ISalesCategoriesMapEntityManager {

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	@Override
	public List<String> getDivisions() {
		
		Query query = entityManager.createNamedQuery("getDivisions");
		// The raw List from getResultList is assigned to List<String> without a check. Each row of
		// getDivisions must therefore be a String, or callers reading it as String hit
		// ClassCastException.
		List<String> ret = query.getResultList();
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<SalesCategoriesMapEntity> getSalesCategories(String division) {
		
		Query query = entityManager.createNamedQuery("getSalesCategories");
		query.setParameter(1, division);
		
		List<SalesCategoriesMapEntity> ret = query.getResultList();
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getAllSalesCategories() {		
		Query query = entityManager.createNamedQuery("getAllSalesCategories");
		List<String> ret = query.getResultList();
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getFilteredSalesCategories(String division, int kind) {
		// division binds placeholder 1 and kind binds placeholder 2.
		// getFilteredSalesCategoriesOnKind below binds kind alone as placeholder 1.
		Query query = entityManager.createNamedQuery("getFilteredSalesCategories");
		query.setParameter(1, division);
		query.setParameter(2, kind);
		
		List<String> ret = query.getResultList();
		
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getFilteredSalesCategoriesOnKind(int kind){
		
		Query query = entityManager.createNamedQuery("getFilteredSalesCategoriesOnKind");
		query.setParameter(1, kind);
		
		List<String> ret = query.getResultList();
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getDivisionExtReference(int kind) {
		Query query = entityManager.createNamedQuery("getDivisionExtReference");
		query.setParameter(1, kind);
		
		List<String> ret = query.getResultList();
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<SalesCategoriesMapEntity> getSalesCategoryScreensMapping(
			String salesCategory, int productKindId) {
		
		Query query = entityManager.createNamedQuery("getSalesCategoryScreensMapping");
		query.setParameter(1, salesCategory);
		query.setParameter(2, productKindId);
		
		List<SalesCategoriesMapEntity> ret = query.getResultList();
		//detach all results as we do not want to sync changes
		for (SalesCategoriesMapEntity entity : ret) {
			entityManager.detach(entity);
		}
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getSalesCategoryWithoutFAIS() {
		
		Query query = entityManager.createNamedQuery("getSalesCategoryWithoutFAIS");
		List<String> excludeSalesCat = query.getResultList();
		
		return excludeSalesCat;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<SalesCategoriesMapEntity> getSalesCategoryForServicingPanel() {
		
		Query query = entityManager.createNamedQuery("getSalesCategoryForServicingPanel");
		List<SalesCategoriesMapEntity> salesCat = query.getResultList();
	
		return salesCat;
	}

	


}

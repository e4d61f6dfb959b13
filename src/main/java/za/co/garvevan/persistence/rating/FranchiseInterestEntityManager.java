/*
 * Reads franchise interest rows through two named queries, using the plain JPA Query API on the
 * injected rating context.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.rating.entity.FranchiseInterestEntity;

@Stateless
public class FranchiseInterestEntityManager implements
		IFranchiseInterestEntityManager {

	@PersistenceContext(name = "RatingPersistenceUnit", unitName = "RatingPersistenceUnit")
	EntityManager entityManager;

	@SuppressWarnings("unchecked")
	@Override
	public List<FranchiseInterestEntity> getAllFranchiseInterest() {
		Query query = entityManager.createNamedQuery("allFranchiseInterest");
		List<FranchiseInterestEntity> franchiseInterestEntityList = query
				.getResultList();
		return franchiseInterestEntityList;

	}

	@Override
	public FranchiseInterestEntity getFranchiseInterestForID(int id) {
		FranchiseInterestEntity entity = null;
		// The id is bound as positional parameter 1 of the named query.
		Query query = entityManager.createNamedQuery("franchiseInterestForId");
		query.setParameter(1, id);
		// getSingleResult throws NoResultException for no match and NonUniqueResultException for
		// several; neither is caught, so callers get an exception rather than null.
		Object obj = query.getSingleResult();
		// The instanceof test also rejects null; a row of any other type leaves the method
		// returning null.
		if (obj != null && obj instanceof FranchiseInterestEntity) {
			entity = (FranchiseInterestEntity) obj;
		}
		return entity;
	}
}

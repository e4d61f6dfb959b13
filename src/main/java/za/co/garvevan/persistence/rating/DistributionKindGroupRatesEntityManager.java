/*
 * Queries and inserts distribution kind group rate rows. The three list lookups (by group, by
 * template id and distinct rows) detach their results before returning them. The group and
 * template lookups return null for a zero id without querying. A native MAX(ID) query reports the
 * highest existing ID, and persist adds a new entity through the injected EntityManager.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupRatesEntity;

@Stateless
public class DistributionKindGroupRatesEntityManager implements
		IDistributionKindGroupRatesEntityManager, Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger.getLogger(DistributionKindGroupRatesEntityManager.class);
	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	EntityManager entityManager;

	public List<DistributionKindGroupRatesEntity> findDistributionkindGroupRatesByDistributionKindGroup(int distributionkindGroup) {

			if (distributionkindGroup == 0){
				return null;
			}
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DistributionKindGroupRatesEntity> distributionkindGroupRates = jpaEntityManager.createNamedQuery("DistributionKindGroupRatesEntity.findByDkg").setParameter("distributionKindGroup", distributionkindGroup).getResultList();
		jpaEntityManager.detachAll(distributionkindGroupRates);
			return distributionkindGroupRates;
		} catch (NoResultException e) {
			
			return null;
			
		}
	
	}

	/**
	 * Same shape as the group lookup but filters on the "templateId" named parameter; an idDoc of
	 * 0 returns null.
	 */
	public List<DistributionKindGroupRatesEntity> findDistributionkindGroupRatesByTemplateID(int idDoc) {

				if (idDoc == 0){
					return null;
				}
			
			OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
			try {
				List<DistributionKindGroupRatesEntity> distributionkindGroupRates = jpaEntityManager.createNamedQuery("DistributionKindGroupRatesEntity.findByTemplateID").setParameter("templateId", idDoc).getResultList();
			jpaEntityManager.detachAll(distributionkindGroupRates);
				return distributionkindGroupRates;
			} catch (NoResultException e) {
				
				return null;
				
			}
		
		}

	/**
	 * Takes no filter and has no zero guard; which rows count as distinct is decided by the named
	 * query.
	 */
	public List<DistributionKindGroupRatesEntity> findDistinctDistributionkindGroupRates() {
			
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DistributionKindGroupRatesEntity> distributionkindGroupRates = jpaEntityManager.createNamedQuery("DistributionKindGroupRatesEntity.getDistinctObjects").getResultList();
		jpaEntityManager.detachAll(distributionkindGroupRates);
			return distributionkindGroupRates;
		} catch (NoResultException e) {
			
			return null;
			
		}
	
	}

	public Long maxDistributionKindGroupRates() {
			
			OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
			try {
				// Native SQL against the SRS schema table. MAX over an empty table yields null,
				// which is returned as null rather than zero, and a value of another numeric type
				// would fail this cast with ClassCastException.
				Long maxID = (Long) jpaEntityManager.createNativeQuery("SELECT MAX(ID) FROM SRS.DISTRIBUTIONKIND_GROUP_RATES").getSingleResult();
				return maxID;
			} catch (NoResultException e) {
				
				return null;
				
			}
		
		}

	public void persist(
			DistributionKindGroupRatesEntity distributionKindGroupRates) {

			// Calls the injected EntityManager directly; the row is inserted when the context
			// flushes or commits.
			entityManager.persist(distributionKindGroupRates);
		
	}

}

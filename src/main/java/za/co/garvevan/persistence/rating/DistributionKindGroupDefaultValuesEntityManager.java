/*
 * Returns the default-value rows for one distribution kind group, detached from the persistence
 * context, through a named query with a named parameter.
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

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupDefaultValuesEntity;

@Stateless
public class DistributionKindGroupDefaultValuesEntityManager implements
		IDistributionKindGroupDefaultValuesEntityManager, Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger.getLogger(DistributionKindGroupDefaultValuesEntityManager.class);

	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	EntityManager entityManager;

	public List<DistributionKindGroupDefaultValuesEntity> findDGKDefaultValuesByDistributionKind(int distributionkindGroup) {

			// Zero is treated as no group: the method returns null without querying, so callers
			// must handle null as well as an empty list.
			if (distributionkindGroup == 0){
				return null;
			}
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DistributionKindGroupDefaultValuesEntity> distributionkindGroupDefaultValues = jpaEntityManager.createNamedQuery("DistributionKindGroupDefaultValuesEntity.findByDescriptionkind").setParameter("distributionKindGroup", distributionkindGroup).getResultList();
		// After detaching, later changes the caller makes to these entities are not written back
		// by this context.
		jpaEntityManager.detachAll(distributionkindGroupDefaultValues);
			return distributionkindGroupDefaultValues;
		} catch (NoResultException e) {
			
			// A NoResultException from the query is also reported as null.
			return null;
			
		}
	
	}


}

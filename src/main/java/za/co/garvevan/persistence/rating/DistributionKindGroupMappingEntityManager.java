/*
 * Fetches the distribution kind group mapping rows for one group id and returns them detached from
 * the persistence context.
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

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupMappingEntity;

@Stateless
public class DistributionKindGroupMappingEntityManager implements IDistributionKindGroupMappingEntityManager,Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger.getLogger(DistributionKindGroupMappingEntityManager.class);
	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	EntityManager entityManager;

	public List<DistributionKindGroupMappingEntity> findDistributionkindGroupMappingsByDistributionKindGroup(int distributionkindGroup) {

			// A group id of 0 returns null with no query; any other id, including a negative one,
			// runs the query, and no matches give an empty list.
			if (distributionkindGroup == 0){
				return null;
			}
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DistributionKindGroupMappingEntity> distributionkindGroupMappings = jpaEntityManager.createNamedQuery("DistributionkindGroupMappingEntity.findByDkg").setParameter("distributionKindGroup", distributionkindGroup).getResultList();
		// Once detached, the returned entities are no longer tracked, so edits to them do not
		// reach the database unless they are merged again.
		jpaEntityManager.detachAll(distributionkindGroupMappings);
			return distributionkindGroupMappings;
		} catch (NoResultException e) {
			
			// Maps NoResultException to null, the same result as a zero id.
			return null;
			
		}
	
	}


}

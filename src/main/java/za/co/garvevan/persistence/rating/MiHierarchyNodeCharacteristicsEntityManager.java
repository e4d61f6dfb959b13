/*
 * Stateless bean that reads hierarchy node characteristics rows from the RatingPersistenceUnit,
 * either all of them through the entity's ALL_TABLE_DATA named query or only those of one branch
 * type. Both methods cast the injected EntityManager to OpenJPA's interface and return the query's
 * result list, with a null return in the NoResultException handler.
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

import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity;

@Stateless
public class MiHierarchyNodeCharacteristicsEntityManager implements IMiHierarchyNodeCharacteristicsEntityManager, Serializable {

	private Logger logger = Logger.getLogger(MiHierarchyNodeCharacteristicsEntityManager.class);
	
	@PersistenceContext(unitName = "RatingPersistenceUnit",
			name = "RatingPersistenceUnit")
	EntityManager entityManager;

	@SuppressWarnings("unchecked")
	@Override
	public List<MiHierarchyNodeCharacteristicsEntity> getAllMiNodeCharacteristics() {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		List<MiHierarchyNodeCharacteristicsEntity> nodeCharacteristics = null;
		
		try{
			// The query name comes from the entity's ALL_TABLE_DATA constant, so the call stays in
			// step with whatever name that constant holds.
			nodeCharacteristics = jpaEntityManager.createNamedQuery(MiHierarchyNodeCharacteristicsEntity.ALL_TABLE_DATA).getResultList();
			return nodeCharacteristics;
		}catch (NoResultException e){
			return null;
		}	
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<MiHierarchyNodeCharacteristicsEntity> findByBranchType(int branchType) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		List<MiHierarchyNodeCharacteristicsEntity> nodeCharacteristics = null;

		try{
			// The int branch type is turned into a Long by string concatenation and parsing, so
			// the parameter is bound as a Long rather than an Integer. For branchType 7, ""+7
			// gives "7" and Long.valueOf yields 7L.
			nodeCharacteristics = jpaEntityManager.createNamedQuery("MiHierarchyNodeCharacteristicsEntity.findByBranchTypeEnumID")
					.setParameter("branchTypeEnumid", Long.valueOf(""+branchType)).getResultList();
			
			return nodeCharacteristics;
		}catch (NoResultException e){
			return null;
		}	
	}

}

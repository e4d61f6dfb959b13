/*
 * Reads and writes the rating-table hierarchy setup data through a container-injected JPA
 * EntityManager on the RatingPersistenceUnit. The data covers additional hierarchy views,
 * hierarchy node characteristics and hierarchy node address classifications. Reads run named
 * queries defined elsewhere and return their lists unchanged. Inserts call persist, and updates
 * call merge and return the managed copy. The two max methods run native SQL through the OpenJPA
 * cast of the same EntityManager, and the suburb check turns a single numeric result into a
 * boolean.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.rating.entity.AdditionalHierarchyViewEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeAddressClassificationEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity;

/**
 * This class provides the EntityManager interface
 * to persisting changes to the Hierarchy views for 
 * the Cede management screens of the ratingtable setup.
 *
 */
@Stateless
public class RatingTableEntityManager implements IRatingTableEntityManager, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The container injects this persistence context, and every method in the bean shares it, so
	 * persisted and merged entities stay managed until the container transaction ends.
	 */
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<AdditionalHierarchyViewEntity> getAddtionalHierarchyViews() {
		Query query = entityManager.createNamedQuery("getALLTableDetails");
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<AdditionalHierarchyViewEntity> getLowerLevels(String levelValue, boolean onChange) {
		
		Query query = null;
		
		// An empty levelValue falls back to the full list from getALLTableDetails. Any other value
		// must parse as an integer after trimming, or parseInt throws NumberFormatException.
		// Example: levelValue " 3 " with onChange true binds 3 - 1 = 2 as positional parameter 1,
		// and with onChange false it binds 3.
		if (!"".equals(levelValue)) {
			query = entityManager.createNamedQuery("getLowerLevels");
			Integer val = Integer.parseInt(levelValue.trim());
			
			if (onChange)
				val = val - 1;
		
			query.setParameter(1, val);
			
		} else {
			query = entityManager.createNamedQuery("getALLTableDetails");
		}
		
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<MiHierarchyNodeCharacteristicsEntity> getHierarchyNodeCharacteristics() {
		Query query = entityManager.createNamedQuery("getAllDetails");		
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<MiHierarchyNodeAddressClassificationEntity> getHierarchyAddressClassifications() {
		Query query = entityManager.createNamedQuery("MiHierarchyNodeAddressClassificationEntity.findAll");		
		return query.getResultList();
	}
	
	@Override
	public void addAdditionalHierarchy(AdditionalHierarchyViewEntity entity, String createdBy) {
		entityManager.persist(entity);
	}
	
	@Override
	public Long maxHierarchyAdditionalHierarchyView() {
		
		// The native query runs through the OpenJPA view of the injected EntityManager. Its single
		// result is cast straight to Long, so the type the driver returns for MAX(OID) has to be
		// Long or the cast throws ClassCastException.
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		try {
			Long maxID = (Long) jpaEntityManager.createNativeQuery(
					"SELECT MAX(OID) FROM SRS.ADDITIONALMIHIERARCHYVIEWS").getSingleResult();
		
			return maxID;
		} catch (NoResultException e) {
			return null;
		}
		
	}

	@Override
	public Long maxHierarchyNodeCharacteristics() {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		try {
			Long maxID = (Long) jpaEntityManager.createNativeQuery(
					"SELECT MAX(OID) FROM SRS.MIHIERARCHYNODECHARACTERISTICS").getSingleResult();
			return maxID;
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@Override
	public AdditionalHierarchyViewEntity updateAdditionalHierarchy(AdditionalHierarchyViewEntity additionalHierarchyEntity) {   
		// Callers get back the managed copy that merge returns. The argument itself stays detached
		// and is only read afterwards to decide which fields to clear.
		AdditionalHierarchyViewEntity updatedEntity = entityManager.merge(additionalHierarchyEntity);

		updateAddHierarchyNodeNullValues(additionalHierarchyEntity, updatedEntity);
		
		return updatedEntity;
	}
	
	/**
	 * Runs after merge and copies nulls only. For each of the eight listed fields, if the detached
	 * input holds null, the managed copy is set to null as well; non-null values are left as merge
	 * put them. Example: an input with a null description and level 2 leaves the managed entity
	 * with a null description and the level merge assigned.
	 */
	private void updateAddHierarchyNodeNullValues(AdditionalHierarchyViewEntity addHierarchy,
	                                              AdditionalHierarchyViewEntity updatedAddHierarchy ) {
		
		if ( addHierarchy.getUsesLowerLevel() == null ) {
			updatedAddHierarchy.setUsesLowerLevel(null);
		}
		
		if ( addHierarchy.getLevel() == null ) {
			updatedAddHierarchy.setLevel(null);
		}
		
		if ( addHierarchy.getDescription() == null ) {
			updatedAddHierarchy.setDescription(null);
		}
		
		if ( addHierarchy.getRoleKind() == null ) {
			updatedAddHierarchy.setRoleKind(null);
		}
		
		if ( addHierarchy.getBranchType() == null ) {
			updatedAddHierarchy.setBranchType(null);
		}
		
		if ( addHierarchy.getAgreementKindId() == null ) {
			updatedAddHierarchy.setAgreementKindId(null);
		}
		
		if ( addHierarchy.getSalesCategory() == null ) {
			updatedAddHierarchy.setSalesCategory(null);
		}
		
		if ( addHierarchy.getExcludedRoleKind() == null ) {
			updatedAddHierarchy.setExcludedRoleKind(null);
		}
	}
	
	@Override
	public void addHierarchyNodeCharacteristics(MiHierarchyNodeCharacteristicsEntity hierarchyNodeEntity, String createdBy) {
		entityManager.persist(hierarchyNodeEntity);
	}

	@Override
	public MiHierarchyNodeCharacteristicsEntity updateHierarchyNodeCharacteristics(
			MiHierarchyNodeCharacteristicsEntity hierarchyNodeEntity) {
		
		return entityManager.merge(hierarchyNodeEntity);
	}
	
	@Override
	public void addHierarchyAddressClassification(MiHierarchyNodeAddressClassificationEntity hierarchyAddressEntity, String createdBy) {
		entityManager.persist(hierarchyAddressEntity);
	}

	@Override
	public MiHierarchyNodeAddressClassificationEntity updateHierarchyAddressClassification(
			MiHierarchyNodeAddressClassificationEntity hierarchyAddressEntity) {
		return entityManager.merge(hierarchyAddressEntity);
	}
	
	/**
	 * Checks whether the suburb exists for the given main town, town and province
	 *
	 * @return boolean exists
	 */
	@Override
	public boolean getSuburbByMainTownTownAndProvince(String suburb, String mainTown, String town, String province) {
		try {
			// Binds the four names as named parameters and expects one numeric result. Any value
			// above zero means a matching suburb exists, so a result of 0 and a NoResultException
			// both give false.
			Query query = entityManager.createNamedQuery("getSuburbByTownMainTownAndProvince")
	        .setParameter("suburbName", suburb ).setParameter("mainTownName", mainTown)
	        .setParameter("townName", town ).setParameter("provinceName", province);
			Long exists = (Long) query.getSingleResult();
			return (exists > 0);
		} catch (NoResultException e) {
			return false;
		}
	}
	
}

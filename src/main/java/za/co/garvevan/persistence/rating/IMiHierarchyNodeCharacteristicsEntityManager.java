package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity;

/**
 * Two reads only: every branch's characteristics, or those for one branch type given by its int
 * OID. Nothing here writes.
 */
@Local
public interface IMiHierarchyNodeCharacteristicsEntityManager {
	
		
	/**
	 * Retrieves all MiHierarchyNodeCharacteristicsEntity for all Branches. 
	 * 
	 * @return a List of MiHierarchyNodeCharacteristicsEntity instances
	 */
	public List<MiHierarchyNodeCharacteristicsEntity> getAllMiNodeCharacteristics();
	
	
	/**
	 * Finds all MiHierarchyNodeCharacteristicsEntity using the branch type
	 * 
	 * 
	 * @param oid an int
	 * @return a List of MiHierarchyNodeCharacteristicsEntity instances
	 */
	public List<MiHierarchyNodeCharacteristicsEntity> findByBranchType(int oid);

}

package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.hierarchy.MiHierarchyNodeAddressClassificationDTO;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeAddressClassificationEntity;

@Local
public interface IMiHierarchyNodeAddressClassificationEntityManager {
	
		
	/**
	 * Finds all MiHierarchyNodeAddressClassificationEntity using the suburb
	 * 
	 * 
	 * @param suburb a String
	 * @return a List of MiHierarchyNodeAddressClassificationEntity instances
	 */
	public List<MiHierarchyNodeAddressClassificationEntity> findByMIHierNodeAddressClassBySuburb(String suburb);
	
	/**
	 * Collapses an entity list into one DTO. The list type matches what
	 * findByMIHierNodeAddressClassBySuburb returns, so that result can be passed straight in.
	 */
	public MiHierarchyNodeAddressClassificationDTO buildMiHierarchyNodeAddressClassificationDTO(List<MiHierarchyNodeAddressClassificationEntity> addClassNodeList);

}

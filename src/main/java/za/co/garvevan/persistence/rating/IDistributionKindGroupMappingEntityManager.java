/*
 * Local EJB contract returning the mapping entities of one distribution kind group, selected by an
 * integer mapping key.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupMappingEntity;

@Local
public interface IDistributionKindGroupMappingEntityManager {
	
	public List<DistributionKindGroupMappingEntity> findDistributionkindGroupMappingsByDistributionKindGroup(int distributionMappingKey);

}

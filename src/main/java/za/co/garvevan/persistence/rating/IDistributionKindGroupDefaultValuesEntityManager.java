/*
 * Local EJB contract returning the default-value entities stored for one distribution kind group,
 * selected by that group's integer key.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupDefaultValuesEntity;

@Local
public interface IDistributionKindGroupDefaultValuesEntityManager {
	
	public List<DistributionKindGroupDefaultValuesEntity> findDGKDefaultValuesByDistributionKind(int distributionKindGroupKey);

}

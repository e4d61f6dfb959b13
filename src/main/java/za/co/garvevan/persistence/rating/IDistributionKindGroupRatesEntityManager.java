/*
 * Local EJB contract for reading and persisting distribution kind group rate entities.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.DistributionKindGroupRatesEntity;

@Local
public interface IDistributionKindGroupRatesEntityManager {
	
	
	/**
	 * The two finders differ only in the key: a distribution kind group key here, a template ID
	 * below.
	 */
	public List<DistributionKindGroupRatesEntity> findDistributionkindGroupRatesByDistributionKindGroup(int distributionKindGroupKey);
	public List<DistributionKindGroupRatesEntity> findDistributionkindGroupRatesByTemplateID(int TemplateID);

	public List<DistributionKindGroupRatesEntity> findDistinctDistributionkindGroupRates();
	
	public Long maxDistributionKindGroupRates();
	
	public void persist(DistributionKindGroupRatesEntity entity);
	


}

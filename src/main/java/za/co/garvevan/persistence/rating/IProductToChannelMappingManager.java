/*
 * Local EJB contract mapping a product kind to its channel mapping record.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.fastlane.ProductChannelMappingFLO;

@Local
public interface IProductToChannelMappingManager {

	public ProductChannelMappingFLO getChannelForProduct(long productKind);
	
}

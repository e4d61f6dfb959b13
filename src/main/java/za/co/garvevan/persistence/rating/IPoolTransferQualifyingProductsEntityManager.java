package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;

/**
 * Distinct product kinds come back as Long and commission kinds as Integer. detachAll uses a raw
 * List, so element types go unchecked at compile time.
 */
@Local
public interface IPoolTransferQualifyingProductsEntityManager {

	/**
	 * @param tenure tenure
	 * @return list of pool qualifying products
	 */
	public List<PoolTransferQualifyingProductsEntity> getQualifyingProductsByTenure(String tenure);
	
	/**
	 * @return list of distinct product kinds
	 */
	public List<Long> getDistinctProductKinds();
	
	/**
	 * @return list of distinct commission kinds
	 */
	public List<Integer> getDistinctCommissionKinds();
	
	/**
	 * Detaches entity from entity manager
	 * @param entity
	 */
	public PoolTransferQualifyingProductsEntity detach(PoolTransferQualifyingProductsEntity entity);
	
	/**
	 * Detaches list of entities from the entity manager
	 * @param entities
	 */
	public List detachAll(List entities);
	
}

/*
 * Cost center lookups: a list for a partial value, or a single entity for an exact value or a
 * numeric key.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.CostCenter;

public interface ICostCenterEntityManager {
	public List<CostCenter> getCostCentersForPartialValue(String value);
	public CostCenter getCostCenterForValue(String value);
	public CostCenter getCostCenterForKey(long key);
}

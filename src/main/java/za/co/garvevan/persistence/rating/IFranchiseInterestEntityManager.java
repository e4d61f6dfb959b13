/*
 * Local EJB contract listing all franchise interest entities or fetching a single one by its
 * integer oid.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.FranchiseInterestEntity;

@Local
public interface IFranchiseInterestEntityManager {
	
	public List<FranchiseInterestEntity> getAllFranchiseInterest();
	
	public FranchiseInterestEntity getFranchiseInterestForID (int oid);

}

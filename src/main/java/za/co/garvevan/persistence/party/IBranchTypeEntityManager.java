/*
 * Local EJB contract for reading the full list of branch type entities.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.party.entity.BranchTypeEntity;

@Local
public interface IBranchTypeEntityManager {
	
	public List<BranchTypeEntity> getBranchType();

}

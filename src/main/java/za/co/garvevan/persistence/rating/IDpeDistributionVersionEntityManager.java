/*
 * Contract for persisting DPE distribution version entities, fetching a maximum OID as a Long and
 * listing versions by template OID.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.DpeDistributionVersionEntity;

public interface IDpeDistributionVersionEntityManager {
	
	public void persist(DpeDistributionVersionEntity entity);
	
	public Long findMaxOID();
	
	public List<DpeDistributionVersionEntity> findDistributionVersionByTemplateOID(long templateOID);
	
}

package za.co.garvevan.persistence.rating;

import java.util.List;

import za.co.garvevan.persistence.rating.entity.DpeDistributionDetailEntity;

public interface IDpeDistributionDetailEntityManager {
    /**
     * Retrieves a list of DpeDistributionDetailEntity objects that match a given versionFk
     * @param versionFk
     * @return List<DpeDistributionDetailEntity>
     */
    public List<DpeDistributionDetailEntity> findDpeDistributionDetailByDistributionDetailVersionOID(long versionFk);
    
    /**
     * The only write here; there is no update or delete.
     */
    public void save(DpeDistributionDetailEntity entity);
	

}

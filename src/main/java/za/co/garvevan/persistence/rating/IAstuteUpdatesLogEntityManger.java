package za.co.garvevan.persistence.rating;

import java.util.Collection;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.persistence.rating.entity.AstuteUpdatesLogEntity;
import za.co.garvevan.xml.astute.reppublicationdelta.RepEntityType;

@Local
public interface IAstuteUpdatesLogEntityManger {
	/**
	 * REQUIRES_NEW requests a separate transaction for the log write, apart from any transaction
	 * the caller holds.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	void persist(AstuteUpdatesLogEntity astuteUpdatesLogEntity);

	/**
	 * Find all records that still require Sending
	 */
	Collection<AstuteUpdatesLogEntity> findAllNeedingRetry();

	/**
	 * Find potential matches from the storage data
	 *
	 * @param fspNumber
	 * @param repEntityType
	 * @param astuteRepType
	 * @return A collection entities that matches the parameters...
	 */
	Collection<AstuteUpdatesLogEntity> findAllMatchesForFSPAndRepDetails(
			String fspNumber, RepEntityType repEntityType,
			AstuteUpdatesLogEntityManager.AstuteRepType astuteRepType);
}

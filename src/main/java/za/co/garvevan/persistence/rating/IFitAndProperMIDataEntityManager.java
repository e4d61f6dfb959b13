/*
 * Local EJB contract that persists fit and proper MI data, loads one record by party OID and lists
 * the stored party OIDs.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.FitAndProperMIDataEntity;

@Local
public interface IFitAndProperMIDataEntityManager 
{
	public FitAndProperMIDataEntity persist(FitAndProperMIDataEntity newEntity);
	
	public FitAndProperMIDataEntity getFitAndProperMIDataForPartyOid(Long partyOID);
	
	public List<Long> getAllPartiesStored();
}

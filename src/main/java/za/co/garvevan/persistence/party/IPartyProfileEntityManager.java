package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.persistence.IPersistenceFetchType;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileNameFLO;
import za.co.garvevan.persistence.party.entity.userprofile.PartyLogAction;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;

/**
 * Local EJB view. Single-profile finders throw the checked DataNotFoundException; list finders do
 * not. A call without fetch types binds to the fixed-arity overload, since Java prefers it over
 * varargs.
 */
@Local
public interface IPartyProfileEntityManager
{
	/**
	 * This method will return the PartyProfileEntity with the given oid
	 * 
	 * @param partyOid
	 *            The oid of the profile
	 * @return The required Party Profile Entity
	 * @throws DataNotFoundException 
	 */
	public PartyProfileEntity findPartyProfile(long partyOid) throws DataNotFoundException;

	/**
	 * As {@link #findPartyProfile(long)}, using the given fetch types.
	 */
	public PartyProfileEntity findPartyProfile(long partyOid, IPersistenceFetchType... fetchTypes) throws DataNotFoundException;

	/**
	 * This method will return the PartyProfileEntity for the given UacfId
	 * 
	 * @param uacfId
	 *            The uacfId of the party.
	 * @return The require Party Profile Entity
	 * @throws DataNotFoundException 
	 */
	public PartyProfileEntity findPartyProfileWithUacfID(String uacfId) throws DataNotFoundException;

	/**
	 * As {@link #findPartyProfileWithUacfID(String)}, using the given fetch types.
	 */
	public PartyProfileEntity findPartyProfileWithUacfID(String uacfId, IPersistenceFetchType... fetchTypes) throws DataNotFoundException;

	/**
	 * This method will return the PartyProfileEntity for the given partyOid
	 * 
	 * @param partyOid
	 *            The partyOid of the party.
	 * @return The require Party Profile Entity
	 * @throws DataNotFoundException 
	 */
	public PartyProfileEntity findPartyProfileWithPartyOid(long partyOid) throws DataNotFoundException;

	/**
	 * As {@link #findPartyProfileWithPartyOid(long)}, using the given fetch types.
	 */
	public PartyProfileEntity findPartyProfileWithPartyOid(long partyOid, IPersistenceFetchType... fetchTypes) throws DataNotFoundException;

	/**
	 * This method will return the List of PartyProfileEntity for the given UacfId should return only one record
	 * 
	 * @param partialUacfId
	 *            The partial uacfId of the party.
	 * @return The require List
	 */
	public List<PartyProfileEntity> findAllPartyProfileWithUacfIDLike(String partialUacfId);

	/**
	 * This method will take an PartyProfileEntity and detaches it from the entity manager.
	 * 
	 * @param profileEntity The profileEntity to detach.
	 * @return The detached profileEntity.
	 */
	public PartyProfileEntity detachPartyProfile(PartyProfileEntity profileEntity);
	
	/**
	 * Method to implement full and partial updates to the profileEntity.
	 * @param profile
	 * @param updatedBy
	 * @return The updated entity
	 */
	public PartyProfileEntity updatePartyProfile(PartyProfileEntity profile, String updatedBy);

	/**
	 * Method to persist LogAction entity 
	 * 
	 * @param logAction
	 * @return Entity
	 */
	public PartyLogAction persistLogAction(PartyLogAction logAction);
	
	/**
	 * This method will persist a partyProfile to the database.
	 * 
	 * @param profileEntity The entity to store.
	 * @param updatedBy
	 */
	public void persistPartyProfile(PartyProfileEntity profileEntity, String updatedBy);

	/**
	 * This and the finders below return fastlane FLO projections, not PartyProfileEntity
	 * instances, so their results carry no entity state.
	 */
	public List<PartyProfileFLO> findAllFastlanePartyProfileAndPerson();

	public List<PartyProfileFLO> findFastlanePartyProfileWithUacfIDLike(String partialUacfId);

	public List<PartyProfileNameFLO> findFastlanePartyProfileNameWithUacfIDLike(String partialUacfId);

	/**
	 * Matches on a partial last name with a caller-given int tolerance, returning names only.
	 */
	public List<PartyProfileNameFLO> findFastlanePartyProfileNameWithLastnameLike(String lastName, int tolerance);
}

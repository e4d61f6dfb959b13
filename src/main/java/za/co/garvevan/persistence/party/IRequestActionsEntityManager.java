/*
 * Declares matching operations for two owners, party profiles and roles. Each set has a find by
 * request oid, a find of all and a find of current actions for the owner's oid, and an update that
 * takes the owner entity with a reference string and returns the owner entity.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.PartyProfileRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;

@Local
public interface IRequestActionsEntityManager
{
	/**
	 * Only the single-oid finds declare DataNotFoundException; the list finds do not.
	 */
	public PartyProfileRequestActionsEntity findPartyProfileRequestAction(long requestOid) throws DataNotFoundException;
	public List<PartyProfileRequestActionsEntity> findAllPartyProfileRequestActionsForPartyProfile(long partyProfileOid);
	public List<PartyProfileRequestActionsEntity> findCurrentPartyProfileRequestActionsForPartyProfile(long partyProfileOid);
	/**
	 * Works through the owning profile entity, not a request-actions entity.
	 */
	public PartyProfileEntity updatePartyProfileRequestActions(PartyProfileEntity partyProfileEntity, String reference);
	
	public RoleRequestActionsEntity findRoleRequestAction(long requestOid) throws DataNotFoundException;
	public List<RoleRequestActionsEntity> findAllRoleRequestActionsForRole(long roleOid);
	public List<RoleRequestActionsEntity> findCurrentRoleRequestActionsForRole(long roleOid);
	public RoleEntity updateRoleRequestActions(RoleEntity roleEntity, String reference);
	
}

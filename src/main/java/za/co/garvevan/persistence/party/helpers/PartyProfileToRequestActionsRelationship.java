package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.PartyProfileRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;

/**
 * Links a party profile to its request action entries. Oid-based equality, newness and ordering
 * are inherited from RequestActionsEntityComparator, which works on the shared
 * AbstractRequestActionsEntity base.
 */
public class PartyProfileToRequestActionsRelationship extends RequestActionsEntityComparator implements IEntityTemporalRelationship<PartyProfileEntity, PartyProfileRequestActionsEntity>
{
	/**
	 * the PK for the entity "PartyProfileEntity"
	 */
	@Override
	public Object getParentPrimaryKey(PartyProfileEntity entity)
	{
		return entity.getOid();
	}

	/**
	 *the return value for getChildList and setChildList of the passed in entity
	 */
	@Override
	public List<PartyProfileRequestActionsEntity> getChildList(PartyProfileEntity entity)
	{
		return entity.getRequestActionList();
	}

	@Override
	public boolean isNewChild(PartyProfileRequestActionsEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyProfileRequestActionsEntity child, PartyProfileEntity parent)
	{
		// The child is given the profile object itself, not only its oid.
		child.setPartyProfileEntity(parent);
	}

	public void resetChildPrimaryKey(PartyProfileRequestActionsEntity child)
	{
		// Clearing the oid makes the child count as new again in isNewChild and isNew.
		child.setOid(null);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyProfileEntity entity, List<PartyProfileRequestActionsEntity> childList)
	{
		entity.setRequestActionList(childList);
	}

	/**
	 * the PK for the entity PartyProfileRequestActionsEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyProfileRequestActionsEntity entity)
	{
		return entity.getOid();
	}
}

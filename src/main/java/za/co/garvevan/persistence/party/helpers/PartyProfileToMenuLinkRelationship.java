package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileMenuItemsEntity;

/**
 * Links a party profile to its menu item entries. Equality, newness and ordering come from
 * PartyEntityComparator, keyed on oid. It implements IEntityRelationship rather than the temporal
 * variant.
 */
public class PartyProfileToMenuLinkRelationship extends PartyEntityComparator<PartyProfileMenuItemsEntity> implements IEntityRelationship<PartyProfileEntity, PartyProfileMenuItemsEntity>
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
	public List<PartyProfileMenuItemsEntity> getChildList(PartyProfileEntity entity)
	{
		return entity.getMenuitemList();
	}

	@Override
	public boolean isNewChild(PartyProfileMenuItemsEntity child)
	{
		// A menu item without an oid has not been saved yet.
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyProfileMenuItemsEntity child, PartyProfileEntity parent)
	{
		// The child is given the profile object itself, not only its oid.
		child.setPartyProfileEntity(parent);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyProfileEntity entity, List<PartyProfileMenuItemsEntity> childList)
	{
		entity.setMenuitemList(childList);
	}

	/**
	 * the PK for the entity PartyProfileMenuItemsEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyProfileMenuItemsEntity entity)
	{
		return entity.getOid();
	}
}

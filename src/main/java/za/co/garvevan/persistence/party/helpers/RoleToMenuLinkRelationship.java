package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleMenuItemsEntity;

/**
 * Links a role to its menu item entries. Oid-based equality, newness and ordering come from
 * PartyEntityComparator.
 */
public class RoleToMenuLinkRelationship extends PartyEntityComparator<RoleMenuItemsEntity> implements IEntityRelationship<RoleEntity, RoleMenuItemsEntity>
{
	/**
	 * the PK for the entity "RoleEntity"
	 */
	@Override
	public Object getParentPrimaryKey(RoleEntity entity)
	{
		return entity.getOid();
	}

	/**
	 *the return value for getChildList and setChildList of the passed in entity
	 */
	@Override
	public List<RoleMenuItemsEntity> getChildList(RoleEntity entity)
	{
		return entity.getMenuitemList();
	}

	@Override
	public boolean isNewChild(RoleMenuItemsEntity child)
	{
		// An entry with no oid has not been saved.
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(RoleMenuItemsEntity child, RoleEntity parent)
	{
		// The child is given the role object itself, not only its oid.
		child.setRoleEntity(parent);
	}

	/**
	 * use the 2nd param to set the child list of the entity 
	 */
	@Override
	public void setChildList(RoleEntity entity, List<RoleMenuItemsEntity> childList)
	{
		entity.setMenuitemList(childList);
	}

	/**
	 * the PK for the entity RoleMenuItemsEntity
	 */
	@Override
	public Object getChildPrimaryKey(RoleMenuItemsEntity entity)
	{
		return entity.getOid();
	}
}

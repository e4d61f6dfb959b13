package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;

/**
 * Links a role to its request action entries and reuses the oid comparison in
 * RequestActionsEntityComparator.
 */
public class RoleToRequestActionsRelationship extends RequestActionsEntityComparator implements IEntityTemporalRelationship<RoleEntity, RoleRequestActionsEntity>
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
	public List<RoleRequestActionsEntity> getChildList(RoleEntity entity)
	{
		return entity.getRequestActionList();
	}

	@Override
	public boolean isNewChild(RoleRequestActionsEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(RoleRequestActionsEntity child, RoleEntity parent)
	{
		// The child is given the role object itself, not only its oid.
		child.setRoleEntity(parent);
	}

	public void resetChildPrimaryKey(RoleRequestActionsEntity child)
	{
		// With its oid cleared, the child counts as new in isNewChild and isNew.
		child.setOid(null);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(RoleEntity entity, List<RoleRequestActionsEntity> childList)
	{
		// Replaces the role's list with the given list as is.
		entity.setRequestActionList(childList);
	}

	/**
	 * the PK for the entity RoleRequestActionsEntity
	 */
	@Override
	public Object getChildPrimaryKey(RoleRequestActionsEntity entity)
	{
		return entity.getOid();
	}

}

package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleRulesEntity;

/**
 * Links a role to its rule entries. Equality, newness and ordering by oid come from
 * RuleEntityComparator.
 */
public class RoleToRuleRelationship extends RuleEntityComparator implements IEntityTemporalRelationship<RoleEntity, RoleRulesEntity>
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
	public List<RoleRulesEntity> getChildList(RoleEntity entity)
	{
		return entity.getRuleList();
	}

	@Override
	public boolean isNewChild(RoleRulesEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(RoleRulesEntity child, RoleEntity parent)
	{
		// The child is given the role object itself, not only its oid.
		child.setRoleEntity(parent);
	}

	public void resetChildPrimaryKey(RoleRulesEntity child)
	{
		// With its oid cleared, the child counts as new in isNewChild and isNew.
		child.setOid(null);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(RoleEntity entity, List<RoleRulesEntity> childList)
	{
		entity.setRuleList(childList);
	}

	/**
	 * the PK for the entity RoleRulesEntity
	 */
	@Override
	public Object getChildPrimaryKey(RoleRulesEntity entity)
	{
		return entity.getOid();
	}
}

/*
 * Connects a PartyProfileEntity to its role children for code that works through
 * IEntityTemporalRelationship and IEntityComparator. Parent and child keys are both their oids.
 * The child list is read and replaced through the profile's role list accessors. Roles count as
 * new while their oid is null, and are matched and ordered by oid.
 */
package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRolesEntity;

public class PartyProfileToRoleRelationship implements IEntityTemporalRelationship<PartyProfileEntity, PartyProfileRolesEntity>, IEntityComparator<PartyProfileRolesEntity>
{
	@Override
	public boolean isEqual(PartyProfileRolesEntity object1, PartyProfileRolesEntity object2)
	{
		// Identical references, or two nulls, are equal. Two distinct non-null roles are equal
		// only when CompareUtil finds their oids equal.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(PartyProfileRolesEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(PartyProfileRolesEntity o1, PartyProfileRolesEntity o2)
	{
		// Sorts by the oid's long value, for example 3 before 10. A role whose oid is still null
		// cannot be ordered here.
		return Long.compare(o1.getOid().longValue(), o2.getOid().longValue());
	}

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
	public List<PartyProfileRolesEntity> getChildList(PartyProfileEntity entity)
	{
		return entity.getRoleList();
	}

	@Override
	public boolean isNewChild(PartyProfileRolesEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyProfileRolesEntity child, PartyProfileEntity parent)
	{
		// Sets the back-reference to the profile object, which ties the role to that profile.
		child.setPartyProfileEntity(parent);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyProfileEntity entity, List<PartyProfileRolesEntity> childList)
	{
		entity.setRoleList(childList);
	}

	/**
	 * the PK for the entity PartyProfileRolesEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyProfileRolesEntity entity)
	{
		return entity.getOid();
	}
}

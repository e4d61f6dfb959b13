/*
 * Lets relationship-handling code reach a PartyProfileEntity's rule links through
 * IEntityTemporalRelationship and comparison methods through IEntityComparator. Each parent is
 * keyed by the profile's oid and each child by its own oid. The child list comes from, and is
 * written back to, the profile's rule list. Rules without an oid are treated as new.
 */
package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRulesEntity;

public class PartyProfileToRuleRelationship implements IEntityTemporalRelationship<PartyProfileEntity, PartyProfileRulesEntity>, IEntityComparator<PartyProfileRulesEntity>
{
	@Override
	public boolean isEqual(PartyProfileRulesEntity object1, PartyProfileRulesEntity object2)
	{
		// Returns true for the same reference or for two nulls. Otherwise it requires both to be
		// non-null and their oids equal by CompareUtil.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(PartyProfileRulesEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(PartyProfileRulesEntity o1, PartyProfileRulesEntity o2)
	{
		// Uses numeric oid order, so a rule with oid 7 sorts before one with oid 20. Both oids
		// must be set before this is called.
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
	public List<PartyProfileRulesEntity> getChildList(PartyProfileEntity entity)
	{
		return entity.getRuleList();
	}

	@Override
	public boolean isNewChild(PartyProfileRulesEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyProfileRulesEntity child, PartyProfileEntity parent)
	{
		// Points the rule link at the owning profile entity rather than at its oid.
		child.setPartyProfileEntity(parent);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyProfileEntity entity, List<PartyProfileRulesEntity> childList)
	{
		entity.setRuleList(childList);
	}

	/**
	 * the PK for the entity PartyProfileRulesEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyProfileRulesEntity entity)
	{
		return entity.getOid();
	}
}

package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;

/**
 * Links a wrapper holding a party's language entries to those entries, and compares the entries by
 * oid.
 */
public class PartyLanguagesParentToPartyLanguagesRelationship implements IEntityTemporalRelationship<PartyLanguagesParentWrapper, PartyLanguagesEntity>, IEntityComparator<PartyLanguagesEntity>
{
	@Override
	public boolean isEqual(PartyLanguagesEntity object1, PartyLanguagesEntity object2)
	{
		// True for the same reference, or when both are non-null and CompareUtil reports their
		// oids as equal.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(PartyLanguagesEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(PartyLanguagesEntity o1, PartyLanguagesEntity o2)
	{
		return Long.compare(o1.getOid().longValue(), o2.getOid().longValue());
	}

	/**
	 * the PK for the parent wrapper is the wrapper itself
	 */
	@Override
	public Object getParentPrimaryKey(PartyLanguagesParentWrapper entity)
	{
		// The wrapper has no separate key, so the wrapper object itself serves as the parent key.
		return entity;
	}

	/**
	 *the return value for getChildList and setChildList of the passed in entity
	 */
	@Override
	public List<PartyLanguagesEntity> getChildList(PartyLanguagesParentWrapper entity)
	{
		return entity.getChildrenList();
	}

	@Override
	public boolean isNewChild(PartyLanguagesEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyLanguagesEntity child, PartyLanguagesParentWrapper parent)
	{
		// Children store only the party oid, not a reference to the wrapper. A wrapper with no oid
		// leaves the child with a null party oid.
		child.setPartyOid(parent.getOid());
	}

	public void resetChildPrimaryKey(PartyLanguagesEntity child)
	{
		// Clearing the oid makes isNewChild and isNew treat the child as unsaved.
		child.setOid(null);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyLanguagesParentWrapper entity, List<PartyLanguagesEntity> childList)
	{
		entity.setChildrenList(childList);
	}

	/**
	 * the PK for the entity PartyLanguagesEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyLanguagesEntity entity)
	{
		return entity.getOid();
	}
}

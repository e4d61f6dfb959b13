/*
 * Adapts a PartyProfileEntity and its explicit-agreement children to IEntityTemporalRelationship
 * and IEntityComparator. Code written against those interfaces can use it to read and replace the
 * profile's child list, point each child back at its profile, and identify parent and children by
 * their oid values. Children are matched by oid, count as new while their oid is null, and are
 * ordered by numeric oid.
 */
package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;

public class PartyProfileToExplicitAgreementRelationship implements IEntityTemporalRelationship<PartyProfileEntity, PartyProfileExplicitAgreementsEntity>, IEntityComparator<PartyProfileExplicitAgreementsEntity>
{
	@Override
	public boolean isEqual(PartyProfileExplicitAgreementsEntity object1, PartyProfileExplicitAgreementsEntity object2)
	{
		// The same reference, including two nulls, is equal. Otherwise both must be non-null, and
		// their oids are compared through CompareUtil.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(PartyProfileExplicitAgreementsEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(PartyProfileExplicitAgreementsEntity o1, PartyProfileExplicitAgreementsEntity o2)
	{
		// Orders by numeric oid, so both agreements must already carry an oid; an unsaved child
		// with a null oid must not be passed here.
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
	public List<PartyProfileExplicitAgreementsEntity> getChildList(PartyProfileEntity entity)
	{
		return entity.getExplicitAgreementList();
	}

	@Override
	public boolean isNewChild(PartyProfileExplicitAgreementsEntity child)
	{
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(PartyProfileExplicitAgreementsEntity child, PartyProfileEntity parent)
	{
		// Links the child to the profile object itself rather than only copying its oid.
		child.setPartyProfileEntity(parent);
	}

	public void resetChildPrimaryKey(PartyProfileExplicitAgreementsEntity child)
	{
		// Clears the oid, which is the value that isNew and isNewChild test.
		child.setOid(null);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(PartyProfileEntity entity, List<PartyProfileExplicitAgreementsEntity> childList)
	{
		entity.setExplicitAgreementList(childList);
	}

	/**
	 * the PK for the entity PartyProfileExplicitAgreementsEntity
	 */
	@Override
	public Object getChildPrimaryKey(PartyProfileExplicitAgreementsEntity entity)
	{
		return entity.getOid();
	}
}

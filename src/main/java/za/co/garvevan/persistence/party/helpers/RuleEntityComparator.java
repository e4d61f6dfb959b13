/*
 * Supplies oid-based equality, newness and ordering for AbstractRuleLinkEntity objects.
 * RoleToRuleRelationship extends it to reuse these checks.
 */
package za.co.garvevan.persistence.party.helpers;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.persistence.party.entity.userprofile.AbstractRuleLinkEntity;

public class RuleEntityComparator implements IEntityComparator<AbstractRuleLinkEntity>
{
	@Override
	public boolean isEqual(AbstractRuleLinkEntity object1, AbstractRuleLinkEntity object2)
	{
		// An entity always equals itself. Two different objects are equal only when neither is
		// null and CompareUtil reports their oids equal.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(AbstractRuleLinkEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(AbstractRuleLinkEntity o1, AbstractRuleLinkEntity o2)
	{
		return Long.compare(o1.getOid().longValue(), o2.getOid().longValue());
	}
}

/*
 * Provides oid-based equality, newness and ordering for any AbstractRequestActionsEntity. The
 * profile and role request-action relationship classes extend it to share these checks.
 */
package za.co.garvevan.persistence.party.helpers;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.persistence.party.entity.AbstractRequestActionsEntity;

public class RequestActionsEntityComparator implements IEntityComparator<AbstractRequestActionsEntity>
{
	@Override
	public boolean isEqual(AbstractRequestActionsEntity object1, AbstractRequestActionsEntity object2)
	{
		return (object1 == object2) || ((object1 != null) && (object2 != null) && CompareUtil.getInstance().isEqual(object1.getOid(), object2.getOid()));
	}

	@Override
	public boolean isNew(AbstractRequestActionsEntity object)
	{
		return (object.getOid() == null);
	}

	@Override
	public int compare(AbstractRequestActionsEntity o1, AbstractRequestActionsEntity o2)
	{
		// Both oids must be non-null; the order follows the numeric oid, for example 5 before 12.
		return Long.compare(o1.getOid().longValue(), o2.getOid().longValue());
	}
}

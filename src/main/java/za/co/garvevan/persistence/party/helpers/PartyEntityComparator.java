package za.co.garvevan.persistence.party.helpers;

import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.persistence.party.entity.IPartyEntity;

/**
 * This does not have to be a one to one comparison
 * @param <T>
 */
public class PartyEntityComparator<T extends IPartyEntity> implements IEntityComparator<T>
{
	@Override
	public boolean isEqual(T object1, T object2)
	{
		// Two nulls are equal by reference, and a null never matches a non-null. Otherwise
		// entities match by oid.
		return (object1 == object2) || ((object1 != null) && (object2 != null) && (object1.getOid() != null) && (object1.getOid().equals(object2.getOid())));
	}

	@Override
	public boolean isNew(T object)
	{
		// An entity without an oid has not been saved yet.
		return (object.getOid() == null);
	}

	@Override
	public int compare(T o1, T o2)
	{
		if (o1.getOid() == o2.getOid())
		{
			return 0;
		}
		else
		{
			// Entities without an oid sort before those with one.
			if (o1.getOid() == null)
			{
				return -1;
			}
			else
			{
				if (o2.getOid() == null)
				{
					return 1;
				}
			}
		}

		// now very naive, we need to get specific and weight the left from the right in another way (maybe hash)...
		return Long.compare(o1.getOid().longValue(), o2.getOid().longValue());
	}
}

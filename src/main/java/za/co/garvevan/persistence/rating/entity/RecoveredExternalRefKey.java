/*
 * Value object holding the three fields that together identify one recovered external reference
 * row, so a row can be found by them and deleted. Two keys are equal when externalReference,
 * nodeType and externalID all match, with null matching only null. hashCode mixes the same three
 * fields, so equal keys hash alike.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

/**
 * Primary key used to be retrieved if a row of a RecoveredExternalRef needs to be deleted.
 */
public class RecoveredExternalRefKey implements Serializable
{

	public String externalReference;
	public int nodeType;
	public Long externalID;

	/**
	 * <code>externalReference</code>[String]
	 * <br><code>externalID</code>[Long]
	 * <br><code>nodeType</code>[int]
	 */

	public RecoveredExternalRefKey()
	{
	}


		/* 
		 * @see java.lang.Object#hashCode()
		 */
	@Override
	public int hashCode()
	{
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((externalReference == null) ? 0 : externalReference.hashCode());
		result = PRIME * result + nodeType;
		// Equal Long values share the same intValue, so this stays consistent with equals, while a
		// null ID adds 1 instead of 0. For example, a null reference, nodeType 2 and a null ID
		// give ((31*1+0)*31+2)*31+1 = 29854.
		result = PRIME * result + ((externalID == null) ? 1 : externalID.intValue());
		return result;
	}

	/* 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final RecoveredExternalRefKey other = (RecoveredExternalRefKey) obj;
		if (externalReference == null)
		{
			if (other.externalReference != null)
				return false;
		}
		else if (!externalReference.equals(other.externalReference))
			return false;
		if (nodeType != other.nodeType)
			return false;
		if (externalID == null)
		{
			if (other.externalID != null)
				return false;
		}
		else if (!externalID.equals(other.externalID))
			return false;
		return true;
	}

}

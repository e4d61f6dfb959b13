package za.co.garvevan.database.enums;

import javax.naming.NamingException;

import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.common.ITypeFLO;
import za.co.garvevan.persistence.common.ICommonEntityManager;

/**
 * Builds the DTO of an enumeration whose values are held in the database's type table. The DTO
 * class needs a constructor taking the key and the type's name.
 */
public class DatabaseEnumHelper
{
	/**
	 * Returns an instance of dtoClass for the type with the given key, or null when no such type
	 * exists.
	 */
	public static Object getDatabaseEnumUsingKey(Class<?> dtoClass, int key)
	{
		try
		{
			ICommonEntityManager commonEntityManager = (ICommonEntityManager) ServiceLocator.lookupService(ICommonEntityManager.class);
			ITypeFLO type = commonEntityManager.getType((long) key);
			if (type == null)
			{
				return null;
			}
			return dtoClass.getConstructor(int.class, String.class).newInstance(key, type.getName());
		}
		catch (NamingException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("Unable to build database enum " + dtoClass.getName() + " " + key, e);
		}
	}
}

package za.co.garvevan.helpers.lookup;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import za.co.garvevan.Start;

/**
 * Finds a bean of the running container by the local interface it implements.
 */
public class ServiceLocator {

	/** The bean bound as {@code <bean>!<interface>}. */
	public static Object lookupService(Class<?> type) throws NamingException {
		for (String name : Start.beanNames()) {
			if (name.endsWith("!" + type.getName())) {
				return Start.context().lookup(name);
			}
		}
		throw new NameNotFoundException("No bean implements " + type.getName());
	}
}

/*
 * Local EJB view for finding a type record by oid or name.
 */
package za.co.garvevan.persistence.common;

import javax.ejb.Local;

import za.co.garvevan.interfaces.common.ITypeFLO;

@Local
public interface ICommonEntityManager {
	
	public ITypeFLO getType(long oid);
	public ITypeFLO getType(String name);

}

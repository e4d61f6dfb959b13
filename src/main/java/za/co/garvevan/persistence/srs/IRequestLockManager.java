/*
 * Local EJB contract that obtains a request lock by numeric id.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Local;

@Local
public interface IRequestLockManager {

	public void getRequestLock(long lockId);

}

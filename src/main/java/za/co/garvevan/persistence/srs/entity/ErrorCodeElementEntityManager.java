/*
 * Local EJB contract for fetching the error-code entry for one numeric code.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.ejb.Local;

@Local
public interface ErrorCodeElementEntityManager extends Serializable {

	public ErrorCodeElementEntity getErrorCodeElement(short errorcode);

}

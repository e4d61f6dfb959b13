/*
 * Local EJB contract for reading and writing system property values keyed by
 * SystemPropertyValueType. Values are passed as plain Object, so callers cast on read, and both
 * calls declare DataNotFoundException.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;

@Local
public interface ISystemPropertyEntityManager {

	public Object getSystemPropertyValue(SystemPropertyValueType valueType)
			throws DataNotFoundException;

	public void setSystempPropertyValue(SystemPropertyValueType valueType,
			Object value) throws DataNotFoundException;
}

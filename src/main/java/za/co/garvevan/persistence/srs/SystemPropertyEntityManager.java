/*
 * Reads and writes system property values keyed by a SystemPropertyValueType, which converts
 * between the stored string and its Java type. Both paths load the row through findEntity, which
 * throws DataNotFoundException when no row matches. The setter changes the loaded managed entity
 * and calls neither persist nor merge, so the new value is written when the transaction flushes or
 * commits.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.SystemPropertyEntity;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;

@Stateless
public class SystemPropertyEntityManager implements Serializable, ISystemPropertyEntityManager {

	private static final long serialVersionUID = -5016794274232974975L;

	private Logger logger = Logger.getLogger(SystemPropertyEntityManager.class);

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;

	public SystemPropertyEntityManager() {
	}

    @Override
    public Object getSystemPropertyValue(SystemPropertyValueType valueType) throws DataNotFoundException {
        SystemPropertyEntity entity = findEntity(valueType);
        return valueType.convertFromString(entity.getValue());
	}

	@Override
	public void setSystempPropertyValue(SystemPropertyValueType valueType, Object value) throws DataNotFoundException {
		// Null is rejected before any lookup, so nothing is read or changed.
		if (value == null) {
			throw new NullPointerException("System Property Value may not be null");
		}
		// The check compares classes exactly, so an instance of a subclass of the required type is
		// rejected as well.
		if (valueType.getJavaType() != value.getClass()) {
			throw new IllegalArgumentException("System Property Value has the wrong type, required '" + valueType.getJavaType().getName() + "' received '" + value.getClass().getName() + "'");
		}
		SystemPropertyEntity entity = findEntity(valueType);
        entity.setValue(valueType.convertToString(value));
		this.logger.info("Updated system property '" + valueType + "' to '" + entity.getValue() + "'");
	}

	private SystemPropertyEntity findEntity(SystemPropertyValueType valueType) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        // The enum constant itself is bound as parameter 1 and compared with propertyName. A
        // second matching row would make getSingleResult throw NonUniqueResultException, which is
        // not caught here.
        Query query = jpaEntityManager.createQuery("select object(o) from SystemPropertyEntity o where o.propertyName = ?1");
		query.setParameter(1, valueType);
		try {
			SystemPropertyEntity entity = (SystemPropertyEntity) query.getSingleResult();
			this.logger.info("Retrieved system property '" + valueType + "' value is '" + entity.getValue() + "'");
			return entity;
		}
		catch (NoResultException e) {
            this.logger.warn("The System Property \"" + valueType + "\" was not found");
            throw new DataNotFoundException("The System Property \"" + valueType + "\" was not found", e);
			}
		}
	}

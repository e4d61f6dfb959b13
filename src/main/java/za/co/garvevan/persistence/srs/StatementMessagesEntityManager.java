/*
 * Inserts one statement message row per call through the SRS persistence unit, running in the
 * caller's transaction or in one the container starts, since no transaction attribute is set.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;

import za.co.garvevan.persistence.srs.entity.StatementMessagesEntity;

@Stateless
public class StatementMessagesEntityManager implements IStatementMessagesEntityManager {

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	Logger logger = Logger.getLogger(StatementMessagesEntityManager.class);

	/**
	 * Failures are logged and rethrown. The flush makes them occur here rather than at commit.
	 */
	@Override
	public void persistStatementMessage(StatementMessagesEntity entity) {
		try {
			entityManager.persist(entity);
			entityManager.flush();
		}
		catch (PersistenceException e) {
			logger.warn("Could not persist statement message", e);
			throw e;
		}
	}
}

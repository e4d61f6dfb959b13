/*
 * Inserts one web service message row per call. A null argument is replaced by a fixed record, and
 * persistence failures are logged but not rethrown, so the caller returns normally.
 */
package za.co.garvevan.persistence.srs;

import java.sql.Timestamp;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;

import za.co.garvevan.interfaces.services.WebServiceType;
import za.co.garvevan.persistence.srs.entity.WebServiceMessagesEntity;

@Stateless
public class WebServiceMessagesEntityManager implements IWebServiceMessagesEntityManager {

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	Logger logger = Logger.getLogger(WebServiceMessagesEntityManager.class);

	@Override
	public void persistBroadcastMessage(WebServiceMessagesEntity entity) {

		logger.debug(String.format("entityManager :: %s", entityManager));
		if (entity == null) {

			// No entity given, so persist fixed test data instead
			entity = new WebServiceMessagesEntity();
			entity.setAgreementNumber(123L);
			entity.setWebServiceType(WebServiceType.Intermediary);
			entity.setClient("BPO");
			entity.setPartyOid(1L);
			entity.setTimeStart(new Timestamp(System.currentTimeMillis() - 5000));
		}

		try {
			entityManager.persist(entity);
			// The flush brings insert failures into this try block; under JPA such a failure still
			// marks an active transaction for rollback, even though it is caught here.
			entityManager.flush();
		}
		catch (PersistenceException e) {
                        e.printStackTrace();
			logger.warn("Could not persist broadcast message", e);
		}

	}

}

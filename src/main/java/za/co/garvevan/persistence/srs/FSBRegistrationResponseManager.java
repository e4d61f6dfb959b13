/*
 * Stateless EJB for `FsbRegistrationResponse` rows. It finds one response by carrier code
 * reference or by oid through named queries, and it inserts with persist or updates with merge.
 * Both finders apply OpenJPA write-lock hints, cap the query at one row, and turn a missing row
 * into `DataNotFoundException`.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FsbRegistrationResponse;

@Stateless
public class FSBRegistrationResponseManager implements
		IFSBRegistrationResponseManager {
	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	/**
	 * The logger uses the `FSBRegistrationMessagesEntityManager` category, so any output it writes
	 * is filed under that class name.
	 */
	Logger logger = Logger
			.getLogger(FSBRegistrationMessagesEntityManager.class);

	@Override
	public FsbRegistrationResponse findFSBRegResponseCarrierCode(
			String carrierCodeRef) throws DataNotFoundException {
		Query query = entityManager.createNamedQuery("findRespByCarrierCodeRef");
		// These OpenJPA hints set the read lock mode to WRITE and the isolation to NONE for this
		// query's fetch plan.
		query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
		query.setHint("openjpa.FetchPlan.Isolation", "NONE");
		query.setParameter(1, carrierCodeRef);
		// With one row at most, duplicate carrier code references return the first row rather than
		// failing as non-unique.
		query.setMaxResults(1);
		Object result = null;
		try {
			result = query.getSingleResult();
		} catch (NoResultException e) {
			// A missing response becomes `DataNotFoundException` carrying the JPA message.
			throw new DataNotFoundException(e.getMessage());
		}
		// A result of another type gives null.
		if (result != null && result instanceof FsbRegistrationResponse) {
			return (FsbRegistrationResponse) result;
		}
		return null;
	}

	@Override
	public FsbRegistrationResponse findFsbRegistrationResponseByOid(long oid)
			throws DataNotFoundException {
		// The oid lookup goes through a named query rather than `find`, so an unknown oid throws
		// `DataNotFoundException` instead of returning null.
		Query query = entityManager.createNamedQuery("findFsbRegistrationResponseByOid");
		query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
		query.setHint("openjpa.FetchPlan.Isolation", "NONE");
		query.setParameter(1, oid);
		query.setMaxResults(1);
		Object result = null;
		try {
			result = query.getSingleResult();
		} catch (NoResultException e) {
			throw new DataNotFoundException(e.getMessage());
		}
		if (result != null && result instanceof FsbRegistrationResponse) {
			return (FsbRegistrationResponse) result;
		}
		return null;
	}

	@Override
	public void persist(FsbRegistrationResponse registrationMessagesEntity) {
		// Inserted when the current transaction flushes or commits.
		entityManager.persist(registrationMessagesEntity);

	}

	@Override
	public void update(FsbRegistrationResponse registrationMessagesEntity) {
		// The managed copy that merge returns is discarded, so the argument itself remains
		// detached.
		entityManager.merge(registrationMessagesEntity);

	}

}

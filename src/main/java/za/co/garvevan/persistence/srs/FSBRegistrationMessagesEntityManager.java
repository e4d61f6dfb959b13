/*
 * Stateless EJB for `FSBRegistrationMessagesEntity` rows, using the container-managed
 * `SRSPersistenceUnit` entity manager. It finds one message by party and agreement id, by FSP
 * reference and representative id number, or by oid. It also inserts with persist and updates with
 * merge. The named-query finders share one pattern: OpenJPA write-lock hints, a one-row cap, and
 * `DataNotFoundException` when nothing matches.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FSBRegistrationMessagesEntity;

@Stateless
public class FSBRegistrationMessagesEntityManager implements
		IFSBRegistrationMessagesEntityManager {
	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	Logger logger = Logger
			.getLogger(FSBRegistrationMessagesEntityManager.class);

	@Override
	public FSBRegistrationMessagesEntity findFSBRegistrationMessagesEntityByPartyIDAndAgmtID(
			long partyId, long AgreementId) throws DataNotFoundException {
		Query query = entityManager
				.createNamedQuery("findFSBRegistrationMessagesByPartyIdAndAgreementId");
		// These OpenJPA hints set the fetch plan's read lock mode to WRITE and its isolation to
		// NONE for this lookup.
		query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
		query.setHint("openjpa.FetchPlan.Isolation", "NONE");
		query.setParameter(1, partyId);
		query.setParameter(2, AgreementId);
		// Only the first matching row is fetched, so several messages for the same party and
		// agreement do not raise a non-unique error.
		query.setMaxResults(1);
		Object result = null;
		try {
			result = query.getSingleResult();
		} catch (NoResultException e) {
			// An empty result becomes `DataNotFoundException` with the JPA message attached.
			throw new DataNotFoundException(e.getMessage());
		}
		// A row of any other type falls through to return null.
		if (result != null && result instanceof FSBRegistrationMessagesEntity) {
			return (FSBRegistrationMessagesEntity) result;
		}
		return null;
	}

	@Override
	public FSBRegistrationMessagesEntity findFSBRegistrationMessagesEntityByOid(
			long oid) {
		// Unlike the query-based finders, `find` returns null for an unknown oid instead of
		// throwing `DataNotFoundException`.
		FSBRegistrationMessagesEntity ret = entityManager.find(
				FSBRegistrationMessagesEntity.class, oid);
		return ret;
	}

	@Override
	public void persist(
			FSBRegistrationMessagesEntity registrationMessagesEntity) {
		// The entity becomes managed, and it is inserted at flush or commit of the current
		// transaction.
		entityManager.persist(registrationMessagesEntity);
	}
	@Override
	public void update(
			FSBRegistrationMessagesEntity registrationMessagesEntity) {
	    // The managed copy from merge is not returned, so the passed instance stays detached;
	    // later changes to it need another update call.
	    entityManager.merge(registrationMessagesEntity);
	}

	@Override
	public FSBRegistrationMessagesEntity findFSBRegMessageByFSPReferencNumberAndIdNumber(
			String fspReferenceNumber, String repIDNumber)
			throws DataNotFoundException {
		// ?1 takes the FSP reference number and ?2 the representative id number, matching the
		// order of the two `setParameter` calls below.
		Query query = entityManager
				.createNamedQuery("findFSBRegMessageByFSPReferencNumber");
		query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
		query.setHint("openjpa.FetchPlan.Isolation", "NONE");
		query.setParameter(1, fspReferenceNumber);
		query.setParameter(2, repIDNumber);
		query.setMaxResults(1);
		Object result = null;
		try {
			result = query.getSingleResult();
		} catch (NoResultException e) {
			throw new DataNotFoundException(e.getMessage());
		}
		if (result != null && result instanceof FSBRegistrationMessagesEntity) {
			return (FSBRegistrationMessagesEntity) result;
		}
		return null;
	}

	/**
	 * Oid lookup through the named query "findByOID". Unlike
	 * `findFSBRegistrationMessagesEntityByOid`, it throws `DataNotFoundException` for an unknown
	 * oid instead of returning null.
	 */
	public FSBRegistrationMessagesEntity findFSBRegMessageByOid(long oid)
			throws DataNotFoundException {
		Query query = entityManager.createNamedQuery("findByOID");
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
		if (result != null && result instanceof FSBRegistrationMessagesEntity) {
			return (FSBRegistrationMessagesEntity) result;
		}
		return null;
	}

}

/*
 * Stateless EJB for `FAVPLetterMessageEntity` rows. It finds one message by agreement and partner
 * agreement id, or by oid, through named queries, and it also persists and removes entities. Both
 * finders run with OpenJPA write-lock hints, fetch at most one row, and turn a missing row into
 * `DataNotFoundException`.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FAVPLetterMessageEntity;

@Stateless
public class FAVPLetterMessageEntityManager implements
	IFAVPLetterMessageEntityManager {
    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;
    Logger logger = Logger.getLogger(FAVPLetterMessageEntityManager.class);


    @Override
    public FAVPLetterMessageEntity findFAVPLetterMsgByAgreementIdAndPartnerId(
	    long agmtId, long partnerAgmtId) throws DataNotFoundException {
	Query query = entityManager
		.createNamedQuery("findFAVPLetterMsgByAgreementIdAndPartnerId");
	// These OpenJPA hints set the read lock mode to WRITE and the isolation to NONE for this
	// query's fetch plan.
	query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
	query.setHint("openjpa.FetchPlan.Isolation", "NONE");
	query.setParameter(1, agmtId);
	query.setParameter(2, partnerAgmtId);
	// Capping the query at one row means duplicates for the same pair return the first row instead
	// of failing as non-unique.
	query.setMaxResults(1);
	Object result = null;
    try {
        result = query.getSingleResult();
    } catch (NoResultException e) {
        // No matching row becomes `DataNotFoundException`, which carries the JPA exception's
        // message.
        throw new DataNotFoundException(e.getMessage());
    }
	// A result of another type gives null rather than an exception.
	if (result != null && result instanceof FAVPLetterMessageEntity) {
	    return (FAVPLetterMessageEntity) result;
	}
	return null;
    }

    @Override
    public FAVPLetterMessageEntity findFAVPLetterMsgByOid(long oid) throws DataNotFoundException{
	// Runs the named query "findByOid" with the same lock hints, one-row cap and not-found
	// handling as the finder above.
	Query query = entityManager.createNamedQuery("findByOid");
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
	if (result != null && result instanceof FAVPLetterMessageEntity) {
	    return (FAVPLetterMessageEntity) result;
	}
	return null;
    }

    @Override
    public void persist(FAVPLetterMessageEntity letterMessageEntity) {
	// Makes the new entity managed, and the row is inserted when the current transaction flushes
	// or commits.
	entityManager.persist(letterMessageEntity);
    }

    @Override
    public void remove(FAVPLetterMessageEntity letterMessageEntity) {
	// JPA remove needs a managed instance, such as one returned by a finder in the same
	// transaction; a detached instance is rejected.
	entityManager.remove(letterMessageEntity);
    }
	
}

/*
 * Takes a per-request database lock inside the caller's transaction. The lock row for the request
 * id is read with a WRITE read-lock hint under repeatable-read isolation, or inserted and flushed
 * first if it is absent. It is then removed, so the row is deleted at commit, while the lock lasts
 * until the caller's transaction ends.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.openjpa.persistence.jdbc.IsolationLevel;

import za.co.garvevan.persistence.srs.entity.RequestLockEntity;

@Stateless
public class RequestLockManager implements IRequestLockManager {

    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    /**
     * MANDATORY makes the container reject a call made with no active transaction, since without
     * one the lock would end at once.
     */
    @TransactionAttribute(TransactionAttributeType.MANDATORY)
    @Override
    public void getRequestLock(long requestId) {
        Query query = this.entityManager.createNamedQuery("getRequestLock").setParameter(1, requestId).setHint("openjpa.FetchPlan.ReadLockMode", "WRITE")
                .setHint("openjpa.FetchPlan.Isolation", IsolationLevel.REPEATABLE_READ);

        RequestLockEntity requestLock = null;
        try {
            requestLock = (RequestLockEntity) query.getSingleResult();
        }
        catch (NoResultException e) {
            requestLock = new RequestLockEntity();
            requestLock.setRequestId(requestId);
            this.entityManager.persist(requestLock);
            this.entityManager.flush();
        }

        this.entityManager.remove(requestLock);
    }

}

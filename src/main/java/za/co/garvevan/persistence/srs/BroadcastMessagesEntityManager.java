/*
 * Reads and stores broadcast messages in the SRS persistence unit as a stateless session bean. The
 * finder runs one named query with positional parameters for a party and an agreement, and the
 * write persists one entity and flushes it at once.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.srs.entity.BroadcastMessagesEntity;

@Stateless
public class BroadcastMessagesEntityManager implements IBroadcastMessagesEntityManager {

    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    Logger logger = Logger.getLogger(BroadcastMessagesEntityManager.class);
    
    /**
     * @see
     * za.co.garvevan.persistence.srs.IBroadcastMessagesEntityManager#findBroadcastMessagesForAgreementOrParty(java.lang.Long,
     * java.lang.Long)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<BroadcastMessagesEntity> findBroadcastMessagesForAgreementOrParty(Long agreementNr,
                                                                                Long partyOid) {
        final OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        final OpenJPAQuery query =
            jpaEntityManager.createNamedQuery("findAllForPartyOrAgreement");
        // Positional order is the reverse of the method's arguments: ?1 gets the party id and ?2
        // the agreement number, so the named query must expect them that way.
        query.setParameter(1, partyOid);
        query.setParameter(2, agreementNr);
        List<BroadcastMessagesEntity> resultList = query.getResultList();
        return resultList;
    }

    /**
     * @see
     * za.co.garvevan.persistence.srs.IBroadcastMessagesEntityManager#persistBroadcastMessage(za.co.garvevan.persistence.srs.entity.BroadcastMessagesEntity)
     */
    @Override
    public void persistBroadcastMessage(BroadcastMessagesEntity entity) {
      // flush forces the insert to run here, so constraint failures surface inside this try. Per
      // JPA, most PersistenceExceptions also mark the active transaction for rollback. The
      // exception is logged and rethrown, so the caller is told.
      try {
        entityManager.persist(entity);
        entityManager.flush();
      } catch (PersistenceException e) { 
        logger.warn("Could not persist broadcast message", e);
        throw e;
      }
    }
}

/*
 * Saves bulk-load agreement and batch entities in the SRS persistence unit as a stateless session
 * bean. Each persist overload inserts an entity whose id is below 1 and merges any other,
 * returning the instance the caller should keep using. The persistNewTransaction variants wrap the
 * same logic in a new transaction, so their write commits when they return, independent of the
 * caller's transaction.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.srs.entity.BulkLoadAgreementEntity;
import za.co.garvevan.persistence.srs.entity.BulkLoadBatchEntity;

@Stateless
public class BulkLoadAgreementEntityManager implements IBulkLoadAgreementEntityManager {

    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    Logger logger = Logger.getLogger(BulkLoadAgreementEntityManager.class);

    @Override
    public BulkLoadBatchEntity detach(BulkLoadBatchEntity e) {
        OpenJPAEntityManager em = OpenJPAPersistence.cast(entityManager);
        e = (BulkLoadBatchEntity)em.detachCopy(e);
        return e;
    }

    @Override
    public BulkLoadAgreementEntity persist(BulkLoadAgreementEntity entity) {
        logger.info("Entering persit - with BulkLoadAgreementEntity : " +
                    entity);
        if (entity != null && entity.getId() < 1) {
            entityManager.persist(entity);
        } else {
            entity = entityManager.merge(entity);
        }
        logger.info("Exiting persit without errors." + entity);
        return entity;
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public BulkLoadAgreementEntity persistNewTransaction(BulkLoadAgreementEntity entity) {
        return persist(entity);
    }

    @Override
    public BulkLoadBatchEntity persist(BulkLoadBatchEntity entity) {
        logger.info("Entering persit - with BulkLoadBatchEntity : " + entity);
        if (entity != null && entity.getId() < 1) {
            entityManager.persist(entity);
        } else {
            entity = entityManager.merge(entity);
        }
        logger.info("Exiting persit without errors." + entity);
        return entity;
    }


    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public BulkLoadBatchEntity persistNewTransaction(BulkLoadBatchEntity entity) {
        return persist(entity);
    }
}

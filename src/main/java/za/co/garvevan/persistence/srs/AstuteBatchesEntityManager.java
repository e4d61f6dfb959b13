/*
 * Stores and queries Astute batch rows in the SRS persistence unit as a stateless session bean.
 * New entries go through addAstuteBatchesEntity, which, under a lock on this class, inserts a new
 * entity only when no row yet exists for its batch and sub-batch number and otherwise adds one to
 * that row's processed-message tally; an entity that already has an id is merged. Tally changes
 * and the mark-as-emailed update run as native SQL, part of it loaded by key from QueryHelper, and
 * the finders return detached results.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.naming.NamingException;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.srs.entity.AstuteBatchesEntity;
import za.co.garvevan.persistence.srs.flo.AstuteSubBatchTallyFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class AstuteBatchesEntityManager implements Serializable, IAstuteBatchesEntityManager {
    private static final long serialVersionUID = 1L;

    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    private final static Logger logger =
        Logger.getLogger(AstuteBatchesEntityManager.class);

    /**
     * Bean reference looked up lazily in checkThreadAccess; calls made through it go through the
     * container, so the REQUIRES_NEW attribute on persist applies, which a plain this-call would
     * bypass.
     */
    private static transient IAstuteBatchesEntityManager astuteBatchesEntityManager;

    public AstuteBatchesEntityManager() {
    }

    /**
     * Entities without an id were never stored, so they are skipped. Merge first because remove
     * needs a managed instance; flush runs the delete now rather than at commit.
     */
    public void delete(AstuteBatchesEntity entity) {
        if (entity != null && entity.getId() != null) {
            entityManager.remove(entityManager.merge(entity));
            entityManager.flush();
        }
    }

    /**
     * detachAll cuts the results loose from the persistence context, so callers can read them
     * after the transaction ends but changes to them are not saved.
     */
    public Collection<AstuteBatchesEntity> findAllByBatchNumber(String batchNumber) {
        final OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);

        return jpaEntityManager.detachAll(jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO").setParameter("batchNo",
                                                                                                                                               batchNumber).getResultList());

    }

    public Collection<AstuteBatchesEntity> findAllByBatchNumberAndSubCode(String batchNumber,
                                                                          String batchSubNumber) {
        final OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        final OpenJPAQuery query =
            jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_BY_BATCH_NO_ANDSUBNO").setParameter("batchNo",
                                                                                                                            batchNumber).setParameter("batchSubNo",
                                                                                                                                                      batchSubNumber);
        return jpaEntityManager.detachAll(query.getResultList());
    }

    /**
     * Native update that adds one to the processed count of every matching row, e.g. 4 becomes 5.
     * It bypasses the persistence context, so entities already loaded there keep the old count.
     */
    public void updateBatchTally(String batchNumber, String batchSubNumber) {
        Query q =
            entityManager.createNativeQuery("update srs.ASTUTEBATCHES s set s.BATCH_NO_MSGS_PROCESSED = (s.BATCH_NO_MSGS_PROCESSED + 1) where s.BATCH_NO = ?1 and s.BATCH_SUB_NO = ?2").setParameter(1,
                                                                                                                                                                                                       batchNumber).setParameter(2,
                                                                                                                                                                                                                                 batchSubNumber);
        q.executeUpdate();
    }

    /**
     * Mirror of updateBatchTally: subtracts one, e.g. 5 becomes 4, with the same effect on already
     * loaded entities.
     */
    public void removeOneFromBatchTally(String batchNumber, String batchSubNumber) {
        Query q =
            entityManager.createNativeQuery("update srs.ASTUTEBATCHES s set s.BATCH_NO_MSGS_PROCESSED = (s.BATCH_NO_MSGS_PROCESSED - 1) where s.BATCH_NO = ?1 and s.BATCH_SUB_NO = ?2").setParameter(1,
                                                                                                                                                                                                       batchNumber).setParameter(2,
                                                                                                                                                                                                                                 batchSubNumber);
        q.executeUpdate();
    }

    @Override
    public Collection<AstuteBatchesEntity> findAllWhereBatchNumbersDontTally() {
        final OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);

        return jpaEntityManager.detachAll(jpaEntityManager.createNamedQuery("AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_NOT_TALLIED_UP").getResultList());

    }

    @Override
    public Collection<AstuteSubBatchTallyFLO> findAllBatchNumbersWhereSubBatchesDontTally() {
        final OpenJPAEntityManager openJPAEntityManager =
            OpenJPAPersistence.cast(entityManager);
        String query =
            QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_ASTUTE_SUB_BATCHES_NOT_TALLIED").getQuery();
        final OpenJPAQuery jpaQuery =
            openJPAEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(AstuteSubBatchTallyFLO.class);
        return openJPAEntityManager.detachAll(jpaQuery.getResultList());
    }
    
    /**
     * Runs a native update whose SQL comes from QueryHelper; the count of changed rows is not
     * returned.
     */
    public void updateAllRecordsToEmailed() {
        final OpenJPAEntityManager openJPAEntityManager =
            OpenJPAPersistence.cast(entityManager);
        String query =
            QueryHelper.getPersistentLayerQuery("SrsEJB", "UPDATE_ALL_ASTUTE_BATCHED_RECORDS_TO_EMAILED").getQuery();
        final OpenJPAQuery jpaQuery =
            openJPAEntityManager.createNativeQuery(query);
        jpaQuery.executeUpdate();
    }

    /**
     * Returns true when the caller should store the entity. Only a new entity (null id) is
     * checked: after a one-second pause, if rows already exist for its batch and sub-batch number,
     * that row's tally is raised by one and false is returned, so no second row is inserted. Null
     * or already stored entities return true.
     */
    private static synchronized boolean
        checkThreadAccess(AstuteBatchesEntity entity) {

        if (astuteBatchesEntityManager == null) {
            try {
                astuteBatchesEntityManager =
                        (IAstuteBatchesEntityManager)ServiceLocator.lookupService(IAstuteBatchesEntityManager.class);
            } catch (NamingException e) {
                logger.error("Could not get the AstuteBatchesEntityManager bean msg " +
                             e.getMessage(), e);
            }
        }
        if (entity != null && entity.getId() == null) {
            //check the number of records for this batch
            //if there are none return true
            //else add 1 to the batch number count and return false.
            try {
                // The pause runs while the class lock is held, so each new entity added in this
                // JVM costs at least a second and the adds run one after another.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            if (astuteBatchesEntityManager.findAllByBatchNumberAndSubCode(entity.getBatchNo(),
                                                                          entity.getBatchSubNo()).size() !=
                0) {
                astuteBatchesEntityManager.updateBatchTally(entity.getBatchNo(),
                                                            entity.getBatchSubNo());
                return false;
            }
        }
        return true;
    }

    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public void addAstuteBatchesEntity(AstuteBatchesEntity entity) {
        // Static synchronized checkThreadAccess takes the same class lock again, which Java
        // allows. Persisting through the bean reference gives persist its own transaction, which
        // commits before the lock is released, so the next caller's existence check sees this row.
        synchronized (AstuteBatchesEntityManager.class) {
            if (checkThreadAccess(entity)) {
                astuteBatchesEntityManager.persist(entity);
            }
        }
    }

    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public void persist(AstuteBatchesEntity entity) {
        if (entity != null) {
            if (entity.getId() == null) {
                entityManager.persist(entity);
            } else {
                entityManager.merge(entity);
            }
        }
        entityManager.flush();
    }

}

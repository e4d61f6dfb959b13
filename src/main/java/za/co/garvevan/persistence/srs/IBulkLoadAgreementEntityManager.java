package za.co.garvevan.persistence.srs;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.persistence.srs.entity.BulkLoadAgreementEntity;
import za.co.garvevan.persistence.srs.entity.BulkLoadBatchEntity;

/**
 * Local EJB view for bulk loads. persist and persistNewTransaction are overloaded on agreement and
 * batch types, so a null argument has to be cast to choose which one is called. Each pair has a
 * current-transaction form and a REQUIRES_NEW form.
 */
@Local
public interface IBulkLoadAgreementEntityManager {

    /**
     * Persist in current transaction.  Throws persitence exception (optimistic lock) to signal that
     * agreement has already been saved by concurrent thread
     * @param agreementEntity
     * @return merged agreement entity
     */
    public BulkLoadAgreementEntity persist(BulkLoadAgreementEntity agreementEntity);
    
    /**
     * Detach and return new detached batch instance
     * @param batch
     * @return
     */
    public BulkLoadBatchEntity detach(BulkLoadBatchEntity batch);

    /**
     * Persist in a new transaction. throws persitence exception if agreement already inserted
     * @param agreementEntity
     * @return
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public BulkLoadAgreementEntity persistNewTransaction(BulkLoadAgreementEntity agreementEntity);
    
    
    /**
     * Save bulk load batch in current transaction
     * @param bulkLoadBatchEntity
     * @return valued return used to tie it to many agreements!!
     */
    public BulkLoadBatchEntity persist(BulkLoadBatchEntity bulkLoadBatchEntity);
    
    
    /**
     * Save bulk load batch in new transaction   
     * @param bulkLoadBatchEntity
     * @return valued return used to tie it to many agreements!!
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public BulkLoadBatchEntity persistNewTransaction(BulkLoadBatchEntity bulkLoadBatchEntity);
}

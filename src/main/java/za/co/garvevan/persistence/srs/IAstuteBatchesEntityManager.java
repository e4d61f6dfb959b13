/*
 * Local EJB contract for astute batch records. It covers lookups by batch number and sub code,
 * queries for batches and sub batches whose counts don't tally, tally adjustments, marking all
 * records as emailed, and deletion.
 */
package za.co.garvevan.persistence.srs;

import java.util.Collection;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.persistence.srs.entity.AstuteBatchesEntity;
import za.co.garvevan.persistence.srs.flo.AstuteSubBatchTallyFLO;

@Local
public interface IAstuteBatchesEntityManager {

	public void delete(AstuteBatchesEntity astuteBatchesEntity);
	public Collection<AstuteBatchesEntity> findAllByBatchNumber(String batchNumber);
	public Collection<AstuteBatchesEntity> findAllByBatchNumberAndSubCode(String batchNumber, String subCode) ;
	public Collection<AstuteBatchesEntity> findAllWhereBatchNumbersDontTally();
	/**
	 * REQUIRES_NEW makes the container suspend the caller's transaction and commit this insert on
	 * its own, so the insert stays even if the caller later rolls back.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void persist(AstuteBatchesEntity entity);
	public Collection<AstuteSubBatchTallyFLO>  findAllBatchNumbersWhereSubBatchesDontTally();
	/**
	 * Also runs in its own transaction, like persist above.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void addAstuteBatchesEntity(AstuteBatchesEntity astuteBatchesEntity);
	public void updateBatchTally(String batchNumber, String subCode);
	public void updateAllRecordsToEmailed();
	void removeOneFromBatchTally(String batchNumber, String subCode);
}

/*
 * Local EJB contract for debatch batch info. It stores batch info in the caller's transaction or a
 * new one, detaches it, and finds batches by id, date range, config and code, or processing state.
 * It also returns a batch's communication log and the type for a product.
 */
package za.co.garvevan.persistence.srs;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.dto.dpenum.DPEProductType;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.DPEBatchInfo;
import za.co.garvevan.persistence.srs.entity.DPEComLogMessage;
import za.co.garvevan.persistence.srs.entity.DPEType;
import za.co.garvevan.persistence.srs.entity.DebatchTransactionType;

@Local
public interface IDebatchEntityManager {
	public DPEBatchInfo persistBatchInfo(DPEBatchInfo batchInfo);
	/**
	 * REQUIRES_NEW commits independently of the caller, so the stored batch info survives a later
	 * rollback of the outer transaction.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public DPEBatchInfo persistBatchInfoInNewTransaction(DPEBatchInfo batchInfo);
	public DPEBatchInfo detachBatchInfo(DPEBatchInfo batchInfo);
	public DPEBatchInfo getBatchInfoByid(long id);
	public List<DPEBatchInfo>  findBatchInfoByDate(Date fromDate, Date toDate, DebatchTransactionType transactionType);
	public List<DPEBatchInfo>  findBatchInfoByConfigCodeNumber(long dpeFileConfigId, String transactionCode, String reference) throws DataNotFoundException;
	public List<DPEBatchInfo> findProcessingDPEBatches(DebatchTransactionType transactionType);
	public List<DPEComLogMessage> findBatchCommunicationTrail(long batchInfoId);
	public DPEType getDPETypeByType(DPEProductType dpeProductType);
}

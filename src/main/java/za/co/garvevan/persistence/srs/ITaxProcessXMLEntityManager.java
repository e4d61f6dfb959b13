/*
 * Local EJB contract for tracking tax XML process runs. insertNewRun creates a run from a
 * TaxLogDTO, and the udpate methods set a run's sent, total and current counts by run id.
 * retrieveTaxLog lists runs as TaxLogDTOs.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.dto.taxxml.TaxLogDTO;
import za.co.garvevan.persistence.srs.entity.TaxProcessXMLEntity;

@Local
public interface ITaxProcessXMLEntityManager {

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public TaxProcessXMLEntity insertNewRun(TaxLogDTO taxLog);

	public TaxProcessXMLEntity findEntityById(long id);

	public void udpateSentCount(long runId, long count);

	public void udpateTotalCount(long runId, long count);

	public void udpateCurrentCount(long runId, long count);

	/**
	 * This call and cancelPendCurrentRun both report their outcome as a boolean.
	 */
	public boolean updateCurrentRun(TaxProcessXMLEntity runEntity);

	public boolean cancelPendCurrentRun();

	public List<TaxLogDTO> retrieveTaxLog();

}

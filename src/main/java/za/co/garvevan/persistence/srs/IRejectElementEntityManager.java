/*
 * Local EJB contract for reading and maintaining reject element records. Lookups filter by batch,
 * by reject timestamp range, by request kind or by error code, and can combine a timestamp range,
 * request kind and technical flag with a contract scheme number, a component id or both. Further
 * calls return reporting aggregates and search results, and fetch, update or delete one reject by
 * id. The interface extends Serializable.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.dpe.DPEReportInfo;
import za.co.garvevan.dto.pretransactionreject.PreTransactionRejectSearchDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.RejectElementEntity;
import za.co.garvevan.persistence.srs.flo.StanlibRejectsDPEFLO;

@Local
public interface IRejectElementEntityManager extends Serializable {

	public List<RejectElementEntity> findByBatchId(long batchId);

	public List<RejectElementEntity> findByRejectTimestamp(Date fromTimestamp,
			Date toTimestamp);

	public List<RejectElementEntity> findByRequestKind(short requestKind);

	public List<RejectElementEntity> findByErrorCode(short errorCode);

	public List<RejectElementEntity> findByTimestampRequestKindAndTechnicalFlag(
			Date fromTimestamp, Date toTimestamp, short requestKind,
			short technicalFlag);

	/**
	 * The three variants below narrow the same timestamp, request kind and technical flag filter
	 * by adding a contract scheme number, a component id, or both together.
	 */
	public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagAndContractSchemeNumber(
			Date fromTimestamp, Date toTimestamp, short requestKind,
			short technicalFlag, String contractSchemeNumber);

	public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagAndCompId(
			Date fromTimestamp, Date toTimestamp, short requestKind,
			short technicalFlag, String compId);

	public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagContractSchemeNumberAndCompId(
			Date fromTimestamp, Date toTimestamp, short requestKind,
			short technicalFlag, String contractSchemeNumber, String compId);

	/**
	 * Callers must handle the declared DataNotFoundException.
	 */
	public List<String> getComponentIDsFromRejectElements()
			throws DataNotFoundException;

	public List<StanlibRejectsDPEFLO> findCountsOfRejectsbyRequestdate(
			Date requestDate) throws DataNotFoundException;

	public DPEReportInfo getRejectedDPEReportByBatchId(long batchId,
			Date timestamp);

	/**
	 * Takes the same batch id and timestamp as the single-report call above, but returns one
	 * DPEReportInfo per type instead of a single report.
	 */
	public List<DPEReportInfo> findRejectedDPEReportPerTypeByBatchId(
			long batchId, Date timestamp);

	/**
	 * Returns RejectElementFLO rows rather than entities; that type comes from this package, so it
	 * needs no import.
	 */
	public List<RejectElementFLO> searchRejectedElement(
			PreTransactionRejectSearchDTO reject);

	public void deleteReject(long rejectId) throws DataNotFoundException;

	public RejectElementEntity findRejectElementById(long id);

	public void updateReject(RejectElementEntity rejectEntity);
}

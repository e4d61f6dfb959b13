/*
 * Local EJB contract for writing reporting status, reply and reply-error records. It also reads
 * status entities or history rows for an agreement number, optionally narrowed by statement kind,
 * with further criteria carried in a ReportingStatusSearchDTO.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.reports.ReportingStatusSearchDTO;
import za.co.garvevan.interfaces.reporting.ReportingHistoryFLO;
import za.co.garvevan.persistence.srs.entity.ReportingReplyEntity;
import za.co.garvevan.persistence.srs.entity.ReportingReplyErrorEntity;
import za.co.garvevan.persistence.srs.entity.ReportingStatusEntity;

@Local
public interface IReportingStatusEntityManager {

	public void persistReportingStatus(
			ReportingStatusEntity reportingStatusEntity);

	/**
	 * This is a second persist entry point for the same entity type; how its transaction handling
	 * differs is left to the implementing bean.
	 */
	public void persistReportingStatusInCurrentTransaction(
			ReportingStatusEntity reportingStatusEntity);

	public List<ReportingStatusEntity> findReportingStatusByAgreementNumber(
			long agreementNumber, ReportingStatusSearchDTO statusSearchDto);

	public List<ReportingStatusEntity> findReportingStatusByDocumentId(
			long documentId);

	public void persistReportingReplyError(ReportingReplyErrorEntity messageError);

	public List<ReportingStatusEntity> findReportingStatusByAgreementNumberAndStatementKind(
			long agreementNumber, int statementKind,
			ReportingStatusSearchDTO searchDTO);

	public void persistReportingReply(
			ReportingReplyEntity reportingReplyEntity);

	/**
	 * The history calls return ReportingHistoryFLO rows instead of status entities.
	 */
	public List<ReportingHistoryFLO> findReportingHistoryByAgreementNumberAndStatementKind(
			long agreementNumber, int statementKindId,
			ReportingStatusSearchDTO searchDTO);

	public List<ReportingHistoryFLO> findReportingHistoryByAgreementNumber(
			long agreementNumber, ReportingStatusSearchDTO searchDTO);

}

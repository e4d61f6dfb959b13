/*
 * Drives the SRS record managers through the container, mostly by inserting rows with plain SQL
 * and reading them back through the finders. It covers debatch file configuration and batch
 * tracking, last run dates, and reporting statuses with their replies, errors and history. It also
 * covers the request lock, which needs a transaction from the caller, system properties converted
 * by type, and timing logs whose finish fields accept one write. Results are checked on the
 * returned entities or with count queries on the tables.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.EJBException;
import javax.transaction.TransactionManager;

import org.apache.openejb.OpenEJB;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.dpenum.DPEProcessStatus;
import za.co.garvevan.dto.dpenum.DPEProductType;
import za.co.garvevan.dto.dpenum.DebatchErrorCode;
import za.co.garvevan.dto.reports.ReportingStatusSearchDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.interfaces.reporting.ReportingHistoryFLO;
import za.co.garvevan.interfaces.reporting.StatementKindType;
import za.co.garvevan.interfaces.reporting.StatementReportType;
import za.co.garvevan.interfaces.services.SBIDocumentType;
import za.co.garvevan.persistence.srs.entity.DPEBatchInfo;
import za.co.garvevan.persistence.srs.entity.DPEFileConfig;
import za.co.garvevan.persistence.srs.entity.DebatchTransactionType;
import za.co.garvevan.persistence.srs.entity.ReportingReplyEntity;
import za.co.garvevan.persistence.srs.entity.ReportingReplyErrorEntity;
import za.co.garvevan.persistence.srs.entity.ReportingReplyMetaEntity;
import za.co.garvevan.persistence.srs.entity.ReportingStatusEntity;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;
import za.co.garvevan.persistence.srs.logs.IGuiLoggingEntityManager;
import za.co.garvevan.persistence.srs.logs.entity.RequestEntryLogEntity;
import za.co.garvevan.persistence.srs.logs.entity.RequestStatusLogEntity;

/**
 * DPE configuration and batches (J11, J12), run dates (J20), reporting status (J24, J25), the
 * request lock (J26), system properties (J27) and the timing logs (J29, J30).
 */
public class SrsRecordsJobsTest {

	/**
	 * Timestamp.valueOf needs the full date-time form, so the midnight time is appended; the
	 * values built here therefore match run dates inserted at 00:00:00.
	 */
	private static Timestamp day(String date) {
		return Timestamp.valueOf(date + " 00:00:00");
	}

	@Test
	public void debatchConfigurationIsFoundByBatchRun() throws Exception {
		// The config row gives its notify flags as 'Y'/'N' text and refers to the company and
		// template rows inserted before it. The manager reads 'Y' as true, 'N' as false and 'DPE'
		// as the DPE enum.
		TestRows.sql("INSERT INTO SRS.COMPANY (ID, NAME) VALUES (60601, 'Co')",
				"INSERT INTO SRS.DPETEMPLATE (ID, NAME) VALUES (60602, 'Tpl')",
				"INSERT INTO SRS.DPEFILECONFIG (ID, BATCH_RUN, TRANSACTION_TYPE, NOTIFY_PASS_MESSAGE, NOTIFY_FAIL_MESSAGE, TEMPLATE_ID, COMPANY_ID)"
						+ " VALUES (60603, 'RUN60603', 'DPE', 'Y', 'N', 60602, 60601)",
				"INSERT INTO SRS.ERRORMESSAGE (ID, ERROR_CODE, DESCRIPTION) VALUES (60604, 'INVALID_HEADER', 'Bad header')");
		IDebatchConfigEntityManager bean = SrsTests.bean(IDebatchConfigEntityManager.class);

		DPEFileConfig config = bean.getConfigByBatchRun("RUN60603");
		assertTrue(config.isNotifyPassMessage());
		assertFalse(config.isNotifyFailMessage());
		assertEquals(DebatchTransactionType.DPE, config.getTransactionType());
		assertEquals("Tpl", config.getTemplate().getName());
		assertEquals("Co", bean.getCompanyById(60601L).getName());
		assertEquals(60602L, bean.getTemplateyById(60602L).getId());
		assertEquals(60603L, bean.getConfigById(60603L).getId());
		// The DebatchErrorCode INVALID_HEADER finds the row whose ERROR_CODE text matches it.
		assertEquals("Bad header", bean.getErrorMessageByErrorCode(DebatchErrorCode.INVALID_HEADER).getDescription());
		assertFalse(bean.findAllErrorMessages().isEmpty());
		try {
			// An unknown batch run raises DataNotFoundException rather than returning null.
			bean.getConfigByBatchRun("RUN60699");
			fail();
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void debatchBatchesAreTrackedByConfigCodeAndStatus() throws Exception {
		// The stored transaction type text POLICY_INFO is what the
		// DebatchTransactionType.PolicyInfo queries below match.
		TestRows.sql("INSERT INTO SRS.DPEFILECONFIG (ID, BATCH_RUN, TRANSACTION_TYPE) VALUES (60611, 'RUN60611', 'POLICY_INFO')",
				"INSERT INTO SRS.DPETYPE (ID, TYPE) VALUES (60612, 'FEE')");
		IDebatchEntityManager bean = SrsTests.bean(IDebatchEntityManager.class);
		DPEBatchInfo batch = new DPEBatchInfo();
		batch.setFileConfiguration(SrsTests.bean(IDebatchConfigEntityManager.class).getConfigById(60611L));
		batch.setBatchCode("C60611");
		batch.setBatchNumber("7");
		batch.setStatus(DPEProcessStatus.PROCESSING);
		batch.setDateDebatched(new Date());
		// The returned instance is kept because the finders, the trail insert and the later status
		// change all use its id.
		batch = bean.persistBatchInfoInNewTransaction(batch);
		assertTrue(batch.getId() > 0);

		assertEquals(batch.getId(), bean.findBatchInfoByConfigCodeNumber(60611L, "C60611", "7").get(0).getId());
		assertEquals(1, bean.findProcessingDPEBatches(DebatchTransactionType.PolicyInfo).size());
		// The window runs from 60000 ms (one minute) before now up to now, which covers the
		// debatch date set to now above.
		assertEquals(1, bean.findBatchInfoByDate(new Date(System.currentTimeMillis() - 60000L), new Date(), DebatchTransactionType.PolicyInfo).size());
		// The trail row is attached to the batch by its id, and its PROCESSING text comes back as
		// the DPEProcessStatus value.
		TestRows.sql("INSERT INTO SRS.DPECOMLOGMESSAGE (STATUS, DPEBATCHINFO_ID) VALUES ('PROCESSING', " + batch.getId() + ")");
		assertEquals(DPEProcessStatus.PROCESSING, bean.findBatchCommunicationTrail(batch.getId()).get(0).getStatus());
		assertEquals(60612L, bean.getDPETypeByType(DPEProductType.FEE).getId());

		// A rejected batch no longer counts for its code and number.
		batch.setStatus(DPEProcessStatus.REJECTED);
		// persistBatchInfo writes the status change to the batch that is already stored.
		bean.persistBatchInfo(batch);
		try {
			bean.findBatchInfoByConfigCodeNumber(60611L, "C60611", "7");
			fail();
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void runDatesAreFoundBeforeAndAfterADate() throws Exception {
		TestRows.sql("INSERT INTO SRSEJB.LASTDAILYRUNDATE (OID, LASTRUNDATE) VALUES (60701, '2124-01-01 00:00:00')",
				"INSERT INTO SRSEJB.LASTDAILYRUNDATE (OID, LASTRUNDATE) VALUES (60702, '2124-01-02 00:00:00')",
				"INSERT INTO SRSEJB.LASTMONTHLYRUNDATE (OID, LASTRUNDATE) VALUES (60703, '2124-01-31 00:00:00')",
				"INSERT INTO SRSEJB.LASTILANGAMONTHLYRUNDATE (OID, LASTRUNDATE) VALUES (60704, '2124-01-30 00:00:00')");
		ILastRunDateEntityManager bean = SrsTests.bean(ILastRunDateEntityManager.class);

		// Both bounds are exclusive. Ending at the second day returns the first day's row 60701,
		// starting after the first day returns 60702, and starting after the second day finds
		// nothing and returns null.
		assertEquals(60701L, bean.findLastDailyRunDateBeforeEndDate(day("2124-01-02")).getOid());
		assertEquals(60702L, bean.findFirstDailyRunDateAfterDate(day("2124-01-01")).getOid());
		assertNull(bean.findFirstDailyRunDateAfterDate(day("2124-01-02")));
		// With one previous period, each list starts with the latest row of its table.
		assertEquals(60702L, bean.findLastDailyRunDatesForPreviousPeriods(1).get(0).getOid());
		assertEquals(60703L, bean.findLastMonthlyRunDateBeforeEndDate(day("2124-02-01")).getOid());
		assertEquals(60703L, bean.findLastMonthlyRunDatesForPreviousPeriods(1).get(0).getOid());
		assertEquals(60704L, bean.findLastIlangaMonthlyRunDateBeforeEndDate(day("2124-02-01")).getOid());
		assertEquals(60704L, bean.findLastIlangaMonthlyRunDatesForPreviousPeriods(1).get(0).getOid());
	}

	@Test
	public void reportingStatusIsRecordedAndFilteredOnProduction() throws Exception {
		IReportingStatusEntityManager bean = SrsTests.bean(IReportingStatusEntityManager.class);
		// The first status has its produced flag set and electronic document 60802; the second
		// status, built with false as the last argument, is left unproduced.
		ReportingStatusEntity produced = new ReportingStatusEntity(60801L, StatementKindType.COMMISSION_STATEMENT,
				StatementReportType.STATEMENT, day("2124-01-01"), day("2124-01-31"), day("2124-01-31"), true);
		produced.setStatementProduced(true);
		produced.setElectronicDocumentId(60802L);
		bean.persistReportingStatus(produced);
		ReportingStatusEntity skipped = new ReportingStatusEntity(60801L, StatementKindType.TAX_STATEMENT,
				StatementReportType.REPORT, day("2124-02-01"), day("2124-02-28"), day("2124-02-28"), false);
		bean.persistReportingStatus(skipped);

		ReportingStatusSearchDTO search = new ReportingStatusSearchDTO();
		// An empty search applies no filter and returns both statuses.
		assertEquals(2, bean.findReportingStatusByAgreementNumber(60801L, search).size());
		// TRUE keeps only the produced status, FALSE only the unproduced one, and null turns the
		// filter off again.
		search.setOnlyProducedStatements(Boolean.TRUE);
		List<ReportingStatusEntity> found = bean.findReportingStatusByAgreementNumber(60801L, search);
		assertEquals(1, found.size());
		// The processing end time comes back set even though the test never sets it directly.
		assertNotNull(found.get(0).getProcessingEndTime());
		assertEquals(StatementReportType.STATEMENT, found.get(0).getReportType());
		search.setOnlyProducedStatements(Boolean.FALSE);
		assertEquals(StatementKindType.TAX_STATEMENT.getKind(), bean.findReportingStatusByAgreementNumber(60801L, search).get(0).getStatementKind());
		search.setOnlyProducedStatements(null);
		search.setStart(day("2124-01-15"));
		search.setEnd(day("2124-02-15"));
		search.setFetchAllEagerly(true);
		// With the produced filter cleared, the date window together with the COMMISSION_STATEMENT
		// kind leaves one status.
		assertEquals(1, bean.findReportingStatusByAgreementNumberAndStatementKind(60801L, StatementKindType.COMMISSION_STATEMENT.getKind(), search).size());
		// Statuses can also be found through the electronic document id set on the produced one.
		assertEquals(1, bean.findReportingStatusByDocumentId(60802L).size());
	}

	@Test
	public void reportingRepliesAreStoredWithTheirMetaAndLimitedToOne() throws Exception {
		IReportingStatusEntityManager bean = SrsTests.bean(IReportingStatusEntityManager.class);
		// The status, its reply and the reply's meta entry reference each other in both
		// directions, and the single persistReportingStatus call stores all three.
		ReportingStatusEntity status = new ReportingStatusEntity();
		status.setAgreementNumber(60821L);
		status.setElectronicDocumentId(60822L);
		ReportingReplyEntity reply = new ReportingReplyEntity();
		reply.setReportingStatusEntity(status);
		reply.setDocumentType(SBIDocumentType.STATEMENT);
		ReportingReplyMetaEntity meta = new ReportingReplyMetaEntity();
		meta.setReportingReplyEntity(reply);
		meta.setName("pages");
		meta.setValue("2");
		reply.setReplyMetaList(Arrays.asList(meta));
		status.setReplyList(Arrays.asList(reply));
		bean.persistReportingStatus(status);
		// The STATEMENT document type is stored as 'STMT', and the reply row carries the status's
		// document id 60822 even though only the status was given it.
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.REPORTING_REPLY R JOIN SRS.REPORTING_REPLY_META M ON M.REPLY_ID = R.ID"
				+ " WHERE R.DOCUMENT_ID = 60822 AND R.DOCUMENT_TYPE = 'STMT' AND M.META_NAME = 'pages'"));

		ReportingReplyErrorEntity error = new ReportingReplyErrorEntity();
		error.setDocumentId(60822L);
		error.setErrorMessage("rejected");
		// Reply errors are stored on their own, keyed by document id, without a status.
		bean.persistReportingReplyError(error);
		assertTrue(error.getId() > 0);

		ReportingStatusEntity twoReplies = new ReportingStatusEntity();
		twoReplies.setAgreementNumber(60823L);
		twoReplies.setReplyList(Arrays.asList(new ReportingReplyEntity(), new ReportingReplyEntity()));
		try {
			// A status with two replies is refused: the IllegalArgumentException reaches the
			// caller wrapped in EJBException, and the count below shows no status row was written.
			bean.persistReportingStatus(twoReplies);
			fail();
		} catch (EJBException expected) {
			assertTrue(expected.getCause() instanceof IllegalArgumentException);
		}
		assertEquals(0, SrsTests.count("SELECT COUNT(*) FROM SRS.REPORTINGSTATUS WHERE AGREEMENTID = 60823"));
	}

	@Test
	public void reportingHistoryIsListedNewestFirst() throws Exception {
		// The two rows differ in system date and kind: 60812 is newer and of kind 2, while 60811
		// is older and of kind 1.
		TestRows.sql("INSERT INTO SRS.REPORTINGSTATUS (STATUSID, AGREEMENTID, SYSTEMDATE, ENDDATE, STATEMENT_KIND, STATEMENT_PRODUCED)"
				+ " VALUES (60811, 60810, '2124-03-01 00:00:00', '2124-02-28 00:00:00', 1, 0)",
				"INSERT INTO SRS.REPORTINGSTATUS (STATUSID, AGREEMENTID, SYSTEMDATE, ENDDATE, STATEMENT_KIND, STATEMENT_PRODUCED)"
						+ " VALUES (60812, 60810, '2124-04-01 00:00:00', '2124-03-31 00:00:00', 2, 1)");
		IReportingStatusEntityManager bean = SrsTests.bean(IReportingStatusEntityManager.class);
		ReportingStatusSearchDTO search = new ReportingStatusSearchDTO();

		List<ReportingHistoryFLO> history = bean.findReportingHistoryByAgreementNumber(60810L, search);
		assertEquals(2, history.size());
		// The newer system date comes first, so 60812 comes before 60811.
		assertEquals(Long.valueOf(60812L), history.get(0).getStatusId());
		search.setMaxResults(1);
		assertEquals(1, bean.findReportingHistoryByAgreementNumber(60810L, search).size());
		search.setMaxResults(0);
		// With max results set back to 0, the kind 1 query returns 60811 first.
		assertEquals(Long.valueOf(60811L), bean.findReportingHistoryByAgreementNumberAndStatementKind(60810L, 1, search).get(0).getStatusId());
		search.setStart(day("2124-03-01"));
		search.setEnd(day("2124-04-01"));
		// The window leaves one of the two statuses, and the empty kind 1 result shows that the
		// one left is not 60811.
		assertEquals(1, bean.findReportingHistoryByAgreementNumber(60810L, search).size());
		assertTrue(bean.findReportingHistoryByAgreementNumberAndStatementKind(60810L, 1, search).isEmpty());
	}

	@Test
	public void requestLockIsTakenInTheCallersTransactionAndLeavesNoRow() throws Exception {
		IRequestLockManager bean = SrsTests.bean(IRequestLockManager.class);
		try {
			// Outside a transaction the call fails with EJBTransactionRequiredException, so the
			// caller must begin one first.
			bean.getRequestLock(60901L);
			fail();
		} catch (javax.ejb.EJBTransactionRequiredException expected) {
		}
		// The container's transaction manager supplies the transaction, and begin and commit
		// bracket each lock call.
		TransactionManager tm = OpenEJB.getTransactionManager();
		tm.begin();
		bean.getRequestLock(60901L);
		tm.commit();
		// A lock row already present for 60902 is also gone after the next lock and commit, so the
		// final count is 0.
		TestRows.sql("INSERT INTO SRS.REQUESTLOCK (REQUEST_ID, ID) VALUES (60902, 1)");
		tm.begin();
		bean.getRequestLock(60902L);
		tm.commit();
		assertEquals(0, SrsTests.count("SELECT COUNT(*) FROM SRS.REQUESTLOCK WHERE REQUEST_ID IN (60901, 60902)"));
	}

	@Test
	public void systemPropertiesAreConvertedByTheirType() throws Exception {
		// The value is stored as text and read back as a Date because of the property's value
		// type.
		TestRows.sql("INSERT INTO SRS.SYSTEM_PROPERTY (ID, PROPERTY_NAME, PROPERTY_VALUE) VALUES (60951, 'PAYE_SWITCHOVER_TO_LIBERTY_DATE', '2020-03-01')");
		ISystemPropertyEntityManager bean = SrsTests.bean(ISystemPropertyEntityManager.class);

		// The dates are compared by getTime. A Date written with setSystempPropertyValue reads
		// back with the same millisecond value.
		assertEquals(java.sql.Date.valueOf("2020-03-01").getTime(), ((Date) bean.getSystemPropertyValue(SystemPropertyValueType.PAYE_SWITCHOVER_TO_LIBERTY_DATE)).getTime());
		bean.setSystempPropertyValue(SystemPropertyValueType.PAYE_SWITCHOVER_TO_LIBERTY_DATE, new Date(java.sql.Date.valueOf("2021-04-01").getTime()));
		assertEquals(java.sql.Date.valueOf("2021-04-01").getTime(), ((Date) bean.getSystemPropertyValue(SystemPropertyValueType.PAYE_SWITCHOVER_TO_LIBERTY_DATE)).getTime());
		try {
			// SYSTEM_MODE has no row, so reading it throws DataNotFoundException.
			bean.getSystemPropertyValue(SystemPropertyValueType.SYSTEM_MODE);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void timingLogsAreFinishedOnce() throws Exception {
		IGuiLoggingEntityManager bean = SrsTests.bean(IGuiLoggingEntityManager.class);
		RequestStatusLogEntity status = new RequestStatusLogEntity();
		status.setRequestKind(1);
		// The id is filled into the entity passed in, and every later update uses it.
		bean.storeRequestStatus(status);
		assertTrue(status.getId() > 0);
		// Finishing the query records 12 retrieved rows and both query times, and the query can be
		// finished only once.
		bean.updateRequestStatusEnquiryQueryAsFinished(status.getId(), 12L);
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.REQUEST_STATUS_LOG WHERE ID = " + status.getId()
				+ " AND RECORDS_RETRIEVED = 12 AND QUERY_TIME_ENDED IS NOT NULL AND QUERY_TIME_STARTED IS NOT NULL"));
		try {
			bean.updateRequestStatusEnquiryQueryAsFinished(status.getId(), 13L);
			fail();
		} catch (DataUpdateException expected) {
		}
		// Marking a timeout sets HAS_TIMEDOUT to 'Y' and resets the retrieved count from 12 to 0.
		// Finishing the view fills VIEW_TIME_ENDED. The earlier query finish blocks neither step.
		bean.updateRequestStatusEnquiryQueryAsTimedout(status.getId());
		bean.updateRequestStatusEnquiryViewAsFinished(status.getId());
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.REQUEST_STATUS_LOG WHERE ID = " + status.getId()
				+ " AND RECORDS_RETRIEVED = 0 AND HAS_TIMEDOUT = 'Y' AND VIEW_TIME_ENDED IS NOT NULL"));
		assertEquals(Long.valueOf(0), bean.findRequestStatusEnquiryLog(status.getId()).getRecordsRetrieved());

		RequestEntryLogEntity entry = new RequestEntryLogEntity();
		// The entry listing log follows the same rules: its query finish stores 5, and a second
		// view finish raises DataUpdateException.
		bean.storeRequestEntryListing(entry);
		bean.updateRequestEntryListingQueryAsFinished(entry.getId(), 5L);
		bean.updateRequestEntryListingViewAsFinished(entry.getId());
		assertEquals(Long.valueOf(5), bean.findRequestEntryListingLog(entry.getId()).getRecordsRetrieved());
		try {
			bean.updateRequestEntryListingViewAsFinished(entry.getId());
			fail();
		} catch (DataUpdateException expected) {
		}
		try {
			// Ids with no row fail with DataNotFoundException on both updates and finds.
			bean.updateRequestEntryListingQueryAsFinished(69999L, 1L);
			fail();
		} catch (DataNotFoundException expected) {
		}
		try {
			bean.findRequestStatusEnquiryLog(69999L);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}
}

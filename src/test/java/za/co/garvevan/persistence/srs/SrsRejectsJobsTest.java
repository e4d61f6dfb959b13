/*
 * Checks the reject element bean against three rows inserted once for the class. Rejects 61001 and
 * 61002 are of request kind 3 and 61003 is of kind 4, all in batch 61000 under agreement 61100
 * with error code 6101, whose technical flag is 0. The finders run inside a container transaction,
 * the search narrows one DTO step by step, and the statistics sum amounts per commission kind. The
 * last test inserts, updates and deletes a row of its own in batch 61009, leaving the three shared
 * rows unchanged.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.transaction.TransactionManager;

import org.apache.openejb.OpenEJB;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.dpe.DPEReportInfo;
import za.co.garvevan.dto.pretransactionreject.PreTransactionRejectSearchDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.RejectElementEntity;
import za.co.garvevan.persistence.srs.flo.StanlibRejectsDPEFLO;

/**
 * Reject lookup and search (J21), maintenance (J22) and statistics (J23), through the running
 * container.
 */
public class SrsRejectsJobsTest {

	/**
	 * Every inserted row gets this requested date, and the statistics test parses it back with
	 * Timestamp.valueOf, so it must keep the yyyy-mm-dd hh:mm:ss form for the two to match.
	 */
	private static final String REQUESTED = "2124-05-01 00:00:00";

	@BeforeClass
	public static void rows() throws Exception {
		// Commission kind 1 gets amounts 10.5 and 4.5, and kind 2 gets 1.0; these are the sums the
		// statistics test checks.
		TestRows.sql("INSERT INTO SRSEJB.ERRORCODEELEMENT (ERRORCODE, DESCRIPTION, GUIMESSAGE, TECHNICALFLAG) VALUES (6101, 'Unknown policy', 'Policy?', 0)",
				reject(61001, 3, "COMPA-1", "POL1", 1, 10.5),
				reject(61002, 3, "compb-2", "POL2", 1, 4.5),
				reject(61003, 4, "COMPA-3", "POL1", 2, 1.0));
	}

	/**
	 * The values are spliced into the SQL as text, so a component or policy must hold no single
	 * quote; the reject timestamp is the database's current time.
	 */
	private static String reject(long oid, int kind, String component, String policy, int commissionKind, double amount) {
		return "INSERT INTO SRSEJB.REJECTELEMENT (OID, REQUESTKIND, REJECTTIMESTAMP, ERRORCODE_ERRORCODE, COMPONENTID, POLICYREFERENCE,"
				+ " COMMISSIONKIND, AMOUNT, BATCHID, REQUESTEDDATE, SRSAGREEMENTNUMBER, PRODUCTREFERENCE, AMOUNTCURRCODE, PREMIUMFREQUENCY,"
				+ " CONTINCRIND, NUMBEROFMONTHS, BENEFITTYPE, LINENUMBER, EXCEPTIONCHAIN) VALUES (" + oid + ", " + kind
				+ ", CURRENT_TIMESTAMP, 6101, '" + component + "', '" + policy + "', " + commissionKind + ", " + amount
				+ ", 61000, '" + REQUESTED + "', 61100, 0, 0, 0, 0, 0, 0, 0, 'chain')";
	}

	private static IRejectElementEntityManager bean() {
		return SrsTests.bean(IRejectElementEntityManager.class);
	}

	/**
	 * 86400000 ms is 24 hours, so the range from here to now covers rows stamped when the class
	 * set up.
	 */
	private static Date yesterday() {
		return new Date(System.currentTimeMillis() - 86400000L);
	}

	@Test
	public void rejectsAreFoundByBatchKindAndErrorCode() throws Exception {
		// The finders read large results lazily, so a caller iterates them in its own transaction.
		TransactionManager tm = OpenEJB.getTransactionManager();
		tm.begin();
		List<RejectElementEntity> batch = bean().findByBatchId(61000L);
		assertEquals(3, batch.size());
		assertEquals("Unknown policy", batch.get(0).getErrorCode().getDescription());
		assertEquals(3, bean().findByErrorCode((short) 6101).size());
		// Other rows may fall in the same range, so only 61003 is counted; a null end date, as on
		// the next line, still finds it.
		assertEquals(1, bean().findByRejectTimestamp(yesterday(), new Date()).stream().filter(r -> r.getOid() == 61003L).count());
		assertEquals(1, bean().findByRejectTimestamp(yesterday(), null).stream().filter(r -> r.getOid() == 61003L).count());
		// Kind 3 with flag 0 leaves 61001 and 61002, because 61003 is kind 4.
		assertEquals(2, bean().findByTimestampRequestKindAndTechnicalFlag(yesterday(), null, (short) 3, (short) 0).size());
		assertEquals(2, bean().findByTimestampRequestKindAndTechnicalFlag(yesterday(), new Date(), (short) 3, (short) 0).size());
		assertEquals(1, bean().findByTimestampRequestKindTechnicalFlagAndContractSchemeNumber(yesterday(), new Date(), (short) 3, (short) 0, "POL2").size());
		// The stored component is 'compb-2', so this assertion expects a match on the leading part
		// of the id, regardless of case.
		assertEquals(1, bean().findByTimestampRequestKindTechnicalFlagAndCompId(yesterday(), new Date(), (short) 3, (short) 0, "COMPB").size());
		// POL1 with COMPA matches 61001 and 61003, and kind 3 then leaves only 61001.
		assertEquals(61001L, bean().findByTimestampRequestKindTechnicalFlagContractSchemeNumberAndCompId(yesterday(), new Date(), (short) 3, (short) 0, "POL1", "COMPA").get(0).getOid());
		assertTrue(bean().getComponentIDsFromRejectElements().contains("COMPA-3"));
		tm.commit();
	}

	@Test
	public void rejectSearchAppliesOnlyTheGivenCriteria() {
		PreTransactionRejectSearchDTO search = new PreTransactionRejectSearchDTO();
		search.setRequestKind((short) 3);
		// Both rows carry flag 0, so the two results asserted below show that -1 applies no
		// technical-flag filter.
		search.setTechnicalFlag((short) -1);
		search.setAgreementNr(61100L);
		search.setFromDate(yesterday());
		search.setToDate(new Date());
		List<RejectElementFLO> found = bean().searchRejectedElement(search);
		assertEquals(2, found.size());
		assertEquals("Policy?", found.get(0).getGuimessage());
		assertEquals(6101, found.get(0).getErrorCode());
		assertEquals("chain", found.get(0).getExceptionchain());

		search.setContractSchemeNumber("POL1");
		search.setComponentId("COMPA-1");
		// Flag 1 matches nothing, since error code 6101 is flagged 0; with flag 0, 61001 is the
		// only row with POL1 and COMPA-1.
		search.setTechnicalFlag((short) 1);
		assertTrue(bean().searchRejectedElement(search).isEmpty());
		search.setTechnicalFlag((short) 0);
		assertEquals(61001L, bean().searchRejectedElement(search).get(0).getOid());
	}

	@Test
	public void rejectStatisticsAreSummedPerKind() throws Exception {
		// The first entry is kind 1: 10.5 + 4.5 = 15.00 over its two rows. compareTo ignores
		// scale, so 15.0 also passes.
		List<StanlibRejectsDPEFLO> counts = bean().findCountsOfRejectsbyRequestdate(Timestamp.valueOf(REQUESTED));
		assertEquals(2, counts.size());
		assertEquals(Integer.valueOf(2), counts.get(0).getCommkindcount());
		assertEquals(0, new BigDecimal("15.00").compareTo(counts.get(0).getTotalcommperkind()));

		// The batch total covers all three rows: 10.5 + 4.5 + 1.0 = 16.00.
		DPEReportInfo total = bean().getRejectedDPEReportByBatchId(61000L, yesterday());
		assertEquals(3L, total.getNumberOfRecords());
		assertEquals(0, new BigDecimal("16.00").compareTo(total.getTotalAmount()));
		List<DPEReportInfo> perType = bean().findRejectedDPEReportPerTypeByBatchId(61000L, yesterday());
		assertEquals("1", perType.get(0).getDpeType());
		assertEquals(2L, perType.get(0).getNumberOfRecords());
	}

	@Test
	public void rejectsAreUpdatedAndDeleted() throws Exception {
		// A new reject takes its oid from the sequence table.
		RejectElementEntity reject = new RejectElementEntity();
		reject.setBatchId(61009L);
		bean().updateReject(reject);
		// The new row is found again as the largest oid in batch 61009.
		long oid = SrsTests.count("SELECT MAX(OID) FROM SRSEJB.REJECTELEMENT WHERE BATCHID = 61009");
		assertTrue(oid >= 1000000L);
		reject = bean().findRejectElementById(oid);
		reject.setDescription("fixed");
		bean().updateReject(reject);
		assertEquals("fixed", bean().findRejectElementById(oid).getDescription());
		bean().deleteReject(oid);
		// After a delete the finder returns null, but deleting the same oid again must throw
		// DataNotFoundException.
		assertNull(bean().findRejectElementById(oid));
		try {
			bean().deleteReject(oid);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}
}

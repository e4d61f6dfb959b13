/*
 * Checks the rating beans that apply rules on top of plain lookups: the Astute error-log finders,
 * calculation and interest periods that overlap a date range, differential factors in effect on
 * the current date, external reference counters, and active adviser segments. Each test seeds its
 * own rows with TestRows.sql or through the bean under test. It then checks results only for its
 * own keys, mostly in the 50000 range. The reservation test sets two system properties and always
 * clears them in a finally block, so later tests in the same JVM run without them.
 */
package za.co.garvevan.persistence.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static za.co.garvevan.persistence.rating.RatingCodeTablesTest.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.rating.ExternalReferenceDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.interfaces.rating.difffactor.AQCApplicableType;
import za.co.garvevan.interfaces.rating.difffactor.AQCProductType;
import za.co.garvevan.interfaces.rating.difffactor.SegmentContextType;
import za.co.garvevan.persistence.rating.AstuteUpdatesLogEntityManager.AstuteRepType;
import za.co.garvevan.persistence.rating.entity.AstuteUpdatesLogEntity;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;
import za.co.garvevan.persistence.rating.entity.InterestOnDebitBalanceDatesEntity;
import za.co.garvevan.persistence.rating.entity.MaxExternalRef;
import za.co.garvevan.persistence.rating.entity.SegmentNameEntity;
import za.co.garvevan.xml.astute.reppublicationdelta.IDReferenceNoType;
import za.co.garvevan.xml.astute.reppublicationdelta.RepEntityType;

/**
 * The rating beans with rules: error log finders, calculation periods, differential factors,
 * external reference allocation and adviser segments.
 */
public class RatingRulesTest {

	/**
	 * Parses in the JVM's default time zone, so each value is local midnight of that day. Range
	 * bounds and expected dates therefore line up with the DATE columns seeded below.
	 */
	private static Date day(String date) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(date);
	}

	/**
	 * Builds an error-log entry stamped with the current time. The rep may be null, giving an
	 * entry with no representative details.
	 */
	private static AstuteUpdatesLogEntity logEntry(String fsp, RepEntityType rep) {
		AstuteUpdatesLogEntity entry = new AstuteUpdatesLogEntity();
		entry.setErrorMessage("x exception y");
		entry.setFspnumber(fsp);
		entry.setRepTypeAndIDNumbers(rep);
		entry.setErrorTime(new Timestamp(System.currentTimeMillis()));
		return entry;
	}

	@Test
	public void astuteErrorsByFspAndRepKind() throws Exception {
		IAstuteUpdatesLogEntityManger em = bean(IAstuteUpdatesLogEntityManger.class);
		IDReferenceNoType id = new IDReferenceNoType();
		id.setIDType("RSAID");
		id.setContent("5001015800080");
		RepEntityType rep = new RepEntityType();
		rep.setIDReferenceNo(id);
		em.persist(logEntry("50123", null));
		em.persist(logEntry("50124", rep));
		// A null rep and null kind find the one entry stored without rep details.
		assertEquals(1, em.findAllMatchesForFSPAndRepDetails("50123", null, null).size());
		// The entry with an RSAID-identified rep matches when asked for as REP and not when asked
		// for as KI.
		assertEquals(1, em.findAllMatchesForFSPAndRepDetails("50124", rep, AstuteRepType.REP).size());
		assertEquals(0, em.findAllMatchesForFSPAndRepDetails("50124", rep, AstuteRepType.KI).size());
		// An empty FSP number matches nothing, even with valid rep details.
		assertTrue(em.findAllMatchesForFSPAndRepDetails("", rep, AstuteRepType.REP).isEmpty());
		// Both entries count as needing retry. Filtering on the 5012 prefix leaves out log rows
		// from other tests.
		assertEquals(2, em.findAllNeedingRetry().stream().filter(e -> e.getFspnumber().startsWith("5012")).count());
	}

	@Test
	public void calculationPeriodsOverlappingARange() throws Exception {
		// The first CIDateType constant supplies the version written into each view row, so the
		// finder below can match rows by the type's version.
		CIDateType type = CIDateType.values()[0];
		int v = type.getVersion();
		TestRows.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW VALUES (" + v + ", 50001, 2150, 3, '2150-03-01', '2150-03-31')",
				"INSERT INTO SRS.CICALCULATIONDATEVIEW VALUES (" + v + ", 50002, 2150, 4, '2150-04-01', '2150-04-30')",
				"INSERT INTO SRS.CICALCULATIONDATEVIEW VALUES (" + v + ", 50003, 2150, 5, '2150-05-01', '2150-05-31')");
		// The range 15 March to 10 April overlaps the March and April periods but not May, which
		// gives two periods.
		List<Date> firstDays = bean(ICICalculationDateEntityManager.class)
				.findFastLaneCalculationDatesForPeriod(type, day("2150-03-15"), day("2150-04-10")).stream()
				.map(f -> f.getFirstDayOf()).collect(Collectors.toList());
		assertEquals(2, firstDays.size());
		// The second entry is April, so results come ordered by first day. The returned value is
		// wrapped in a plain Date so the comparison uses only its millisecond value.
		assertEquals(day("2150-04-01"), new Date(firstDays.get(1).getTime()));
		// The interest-on-debit bean's query over the same view and range also finds the two
		// overlapping periods.
		assertEquals(2, bean(IInterestOnDebitBalancesDatestEntityManager.class)
				.findFastLaneCICalculationDateQuery(type, day("2150-03-15"), day("2150-04-10")).size());
	}

	@Test
	public void executedInterestPeriodLeavesTheOtherPeriodsOfItsVersion() throws Exception {
		TestRows.sql("INSERT INTO SRS.INTEREST_ON_DEBIT_BALANCES_DATES (VERSIONID, SEQUENCE, FIRSTDAYOF, LASTDAYOF) VALUES (50001, 1, '2150-03-01', '2150-03-31')",
				"INSERT INTO SRS.INTEREST_ON_DEBIT_BALANCES_DATES (VERSIONID, SEQUENCE, FIRSTDAYOF, LASTDAYOF) VALUES (50001, 2, '2150-04-01', '2150-04-30')");
		IInterestOnDebitBalancesDatestEntityManager em = bean(IInterestOnDebitBalancesDatestEntityManager.class);
		// Both periods of version 50001 start with no executed date. Sequence 1 is picked out of
		// the open ones.
		InterestOnDebitBalanceDatesEntity first = em.findFastLaneInterestOnDebitBalanceDatesWhereExecutedDateIsNull().stream()
				.filter(d -> d.getVersionId() == 50001 && d.getSequence() == 1).findFirst().get();
		// Once its executed date is set and saved, sequence 1 must drop out of the open list.
		// Sequence 2 of the same version stays.
		first.setExecutedDate(new Timestamp(System.currentTimeMillis()));
		em.update(first);
		List<Long> open = em.findFastLaneInterestOnDebitBalanceDatesWhereExecutedDateIsNull().stream()
				.filter(d -> d.getVersionId() == 50001).map(d -> d.getSequence()).collect(Collectors.toList());
		assertEquals(1, open.size());
		assertEquals(Long.valueOf(2), open.get(0));
	}

	@Test
	public void differentialFactorInEffectTodayForProductSegmentAndAqc() throws Exception {
		// Segment 50001 gets two factors with product code 0. Factor 'A' starts today and has no
		// end. Factor 'B' ran from 2000 and ends today. Their applicable codes are 1 and 2.
		TestRows.sql("INSERT INTO SRS.SEGMENTNAME (ID, SEGMENTNAME) VALUES (50001, 'Gold50')",
				"INSERT INTO SRS.DIFF_FACTOR (AQC_INDEX, AQC, ADVISOR_SEGMENT, AQC_PRODUCT_CODE, AQC_APP_CODE, START_DATE, END_DATE) "
						+ "VALUES (50001, 'A', 50001, 0, 1, CURRENT_DATE, NULL)",
				"INSERT INTO SRS.DIFF_FACTOR (AQC_INDEX, AQC, ADVISOR_SEGMENT, AQC_PRODUCT_CODE, AQC_APP_CODE, START_DATE, END_DATE) "
						+ "VALUES (50002, 'B', 50001, 0, 2, '2000-01-01', CURRENT_DATE)");
		IDifferentialFactorEntityManager em = bean(IDifferentialFactorEntityManager.class);
		// The lower-case "a" still finds factor 'A', index 50001, for the first product type.
		DifferentialFactorEntity factor = em.findDiffFactorForProductSegmentNameAQC(AQCProductType.values()[0], 50001, "a");
		assertEquals(Integer.valueOf(50001), factor.getId());
		// Asking by the second applicable-type constant narrows the segment's two factors to one.
		assertEquals(1, em.findDiffFactorForSegmentAndAqcAppType(50001, AQCApplicableType.values()[1]).size());
		// Looking up by segment alone returns both factors, whatever their dates.
		assertEquals(2, em.findDiffFactorForSegmentName(50001).size());
		// The broadcast ordering puts A before B within this segment.
		assertEquals(Arrays.asList("A", "B"), em.findAllDiffFactorOrderedForBroadcast().stream()
				.filter(f -> f.getSegmentNameEntity().getId() == 50001).map(f -> f.getAqcValue()).collect(Collectors.toList()));
		factor.setPremiumDiscountPercent(new BigDecimal("2.5"));
		em.updateDiffFactor(factor);
		// compareTo is used because BigDecimal.equals also compares scale, so a stored 2.50 would
		// not equal 2.5.
		assertEquals(0, em.findDiffFactorForIndex(50001).getPremiumDiscountPercent().compareTo(new BigDecimal("2.5")));
		try {
			// Factor 'B' has END_DATE equal to today. The bean treats that end date as excluded,
			// so it is not found.
			em.findDiffFactorForProductSegmentNameAQC(AQCProductType.values()[0], 50001, "B");
			throw new AssertionError("a factor ending today is not in effect");
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void externalReferenceCounterMovesOnEachRequest() throws Exception {
		TestRows.sql("INSERT INTO SRS.MAXEXTERNALREF VALUES (50001, 50005, '000100', 0, 6, '000001', '999999', 0, 0, 0, NULL)");
		IExternalReferenceEntityManager em = bean(IExternalReferenceEntityManager.class);
		// The counter row for node type 50005 stands at 000100. Each request hands out the next
		// value, zero-padded to the length 6: first 000101 and then 000102. The counter is
		// advanced as well as read.
		ExternalReferenceDTO first = em.getAvailableExternalReference(50005);
		assertEquals("000101", first.getReference());
		assertTrue(first.isReserved());
		assertEquals("000102", em.getAvailableExternalReference(50005).getReference());
		// A counter saved through the bean gets a generated id. It is then used like a seeded one:
		// 000300 is followed by 000301.
		MaxExternalRef saved = new MaxExternalRef();
		saved.setNodeType(50008);
		saved.setCurrentReference("000300");
		saved.setLength(6);
		saved.setMinValue("000001");
		saved.setMaxValue("999999");
		em.save(saved);
		assertTrue(saved.getId() > 0);
		assertEquals("000301", em.getAvailableExternalReference(50008).getReference());
	}

	@Test(expected = DataNotFoundException.class)
	public void exhaustedExternalReferenceWithNothingRecoveredIsDataNotFound() throws Exception {
		// The current value already equals the maximum 999999, so there is no next value. With
		// nothing recovered either, the bean throws DataNotFoundException.
		TestRows.sql("INSERT INTO SRS.MAXEXTERNALREF VALUES (50002, 50007, '999999', 0, 6, '000001', '999999', 0, 0, 0, NULL)");
		bean(IExternalReferenceEntityManager.class).getAvailableExternalReference(50007);
	}

	@Test
	public void reservedReferenceIsReissuedOnlyAfterRelease() throws Exception {
		// These two properties enable recovery before the maximum and reservation for node type
		// 50006 only. The finally block clears them even when an assertion fails.
		System.setProperty("externalReference.recoverBeforeMax.nodeTypes", "50006");
		System.setProperty("externalReference.reserve.nodeTypes", "50006");
		try {
			TestRows.sql("INSERT INTO SRS.MAXEXTERNALREF VALUES (50003, 50006, '000200', 0, 6, '000001', '999999', 0, 0, 0, NULL)");
			IExternalReferenceEntityManager em = bean(IExternalReferenceEntityManager.class);
			// The first reference, 000201, is held but not committed. The next request skips it
			// and gives 000202.
			ExternalReferenceDTO held = em.getAvailableExternalReference(50006);
			assertEquals("000201", held.getReference());
			assertFalse(held.isCommitted());
			assertEquals("000202", em.getAvailableExternalReference(50006).getReference());
			assertTrue(em.releaseReservedReference(held));
			Thread.sleep(10);
			// After the release and a short pause, 000201 is handed out again instead of 000203.
			// Committing the held reference then succeeds.
			assertEquals("000201", em.getAvailableExternalReference(50006).getReference());
			assertTrue(em.commitReservedReference(held));
		} finally {
			System.clearProperty("externalReference.recoverBeforeMax.nodeTypes");
			System.clearProperty("externalReference.reserve.nodeTypes");
		}
	}

	@Test
	public void activeSegmentsByContextAnchorAndName() throws Exception {
		// Two anchors under context type 0 share segment name 50002. The segment of anchor 50001
		// is open-ended, with AQC 'A'. The segment of anchor 50002 ended in 2001.
		TestRows.sql("INSERT INTO SRS.SEGMENTNAME (ID, SEGMENTNAME) VALUES (50002, 'Silver50')",
				"INSERT INTO SRS.SEGMENT_ANCHOR (ID, SEGMENTCONTEXT_ID, SEGMENTCONTEXT_TYPE, SEGMENTNAME_ID) VALUES (50001, 50123, 0, 50002)",
				"INSERT INTO SRS.SEGMENT_ANCHOR (ID, SEGMENTCONTEXT_ID, SEGMENTCONTEXT_TYPE, SEGMENTNAME_ID) VALUES (50002, 50124, 0, 50002)",
				"INSERT INTO SRS.SEGMENT (ID, RISK_AQC, STARTDATE, ENDDATE, SEGMENTANCHOR_ID) VALUES (50001, 'A', '2000-01-01', NULL, 50001)",
				"INSERT INTO SRS.SEGMENT (ID, RISK_AQC, STARTDATE, ENDDATE, SEGMENTANCHOR_ID) VALUES (50002, 'B', '2000-01-01', '2001-01-01', 50002)");
		ISegmentEntityManager em = bean(ISegmentEntityManager.class);
		// The first SegmentContextType constant is paired with the stored SEGMENTCONTEXT_TYPE 0.
		SegmentContextType agreement = SegmentContextType.values()[0];
		assertEquals(Integer.valueOf(50001), em.findActiveSegmentWithContextTypeAndId(agreement, 50123).getId());
		assertEquals("A", em.findActiveSegmentWithAnchorId(50001).getRiskAqc());
		assertEquals(1, em.findActiveSegmentWithNameId(50002).size());
		// The anchor for context 50124 is found even though its segment ended. The lookup below
		// shows that an ended segment is not active.
		assertEquals(Integer.valueOf(50002), em.findSegmentAnchorWithContextTypeAndId(agreement, 50124).getId());
		try {
			em.findActiveSegmentWithContextTypeAndId(agreement, 50124);
			throw new AssertionError("an ended segment is not active");
		} catch (DataNotFoundException expected) {
		}
		// Renaming a segment name through the bean is confirmed by reading it back.
		SegmentNameEntity name = em.findSegmentName(50002);
		name.setSegmentName("Platinum50");
		assertTrue(em.updateSegmentName(name));
		assertEquals("Platinum50", em.findSegmentName(50002).getSegmentName());
	}
}

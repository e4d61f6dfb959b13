/*
 * Exercises the scheduled-communication bean, which is looked up once from the running container.
 * Rows are written through the bean or by raw SQL, then read back through the bean's due-date
 * queries to check matching, leeway, error length and the success and failure updates. The due
 * helper scans every row due at the current time for one id. A row drops out of it as soon as an
 * update pushes its date into the future or closes it. Each test uses its own reference ids, so
 * one test's rows never match another test's lookups in the shared table.
 */
package za.co.garvevan.persistence.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.persistence.communication.entity.ScheduledCommunicationEntity;

/**
 * Scheduled-communication store (J1) and due-broadcast processing (J2), through the running
 * container.
 */
public class ScheduledCommunicationJobsTest {

	/**
	 * Set once in lookup before any test runs and shared by all of them.
	 */
	private static IScheduledCommunicationEntityManager bean;

	@BeforeClass
	public static void lookup() throws Exception {
		// Comes from the container rather than being constructed, so calls pass through the
		// container's exception wrapping that recordExistsRejectsANonPositiveLeeway has to unwrap.
		bean = za.co.garvevan.persistence.srs.SrsTests.bean(IScheduledCommunicationEntityManager.class);
	}

	/**
	 * Builds an unsaved PARTY row. The caller chooses the reference id, the schedule time and
	 * lastError, which is null for none.
	 */
	private static ScheduledCommunicationEntity entity(long ref, Date scheduled, String error) {
		ScheduledCommunicationEntity e = new ScheduledCommunicationEntity();
		e.setCommunicationReferenceID(ref);
		// The type is stored as its name string, and getCommunicationTypeEnum maps it back, as the
		// first test checks.
		e.setCommunicationType(CommunicationType.PARTY.getName());
		e.setScheduledDate(scheduled);
		e.setLastError(error);
		return e;
	}

	/**
	 * Returns the due view of one row id, or null when that row is not due now; asserting null is
	 * how the tests see that an update moved or closed a row.
	 */
	private static ScheduledCommunicationFLO due(long id) {
		// Runs the query again on each call, so every call reflects the latest database state.
		for (ScheduledCommunicationFLO flo : bean.findAllScheduledCommunicationFLOs(new Date())) {
			if (flo.getId() == id) {
				return flo;
			}
		}
		return null;
	}

	@Test
	public void storesAndFindsScheduledCommunications() throws Exception {
		// Scheduled one hour ago (3600000 ms), so the row is already due when queried with the
		// current time.
		Date scheduled = new Date(System.currentTimeMillis() - 3600000L);
		bean.persist(entity(60001L, scheduled, null));

		ScheduledCommunicationEntity found = null;
		// Other due rows may sit in the shared table, so the loop filters by reference and keeps
		// the match.
		for (ScheduledCommunicationEntity e : bean.findAllScheduledCommunications(new Date())) {
			if (e.getCommunicationReferenceID() == 60001L) {
				found = e;
			}
		}
		assertNotNull(found);
		// The id is assigned on persist; entity() never sets it.
		assertNotNull(found.getId());
		assertEquals(CommunicationType.PARTY, found.getCommunicationTypeEnum());
		// A null secondary type matches rows without one, and a non-positive reference returns at once.
		assertEquals(1, bean.findAllScheduledByCommIDAndType(new Date(), 60001L, CommunicationType.PARTY, null).size());
		// A row stored without a secondary type does not match an explicit one.
		assertTrue(bean.findAllScheduledByCommIDAndType(new Date(), 60001L, CommunicationType.PARTY, "SMS").isEmpty());
		assertTrue(bean.findAllScheduledByCommIDAndType(new Date(), 0L, null, null).isEmpty());
		bean.delete(found);
		// After delete, the same null-secondary lookup that found one row finds none.
		assertTrue(bean.findAllScheduledByCommIDAndType(new Date(), 60001L, CommunicationType.PARTY, null).isEmpty());
	}

	@Test
	public void recordExistsLooksWithinTheLeeway() throws Exception {
		// Scheduled two hours ahead, so this row is never due and stays out of every due() scan.
		Date scheduled = new Date(System.currentTimeMillis() + 7200000L);
		bean.persist(entity(60002L, scheduled, null));

		// A leeway of 15 covers a 10-minute gap (600000 ms) but not a 20-minute one (1200000 ms);
		// the last check has the same reference and time but a different type, which does not
		// match.
		assertTrue(bean.recordExists(60002L, CommunicationType.PARTY, new Date(scheduled.getTime() + 600000L), 15));
		assertFalse(bean.recordExists(60002L, CommunicationType.PARTY, new Date(scheduled.getTime() + 1200000L), 15));
		assertFalse(bean.recordExists(60002L, CommunicationType.AGREEMENT, scheduled, 15));
	}

	@Test(expected = IllegalArgumentException.class)
	public void recordExistsRejectsANonPositiveLeeway() throws Throwable {
		// The container wraps the IllegalArgumentException in EJBException, so rethrowing the
		// cause lets the expected attribute see the original type.
		try {
			bean.recordExists(60002L, CommunicationType.PARTY, new Date(), 0);
		} catch (javax.ejb.EJBException e) {
			throw e.getCause();
		}
	}

	@Test
	public void longErrorsAreCutTo498Characters() throws Exception {
		// 600 characters, past the 498 that the stored error keeps.
		StringBuilder error = new StringBuilder();
		while (error.length() < 600) {
			error.append("x");
		}
		// Scheduled a day ahead (86400000 ms), so the row is not due anywhere until the SQL below
		// rewrites it.
		ScheduledCommunicationEntity e = entity(60003L, new Date(System.currentTimeMillis() + 86400000L), error.toString());
		bean.persistList(Collections.singletonList(e));

		// Marks the row unsuccessful and due now; findAllErrors is read in that state.
		TestRows.sql("UPDATE SRS.SCHEDULED_COMMUNICATION SET SUCCESS = 0, SCHEDULED_DATE = CURRENT TIMESTAMP"
				+ " WHERE COMMUNICATION_REFERENCE_ID = 60003");
		String stored = null;
		for (ScheduledCommunicationEntity err : bean.findAllErrors()) {
			if (err.getCommunicationReferenceID() == 60003L) {
				stored = err.getLastError();
			}
		}
		// The 600-character input comes back cut to 498.
		assertEquals(498, stored.length());
	}

	@Test
	public void dueBroadcastsAreMarkedSentOrFailed() throws Exception {
		// Both rows are inserted a day in the past so they are due at once; 60010 starts with no
		// tries and 60011 with four.
		TestRows.sql(
				"INSERT INTO SRS.SCHEDULED_COMMUNICATION (ID, COMMUNICATION_REFERENCE_ID, COMMUNICATION_TYPE, SCHEDULED_DATE, TRIES_COUNT)"
						+ " VALUES (60010, 60010, 'Party', {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)}, 0)",
				"INSERT INTO SRS.SCHEDULED_COMMUNICATION (ID, COMMUNICATION_REFERENCE_ID, COMMUNICATION_TYPE, SCHEDULED_DATE, TRIES_COUNT)"
						+ " VALUES (60011, 60011, 'Party', {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)}, 4)");

		ScheduledCommunicationFLO flo = due(60010L);
		assertNotNull(flo);
		assertEquals(CommunicationType.PARTY, flo.getCommunicationTypeEnum());
		assertEquals(Integer.valueOf(0), flo.getTriesCount());

		// A failure moves the row ten minutes on and counts the try; the fifth try drops it.
		assertTrue(bean.updateForFailure(Collections.singletonList(due(60011L)), "timeout"));
		assertEquals(null, due(60011L));
		assertTrue(bean.updateForFailure(Collections.singletonList(flo), "timeout"));
		assertEquals(null, due(60010L));
		// Moves 60010 back into the past so due() can see it again and its failure fields can be
		// read.
		TestRows.sql("UPDATE SRS.SCHEDULED_COMMUNICATION SET SCHEDULED_DATE = {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)} WHERE ID = 60010");
		flo = due(60010L);
		// The failure message is kept and success reads false.
		assertEquals("timeout", flo.getLastError());
		assertFalse(flo.isSuccess());

		assertTrue(bean.updateForSuccess(Collections.singletonList(flo)));
		assertEquals(null, due(60010L));
		// An empty list still reports true.
		assertTrue(bean.updateForSuccess(Collections.<ScheduledCommunicationFLO> emptyList()));
	}

	@Test
	public void sentOrFailedByReferenceMatchesTheSecondaryType() throws Exception {
		// Two due rows share reference 60020 and type and differ only in secondary type: one is
		// null and one holds an apostrophe, which the SQL escapes by doubling it.
		TestRows.sql(
				"INSERT INTO SRS.SCHEDULED_COMMUNICATION (ID, COMMUNICATION_REFERENCE_ID, COMMUNICATION_TYPE, COMMUNICATION_SECONDARY_TYPE, SCHEDULED_DATE)"
						+ " VALUES (60020, 60020, 'Agreement', NULL, {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)})",
				"INSERT INTO SRS.SCHEDULED_COMMUNICATION (ID, COMMUNICATION_REFERENCE_ID, COMMUNICATION_TYPE, COMMUNICATION_SECONDARY_TYPE, SCHEDULED_DATE)"
						+ " VALUES (60021, 60020, 'Agreement', 'O''Brien', {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)})");

		// A null secondary type closes only the row without one, so the other row is still due.
		bean.updateForSuccess(new Date(), 60020L, CommunicationType.AGREEMENT, null);
		assertEquals(null, due(60020L));
		assertNotNull(due(60021L));
		// The apostrophe value, passed as a plain Java string, matches and closes the second row.
		bean.updateForSuccess(new Date(), 60020L, CommunicationType.AGREEMENT, "O'Brien");
		assertEquals(null, due(60021L));

		TestRows.sql(
				"INSERT INTO SRS.SCHEDULED_COMMUNICATION (ID, COMMUNICATION_REFERENCE_ID, COMMUNICATION_TYPE, COMMUNICATION_SECONDARY_TYPE, SCHEDULED_DATE)"
						+ " VALUES (60022, 60022, 'Agreement', 'SMS', {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)})");
		// A failure with a null secondary type leaves the SMS row untouched yet still returns
		// true.
		assertTrue(bean.updateForFailure(new Date(), 60022L, CommunicationType.AGREEMENT, null, "down"));
		assertNotNull(due(60022L));
		assertTrue(bean.updateForFailure(new Date(), 60022L, CommunicationType.AGREEMENT, "SMS", "down"));
		assertEquals(null, due(60022L));
		// Moved back into the past so the due scan can read the failure fields.
		TestRows.sql("UPDATE SRS.SCHEDULED_COMMUNICATION SET SCHEDULED_DATE = {fn TIMESTAMPADD(SQL_TSI_DAY, -1, CURRENT_TIMESTAMP)} WHERE ID = 60022");
		assertEquals("down", due(60022L).getLastError());
		// TRIES_COUNT was left to its column default at insert; after one matching failure it
		// reads 1.
		assertEquals(Integer.valueOf(1), due(60022L).getTriesCount());
	}
}

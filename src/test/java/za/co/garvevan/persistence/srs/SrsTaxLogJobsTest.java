/*
 * Logs one tax XML run through the bean, then checks the logged row. It sets the sent, total and
 * current counts and a message on the run. It then expects the log listing to show the person's
 * external reference as the UACF id.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.taxxml.TaxLogDTO;
import za.co.garvevan.persistence.srs.entity.TaxProcessXMLEntity;

/**
 * Tax XML generation run log (J28), through the running container.
 */
public class SrsTaxLogJobsTest {

	@Test
	public void taxRunsAreLoggedAndListedWithTheUsersUacfId() throws Exception {
		// The DTO carries person oid 65001 as text, and the log is expected to return that
		// person's external reference instead.
		TestRows.sql("INSERT INTO PARTY.PERSON (OID, EXTERNALREFERENCE) VALUES (65001, 'UACF65001')");
		ITaxProcessXMLEntityManager bean = SrsTests.bean(ITaxProcessXMLEntityManager.class);
		TaxLogDTO dto = new TaxLogDTO();
		dto.setUacfid("65001");
		dto.setProcess("P65001");
		dto.setStatus(1);
		dto.setScheduled(true);
		dto.setGeneratestartdate(Timestamp.valueOf("2124-06-01 08:00:00"));
		dto.setGenerateenddate(Timestamp.valueOf("2124-06-01 09:00:00"));
		TaxProcessXMLEntity run = bean.insertNewRun(dto);
		// A new run starts with a sent count of 0.
		assertEquals(Long.valueOf(0L), run.getSentCount());
		assertEquals(dto.getGenerateenddate(), run.getGenerateenddate());

		bean.udpateSentCount(run.getId(), 5L);
		bean.udpateTotalCount(run.getId(), 7L);
		bean.udpateCurrentCount(run.getId(), 6L);
		TaxProcessXMLEntity found = bean.findEntityById(run.getId());
		assertEquals(Long.valueOf(5L), found.getSentCount());
		assertTrue(found.isScheduled());
		found.setMessage("done");
		assertTrue(bean.updateCurrentRun(found));

		TaxLogDTO logged = null;
		// If the run is not in the log, logged stays null and the next line fails with a
		// NullPointerException.
		for (TaxLogDTO entry : bean.retrieveTaxLog()) {
			if (entry.getId() == run.getId()) {
				logged = entry;
			}
		}
		assertEquals("UACF65001", logged.getUacfid());
		assertEquals("done", logged.getMessage());
		assertEquals(Long.valueOf(7L), logged.getTotalCount());
	}
}

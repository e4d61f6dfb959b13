/*
 * Checks that persistNewTransaction stores a bulk-load batch and then one agreement line tied to
 * that batch. Calling it again with the stored line returns a different managed instance that
 * carries the processed flag. detach keeps the batch id. The rows are checked with count queries
 * on SRS.BULKLOAD_AGREEMENT.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import za.co.garvevan.persistence.srs.entity.BulkLoadAgreementEntity;
import za.co.garvevan.persistence.srs.entity.BulkLoadBatchEntity;
import za.co.garvevan.persistence.srs.entity.BulkLoadBatchType;

/**
 * Bulk-load staging (J10), through the running container.
 */
public class SrsBulkLoadJobsTest {

	@Test
	public void bulkLoadLinesAreStagedAgainstTheirBatch() throws Exception {
		IBulkLoadAgreementEntityManager bean = SrsTests.bean(IBulkLoadAgreementEntityManager.class);
		BulkLoadBatchEntity batch = new BulkLoadBatchEntity();
		batch.setBatchType(BulkLoadBatchType.AGREEMENT);
		// The returned entity is kept because its id, asserted positive, is later linked to the
		// line and used in the BATCH_ID query.
		batch = bean.persistNewTransaction(batch);
		assertTrue(batch.getId() > 0);

		BulkLoadAgreementEntity line = new BulkLoadAgreementEntity();
		line.setBatchEntity(batch);
		line.setLineNumber(1);
		line.setPartyOid(64001L);
		line.setOrganisation(true);
		line = bean.persistNewTransaction(line);
		assertTrue(line.getId() > 0);
		// The organisation flag true reaches ISORGANISATION as 1, and the line's batch reference
		// becomes BATCH_ID.
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.BULKLOAD_AGREEMENT WHERE PARTYOID = 64001 AND ISORGANISATION = 1"
				+ " AND BATCH_ID = " + batch.getId()));

		// A stored line is merged, and the managed copy comes back.
		line.setProcessed(true);
		BulkLoadAgreementEntity merged = bean.persistNewTransaction(line);
		assertNotSame(line, merged);
		// Only the flag is checked here: the processed flag set before the call is stored as 1 for
		// party 64001.
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.BULKLOAD_AGREEMENT WHERE PARTYOID = 64001 AND ISPROCESSED = 1"));
		// detach returns an entity that carries the same id as the batch passed to it.
		assertEquals(batch.getId(), bean.detach(batch).getId());
	}
}

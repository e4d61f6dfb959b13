/*
 * Runs the SRS message and batch managers through the container, using rows built in code or
 * inserted by SQL. The batch-tally tests build rows with the astute helper and pick their own rows
 * out of finder results with first. The other tests persist one entity of each kind and read it
 * back through the managers' finders. Keys with no row give either a null return or
 * DataNotFoundException, depending on the finder.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collection;
import java.util.List;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.persistence.srs.entity.AstuteBatchesEntity;
import za.co.garvevan.persistence.srs.entity.BroadcastMessagesEntity;
import za.co.garvevan.persistence.srs.entity.FAVPLetterMessageEntity;
import za.co.garvevan.persistence.srs.entity.FSBRegistrationMessagesEntity;
import za.co.garvevan.persistence.srs.entity.FsbRegistrationResponse;
import za.co.garvevan.persistence.srs.entity.StatementMessagesEntity;
import za.co.garvevan.persistence.srs.entity.ErrorCodeElementEntityManager;
import za.co.garvevan.persistence.srs.flo.AstuteSubBatchTallyFLO;

/**
 * Astute batches (J5, J6), the message logs (J7-J9), electronic documents (J13), error codes
 * (J14), FAVP letters (J15) and FSB registrations (J16, J17), through the running container.
 */
public class SrsMessagesJobsTest {

	/**
	 * Builds an unsaved tally row for one sub-batch: msgs is the expected message count, processed
	 * the count seen so far, and subTotal the number of sub-batches the batch should have.
	 */
	private static AstuteBatchesEntity astute(String batch, String sub, long msgs, long processed, long subTotal) {
		AstuteBatchesEntity e = new AstuteBatchesEntity();
		e.setBatchNo(batch);
		e.setBatchSubNo(sub);
		e.setBatchNoMsgs(msgs);
		e.setBatchNoMsgsProcessed(processed);
		e.setBatchNumberOfSubBatchesForBatch(subTotal);
		return e;
	}

	/**
	 * Finder results are not limited to one batch, so this returns the first row with the given
	 * batch number, or null when none has it.
	 */
	private static AstuteBatchesEntity first(Collection<AstuteBatchesEntity> list, String batch) {
		for (AstuteBatchesEntity e : list) {
			if (e.getBatchNo().equals(batch)) {
				return e;
			}
		}
		return null;
	}

	@Test
	public void astuteIntakeCountsARepeatedSubBatchInsteadOfInsertingIt() throws Exception {
		IAstuteBatchesEntityManager bean = SrsTests.bean(IAstuteBatchesEntityManager.class);
		// The second add with the same batch and sub-batch numbers inserts nothing. Instead it
		// raises the stored processed count from 1 to 2, and the size check of 1 shows no second
		// row.
		bean.addAstuteBatchesEntity(astute("60101", "1", 2, 1, 1));
		bean.addAstuteBatchesEntity(astute("60101", "1", 2, 1, 1));

		Collection<AstuteBatchesEntity> rows = bean.findAllByBatchNumber("60101");
		assertEquals(1, rows.size());
		assertEquals(2L, rows.iterator().next().getBatchNoMsgsProcessed());
		// removeOneFromBatchTally takes the processed count back from 2 to 1.
		bean.removeOneFromBatchTally("60101", "1");
		assertEquals(1L, bean.findAllByBatchNumberAndSubCode("60101", "1").iterator().next().getBatchNoMsgsProcessed());

		// Deleting the only row leaves the batch number with no rows.
		bean.delete(rows.iterator().next());
		assertTrue(bean.findAllByBatchNumber("60101").isEmpty());
	}

	@Test
	public void astuteReconciliationReportsUntalliedBatchesUntilEmailed() throws Exception {
		IAstuteBatchesEntityManager bean = SrsTests.bean(IAstuteBatchesEntityManager.class);
		// Batch 60102 has 2 of 3 messages processed and expects 2 sub-batches but has one row, so
		// both reconciliation queries report it. Batch 60103 has 1 of 1 and one sub-batch, so
		// neither query does.
		bean.persist(astute("60102", "1", 3, 2, 2));
		bean.persist(astute("60103", "1", 1, 1, 1));

		assertNotNull(first(bean.findAllWhereBatchNumbersDontTally(), "60102"));
		assertNull(first(bean.findAllWhereBatchNumbersDontTally(), "60103"));
		AstuteSubBatchTallyFLO tally = null;
		for (AstuteSubBatchTallyFLO flo : bean.findAllBatchNumbersWhereSubBatchesDontTally()) {
			if (flo.getBatchNo().equals("60102")) {
				tally = flo;
			}
			assertTrue(!flo.getBatchNo().equals("60103"));
		}
		// For 60102 the counted total is the one row found, while the sent total is the 2 carried
		// on that row.
		assertEquals(Long.valueOf(1), tally.getCountedSubTotal());
		assertEquals(Long.valueOf(2), tally.getSentSubTotal());

		// Once every row is marked emailed, 60102 drops out of the first query and the sub-batch
		// query reports no batch at all.
		bean.updateAllRecordsToEmailed();
		assertNull(first(bean.findAllWhereBatchNumbersDontTally(), "60102"));
		assertTrue(bean.findAllBatchNumbersWhereSubBatchesDontTally().isEmpty());
	}

	@Test
	public void broadcastMessagesAreFoundByAgreementOrParty() throws Exception {
		IBroadcastMessagesEntityManager bean = SrsTests.bean(IBroadcastMessagesEntityManager.class);
		BroadcastMessagesEntity e = new BroadcastMessagesEntity();
		e.setPartyOid(60201L);
		e.setAgreementNumber(60202L);
		e.setBroadcastType(CommunicationType.AGREEMENT);
		e.setXmlMessage("<x/>");
		bean.persistBroadcastMessage(e);

		// Either key alone finds the message: the agreement with a null party, or the party with a
		// null agreement, and both return the same row.
		List<BroadcastMessagesEntity> byAgreement = bean.findBroadcastMessagesForAgreementOrParty(60202L, null);
		assertEquals(1, byAgreement.size());
		assertEquals(CommunicationType.AGREEMENT, byAgreement.get(0).getBroadcastType());
		assertEquals(byAgreement.get(0).getId(), bean.findBroadcastMessagesForAgreementOrParty(null, 60201L).get(0).getId());
	}

	@Test
	public void statementAndWebServiceMessagesAreLogged() throws Exception {
		StatementMessagesEntity e = new StatementMessagesEntity();
		e.setAgreementNumber(60211L);
		e.setXmlMessage("<statement/>");
		SrsTests.bean(IStatementMessagesEntityManager.class).persistStatementMessage(e);
		assertEquals(1, SrsTests.count("SELECT COUNT(*) FROM SRS.STATEMENT_MESSAGES WHERE AGREEMENT_NR = 60211"));

		// With no entity the fixed sample row is logged.
		int before = SrsTests.count("SELECT COUNT(*) FROM SRS.WEBSERVICE_MESSAGES WHERE CLIENT = 'BPO' AND AGREEMENT_NR = 123");
		SrsTests.bean(IWebServiceMessagesEntityManager.class).persistBroadcastMessage(null);
		assertEquals(before + 1, SrsTests.count("SELECT COUNT(*) FROM SRS.WEBSERVICE_MESSAGES"
				+ " WHERE CLIENT = 'BPO' AND AGREEMENT_NR = 123 AND WEBSERVICE_TYPE = 'Intermediary'"));
	}

	@Test
	public void electronicDocumentsAndErrorCodesAreLookedUp() throws Exception {
		TestRows.sql("INSERT INTO COMM.ELECTRONICDOCUMENT (OID, COMMUNICATIONCONTENT_OID, STATUS) VALUES (60301, 60302, 1)",
				"INSERT INTO SRSEJB.ERRORCODEELEMENT (ERRORCODE, DESCRIPTION, GUIMESSAGE, TECHNICALFLAG) VALUES (6031, 'bad', 'Bad', 1)");
		IElectronicDocumentEntityManager docs = SrsTests.bean(IElectronicDocumentEntityManager.class);
		// The document is found both through its content oid and through its own oid, and an oid
		// with no row gives null rather than an exception.
		assertEquals(60301L, docs.findElectronicDocumentByContentId(60302L).getOid());
		assertEquals(60302L, docs.findElectronicDocumentByOid(60301L).getContentOid());
		assertNull(docs.findElectronicDocumentByOid(60399L));

		ErrorCodeElementEntityManager codes = SrsTests.bean(ErrorCodeElementEntityManager.class);
		// Error codes are looked up by a short key, and code 6039, with no row, gives null.
		assertEquals("bad", codes.getErrorCodeElement((short) 6031).getDescription());
		assertNull(codes.getErrorCodeElement((short) 6039));
	}

	@Test
	public void favpLettersAreFoundByAgreementsAndOid() throws Exception {
		IFAVPLetterMessageEntityManager bean = SrsTests.bean(IFAVPLetterMessageEntityManager.class);
		FAVPLetterMessageEntity e = new FAVPLetterMessageEntity();
		e.setAgmtId(60401L);
		e.setPartnerAgmtId(60402L);
		e.setMessage("letter");
		bean.persist(e);

		// The finder takes the agreement id first and the partner id second. Swapping them finds
		// nothing and throws DataNotFoundException.
		FAVPLetterMessageEntity found = bean.findFAVPLetterMsgByAgreementIdAndPartnerId(60401L, 60402L);
		assertEquals("letter", found.getMessage());
		assertEquals(60401L, bean.findFAVPLetterMsgByOid(found.getOid()).getAgmtId());
		try {
			bean.findFAVPLetterMsgByAgreementIdAndPartnerId(60402L, 60401L);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void fsbRegistrationMessagesAndResponsesAreFound() throws Exception {
		IFSBRegistrationMessagesEntityManager messages = SrsTests.bean(IFSBRegistrationMessagesEntityManager.class);
		FSBRegistrationMessagesEntity m = new FSBRegistrationMessagesEntity();
		m.setOid(60501L);
		m.setPartyId(60502L);
		m.setAgreementId(60503L);
		m.setFspRegistrationNumber("FSP60501");
		m.setIdNumber("8001015009087");
		// The oid is set by the test, so the finders below can use 60501. The status is changed
		// after persist and written with update.
		messages.persist(m);
		m.setRegistrationStatus("REGISTERED");
		messages.update(m);

		assertEquals(60501L, messages.findFSBRegistrationMessagesEntityByPartyIDAndAgmtID(60502L, 60503L).getOid());
		// Reading back REGISTERED shows that update changed the same row that persist created.
		assertEquals("REGISTERED", messages.findFSBRegMessageByFSPReferencNumberAndIdNumber("FSP60501", "8001015009087").getRegistrationStatus());
		assertNull(messages.findFSBRegistrationMessagesEntityByOid(60599L));

		IFSBRegistrationResponseManager responses = SrsTests.bean(IFSBRegistrationResponseManager.class);
		// The response gets its own oid through the constructor and points to message 60501
		// through a separate field.
		FsbRegistrationResponse r = new FsbRegistrationResponse(60511L);
		r.setFsbRegistrationMessagesOid(60501L);
		r.setCarrierCodeRef("CC60511");
		responses.persist(r);
		assertEquals(Long.valueOf(60511L), responses.findFSBRegResponseCarrierCode("CC60511").getOid());
		assertEquals("CC60511", responses.findFsbRegistrationResponseByOid(60511L).getCarrierCodeRef());
		try {
			// 60501 is a message oid, not a response oid. Unlike the message finders, this lookup
			// throws DataNotFoundException instead of returning null.
			responses.findFsbRegistrationResponseByOid(60501L);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}
}

package za.co.garvevan.persistence.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.srs.integration.api.moodle.qualification.Accreditation;
import za.co.garvevan.srs.integration.api.moodle.qualification.GetQualifications;
import za.co.garvevan.xml.fais.LibertyFAIS;
import za.co.garvevan.xml.fais.LibertySellingStatus;
import za.co.garvevan.xml.fais.LibertySellingStatusResponse;

/**
 * The selling status of a head office agreement, of a broker's representative whose FSP holds the
 * product's FAIS category, and of an organisation set up as a representative. The qualifications
 * are handed in, as the approved product list does.
 */
public class SellingStatusJobsTest {

	@BeforeClass
	public static void rows() throws Exception {
		FitAndProperJobsTest.services();
		TestRows.sql("INSERT INTO SRS.TYPE VALUES (80401, '1.20'), (80402, 'Supervised')",
				"INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_CATEGORY_MAPPING VALUES ('LCB80010', '1.20'), ('LCB80020', '1.20')",
				"INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_EXAM_MAPPING (EXTERNAL_CODE, EXAM_CODE) VALUES ('LCB80020', 'ACC1')",
				"INSERT INTO AGREEMENT.AGREEMENT (ID, KIND) VALUES (80010, 1), (80020, 8), (80030, 8), (80040, 8)",
				"INSERT INTO AGREEMENT.STRINGPROPERTY VALUES (80010, 80010, 540, '029 Head Office'), (80020, 80020, 540, 'Broker'), (80040, 80040, 540, 'Broker')",
				"INSERT INTO AGREEMENT.AGREEMENTROLE (ID, AGMTROLEKIND_ID, ACTUAL_ID, ROLEPLAYER_ID) VALUES (80020, 11, 80020, 80030)",
				"INSERT INTO PARTY.PERSON (OID) VALUES (80011), (80021), (80031)",
				"INSERT INTO PARTY.ORGANISATION (OID, TYPE, NAME) VALUES (80041, 1002, 'Org')",
				"INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID) VALUES (80110, 1101, 80011, 80010), (80120, 1101, 80021, 80020), "
						+ "(80130, 1101, 80031, 80030), (80140, 1101, 80041, 80040)",
				// licence numbers by party, FAIS categories by intermediary role
				"INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, EXTERNALREFERENCE, STATUSCODE) VALUES (80201, 80021, 1031, 'REP', NULL), "
						+ "(80202, 80120, 1031, NULL, 7), (80203, 80031, 1031, 'FSP80031', NULL), (80204, 80130, 1031, NULL, 8), (80205, 80041, 1031, 'REP', NULL)",
				"INSERT INTO PARTY.FAISLICENCECATEGORY (OID, PARTYREGISTRATIONANCHOR, CATEGORYTYPEID, ADVISOR, INTERMEDIARY) VALUES (80301, 80202, 80401, 1, 1), (80302, 80204, 80401, 0, 0)",
				"INSERT INTO PARTY.CATEGORYSUPERVISION (FAISLICENCECATEGORYOID, SUPERVISIONTYPE) VALUES (80301, 80402)");
	}

	@Test
	public void headOfficeAgreementsAreNotChecked() throws Exception {
		LibertySellingStatusResponse response = FitAndProperJobsTest.fitAndProper().getSellingStatus(" 80010 ", ServiceSearchType.SRSID, "LCB80010", new GetQualifications(), false);
		assertEquals("80010", response.getIdSubmitted());
		LibertySellingStatus status = response.getSellingStatus();
		assertTrue(status.getNewBusinessStatus() && status.getServicingStatus());
		assertEquals("No checks apply to 029 codes", status.getCpdCheck().getResultReason());
		assertFalse(status.getCpdCheck().isNewBusinessApplicable() || status.getCpdCheck().isServicingApplicable());
		assertSame(status.getCpdCheck(), status.getFAIS().getLicenceCheckFSP());
	}

	@Test
	public void aRepresentativeSellsUnderItsFspWhenAccreditedForTheProduct() throws Exception {
		LibertySellingStatusResponse response = FitAndProperJobsTest.fitAndProper().getSellingStatus("80020", ServiceSearchType.SRSID, "LCB80020", qualifications(true), false);
		assertNull(response.getErrorInfo());
		LibertySellingStatus status = response.getSellingStatus();
		LibertyFAIS fais = status.getFAIS();
		assertTrue(fais.getAdviceCheck().getResult() && fais.getIntermediaryCheck().getResult() && fais.getLicenceCheckAdviser().getResult());
		assertTrue(fais.getLicenceCheckFSP().getResult());
		assertEquals("FSP80031", fais.getFspFaisLicenceNumber());
		assertEquals("1.20", fais.getSupervisionDetails().getCategory().get(0).getCode());
		assertEquals("Supervised", fais.getSupervisionDetails().getCategory().get(0).getValue());
		assertTrue(status.getProductAccreditationCheck().getResult() && status.getRegulatoryExamsCheck().getResult() && status.getCpdCheck().getResult());
		assertTrue(status.getNewBusinessStatus() && status.getServicingStatus());

		status = FitAndProperJobsTest.fitAndProper().getSellingStatus("80020", ServiceSearchType.SRSID, "LCB80020", qualifications(false), false).getSellingStatus();
		assertFalse(status.getProductAccreditationCheck().getResult());
		assertTrue(status.getProductAccreditationCheck().getResultReason().startsWith("You are not accredited for this product - please contact accreditation@localhost"));
		assertFalse(status.getNewBusinessStatus() || status.getServicingStatus());
	}

	@Test
	public void anOrganisationSetUpAsRepresentativeMayNotSell() throws Exception {
		LibertySellingStatus status = FitAndProperJobsTest.fitAndProper().getSellingStatus("80040", ServiceSearchType.SRSID, "LCB80020", qualifications(true), false).getSellingStatus();
		assertEquals("This is an organisation - only advisers may submit business.", status.getCpdCheck().getResultReason());
		assertFalse(status.getNewBusinessStatus() || status.getServicingStatus());
	}

	@Test
	public void aProductWithoutFaisCategoryIsAnErrorMailedToTheRecipients() throws Exception {
		int mails = FitAndProperJobsTest.mail.getReceivedMessages().length;
		LibertySellingStatusResponse response = FitAndProperJobsTest.fitAndProper().getSellingStatus("80010", ServiceSearchType.SRSID, "LCB80099", new GetQualifications(), false);
		assertNull(response.getSellingStatus());
		assertEquals("Unsuccessful", response.getErrorInfo().getErrorState());
		assertTrue(response.getErrorInfo().getErrorMessage().startsWith("Product details not found for code: LCB80099."));
		MimeMessage mail = FitAndProperJobsTest.mail.getReceivedMessages()[mails];
		assertEquals("Please update Product FAIS Category Mapping", mail.getSubject());
		assertEquals("srs.errors@localhost", mail.getAllRecipients()[0].toString());
	}

	private static GetQualifications qualifications(boolean accredited) {
		Accreditation accreditation = new Accreditation();
		accreditation.setExamCode("ACC1");
		accreditation.setExamPassed(accredited);
		GetQualifications qualifications = new GetQualifications();
		qualifications.setAccreditation(Arrays.asList(accreditation));
		return qualifications;
	}
}

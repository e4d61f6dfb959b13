/*
 * Inserts, once by raw SQL, one adviser linked through three party roles to three agreements that
 * differ in current status and status reason. It also inserts one product mapped to a
 * source-system code and category. The service setup from FitAndProperJobsTest runs first, and
 * then the approved product list service is asked for that adviser. The tests check which
 * agreements are listed and the product attached to them. They also check that an unknown
 * reference, a party with no external data and a non-numeric id come back as error responses
 * rather than exceptions.
 */
package za.co.garvevan.persistence.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.xml.approvedproductlist.LibertyAgreement;
import za.co.garvevan.xml.approvedproductlist.LibertyApprovedProductListResponse;
import za.co.garvevan.xml.approvedproductlist.LibertyProductCode;

/**
 * The approved product list of an adviser with an active, a retired-active and a plainly retired
 * head office agreement, and one active product of the source system.
 */
public class ApprovedProductListJobsTest {

	@BeforeClass
	public static void rows() throws Exception {
		FitAndProperJobsTest.services();
		// Agreement 80050 has status 2 and no reason; 80060 has status 3 with 'Retired Active';
		// 80070 has status 3 with 'Resigned'. Only the first two carry a consultant code, and all
		// three share the same head-office string property.
		TestRows.sql("INSERT INTO PARTY.PERSON (OID, EXTERNALREFERENCE) VALUES (80051, 'UACF80051')",
				"INSERT INTO PARTY.PARTYNAME (ROLEPLAYERANCHOR, FIRSTNAME, LASTNAME) VALUES (80051, 'Ann', 'Adviser')",
				"INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID) VALUES (80150, 1101, 80051, 80050), (80160, 1101, 80051, 80060), (80170, 1101, 80051, 80070)",
				"INSERT INTO AGREEMENT.AGREEMENT (ID, KIND, CURRENTSTATUS_ID) VALUES (80050, 1, 2), (80060, 1, 3), (80070, 1, 3)",
				"INSERT INTO AGREEMENT.LONGPROPERTY VALUES (80050, 80050, 4, 1234567890123), (80060, 80060, 4, 1234567890124)",
				"INSERT INTO AGREEMENT.STRINGPROPERTY VALUES (80050, 80050, 540, '029 Head Office'), (80060, 80060, 540, '029 Head Office'), "
						+ "(80070, 80070, 540, '029 Head Office')",
				"INSERT INTO AGREEMENT.TEMPSTRINGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, STRINGVAL, EFFECTIVEFROM) VALUES "
						+ "(80060, 80060, 2, 'Retired Active', '2020-01-01'), (80070, 80070, 2, 'Resigned', '2020-01-01')",
				"INSERT INTO SRS.FIT_PROPER_PRODUCT VALUES ('P80050', 'Product', 1)",
				"INSERT INTO SRS.FIT_PROPER_PRODUCT_EXTERNALCODE_MAPPING VALUES ('P80050', 'SBF80050', 0)",
				"INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_CATEGORY_MAPPING VALUES ('SBF80050', '1.20')");
	}

	/**
	 * Looked up through the service locator on each call.
	 */
	private static IApprovedProductListServiceController approvedProducts() throws Exception {
		return (IApprovedProductListServiceController) ServiceLocator.lookupService(IApprovedProductListServiceController.class);
	}

	@Test
	public void listsTheProductsOfTheActiveAndRetiredActiveAgreements() throws Exception {
		// Searches by agreement id 80050 as an SRSID, with the final flag false.
		LibertyApprovedProductListResponse response = approvedProducts().getApprovedProductList("80050", ServiceSearchType.SRSID, FitAndProperExternalSystemCode.SBFC, false);
		assertNull(response.getErrorInfo());
		assertEquals("SBF", response.getSourceSystem());
		assertEquals("Ann Adviser", response.getAgreementList().getPartyName());
		assertEquals("80051", response.getAgreementList().getPartyOid());
		List<LibertyAgreement> agreements = response.getAgreementList().getAgreementList();
		// Only 80050 and 80060 are listed; the 'Resigned' agreement is left out.
		assertEquals(2, agreements.size());
		assertEquals("80050", agreements.get(0).getSrsId());
		assertEquals("1234567890123", agreements.get(0).getConsultantCode());
		assertEquals("80060", agreements.get(1).getSrsId());
		// The mapped product is read from the second listed agreement.
		LibertyProductCode product = agreements.get(1).getApprovedProductList().getProductCodeList().get(0);
		assertEquals("SBF80050", product.getContent());
		// Both flags are set on the single mapped product.
		assertTrue(product.isNewBus() && product.isServicing());
	}

	@Test
	public void aUacfIdSearchLimitedToItsAgreementListsThemAll() throws Exception {
		// Searching by the person's external reference with the flag true still gives both
		// agreements.
		LibertyApprovedProductListResponse response = approvedProducts().getApprovedProductList("UACF80051", ServiceSearchType.UACFID, FitAndProperExternalSystemCode.SBFC, true);
		assertEquals(2, response.getAgreementList().getAgreementList().size());
	}

	@Test
	public void failuresComeBackAsErrorResponses() throws Exception {
		// An unknown reference yields an error message and no agreement list instead of throwing.
		LibertyApprovedProductListResponse response = approvedProducts().getApprovedProductList("UACF80099", ServiceSearchType.UACFID, FitAndProperExternalSystemCode.SBFC, false);
		assertEquals("Party not found for UACFID: UACF80099", response.getErrorInfo().getErrorMessage());
		assertNull(response.getAgreementList());
		// A second person holding an agreement of status 2 but with no name or product rows.
		TestRows.sql("INSERT INTO PARTY.PERSON (OID) VALUES (80081)", "INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID) VALUES (80180, 1101, 80081, 80080)",
				"INSERT INTO AGREEMENT.AGREEMENT (ID, KIND, CURRENTSTATUS_ID) VALUES (80080, 1, 2)");
		response = approvedProducts().getApprovedProductList("80080", ServiceSearchType.SRSID, FitAndProperExternalSystemCode.SBFC, false);
		// Looked up by agreement id, the resolved party id appears in the error message.
		assertEquals("Data not found from Moodle for partyOid: 80081", response.getErrorInfo().getErrorMessage());
		response = approvedProducts().getApprovedProductList("A80080", ServiceSearchType.SRSID, FitAndProperExternalSystemCode.SBFC, false);
		// A non-numeric SRSID is reported as invalid.
		assertEquals("Invalid id for SRSID: A80080", response.getErrorInfo().getErrorMessage());
	}
}

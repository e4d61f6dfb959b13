/*
 * Inserts, once by raw SQL, an agreement with a consultant code and status rows. It adds the
 * person holding that agreement through one party role and a second person linked to the first
 * through another role. It also adds the first person's contact preference with postal, physical,
 * telephone and email points. The auto-replies service is then asked for contact details by
 * agreement id. The tests check how each stored column surfaces in the response, that the combined
 * adviser and broker consultant lookup lists the second person once, and that an agreement with no
 * rows ends in DataNotFoundException.
 */
package za.co.garvevan.persistence.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.xml.autoreply.response.Agreement;
import za.co.garvevan.xml.autoreply.response.AutoRepliesResp;
import za.co.garvevan.xml.autoreply.response.BusinessContactPoints;

/**
 * The contact details of the intermediary of an agent's agreement: business postal and physical
 * address, telephone and email, and one personal assistant.
 */
public class AutoRepliesJobsTest {

	@BeforeClass
	public static void rows() throws Exception {
		// Role 80190 ties the first person to the agreement, and role 80191 ties that person to
		// the second, who comes back as the personal assistant.
		TestRows.sql("INSERT INTO AGREEMENT.AGREEMENT (ID, KIND, CURRENTSTATUS_ID) VALUES (80090, 1, 2)",
				"INSERT INTO AGREEMENT.LONGPROPERTY VALUES (80090, 80090, 4, 1234567890190)",
				"INSERT INTO AGREEMENT.TEMPSTRINGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, STRINGVAL, EFFECTIVEFROM) VALUES "
						+ "(80090, 80090, 1, 'Active', '2020-01-01'), (80091, 80090, 2, 'New Business', '2020-01-01')",
				"INSERT INTO PARTY.PERSON (OID) VALUES (80091), (80092)",
				"INSERT INTO PARTY.PARTYNAME (ROLEPLAYERANCHOR, FIRSTNAME, LASTNAME) VALUES (80091, 'Bob', 'Broker'), (80092, 'Pat', 'Assistant')",
				"INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID) VALUES (80190, 1101, 80091, 80090), (80191, 1105, 80091, 80092)",
				"INSERT INTO PARTY.CONTACTPREFERENCE (OID, ROLEPLAYERANCHOR, TYPE) VALUES (80501, 80091, 1320)",
				"INSERT INTO PARTY.CONTACTPOINT (OID, CONTACTPREFERENCEOID, TYPE) VALUES (80511, 80501, 1431), (80512, 80501, 1432), (80513, 80501, 1410), (80514, 80501, 1420)",
				"INSERT INTO PARTY.ADDRESS (CONTACTPOINTOID, POSTALADDRESSTYPE, ADDRESSLINE, BOXNUMBER, CITY, POSTALCODE) VALUES (80511, 4, 'Private Bag X1', 'X1', 'Cape Town', '8000')",
				"INSERT INTO PARTY.ADDRESS (CONTACTPOINTOID, STREET, SUBREGION, CITY) VALUES (80512, '1 Main Road', 'Gardens', 'Cape Town')",
				"INSERT INTO PARTY.ELECTRONICADDRESS (CONTACTPOINTOID, ELECTRONICTYPE, MOBILE, COUNTRYCODE, AREACODE, LOCALNUMBER, EMAILADDRESS) VALUES "
						+ "(80513, 3, 0, '27', '21', '5550100', NULL), (80514, 1, 0, NULL, NULL, NULL, 'bob@localhost')");
	}

	/**
	 * Looked up through the service locator on each call.
	 */
	private static IAutoRepliesController autoReplies() throws Exception {
		return (IAutoRepliesController) ServiceLocator.lookupService(IAutoRepliesController.class);
	}

	@Test
	public void givesTheIntermediarysContactDetailsForTheAgreement() throws Exception {
		// The client reference r1 is echoed back together with the id and the search type.
		AutoRepliesResp response = autoReplies().findContactDetails("80090", ServiceSearchType.SRSID, "r1");
		assertEquals("80090", response.getId());
		assertEquals("SRSID", response.getType());
		assertEquals("r1", response.getClientRef());
		assertNull(response.getErrorInfo());
		Agreement agreement = response.getAgreements().getAgreement().get(0);
		// The kind reads as a word even though the agreement row stores it as a number.
		assertEquals("Agent", agreement.getAgreementKind());
		assertEquals("1234567890190", agreement.getConsultantCode());
		// The status reason comes from the second temporal property row.
		assertEquals("New Business", agreement.getStatusReason());
		BusinessContactPoints contact = response.getAdviserContactDetails().getBusinessContactPoints();
		assertEquals("PRIVATE BAG", contact.getBusinessPostalAddress().getPrivateBag());
		assertNull(contact.getBusinessPostalAddress().getPostnetSuite());
		assertEquals("X1", contact.getBusinessPostalAddress().getBoxNumber());
		assertEquals("1 Main Road", contact.getBusinessPhysicalAddress().getStreet());
		assertEquals("Gardens", contact.getBusinessPhysicalAddress().getSuburb());
		assertEquals("5550100", contact.getBusinessTelephone().getLocalNumber());
		assertEquals("bob@localhost", contact.getBusinessEmail().getAddress());
		// Eight communication preferences are listed, and the first reads as not opted in.
		assertEquals(8, response.getAdviserContactDetails().getCommunication().getCommunicationPreference().size());
		assertFalse(response.getAdviserContactDetails().getCommunication().getCommunicationPreference().get(0).isOptedIn());
		assertEquals("Bob", response.getPartyDetails().getFaName());
		assertEquals("2409", response.getPartyDetails().getFspNumber());
		// The assistant's name joins first and last name with a space.
		assertEquals("Pat Assistant", response.getPartyDetails().getPersonalAssistant().get(0).getPaName());
	}

	@Test
	public void theAdviserAndBrokerConsultantDetailsListEachAssistantOnce() throws Exception {
		AutoRepliesResp response = autoReplies().findFAAndBCContactDetails("80090", ServiceSearchType.SRSID, "r2");
		// Only one assistant role exists, and this combined lookup lists it once.
		assertEquals(1, response.getPartyDetails().getPersonalAssistant().size());
		// No broker consultant rows are inserted, so that list is empty.
		assertTrue(response.getAgreements().getAgreement().get(0).getBrokerConsultant().isEmpty());
	}

	@Test
	public void anAgreementWithoutIntermediaryIsNotFound() throws Exception {
		try {
			// No rows are inserted for agreement 80095.
			autoReplies().findContactDetails("80095", ServiceSearchType.SRSID, "r3");
			// Reached only when no exception is thrown.
			fail();
		} catch (DataNotFoundException e) {
			assertEquals("Party details not found for SRSID: 80095", e.getMessage());
		}
	}
}

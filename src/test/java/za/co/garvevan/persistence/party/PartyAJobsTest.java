/*
 * Tests party entity managers through the running container: FAIS registration search, branch
 * types, menu items, versioned party languages, type lookup, the DPE entry reference sequence,
 * explicit agreements read from rows and kept through add and update, and the explicit-agreement
 * converter. lookUp starts the context and then fetches the managers the tests share. Rows come
 * from TestRows SQL and from PartyProfileJobsTest.personWithProfile, and each test works on its
 * own oids. Unknown oids are expected to raise DataNotFoundException or to return null, depending
 * on the manager.
 */
package za.co.garvevan.persistence.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.converters.userprofiles.TempExplicitAgreementConverter;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.common.ICommonEntityManager;
import za.co.garvevan.persistence.intermediary.IIntermediaryEntityManager;
import za.co.garvevan.persistence.party.entity.BranchTypeEntity;
import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;
import za.co.garvevan.persistence.party.entity.fastlane.PartyRegistrationFLO;
import za.co.garvevan.persistence.party.entity.userprofile.MenuItemEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;

/**
 * Branch types, menu items, explicit agreements, party languages, type lookup, the DPE entry
 * reference and the explicit-agreement converter through the running container.
 */
public class PartyAJobsTest {

	/**
	 * Looked up once in lookUp and shared by the tests.
	 */
	static IPartyLanguagesEntityManager languages;
	static IMenuItemEntityManager menuItems;
	static IExplicitAgreementEntityManager explicitAgreements;
	static IPartyProfileEntityManager profiles;

	@BeforeClass
	public static void lookUp() throws Exception {
		// Starts the application context before any of the lookups below.
		Start.context();
		languages = (IPartyLanguagesEntityManager) ServiceLocator.lookupService(IPartyLanguagesEntityManager.class);
		menuItems = (IMenuItemEntityManager) ServiceLocator.lookupService(IMenuItemEntityManager.class);
		explicitAgreements = (IExplicitAgreementEntityManager) ServiceLocator.lookupService(IExplicitAgreementEntityManager.class);
		profiles = (IPartyProfileEntityManager) ServiceLocator.lookupService(IPartyProfileEntityManager.class);
	}

	/**
	 * Inserts an explicit agreement that grants add and delete but not modify, effective from 2000
	 * to effectiveTo, with a far-future replacement time; an effectiveTo in the past gives a grant
	 * that is no longer current.
	 */
	static void grant(long oid, long profileOid, long agreementOid, String effectiveTo) throws Exception {
		TestRows.sql("INSERT INTO PARTY.EXPLICITAGREEMENT (OID, PPROF_OID, AGREEMENT_OID, ADD_ACCESS, DEL_ACCESS, MODIFY_ACCESS, RELATIONSHIP, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME, CREATIONTIME, MODIFICATIONTIME) VALUES ("
				+ oid + ", " + profileOid + ", " + agreementOid + ", 'Y', 'Y', 'N', 0, 1, '2000-01-01', '" + effectiveTo
				+ "', '9999-12-31 23:59:59.999', '2000-01-01 00:00:00.0', '2000-01-01 00:00:00.0')");
	}

	@Test
	public void faisRegistrationsByStatusAndExternalSystem() throws Exception {
		PartyProfileJobsTest.personWithProfile(10400, "PAX10400", "Naidoo");
		// The type 1031 registration carries status 10407 and the external-system flag. The type
		// 1021 registration of the same party supplies the external reference the search returns,
		// and the role supplies agreement 30400.
		TestRows.sql("INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, EXTERNALREFERENCE, STATUSCODE, UPDATEDBYEXTERNALSYSTEM) VALUES (10400, 10400, 1031, 'FSP10400', 10407, 1)",
				"INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, EXTERNALREFERENCE) VALUES (10401, 10400, 1021, '7001015010400')",
				"INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID) VALUES (10400, 1101, 10400, 30400)");
		IPartyRegistrationEntityManager registrations = (IPartyRegistrationEntityManager) ServiceLocator.lookupService(IPartyRegistrationEntityManager.class);
		List<PartyRegistrationFLO> found = registrations.findAllActiveFAISDetailsWithStatus(10407);
		assertEquals(1, found.size());
		PartyRegistrationFLO flo = found.get(0);
		assertEquals(Long.valueOf(10400), flo.getPartyAnchor());
		assertEquals(Long.valueOf(30400), flo.getAgreementNo());
		assertEquals("7001015010400", flo.getExternalRef());
		assertEquals("PAX10400", flo.getUacfId());
		assertEquals("John Naidoo", flo.getFullName());
		assertEquals(1, flo.getUpdatedByExternalSystem());
		// Filtering also on the updated-by-external-system flag keeps the row for 1 and drops it
		// for 0.
		assertEquals(1, registrations.findAllActiveFAISDetailsWithStatusAndUpdatedByExternalSystem(10407, 1).size());
		assertTrue(registrations.findAllActiveFAISDetailsWithStatusAndUpdatedByExternalSystem(10407, 0).isEmpty());
	}

	@Test
	public void listsBranchTypes() throws Exception {
		TestRows.sql("INSERT INTO PARTY.BRANCHTYPE (OID, NAME, DESCRIPTION) VALUES (10300, 'Franchise', 'Franchise branch')");
		boolean found = false;
		// The list is scanned for the inserted row rather than checked by size or position.
		for (BranchTypeEntity b : ((IBranchTypeEntityManager) ServiceLocator.lookupService(IBranchTypeEntityManager.class)).getBranchType()) {
			found |= b.getOid() == 10300L && "Franchise".equals(b.getName());
		}
		assertTrue(found);
	}

	@Test
	public void addsAndFindsMenuItem() throws Exception {
		MenuItemEntity m = new MenuItemEntity();
		// The name is unique to this test, so the stored item, with the oid it received, can be
		// picked out of all the menu items.
		m.setName("Home10170");
		m.setEnabled(true);
		m.setPanel(false);
		m.setAddAccess(true);
		m.setDelAccess(false);
		m.setModifyAccess(false);
		menuItems.addMenuItem(m, "tester");
		MenuItemEntity stored = null;
		for (MenuItemEntity e : menuItems.findAllMenuItems()) {
			if ("Home10170".equals(e.getName()))
				stored = e;
		}
		// The user passed to addMenuItem is recorded as the creator.
		assertEquals("tester", menuItems.findMenuItem(stored.getOid()).getCreatedBy());
		assertTrue(stored.isAddAccess());
		try {
			// An oid with no item throws DataNotFoundException, and the empty catch is the
			// expected outcome.
			menuItems.findMenuItem(19999);
			fail();
		} catch (DataNotFoundException e) {
		}
	}

	@Test
	public void partyLanguagesAreVersionedOnChange() throws Exception {
		PartyLanguagesEntity english = new PartyLanguagesEntity();
		english.setLanguageType(1);
		english.setSpokenOnly(false);
		// The first save of a party's languages creates a single row at version 1, bound to party
		// 10330.
		List<PartyLanguagesEntity> current = languages.updatePartyLanguagesForParty(10330, new ArrayList<PartyLanguagesEntity>(Collections.singletonList(english)), "tester");
		assertEquals(1, current.size());
		assertEquals(10330, current.get(0).getPartyOid());
		assertEquals(1, current.get(0).getVersion());

		// Changing a saved entry and saving again still leaves one current row, while findAll then
		// shows more than one row for the party.
		current.get(0).setSpokenOnly(true);
		current = languages.updatePartyLanguagesForParty(10330, current, "tester");
		assertEquals(1, current.size());
		assertTrue(current.get(0).isSpokenOnly());
		assertTrue(languages.findAllPartyLanguagesWithPartyOid(10330).size() > 1);

		// Saving an empty list leaves the party with no current languages.
		assertTrue(languages.updatePartyLanguagesForParty(10330, new ArrayList<PartyLanguagesEntity>(), "tester").isEmpty());
	}

	@Test
	public void typeLookupByOidAndName() throws Exception {
		TestRows.sql("INSERT INTO SRS.TYPE (OID, NAME) VALUES (10340, 'Category I')");
		ICommonEntityManager common = (ICommonEntityManager) ServiceLocator.lookupService(ICommonEntityManager.class);
		// A type is found both by oid and by its name, and an unknown oid gives null rather than
		// an exception.
		assertEquals("Category I", common.getType(10340).getName());
		assertEquals(10340, common.getType("Category I").getOid());
		assertNull(common.getType(19999));
	}

	@Test
	public void dpeEntryReferenceCountsUp() throws Exception {
		IIntermediaryEntityManager intermediary = (IIntermediaryEntityManager) ServiceLocator.lookupService(IIntermediaryEntityManager.class);
		// Two calls in a row return consecutive numbers, and the first is unboxed to a long for
		// the sum.
		long first = intermediary.getSequenceForDPEEntryRef();
		assertEquals(first + 1, intermediary.getSequenceForDPEEntryRef().longValue());
	}

	@Test
	public void readsCurrentExplicitAgreements() throws Exception {
		PartyProfileJobsTest.personWithProfile(10310, "PAX10310", "Black");
		// Two open-ended grants and one whose effective end is already past, all on profile 10310.
		grant(10310, 10310, 30310, "9999-12-31");
		grant(10311, 10310, 30311, "9999-12-31");
		grant(10312, 10310, 30312, "2001-01-01");
		// Only the two open grants are current, whether searched by party oid or by profile, while
		// the unfiltered profile search returns all three.
		assertEquals(2, explicitAgreements.findAllCurrentPartyProfileExplicitAgreementsForPartyOid(10310).size());
		assertEquals(2, explicitAgreements.findAllCurrentPartyProfileExplicitAgreementsForPartyProfile(10310).size());
		assertEquals(3, explicitAgreements.findAllPartyProfileExplicitAgreementsForPartyProfile(10310).size());
		assertEquals(1, explicitAgreements.findAllPartyProfileExplicitAgreementsWithAgreement(30311).size());
		// Found by the explicit-agreement oid 10310, which is the first grant.
		assertEquals(30310, explicitAgreements.findPartyProfileExplicitAgreement(10310).getAgreementOid());

		// Of agreements 30311 and 30312, only the current grant for 30311 comes back, and the
		// expired one is left out.
		List<PartyProfileExplicitAgreementsEntity> chosen = explicitAgreements.findAllPartyProfileExplicitAgreementsWithPartyAndAgreement(10310, 30311L, 30312L);
		assertEquals(1, chosen.size());
		assertEquals(30311, chosen.get(0).getAgreementOid());
		try {
			explicitAgreements.findPartyProfileExplicitAgreement(19999);
			fail();
		} catch (DataNotFoundException e) {
		}
	}


	@Test
	public void addAndChangeExplicitAgreementKeepsOneCurrentVersion() throws Exception {
		PartyProfileJobsTest.personWithProfile(10320, "PAX10320", "Grey");
		PartyProfileEntity profile = profiles.findPartyProfile(10320);
		PartyProfileExplicitAgreementsEntity e = new PartyProfileExplicitAgreementsEntity();
		e.setPartyProfileEntity(profile);
		e.setAgreementOid(30320);
		e.setAddAccess(true);
		e.setDelAccess(false);
		e.setModifyAccess(false);
		// Adding stores a current grant for agreement 30320 under the profile of party 10320.
		e = explicitAgreements.addPartyProfileExplicitAgreement(e, "tester");
		assertEquals(1, explicitAgreements.findAllCurrentPartyProfileExplicitAgreementsForPartyOid(10320).size());

		PartyProfileExplicitAgreementsEntity current = explicitAgreements.findPartyProfileExplicitAgreement(e.getOid());
		// Updating with nothing changed returns the very instance that was passed in.
		assertSame(current, explicitAgreements.updatePartyProfileExplicitAgreement(current, "tester"));
		current.setDelAccess(true);
		// Changing the delete flag returns the changed grant, and afterwards the party still has
		// exactly one current grant, now with delete access.
		PartyProfileExplicitAgreementsEntity changed = explicitAgreements.updatePartyProfileExplicitAgreement(current, "tester");
		assertTrue(changed.isDelAccess());

		List<PartyProfileExplicitAgreementsEntity> now = explicitAgreements.findAllCurrentPartyProfileExplicitAgreementsForPartyOid(10320);
		assertEquals(1, now.size());
		assertTrue(now.get(0).isDelAccess());
	}


	@Test
	public void convertsExplicitAgreement() throws Exception {
		PartyProfileEntity profile = new PartyProfileEntity();
		profile.setOid(10350L);
		profile.setPartyOid(10351);
		PartyProfileExplicitAgreementsEntity e = new PartyProfileExplicitAgreementsEntity();
		e.setOid(10352L);
		e.setPartyProfileEntity(profile);
		e.setAgreementOid(30350);
		e.setAddAccess(true);
		e.setDelAccess(false);
		e.setModifyAccess(true);
		e.setVersion(2);
		TempExplicitAgreementConverter converter = new TempExplicitAgreementConverter();
		// The DTO takes its profile oid and party oid from the nested profile entity.
		ExplicitAgreementDTO dto = converter.toDTO(e);
		assertEquals(Long.valueOf(10350), dto.getPartyProfileOid());
		assertEquals(10351, dto.getPartyOid());
		assertTrue(dto.isModifyAccess());

		// Converting back keeps the oid, agreement and version, sets effectiveFrom and leaves
		// effectiveTo null.
		PartyProfileExplicitAgreementsEntity back = converter.toEntity(dto);
		assertEquals(Long.valueOf(10352), back.getOid());
		assertEquals(30350, back.getAgreementOid());
		assertEquals(2, back.getVersion());
		assertTrue(back.getEffectiveFrom() != null && back.getEffectiveTo() == null);
	}
}

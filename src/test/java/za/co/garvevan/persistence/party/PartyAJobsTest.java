package za.co.garvevan.persistence.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.common.ICommonEntityManager;
import za.co.garvevan.persistence.intermediary.IIntermediaryEntityManager;
import za.co.garvevan.persistence.party.entity.BranchTypeEntity;
import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.MenuItemEntity;

/**
 * Branch types, menu items, party languages, type lookup and the DPE entry reference through the
 * running container.
 */
public class PartyAJobsTest {

	static IPartyLanguagesEntityManager languages;
	static IMenuItemEntityManager menuItems;

	@BeforeClass
	public static void lookUp() throws Exception {
		Start.context();
		languages = (IPartyLanguagesEntityManager) ServiceLocator.lookupService(IPartyLanguagesEntityManager.class);
		menuItems = (IMenuItemEntityManager) ServiceLocator.lookupService(IMenuItemEntityManager.class);
	}

	@Test
	public void listsBranchTypes() throws Exception {
		TestRows.sql("INSERT INTO PARTY.BRANCHTYPE (OID, NAME, DESCRIPTION) VALUES (10300, 'Franchise', 'Franchise branch')");
		boolean found = false;
		for (BranchTypeEntity b : ((IBranchTypeEntityManager) ServiceLocator.lookupService(IBranchTypeEntityManager.class)).getBranchType()) {
			found |= b.getOid() == 10300L && "Franchise".equals(b.getName());
		}
		assertTrue(found);
	}

	@Test
	public void addsAndFindsMenuItem() throws Exception {
		MenuItemEntity m = new MenuItemEntity();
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
		assertEquals("tester", menuItems.findMenuItem(stored.getOid()).getCreatedBy());
		assertTrue(stored.isAddAccess());
		try {
			menuItems.findMenuItem(19999);
			fail();
		} catch (DataNotFoundException e) {
		}
	}

	@Test
	public void partyLanguagesAreVersionedOnChange() {
		PartyLanguagesEntity english = new PartyLanguagesEntity();
		english.setLanguageType(1);
		english.setSpokenOnly(false);
		List<PartyLanguagesEntity> current = languages.updatePartyLanguagesForParty(10330, new ArrayList<PartyLanguagesEntity>(Collections.singletonList(english)), "tester");
		assertEquals(1, current.size());
		assertEquals(10330, current.get(0).getPartyOid());
		assertEquals(1, current.get(0).getVersion());

		current.get(0).setSpokenOnly(true);
		current = languages.updatePartyLanguagesForParty(10330, current, "tester");
		assertEquals(1, current.size());
		assertTrue(current.get(0).isSpokenOnly());
		assertTrue(languages.findAllPartyLanguagesWithPartyOid(10330).size() > 1);

		assertTrue(languages.updatePartyLanguagesForParty(10330, new ArrayList<PartyLanguagesEntity>(), "tester").isEmpty());
	}

	@Test
	public void typeLookupByOidAndName() throws Exception {
		TestRows.sql("INSERT INTO SRS.TYPE (OID, NAME) VALUES (10340, 'Category I')");
		ICommonEntityManager common = (ICommonEntityManager) ServiceLocator.lookupService(ICommonEntityManager.class);
		assertEquals("Category I", common.getType(10340).getName());
		assertEquals(10340, common.getType("Category I").getOid());
		assertNull(common.getType(19999));
	}

	@Test
	public void dpeEntryReferenceCountsUp() throws Exception {
		IIntermediaryEntityManager intermediary = (IIntermediaryEntityManager) ServiceLocator.lookupService(IIntermediaryEntityManager.class);
		long first = intermediary.getSequenceForDPEEntryRef();
		assertEquals(first + 1, intermediary.getSequenceForDPEEntryRef().longValue());
	}
}

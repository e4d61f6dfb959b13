package za.co.garvevan.persistence.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.persistence.party.PartyProfileFetchType;
import za.co.garvevan.interfaces.persistence.party.RoleFetchType;
import za.co.garvevan.interfaces.rules.ArithmeticType;
import za.co.garvevan.interfaces.rules.RuleDataType;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileNameFLO;
import za.co.garvevan.persistence.party.entity.userprofile.PartyLogAction;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileLogActionType;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRolesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleRulesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RuleEntity;

/**
 * User profiles, roles, rules, menu items and request actions through the running container.
 */
public class PartyProfileJobsTest {

	/** effective from, effective to and replacement time of a current row */
	static final String CURRENT = "'2000-01-01', '9999-12-31', '9999-12-31 23:59:59.999'";

	static IPartyProfileEntityManager profiles;
	static IRoleEntityManager roles;
	static IRuleEntityManager rules;
	static IRequestActionsEntityManager requestActions;

	@BeforeClass
	public static void lookUp() throws Exception {
		Start.context();
		profiles = (IPartyProfileEntityManager) ServiceLocator.lookupService(IPartyProfileEntityManager.class);
		roles = (IRoleEntityManager) ServiceLocator.lookupService(IRoleEntityManager.class);
		rules = (IRuleEntityManager) ServiceLocator.lookupService(IRuleEntityManager.class);
		requestActions = (IRequestActionsEntityManager) ServiceLocator.lookupService(IRequestActionsEntityManager.class);
	}

	/** A current person with a name and an enabled profile, all keyed by oid. */
	static void personWithProfile(long oid, String uacfId, String lastName) throws Exception {
		TestRows.sql("INSERT INTO PARTY.PERSON (OID, EXTERNALREFERENCE, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES ("
				+ oid + ", '" + uacfId + "', " + CURRENT + ")",
				"INSERT INTO PARTY.PARTYNAME (ROLEPLAYERANCHOR, LASTNAME, FIRSTNAME, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES ("
				+ oid + ", '" + lastName + "', 'John', " + CURRENT + ")",
				"INSERT INTO PARTY.PARTYPROFILE (OID, PARTY_OID, ENABLED, MODIFICATIONTIME) VALUES ("
				+ oid + ", " + oid + ", 'Y', CURRENT TIMESTAMP)");
	}

	static void role(long oid, String systemRole) throws Exception {
		TestRows.sql("INSERT INTO PARTY.ROLE (OID, NAME, ENABLED, SYSTEM_ROLE, MODIFICATIONTIME) VALUES ("
				+ oid + ", 'R" + oid + "', 'Y', '" + systemRole + "', CURRENT TIMESTAMP)");
	}

	static void rule(long oid) throws Exception {
		TestRows.sql("INSERT INTO PARTY.RULE (OID, NAME, ENABLED, HAS_RULE_DATA, HAS_RULE_DATA_VALUE, RULE_ARITH, DATATYPE, MODIFICATIONTIME) VALUES ("
				+ oid + ", 'Rule" + oid + "', 'Y', 'N', 'N', '=', 0, CURRENT TIMESTAMP)");
	}

	static int kind() {
		return RequestKindType.values()[0].getRequestKind();
	}

	@Test
	public void findsProfileByUacfIdPartyOidAndOid() throws Exception {
		personWithProfile(10100, "PAX10100", "Smith");
		assertEquals(Long.valueOf(10100), profiles.findPartyProfileWithUacfID("pax10100").getOid());
		assertEquals(10100, profiles.findPartyProfileWithPartyOid(10100).getPartyOid());
		assertTrue(profiles.findPartyProfile(10100).isEnabled());
		assertEquals(1, profiles.findAllPartyProfileWithUacfIDLike("pax1010%").size());
	}

	@Test
	public void missingRowsThrowDataNotFound() throws Exception {
		try {
			profiles.findPartyProfile(19999);
			fail("profile by oid");
		} catch (DataNotFoundException e) {
		}
		try {
			profiles.findPartyProfileWithUacfID("NOSUCH1");
			fail("profile by uacf id");
		} catch (DataNotFoundException e) {
		}
		try {
			profiles.findPartyProfileWithPartyOid(19999);
			fail("profile by party oid");
		} catch (DataNotFoundException e) {
		}
		try {
			rules.findRule(19999);
			fail("rule");
		} catch (DataNotFoundException e) {
		}
		try {
			roles.findRole(19999);
			fail("role");
		} catch (DataNotFoundException e) {
		}
	}

	@Test
	public void detailFetchLoadsCurrentRolesAndRequestActions() throws Exception {
		personWithProfile(10110, "PAX10110", "Jones");
		role(10110, "N");
		TestRows.sql("INSERT INTO PARTY.PPROF_ROLES (OID, PPROF_OID, ROLE_OID, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10110, 10110, 10110, 1, " + CURRENT + ")",
				"INSERT INTO PARTY.PPROF_ROLES (OID, PPROF_OID, ROLE_OID, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10111, 10110, 10110, 1, '2000-01-01', '2001-01-01', '9999-12-31 23:59:59.999')",
				"INSERT INTO PARTY.PPROF_REQUESTACTIONS (OID, PPROF_OID, REQUEST_KIND, ISRAISE, ISVIEW, ISAUTHORISE, ISDECLINE, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10110, 10110, "
				+ kind() + ", 'Y', 'Y', 'N', 'N', 1, " + CURRENT + ")");
		PartyProfileEntity p = profiles.findPartyProfile(10110, PartyProfileFetchType.DETAIL);
		assertEquals(1, p.getRoleList().size());
		assertEquals(1, p.getRequestActionList().size());
		assertTrue(p.getRequestActionList().get(0).isAllowRaise());
		assertEquals(Boolean.FALSE, p.getRequestActionList().get(0).isAllowDecline());
	}

	@Test
	public void persistsProfileWithTemporalRoleLink() throws Exception {
		role(10120, "N");
		PartyProfileEntity p = new PartyProfileEntity();
		p.setPartyOid(10120);
		p.setEnabled(true);
		PartyProfileRolesEntity link = new PartyProfileRolesEntity();
		link.setPartyProfileEntity(p);
		link.setRoleEntity(roles.findRole(10120));
		p.setRoleList(new ArrayList<PartyProfileRolesEntity>(Collections.singletonList(link)));
		profiles.persistPartyProfile(p, "tester");

		PartyProfileEntity stored = profiles.findPartyProfileWithPartyOid(10120);
		List<PartyProfileRolesEntity> current = roles.findCurrentPartyProfileRolesWithProfileOid(stored.getOid());
		assertEquals(1, current.size());
		assertEquals("tester", current.get(0).getCreatedBy());
		assertEquals(Long.valueOf(10120), current.get(0).getRoleEntity().getOid());
	}

	@Test
	public void removingMenuLinkKeepsTheProfile() throws Exception {
		personWithProfile(10130, "PAX10130", "Brown");
		TestRows.sql("INSERT INTO PARTY.MENUITEM (OID, NAME, ENABLED, ISPANEL, ADD_ACCESS, DEL_ACCESS, MODIFY_ACCESS, MODIFICATIONTIME) VALUES (10130, 'M10130', 'Y', 'N', 'Y', 'Y', 'Y', CURRENT TIMESTAMP)",
				"INSERT INTO PARTY.PPROF_MENUITEMS (OID, PPROF_OID, MENUITEM_OID, ADD_ACCESS, DEL_ACCESS, MODIFY_ACCESS, MODIFICATIONTIME) VALUES (10130, 10130, 10130, 'Y', 'Y', 'Y', CURRENT TIMESTAMP)");
		PartyProfileEntity p = profiles.findPartyProfile(10130, PartyProfileFetchType.MENU_ITEMS);
		assertEquals(1, p.getMenuitemList().size());
		p.setMenuitemList(new ArrayList<>());
		profiles.updatePartyProfile(p, "tester");

		assertTrue(profiles.findPartyProfile(10130, PartyProfileFetchType.MENU_ITEMS).getMenuitemList().isEmpty());
	}

	@Test
	public void droppedRoleLinkIsClosedNotCurrent() throws Exception {
		personWithProfile(10140, "PAX10140", "Green");
		role(10140, "N");
		TestRows.sql("INSERT INTO PARTY.PPROF_ROLES (OID, PPROF_OID, ROLE_OID, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME, MODIFICATIONTIME) VALUES (10140, 10140, 10140, 1, "
				+ CURRENT + ", CURRENT TIMESTAMP)");
		PartyProfileEntity p = profiles.findPartyProfile(10140, PartyProfileFetchType.ROLES);
		assertEquals(1, p.getRoleList().size());
		p.setRoleList(new ArrayList<PartyProfileRolesEntity>());
		profiles.updatePartyProfile(p, "tester");

		assertTrue(roles.findCurrentPartyProfileRolesWithProfileOid(10140).isEmpty());
	}

	@Test
	public void logsProfileAction() throws Exception {
		PartyLogAction action = new PartyLogAction();
		action.setProfileOid(10150);
		action.setRoleplayerOid(10150);
		action.setActionType(PartyProfileLogActionType.LOGON_SESSION);
		action.setWebpage("home");
		PartyLogAction stored = profiles.persistLogAction(action);
		assertNotNull(stored.getOid());
		assertNotNull(stored.getTimeCreated());
	}

	@Test
	public void fastlaneProjectionsCarryUacfIdAndName() throws Exception {
		personWithProfile(10160, "PAX10160", "Zqxlast");
		personWithProfile(10161, "PAX10161", "Zqxlast");
		List<PartyProfileNameFLO> byName = profiles.findFastlanePartyProfileNameWithLastnameLike("Zqxl%", 5);
		assertEquals(2, byName.size());
		assertEquals("John", byName.get(0).getFirstName());
		assertEquals(1, profiles.findFastlanePartyProfileNameWithLastnameLike("Zqxl%", 1).size());

		List<PartyProfileFLO> byUacf = profiles.findFastlanePartyProfileWithUacfIDLike("PAX10160");
		assertEquals(1, byUacf.size());
		assertEquals(Long.valueOf(10160), byUacf.get(0).getPartyOid());
		assertEquals("Zqxlast", profiles.findFastlanePartyProfileNameWithUacfIDLike("PAX10161").get(0).getLastName());

		boolean found = false;
		for (PartyProfileFLO f : profiles.findAllFastlanePartyProfileAndPerson()) {
			found |= "PAX10161".equals(f.getUacfId()) && Long.valueOf(10161).equals(f.getOid());
		}
		assertTrue(found);
	}

	@Test
	public void currentRequestActionsSkipReplacedRows() throws Exception {
		role(10180, "N");
		String cols = " (OID, %s, REQUEST_KIND, ISRAISE, ISVIEW, ISAUTHORISE, ISDECLINE, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES ";
		TestRows.sql("INSERT INTO PARTY.PPROF_REQUESTACTIONS" + String.format(cols, "PPROF_OID") + "(10180, 10180, " + kind() + ", 'Y', 'N', 'N', 'N', 1, " + CURRENT + ")",
				"INSERT INTO PARTY.PPROF_REQUESTACTIONS" + String.format(cols, "PPROF_OID") + "(10181, 10180, " + kind() + ", 'N', 'N', 'N', 'N', 1, '2000-01-01', '9999-12-31', '2020-01-01 00:00:00.0')",
				"INSERT INTO PARTY.ROLE_REQUESTACTIONS" + String.format(cols, "ROLE_OID") + "(10180, 10180, " + kind() + ", 'Y', 'Y', 'Y', 'Y', 1, " + CURRENT + ")",
				"INSERT INTO PARTY.ROLE_REQUESTACTIONS" + String.format(cols, "ROLE_OID") + "(10181, 10180, " + kind() + ", 'N', 'N', 'N', 'N', 1, '2000-01-01', '2001-01-01', '9999-12-31 23:59:59.999')");
		assertEquals(1, requestActions.findCurrentPartyProfileRequestActionsForPartyProfile(10180).size());
		assertEquals(2, requestActions.findAllPartyProfileRequestActionsForPartyProfile(10180).size());
		assertTrue(requestActions.findPartyProfileRequestAction(10180).isAllowRaise());
		assertEquals(1, requestActions.findCurrentRoleRequestActionsForRole(10180).size());
		assertEquals(2, requestActions.findAllRoleRequestActionsForRole(10180).size());
		assertTrue(requestActions.findRoleRequestAction(10180).isAllowAuthorise());
	}

	@Test
	public void updateRoleRequestActionsAddsCurrentRow() throws Exception {
		role(10185, "N");
		RoleEntity role = roles.findRole(10185);
		RoleRequestActionsEntity action = new RoleRequestActionsEntity();
		action.setRequestKind(RequestKindType.values()[0]);
		action.setAllowView(true);
		role.setRequestActionList(new ArrayList<RoleRequestActionsEntity>(Collections.singletonList(action)));
		requestActions.updateRoleRequestActions(role, "tester");
		List<RoleRequestActionsEntity> current = requestActions.findCurrentRoleRequestActionsForRole(10185);
		assertEquals(1, current.size());
		assertEquals(1, current.get(0).getVersion());
		assertTrue(current.get(0).isAllowView());
	}

	@Test
	public void systemRolesAndRuleFetchOfRole() throws Exception {
		role(10190, "Y");
		role(10191, "N");
		rule(10190);
		TestRows.sql("INSERT INTO PARTY.ROLE_RULES (OID, ROLE_OID, RULE_OID, ENABLED, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10190, 10190, 10190, 'Y', 1, " + CURRENT + ")");
		boolean system = false, other = false;
		for (RoleEntity r : roles.findAllSystemRoles()) {
			system |= r.getOid() == 10190L;
			other |= r.getOid() == 10191L;
		}
		assertTrue(system);
		assertTrue(!other);
		RoleEntity r = roles.findRole(10190, RoleFetchType.RULES);
		assertEquals(1, r.getRuleList().size());
		assertEquals(ArithmeticType.EQUAL, r.getRuleList().get(0).getRuleEntity().getArithmeticType());
	}

	@Test
	public void createAndUpdateRoleWithRuleLink() throws Exception {
		rule(10200);
		RoleEntity role = new RoleEntity();
		role.setName("R10200");
		role.setEnabled(true);
		role.setSystemRole(false);
		roles.createRole(role, "tester");
		long oid = role.getOid();

		RoleEntity stored = roles.findRole(oid);
		assertEquals("tester", stored.getCreatedBy());
		RoleRulesEntity link = new RoleRulesEntity();
		link.setRuleEntity(rules.findRule(10200));
		link.setEnabled(true);
		stored.setRuleList(new ArrayList<RoleRulesEntity>(Collections.singletonList(link)));
		roles.updateRole(stored, "tester");

		List<RoleRulesEntity> current = rules.findCurrentRoleRulesWithRoleOid(oid);
		assertEquals(1, current.size());
		assertEquals(1, current.get(0).getVersion());
	}

	@Test
	public void addsAndFindsRule() throws Exception {
		RuleEntity r = new RuleEntity();
		r.setName("Rule10210");
		r.setEnabled(true);
		r.setHasRuleData(true);
		r.setRuleDataRetreivedBySystem(false);
		r.setArithmeticType(ArithmeticType.GREATER);
		r.setRuleDataType(RuleDataType.NUMBER);
		rules.addRule(r, "tester");
		RuleEntity stored = rules.findRule(r.getOid());
		assertEquals(ArithmeticType.GREATER, stored.getArithmeticType());
		assertEquals(RuleDataType.NUMBER, stored.getRuleDataType());
		assertTrue(rules.findAllRules().size() >= 1);
	}

	@Test
	public void currentRuleLinksOfProfile() throws Exception {
		personWithProfile(10220, "PAX10220", "White");
		rule(10220);
		TestRows.sql("INSERT INTO PARTY.PPROF_RULES (OID, PPROF_OID, RULE_OID, ENABLED, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10220, 10220, 10220, 'Y', 1, " + CURRENT + ")",
				"INSERT INTO PARTY.PPROF_RULES (OID, PPROF_OID, RULE_OID, ENABLED, VERSION, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES (10221, 10220, 10220, 'Y', 1, '2999-01-01', '9999-12-31', '9999-12-31 23:59:59.999')");
		assertEquals(1, rules.findCurrentPartyProfileRulesWithProfileOid(10220).size());
	}
}

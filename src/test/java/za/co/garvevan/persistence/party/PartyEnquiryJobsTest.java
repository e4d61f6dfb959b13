/*
 * Exercises the lookups of IPartyEntityManager against one set of rows written once in world():
 * persons, organisations forming a branch, a unit and a panel, the party roles linking them to
 * each other and to agreement 27001, registrations, FAIS categories, contact details and security
 * users. Constants name the fixture oids and role types, and Node and Descendant are result
 * classes that some queries return. padded builds agreement or party lists of a chosen length.
 * Every test only reads the shared rows except deletesFinancialDetails, which removes rows no
 * other test here reads and checks the result over a direct JDBC connection.
 */
package za.co.garvevan.persistence.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.autoreplies.ContactDetailsElectronicFLO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyFitAndProperDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyNameAgreementFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.SIMSSecurityUserDetailsFLO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.broadcast.PartyRetrievalType;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.IRolePlayerType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.persistence.party.flow.INavigateTreeInformationPanelFlo;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyNameAgreementFLO;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyRoleFLO;
import za.co.garvevan.persistence.flows.IPartyRegistrationsForAgreementNrFLO;
import za.co.garvevan.persistence.flows.PartyOIDAndAgreementNumberFLO;
import za.co.garvevan.persistence.flows.PartyOIDFLO;
import za.co.garvevan.persistence.flows.PartyRegistrationsForAgreementNrFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyAgmtIdAndFAISNumberFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyExtendedNameAndIDFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * The jobs of PartyEntityManager on one small party world: person 20001 is the intermediary on
 * agreement 27001, homed to unit 20103, which is part of branch 20101 (managed by person 20002)
 * and supervised by 20002; panel 20104 has consultant 20003 and adviser 20004.
 */
public class PartyEnquiryJobsTest {

	/**
	 * Fixture oids of the four people: CARL manages BRANCH and supervises UNIT, EVE is the panel
	 * consultant and GUS the adviser.
	 */
	private static final long ANN = 20001, CARL = 20002, EVE = 20003, GUS = 20004;
	private static final long BRANCH = 20101, UNIT = 20103, PANEL = 20104, AGREEMENT = 27001;
	/**
	 * The first three role types come from PartyRoleType, and 1121 and 1122 are the role types of
	 * panel rows 20208 and 20209.
	 */
	private static final long INTERMEDIARY = PartyRoleType.INTERMEDIARY.getType(), HOME = PartyRoleType.ISHOMETO.getType(),
			PART_OF = PartyRoleType.ISPARTOF.getType(), CONSULTANT = 1121, ADVISER = 1122;

	/** A caller's result class for the hierarchy panel. */
	public static class Node implements INavigateTreeInformationPanelFlo {
		/**
		 * Public fields that the tests read after a query returns instances of this class.
		 */
		public Long partyOid;
		public String name;
		public Long type;
	}

	/** A caller's result class for the descendants of a node. */
	public static class Descendant implements IPartyRoleFLO {
		/**
		 * contextId is read after findRolePlayerChildrenForNode returns instances of this class.
		 */
		public Long contextId;
		public Long parentType;
	}

	@BeforeClass
	public static void world() throws Exception {
		// CURRENT closes each column list and NOW supplies the matching values: effective from
		// 2000, with an open end and a far-future replacement time.
		final String CURRENT = "EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME)", NOW = "'2000-01-01', '9999-12-31', '9999-12-31 23:59:59.999'";
		String role = "INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, ROLEPLAYERTYPE, CONTEXTID, CONTEXTTYPE, ROOTPARTYID, EFFECTIVEFROM) VALUES ";
		// ANN holds intermediary role 20201 on agreement 27001 with root party 20102, and also
		// role 20212 on 27002, which has ended. UNIT is homed to the agreement by 20202, part of
		// BRANCH by 20205 and tied to CARL by 20206. BRANCH is part of 20102 and tied to CARL by
		// 20203, and 20105 links to BRANCH by 20207. Panel 20104 holds EVE and GUS and links to
		// BRANCH and the agreement. ANN has licence FSP20001 under authority 20999, an ID
		// registration, a current AQC A1 and a replaced A0. Both licences carry category 20501.
		TestRows.sql("INSERT INTO PARTY.PERSON (OID, EXTERNALREFERENCE, " + CURRENT + " VALUES (20001, 'AB20001', " + NOW + "), (20002, 'CD20002', " + NOW + "), (20003, NULL, " + NOW + "), (20004, NULL, " + NOW + ")",
				"INSERT INTO PARTY.PARTYNAME (ROLEPLAYERANCHOR, FIRSTNAME, LASTNAME, KNOWNASNAME, " + CURRENT + " VALUES (20001, 'Ann', 'Bee', 'Annie', " + NOW + "), (20002, 'Carl', 'Dee', NULL, " + NOW + "), "
						+ "(20003, 'Eve', 'Fox', NULL, " + NOW + "), (20004, 'Gus', 'Hill', NULL, " + NOW + ")",
				"INSERT INTO PARTY.ORGANISATION (OID, TYPE, NAME, EXTERNALREFERENCE, COSTCENTRE) VALUES (20101, 1051, 'Durban', 'DBN01', 'CC20101'), (20102, 1052, 'Coast', NULL, NULL), "
						+ "(20103, 1053, 'Unit A', 'U20103', NULL), (20104, 1061, 'North Sales', NULL, NULL), (20105, 1051, 'Pinetown', 'PTN01', NULL), (20106, 1062, 'O''Brien Support', NULL, NULL)",
				role + "(20201, 1101, 20001, 1001, 27001, 1201, 20102, '2020-01-01'), (20202, 1102, 20103, 1053, 27001, 1201, NULL, '2021-02-01'), "
						+ "(20203, 1106, 20002, 1001, 20101, 1051, NULL, '2020-01-01'), (20204, 1103, 20101, 1051, 20102, 1052, NULL, '2020-01-01'), "
						+ "(20205, 1103, 20103, 1053, 20101, 1051, NULL, '2020-01-01'), (20206, 1104, 20103, 1053, 20002, 1001, NULL, '2020-01-01'), "
						+ "(20207, 1107, 20105, 1051, 20101, 1051, NULL, '2020-01-01'), (20208, 1121, 20003, 1001, 20104, 1061, NULL, '2020-01-01'), "
						+ "(20209, 1122, 20004, 1001, 20104, 1061, NULL, '2024-01-01'), (20210, 1123, 20104, 1061, 20101, 1051, NULL, '2020-01-01'), "
						+ "(20211, 1124, 20104, 1061, 27001, 1201, NULL, '2020-01-01')",
				"INSERT INTO PARTY.PARTYROLE (OID, TYPE, ROLEPLAYERID, CONTEXTID, EFFECTIVEFROM, EFFECTIVETO) VALUES (20212, 1101, 20001, 27002, '2010-01-01', '2011-01-01')",
				"INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, AUTHORITYPARTYID, EXTERNALREFERENCE, AQC, STATUSCODE, STARTDATE) VALUES "
						+ "(20301, 20001, 1031, 20999, 'FSP20001', NULL, 1, '2015-01-01'), (20302, 20001, 1021, NULL, '8001015009087', NULL, NULL, '2000-01-01'), "
						+ "(20303, 20001, 1041, NULL, NULL, 'A1', NULL, '2021-01-01'), (20305, 20002, 1031, 20999, 'FSP20002', NULL, 1, '2015-01-01')",
				"INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, AQC, STARTDATE, REPLACEMENTTIME) VALUES (20304, 20001, 1041, 'A0', '2020-01-01', '2021-01-01 00:00:00')",
				"INSERT INTO PARTY.FAISLICENCECATEGORY (OID, PARTYREGISTRATIONANCHOR, CATEGORYTYPEID, CATEGORYSTARTDATE, ADVISOR) VALUES (20401, 20301, 20501, '2015-01-01', 1), (20402, 20305, 20501, '2015-01-01', 1)",
				"INSERT INTO PARTY.CATEGORYSUPERVISION (FAISLICENCECATEGORYOID, SUPERVISIONTYPE, STARTDATE) VALUES (20401, 1, '2020-01-01')",
				"INSERT INTO PARTY.PARTYDATEPROPERTY (ROLEPLAYERANCHOR, TYPE, DATEVALUE) VALUES (20001, 1501, '2010-01-01'), (20001, 1502, '2012-01-01')",
				"INSERT INTO PARTY.CONTACTPREFERENCE (OID, ROLEPLAYERANCHOR, TYPE) VALUES (20601, 20001, 1320)",
				"INSERT INTO PARTY.CONTACTPOINT (OID, CONTACTPREFERENCEOID, TYPE) VALUES (20602, 20601, 1420), (20603, 20601, 1410), (20604, 20601, 1432)",
				"INSERT INTO PARTY.ELECTRONICADDRESS (CONTACTPOINTOID, ELECTRONICTYPE, MOBILE, COUNTRYCODE, AREACODE, LOCALNUMBER, EMAILADDRESS) VALUES "
						+ "(20602, 1, 0, NULL, NULL, NULL, 'ann@example.com'), (20603, 3, 1, '27', '82', '1234567', NULL)",
				"INSERT INTO PARTY.ADDRESS (CONTACTPOINTOID, STREET, CITY, POSTALCODE) VALUES (20604, '1 Main Rd', 'Durban', '4001')",
				"INSERT INTO PARTY.FINANCIALDETAILS (OID, ROLEPLAYERANCHOR, ACCOUNTNUMBER) VALUES (20701, 20001, '123'), (20702, 20001, '456')",
				"INSERT INTO PARTY.SIMSUSER (PARTYOID, UACFID, UPN, FIRSTNAME, LASTNAME) VALUES (20001, 'AB20001', 'ann@example.com', 'Ann', 'Bee')",
				"INSERT INTO PARTY.SIMSUSERHIERARCHY (UACHNLTREEOID, USERPARTYOID, HOMEPARTYOID) VALUES (20801, 20001, 20103)");
	}

	/**
	 * Looked up again on every call.
	 */
	private static IPartyEntityManager parties() throws Exception {
		return (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
	}

	/** The given numbers followed by unknown agreement numbers up to count. */
	private static List<Long> padded(int count, long... numbers) {
		List<Long> list = new ArrayList<Long>();
		for (long n : numbers) {
			list.add(n);
		}
		// Pads with numbers from 29000 upward that no row uses, so the extra entries make the list
		// longer but can never add matches.
		for (long n = 29000; list.size() < count; n++) {
			list.add(n);
		}
		return list;
	}

	@Test
	public void namesPartiesByOidAndByAgreement() throws Exception {
		// The name is the first and last name joined.
		IPartyNameAndIdFLO ann = parties().findPartyNamesForIds(Arrays.asList(ANN)).get(0);
		assertEquals("Ann Bee", ann.getName());
		assertEquals(1001, ((PartyNameAndIDFLO) ann).getType());
		// The agreement leads to ANN through her intermediary role 20201.
		assertEquals(Long.valueOf(ANN), parties().findPartyNamesForAgreements(AGREEMENT, PartyNameAgreementFLO.class).getPartyOid());
		// The extended form also returns the known-as name from the name row.
		PartyExtendedNameAndIDFLO ext = parties().findPartyExtendedNamesForIds(PartyExtendedNameAndIDFLO.class, Arrays.asList(ANN)).get(0);
		assertEquals("Annie", ext.getKnownAsName());
		assertEquals("Ann Bee", ext.getFullName());
	}

	@Test
	public void longListsOfNamesGoThroughSessionTablesAgainAndAgain() throws Exception {
		// Runs twice, so a second pass with the same long lists must give the same answer.
		for (int i = 0; i < 2; i++) {
			List<Long> partyOids = padded(101, CARL);
			// There are 101 agreements of which only 27001 is known and 101 party oids of which
			// only CARL is known. ANN comes in through the agreement and CARL through his oid, so
			// the result is the union of both.
			Collection<IPartyNameAgreementFLO> found = parties().findPartyNamesForAgreementsAndPartyOids(padded(101, AGREEMENT), partyOids,
					PartyNameAgreementFLO.class);
			assertEquals(Arrays.asList(ANN, CARL), found.stream().map(IPartyNameAgreementFLO::getPartyOid).sorted().collect(Collectors.toList()));
		}
	}

	@Test
	public void resolvesAPartyFromItsIdentifiersAndBack() throws Exception {
		// Lowercase ab20001 matches the stored AB20001, and the UPN matches despite its
		// surrounding spaces and capitals.
		assertEquals(ANN, parties().findPartyUsingUacfId("ab20001").getOid());
		assertEquals(ANN, parties().findPartyUsingUPN(" Ann@Example.com ").getOid());
		assertEquals("Ann Bee", parties().findPartyUsingAgreementNo(AGREEMENT).getName());
		// Both external-reference lookups find the type 1021 registration, though they take their
		// arguments in opposite order.
		assertEquals(Long.valueOf(ANN), parties().findPartyOIDByExternalRef("8001015009087", 1021));
		assertEquals(Long.valueOf(ANN), parties().getPartyOidFromExternalRef(1021, "8001015009087"));
		assertEquals(Long.valueOf(ANN), parties().findPartyAnchorOID(AGREEMENT));
		assertEquals("AB20001", parties().findUacfIdForPartyOid(ANN));
		// CARL has no SIMSUSER row, only a person external reference, and he still counts among
		// the two.
		assertEquals(2, parties().findUacfIdForPartyOidList(Arrays.asList(ANN, CARL)).size());
		// Misses differ by method: an unknown UACF id or agreement gives null, while an unknown
		// agreement for the anchor gives 0.
		assertNull(parties().findPartyUsingUacfId("nobody"));
		assertNull(parties().findPartyUsingAgreementNo(29999));
		assertEquals(Long.valueOf(0), parties().findPartyAnchorOID(29999));
	}

	@Test(expected = Exception.class)
	public void anUnknownExternalReferenceIsNotFound() throws Exception {
		parties().getPartyOidFromExternalRef(1021, "none");
	}

	@Test
	public void choosesTheBroadcastAudience() throws Exception {
		// ANN holds an intermediary role and appears only in the intermediary list. CARL has no
		// intermediary role and appears only in the standalone list. A null type returns everyone,
		// organisations such as BRANCH included.
		List<Long> intermediaries = oids(parties().findAllPartiesForType(PartyRetrievalType.INTERMEDIARY_ONLY, PartyOIDFLO.class));
		List<Long> standalone = oids(parties().findAllPartiesForType(PartyRetrievalType.STANDALONE_ONLY, PartyOIDFLO.class));
		List<Long> all = oids(parties().findAllPartiesForType(null, PartyOIDFLO.class));
		assertTrue(intermediaries.contains(ANN) && !intermediaries.contains(CARL));
		assertTrue(standalone.contains(CARL) && !standalone.contains(ANN));
		assertTrue(all.containsAll(Arrays.asList(ANN, CARL, BRANCH)));
	}

	private static List<Long> oids(List<PartyOIDFLO> list) {
		return list.stream().map(PartyOIDFLO::getPartyOID).collect(Collectors.toList());
	}

	@Test
	public void navigatesTheHierarchy() throws Exception {
		// UNIT is homed to agreement 27001 through role 20202, the one agreement counted.
		assertEquals(1, parties().findAgreementsLinkedToHierarchyNodeCount(UNIT));
		ISimpleAgreementHomeFLO home = parties().findAgreementsLinkedToHierarchyNode(UNIT, null, null).get(0);
		assertEquals(Long.valueOf(ANN), home.getPartyOID());
		assertEquals("Ann Bee", home.getName());
		// Worked paging on a single row: (1, 10) and (0, 10) both return it, and (2, 10) returns
		// nothing.
		assertEquals(1, parties().findAgreementsLinkedToHierarchyNode(UNIT, 1, 10).size());
		assertEquals(1, parties().findAgreementsLinkedToHierarchyNode(UNIT, 0, 10).size());
		assertEquals(0, parties().findAgreementsLinkedToHierarchyNode(UNIT, 2, 10).size());
		// The first child of BRANCH is UNIT, which is part of it through role 20205.
		Node child = (Node) parties().findAllNodeChildren(BRANCH, Node.class).get(0);
		assertEquals("Unit A", child.name);
		assertTrue(parties().findAllPartyTypes(1061, Node.class).stream().anyMatch(n -> ((Node) n).partyOid == PANEL));
		// UNIT's parent is BRANCH. The first added-branch child of BRANCH is 20105, through role
		// 20207 of type 1107, and reading that relation from 20105 gives BRANCH.
		assertEquals(Long.valueOf(BRANCH), parties().getHomeAndParentNodeForHomePartyOid(UNIT).getParentPartyOid());
		assertEquals(Long.valueOf(20105), parties().getAddBrchOfParentsAndChildren(BRANCH).get(0).getChildOID());
		assertEquals(Long.valueOf(BRANCH), parties().findLBFNDPRelations(1107, 1051, 20105));
		// IRolePlayerType is supplied as a lambda that gives 1051, the organisation type of
		// BRANCH.
		IRolePlayerType branchType = () -> 1051L;
		// Of UNIT's roles, only 20205 has a 1051 context, so exactly one node, BRANCH, is
		// returned; role 20206 has a person context and is left out.
		List<IPartyRoleFLO> above = parties().findRolePlayerChildrenForNode(UNIT, PartyRoleType.ISPARTOF, Arrays.asList(branchType), Descendant.class);
		assertEquals(Long.valueOf(BRANCH), ((Descendant) above.get(0)).contextId);
		assertEquals(1, above.size());
	}

	@Test
	public void findsThePartyRoles() throws Exception {
		// Only agreement 27001 counts, because the role on 27002 has ended.
		assertEquals(Arrays.asList(AGREEMENT), parties().findAllAgreementsLinkedToParty(ANN));
		// With false as the last argument, the first role returned is the ended one on 27002.
		assertEquals(Long.valueOf(27002), Long.valueOf(parties().findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(ANN, INTERMEDIARY, false).get(0).getContextId()));
		PartyRoleContextFLO role = parties().findActivePartyRolesWithContextRoleType(AGREEMENT, PartyRoleType.INTERMEDIARY).get(0);
		assertEquals(20201, role.getRoleOid());
		assertEquals(ANN, role.getLinkOid());
		assertEquals(1001, role.getLinkType());
		assertEquals(1, parties().findActivePartyRolesWherePartyIsContextForType(AGREEMENT, 1201, INTERMEDIARY).size());
		// Three roles have 27001 as their context: ANN's 20201, UNIT's 20202 and the panel's
		// 20211.
		assertEquals(3, parties().findActivePartyRolesWherePartyIsContext(AGREEMENT, 1201).size());
		assertEquals(Long.valueOf(ANN), parties().getPartyRoleForAgmtNumber(AGREEMENT, INTERMEDIARY));
		// Root party 20102 is set only on role 20201, which gives one match.
		assertEquals(1, parties().findActivePartyRolesWherePartyIsRootParty(20102, Arrays.asList(1201L), 1001).size());
		assertEquals(20201, parties().findActivePartyRolesWherePartyIsRootPartyAnchor(20102, INTERMEDIARY).get(0).getRoleOid());
		assertTrue(parties().findAllRolePlayerIDSForActivePartyRolesOfTypes(new PartyRoleType[] { PartyRoleType.INTERMEDIARY }).contains(ANN));
		assertEquals(ANN, parties().findPartiesByTypeAndContextId(INTERMEDIARY, AGREEMENT).get(0).getRolePlayerId());
		assertEquals(Long.valueOf(1201), parties().getPartyRoleWithSubtypeForRolePlayer(ANN, INTERMEDIARY).get(0).getSubtype());
		assertEquals(20206, parties().findActivePartyRolesWhereOID(20206).get(0).getRoleOid());
		// ANN's active roles as role player are just 20201, because 20212 has ended.
		assertEquals(1, parties().findActivePartyRolesWherePartyIsRolePlayer(ANN).size());
		assertEquals(AGREEMENT, parties().findActivePartyRolesWherePartyIsRolePlayer(ANN, 1201).get(0).getContextId());
		assertEquals(ANN, parties().findActivePartyRolesWherePartyIsContextWithRolePlayerType(AGREEMENT, INTERMEDIARY).get(0).getRolePlayerId());
	}

	@Test
	public void readsRegistrationsAndAqcHistory() throws Exception {
		// Type 1041 has two AQC rows, and only A1 is current because the A0 row carries a
		// replacement time. History with true gives both rows, and with false gives one.
		List<PartyRegistrationsForAgreementNrFLO> aqc = parties().findPartyRegistrationsForParty(PartyRegistrationsForAgreementNrFLO.class, ANN, 1041);
		assertEquals(1, aqc.size());
		assertEquals("A1", aqc.get(0).getAqc());
		assertEquals(1041, aqc.get(0).getSType());
		assertEquals(2, parties().findAQCHistoryForParty(ANN, 1041, true).size());
		assertEquals(1, parties().findAQCHistoryForParty(ANN, 1041, false).size());
		assertEquals("A1", parties().findPartyRegistrationsForAgreementNr(PartyRegistrationsForAgreementNrFLO.class, AGREEMENT, 1041, 1031).get(0).getAqc());
		// Through the agreement, ANN's licence registration and ID registration give two rows.
		assertEquals(2, parties().findPartyRegistrations(PartyRegistrationsForAgreementNrFLO.class, AGREEMENT, 1031L, 1021L).size());
		List<IPartyRegistrationsForAgreementNrFLO> licence = parties().findPartyRegistrationsForParty(ANN, 1031);
		assertEquals(1031, licence.get(0).getSType());
		// Authority 20999 with a licence start in 2015: today lies after that start, the period
		// ending mid-2015 overlaps it, and the period ending early in 2014 does not.
		assertTrue(parties().findAllActivePartiesWithRegistrationtypeAuthorityEffectivedate(1031, 20999, new java.util.Date()).contains(ANN));
		assertTrue(parties().findAllActivePartiesWithRegistrationtypeAuthorityForPeriod(1031, 20999, java.sql.Date.valueOf("2014-01-01"), java.sql.Date.valueOf("2015-06-01")).contains(ANN));
		assertTrue(parties().findAllActivePartiesWithRegistrationtypeAuthorityForPeriod(1031, 20999, java.sql.Date.valueOf("2013-01-01"), java.sql.Date.valueOf("2014-01-01")).isEmpty());
	}

	@Test
	public void readsFaisLicencesCategoriesAndSupervision() throws Exception {
		// The agreement leads to ANN's licence number, and an unknown agreement gives null.
		assertEquals("FSP20001", parties().getFSPLicenceNumber(AGREEMENT));
		assertNull(parties().getFSPLicenceNumber(29999));
		assertEquals(Long.valueOf(ANN), parties().findPartyOIDUsingFAISLicenceNumber(PartyOIDFLO.class, "FSP20001").get(0).getPartyOID());
		PartyOIDAndAgreementNumberFLO held = parties().findPartyAndAgreementNrUsingFAISLicenceNumber(PartyOIDAndAgreementNumberFLO.class, "FSP20001").get(0);
		assertEquals(Long.valueOf(AGREEMENT), held.getAgreementNumber());
		assertEquals(20401, parties().findFaisLicenceCategoryDetailsForRoleplayerAnchorOidAndCategoryTypeId(ANN, 20501).getOid());
		// isAdvisor returns the ADVISOR column value, which is 1.
		assertEquals(1, parties().findFaisLicenceCategoryDetailsForRoleplayerAnchorOid(ANN).get(0).isAdvisor());
		// The supervision of category 20401 has supervision type 1, and that value is returned as
		// its supervision oid.
		assertEquals(1, parties().findCategorySupervisionUsingFaisLicenceCategoryOid(20401).getSupervisionOid());
		assertEquals(20401, parties().getCategorySupervisionUsingFaisLicenceCategoryTypeAndAgreementnumber(20501, AGREEMENT).getFaisLicenceCategoryOid());
		// CARL supervises UNIT through role 20206 and holds category 20501 on his own licence, so
		// he is the only supervisor found going up from UNIT.
		assertEquals(Arrays.asList(CARL), parties().getSupervisorHierarchyFromNodeUpwardsUsingCategory(UNIT, 20501));
	}

	@Test
	public void findsIdAndLicenceNumbersInlineAndThroughASessionTable() throws Exception {
		// One agreement, then 51 twice: each run must find only 27001, with its licence number and
		// its type 1021 ID number, however long the list.
		for (int count : new int[] { 1, 51, 51 }) {
			List<PartyAgmtIdAndFAISNumberFLO> found = parties().findIDAndFAISDetailsForAgmtList(padded(count, AGREEMENT), PartyAgmtIdAndFAISNumberFLO.class);
			assertEquals(1, found.size());
			assertEquals("FSP20001", found.get(0).getFaisLicenceNumber());
			assertEquals("8001015009087", found.get(0).getPartyID());
		}
	}

	@Test
	public void readsFitAndProperFactsAndServiceDates() throws Exception {
		PartyFitAndProperDetailFLO detail = parties().findPartyFitAndProperDetailForAgreementNr(AGREEMENT);
		// The fit-and-proper detail comes from ANN's intermediary role 20201.
		assertEquals(20201, detail.getPartyAgreementRoleOid());
		assertEquals(ANN, detail.getPartyOid());
		assertEquals(1001, detail.getPartyType());
		assertEquals(java.sql.Date.valueOf("2010-01-01"), parties().getIndustryStartDateUsingRoleplayerAnchor(ANN));
		assertEquals(java.sql.Date.valueOf("2012-01-01"), parties().getContractedStartDateUsingRoleplayerAnchor(ANN));
		// With both dates stored, the tenure-or-contracted lookup returns the date of the type
		// 1502 row, the same date as the contracted lookup.
		assertEquals(java.sql.Date.valueOf("2012-01-01"), parties().getTenureOrContractedDateUsingRoleplayerAnchor(ANN));
		assertNull(parties().findPartyFitAndProperDetailForAgreementNr(29999));
	}

	@Test
	public void looksUpBranches() throws Exception {
		// From the agreement through UNIT's home role and then up UNIT's part-of role gives
		// BRANCH.
		ISimpleAgreementHomeFLO branch = parties().findBranchOIDandName(AGREEMENT, PART_OF, HOME);
		assertEquals(Long.valueOf(BRANCH), branch.getPartyOID());
		assertEquals("Durban", branch.getName());
		// Looking up by agreement number names the nearest node, UNIT, and ANN's branch code is
		// UNIT's external reference.
		assertEquals("Unit A", parties().findBranchNameByAgreementNo(AGREEMENT));
		assertEquals(Long.valueOf(BRANCH), parties().findBranchFromExtRef("DBN01").getPartyOID());
		assertEquals("Durban", parties().findBranchFromCostCenter("CC20101").get(0).getName());
		assertEquals("U20103", parties().getBranchCodeForPartyID(ANN));
		// CARL is BRANCH's manager through role 20203.
		assertEquals("Carl Dee", parties().findBranchManagerName(BRANCH));
		assertEquals("Carl", parties().findBranchManagerExtendedName(PartyExtendedNameAndIDFLO.class, BRANCH).getFirstName());
	}

	@Test
	public void readsContactDetails() throws Exception {
		// After the party come the preference type, the contact point type, the electronic type
		// and a mobile flag; -1 matches the email row, whose mobile flag is 0.
		List<ContactDetailsElectronicFLO> email = parties().findElectronicContactDetails(ANN, 1320, 1420L, 1L, -1);
		assertEquals("ann@example.com", email.get(0).getEmailAddress());
		// The phone row has mobile flag 1, so asking with 1 finds it and asking with 0 finds
		// nothing.
		assertEquals("1234567", parties().findElectronicContactDetails(ANN, 1320, 1410L, 3L, 1).get(0).getLocalNumber());
		assertTrue(parties().findElectronicContactDetails(ANN, 1320, 1410L, 3L, 0).isEmpty());
		// Without those filters both electronic rows come back, and the address point is not among
		// them.
		assertEquals(2, parties().findElectronicContactDetails(ANN, 1320).size());
		assertEquals("1 Main Rd", parties().findPhysicalAddress(ANN, 1320, 1432).getStreet());
		// Contact point type 1431 has no address row, so the result is null.
		assertNull(parties().findPhysicalAddress(ANN, 1320, 1431));
	}

	@Test
	public void followsPanelsConsultantsAndAdvisers() throws Exception {
		assertEquals(Long.valueOf(PANEL), parties().findPanelOIDFromPanelName("North Sales").get(0).getPanelPartyOid());
		// The lookup must match a panel name that contains an apostrophe.
		assertEquals(Long.valueOf(20106), parties().findPanelOIDFromPanelName("O'Brien Support").get(0).getPanelPartyOid());
		assertEquals(Long.valueOf(PANEL), parties().getPartyDetailsForPartyOID(BRANCH, 1123).get(0).getPanelPartyOid());
		PanelDetailFLO consultant = parties().getConsultantDetailsForPanelOID(PANEL, CONSULTANT);
		assertEquals(Long.valueOf(EVE), consultant.getConsultantPartyOid());
		assertEquals("Eve Fox", consultant.getConsultantName());
		// GUS joined the panel through role 20209, whose effective start is also the latest
		// adviser link date checked at the end.
		assertEquals(Long.valueOf(GUS), parties().getAdviserDetailsForPanelOID(PANEL, ADVISER, ADVISER, ADVISER).get(0).getAdviserPartyOid());
		assertEquals(Arrays.asList(AGREEMENT), parties().findAgreementsLinkedToPanel(PANEL, 1124));
		// Leads from adviser GUS back to consultant EVE through the panel they share.
		assertEquals(Long.valueOf(EVE), parties().getConsultantDetailsFromAdviserParty(GUS, ADVISER, CONSULTANT).get(0).getConsultantPartyOid());
		assertEquals(Long.valueOf(PANEL), parties().getPanelDetailsFromConsultant(EVE).get(0).getPanelPartyOid());
		assertEquals(java.sql.Date.valueOf("2024-01-01"), parties().getLatestAdviserLinkDate(PANEL, ADVISER));
	}

	@Test
	public void readsSecurityUsersInlineAndThroughAnIndexedSessionTable() throws Exception {
		assertEquals("AB20001", parties().findSecurityUserDetailsWithUacfId("AB20001").get(0).getUacfId());
		// Even with an empty agreement list, the hierarchy details still resolve ANN's home node,
		// UNIT.
		assertEquals(Long.valueOf(UNIT), parties().findSecurityHierarchyDetails(Collections.<Long>emptyList(), ANN).get(0).getHomePartyOid());
		// Each run, with 1 agreement and then 51 twice, must find only ANN's security user.
		for (int count : new int[] { 1, 51, 51 }) {
			List<SIMSSecurityUserDetailsFLO> users = parties().findLinkedSecurityUserDetailsUsingAgreements(padded(count, AGREEMENT));
			assertEquals(1, users.size());
			assertEquals(Long.valueOf(ANN), users.get(0).getPartyOid());
		}
	}

	@Test
	public void deletesFinancialDetails() throws Exception {
		// Checks straight against the database over a new JDBC connection, outside the entity
		// manager, that both of ANN's financial rows are gone.
		parties().deleteFinancialDetails(ANN);
		try (Connection connection = new DB2OnDerbyDriver().connect(Start.databaseUrl(), new Properties());
				ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM PARTY.FINANCIALDETAILS WHERE ROLEPLAYERANCHOR = 20001")) {
			rows.next();
			assertEquals(0, rows.getInt(1));
		}
	}
}

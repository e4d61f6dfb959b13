/*
 * Checks the agreement entity manager's read queries, and one cache helper, against rows seeded
 * once into a running container. The @BeforeClass method starts the context, looks up the manager
 * into a static field and inserts every row the tests read. No test in this class writes to the
 * database, so the tests can run in any order. Each test traces its expected values back to
 * specific seeded ids. The three private helpers at the end turn result lists into forms that do
 * not depend on row order.
 */
package za.co.garvevan.persistence.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.IAdvancePracticeAgreementRoleFLO;
import za.co.garvevan.interfaces.agreements.IAgreementAccountFLO;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.salesCategory.SalesCategoryType;
import za.co.garvevan.persistence.agreement.entity.fastlane.AUMDetailsPerProductCategoryForIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusAndStatusReasonFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.DPEDetailsPerProductCategoryForIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.FitAndProperDetailFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;
import za.co.garvevan.persistence.agreement.helpers.StandlibPCREnhancementsHelper;

/**
 * The agreement jobs through IAgreementEntityManager in the running container. Rows use ids
 * 30000-30999.
 */
public class AgreementJobsTest {

    private static IAgreementEntityManager agreements;

    @BeforeClass
    public static void rows() throws Exception {
        // Called before the lookup and the inserts, so both run against a started context.
        Start.context();
        agreements = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
        // Seeds the fixture. Agreement 30001 is kind 1 with status 2 and no end date. 30002 and
        // 30003 are both kind 9, and only 30002 has an end date. The kind-3 string property on
        // 30001 has a current row from 2020 and an older row covering 2010 to 2020; the
        // point-in-time and history tests rely on that split. The kind-60 roles on 30001 end
        // never, in 2999 and in 2000, which drives the active/terminated split. Components 30001
        // and 30003 are both kind 7 under composite 30001, but 30003 only starts in 2999.
        TestRows.sql(
            "INSERT INTO AGREEMENT.AGREEMENT (ID, KIND, CURRENTSTATUS_ID, STARTDATE, ENDDATE) VALUES (30001, 1, 2, '2020-01-01', NULL), (30002, 9, 12, '2021-01-01', '2030-12-31'), (30003, 9, 13, '2021-01-01', NULL)",
            "INSERT INTO AGREEMENT.LONGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, LONGVAL) VALUES (30001, 30001, 4, 1234567890123)",
            "INSERT INTO AGREEMENT.TEMPSTRINGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, STRINGVAL, EFFECTIVEFROM, EFFECTIVETO, REPLACEMENTTIME) VALUES "
                + "(30001, 30001, 1, 'Active', '2020-01-01', NULL, NULL), (30002, 30001, 3, 'LBF Principal', '2020-01-01', NULL, NULL), "
                + "(30003, 30001, 3, 'Old Category', '2010-01-01', '2020-01-01', NULL), (30004, 30003, 2, 'Retired Active', '2021-01-01', NULL, NULL), "
                + "(30005, 30002, 3, 'LBF Principal', '2021-01-01', NULL, NULL)",
            "INSERT INTO AGREEMENT.AGREEMENTROLE (ID, AGMTROLEKIND_ID, ACTUAL_ID, ROLEPLAYER_ID, ENDDATE) VALUES "
                + "(30001, 60, 30001, 30501, NULL), (30002, 60, 30001, 30502, '2999-01-01'), (30003, 60, 30001, 30503, '2000-01-01'), "
                + "(30004, 11, 30002, 30001, NULL), (30005, 10, 30003, 612, NULL), (30006, 70, 30700, 30002, NULL), (30007, 12, 30002, 30001, NULL)",
            "INSERT INTO AGREEMENT.STRINGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, STRINGVAL) VALUES (30001, 30001, 540, '029 Head Office'), "
                + "(30002, 30001, 530, 'ABC30001'), (30003, 30002, 580, 'P-30002')",
            "INSERT INTO AGREEMENT.INTEGERPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, INTEGERVAL) VALUES (30001, 30001, 541, 1), (30002, 30001, 552, 3)",
            "INSERT INTO AGREEMENT.LONGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, LONGVAL) VALUES (30002, 30001, 520, 30801)",
            "INSERT INTO AGREEMENT.AGMTCOMPONENT (ID, COMPOSITE_ID, PARENT_ID, KIND, STARTDATE, ENDDATE) VALUES "
                + "(30001, 30001, NULL, 7, '2020-01-01', NULL), (30002, NULL, 30001, 8, NULL, NULL), (30003, 30001, NULL, 7, '2999-01-01', NULL), (30004, NULL, 30003, 9, NULL, NULL)",
            "INSERT INTO AGREEMENT.REQUEST (ID, TOPAGM_ID, KIND, CURRENTSTATUS_ID, EXECUTEDDATE) VALUES (30701, 30001, 1, 3, '2024-02-01')",
            "INSERT INTO AGREEMENT.APHDPE (OID, STRUCTUREDACT_ID, POLICYREFERENCE, COMMISSIONKIND, AMOUNT, ALLOCAMOUNT) VALUES (30701, 30701, 'P30701', 5, 10.00, 8.00)",
            "INSERT INTO AGREEMENT.BOOLEANPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, BOOLEANVAL) VALUES (30001, 30001, 5, 1), (30002, 30002, 5, 0)",
            "INSERT INTO AGREEMENT.AGREEMENTROLE (ID, AGMTROLEKIND_ID, ACTUAL_ID, ROLEPLAYER_ID, ROLEPLAYERTYPE) VALUES (30008, 14, 30001, 30901, 2)",
            "INSERT INTO AGREEMENT.DEBITBALANCE (REQUEST_ID, AMOUNT, DESCRIPTION) VALUES (30701, 25.5, 'Debit')",
            "INSERT INTO AGREEMENT.INCENTIVEDPE (ID, INCENTIVEREQUEST_ID, DPE_ID, PRODUCTCATEGORY_ID, PRODUCTCATEGORYDESC) VALUES (30001, 30777, 30701, 4, 'Risk')");
    }

    @Test
    public void simpleDetailReadsKindCodeAndCurrentStatus() {
        // Every expected value comes from the seed. Agreement number, kind 1 and status code 2
        // come from the AGREEMENT row. The consultant code comes from the LONGPROPERTY value.
        // "Active" comes from the kind-1 temporal string row.
        List<IAgreementDetailFLO> details = agreements.findAgreementsSimpleDetail(Arrays.asList(30001L));
        assertEquals(1, details.size());
        IAgreementDetailFLO detail = details.get(0);
        assertEquals(Long.valueOf(30001), detail.getAgreementNumber());
        assertEquals(Long.valueOf(1234567890123L), detail.getConsCode());
        assertEquals(Long.valueOf(2), detail.getStatusCode());
        assertEquals("Active", detail.getStatus());
        assertEquals(Long.valueOf(1), detail.getKind());
    }

    @Test
    public void simpleDetailForMoreThanFiftyAgreementsGoesThroughTheTemporaryTable() {
        // Builds 61 numbers: 30900 to 30959, none of which has an AGREEMENT row, plus 30001.
        // Exactly one detail must therefore come back, whichever way the query handles the long
        // list.
        List<Long> numbers = new ArrayList<Long>();
        for (long n = 30900; n < 30960; n++) {
            numbers.add(n);
        }
        numbers.add(30001L);
        List<IAgreementDetailFLO> details = agreements.findAgreementsSimpleDetail(numbers);
        assertEquals(1, details.size());
        assertEquals(Long.valueOf(1234567890123L), details.get(0).getConsCode());
    }

    @Test
    public void statusAndEndDateOfAgreements() {
        List<AgreementStatusFLO> status = agreements.findAgreementsStatus(Arrays.asList(30001L, 30002L));
        // Both numbers have AGREEMENT rows, so each gets one status row.
        assertEquals(2, status.size());
        List<AgreementStatusAndStatusReasonFLO> ends = agreements.findAgreementEndDate(Arrays.asList(30002L));
        // Kind 9 and the 2030-12-31 end date are read straight from 30002's AGREEMENT row.
        assertEquals(9, ends.get(0).getKind());
        assertEquals(java.sql.Date.valueOf("2030-12-31"), ends.get(0).getEndDate());
        // An empty input list yields an empty result rather than an exception.
        assertTrue(agreements.findAgreementEndDate(new ArrayList<Long>()).isEmpty());
        // Agreement 30003 has only the kind-2 temporal string "Retired Active". Its seeded status
        // id is 13, and the test expects that to equal BROKER_RETIRED's spec id.
        List<AgreementStatusAndStatusReasonFLO> reason = agreements.findAgreementStatusAndReason(30003L, PropertyKindType.StatusReason.getPropertyKind());
        assertEquals("Retired Active", reason.get(0).getStatusReason());
        assertTrue(reason.get(0).getStatusID() == AgreementStatusType.BROKER_RETIRED.getSpecId());
    }

    @Test
    public void extendedDetailAddsLinkedAgreementsAndProperties() {
        List<AgreementExtendedDetailFLO> details = agreements.findAgreementsExtendedDetail(Arrays.asList(30001L, 30002L), AgreementExtendedDetailFLO.class);
        assertEquals(2, details.size());
        // The query's row order is not assumed, so the two results are told apart by agreement
        // number.
        AgreementExtendedDetailFLO first = details.get(0).getAgreementNumber() == 30001L ? details.get(0) : details.get(1);
        AgreementExtendedDetailFLO second = first == details.get(0) ? details.get(1) : details.get(0);
        // The sales category is 30001's current kind-3 string. The addendum is the INTEGERPROPERTY
        // kind-552 value of 3.
        assertEquals("LBF Principal", first.getSalesCategory());
        assertEquals(Integer.valueOf(3), first.getAddendum());
        // Both links point to 30001 because roles 30004 and 30007 on 30002 both name 30001 as role
        // player. The belongs-to addendum repeats 30001's own addendum of 3.
        assertEquals(Long.valueOf(30001), second.getBelongsToAgmNr());
        assertEquals(Long.valueOf(30001), second.getManagedByAgmNr());
        assertEquals(Integer.valueOf(3), second.getBelongsToAddendum());
    }

    @Test
    public void fitAndProperDetailAndCodesOfAnAgreement() {
        // The segment and CPD waiver come from 30001's property rows of kind 540 and 541. No row
        // exists for the FSP waiver, so that getter returns null rather than a default.
        FitAndProperDetailFLO detail = agreements.getFitAndProperDetailForAgreement(30001L);
        assertEquals("029 Head Office", detail.getFitAndPropSegment());
        assertEquals(Integer.valueOf(1), detail.getWaiverCPDCheck());
        assertNull(detail.getWaiverFSPCheck());
        // An agreement with no rows gives null, not an exception.
        assertNull(agreements.getFitAndProperDetailForAgreement(30999L));
        // The code comes from string property kind 530 on 30001. 30002 has no such row, so its
        // lookup gives null.
        assertEquals("ABC30001", agreements.findAgreementPropperAgreementCode(30001L));
        assertNull(agreements.findAgreementPropperAgreementCode(30002L));
        // The banking number 30801 is the kind-520 LONGPROPERTY on 30001. The next line reverses
        // the lookup and gets 30001 back.
        assertEquals(Long.valueOf(30801), agreements.findMyBankingNumbersForAgreements(Arrays.asList(30001L)).get(0).getMyBankingNumber());
        assertEquals(Long.valueOf(30001), agreements.findAgreementsForMyBankingNumbers(Arrays.asList(30801L)).get(0).getAgreementNumber());
    }

    @Test
    public void incentivesOfAnAgreement() {
        // Both kind-7 components under composite 30001 count here: 30001, starting in 2020, and
        // 30003, starting in 2999.
        assertEquals(2, agreements.findIncentivesForAgreement(30001L, 7).size());
        // With the current-only flag, the component starting in 2999 drops out. The one row left
        // reports kind 8, the kind of its child component 30002.
        List<IncentiveDetailFLO> current = agreements.findIncentivesForAgreement(30001L, 7, true);
        assertEquals(1, current.size());
        assertEquals(Integer.valueOf(8), current.get(0).getKind());
        assertEquals(1, agreements.findActiveIncentiveForAgreement(30001L, 8).size());
        // Kind 9 sits only under component 30003, which starts in 2999, so no active incentive is
        // found.
        assertTrue(agreements.findActiveIncentiveForAgreement(30001L, 9).isEmpty());
    }

    @Test
    public void incentiveStatementRowsOfAnIncentiveRequest() {
        // INCENTIVEDPE links incentive request 30777 to DPE 30701. That DPE belongs to request
        // 30701, whose top agreement is 30001, which gives the advisor id 30001 and the "Risk"
        // description.
        List<DPEDetailsPerProductCategoryForIncentiveFLO> rows = agreements.getDPEDataForProductCategoryIncentiveRequest(30777L);
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(30001), rows.get(0).getAdvisorAgreementID());
        assertEquals("Risk", rows.get(0).getProductCategoryDescription());
    }

    @Test
    public void incentiveRowsKeepTheirDatesWhenSeveralThreadsWriteThem() throws Exception {
        // Runs 28 tasks on 8 threads, so several tasks format their objects at the same time. Each
        // task has its own pair of objects and its own date, and it fails as soon as either CSV
        // string lacks that date.
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Callable<Boolean>> writers = new ArrayList<Callable<Boolean>>();
        for (int day = 1; day <= 28; day++) {
            AUMDetailsPerProductCategoryForIncentiveFLO aum = new AUMDetailsPerProductCategoryForIncentiveFLO();
            DPEDetailsPerProductCategoryForIncentiveFLO dpe = new DPEDetailsPerProductCategoryForIncentiveFLO();
            // The day fills both the year and the day of month. For example, day 5 gives
            // "2005-03-05", so every task's date is distinct.
            String date = String.format("20%02d-03-%02d", day, day);
            aum.setPolicyStartDate(java.sql.Date.valueOf(date));
            dpe.setPolicyStartDate(java.sql.Date.valueOf(date));
            writers.add(() -> {
                for (int i = 0; i < 2000; i++)
                    if (!aum.getObjectInCSVFormat().contains(date) || !dpe.getObjectInCSVFormat().contains(date)) return false;
                return true;
            });
        }
        // invokeAll waits for every task. get() rethrows any exception a task raised, and a task
        // returning false fails the assertion.
        for (Future<Boolean> written : threads.invokeAll(writers)) assertTrue(written.get());
        threads.shutdown();
    }

    @Test
    public void agreementsWithABooleanPropertyAndTheirAccount() {
        // Agreement 30001 has the kind-5 boolean property set true. Its account carries role
        // 30008, whose role player is 30901 with type 2.
        IAgreementAccountFLO yes = account(agreements.findAgreementAccountByBooleanProperty(PropertyKindType.KROLLCheckDone, true), 30001L);
        assertEquals(Long.valueOf(30901), yes.getRolePlayerID());
        assertEquals(Long.valueOf(2), yes.getRolePlayerType());
        // 30002's kind-5 boolean is false, so it is absent from the true list and account()
        // returns null.
        assertNull(account(agreements.findAgreementAccountByBooleanProperty(PropertyKindType.KROLLCheckDone, true), 30002L));
        // 30002 does appear in the false list, but no role like 30008 exists for it, so its role
        // player id is null.
        assertNull(account(agreements.findAgreementAccountByBooleanProperty(PropertyKindType.KROLLCheckDone, false), 30002L).getRolePlayerID());
        // 30001 qualifies and 30002 does not for agent and broker-consultant kinds with these
        // arguments. The list may hold other agreements, so only membership is checked.
        List<Long> qualifying = agreements.findQualifyingAgreementsForBalanceTransfer(
            new AgreementKindType[] {AgreementKindType.AGENT, AgreementKindType.BROKER_CONSULTANT}, 5, null, true);
        assertTrue(qualifying.contains(30001L));
        assertFalse(qualifying.contains(30002L));
        // The KROLL check reads only a temporal true value, so a plain property row is not seen.
        assertNull(agreements.getAgreementPropertyOfKind(PropertyKindType.KROLLCheckDone, 30001L));
    }

    @Test
    public void executedRequestsAndQualifyingDpesOfAnAgreement() throws Exception {
        // The window covers request 30701, executed on 2024-02-01.
        java.util.Date from = java.sql.Date.valueOf("2024-01-01"), to = java.sql.Date.valueOf("2024-12-31");
        List<IRequestAccountFLO> rows = agreements.findRequestsByAgmtNoAndExecutedDates(30001L, from, to);
        assertEquals(1, rows.size());
        // The amount 25.5 is the DEBITBALANCE row of request 30701. The cast to the concrete class
        // is needed to read it, because the test reads it through that class rather than the
        // interface.
        assertEquals(Double.valueOf(25.5), ((RequestAccountFLO) rows.get(0)).getAmount());
        // DPE 30701 has commission kind 5, so asking for kinds 5 and 6 finds 30001. Asking for
        // kind 6 alone on the next line finds nothing.
        assertEquals(Arrays.asList(30001L), agreements.getAgreementsWithQualifyingDPEs(Arrays.asList(5, 6), from, to, Arrays.asList(30001L, 30002L)));
        assertTrue(agreements.getAgreementsWithQualifyingDPEs(Arrays.asList(6), from, to, Arrays.asList(30001L)).isEmpty());
    }

    @Test
    public void advancePracticeManagerOfAnAgreement() {
        // 30002 carries string property kind 580 "P-30002", and the manager found is agreement
        // 30001.
        List<IAdvancePracticeAgreementRoleFLO> managers = agreements.getAdvancePracticeManagerDetailsByContextIDAndPropertyKind(30002L, 580);
        assertEquals(Long.valueOf(30001), managers.get(0).getManagerAgreementNumber());
        assertEquals("P-30002", managers.get(0).getPracticeNumber());
    }

    @Test
    public void activeAndTerminatedRolesSplitOnTheEndDate() {
        // Role players are compared as sets, so order does not matter. The role with no end date
        // and the one ending in 2999 both count as active.
        assertEquals(set(30501L, 30502L), rolePlayers(agreements.findAgreementRolesOfTypeForAgreements(
            Arrays.asList(30001L), RoleKindType.HASSALESPANEL, AgreementRoleDTO.class, true)));
        // A role that ends in the future is still active, so only the ended one is inactive.
        assertEquals(set(30503L), rolePlayers(agreements.findAgreementRolesOfTypeForAgreements(
            Arrays.asList(30001L), RoleKindType.HASSALESPANEL, AgreementRoleDTO.class, false)));
        // The terminated query returns the same single ended role, 30503, that the inactive query
        // returned.
        assertEquals(set(30503L), rolePlayers(agreements.findTerminatedAgreementRolesOfTypeForAgreements(
            Arrays.asList(30001L), RoleKindType.HASSALESPANEL, AgreementRoleDTO.class)));
        // An empty agreement list returns an empty result.
        assertTrue(agreements.findAgreementRolesOfTypeForAgreements(
            new ArrayList<Long>(), RoleKindType.HASSALESPANEL, AgreementRoleDTO.class, true).isEmpty());
    }

    @Test
    public void rolesHeldByRolePlayers() {
        // Only role 30005, a kind-10 role on agreement 30003, has role player 612.
        List<AgreementRoleDTO> roles = agreements.findAgreementRolesOfTypeForRolePlayers(Arrays.asList(612L), RoleKindType.PAYSTO, AgreementRoleDTO.class);
        assertEquals(1, roles.size());
        assertEquals(Long.valueOf(30003), roles.get(0).getAgreementNumber());
        // All three kind-60 roles are returned for their players, including the one that ended in
        // 2000.
        assertEquals(3, agreements.findAllAgreementRolesOfTypeForRolePlayers(Arrays.asList(30501L, 30502L, 30503L),
            new RoleKindType[] {RoleKindType.HASSALESPANEL}, AgreementRoleDTO.class).size());
        // This lookup without a kind returns two of those three roles.
        assertEquals(2, agreements.findAgreementRolesForRolePlayers(Arrays.asList(30501L, 30502L, 30503L), AgreementRoleDTO.class).size());
    }

    @Test
    public void belongsToHierarchy() {
        // 30002 belongs to 30001. 30001 has no such link, and the result is 0 rather than null or
        // an exception.
        assertEquals(30001L, agreements.findBelongsToRoleForAgreement(30002L));
        assertEquals(0L, agreements.findBelongsToRoleForAgreement(30001L));
        // Only 30002 is found under 30001.
        List<AgreementStatusFLO> members = agreements.findAllAgmtsThatBelongToAgmt(30001L);
        assertEquals(1, members.size());
        assertEquals(Long.valueOf(30002), members.get(0).getAgreementNumber());
    }

    @Test
    public void propertyValuesOfAKind() {
        assertEquals("LBF Principal", agreements.getAgreementPropertyOfKind(PropertyKindType.SalesCategory, 30001L));
        // 30001 has no status reason row (only 30003 does), so the result is null.
        assertNull(agreements.getAgreementPropertyOfKind(PropertyKindType.StatusReason, 30001L));
        IPropertyFLO code = agreements.getAgreementPropertyFLOOfKind(PropertyKindType.ThirteenDigitConsCode, 30001L);
        assertEquals(Long.valueOf(30001), code.getOid());
        // The value is read through Number, so the check holds whatever boxed numeric type the
        // property uses.
        assertEquals(1234567890123L, ((Number) code.getValue()).longValue());
        // The date 2015-06-01 falls inside the 2010 to 2020 window of the older sales category
        // row.
        IPropertyFLO old = agreements.getAgreementPropertyFLOOfKind(PropertyKindType.SalesCategory, 30001L, java.sql.Date.valueOf("2015-06-01"));
        assertEquals("Old Category", old.getValue());
        // The older row ends on 2020-01-01, before this 2021 to 2025 window, so only the current
        // row is in the history.
        List<TemporalPropertyFLO> history = agreements.getAgreementPropertyFLOListOfKind(PropertyKindType.SalesCategory, 30001L,
            java.sql.Date.valueOf("2021-01-01"), java.sql.Date.valueOf("2025-06-01"));
        assertEquals(1, history.size());
        try {
            agreements.getAgreementPropertyFLOListOfKind(PropertyKindType.ThirteenDigitConsCode, 30001L, null, null);
            fail("a property that is not temporal has no history");
        } catch (RuntimeException expected) {
            // UnsupportedOperationException, possibly wrapped by the container
        }
    }

    @Test
    public void agreementsSelectedByKindStatusAndSalesCategory() {
        // 30001 is kind 1 with status 2 and is expected under AGENT/ACTIVE, while 30002 is not.
        // Other agreements may also match, so only membership is checked.
        List<Long> found = agreements.findAllAgreementNumberForKindsAndStatus(
            new AgreementKindType[] {AgreementKindType.AGENT}, new AgreementStatusType[] {AgreementStatusType.ACTIVE});
        assertTrue(found.contains(30001L));
        assertFalse(found.contains(30002L));
        // 30001 and 30002 both carry the "LBF Principal" sales category. 30003 has no sales
        // category row, so it is left out.
        found = agreements.findAllAgreementNumberForKindsStatusAndSalesCat(
            new AgreementKindType[] {AgreementKindType.AGENT, AgreementKindType.BROKER_CONSULTANT},
            new AgreementStatusType[] {AgreementStatusType.ACTIVE, AgreementStatusType.BROKER_ACTIVE},
            new SalesCategoryType[] {SalesCategoryType.LBF_PRINCIPAL});
        assertTrue(found.containsAll(Arrays.asList(30001L, 30002L)));
        assertFalse(found.contains(30003L));
    }

    @Test
    public void tiedAgreementsByProductKind() throws Exception {
        assertFalse(agreements.isTiedAgreement(ProductKindType.BROKERINTERMEDIARYAGREEMENT.getKind()));
        assertTrue(agreements.isTiedAgreement(ProductKindType.TIEDAGENTAGREEMENT.getKind()));
        try {
            // An unknown product kind raises the checked DataNotFoundException, which is why the
            // test declares throws Exception.
            agreements.isTiedAgreement(999);
            fail("unknown kind");
        } catch (DataNotFoundException expected) {
        }
    }

    @Test
    public void dpeProcessedForAgencyPoolComparesTheAgreement() {
        // Role 30006 has kind 70, actual id 30700 and role player 30002. The check is true only
        // when the agreement argument is 30002.
        assertTrue(agreements.isDPEProcessedForAgencyPool(70, 30700L, 30002L));
        assertFalse(agreements.isDPEProcessedForAgencyPool(70, 30700L, 30001L));
    }

    @Test
    public void sbfcCacheHoldsAgreementsPaidToTheSbfcAgreement() throws Exception {
        // getInstance returns a shared helper whose cache can outlive this test. The test expects
        // 30003 to map to itself and 30001 to null. It then expects the same answer again after
        // resetCache, so the cache refills on the next lookup.
        StandlibPCREnhancementsHelper helper = StandlibPCREnhancementsHelper.getInstance();
        assertEquals(Long.valueOf(30003), helper.getAgreementNoByID(30003L));
        assertNull(helper.getAgreementNoByID(30001L));
        helper.resetCache();
        assertEquals(Long.valueOf(30003), helper.getAgreementNoByID(30003L));
    }

    /**
     * Linear search by agreement number that returns null when the number is absent. Callers that
     * chain a getter onto the result need the agreement to be in the list.
     */
    private static IAgreementAccountFLO account(List<IAgreementAccountFLO> accounts, Long agreementNumber) {
        for (IAgreementAccountFLO account : accounts) {
            if (agreementNumber.equals(account.getAgreementNumber())) {
                return account;
            }
        }
        return null;
    }

    private static Set<Long> rolePlayers(List<AgreementRoleDTO> roles) {
        // Collecting into a set drops duplicates and order, so the role assertions compare players
        // only.
        Set<Long> ids = new HashSet<Long>();
        for (AgreementRoleDTO role : roles) {
            ids.add(role.getRolePlayerID());
        }
        return ids;
    }

    private static Set<Long> set(Long... ids) {
        // Wraps the varargs in a HashSet so it can be compared with rolePlayers' result.
        return new HashSet<Long>(Arrays.asList(ids));
    }
}

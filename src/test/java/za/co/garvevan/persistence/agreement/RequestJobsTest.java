/*
 * Checks the request entity manager and five neighbouring beans (codes, contract enquiry, request
 * enums, employee numbers and AUM manager fees) against rows seeded once in the @BeforeClass
 * method. The manager sits in a static field, and the other beans are looked up per test through
 * bean(). Several tests write: an update of policy info, an update of a DPE, extra requests, a
 * request category and a fee. Those writes touch ids or agreements that the other tests'
 * assertions do not depend on. Paging is checked with 1-based start and end row positions.
 */
package za.co.garvevan.persistence.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryRowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.dto.contracting.ContractEnquiryDTO;
import za.co.garvevan.dto.dpe.DPEReportInfo;
import za.co.garvevan.dto.transaction.DistributePolicyEarningDTO;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;
import za.co.garvevan.persistence.agreement.entity.AphAumManagerFeeEntity;
import za.co.garvevan.persistence.agreement.entity.EmployeeNumberDetailsEntity;
import za.co.garvevan.persistence.agreement.entity.RecordPolicyInfoEntity;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryEntity;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryKindsEntity;
import za.co.garvevan.persistence.agreement.entity.fastlane.ProductionClubTopEarnersFLO;

/**
 * The request, code, contract enquiry, request category and small agreement jobs through their
 * local interfaces in the running container. Rows use ids 31000-31999.
 */
public class RequestJobsTest {

    /**
     * Covers the whole of 2024, so every executed date seeded below falls inside.
     */
    private static final Date FROM = Date.valueOf("2024-01-01");
    private static final Date TO = Date.valueOf("2024-12-31");

    /**
     * Set once in rows() and shared by all tests.
     */
    private static IRequestEntityManager requests;

    @BeforeClass
    public static void rows() throws Exception {
        Start.context();
        requests = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
        // Agreement 31001 has three requests. 31101 and 31102 are executed in batch 31050; 31103
        // has status 1, no executed date and no batch. Requests on 31002 carry the PAYE rows, with
        // tax basis 1 in February and June. The kind-120 requests of 31003 and 31004 carry amounts
        // 900 and 500, both with property 603 set to 31900. Request 31205 carries 604=31500 and
        // two 605 rows, 31004 and 31005.
        TestRows.sql(
            "INSERT INTO AGREEMENT.AGREEMENT (ID, KIND, CURRENTSTATUS_ID) VALUES (31001, 1, 2)",
            "INSERT INTO AGREEMENT.REQUEST (ID, TOPAGM_ID, KIND, CURRENTSTATUS_ID, REQUESTDATE, REQUESTEDDATE, EXECUTEDDATE, BATCH_ID) VALUES "
                + "(31101, 31001, 1, 3, '2024-03-01', '2024-03-01', '2024-03-02', 31050), (31102, 31001, 2, 3, '2024-04-01', '2024-04-01', '2024-04-02', 31050), "
                + "(31103, 31001, 1, 1, '2024-05-01', '2024-05-01', NULL, NULL)",
            "INSERT INTO AGREEMENT.STRINGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, STRINGVAL) VALUES (31101, 31101, 510, 'WF-31101')",
            "INSERT INTO AGREEMENT.AGREEMENTROLE (ID, AGMTROLEKIND_ID, ACTUAL_ID, ROLEPLAYER_ID) VALUES (31101, 51, 31101, 31601), (31102, 51, 31101, 31602)",
            "INSERT INTO AGREEMENT.AGMTCOMPONENT (ID, COMPOSITE_ID, KIND) VALUES (31401, 31001, 7)",
            "INSERT INTO AGREEMENT.DPEBATCH (ID, NAME) VALUES (31050, 'HDR31050')",
            "INSERT INTO AGREEMENT.APHDPE (OID, STRUCTUREDACT_ID, AGMTCOMPONENT_ID, POLICYREFERENCE, DPETYPE, COMMISSIONKIND, AMOUNT, ALLOCAMOUNT, "
                + "PRODUCTREFERENCE, CONTINCRIND, PREMIUMFREQUENCY) VALUES (31301, 31101, 31401, '31301001-01', 'NB', 5, 120.00, 100.00, 10, 0, 12), "
                + "(31302, 31103, 31401, '31302002', 'NB', 5, 1.00, 1.00, 10, 0, 12)",
            "INSERT INTO AGREEMENT.APH_POLICY_INFO (STRUCTUREDACT_ID, INFO_KIND, BATCH_ID, LINE_NUMBER, PRICING_DATE, POLICY_REFERENCE, POLICY_START_DATE, OWNER_NAME, "
                + "PRODUCT_REFERENCE, FUND_CODE, FUND_UNIT_COUNT, FUND_UNIT_PRICE, FUND_ASSET_VALUE, EXECUTED_TIMESTAMP) VALUES "
                + "(31102, 'AUM', 31050, 1, '2024-04-01', 'P31102', '2020-01-01', 'Owner', 10, 3, 5, 10, 50.00, '2024-04-02 10:00:00')",
            "INSERT INTO SRS.AGREEMENTCODES (OBJECTID, CONSULTANTCODE, PROVIDENTFUNDNUMBER) VALUES (31001, 3100000000001, 'PF31001'), (31002, 3100000000002, 'PF31001')",
            "INSERT INTO AGREEMENT.REQUESTKIND (ID, NAME, REQUIRED_AUTHORISERS) VALUES (31001, 'Test kind', 2)",
            "INSERT INTO AGREEMENT.INTEGERPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, INTEGERVAL) VALUES (31001, 31001, 560, 4711)",
            "INSERT INTO AGREEMENT.REQUEST (ID, TOPAGM_ID, KIND, CURRENTSTATUS_ID, REQUESTDATE, REQUESTEDDATE, EXECUTEDDATE) VALUES "
                + "(31201, 31002, 3, 3, '2024-02-01', '2024-02-01', '2024-02-01'), (31202, 31002, 3, 3, '2024-06-01', '2024-06-01', '2024-06-01'), "
                + "(31203, 31003, 120, 3, '2024-03-01', '2024-03-01', '2024-03-01'), (31204, 31004, 120, 3, '2024-03-01', '2024-03-01', '2024-03-01'), "
                + "(31205, 31003, 121, 3, '2024-03-01', '2024-03-01', '2024-03-01')",
            "INSERT INTO AGREEMENT.PAYE (ID, REQUEST_ID, SETTLEMENT_ID, ATE_ID, TAXBASIS, TAXPERIOD, ANNUALSEQUENCENR, MONTHLYSEQUENCENR) VALUES "
                + "(31201, 31201, 1, 1, 1, '2024-02-01', 1, 1), (31202, 31202, 2, 2, 1, '2024-06-01', 2, 2)",
            "INSERT INTO AGREEMENT.CURRENCYAMOUNTPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, CURRENCYAMOUNTVAL) VALUES (31203, 31203, 601, 900.00), (31204, 31204, 601, 500.00)",
            "INSERT INTO AGREEMENT.LONGPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, LONGVAL) VALUES (31203, 31203, 603, 31900), (31204, 31204, 603, 31900), "
                + "(31205, 31205, 604, 31500), (31206, 31205, 605, 31004), (31207, 31205, 605, 31005)");
    }

    private static Object bean(Class<?> type) throws Exception {
        // Returns Object, so each caller casts to the interface it looked up.
        return ServiceLocator.lookupService(type);
    }

    private static RequestEnquirySearchDTO search() {
        // Builds a fresh search for 31001 on every call, so filters set in one test never reach
        // another.
        RequestEnquirySearchDTO search = new RequestEnquirySearchDTO();
        search.setAgreementIdList(Arrays.asList(31001L));
        return search;
    }

    @Test
    public void requestEnquiryPagesTheRequestsOfAnAgreement() throws Exception {
        // Positions 1 to 2 of the three requests on 31001 give two rows, and hasMore is true
        // because 31103 remains.
        RequestEnquiryResultDTO page = requests.findRequests(search(), 1, 2, RequestEnquiryRowDTO.class);
        assertTrue(page.isHasMore());
        assertEquals(2, page.getResultList().size());
        RequestEnquiryRowDTO first = (RequestEnquiryRowDTO) page.getResultList().get(0);
        assertEquals(31101L, first.getRequestId());
        // The workflow number is string property 510 on 31101, and the policy number is DPE
        // 31301's reference.
        assertEquals("WF-31101", first.getWorkflowNr());
        assertEquals("31301001-01", first.getPolicyNr());
        // Only the first authoriser role (the lowest id) is kept.
        assertEquals(Long.valueOf(31601), first.getAuthoriserId1());
        // The allocated amount is ALLOCAMOUNT 100.00 of DPE 31301, not its AMOUNT of 120.00.
        assertEquals(new BigDecimal("100.00"), first.getDpeAllocatedAmount());
        // Positions 3 to 4 hold only the third request, so one row comes back and hasMore is
        // false.
        page = requests.findRequests(search(), 3, 4, RequestEnquiryRowDTO.class);
        assertFalse(page.isHasMore());
        assertEquals(1, page.getResultList().size());
        // Requests stored out of id order are still paged by id.
        TestRows.sql("INSERT INTO AGREEMENT.REQUEST (ID, TOPAGM_ID, KIND, CURRENTSTATUS_ID, REQUESTDATE, REQUESTEDDATE) VALUES "
            + "(31113, 31007, 1, 1, '2024-05-01', '2024-05-01'), (31111, 31007, 1, 1, '2024-05-01', '2024-05-01'), (31112, 31007, 1, 1, '2024-05-01', '2024-05-01')");
        // Uses the separate agreement 31007, so the row counts for 31001 in other tests do not
        // change.
        RequestEnquirySearchDTO search = new RequestEnquirySearchDTO();
        search.setAgreementIdList(Arrays.asList(31007L));
        page = requests.findRequests(search, 1, 2, RequestEnquiryRowDTO.class);
        assertEquals(31111L, ((RequestEnquiryRowDTO) page.getResultList().get(0)).getRequestId());
        assertEquals(31112L, ((RequestEnquiryRowDTO) page.getResultList().get(1)).getRequestId());
    }

    @Test
    public void requestEnquiryFiltersOnStatusKindWorkflowAndDates() throws Exception {
        RequestEnquirySearchDTO search = search();
        search.setRequestStatus(RequestStatusType.EXECUTED);
        search.setRequestKindList(Arrays.asList(RequestKindType.DISTRIBUTEPOLICYEARNING));
        // Requiring both executed status and the distribute-policy-earning kind leaves one
        // request.
        assertEquals(1, requests.findRequests(search, 1, 10, RequestEnquiryRowDTO.class).getResultList().size());
        search = search();
        // The LIKE-style pattern matches "WF-31101", the only workflow string seeded.
        search.setWorkFlowNr("WF-311%");
        assertEquals(1, requests.findRequests(search, 1, 10, RequestEnquiryRowDTO.class).getResultList().size());
        search = search();
        search.setDateType(za.co.garvevan.dto.agreement.request.RequestEnquiryDateType.REQUESTDATE);
        search.setStartDate(Date.valueOf("2024-04-01"));
        // Requests dated 2024-04-01 and 2024-05-01 both count, so the start date is inclusive.
        assertEquals(2, requests.findRequests(search, 1, 10, RequestEnquiryRowDTO.class).getResultList().size());
        search = search();
        search.setRequestStatus(RequestStatusType.EXECUTED);
        RequestEnquiryResultDTO latest = requests.findLatestRequests(search, 1, 10, RequestEnquiryRowDTO.class, null);
        // Of the executed requests, 31102 has both the higher id and the later executed date.
        assertEquals(31102L, ((RequestEnquiryRowDTO) latest.getResultList().get(0)).getRequestId());
    }

    @Test
    public void firstAndLastPayeRequestOfATaxBasis() {
        // Tax basis 1 has PAYE rows dated February (31201) and June (31202), which are the first
        // and last in 2024.
        assertEquals(31201L, requests.findFirstPAYERequestForTaxbasis(31002L, FROM, TO, 1).getPayeId());
        assertEquals(31202L, requests.findLastPAYERequestForTaxbasis(31002L, FROM, TO, 1).getPayeId());
        // No PAYE row has tax basis 2, so the last-request lookup returns null.
        assertNull(requests.findLastPAYERequestForTaxbasis(31002L, FROM, TO, 2));
        assertEquals(1, requests.getLastPayeRequestAggregateAmountFLO(31002L, FROM, TO, 31202L).size());
    }

    @Test
    public void productionClubTopEarnersAboveTheMinimum() {
        // Agreements 31003 (900) and 31004 (500) both carry property 31900. A minimum of 600 keeps
        // only 31003, and a minimum of 1 keeps both.
        List<ProductionClubTopEarnersFLO> top = requests.getTopEarningAgreementsInProductionClubCalculation(
            new BigDecimal("600"), Arrays.asList(31900L), 10, FROM, TO);
        assertEquals(1, top.size());
        assertEquals(31003L, top.get(0).getAgreementNumber());
        assertEquals(2, requests.getTopEarningAgreementsInProductionClubCalculation(BigDecimal.ONE, Arrays.asList(31900L), 10, FROM, TO).size());
    }

    @Test
    public void advancePracticeBalanceTransferOfAMember() throws Exception {
        // Request 31205 names 31500 and the members 31004 and 31005, so member 31005 matches and
        // 31006 does not.
        List<AdvancePracticeBalanceTransferRequestFLO> found = requests.findAdvancePracticeDebitBalanceRequests(31500L, 31005L, FROM, TO);
        assertEquals(1, found.size());
        assertEquals(Long.valueOf(31205), found.get(0).getRequestNo());
        assertTrue(requests.findAdvancePracticeDebitBalanceRequests(31500L, 31006L, FROM, TO).isEmpty());
    }

    @Test
    public void stringPropertyOnRequestExists() {
        // 31101 is executed and carries "WF-31101" under kind 510. A different value or a
        // REQUESTED status each make the check false.
        assertTrue(requests.stringPropertyExistsOnRequest(RequestStatusType.EXECUTED, 510, "WF-31101", 31001L));
        assertFalse(requests.stringPropertyExistsOnRequest(RequestStatusType.EXECUTED, 510, "WF-0", 31001L));
        assertFalse(requests.stringPropertyExistsOnRequest(RequestStatusType.REQUESTED, 510, "WF-31101", 31001L));
    }

    @Test
    public void policyInfoIsReadAndUpdated() {
        // The only AUM policy info row belongs to request 31102 of agreement 31001, and its fund
        // code is 3.
        List<RecordPolicyInfoEntity> infos = requests.getPolicyInfo(Arrays.asList(31001L), FROM, TO, "AUM");
        assertEquals(1, infos.size());
        RecordPolicyInfoEntity info = infos.get(0);
        assertEquals(Integer.valueOf(3), info.getFundCode());
        info.setFundCode(12);
        // Writes the changed fund code back, and the re-read on the next line shows 12.
        requests.updateAUMRequest(info);
        assertEquals(Integer.valueOf(12), requests.getPolicyInfo(Arrays.asList(31001L), FROM, TO, "AUM").get(0).getFundCode());
        // An empty agreement list returns null rather than an empty list.
        assertNull(requests.getPolicyInfo(new ArrayList<Long>(), FROM, TO, "AUM"));
    }

    @Test
    public void dpeIsUpdatedByItsOid() throws Exception {
        DistributePolicyEarningDTO dpe = new DistributePolicyEarningDTO();
        // Targets DPE 31302 of request 31103, which is not the first row of any 31001 page, so the
        // paging assertions are unaffected.
        dpe.setOid(31302L);
        dpe.setAmount(new CurrencyAmount(new BigDecimal("130.00")));
        dpe.setUpfrontCommPercentage(new Percentage(new BigDecimal("2.5")));
        dpe.setPolicyReference("31302002");
        dpe.setCommissionKind(5);
        dpe.setContributionIncreaseIndicator(0);
        dpe.setPremiumFrequency(12);
        dpe.setProductReference(10);
        dpe.setInForceIndicator(true);
        dpe.setCommissionBalanceIndicator(Boolean.FALSE);
        dpe.setGrowthPensionIndicator(Boolean.FALSE);
        dpe.setBenefitType(1);
        dpe.setCommissionTerm(1);
        dpe.setCommissionFrequency(1);
        dpe.setMaxCommissionTerm(1);
        dpe.setNumberOfMonths(1);
        dpe.setMovementEffectiveDate(FROM);
        dpe.setPolicyStartDate(FROM);
        dpe.setBusinessUnit("B");
        dpe.setGlCompanyCode("G");
        dpe.setDPELifeAssuredName("L");
        dpe.setSourceSystemReference("S");
        dpe.setMovementCode("M");
        // Only the amount is checked afterwards. The new 130.00 shows up as the allocated amount
        // of request 31103.
        requests.updateDPEMRequest(dpe);
        RequestEnquirySearchDTO search = new RequestEnquirySearchDTO();
        search.setRequestIdList(Arrays.asList(31103L));
        RequestEnquiryResultDTO page = requests.findRequests(search, 1, 1, RequestEnquiryRowDTO.class);
        assertEquals(new BigDecimal("130.00"), ((RequestEnquiryRowDTO) page.getResultList().get(0)).getDpeAllocatedAmount());
    }

    @Test
    public void agencyPoolTransferTakesPositiveOrNegativeAllocations() {
        RequestEnquirySearchDTO search = search();
        search.setStartDate(FROM);
        search.setEndDate(TO);
        search.setProductReference(0);
        search.setContributionIncreaseIndicator(0);
        search.setPremiumFrequency(12);
        search.setCommissionKind(5);
        // 31101's DPE has a positive allocation of 100.00. The positive query finds it, and the
        // negative one on the next line finds nothing.
        List<AgencyPoolTransferDPEFLO> in = requests.findTransferDPEs(search, true);
        assertEquals(1, in.size());
        assertEquals(Long.valueOf(31101), in.get(0).getRequestId());
        assertTrue(requests.findTransferDPEs(search, false).isEmpty());
        // Product references 0, 10 and null all return the same single row, whose product
        // reference is 10.
        search.setProductReference(10);
        assertEquals(1, requests.findTransferDPEs(search, true).size());
        search.setProductReference(null);
        assertEquals(1, requests.findTransferDPEs(search, true).size());
    }

    @Test
    public void agreementCodesByConsultantCodeAndProvidentFund() throws Exception {
        IAgreementCodesEntityManager codes = (IAgreementCodesEntityManager) bean(IAgreementCodesEntityManager.class);
        // Consultant code 3100000000001 belongs to object 31001.
        assertEquals(Long.valueOf(31001), codes.findAgreementCodesWithConsultantCode(3100000000001L).getObjectId());
        // Two code rows share "PF31001". The single-result lookup on the next line still returns a
        // row carrying that number.
        assertEquals(2, codes.findAllAgreementCodesWithProvidentFundNumber("PF31001").size());
        AgreementCodesDTO one = codes.findAgreementCodesWithProvidentFundNumber("PF31001");
        assertEquals("PF31001", one.getProvidentFundNumber());
        try {
            // An unknown object id raises DataNotFoundException instead of returning null.
            codes.findAgreementCodesWithObjectId(31999L);
            fail("no such agreement");
        } catch (DataNotFoundException expected) {
        }
    }

    @Test
    public void contractEnquiryByPolicyNumber() throws Exception {
        IContractEnquiryEntityManager enquiry = (IContractEnquiryEntityManager) bean(IContractEnquiryEntityManager.class);
        ContractEnquiryDTO dto = new ContractEnquiryDTO();
        dto.setContractNo("31301001");
        // With the flag false, "31301001" does not match the full reference "31301001-01".
        assertTrue(enquiry.searchByContractNo(dto, false).isEmpty());
        // The second argument matches on the first eight characters of the policy reference.
        dto.setCommKind("7");
        dto.setCommKindsSet("5, 6");
        dto.setAgmtNumber("31001");
        // With the flag true, kind "7", kinds "5, 6" and agreement "31001" find DPE 31301, and
        // kind "8" finds nothing.
        List<IContractEnquiryFLO> found = enquiry.searchByContractNo(dto, true);
        assertEquals(1, found.size());
        dto.setCommKind("8");
        assertTrue(enquiry.searchByContractNo(dto, true).isEmpty());
        // Kinds text of separators only filters on no kind.
        dto.setCommKind("7");
        dto.setCommKindsSet(" , ");
        assertEquals(1, enquiry.searchByContractNo(dto, true).size());
    }

    @Test
    public void successfulDpeAndAumReportsOfABatch() throws Exception {
        IContractEnquiryEntityManager enquiry = (IContractEnquiryEntityManager) bean(IContractEnquiryEntityManager.class);
        // Only DPE 31301 sits on a request in batch 31050, giving one record and its allocation of
        // 100.00 as the total.
        DPEReportInfo dpe = enquiry.getSuccessfulDPEReportByBatchId(31050L, FROM);
        assertEquals(1, dpe.getNumberOfRecords());
        assertEquals(new BigDecimal("100.00"), dpe.getTotalAmount());
        assertEquals("NB", enquiry.findSuccessfulDPEReportPerTypeByBatchId(31050L, FROM).get(0).getDpeType());
        // The AUM total is FUND_ASSET_VALUE 50.00 of the one policy info row in that batch.
        assertEquals(new BigDecimal("50.00"), enquiry.getSuccessfulAUMTransactionsByBatchId(31050L, FROM).getTotalAmount());
        // Header "HDR31050" with date 2024-03-01 yields a commission kind count of 1.
        List<StanlibDPEReplyQueryFLO> header = enquiry.findNumberOfStanlibDPESProcessedByHeader(Date.valueOf("2024-03-01"), "HDR31050");
        assertEquals(Integer.valueOf(1), header.get(0).getCommKindCount());
    }

    @Test
    public void requestCategoryIsAddedWithItsKinds() throws Exception {
        IRequestEnumEntityManager enums = (IRequestEnumEntityManager) bean(IRequestEnumEntityManager.class);
        RequestCategoryEntity category = new RequestCategoryEntity();
        RequestCategoryKindsEntity kind = new RequestCategoryKindsEntity();
        kind.setRequestKind(RequestKindType.PAYE);
        category.setRequestCategoryKindsList(new ArrayList<RequestCategoryKindsEntity>(Arrays.asList(kind)));
        // Adds the category with one PAYE kind under user "u31". The id is read back from the same
        // object on the next lookup.
        enums.addRequestCategory(category, "u31");
        RequestCategoryEntity stored = enums.findRequestCategory(category.getId());
        assertEquals("u31", stored.getCreatedBy());
        assertEquals(1, stored.getRequestCategoryKindsList().size());
        assertEquals(RequestKindType.PAYE, stored.getRequestCategoryKindsList().get(0).getRequestKind());
        RequestCategoryKindsEntity other = new RequestCategoryKindsEntity();
        other.setRequestKind(RequestKindType.RECORDPOLICYINFO);
        stored.setRequestCategoryKindsList(new ArrayList<RequestCategoryKindsEntity>(Arrays.asList(other)));
        // The update replaces the kind list rather than appending, leaving one RECORDPOLICYINFO
        // kind stamped "u31b".
        enums.updateRequestCategory(stored, "u31b");
        List<RequestCategoryKindsEntity> kinds = enums.findRequestCategory(category.getId()).getRequestCategoryKindsList();
        assertEquals(1, kinds.size());
        assertEquals(RequestKindType.RECORDPOLICYINFO, kinds.get(0).getRequestKind());
        assertEquals("u31b", kinds.get(0).getCreatedBy());
        try {
            // An unknown category id raises DataNotFoundException.
            enums.findRequestCategory(31999L);
            fail("no such category");
        } catch (DataNotFoundException expected) {
        }
    }

    @Test
    public void requestKindById() throws Exception {
        IRequestEnumEntityManager enums = (IRequestEnumEntityManager) bean(IRequestEnumEntityManager.class);
        // The cast to short is needed because the lookup takes a short id, and request kind 31001
        // was seeded with 2 required authorisers.
        assertEquals(2, enums.findRequestKind((short) 31001).getRequiredAuthorisers());
    }

    @Test
    public void employeeNumberDetailsByKindAndNumber() throws Exception {
        IEmployeeNumberDetailsEntityManager employees = (IEmployeeNumberDetailsEntityManager) bean(IEmployeeNumberDetailsEntityManager.class);
        // Matches INTEGERPROPERTY kind 560 with value 4711, which is on agreement 31001.
        List<EmployeeNumberDetailsEntity> found = employees.getEmployeeNumberDetails(560L, 4711L);
        assertEquals(1, found.size());
        assertEquals(31001L, found.get(0).getAgreementId());
    }

    @Test
    public void aumManagerFeesArePersisted() throws Exception {
        AphAumManagerFeeEntityManager fees = (AphAumManagerFeeEntityManager) bean(AphAumManagerFeeEntityManager.class);
        AphAumManagerFeeEntity fee = new AphAumManagerFeeEntity();
        fee.setOid(31001L);
        fee.setCategoryId(4L);
        // The first persist stores oid 31001. The second persist of the same oid must throw, since
        // the row already exists.
        fees.persistAphAumManagerFee(Arrays.asList(fee));
        try {
            fees.persistAphAumManagerFee(Arrays.asList(fee));
            fail("the fee row is already there");
        } catch (RuntimeException expected) {
        }
    }
}

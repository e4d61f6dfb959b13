/*
 * Drives IRatingEntityManager, looked up once after the container starts, through its finders for
 * fit-and-proper, manager-fee, incentive, production club, provident fund, tax, interest,
 * commission, DPE and other reference data. Each test seeds its own rows with keys in the 40000s,
 * calls finders and asserts the rule each keeps. These include which flag or system code excludes
 * a row, how thresholds and dates choose a row, which version wins, and when a result is null,
 * empty or an exception. Two helpers build dates and pull product codes from mixed result lists.
 * Two tests cover a resettable property cache and a per-product benefits helper.
 */
package za.co.garvevan.persistence.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.persistence.rating.RatingFitAndProperProperties.FitAndProperRatingProperty;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FindAnFAConfigFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForAQCGroupTypeAndProdClubStatusFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductDetailsFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductFaisCategoriesFLO;
import za.co.garvevan.persistence.rating.helpers.RiskTermBenefitsHelper;

/**
 * The jobs of RatingEntityManager through its local interface in the running container. Keys are
 * in the 40000-49999 range.
 */
public class RatingEntityManagerTest {

    /**
     * Set once in lookUp before any test runs and shared by all of them.
     */
    private static IRatingEntityManager rating;

    @BeforeClass
    public static void lookUp() throws Exception {
        // The container context is started before the lookup so the locator resolves the service
        // inside a running container.
        Start.context();
        rating = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
    }

    private static java.util.Date day(int year, int month, int day) {
        // GregorianCalendar months run from 0, so the method takes 1 to 12 and subtracts one. For
        // example, day(2024, 6, 1) is 1 June 2024 at local midnight.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    private static List<String> productCodes(List<? extends Object> flos) {
        List<String> codes = new ArrayList<String>();
        for (Object flo : flos) {
            // Anything that is not a ProductDetailsFLO is cast to ProductFaisCategoriesFLO, so a
            // list holding any other type throws ClassCastException here.
            codes.add(flo instanceof ProductDetailsFLO ? ((ProductDetailsFLO) flo).getProductCode()
                    : ((ProductFaisCategoriesFLO) flo).getProductCode());
        }
        return codes;
    }

    @Test
    public void channelWaiversForChannelAndPrefix() throws Exception {
        TestRows.sql("INSERT INTO SRS.FIT_PROPER_CHANNEL_WAIVERS (OID, CHANNELNAME, SYSTEMPREFIX, WAIVECPDNB, ADVICEWARN)"
                + " VALUES (40001, 'RA_BROKER', 'GWY', 1, 1)");
        // Channel name and system prefix both take part in the match, so LCB under the same
        // channel returns null.
        assertEquals(1, rating.getFitProperChannelWaiversForChannel("RA_BROKER", "GWY").getWaiveCpdNb());
        assertEquals(1, rating.getFitProperChannelWaiversForChannel("RA_BROKER", "GWY").getAdviceWarn());
        assertNull(rating.getFitProperChannelWaiversForChannel("RA_BROKER", "LCB"));
    }

    @Test
    public void examsAndCategoriesOfExternalCode() throws Exception {
        TestRows.sql("INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_EXAM_MAPPING VALUES ('RAT_40002', 'RE5', 0), ('RAT_40002', 'P1', 1)",
                "INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_CATEGORY_MAPPING VALUES ('RAT_40002', '1.1')");
        // The codes come back as P1 then RE5, the reverse of insertion order, and this list
        // equality depends on that order.
        assertEquals(Arrays.asList("P1", "RE5"), rating.getExamCodeForExternalProdCode("RAT_40002"));
        // The first mapping carries 1, the flag inserted with P1, so this finder returns the same
        // order as the one above.
        assertEquals(1, rating.getFitProperExamMappingForExternalProdCode("RAT_40002").get(0).getSwitchOffEmailNotification());
        assertEquals("1.1", rating.getCategoryDetailsForExternalProdCode("RAT_40002").get(0).getCategoryCode());
        // An unknown external code gives an empty list, not null.
        assertTrue(rating.getCategoryDetailsForExternalProdCode("RAT_40099").isEmpty());
    }

    @Test
    public void productCatalogueFiltersBySystemAndActiveIndicator() throws Exception {
        TestRows.sql("INSERT INTO SRS.FIT_PROPER_PRODUCT VALUES ('RAP40004', 'Active', 1), ('RAP40005', 'Closed', 0)",
                "INSERT INTO SRS.FIT_PROPER_PRODUCT_EXTERNALCODE_MAPPING VALUES ('RAP40004', 'GWY_40004', 1),"
                        + " ('RAP40005', 'GWY_40005', 0), ('RAP40004', 'LCB_40004', 0)",
                "INSERT INTO SRS.FIT_PROPER_EXTERNALCODE_CATEGORY_MAPPING VALUES ('GWY_40004', '9.4'), ('GWY_40005', '9.4'),"
                        + " ('LCB_40004', '9.5')");

        // Only RAP40004 has 1 in both its product row and its GWY_ mapping; RAP40005 has 0 in both
        // and must be left out of the active list.
        List<ProductDetailsFLO> active = rating.getAllActiveProductsForExternalSystem(FitAndProperExternalSystemCode.GATEWAY);
        assertTrue(productCodes(active).contains("RAP40004"));
        assertFalse(productCodes(active).contains("RAP40005"));

        // Passing GATEWAY limits the rows to external codes starting with GWY, which the loop
        // below checks on every element.
        List<ProductFaisCategoriesFLO> gateway = rating.getAllProductDetailsForSystemPerCategory(
                new FitAndProperExternalSystemCode[] { FitAndProperExternalSystemCode.GATEWAY });
        for (ProductFaisCategoriesFLO flo : gateway) {
            assertTrue(flo.getExternalProdCode().startsWith("GWY"));
        }
        assertTrue(productCodes(gateway).contains("RAP40004"));
        assertFalse(productCodes(gateway).contains("RAP40005"));
        // A null system array applies no system filter. RAP40004 then appears once for each
        // category-mapped code: GWY_40004 with 9.4 and LCB_40004 with 9.5, giving two entries.
        assertEquals(2, java.util.Collections.frequency(productCodes(rating.getAllProductDetailsForSystemPerCategory(null)), "RAP40004"));

        // The active-only variant drops RAP40005, while the unfiltered variant on the last line of
        // this test still lists it.
        assertFalse(productCodes(rating.getAllActiveProductDetailsPerCategory()).contains("RAP40005"));
        assertTrue(productCodes(rating.getAllActiveProductDetailsPerCategory()).contains("RAP40004"));
        assertTrue(productCodes(rating.getAllProductDetailsPerCategory()).contains("RAP40005"));
    }

    @Test
    public void fitProperPropertyIsReadCachedAndReset() throws Exception {
        FitAndProperRatingProperty property = FitAndProperRatingProperty.HON_AND_INTEGRITY_CHECK_MONTH;
        // The key is deleted first so the test starts without the row, whatever earlier runs left
        // behind.
        TestRows.sql("DELETE FROM SRS.FIT_PROPER_PROPERTIES WHERE PROPERTY_KEY = 'HON_AND_INTEGRITY_CHECK_MONTH'");
        try {
            // With no row for the key the getter throws a RuntimeException instead of returning
            // null.
            rating.getFitProperProperty(property);
            fail("a missing key has no row");
        } catch (RuntimeException expected) {
        }
        TestRows.sql("INSERT INTO SRS.FIT_PROPER_PROPERTIES VALUES ('HON_AND_INTEGRITY_CHECK_MONTH', '3')");
        assertEquals("3", rating.getFitProperProperty(property).getValue());

        RatingFitAndProperProperties cache = RatingFitAndProperProperties.getInstance();
        // The cache is reset before reading so it loads the '3' now in the table, not a value
        // loaded by an earlier test.
        cache.resetCache();
        assertEquals("3", cache.getParameter(property));
        TestRows.sql("UPDATE SRS.FIT_PROPER_PROPERTIES SET PROPERTY_VALUE = '4' WHERE PROPERTY_KEY = 'HON_AND_INTEGRITY_CHECK_MONTH'");
        // Values stay as loaded until resetCache: the table now holds '4', but the cache still
        // answers '3' until the reset below.
        assertEquals("3", cache.getParameter(property));
        cache.resetCache();
        assertEquals("4", cache.getParameter(property));
    }

    @Test
    public void managerFeeRatesAndProducts() throws Exception {
        TestRows.sql("INSERT INTO SRS.MANFEERATESPERCATEGORY VALUES (1, 'ENT', 40006, 3, 2, 0.5), (1, 'AUM', 40006, 3, 2, 0.25)",
                "INSERT INTO SRS.MANFEEPRODUCTSPERCATEGORY VALUES (5, 'ENT', 40006, 3, 1, 100, 2, 77, 0),"
                        + " (5, 'ENT', 40006, 3, 2, 101, 2, NULL, 0), (6, 'AUM', 40006, 3, 1, 102, 4, NULL, 1)");
        // true selects the AUM row, 0.25, and false the ENT row, 0.5. Rates come back with scale
        // 6, and equals on BigDecimal compares scale, so the expected values are written as
        // 0.250000 and 0.500000.
        assertEquals(new BigDecimal("0.250000"), rating.getEntrepreneurRatesPerCategory(40006, 3, true).get(0).getRate());
        assertEquals(new BigDecimal("0.500000"), rating.getEntrepreneurRatesPerCategory(40006, 3, false).get(0).getRate());

        // Among the ENT rows for category 3, measure type 1 gives product 100 first and type 2
        // gives only product 101.
        assertEquals(Long.valueOf(100), rating.getEntrepreneurProductsPerCategoryAndMeasureType(40006, 3, 1).get(0).getProductReference());
        assertEquals(1, rating.getEntrepreneurProductsPerCategoryAndMeasureType(40006, 3, 2).size());
        // Given 1, the TR-code finder returns the product 100 row first, whose TR code is 77.
        assertEquals(Long.valueOf(77), rating.getEntrepreneurProductsPerCategoryAndTrCode(40006, 3, 1).get(0).getTrCode());
        // The AUM variant adds two filters. The AUM row for product 102 carries 4 and 1, so the
        // same call with 0 as the last argument returns nothing.
        assertEquals(Long.valueOf(102), rating.getAUMEntrepreneurProductsPerCategoryAndMeasureType(40006, 3, 1, 4, 1).get(0).getProductReference());
        assertTrue(rating.getAUMEntrepreneurProductsPerCategoryAndMeasureType(40006, 3, 1, 4, 0).isEmpty());
    }

    @Test
    public void incentiveRatesPerDistributionKindAndAqcType() throws Exception {
        TestRows.sql("INSERT INTO SRS.DISTRIBUTIONKINDS VALUES (40007, 'Franchise', 'franchise_distribution_kind')",
                "INSERT INTO SRS.CIRATESPERDISTRIBUTIONKIND VALUES (1, 40007, 3, 40007, 0.1)",
                "INSERT INTO SRS.INCENTIVEPRODUCTSPERAQCTYPE VALUES (2, 40007, 3, 1, 100, 40007)",
                "INSERT INTO SRS.AQCTYPES VALUES (40007, 'A40'), (40008, 'O''40')",
                "INSERT INTO SRS.INCENTIVERATESPERAQCTYPE VALUES (1, 40007, 3, 2, 40008, 40007, 0.5), (1, 40007, 3, 2, 40008, 40008, 0.7)",
                "INSERT INTO SRS.GEPALLOWEDAMOUNTS VALUES (40007)");
        assertEquals("Franchise", rating.getCIRatesPerDistributionKind(40007, 3).get(0).getDistributionKindDescription());
        assertEquals(Integer.valueOf(40007), rating.getProductPerAQCTypeUsingMeasureType(40007, 3, 1).get(0).getAqcTypeID());
        assertTrue(rating.getAllowedGEPIncentiveAmounts().contains(Long.valueOf(40007)));

        List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> rates =
                rating.getRatePerAQCGroupTypeAndProductionClubStatus(40007, 3, 2, Arrays.asList("A40"));
        assertEquals(1, rates.size());
        assertEquals("A40", rates.get(0).getAqcTypeString());
        // O'40 contains a quote, written as O''40 in the SQL. The list match must still find it,
        // so both rows come back.
        assertEquals(2, rating.getRatePerAQCGroupTypeAndProductionClubStatus(40007, 3, 2, Arrays.asList("A40", "O'40")).size());
    }

    @Test
    public void aqcAndProductionClubConfiguration() throws Exception {
        TestRows.sql("INSERT INTO SRS.AQCGROUPS VALUES (40008, 'Group 40008')",
                "INSERT INTO SRS.AQCCODEGROUPS VALUES ('G40', 40008)",
                "INSERT INTO SRS.PRODUCTIONCLUBSTATUSES VALUES (40008, 'Gold')",
                "INSERT INTO SRS.PRODUCTIONCLUBSTATUSCONFIG VALUES (40001, 40008, NULL, 100000), (40002, 40008, 7, 200000)");
        assertEquals(Long.valueOf(40008), rating.getAQCGroupForAQCCode("G40").getId());
        assertNull(rating.getAQCGroupForAQCCode("X40"));
        boolean found = false;
        for (IDValueDTO status : rating.getAllProductionClubStatus()) {
            // found is OR-ed over every status because other rows may exist, and the test needs
            // only 40008 Gold among them.
            found |= status.getId() == 40008 && "Gold".equals(status.getValue());
        }
        assertTrue(found);
        assertFalse(rating.getAllAQCGroups().isEmpty());

        // Group 40008 has config 40001 starting at 100000 without ranking and 40002 starting at
        // 200000 with ranking 7. A total of 150000 reaches only the first. Exactly 200000 gives
        // 40002, so the highest threshold reached wins and the bound is inclusive. 99999.99 is
        // below both thresholds and gives null.
        assertEquals(Long.valueOf(40001), rating.getProductionClubConfigForAQCGroupAndYearlyPCRTotal(40008, new BigDecimal("150000")).getProductionClubStatusID());
        assertEquals(Long.valueOf(40002), rating.getProductionClubConfigForAQCGroupAndYearlyPCRTotal(40008, new BigDecimal("200000")).getProductionClubStatusID());
        assertNull(rating.getProductionClubConfigForAQCGroupAndYearlyPCRTotal(40008, new BigDecimal("99999.99")));
        found = false;
        for (za.co.garvevan.persistence.rating.entity.fastlane.ProductionClubStatusConfigFLO config : rating.getAllProductionClubConfigsWhereRankingExists()) {
            // Every config returned has a ranking, so rows with NULL ranking, such as 40001, are
            // excluded.
            assertNotNull(config.getMinimumPCRRanking());
            found |= config.getProductionClubStatusID() == 40002;
        }
        assertTrue(found);
    }

    @Test
    public void providentFundIncentiveConfiguration() throws Exception {
        TestRows.sql("INSERT INTO SRS.PFCONTRIBUTIONRATES VALUES (40009, 3, 0.075)",
                "INSERT INTO SRS.PFBENEFITRATES (PROPERTYKIND, BASENAME, FLATBENEFIT) VALUES (40009, 'Salary', 1000)",
                "INSERT INTO SRS.PFINCENTIVEPRODUCTMPETYPES VALUES (40009, 1, 5)",
                "INSERT INTO SRS.PFINCENTIVEADDITIONALMPETYPES VALUES (40009)",
                "INSERT INTO SRS.PFOVERRIDERATES VALUES (0.4009)");
        // The rate is found by property kind 40009 and status 3. A status with no row throws
        // rather than returning null, as the end of this test checks.
        assertEquals(0, new BigDecimal("0.075").compareTo(rating.getProvidentFundContributionRate(40009, 3)));
        assertEquals("Salary", rating.getProvidentFundBenefitRateDetail(40009).getBaseName());
        assertTrue(rating.getAllAdditionalNonProductMPETypesForProvidentFundIncentive().contains(Long.valueOf(40009)));
        boolean found = false;
        for (za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceToMPEMapping mapping : rating.getAllProductToMPETypeMappingsForProvidentFundIncentive()) {
            found |= mapping.getProductReference() == 40009 && mapping.getIndicator() == 1 && mapping.getMpeTypesUsed() == 5;
        }
        assertTrue(found);
        // Override rates come back with scale 6, so contains needs 0.400900, because BigDecimal
        // equals compares scale.
        assertTrue(rating.getAllOverrideRates().contains(new BigDecimal("0.400900")));
        try {
            rating.getProvidentFundContributionRate(40009, 4);
            fail("no rate for the status");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void referenceListsOfProductsAndKinds() throws Exception {
        TestRows.sql("INSERT INTO SRS.PRODUCTCATEGORIES VALUES (40010, 'Risk')",
                "INSERT INTO SRS.AUMFUNDCATEGORIES VALUES (40010, 'Equity')",
                "INSERT INTO SRS.PRODUCTREFERENCES VALUES (40010, 'Life', 1), (40011, 'Funeral', 0)",
                "INSERT INTO SRS.DISTRIBUTIONKINDS VALUES (40010, 'Branch', 'branch_distribution_kind'),"
                        + " (40011, 'Franchise pool', 'franchise_distribution_kind')",
                "INSERT INTO SRS.SBFCPRODUCTMAPPING VALUES (40010, 9)");
        // The seeded Risk category is expected as the last element of the list, and other rows may
        // precede it.
        assertEquals("Risk", rating.getProductCategories().get(rating.getProductCategories().size() - 1).getDescription());
        assertFalse(rating.getAumFundCategories().isEmpty());
        assertFalse(rating.getProductReferences().isEmpty());
        List<Integer> kinds = new ArrayList<Integer>();
        // Only kinds marked franchise_distribution_kind are returned, so 40011 is in the list and
        // the branch kind 40010 is not.
        for (za.co.garvevan.persistence.rating.entity.fastlane.DistributionKindDetailFLO kind : rating.getFranchiseDistributionKinds()) {
            kinds.add(kind.getDistributionKind());
        }
        assertTrue(kinds.contains(40011));
        assertFalse(kinds.contains(40010));

        // The LCB references follow the last inserted column: 40010 with 1 is included and 40011
        // with 0 is excluded.
        assertTrue(rating.getLCBProductReferences().contains(Long.valueOf(40010)));
        assertFalse(rating.getLCBProductReferences().contains(Long.valueOf(40011)));
        // As with categories, the seeded SBFC mapping is expected as the last element of the list.
        assertEquals(Long.valueOf(9), rating.getLCBProductsSBFCMapping().get(rating.getLCBProductsSBFCMapping().size() - 1).getSbfcProductId());
    }

    @Test
    public void taxYearDatesAndMedicalAidCredits() throws Exception {
        TestRows.sql("INSERT INTO SRS.TAXYEARDATES VALUES (40012, DATE('2024-03-01'), DATE('2025-02-28'))",
                "INSERT INTO SRS.MEDICALAIDTAXCREDITS VALUES (40012, 364, 246, 25, 1)",
                "INSERT INTO SRS.MEDICALAIDS VALUES (40012, 'RA Medical Aid')");
        // 1 June 2024 lies between 1 March 2024 and 28 February 2025, so the tax year row is
        // found. 1 June 2025 is past its end and gives null.
        assertNotNull(rating.getTaxYearDates(day(2024, 6, 1), 40012));
        assertNull(rating.getTaxYearDates(day(2025, 6, 1), 40012));
        assertEquals(0, new BigDecimal("364").compareTo(rating.getMedicalAidCreditsRates(40012).getPrimaryMemberRate()));
        boolean found = false;
        for (IDValueDTO aid : rating.getAllMedicalAids()) {
            found |= aid.getId() == 40012 && "RA Medical Aid".equals(aid.getValue());
        }
        assertTrue(found);
    }

    @Test
    public void taxCertificateOverrideCoversThePeriod() throws Exception {
        TestRows.sql("INSERT INTO SRS.TAXCERTIFICATEOVERRIDES VALUES (40013, 2024, '3601', 1, DATE('2024-03-01'), DATE('2025-02-28'), 500)");
        // The requested period must fit the override's dates. Ending on 31 March 2025 runs past
        // the row's 28 February end and gives null, and so does code 3602, which has no row.
        assertEquals(0, new BigDecimal("500").compareTo(
                rating.getTaxCertificateOverrides(40013, 2024, "3601", 1, day(2024, 3, 1), day(2025, 2, 28)).getAmount()));
        assertNull(rating.getTaxCertificateOverrides(40013, 2024, "3601", 1, day(2024, 3, 1), day(2025, 3, 31)));
        assertNull(rating.getTaxCertificateOverrides(40013, 2024, "3602", 1, day(2024, 3, 1), day(2025, 2, 28)));
    }

    @Test
    public void currentInterestRates() throws Exception {
        TestRows.sql("INSERT INTO SRS.PRIMEINTERESTRATES VALUES (DATE('2020-01-01'), 7), (DATE('2023-06-01'), 11.75), (DATE('2999-01-01'), 1)",
                "INSERT INTO SRS.SARSINTERESTRATES VALUES (DATE('2023-06-01'), 11.25)");
        // Of the prime rates, 2999-01-01 lies in the future and is skipped. The latest date before
        // it, 2023-06-01, supplies 11.75, which assumes today falls between those dates.
        assertEquals(0, new BigDecimal("11.75").compareTo(rating.getInterestRates().getRate()));
        // The effective date comes back equal to local midnight of 1 June 2023, the same instant
        // day builds.
        assertEquals(day(2023, 6, 1), rating.getSarsInterestRates().getEffectiveFrom());
    }

    @Test
    public void commissionRatesForPolicyInfoUseTheLatestVersion() throws Exception {
        String columns = "INSERT INTO SRS.COMMISSIONFORPOLICYINFORATE (OID, VERSIONID, PRODUCTNR, AQC, PRICESEGMENT, AQCRATE,"
                + " PREMIUMTYPE, IS_LAPSE, PREMIUM_MONTH, PCRCODE, TRANSCODE) VALUES ";
        TestRows.sql(columns + "(40014, 1, 40014, 'A', 'S40', 0.1, 1, 0, NULL, 8, 9)",
                columns + "(40015, 2, 40014, 'A', 'S40', 0.2, 1, 0, NULL, 8, 9)",
                columns + "(40016, 2, 40014, 'B', 'S40', 0.3, 1, 1, 4, 8, 9)",
                columns + "(40017, 2, 40014, 'B', 'S40', 0.4, 1, 1, 5, 8, 9)");
        // Rows 40014 at version 1 and 40015 at version 2 both match product, segment, AQC A and
        // premium type 1. Only 40015 comes back, so the highest version wins.
        List<CommissionForPolicyInfoRateFLO> rates = rating.getCommissionForPolicyInfoRate(40014, "S40", "A", 1);
        assertEquals(1, rates.size());
        assertEquals(Integer.valueOf(40015), rates.get(0).getOid());
        // AQC values come back once each and in order, A then B, from the four S40 rows.
        assertEquals(Arrays.asList("A", "B"), rating.getAQCFromCommissionForPolicyInfoRate("S40"));

        // true selects lapse rows, giving both B rows, 40016 and 40017, when the premium month is
        // null. Month 4 narrows the result to 40016.
        assertEquals(2, rating.getCommissionForPolicyInfoRate(40014, 1, true, null).size());
        assertEquals(Integer.valueOf(40016), rating.getCommissionForPolicyInfoRate(40014, 1, true, 4).get(0).getOid());
        // false selects non-lapse rows. Of 40014 and 40015 only the version-2 row, 40015, is
        // returned.
        assertEquals(1, rating.getCommissionForPolicyInfoRate(40014, 1, false, null).size());
        // Premium type 1 with S40 gives the three version-2 rows, 40015 to 40017, without the
        // version-1 row. Premium type 2 has no rows and gives an empty list.
        assertEquals(3, rating.getCommissionForPolicyInfoRate(40014, 1, "S40").size());
        assertTrue(rating.getCommissionForPolicyInfoRate(40014, 2, "S40").isEmpty());
    }

    @Test
    public void dpeDistributionConfiguration() throws Exception {
        TestRows.sql("INSERT INTO SRS.DPECLAWBACKRELIEF VALUES (40017, 1, 100, NULL, 2)",
                "INSERT INTO SRS.DPECLAWBACKEXCLUDETEMPLATES VALUES (40017, 2)",
                "INSERT INTO SRS.DPEBENEFITGROUPS VALUES (40017, 'MV', 3, 100)",
                "INSERT INTO SRS.DPEDISTRIBUTIONKINDRECOVERY VALUES (40017, 3, 2, 5)");
        assertFalse(rating.getAllDPEClawbackReliefList().isEmpty());
        assertFalse(rating.getAllDPEExcludeTemplateList().isEmpty());
        assertFalse(rating.getAllBenefitGroupsList().isEmpty());
        // Template 40017, kind 3 and agreement kind 2 match the row whose recovery kind is 5.
        // Agreement kind 1 has no row and gives null.
        assertEquals(5, rating.getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(40017, 3, 2).getRecoveryDistributionKind());
        assertNull(rating.getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(40017, 3, 1));
    }

    @Test
    public void gatewayPcrEnhancements() throws Exception {
        TestRows.sql("INSERT INTO SRS.GATEWAYPCRENHANCEMENTS VALUES (40018, 3, 40018, 1, 1.05, NULL, 1, 2, NULL)");
        assertFalse(rating.getAllGateWayInvEnhancments().isEmpty());
        // Product references come back as Long, hence the Long.valueOf in contains.
        assertTrue(rating.getDistinctProductRefsFromGatewayPCRS().contains(Long.valueOf(40018)));
    }

    @Test
    public void riskBenefitsAreCachedPerProduct() throws Exception {
        TestRows.sql("INSERT INTO SRS.RISKBENEFITS VALUES (40019, 40019, 11), (40020, 40020, 12)");
        assertEquals(1, rating.getAllRiskBenefitsByProductRef(40019).size());
        // The helper is obtained per product: the instance for 40019 finds benefit type 11 but not
        // 12, which only the instance for 40020 holds.
        assertEquals(Long.valueOf(40019), RiskTermBenefitsHelper.getInstance(40019).getByBenefitType(11L).getOid());
        assertNull(RiskTermBenefitsHelper.getInstance(40019).getByBenefitType(12L));
        assertEquals(Long.valueOf(40020), RiskTermBenefitsHelper.getInstance(40020).getByBenefitType(12L).getOid());
    }

    @Test
    public void findAnFaConfigForAgreementOrKind() throws Exception {
        TestRows.sql("INSERT INTO SRS.FINDANFACONFIG VALUES (40021, 40021, NULL, 'ACTIVE', 'A', 'Y', 'N', 'Y'),"
                + " (40022, 40021, 40022, 'ACTIVE', 'A', 'N', 'Y', 'N')");
        // Number 40099 has no row of its own, so the kind-level row 40021 with a NULL number
        // applies, and its publish flag reads true. A null number falls back the same way.
        FindAnFAConfigFLO byKind = rating.getFindAnFAConfigsWithAgreementKindAndNr(40021, 40099L);
        assertTrue(byKind.isPublish());
        assertTrue(rating.getFindAnFAConfigsWithAgreementKindAndNr(40021, null).isPublish());
        // Number 40022 has its own row, which takes precedence over the kind-level row and reads
        // publish false.
        assertFalse(rating.getFindAnFAConfigsWithAgreementKindAndNr(40021, 40022L).isPublish());
        // An agreement kind with no rows gives null, even with a number that has a row under
        // another kind.
        assertNull(rating.getFindAnFAConfigsWithAgreementKindAndNr(40023, 40022L));
        assertTrue(rating.getFindAnFAConfigsAll().size() >= 2);
    }

    @Test
    public void smallReferenceLists() throws Exception {
        TestRows.sql("INSERT INTO SRS.NEWTOINDUSTRYSUBSIDY VALUES ('RA40024', 5000, 12)",
                "INSERT INTO SRS.DUMMYHOLIDAYAGREEMENTKINDS VALUES (40024)",
                "INSERT INTO SRS.LONGRUNNINGFESTATEMENTS VALUES (40024)",
                "INSERT INTO SRS.COREEXCEPTIONCODES VALUES ('RA40024', 'Core exception')",
                "INSERT INTO SRS.BCSALESCATEGORIESALLOWED VALUES ('RA40024')");
        // The last column of the subsidy row, 12, is read as months. An unknown subsidy name gives
        // null.
        assertEquals(12, rating.getAmountAndMonthsForSubsidyName("RA40024").getMonths());
        assertNull(rating.getAmountAndMonthsForSubsidyName("RA40099"));
        assertTrue(rating.getSubsidyValues().contains("RA40024"));
        // These ID lists hold Long values, so Long.valueOf is needed; an int would box to Integer
        // and never match in contains.
        assertTrue(rating.getAllAgreementKindsApplicableForDummyHolidays().contains(Long.valueOf(40024)));
        assertTrue(rating.getFutureEarningStatementSRSIDs().contains(Long.valueOf(40024)));
        assertFalse(rating.getAllCoreExceptionCodes().isEmpty());
        assertTrue(rating.getBCSalesCatAllowed().contains("RA40024"));
    }
}

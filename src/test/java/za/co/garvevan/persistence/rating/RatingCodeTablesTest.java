/*
 * Exercises the rating code-table managers, one test per group of related tables. Most tests seed
 * rows with keys in the 50000s, fetch the manager through bean and check three things: a lookup
 * returns the seeded row, an unmatched key gives null or throws, and persisted entities read back.
 * Several tests also pin matching rules that are easy to break in a query. These include
 * case-insensitive names, LIKE patterns, substring matches, which arguments take part in a match,
 * and which finders throw instead of returning null.
 */
package za.co.garvevan.persistence.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.InconsistentDataException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntity;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntityManager;
import za.co.garvevan.persistence.rating.entity.Description;
import za.co.garvevan.persistence.rating.entity.DistributionKindGroupRatesEntity;
import za.co.garvevan.persistence.rating.entity.DpeDistributionDetailEntity;
import za.co.garvevan.persistence.rating.entity.DpeDistributionVersionEntity;
import za.co.garvevan.persistence.rating.entity.FitAndProperServiceWaiverTotalsEntity;
import za.co.garvevan.persistence.rating.entity.StanlibDPEBatchReplyEntity;

/**
 * The rating code-table beans, each called through its interface on rows of the rating-b key range.
 */
public class RatingCodeTablesTest {

	/**
	 * Wraps ServiceLocator.lookupService so callers get a typed bean without casting. The
	 * unchecked cast holds only if the locator returns an instance of the requested type;
	 * otherwise the ClassCastException surfaces at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	static <T> T bean(Class<T> type) throws Exception {
		return (T) ServiceLocator.lookupService(type);
	}

	@Test
	public void aqcProductsByIdAndUpperCasedName() throws Exception {
		TestRows.sql("INSERT INTO SRS.AQCPRODUCT VALUES (50001, 'RISK50')");
		IAQCProductEntityManager em = bean(IAQCProductEntityManager.class);
		assertEquals("RISK50", em.findAQCProduct(50001).getName());
		// The lower-case argument risk50 finds the row stored as RISK50, so the name lookup must
		// not compare case-sensitively.
		assertEquals(50001, em.findAQCProductWithName("risk50").getId());
		assertTrue(em.findAllAQCProducts().stream().anyMatch(p -> p.getId() == 50001));
	}

	@Test(expected = DataNotFoundException.class)
	public void unknownAqcProductIsDataNotFound() throws Exception {
		// A name lookup with no matching row throws DataNotFoundException instead of returning
		// null.
		bean(IAQCProductEntityManager.class).findAQCProductWithName("NONE50");
	}

	@Test
	public void agencyPoolRatesAndInterest() throws Exception {
		TestRows.sql("INSERT INTO SRS.AGENCYPOOLACCOUNTTRANSFERRATES VALUES (50001, 'NEW50', 3, 0.10, 0.05)",
				"INSERT INTO SRS.AGENCYPOOLINTEREST VALUES (50001, 7.5)");
		AgencyPoolAccountTransferRatesEntityManager em = bean(AgencyPoolAccountTransferRatesEntityManager.class);
		// Tenure NEW50 with group 3 matches the seeded row, and the rate read back as the pool
		// draw rate is the 0.05 inserted in its last column.
		AgencyPoolAccountTransferRatesEntity rate = em.getRateByTenureAQCGroupID("NEW50", 3);
		// compareTo is used because BigDecimal equals also compares scale, so 0.05 read back as
		// 0.050000 would fail equals while compareTo gives 0.
		assertEquals(0, rate.getPoolDrawRate().compareTo(new BigDecimal("0.05")));
		// An unmatched group returns null rather than throwing, unlike the AQC product name lookup
		// above.
		assertNull(em.getRateByTenureAQCGroupID("NEW50", 4));
		assertEquals(0, bean(IAgencyPoolInterestEntityManager.class).getAgencyPoolInterestRate().getInterestRate()
				.compareTo(new BigDecimal("7.5")));
	}

	@Test
	public void aumFeeRateBySalesCategory() throws Exception {
		TestRows.sql("INSERT INTO SRS.CIAUMFEERATEVIEW VALUES (50001, 1, 4, 50007, 0.5)");
		// The view row is found by 50007, the value in its fourth inserted column, and exactly one
		// row matches.
		assertEquals(1, bean(AUMFeeRateViewManager.class).getAumRateViewBySalesCategory(50007).size());
	}

	@Test
	public void bankDirectoryKeepsBranchesOfOneBankApart() throws Exception {
		TestRows.sql("INSERT INTO SRS.BANKBRANCH VALUES ('Rosebank', 50655, 'FNB50')",
				"INSERT INTO SRS.BANKBRANCH VALUES ('Sandton', 50656, 'FNB50')",
				"INSERT INTO SRS.BANK_CODES VALUES (50001, 'Code 50')",
				"INSERT INTO SRS.BANKVERIFICATIONRULES VALUES (50001, 'CDV', 'Y', 0, 1, 0.5, 0, 'Rule 50')");
		// The argument reaches the query as a pattern, so % acts as a wildcard and both seeded
		// branches of the one bank name match.
		assertEquals(2, bean(IBankBranchEntityManager.class).findAllBankBranchesForBankName("FNB5%").size());
		// The two branch rows share one bank name, yet the name appears once in the bank-names
		// list, so names are returned without duplicates.
		assertEquals(1, bean(IBankNamesEntityManager.class).findAllBankNames().stream()
				.filter(b -> b.getBankName().equals("FNB50")).count());
		assertTrue(bean(IBankCodesEntityManager.class).findAllBankCodes().stream().anyMatch(c -> "Code 50".equals(c.getDescription())));
		assertTrue(bean(IBankVerificationRulesEntityManager.class).findAllBankVerificationRules().stream()
				.anyMatch(r -> r.getId() == 50001 && r.isActionPass()));
	}

	@Test
	public void caseCountBonusAndEstablishAllowanceByMonthOfService() throws Exception {
		TestRows.sql("INSERT INTO SRS.CCB_PAYABLE_PERMONTH VALUES (50003, 10, 150.0)",
				"INSERT INTO SRS.ESTABLISH_ALLOWANCE_PAY VALUES (50001, 50.0)",
				"INSERT INTO SRS.ESTABLISH_ALLOWANCE_RECOVERY VALUES (50001, 3)");
		// The month-of-service argument is compared with the first inserted column, 50003, and the
		// row's expected case count is 10.
		assertEquals(10, bean(ICaseCountBonusPMSEntityManager.class).findCCBPayableForNumOfMthOfService(50003).getExpectedCaseCount());
		IEstablishAllowanceEntityManager em = bean(IEstablishAllowanceEntityManager.class);
		// The earned percent is a floating value, so the comparison allows a tolerance of 0.001.
		assertEquals(50.0, em.findEstablishPayForMonthOfService(50001).getEarnedPercent(), 0.001);
		assertEquals(3, em.findEstablishRecoveryMonthOfService(50001).getDivFactor());
	}

	@Test
	public void communicationPreferenceByProcessAndById() throws Exception {
		TestRows.sql("INSERT INTO SRS.COMMUNICATIONPREFERENCE VALUES (50001, 'STATEMENT50', 'EMAIL', 1)");
		ICommunicationPreferenceEntityManager em = bean(ICommunicationPreferenceEntityManager.class);
		assertEquals(50001, em.getCommunicationPreference("STATEMENT50", "EMAIL").getId());
		// The same process with the SMS channel gives null, so both arguments take part in the
		// match.
		assertNull(em.getCommunicationPreference("STATEMENT50", "SMS"));
		// getCommPrefByID returns a list even though the ID selects a single row.
		assertEquals(50001, em.getCommPrefByID(50001).get(0).getId());
	}

	@Test
	public void costCentresByPartialExactAndKey() throws Exception {
		TestRows.sql("INSERT INTO SRS.COSTCENTRE VALUES (50005, 'A50100', 'Centre', 'Desc')");
		ICostCenterEntityManager em = bean(ICostCenterEntityManager.class);
		// The value 5010 sits inside A50100 after its first character, so the partial lookup
		// matches a substring, not only a prefix.
		assertEquals(1, em.getCostCentersForPartialValue("5010").size());
		// The exact lookup returns the entity whose number is the first inserted column, 50005;
		// the next line shows a value with no row gives null.
		assertEquals(50005, em.getCostCenterForValue("A50100").getNumber());
		assertNull(em.getCostCenterForValue("A50199"));
		assertEquals("A50100", em.getCostCenterForKey(50005).getCostCenter());
	}

	@Test
	public void descriptionsByKindReferenceAndId() throws Exception {
		TestRows.sql("INSERT INTO SRS.DESCRIPTION VALUES (50010, 50007, 3, 'N50', 'First', NULL, NULL)",
				"INSERT INTO SRS.DESCRIPTION VALUES (50011, 50007, 5, 'N50b', 'Second', NULL, NULL)");
		IDescriptionEntityManager em = bean(IDescriptionEntityManager.class);
		// Kind 50007 has references 3 and 5, so the maximum is 5. That value, passed back on the
		// next line, selects row 50011.
		assertEquals(Integer.valueOf(5), em.findMaxReferenceByDescriptionKind(50007));
		assertEquals(50011, em.findDescrtionByDescKindAndMaxRef(50007, 5).getUniqId());
		// Other rows may hold larger unique IDs, so only a lower bound is asserted.
		assertTrue(em.findMaxUniqid() >= 50011);
		assertEquals("N50", em.findByUniqueID(50010).getName());
		assertEquals(1, em.findValuesByName("N50").size());
		assertEquals(2, em.findValuesByDescriptionKind(50007).size());
		// The argument is a complete JPQL query selecting both seeded rows by uniqId, and both
		// come back.
		assertEquals(2, em.findDescriptionsByUniqueIDs("select object(o) from Description o where o.uniqId in (50010, 50011)").size());
		Description added = new Description();
		added.setUniqId(50012);
		added.setDescriptionKind(50008);
		added.setName("N50c");
		// uniqId is set by the caller before persist, and the read-back on the next line finds the
		// row by that same key.
		em.persist(added);
		assertEquals("N50c", em.findValueByUniqueID(50012).getName());
	}

	@Test
	public void distributionDetailsAndKindGroups() throws Exception {
		TestRows.sql("INSERT INTO SRS.DISTRIBUTIONDETAILSVIEW VALUES (50001, 50009, 2, 'T', 3, 'D', 0.5, 'P')",
				"INSERT INTO SRS.DISTRIBUTIONKIND_GROUP_DEFAULT_VALUES (ID, DISTRIBUTION_KIND_GROUP) VALUES (50001, 50004)",
				"INSERT INTO SRS.DISTRIBUTIONKIND_GROUP_MAPPING (ID, DISTRIBUTION_KIND_GROUP) VALUES (50001, 50004)",
				"INSERT INTO SRS.DISTRIBUTIONKIND_GROUP_RATES (ID, TEMPLATE_ID, DISTRIBUTION_KIND_GROUP) VALUES (50001, 50009, 50004)");
		// All three arguments match values in the single seeded view row, which is returned as a
		// one-element list.
		assertEquals(1, bean(IDistributionDetailsEntityManager.class).getDistributionDetailsForTemplateID(50009, 2, 3).size());
		IDistributionKindGroupDefaultValuesEntityManager defaults = bean(IDistributionKindGroupDefaultValuesEntityManager.class);
		assertEquals(1, defaults.findDGKDefaultValuesByDistributionKind(50004).size());
		// A distribution kind group with no rows gives null rather than an empty list.
		assertNull(defaults.findDGKDefaultValuesByDistributionKind(0));
		assertEquals(1, bean(IDistributionKindGroupMappingEntityManager.class)
				.findDistributionkindGroupMappingsByDistributionKindGroup(50004).size());
		IDistributionKindGroupRatesEntityManager rates = bean(IDistributionKindGroupRatesEntityManager.class);
		DistributionKindGroupRatesEntity next = new DistributionKindGroupRatesEntity();
		// The new ID is one above the current maximum; with 50001 as the highest, it would be
		// 50002, so it cannot collide with the seeded row.
		next.setId(rates.maxDistributionKindGroupRates() + 1);
		next.setTemplateId(50009);
		next.setDistributionKindGroup(50004);
		rates.persist(next);
		// The seeded row plus the one just persisted make two, both by template 50009 and by group
		// 50004.
		assertEquals(2, rates.findDistributionkindGroupRatesByTemplateID(50009).size());
		assertEquals(2, rates.findDistributionkindGroupRatesByDistributionKindGroup(50004).size());
	}

	@Test
	public void dpeDistributionVersionsAndDetails() throws Exception {
		DpeDistributionVersionEntity version = new DpeDistributionVersionEntity();
		version.setOid(50001L);
		version.setTemplateid(50009);
		version.setDistributionkind(2);
		version.setDistributionDetailVersionOid(50011L);
		IDpeDistributionVersionEntityManager versions = bean(IDpeDistributionVersionEntityManager.class);
		// The version is persisted directly without seeding. Its detail-version oid 50011 is what
		// ties it to the detail saved next.
		versions.persist(version);
		DpeDistributionDetailEntity detail = new DpeDistributionDetailEntity();
		detail.setDistributiondetailversionoid(50011L);
		detail.setFactor(new BigDecimal("0.5"));
		bean(IDpeDistributionDetailEntityManager.class).save(detail);
		// Other versions may have larger oids, so only a lower bound on the maximum is checked.
		assertTrue(versions.findMaxOID() >= 50001L);
		assertEquals(1, versions.findDistributionVersionByTemplateOID(50009).size());
		assertEquals(1, bean(IDpeDistributionDetailEntityManager.class)
				.findDpeDistributionDetailByDistributionDetailVersionOID(50011).size());
	}

	@Test
	public void electronicStatementForAgreementOrDataNotFound() throws Exception {
		TestRows.sql("INSERT INTO SRS.ELECTRONICCOMMSTATEMENT VALUES (50001, 50555, 'Name', 'PDF', 'a@b')");
		IElectronicCommStatementEntityManager em = bean(IElectronicCommStatementEntityManager.class);
		assertEquals("PDF", em.findCommStatementsForAgreement(50555).getLayout());
		// A try block is used instead of expected= because the first lookup on the same manager
		// must succeed. An annotation would also pass if that first call threw.
		try {
			em.findCommStatementsForAgreement(50556);
			throw new AssertionError("expected DataNotFoundException");
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void fitAndProperRulesMiDataAndWaiverTotals() throws Exception {
		TestRows.sql("INSERT INTO SRS.FIT_PROPER_APL_BROADCAST_RULES VALUES (50001, 'C', 'SYS50', 'PRD50', 1, 0)",
				"INSERT INTO SRS.FIT_PROPER_APL_BROADCAST_RULES VALUES (50002, 'C', 'SYS51', 'PRD51', 0, 1)",
				"INSERT INTO SRS.FIT_PROPER_APL_BROADCAST_RULES VALUES (50003, 'D', 'SYS52', 'PRD51', 0, 1)",
				"INSERT INTO SRS.FIT_PROPER_MI_DATA (PARTY_OID) VALUES (50077)",
				"INSERT INTO SRS.FIT_PROPER_SERVICE_WAIVER_TOTALS (AGREEMENT_ID, TOTAL_CALLS) VALUES (50009, 1)");
		IFitAndProperAPLBroadcastRulesEntityManager rules = bean(IFitAndProperAPLBroadcastRulesEntityManager.class);
		// Prefix SYS50 belongs to one row only, so that row comes back, and an unknown prefix
		// gives null.
		assertEquals(50001, rules.getSystemAPLBroadcastRulesBySystemPrefix("SYS50").getId());
		assertNull(rules.getSystemAPLBroadcastRulesBySystemPrefix("SYS59"));
		// Row 50001 has 1 in its fifth column and 50002 has 1 in its sixth; the two finders below
		// pick them out by those flags.
		assertTrue(rules.findSystemAPLBroadcastRulesRequiresAPL().stream().anyMatch(r -> r.getId() == 50001));
		assertTrue(rules.findSystemAPLBroadcastRulesRequiresAddendum().stream().anyMatch(r -> r.getId() == 50002));
		// PRD51 appears on rows 50002 and 50003. A product-prefix lookup that matches more than
		// one row must throw InconsistentDataException rather than pick one.
		try {
			rules.getSystemAPLBroadcastRulesByProductPrefix("PRD51");
			throw new AssertionError("expected InconsistentDataException");
		} catch (InconsistentDataException expected) {
		}
		IFitAndProperMIDataEntityManager mi = bean(IFitAndProperMIDataEntityManager.class);
		// The stored party oids are Long values, so the literal needs the L suffix. contains with
		// an int would box to Integer, which never equals a Long.
		assertTrue(mi.getAllPartiesStored().contains(50077L));
		assertNotNull(mi.getFitAndProperMIDataForPartyOid(50077L));
		IFitAndProperServiceWaiverTotalsEntityManager waivers = bean(IFitAndProperServiceWaiverTotalsEntityManager.class);
		FitAndProperServiceWaiverTotalsEntity totals = waivers.getFitAndProperServiceWaiverTotalsForAgreementNo(50009L);
		totals.setTotalCalls(2L);
		// persist on the entity fetched above writes the change back, which the fresh read on the
		// next line shows as 2.
		waivers.persist(totals);
		assertEquals(Long.valueOf(2), waivers.getFitAndProperServiceWaiverTotalsForAgreementNo(50009L).getTotalCalls());
	}

	@Test
	public void franchiseInterestReadsTheDescColumn() throws Exception {
		TestRows.sql("INSERT INTO SRS.FRANCHISEINTEREST VALUES (50001, 'Franchise 50', 1.5)");
		IFranchiseInterestEntityManager em = bean(IFranchiseInterestEntityManager.class);
		// The description comes from the second inserted column, the one the test name calls DESC.
		assertEquals("Franchise 50", em.getFranchiseInterestForID(50001).getDescription());
		// The value is a float, and 1.5 is exactly representable, so comparing with == against
		// 1.5f is exact.
		assertTrue(em.getAllFranchiseInterest().stream().anyMatch(f -> f.getValue() == 1.5f));
	}

	@Test
	public void fundAndProductCodes() throws Exception {
		TestRows.sql("INSERT INTO SRS.FUND_CODES VALUES (50001, 'AUM', 'F50', 5, 'Fund 50', 3, NULL, 'M50')",
				"INSERT INTO SRS.PRODUCT_CODES VALUES (50001, 'AUM', 'P50', 2, 'Product 50', 1, 3)");
		FundCodeEntityManager funds = bean(FundCodeEntityManager.class);
		// F59 has no row and is skipped, so the list holds one entry per code that matches.
		assertEquals(1, funds.getFundByCode(Arrays.asList("F50", "F59")).size());
		assertEquals(50001, funds.getFundCodeByCode("F50").getId());
		assertEquals("Fund 50", funds.getFundCodeForBatchCodeAndFundCode("AUM", "F50").getFundDescription());
		// The model code M50, stored in the last column of the fund row, leads back to fund F50.
		assertEquals("F50", funds.getDFMModelCodeForCode("M50").getFundCode());
		// The batch code takes part in the match: the same fund code under DFM gives null.
		assertNull(funds.getFundCodeForBatchCodeAndFundCode("DFM", "F50"));
		assertEquals("F50", funds.getFundCodeById(50001L).getFundCode());
		ProductCodesEntityManager products = bean(ProductCodesEntityManager.class);
		assertEquals("P50", products.getProductCodeById(50001L).getProductCode());
		assertEquals(1, products.getProductByCode(Arrays.asList("P50")).size());
		// The product type is the last inserted column, 3, and the lookup on the next line needs
		// both code and type to match.
		assertEquals(Long.valueOf(3), products.getProductCodeByProductCode("P50").getProductType());
		assertNotNull(products.getProductCodeByProductCodeAndProductType("P50", 3L));
		assertTrue(products.getAllProductCodes().stream().anyMatch(p -> "P50".equals(p.getProductCode())));
	}

	@Test
	public void pcrEnhancementKeysOnKindAndProduct() throws Exception {
		TestRows.sql("INSERT INTO SRS.PCRENHANCEMENTS VALUES (50001, 101, 7, 1.5, 0, 0)",
				"INSERT INTO SRS.PCRENHANCEMENTS VALUES (50001, 102, 8, 2.5, 0, 0)");
		IGatewayPCREnhancementEntityManager em = bean(IGatewayPCREnhancementEntityManager.class);
		// Both rows share the agreement-kind key 50001 and differ only in product ref, so the pair
		// of arguments selects the row. Ref 103 matches neither row and gives null.
		assertEquals(8, em.findEnhancementByAgreementKindAndProductRef(50001, 102).getTrCode());
		assertEquals(7, em.findEnhancementByAgreementKindAndProductRef(50001, 101).getTrCode());
		assertNull(em.findEnhancementByAgreementKindAndProductRef(50001, 103));
	}

	@Test
	public void manpowerAndMiHierarchyTables() throws Exception {
		TestRows.sql("INSERT INTO SRS.INCLUDEINMANPOWERREPORTING VALUES (50001, 'Party 50', 1)",
				"INSERT INTO SRS.MIHIERARCHYNODEADDRESSCLASSIFICATION (OID, SUBURB, TOWN, METRO) VALUES (50001, 'Sandton50', 'Jhb', 1)",
				"INSERT INTO SRS.MIHIERARCHYNODECHARACTERISTICS (OID, ORG_EXT_TYPE_ENUM_ID) VALUES (50001, 50003)");
		assertTrue(bean(IIncludeInManpowerEntityManager.class).getIncludeInManpowerReporting().stream()
				.anyMatch(m -> m.getoId() == 50001 && m.getIncludeInManpower()));
		IMiHierarchyNodeAddressClassificationEntityManager address = bean(IMiHierarchyNodeAddressClassificationEntityManager.class);
		// The suburb stored as Sandton50 is found with SANDTON50, so the suburb match ignores
		// case. The DTO built from the result carries the town Jhb.
		assertEquals("Jhb", address.buildMiHierarchyNodeAddressClassificationDTO(address.findByMIHierNodeAddressClassBySuburb("SANDTON50")).getTown());
		IMiHierarchyNodeCharacteristicsEntityManager characteristics = bean(IMiHierarchyNodeCharacteristicsEntityManager.class);
		assertEquals(1, characteristics.findByBranchType(50003).size());
		assertTrue(characteristics.getAllMiNodeCharacteristics().stream().anyMatch(c -> c.getOid() == 50001L));
	}

	@Test
	public void poolTransferQualifyingProducts() throws Exception {
		TestRows.sql("INSERT INTO SRS.POOLTRANSFERQUALIFYINGPRODUCTS VALUES (50001, 0, 50101, 0, 12, 'NEW50', 2)");
		IPoolTransferQualifyingProductsEntityManager em = bean(IPoolTransferQualifyingProductsEntityManager.class);
		// The qualifying product is found by tenure NEW50, and its product reference is the third
		// inserted column, 50101.
		assertEquals(50101, em.getQualifyingProductsByTenure("NEW50").get(0).getProductReference());
		// Commission kinds come back as Integer and product kinds as Long, hence 2 here and 50101L
		// on the next line.
		assertTrue(em.getDistinctCommissionKinds().contains(2));
		assertTrue(em.getDistinctProductKinds().contains(50101L));
	}

	@Test
	public void preauthLimitCategoryByKindIdAndAgreement() throws Exception {
		TestRows.sql("INSERT INTO SRS.PREAUTHLIMITCATEGORY VALUES ('Z5', 50012, 5000)");
		IPreauthLimitCategoryEntityManager em = bean(IPreauthLimitCategoryEntityManager.class);
		assertEquals("Z5", em.getPreauthLimitCategoryByKind(50012).getCategory());
		assertEquals(50012, em.getPreauthLimitCategoryByID("Z5").getPropertyKindId());
		AgreementDTO agreement = new AgreementDTO();
		agreement.setKind(50012);
		// With an agreement DTO the default category is chosen by its kind, 50012, the second
		// inserted column. A null context gives null rather than an exception.
		assertEquals("Z5", em.getDefaultPreauthLimitCategoryByContext(agreement).getCategory());
		assertNull(em.getDefaultPreauthLimitCategoryByContext(null));
	}

	@Test
	public void salesCategoryMapByDivisionAndKind() throws Exception {
		TestRows.sql("INSERT INTO SRS.SALESCATEGORIESMAP (SALESCATEGORYID, SALESCATEGORY, PRODUCTKINDID, DIVISION, AQCDETAILS, INCENTIVEDETAILS) "
				+ "VALUES (50001, 'BROKER50', 50005, 'Retail50', 1, 0)");
		ISalesCategoriesMapEntityManager em = bean(ISalesCategoriesMapEntityManager.class);
		// Division retail50 matches the stored Retail50, so the filter ignores case, and the
		// result is the list of matching category names.
		assertEquals(Arrays.asList("BROKER50"), em.getFilteredSalesCategories("retail50", 50005));
		assertEquals(0, em.getSalesCategoryScreensMapping("BROKER50", 50005).get(0).getIncentiveDetails());
		assertTrue(em.getDivisions().contains("Retail50"));
		assertTrue(em.getSalesCategoryWithoutFAIS().contains("BROKER50"));
	}

	@Test
	public void stanlibReplyLogAndTaxThreshold() throws Exception {
		StanlibDPEBatchReplyEntity reply = new StanlibDPEBatchReplyEntity();
		reply.setHeaderBatchcode("B50");
		bean(IStanlibDPEBatchReplyEntityManager.class).persist(reply);
		// The ID is positive once persist returns, so it is assigned on insert and written back
		// into the same object.
		assertTrue(reply.getId() > 0);
		TestRows.sql("INSERT INTO SRS.TAX_THRESHOLD_PROVIDENT_FUND_FRINGE_BENEFIT VALUES (50001, 2050, 1750, 7.5, 1)");
		// Tax year 2050 matches the second inserted column, and the last column, 1, reads back as
		// smoothing enabled.
		assertTrue(bean(TaxProvidentFundTresholdManager.class).getTaxProvidentFundTresholdByTaxYear(2050).isEnableSmoothing());
		assertEquals(0, bean(TaxProvidentFundTresholdManager.class).getTaxProvidentFundTresholdByTaxYear(2050).getTreshold()
				.compareTo(new BigDecimal("1750")));
		// A tax year with no row gives null.
		assertNull(bean(TaxProvidentFundTresholdManager.class).getTaxProvidentFundTresholdByTaxYear(1990));
	}
}

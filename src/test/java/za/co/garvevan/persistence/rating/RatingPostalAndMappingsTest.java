/*
 * Checks the suburb, city, postal-area and service-location finders, the print suppress rules and
 * the product-to-channel lookup against rows written straight into the test database. The postal
 * rows are inserted once for the whole class, and each test then obtains a fresh bean reference
 * through RatingCodeTablesTest.bean. The print-rule and channel tests insert their own rows, and
 * their assertions look only at those keys.
 */
package za.co.garvevan.persistence.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static za.co.garvevan.persistence.rating.RatingCodeTablesTest.bean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.businesscard.PostalServiceLocationsDTO;
import za.co.garvevan.dto.databaseenum.rating.PostalRegionDBEnumDTO;
import za.co.garvevan.dto.party.contactdetail.search.AddressSearchType;
import za.co.garvevan.interfaces.party.PartyServiceLocationRetrieveType;
import za.co.garvevan.interfaces.rating.SuburbSearchType;
import za.co.garvevan.persistence.flows.PrintRuleFLO;

/**
 * Suburb, city and postal service location searches, and the native-SQL mapping lookups.
 */
public class RatingPostalAndMappingsTest {

	@BeforeClass
	public static void rows() throws Exception {
		// Three suburbs share one city: two GARDENS50 rows differ only in postal code and address
		// kind, and ORANJEZICHT50 shares code 8001 with the first. The last four rows form a
		// chain: region 50001 has area 50008, and the join table links that area to postal code
		// row 50021 ('8001').
		TestRows.sql("INSERT INTO SRS.SUBURB VALUES (50001, 'GARDENS50', 'CAPE50 TOWN', '8001', 'STREET')",
				"INSERT INTO SRS.SUBURB VALUES (50002, 'GARDENS50', 'CAPE50 TOWN', '8002', 'BOX')",
				"INSERT INTO SRS.SUBURB VALUES (50003, 'ORANJEZICHT50', 'CAPE50 TOWN', '8001', 'BOTH')",
				"INSERT INTO SRS.POSTALREGION VALUES (50001, 'Western Cape50')",
				"INSERT INTO SRS.POSTALAREA VALUES (50008, 'City Bowl50', 50001)",
				"INSERT INTO SRS.POSTALPOSTALCODE VALUES (50021, '8001')",
				"INSERT INTO SRS.POSTALAREAPOSTALPOSTCODE VALUES (50008, 50021)");
	}

	@Test
	public void citiesAndSuburbsByUpperCasedPrefix() throws Exception {
		IPostalEntityManager em = bean(IPostalEntityManager.class);
		// The lower-case prefix still finds the upper-case city. All three suburb rows name that
		// city, yet the result holds it only once.
		assertEquals(Arrays.asList("CAPE50 TOWN"), em.findCity("cape50"));
		// With a null address type, both GARDENS50 rows come back, whether they are STREET or BOX.
		assertEquals(2, em.findSuburb(SuburbSearchType.SUBURB_NAME, "gardens50", null).size());
		assertEquals("8002", em.findSuburb(SuburbSearchType.SUBURB_NAME, "gardens50", AddressSearchType.BOX).get(0).getPostalCode());
		assertEquals(3, em.findSuburb(SuburbSearchType.CITY, "cape50", null).size());
		// Under code 8001 the STREET row 50001 must be filtered out for BOX, and the BOTH row
		// 50003 may remain. Because allMatch is true on an empty stream, this only proves that no
		// other suburb leaks through.
		assertTrue(em.findSuburb(SuburbSearchType.POST_CODE, "8001", AddressSearchType.BOX).stream()
				.allMatch(s -> s.getSuburbName().equals("ORANJEZICHT50")));
	}

	@Test
	public void postalAreasOfARegionAndCodesOfAnArea() throws Exception {
		IPostalEntityManager em = bean(IPostalEntityManager.class);
		PostalRegionDBEnumDTO region = new PostalRegionDBEnumDTO();
		region.setKeyInt(50001);
		assertEquals(50008, em.findPostalAreaWithRegion(region).get(0).getId());
		assertEquals("8001", em.findPostalPostalCodeWithArea(50008).get(0).getPostalCode());
	}

	@Test
	public void serviceLocationsBringChildrenOnlyWhenAsked() throws Exception {
		IPostalEntityManager em = bean(IPostalEntityManager.class);
		List<Long> region = Arrays.asList(50001L);
		// Only region ids are given, with the REGION retrieve type. The one row returned carries
		// postal code id 50021, so the area and postal code below the region are joined in.
		List<PostalServiceLocationsDTO> withChildren = em.findPostalServiceLocationsByIds(PostalServiceLocationsDTO.class,
				region, null, null, PartyServiceLocationRetrieveType.REGION);
		assertEquals(1, withChildren.size());
		assertEquals(Long.valueOf(50021), withChildren.get(0).getPostalCodeId());
		// Without a retrieve type and with an empty area list, the region is still returned, but
		// with no area id filled in.
		List<PostalServiceLocationsDTO> regionOnly = em.findPostalServiceLocationsByIds(PostalServiceLocationsDTO.class,
				region, Collections.<Long>emptyList(), null);
		assertEquals(1, regionOnly.size());
		assertNull(regionOnly.get(0).getAreaId());
		// With no region or area ids the bean rejects the call. The container delivers the
		// IllegalArgumentException as the cause of an EJBException. The AssertionError below is
		// not caught here, because only EJBException is caught.
		try {
			em.findPostalServiceLocationsByIds(PostalServiceLocationsDTO.class, null, null, Collections.<Long>emptyList());
			throw new AssertionError("expected IllegalArgumentException");
		} catch (EJBException expected) {
			assertTrue(expected.getCause() instanceof IllegalArgumentException);
		}
	}

	@Test
	public void printSuppressRules() throws Exception {
		// The two rules differ in agreement status and in the last column. The assertions show
		// that last column's 1 or 0 as isPrintable.
		TestRows.sql("INSERT INTO SRS.PRINTSUPPRESSRULE VALUES (50001, 1, 2, 3, 'ACTIVE', 1)",
				"INSERT INTO SRS.PRINTSUPPRESSRULE VALUES (50002, 1, 2, 4, 'CLOSED', 0)");
		List<PrintRuleFLO> rules = bean(IPrintRuleEngineEntityManager.class).getPrintSuppressRules();
		// anyMatch is used because the table may hold other rules, so the test picks its own ids
		// out.
		assertTrue(rules.stream().anyMatch(r -> r.getId() == 50001 && r.isPrintable() && "ACTIVE".equals(r.getAgreementStatusString())));
		assertTrue(rules.stream().anyMatch(r -> r.getId() == 50002 && !r.isPrintable()));
	}

	@Test
	public void channelForProduct() throws Exception {
		TestRows.sql("INSERT INTO SRS.PRODUCTCHANNELMAPPING VALUES (50101, 'CH50')");
		assertEquals("CH50", bean(IProductToChannelMappingManager.class).getChannelForProduct(50101).getChannelExternalReference());
	}
}

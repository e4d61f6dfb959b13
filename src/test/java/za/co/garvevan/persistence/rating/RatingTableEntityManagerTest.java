/*
 * Boots the container once, looks up the rating table bean and the rating bean, and keeps both in
 * static fields that every test shares. Each test writes rows through TestRows.sql or through the
 * beans. It then checks them through the beans, or through count, which reads the database over
 * its own JDBC connection. Because rows persist between tests, assertions that span a whole table
 * use "at least" or "contains" checks.
 */
package za.co.garvevan.persistence.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.entity.AdditionalHierarchyViewEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeAddressClassificationEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;
import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * The jobs of RatingTableEntityManager, and those of RatingEntityManager on mapped rating tables,
 * through their local interfaces in the running container. Keys are in the 40000-49999 range.
 */
public class RatingTableEntityManagerTest {

    /**
     * Set once in lookUp, before any test runs. Each test uses these fields directly.
     */
    private static IRatingTableEntityManager tables;
    private static IRatingEntityManager rating;

    @BeforeClass
    public static void lookUp() throws Exception {
        // The container must be running before ServiceLocator can resolve the local interfaces.
        Start.context();
        tables = (IRatingTableEntityManager) ServiceLocator.lookupService(IRatingTableEntityManager.class);
        rating = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
    }

    /**
     * Opens a separate connection through the DB2-on-Derby driver and returns the first column of
     * the first row. It is meant for COUNT(*) queries, which always return exactly one row.
     * try-with-resources closes the connection and result set.
     */
    private static int count(String sql) throws Exception {
        try (Connection connection = new DB2OnDerbyDriver().connect(Start.databaseUrl(), new Properties());
                ResultSet rows = connection.createStatement().executeQuery(sql)) {
            rows.next();
            return rows.getInt(1);
        }
    }

    /**
     * Keeps the views' order, so the list comparisons below also check ordering.
     */
    private static List<Long> oids(List<AdditionalHierarchyViewEntity> views) {
        List<Long> oids = new ArrayList<Long>();
        for (AdditionalHierarchyViewEntity view : views) {
            oids.add(view.getOid());
        }
        return oids;
    }

    @Test
    public void additionalHierarchyViewsByLevel() throws Exception {
        // The two rows sit at levels 40101 and 40102.
        TestRows.sql("INSERT INTO SRS.ADDITIONALMIHIERARCHYVIEWS (OID, LEVEL, DESCRIPTION) VALUES (40101, 40101, 'Top'), (40102, 40102, 'Below')");
        // With false, the exact level 40102 returns only its own row. With true and a space-padded
        // " 40102 ", only the 40101 row, one level below, is expected, so the input is trimmed.
        assertEquals(oids(tables.getLowerLevels("40102", false)), java.util.Arrays.asList(40102L));
        assertEquals(oids(tables.getLowerLevels(" 40102 ", true)), java.util.Arrays.asList(40101L));
        // An empty level with false covers every view the plain getter returns.
        assertTrue(oids(tables.getLowerLevels("", false)).containsAll(oids(tables.getAddtionalHierarchyViews())));
        // The check uses >= because other tests may add higher oids.
        assertTrue(tables.maxHierarchyAdditionalHierarchyView() >= 40102L);
    }

    @Test
    public void additionalHierarchyAddAndUpdateClearsNullFields() throws Exception {
        AdditionalHierarchyViewEntity view = new AdditionalHierarchyViewEntity();
        view.setOid(40103L);
        view.setLevel(3);
        view.setDescription("Added");
        view.setRoleKind(7);
        tables.addAdditionalHierarchy(view, "tester");
        // The update sets role kind to null. The stored value must become null rather than keep 7,
        // so null fields in the entity overwrite the stored ones.
        view.setRoleKind(null);
        view.setDescription("Changed");
        AdditionalHierarchyViewEntity updated = tables.updateAdditionalHierarchy(view);
        assertNull(updated.getRoleKind());
        // The view was added at level 3, so a level-3 lookup returns it with the changed
        // description.
        assertEquals("Changed", tables.getLowerLevels("3", false).get(0).getDescription());
    }

    @Test
    public void nodeCharacteristicsAddUpdateAndMax() throws Exception {
        MiHierarchyNodeCharacteristicsEntity node = new MiHierarchyNodeCharacteristicsEntity();
        node.setOid(40104L);
        node.setBranchType("BR");
        tables.addHierarchyNodeCharacteristics(node, "tester");
        node.setMiDivision("North");
        assertEquals("North", tables.updateHierarchyNodeCharacteristics(node).getMiDivision());
        assertTrue(tables.maxHierarchyNodeCharacteristics() >= 40104L);
        boolean found = false;
        // The loop scans all rows. |= keeps found true once the updated row with division North
        // has been seen.
        for (MiHierarchyNodeCharacteristicsEntity each : tables.getHierarchyNodeCharacteristics()) {
            found |= each.getOid() == 40104L && "North".equals(each.getMiDivision());
        }
        assertTrue(found);
    }

    @Test
    public void addressClassificationAndSuburbCheck() throws Exception {
        MiHierarchyNodeAddressClassificationEntity address = new MiHierarchyNodeAddressClassificationEntity();
        address.setSuburb("RA Sandton");
        address.setTown("Johannesburg");
        address.setMainTown("Johannesburg");
        address.setProvince("Gauteng");
        tables.addHierarchyAddressClassification(address, "tester");
        // Only the second argument differs between these two calls. Changing it to Pretoria turns
        // the match into false.
        assertTrue(tables.getSuburbByMainTownTownAndProvince("RA Sandton", "Johannesburg", "Johannesburg", "Gauteng"));
        assertFalse(tables.getSuburbByMainTownTownAndProvince("RA Sandton", "Pretoria", "Johannesburg", "Gauteng"));
        assertFalse(tables.getHierarchyAddressClassifications().isEmpty());
    }

    @Test
    public void externalPolicyReferenceIsInserted() throws Exception {
        // The contract number goes into POLICYREFERENCE, and priBibLife is stored as the numeric
        // EXTERNALREFERENCE. COMPANY 'LIB' and ADMIN_UACF 'CONVERT' are filled in by the bean.
        CoreTransferDto transfer = new CoreTransferDto();
        transfer.setContractNumber("RA40105");
        transfer.setPriBibLife("456");
        rating.updateExternalPolicyRef(transfer);
        assertEquals(1, count("SELECT COUNT(*) FROM SRS.EXTERNALPOLICYREF WHERE POLICYREFERENCE = 'RA40105'"
                + " AND EXTERNALREFERENCE = 456 AND COMPANY = 'LIB' AND ADMIN_UACF = 'CONVERT'"));
        // After a second call with 789, exactly one row for this policy carries that reference.
        transfer.setPriBibLife("789");
        rating.updateExternalPolicyRef(transfer);
        assertEquals(1, count("SELECT COUNT(*) FROM SRS.EXTERNALPOLICYREF WHERE POLICYREFERENCE = 'RA40105'"
                + " AND EXTERNALREFERENCE = 789"));
        // A non-numeric reference fails inside the bean as a CommunicationException, which reaches
        // the caller as the cause of an EJBException.
        transfer.setPriBibLife("not a number");
        try {
            rating.updateExternalPolicyRef(transfer);
            fail("the reference is not a number");
        } catch (javax.ejb.EJBException expected) {
            assertTrue(expected.getCause() instanceof CommunicationException);
        }
    }

    @Test
    public void mccCodesFreeReusableAndUsed() throws Exception {
        // Code 4011 has never been used (no branch, no dates). Code 4012 was used by B1 and ended
        // in 2021. Code 4013 is still open for B2.
        TestRows.sql("INSERT INTO SRS.MCCVALUES (MCCCODE, BRANCHCODE, EFFECTIVEFROM, EFFECTIVETO) VALUES"
                + " ('4011', NULL, NULL, NULL), ('4012', 'B1', DATE('2020-01-01'), DATE('2021-01-01')),"
                + " ('4013', 'B2', DATE('2020-01-01'), NULL)");
        // The available code is the unused 4011. The reusable code is the ended 4012. The open
        // 4013 is never offered.
        assertEquals("4011", rating.getAvailableMCCCode("401"));
        assertEquals("4012", rating.getReusableMCCCode("401"));
        // A prefix with no codes gives null, while the unknown code below raises
        // DataNotFoundException.
        assertNull(rating.getAvailableMCCCode("409"));
        // Code 4011 is assigned to branch B3 from 2024-01-01 with no end date. It is then ended on
        // 2024-02-01, which fills in EFFECTIVETO.
        rating.updateUtilisedMCCCode("4011", "B3", "tester", java.sql.Date.valueOf("2024-01-01"), null);
        assertEquals("B3", rating.getMCCCodeDetails("4011").getBranchCode());
        rating.endMCCCode("4011", "B3", "tester", java.sql.Date.valueOf("2024-01-01"), java.sql.Date.valueOf("2024-02-01"));
        assertNotNull(rating.getMCCCodeDetails("4011").getEffectiveTo());
        try {
            rating.getMCCCodeDetails("4099");
            fail("unknown MCC code");
        } catch (DataNotFoundException expected) {
        }
    }

    @Test
    public void ciYearDatesOfTheLatestVersion() throws Exception {
        // Version 1 splits the year 2406 into two halves. Version 3 covers the whole year in one
        // period.
        TestRows.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, SEQUENCE, FIRSTDAYOF, LASTDAYOF) VALUES"
                + " (1, 40106, DATE('2406-01-01'), DATE('2406-06-30')), (1, 40107, DATE('2406-07-01'), DATE('2406-12-31')),"
                + " (3, 40106, DATE('2406-01-01'), DATE('2406-12-31'))");
        // The result is yearly and ends on 31 December, the version 3 period. GregorianCalendar
        // months count from zero, so 11 is December.
        CalculationDateFLO dates = rating.getCIYearDates(2406);
        assertEquals(za.co.garvevan.interfaces.rating.ci.CIDateType.YEARLY, dates.getCIDateType());
        assertEquals(new GregorianCalendar(2406, 11, 31).getTime(), dates.getLastDayOf());
        // No periods exist for 2407, so the result is null rather than an exception.
        assertNull(rating.getCIYearDates(2407));
    }

    @Test
    public void adviserLinkingSalesCategories() throws Exception {
        // ADVISERLINKING 1 marks a category that allows adviser linking. The 0 row must be left
        // out of the allowed list.
        TestRows.sql("INSERT INTO SRS.SALESCATEGORIESMAP (SALESCATEGORYID, SALESCATEGORY, ADVISERLINKING) VALUES"
                + " (40108, 'RA Linked', 1), (40109, 'RA Not linked', 0)");
        assertTrue(rating.getAdviserLinkingSalesCatAllowed().contains("RA Linked"));
        assertFalse(rating.getAdviserLinkingSalesCatAllowed().contains("RA Not linked"));
    }
}

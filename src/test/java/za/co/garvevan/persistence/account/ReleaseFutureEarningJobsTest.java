/*
 * Drives the release-of-future-earnings manager in the deployed container against agreement rows
 * inserted once before the tests. The rows are two requests, each with an agreement role whose
 * role player id equals a provision oid, and two DPE rows on component 70730 of composite 70740.
 * The tests pass provisions keyed by that oid and check that each DPE comes back paired with the
 * very provision object it links to. The log test then reads its written row back over its own
 * JDBC connection.
 */
package za.co.garvevan.persistence.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.account.DpeMpeDTO;
import za.co.garvevan.dto.account.DpeMpeGridDTO;
import za.co.garvevan.dto.account.ParticularMoneyProvisionDTO;
import za.co.garvevan.dto.account.ReleaseFutureEarningDTO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.account.entity.fastlane.IReleaseFutureEarningEntityManager;
import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * The release of future earnings through its local interface in the running container. Keys 70000-79999.
 */
public class ReleaseFutureEarningJobsTest {

    private static IReleaseFutureEarningEntityManager release;

    @BeforeClass
    public static void setUp() throws Exception {
        // Request 70701 has no executed date, and DPE 70721 carries product 99. Both still produce
        // a row in the second test, where product 99 yields no product kind.
        TestRows.sql(
            "INSERT INTO AGREEMENT.REQUEST (ID, REQUESTEDDATE, EXECUTEDDATE) VALUES (70700, '2020-05-01', '2020-05-02'), (70701, '2020-05-01', NULL)",
            "INSERT INTO AGREEMENT.AGREEMENTROLE (ID, ACTUAL_ID, ROLEPLAYER_ID) VALUES (70710, 70700, 70100), (70711, 70701, 70101)",
            "INSERT INTO AGREEMENT.AGMTCOMPONENT (ID, COMPOSITE_ID) VALUES (70730, 70740)",
            "INSERT INTO AGREEMENT.APHDPE (OID, STRUCTUREDACT_ID, AGMTCOMPONENT_ID, POLICYREFERENCE, PRODUCTREFERENCE, AMOUNT, LIFEASSURED)"
                + " VALUES (70720, 70700, 70730, 'P1', 10, 12.50, 'L ASSURED'), (70721, 70701, 70730, 'P2', 99, 1.00, 'OTHER')");
        release = (IReleaseFutureEarningEntityManager) ServiceLocator.lookupService(IReleaseFutureEarningEntityManager.class);
    }

    /**
     * Sets only oid and poid. The expectations below match the oid against the role player id of
     * an agreement role.
     */
    private static ParticularMoneyProvisionDTO provision(long oid, long poid) {
        ParticularMoneyProvisionDTO provision = new ParticularMoneyProvisionDTO();
        provision.setOid(oid);
        provision.setPoid(poid);
        return provision;
    }

    /**
     * Wraps the given provisions as one release entry. Called with none, it gives an entry with an
     * empty list.
     */
    private static ReleaseFutureEarningDTO release(ParticularMoneyProvisionDTO... provisions) {
        ReleaseFutureEarningDTO dto = new ReleaseFutureEarningDTO();
        dto.setParticularMPWithElements(Arrays.<IParticularMoneyProvisionFLO>asList(provisions));
        return dto;
    }

    /** J9: each DPE is paired with the provision it is linked to, with its product kind. */
    @Test
    public void dpeLinkedFutureEarnings() {
        ParticularMoneyProvisionDTO provision = provision(70100, 70200);
        List<DpeMpeDTO> rows = release.allDPELinkedFutureEarningsRelease(Arrays.asList(release(provision)));
        assertEquals(1, rows.size());
        DpeMpeDTO row = rows.get(0);
        // assertSame requires the row to hold the caller's provision instance itself, not a copy.
        assertSame(provision, row.getPmpFLO());
        // The id is request 70700, the one DPE 70720 belongs to. The composite 70740 comes from
        // component 70730.
        assertEquals(Long.valueOf(70700), row.getId());
        assertEquals(Long.valueOf(70740), row.getComposite_id());
        assertEquals("P1", row.getPolicyReference());
        // Product reference 10 is expected to map to the broker intermediary kind.
        assertSame(ProductKindType.BROKERINTERMEDIARYAGREEMENT, row.getProdRefEnum());
    }

    /** J9: the oids of several entries go into one list; an unknown product kind stays null. */
    @Test
    public void dpeLinkedFutureEarningsOverSeveralEntries() {
        // The empty middle entry adds no oids. Provisions 70100 and 70101 give one row each,
        // through role players 70100 and 70101.
        List<DpeMpeDTO> rows = release.allDPELinkedFutureEarningsRelease(Arrays.asList(
                release(provision(70100, 70200)), release(), release(provision(70101, 70201))));
        assertEquals(2, rows.size());
        for (DpeMpeDTO row : rows) {
            assertEquals(row.getRoleplayer_id(), row.getPmpFLO().getOid());
            // Only the 70101 row is checked for a null kind, since its DPE carries the unmapped
            // product 99.
            if (row.getRoleplayer_id() == 70101) {
                assertNull(row.getProdRefEnum());
            }
        }
    }

    /** J10: one log row per grid row, written with the user. */
    @Test
    public void writeToFutureEarningLog() throws Exception {
        // The grid row fixes element 70300, an amount of 12.5 over 3 months, and SRS id 71001. The
        // read-back expects COUNTOF 3 from numOfMonths and SRSID 71001 from srsId.
        DpeMpeGridDTO grid = new DpeMpeGridDTO();
        grid.setMpeOid(70300L);
        grid.setAmount(12.5);
        grid.setNumOfMonths(3);
        grid.setDueDate(Timestamp.valueOf("2021-01-31 00:00:00"));
        grid.setPolicyReference("P1");
        grid.setSrsId(71001L);
        release.writeToFutureEarningLog(Collections.singletonList(grid), "u1");
        try (Connection connection = new DB2OnDerbyDriver().connect(Start.databaseUrl(), new Properties());
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery("SELECT USERID, COUNTOF, AMOUNT, SRSID, CREATIONTIME FROM SRS.RELEASEFELOG WHERE MPEOID = 70300")) {
            assertTrue(rs.next());
            assertEquals("u1", rs.getString(1));
            assertEquals(3, rs.getLong(2));
            assertEquals(12.5, rs.getDouble(3), 0);
            assertEquals(71001, rs.getLong(4));
            assertTrue(rs.getTimestamp(5) != null);
            // Exactly one log row may exist for element 70300, so a second row for that element
            // fails this check.
            assertTrue(!rs.next());
        }
    }
}

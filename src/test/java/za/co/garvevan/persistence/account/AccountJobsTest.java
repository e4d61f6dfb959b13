/*
 * Runs the account and FTX entity managers in the deployed container against one small set of rows
 * inserted once before all tests. The rows are account 70010 of type 7 with role player 71001,
 * three entries on that account, and a scheduler, provision, particular provision and two elements
 * tied to the same role player. No test inserts rows of its own, so every expected oid set below
 * follows from those rows. The helpers build selection objects over a fixed 2020 period and sort
 * result oids, so row order never matters.
 */
package za.co.garvevan.persistence.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.Start;
import za.co.garvevan.TestRows;
import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.dto.account.AccountEntrySelectionCriteriaDTO;
import za.co.garvevan.dto.account.AccountEntryTypeDTO;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.dto.account.ProductDTO;
import za.co.garvevan.dto.gui.request.alternative.AlternativeVATRequestFLO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.account.IMoneySchedulerFLO;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;
import za.co.garvevan.persistence.account.entity.MoneyProvisionElementEntity;
import za.co.garvevan.persistence.agreement.AgreementAccountFLO;
import za.co.garvevan.persistence.account.entity.fastlane.AccountEntryVATTypeFLO;
import za.co.garvevan.persistence.account.entity.fastlane.IFtxAccountEntityManager;

/**
 * The account jobs through their local interfaces in the running container. Keys 70000-79999.
 */
public class AccountJobsTest {

    /**
     * Looked up once in setUp, after the rows exist, and shared by all tests. The field is static
     * because JUnit creates a new instance for each test method.
     */
    private static IAccountEntryEntityManager entries;
    private static IFtxEntityManager ftx;
    private static IFtxAccountEntityManager ftxAccount;

    @BeforeClass
    public static void setUp() throws Exception {
        Start.context();
        // Entry 70502 is dated 2021, outside the 2020 period the helpers use, and 70501 is the
        // only entry with type 4 and product 43. Most assertions below rest on these two
        // differences. Elements 70300 and 70301 both hang from particular provision 70200, which
        // belongs to provision 70100 of scheduler 70600.
        TestRows.sql(
            "INSERT INTO ACCOUNTSCHEMA.ACCOUNT (OID, TYPEOID) VALUES (70010, 7)",
            "INSERT INTO ACCOUNTSCHEMA.ACCOUNTROLE (OID, ACCOUNT_OID, ROLEPLAYEROID, ROLEPLAYERTYPEID, ROLEPLAYERCOMPONENTID) VALUES (70020, 70010, 71001, 5, 0)",
            "INSERT INTO ACCOUNTSCHEMA.ACCOUNTENTRY (OID, ACCOUNTID_OID, TYPEOID, PRODUCTREFERENCE, DEBITCREDITINDICATOR, MONEYPROVISIONELEMENTID, AMOUNT, POSTEDDATE)"
                + " VALUES (70500, 70010, 3, 42, 'C', 70300, 12.50, '2020-06-01 10:00:00'),"
                + " (70501, 70010, 4, 43, 'C', 70300, 2.00, '2020-07-01 10:00:00'),"
                + " (70502, 70010, 3, 42, 'D', 70301, 1.00, '2021-02-01 10:00:00')",
            "INSERT INTO FTXSCHEMA.MONEYSCHEDULER (OID) VALUES (70600)",
            "INSERT INTO FTXSCHEMA.FINTXROLE (OID, MONEYSCHEDULER_OID, TYPEOID, ROLEPLAYEROID) VALUES (70610, 70600, 9, 71001)",
            "INSERT INTO FTXSCHEMA.MONEYPROVISION (OID, MONEYSCHEDULER_OID, ENDDATE) VALUES (70100, 70600, '2030-01-01 00:00:00')",
            "INSERT INTO FTXSCHEMA.PARTICULARMONEYPROVISION (OID, MONEYPROVISION_OID, PRODUCTREFERENCE) VALUES (70200, 70100, 42)",
            "INSERT INTO FTXSCHEMA.MONEYPROVISIONELEMENT (OID, PARTICULARMONEYPROVISION_OID, DUEDATE, BASEAMOUNT) VALUES"
                + " (70300, 70200, '2025-01-31 00:00:00', 10.00), (70301, 70200, '2025-02-28 00:00:00', 10.00)",
            "INSERT INTO FTXSCHEMA.MONEYPROVISIONROLE (OID, MONEYPROVISION_OID, ROLEPLAYEROID) VALUES (70400, 70100, 71001)");
        entries = (IAccountEntryEntityManager) ServiceLocator.lookupService(IAccountEntryEntityManager.class);
        ftx = (IFtxEntityManager) ServiceLocator.lookupService(IFtxEntityManager.class);
        ftxAccount = (IFtxAccountEntityManager) ServiceLocator.lookupService(IFtxAccountEntityManager.class);
    }

    /**
     * Parses the date as local midnight in the JVM's default zone. A malformed string throws
     * ParseException, which is why the builders declare throws Exception.
     */
    private static Date date(String yyyyMMdd) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
    }

    /**
     * Builds criteria for role player 71001 of type 5 over 2020. A null product gives a product
     * DTO with no id, and passing no types gives an empty type list. The tests expect both cases
     * to leave that field unfiltered.
     */
    private static AccountEntrySelectionCriteriaDTO criteria(Integer product, Long... types) throws Exception {
        AgreementAccountFLO role = new AgreementAccountFLO();
        role.setRolePlayerID(71001L);
        role.setRolePlayerType(5L);
        ProductDTO productDTO = new ProductDTO();
        productDTO.setProductId(product);
        AccountEntrySelectionCriteriaDTO criteria = new AccountEntrySelectionCriteriaDTO();
        criteria.setSelectedAccountRole(role);
        criteria.setFromDate(date("2020-01-01"));
        criteria.setToDate(date("2020-12-31"));
        criteria.setSelectedProductList(productDTO);
        AccountEntryTypeDTO[] typeDTOs = new AccountEntryTypeDTO[types.length];
        for (int i = 0; i < types.length; i++) {
            typeDTOs[i] = new AccountEntryTypeDTO();
            typeDTOs[i].setAccountEntryTypeId(types[i]);
        }
        criteria.setSelectedAccountEntryTypeList(Arrays.asList(typeDTOs));
        return criteria;
    }

    /**
     * Fixes the period to 2020 and the account type to 7, the type of account 70010. Only the
     * agreement number and the entry types vary per test.
     */
    private static GenericAccountEntryFilter filter(long agreement, Long... entryTypes) throws Exception {
        GenericAccountEntryFilter filter = new GenericAccountEntryFilter();
        filter.setStartDate(date("2020-01-01"));
        filter.setEndDate(date("2020-12-31"));
        filter.setAccountTypes(Arrays.asList(7L));
        filter.setAgreementNumber(agreement);
        filter.setEntryTypes(Arrays.asList(entryTypes));
        return filter;
    }

    /**
     * Sorts the oids so that assertions compare sets regardless of row order. getOid is unboxed
     * here, so a row without an oid would throw NullPointerException.
     */
    private static long[] oids(List<? extends AccountEntryDTO> rows) {
        long[] oids = new long[rows.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = rows.get(i).getOid();
        }
        Arrays.sort(oids);
        return oids;
    }

    /** J1: entries of the role player in the period, limited to the chosen entry types. */
    @Test
    public void returnedAccountEntriesOfRolePlayer() throws Exception {
        // Only 70500 qualifies, because 70501 has type 4 and 70502 falls in 2021.
        List<AccountEntryDTO> rows = entries.getAllReturnedAccountEntries(criteria(null, 3L));
        assertEquals(1, rows.size());
        AccountEntryDTO row = rows.get(0);
        assertEquals(Long.valueOf(70500), row.getOid());
        assertEquals(Long.valueOf(70010), row.getAeoid());
        assertEquals(Long.valueOf(3), row.getTypeOid());
        // compareTo ignores scale, so 12.5 and 12.50 both pass here, whereas equals would fail
        // between them.
        assertEquals(0, new BigDecimal("12.50").compareTo(row.getAmount()));
    }

    /** J1: the product id is bound as the fifth parameter; no type filter leaves every type. */
    @Test
    public void returnedAccountEntriesOfOneProduct() throws Exception {
        // Product 43 keeps only 70501. With no product, both 2020 entries come back, while 70502
        // stays out because of its 2021 date.
        assertTrue(Arrays.equals(new long[] {70501}, oids(entries.getAllReturnedAccountEntries(criteria(43)))));
        assertTrue(Arrays.equals(new long[] {70500, 70501}, oids(entries.getAllReturnedAccountEntries(criteria(null)))));
    }

    /** J2: the filter on dates, account type, agreement and entry type. */
    @Test
    public void accountEntriesUsingFilter() throws Exception {
        // The expected rows tie agreement number 71001 to the role player of the inserted account
        // role, giving 70500. Agreement number 71002 matches nothing, so that result is empty.
        List<AccountEntryDTO> rows = entries.getAccountEntriesUsingFilter(filter(71001, 3L), AccountEntryDTO.class);
        assertTrue(Arrays.equals(new long[] {70500}, oids(rows)));
        assertEquals(0, entries.getAccountEntriesUsingFilter(filter(71002, 3L), AccountEntryDTO.class).size());
    }

    /** J2: entry types and product earning groups are ORed; the product reference is bound. */
    @Test
    public void accountEntriesUsingFilterOrsProductEarnings() throws Exception {
        GenericAccountEntryFilter.ProductEarningDetail detail = new GenericAccountEntryFilter.ProductEarningDetail();
        detail.setProductReference(43);
        detail.setEarningsTypes(Arrays.asList(4L));
        // Even with agreement number 0 the test expects rows. They come from the ORed conditions:
        // 70500 through type 3, and 70501 through product 43 with earning type 4.
        GenericAccountEntryFilter filter = filter(0, 3L);
        filter.setProductEarningsDetail(Arrays.asList(detail));
        assertTrue(Arrays.equals(new long[] {70500, 70501}, oids(entries.getAccountEntriesUsingFilter(filter, AccountEntryDTO.class))));
        // With product 42, the earning group no longer matches 70501, which carries product 43.
        // Only 70500 remains, selected by type 3.
        detail.setProductReference(42);
        assertTrue(Arrays.equals(new long[] {70500}, oids(entries.getAccountEntriesUsingFilter(filter, AccountEntryDTO.class))));
    }

    /** J3: VAT type of the entries of the accounts; an empty account list selects none. */
    @Test
    public void accountEntryVATTypes() {
        // With type list [4], only 70501 of account 70010 comes back, and its VAT type reads 4.
        List<AccountEntryVATTypeFLO> rows = entries.getAccountEntryVATTypes(Arrays.asList(70010L), Arrays.asList(4L));
        assertEquals(1, rows.size());
        assertEquals(70501, rows.get(0).getAccountEntryOid());
        assertEquals(Long.valueOf(4), rows.get(0).getVatType());
        assertEquals(0, entries.getAccountEntryVATTypes(Collections.<Long>emptyList(), Arrays.asList(4L)).size());
    }

    /** J4: VAT account entries of the VAT payments. */
    @Test
    public void accountEntryForVATPayments() {
        // Elements 70300 and 70301 with type 3 select 70500 and 70502, while 70501 drops out as
        // type 4. No date limit applies here, since 70502 from 2021 is counted.
        List<AlternativeVATRequestFLO> rows = entries.getAccountEntryForVATPayments(Arrays.asList(70301L, 70300L), Arrays.asList(3L));
        assertEquals(2, rows.size());
        assertEquals(0, entries.getAccountEntryForVATPayments(Collections.<Long>emptyList(), Arrays.asList(3L)).size());
    }

    /** J5: the element with its provision chain down to the provision roles; a missing element fails. */
    @Test
    public void moneyProvisionElementWithChain() {
        // The chain is walked after the bean call has returned: element 70300, its particular
        // provision 70200, provision 70100, and that provision's single role 70400.
        MoneyProvisionElementEntity element = ftx.getMoneyProvisionElementWithSubclassEagerFetch(70300);
        assertEquals(70300, element.getOid());
        assertEquals(70200, element.getParticularMoneyProvision().getOid());
        assertEquals(1, element.getParticularMoneyProvision().getMoneyProvision().getMoneyProvisionRoleList().size());
        try {
            // Element 70399 has no row, and the container reports the failure as EJBException. A
            // normal return reaches fail().
            ftx.getMoneyProvisionElementWithSubclassEagerFetch(70399);
            fail();
        } catch (EJBException expected) {
        }
    }

    /** J6: the role of an account, or null. */
    @Test
    public void accountRole() {
        // Account 70010 has role 70020 with role player 71001. Account 70011 has no role row,
        // hence the null.
        assertEquals(71001, ftx.getAccountRole(70010).getRoleplayerOid());
        assertNull(ftx.getAccountRole(70011));
    }

    /** J7: scheduler, its provisions, their elements, and the elements attached to their provision. */
    @Test
    public void futureEarningsProvisionTree() {
        // Scheduler 70600 is found through its FINTXROLE of type 9 for role player 71001. Type 8,
        // checked at the end, matches no role and gives an empty list.
        List<IMoneySchedulerFLO> schedulers = ftxAccount.moneySchedulerPerAgmID(71001L, 9L);
        assertEquals(1, schedulers.size());
        List<IParticularMoneyProvisionFLO> provisions = ftxAccount.allMoneyProvisionWithPmp(schedulers.get(0));
        assertEquals(1, provisions.size());
        assertEquals(Long.valueOf(70100), provisions.get(0).getOid());
        assertEquals(Long.valueOf(70200), provisions.get(0).getPoid());
        // The elements are fetched separately and then handed in with the provisions. Both
        // elements of particular provision 70200 end up attached, so the first tree entry holds
        // two.
        List<IParticularMoneyProvisionFLO> tree = ftxAccount.allMpWithElements(provisions,
                ftxAccount.getMoneyProvisionElementsList(provisions));
        assertEquals(2, tree.get(0).getMoneyProvisionElements().size());
        assertEquals(0, ftxAccount.moneySchedulerPerAgmID(71001L, 8L).size());
    }

    /** J8: the role player of a payment scheduler, or null. */
    @Test
    public void roleplayerOfPaymentScheduler() {
        // Scheduler 70600 maps to role player 71001 through its FINTXROLE. Scheduler 70601 has no
        // row and yields null.
        assertEquals(Long.valueOf(71001), ftxAccount.getRoleplayerOidUsingPaymentSchedulerOid(70600L));
        assertNull(ftxAccount.getRoleplayerOidUsingPaymentSchedulerOid(70601L));
    }
}

/*
 * Builds native SQL against the account schema and maps the result rows onto a result class, using
 * the JPA entity manager that the container injects. The two VAT lookups load a stored query text
 * and splice comma-separated id lists into its @1 and @2 markers. The filter lookup builds its
 * whole statement from a GenericAccountEntryFilter and binds product references as positional
 * parameters. The returned-entries lookup fills the @3 marker of a stored query with extra
 * conditions and then copies each row into a fresh AccountEntryDTO. Every method casts the shared
 * entity manager to its OpenJPA form to create native queries with result classes.
 */
package za.co.garvevan.persistence.account;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.dto.account.AccountEntrySelectionCriteriaDTO;
import za.co.garvevan.dto.account.AccountEntryTypeDTO;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.dto.gui.request.alternative.AlternativeVATRequestFLO;
import za.co.garvevan.interfaces.account.IAccountEntryFLO;
import za.co.garvevan.persistence.account.entity.fastlane.AccountEntryVATTypeFLO;
import za.co.garvevan.xml.queries.Query;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class AccountEntryEntityManager implements IAccountEntryEntityManager, Serializable {
    private static final long serialVersionUID = -4341953183622397411L;

    /**
     * Timestamp pattern with millisecond precision; getAccountEntriesUsingFilter formats the
     * filter's start and end dates with it directly into the SQL text as quoted literals.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Shared by every query method below, each of which casts it to OpenJPAEntityManager before
	 * creating a native query.
	 */
	@PersistenceContext(unitName = "SRSAccountEJB", name = "SRSAccountEJB")
	EntityManager entityManager;

	public AccountEntryEntityManager() {
		// Sets this logger's own level to debug so the debug calls that log each built query are
		// not filtered out at the logger level.
		logger.setLevel(Level.DEBUG);
	}

    /**
     * Converts by millisecond value; a null date gives null, so a missing from or to date is bound
     * as a null query parameter.
     */
    protected Date getSQLDateFromDate(java.util.Date date) {
        Date ret = null;
        if (date != null)
            ret = new Date(date.getTime());

        return ret;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.account.IAccountEntryEntityManager#
     * getAccountEntryForVATPayments(java.util.List, java.util.List)
     */
    @Override
    public List<AlternativeVATRequestFLO> getAccountEntryForVATPayments(List<Long> vatPayments, List<Long> vatFTXTypes) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        // The stored text must hold @1 for the FTX type list and @2 for the payment id list;
        // String.replace substitutes every occurrence of each marker.
        Query query = QueryHelper.getPersistentLayerQuery("Account", "ACCOUNT_ENTRY_VATPAYMENT_DETAIL");

        String sql = query.getQuery();

        // Sized at about twelve characters per id. A newline goes before the 1st, 21st, 41st and
        // later ids, so 45 ids give "\n1, 2, ..., 20, \n21, ..., 40, \n41, ...".
        StringBuilder builder = new StringBuilder(12 * vatPayments.size());
        int count = 0;
        for (Long vatPayment : vatPayments) {
            if (builder.length() != 0) {
                builder.append(", ");
            }
            if (count++ % 20 == 0) {
                builder.append("\n");
            }
            builder.append(vatPayment);
        }

        // An empty payment list puts -1 at @2 so the id list is never blank; the FTX type list
        // below has no such fallback and leaves @2's partner @1 empty when that list is empty.
        if (vatPayments.size() == 0) {
            builder.append("-1");
        }

        sql = sql.replace("@2", builder.toString());

        builder = new StringBuilder(12 * vatFTXTypes.size());
        for (Long vatFTXType : vatFTXTypes) {
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(vatFTXType);
        }

        sql = sql.replace("@1", builder.toString());

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(sql.toString());
        logger.debug("VAT Payment Query " + sql);

        // Each row returned by the native query is mapped onto an AlternativeVATRequestFLO.
        jpaQuery.setResultClass(AlternativeVATRequestFLO.class);

        return jpaQuery.getResultList();
    }
	
	@Override
	public List<AccountEntryVATTypeFLO> getAccountEntryVATTypes(List<Long> accountOidList, List<Long> vatTypes) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		Query query = QueryHelper.getPersistentLayerQuery("Account", "ACCOUNT_ENTRY_VAT_TYPE");

		String sql = query.getQuery();

		StringBuilder builder = new StringBuilder(12 * accountOidList.size());
		int count = 0;
		for (Long accountOid : accountOidList) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			if (count++ % 20 == 0) {
				builder.append("\n");
			}
			builder.append(accountOid);
		}

		if (accountOidList.size() == 0) {
			builder.append("-1");
		}

		sql = sql.replace("@2", builder.toString());

		builder = new StringBuilder(12 * vatTypes.size());
		for (Long vatType : vatTypes) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			builder.append(vatType);
		}

		sql = sql.replace("@1", builder.toString());

		OpenJPAQuery jpaQuery = jpaEntityManager
				.createNativeQuery(sql.toString());
		logger.debug("VAT Query " + sql);

		jpaQuery.setResultClass(AccountEntryVATTypeFLO.class);

		return jpaQuery.getResultList();
	}


    /**
     * Builds the whole statement in code. It always limits posted date to the inclusive start to
     * end range, then adds optional conditions, and maps rows onto returnClass through the aliased
     * columns oid, aeoid, typeOid and so on. Because ACCOUNTROLE is joined, an entry appears once
     * for each role row of its account that passes the conditions.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IAccountEntryFLO> List<T> getAccountEntriesUsingFilter(
            GenericAccountEntryFilter filter, Class<T> returnClass) {
        StringBuffer sql = new StringBuffer(1000);
        List<Object> parameters = new ArrayList<Object>();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

        sql.append(
                "select acc.oid, acc.ACCOUNTID_OID as aeoid, acc.TYPEOID as typeOid, acc.PRODUCTREFERENCE as productReference, ")
                .append("acc.EXTERNALREFERENCE as externalReference,acc.DEBITCREDITINDICATOR as debitCreditIndicator, ")
                .append("acc.MONEYPROVISIONELEMENTID as moneyProvisionElementId, acc.AMOUNT as amount, acc.POSTEDDATE as postedDate from ACCOUNTSCHEMA.ACCOUNTENTRY acc ")
                .append("join ACCOUNTSCHEMA.ACCOUNT ac on ac.OID = acc.ACCOUNTID_OID ")
                .append("join ACCOUNTSCHEMA.ACCOUNTROLE role on role.ACCOUNT_OID = acc.ACCOUNTID_OID ")
                .append("where acc.posteddate BETWEEN '")
                .append(formatter.format(filter.getStartDate()))
                .append("' and '")
                .append(formatter.format(filter.getEndDate()))
                .append("' ");

        // Applies only for a non-empty list; types [3, 7] give "and ac.typeoid in (3,7) ".
        if (filter.getAccountTypes() != null
                && filter.getAccountTypes().size() > 0) {
            sql.append("and ac.typeoid in (");
            int counter = 0;
            for (Long accType : filter.getAccountTypes()) {
                if (counter != 0)
                    sql.append(",");
                sql.append(accType);
                counter++;
            }

            sql.append(") ");
        }

        // A positive agreement number keeps only roles played by that id with component 0; zero or
        // a negative value adds no restriction.
        if (filter.getAgreementNumber() > 0) {
            sql.append(" and role.roleplayeroid = ")
                    .append(filter.getAgreementNumber())
                    .append(" and role.roleplayercomponentid = 0 ");

        }

        // Entry types and product earnings details are OR-ed inside one group. For example, types
        // [5] and one detail ("P1", [8,9]) give " and ( acc.TYPEOID in (5) or
        // (acc.PRODUCTREFERENCE = ? and acc.TYPEOID in (8,9)))", with P1 bound to parameter 1.
        if (((filter.getEntryTypes() != null) && (filter.getEntryTypes().size() != 0)) ||
                ((filter.getProductEarningsDetail() != null && (filter.getProductEarningsDetail().size() != 0)))) {
            sql.append(" and (");

            if (filter.getEntryTypes() != null	&& (filter.getEntryTypes().size() != 0)) {
                sql.append(" acc.TYPEOID in (");
                int counter = 0;
                // The double cast lets the raw list be iterated with elements unboxed to long; a
                // non-Long element throws ClassCastException and a null element throws
                // NullPointerException.
                for (long type : (List<Long>) (List) filter.getEntryTypes()) {
                    if (counter != 0) {
                        sql.append(",");
                    }
                    sql.append(type);
                    counter++;
                }
                sql.append(")");
                if (filter.getProductEarningsDetail() != null
                        && (filter.getProductEarningsDetail().size() != 0)) {
                    sql.append(" or ");
                }
            }

            if ((filter.getProductEarningsDetail() != null) && (filter.getProductEarningsDetail().size() != 0)) {
                int entryCount = 0;
                for (GenericAccountEntryFilter.ProductEarningDetail details : filter.getProductEarningsDetail()) {
                    if (entryCount > 0) {
                        sql.append(" or ");
                    }
                    entryCount++;
                    sql.append(" (acc.PRODUCTREFERENCE = ?").append(
                            " and acc.TYPEOID in (");
                    // Product references are the only bound values, and they are added in the same
                    // order as their ? markers appear, which the binding loop below depends on.
                    parameters.add(details.getProductReference());
                    int counter = 0;
                    for (long type : (List<Long>) (List) details.getEarningsTypes()) {
                        if (counter != 0) {
                            sql.append(",");
                        }
                        sql.append(type);
                        counter++;
                    }
                    sql.append("))");
                }
            }
            sql.append(")");
        }

        // DB2 uncommitted-read isolation clause, so rows are read without waiting on locks and may
        // include uncommitted changes.
        sql.append(" with ur");
        logger.debug("Account Entry Filter Query :\n" + sql);

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(sql.toString());
        // JPA positional parameters start at 1, hence i + 1.
        for (int i = 0; i < parameters.size(); i++) {
            jpaQuery.setParameter(i + 1, parameters.get(i));
        }

        jpaQuery.setResultClass(returnClass);

        return jpaQuery.getResultList();
    }
    
    
    @Override
    public List<AccountEntryDTO> getAllReturnedAccountEntries(AccountEntrySelectionCriteriaDTO accSelectionCriteriaList) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date fromDate = null;
        java.util.Date toDate = null;

            fromDate = getSQLDateFromDate(accSelectionCriteriaList
                .getFromDate());
            toDate = getSQLDateFromDate(accSelectionCriteriaList.getToDate());
        

        StringBuilder sqlBuild = new StringBuilder();

        if ((accSelectionCriteriaList.getSelectedProductList()
                        .getProductId() == null)
             & (accSelectionCriteriaList
                        .getSelectedAccountEntryTypeList().size() == 0)) {
            System.out.println("Append with ur only");
        }

        Object productId = accSelectionCriteriaList.getSelectedProductList()
                    .getProductId();
        // This marker becomes parameter 5, bound after the four fixed parameters further down.
        if (productId != null) {
            sqlBuild.append(" and acce.PRODUCTREFERENCE = ? ");
        }

        if (accSelectionCriteriaList.getSelectedAccountEntryTypeList()
                    .size() > 0) {
            List<AccountEntryTypeDTO> accountEntryTypeDTOList = accSelectionCriteriaList
                    .getSelectedAccountEntryTypeList();
            StringBuilder accountETList = new StringBuilder();
            // Joins the type ids with commas and no trailing comma; ids 4 and 6 give " and
            // acce.TYPEOID in (4,6 )".
            for (int i = 0; i < accountEntryTypeDTOList.size(); i++) {
                if (i != accountEntryTypeDTOList.size() - 1) {
                    accountETList.append(accountEntryTypeDTOList.get(i)
                            .getAccountEntryTypeId()).append(",");
                } else {
                    accountETList.append(accountEntryTypeDTOList.get(i)
                            .getAccountEntryTypeId());
                }

            }
            sqlBuild.append(" and acce.TYPEOID in ("
                            + accountETList.toString() + " )");
        }
        // The isolation clause is appended here rather than held in the stored query, so it lands
        // wherever @3 sits in that text.
        sqlBuild.append(" with ur ");

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Account", "ACCENTRY").getQuery()
                .replace("@3", sqlBuild.toString());

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, accSelectionCriteriaList.getSelectedAccountRole().getRolePlayerID())
                .setParameter(2, fromDate).setParameter(3, toDate)
                .setParameter(4, accSelectionCriteriaList.getSelectedAccountRole().getRolePlayerType());
        if (productId != null) {
            jpaQuery.setParameter(5, productId);
        }

        System.out.println("Sql ---> " + sqlBuild.toString());
        System.out.println(jpaQuery.getQueryString().toString());
        jpaQuery.setResultClass(AccountEntryDTO.class);

        List<IAccountEntryFLO> allAccountEntriesList = new ArrayList<IAccountEntryFLO>();

        System.out.println(jpaQuery.getQueryString().toString());
        // The result list is raw; the loop below reads each row only through IAccountEntryFLO
        // getters.
        allAccountEntriesList = jpaQuery.getResultList();
        System.out.println("Using params:" + accSelectionCriteriaList.getSelectedAccountRole().getRolePlayerID()
                    + ":" + fromDate + ":" + toDate + ":"
                    + accSelectionCriteriaList.getSelectedAccountRole().getRolePlayerType());
        System.out.println("Returned Account Entries:"
                + allAccountEntriesList.size());
        // Copies the nine fields of each row into a new AccountEntryDTO that callers receive.
        List<AccountEntryDTO> accDto = new ArrayList<AccountEntryDTO>();
        for (IAccountEntryFLO inst : allAccountEntriesList) {
            AccountEntryDTO accInst = new AccountEntryDTO();
            accInst.setAmount(inst.getAmount());
            accInst.setOid(inst.getOid());
            accInst.setPostedDate(inst.getPostedDate());
            accInst.setAeoid(inst.getAeoid());
            accInst.setDebitCreditIndicator(inst.getDebitCreditIndicator());
            accInst.setExternalReference(inst.getExternalReference());
            accInst.setMoneyProvisionElementId(inst
                    .getMoneyProvisionElementId());
            accInst.setProductReference(inst.getProductReference());
            accInst.setTypeOid(inst.getTypeOid());
            accDto.add(accInst);
        }
        return accDto;
    }

}

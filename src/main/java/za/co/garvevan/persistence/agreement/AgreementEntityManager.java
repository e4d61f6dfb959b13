/*
 * Reads agreement, role, property, incentive and banking-number data with native SQL, as a
 * stateless session bean behind IAgreementEntityManager. Each method fetches a named query text
 * from QueryHelper, fills its placeholders (@1, @2, $1 to $5) by plain string replacement or binds
 * positional parameters, and lets OpenJPA map each row onto the result class set with
 * setResultClass. Every method here except findAllAgreementCodes runs on the manager for the
 * agreement unit; findAllAgreementCodes uses the one for the SRS unit. The only fields are the
 * container-injected managers and the logger, so calls share no state of their own and need no
 * particular order. A request for more than fifty agreement details is routed through a session
 * temporary table instead of an IN list.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.database.DBAccessor;
import za.co.garvevan.dto.persistence.party.flow.IBankingDetailsHistoryFLO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AdvancePracticeAgreementRoleFLO;
import za.co.garvevan.interfaces.agreements.AgreementDetailWithMyBankNumFLO;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.IAdvancePracticeAgreementRoleFLO;
import za.co.garvevan.interfaces.agreements.IAgreementAccountFLO;
import za.co.garvevan.interfaces.agreements.IAgreementCodesFLO;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IAgreementDetailWithMyBankNumFLO;
import za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO;
import za.co.garvevan.interfaces.agreements.IAgreementRoleFLO;
import za.co.garvevan.interfaces.agreements.INonTiedAgmtWithBelongsToAndStatusFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.IncentiveDetailsFLObject;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.distribution.IDistributionTemplateHistoryFLO;
import za.co.garvevan.interfaces.agreements.requests.ConformanceType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.salesCategory.SalesCategoryType;
import za.co.garvevan.persistence.agreement.entity.fastlane.AUMDetailsPerProductCategoryForIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusAndStatusReasonFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.DPEDetailsForE2000RecoveriesIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.DPEDetailsPerDistributionKindForIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.DPEDetailsPerProductCategoryForIncentiveFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.FitAndProperDetailFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.IncentiveEarningsPerAQCTypeSummaryFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.IncentiveEarningsPerDistribtutionKindSummaryFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.IncentiveEarningsSummaryFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PriorYearEarningsAndwithAQCodeFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PropertyFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;
import za.co.garvevan.xml.queries.QueryHelper;

// STYLECHECK:DISABLE_RULE::com.puppycrawl.tools.checkstyle.checks.blocks.LeftCurlyRule (2 checks)
@Stateless
// STYLECHECK:ENABLE_RULE::com.puppycrawl.tools.checkstyle.checks.blocks.LeftCurlyRule (2 checks)
public class AgreementEntityManager implements IAgreementEntityManager, Serializable {
    /**
     * Fixed serial version for this Serializable bean; the injected managers and the logger are
     * not written by this class when it is serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Manager for the agreement persistence unit, injected by the container; every method in this
     * class except findAllAgreementCodes casts this one to OpenJPA before querying.
     */
    @PersistenceContext (unitName = "SRSAgreementUnit",
    name = "SRSAgreementUnit")
    EntityManager entityManager;

    /**
     * Manager for the party persistence unit, injected by the container under the same name as its
     * unit.
     */
    @PersistenceContext (unitName = "SRSPartyUnit",
    name = "SRSPartyUnit")
    EntityManager entityManagerSrsParty;

    /**
     * Manager for the SRS persistence unit; findAllAgreementCodes runs its query through this one.
     */
    @PersistenceContext (unitName = "SRSPersistenceUnit",
    name = "SRSPersistenceUnit")
    EntityManager srsEntityManager;

    /**
     * Logger named after the runtime class; most debug calls below check isDebugEnabled first so
     * the query text is only concatenated when it will be written.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings ("unchecked")
    @Override
    public List<AgreementStatusFLO> findAgreementsStatus(List<Long> agreementNumbers) {
        // A null or empty list returns the shared immutable empty list before any SQL is built,
        // since joining no numbers would leave @1 blank in the query text.
        if (agreementNumbers == null || agreementNumbers.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        // The OpenJPA view of the standard manager is needed because only OpenJPAQuery offers
        // setResultClass, which maps native rows onto a plain result class.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        // The numbers are joined with commas and no spaces, so [101, 202, 303] becomes
        // "101,202,303"; being longs, the text only ever holds digits and minus signs.
        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(agreementNr);
        }

        // The joined text replaces every @1 in the named AGREEMENT_STATUS_QUERY; nothing is bound
        // as a parameter, so the finished query is the literal text.
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_STATUS_QUERY").getQuery().replace("@1", builder.toString());

        
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(AgreementStatusFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * Returns the simple details of the given agreements, selected with an IN clause.
     * @param agreementNumbers
     * @return
     */
    @SuppressWarnings ("unchecked")
    private List<IAgreementDetailFLO> findAgreementsSimpleDetail_usingInStatement(List<Long> agreementNumbers) {
        // Same guard as the public methods: null or empty yields the immutable empty list and no
        // query is sent.
        if (agreementNumbers == null || agreementNumbers.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            // Each number is wrapped in an explicit bigint cast, so [7, 8] becomes "cast(7 as
            // bigint),cast(8 as bigint)" and the list carries the bigint type into the query.
            builder.append("cast(" + agreementNr +" as bigint)");
        }

        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_SIMPLE_DETAIL_QUERY").getQuery().replace("@1", builder.toString());

        
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // Rows map onto AgreementDetailFLO, the same class the temp-table path uses, so both
        // routes of findAgreementsSimpleDetail return the same element type.
        jpaQuery.setResultClass(AgreementDetailFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings ("unchecked")
    public <T extends IAgreementRoleFLO> List<T> findAgreementRolesOfTypeForAgreements(
        List<Long> agreementNumbers, RoleKindType type, Class<T> returnClass, boolean activeRoles) {
        // A null role kind counts as nothing to look for, so the empty list comes back without a
        // query, the same as for a null or empty number list.
        if (agreementNumbers == null || agreementNumbers.size() == 0 || type == null) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(agreementNr);
        }

        StringBuilder dateBuilder = new StringBuilder();
        // The date fragment fills @2: active means no end date or an end date after today,
        // inactive means an end date on or before today, so a role ending today counts as
        // inactive.
        if (activeRoles) {
            dateBuilder.append(" and ( role.endDate is null or role.endDate > current_date ) ");
        } else {
            dateBuilder.append(" and ( role.endDate is not null and role.endDate <= current_date ) ");
        }

        String query = QueryHelper.getPersistentLayerQuery("Agreement",
            "AGREEMENT_ROLES_OF_TYPE_FOR_AGREEMENT").getQuery().replace("@1", builder.toString()).replace("@2",
            dateBuilder.toString());
        // Agreement numbers and the date filter go in as text, while the role kind is bound as
        // positional parameter 1 from type.getKind().
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, type.getKind());
        jpaQuery.setResultClass(returnClass);

        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends IAgreementRoleFLO> List<T> findTerminatedAgreementRolesOfTypeForAgreements(
        List<Long> agreementNumbers, RoleKindType type, Class<T> returnClass) {
        // Null or empty numbers, or a null kind, return the immutable empty list before the query
        // is built.
        if (agreementNumbers == null || agreementNumbers.size() == 0 || type == null) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(agreementNr);
        }

        // Only @1 is replaced here; whatever decides that a role is terminated lives in the named
        // query AGREEMENT_ROLES_OF_TYPE_FOR_AGREEMENT_TERMINATED itself, not in a fragment built
        // by this method.
        String query = QueryHelper.getPersistentLayerQuery("Agreement",
            "AGREEMENT_ROLES_OF_TYPE_FOR_AGREEMENT_TERMINATED").getQuery().replace("@1", builder.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, type.getKind());
        jpaQuery.setResultClass(returnClass);

        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends IAgreementRoleFLO> List<T> findAgreementRolesForRolePlayers(List<Long> rolePlayerIdList,
        Class<T> returnClass) {
        // The cast on null picks the array overload, where a null kind array adds no kind filter,
        // so roles of every kind come back for the given role players.
        return findAgreementRolesOfTypeForRolePlayers(rolePlayerIdList, (RoleKindType[]) null, returnClass);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends IAgreementRoleFLO> List<T> findAgreementRolesOfKindAndTypeForAgreements(
        List<Long> agreementNumbers, RoleKindType rolekindType,long typeOID, Class<T> returnClass) {
        // A typeOID of zero is treated like a missing argument and returns the empty list, as do
        // null or empty numbers and a null role kind.
        if (agreementNumbers == null || agreementNumbers.size() == 0 || rolekindType == null || typeOID == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(agreementNr);
        }

        String query = QueryHelper.getPersistentLayerQuery("Agreement",
            "AGREEMENT_ROLES_OF_KIND_AND_TYPE_FOR_AGREEMENT").getQuery().replace("@1", builder.toString());
        // The role kind is bound as parameter 1 and typeOID as parameter 2; only the agreement
        // numbers are substituted as text into @1.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, rolekindType.getKind()).setParameter(2, typeOID);
        jpaQuery.setResultClass(returnClass);

        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings ("unchecked")
    @Override
    public <T extends IAgreementRoleFLO> List<T> findAgreementRolesOfTypeForRolePlayers(
        List<Long> rolePlayerIdList, RoleKindType type, Class<T> returnClass) {

        // Wraps the single kind in a one-element array and hands over to the array overload, which
        // builds the kind filter and runs the query.
        return findAgreementRolesOfTypeForRolePlayers(rolePlayerIdList, new RoleKindType[] {type}, returnClass);
    }

    /**
     * {@inheritDoc}
     *
     */
    @SuppressWarnings ("unchecked")
    @Override
    public <T extends IAgreementRoleFLO> List<T> findAgreementRolesOfTypeForRolePlayers(
        List<Long> rolePlayerIdList, RoleKindType[] typeList, Class<T> returnClass) {
        // Only the role-player list is checked here; a null kind array is a valid request meaning
        // roles of all kinds.
        if (rolePlayerIdList == null || rolePlayerIdList.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        // no type list means roles of all kinds
        StringBuilder excludeType = new StringBuilder();
        // With no kind array @2 becomes a single space, so the query has no kind filter at all.
        if (typeList == null) {
            excludeType.append(" ");
        } else {
            excludeType.append(" and role.agmtrolekind_id in(");
            // typeSize counts down so a comma follows every kind except the last: kinds 3 and 5
            // give " and role.agmtrolekind_id in(3,5 )".
            int typeSize = typeList.length;
            for (RoleKindType kind : typeList) {
                excludeType.append(kind.getKind());
                if (--typeSize > 0) {
                    excludeType.append(",");
                }
            }
            excludeType.append(" )");
        }

        // Role-player ids are joined the same way as agreement numbers and fill @1.
        for (long rolePlayerId : rolePlayerIdList) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(rolePlayerId);
        }

        String query =
            QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_ROLES_OF_TYPE_FOR_ROLEPLAYER").getQuery()
                .replace("@1", builder.toString()).replace("@2", excludeType.toString());

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        // The debug line shows the SQL after both substitutions, which is the text actually sent
        // to the database.
        if(logger.isDebugEnabled()){
            logger.debug("Sql created ==> "+jpaQuery.getQueryString());
        }

        jpaQuery.setResultClass(returnClass);
        return jpaQuery.getResultList();
    }

    /**
     * Finds the propper code of an agreement.
     * @param agreementNumber the agreement number
     * @return the propper code, or null if none could be read
     */
    @Override
    public String findAgreementPropperAgreementCode(long agreementNumber) {
        // Binds the agreement number as parameter 1 of AGREEMENT_PROPPER_CODE and expects one
        // string column back.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_PROPPER_CODE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, agreementNumber);

        jpaQuery.setResultClass(String.class);

        // Any exception from getSingleResult, including no row or several rows, is swallowed and
        // turned into null, so null stands for both a missing code and a failed read.
        try {
            return (String) jpaQuery.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picks the SQL strategy by list size: up to 50 numbers go into an IN clause, 51 or more are
     * loaded into a temporary table first, so 50 takes the IN path and 51 the temp-table path. The
     * list must not be null, because size() is called before either path checks it. The numbers
     * are copied into a new ArrayList before being handed on, so the helper works on its own list.
     */
    @Override
    public List<IAgreementDetailFLO> findAgreementsSimpleDetail(List<Long> agreementNumbers) {
        //more than 50 agreements are selected through a temp table instead of an "IN" clause
        boolean isAgreementsCount = agreementNumbers.size() <= 50 ? true : false;
        List<Long> agreements = new ArrayList<Long>(agreementNumbers);
        List<IAgreementDetailFLO> agreementDetails = null;

        if (!isAgreementsCount) {
            agreementDetails = findAgreementsSimpleDetail_withTempTable(agreements);

        } else {
            agreementDetails = findAgreementsSimpleDetail_usingInStatement(agreements);
        }

        return agreementDetails;
    }

    /**
     * Loads the agreement numbers into a temp table and selects the simple details by joining on it.
     * @param agreementNumbers
     * @return
     */
    @SuppressWarnings ("unchecked")
    private List<IAgreementDetailFLO> findAgreementsSimpleDetail_withTempTable(List<Long> agreementNumbers) {
        // Null or empty input returns the immutable empty list before any temporary table is
        // declared.
        if (agreementNumbers == null || agreementNumbers.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        StringBuilder builder = new StringBuilder(agreementNumbers.size() * 15);

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);


        long currentT= System.currentTimeMillis();
        // Declares the session temporary table the join query reads: rows survive commits, changes
        // are not logged, and a rollback deletes the rows. It runs before the try, so if the
        // declare itself fails the finally block does not try to drop a table that was never made.
        OpenJPAQuery declareAgreementQuery = jpaEntityManager.createNativeQuery("declare global temporary table session.agreementsid(agreementNumber bigint)  ON COMMIT PRESERVE ROWS NOT LOGGED ON ROLLBACK DELETE ROWS");
        declareAgreementQuery.executeUpdate();

        try {

        if(logger.isDebugEnabled()) {
            logger.debug("Time to create temp table:"+(System.currentTimeMillis()-currentT));
        }
        long currentInsertIndex= System.currentTimeMillis();
        // An ascending index on the only column lets the join query look up agreement numbers
        // without scanning the whole table.
        OpenJPAQuery InsertIndexQuery = jpaEntityManager.createNativeQuery("CREATE INDEX session.agreementsid_i ON session.agreementsid (agreementNumber ASC)");
        InsertIndexQuery.executeUpdate();

        if(logger.isDebugEnabled()) {
            logger.debug("Time for creating index:"+(System.currentTimeMillis()-currentInsertIndex));
        }

        //clear existing
        OpenJPAQuery dropQuery5 = jpaEntityManager.createNativeQuery("delete from session.agreementsid");
        // Empties the table so the join only sees the numbers inserted by this call.
        dropQuery5.executeUpdate();

        // refreshCounter counts rows in the current insert statement, totalCounter counts rows
        // overall, and max caps one statement at 1000 rows.
        int refreshCounter=0;
        int totalCounter=0;
        int max=1000;

        builder = new StringBuilder(agreementNumbers.size() * 12);

        currentInsertIndex= System.currentTimeMillis();
        List<String> queries = new  ArrayList<String>();

        // Numbers are grouped into multi-row insert statements; the list of statements is only
        // built here and run later as one batch.
        for (long agreementNr : agreementNumbers) {
            totalCounter++;
            // A statement is closed when its 1000th row is added or the last number is reached;
            // 2500 numbers give three inserts of 1000, 1000 and 500 rows, and 3 numbers give a
            // single insert.
            if ((max==++refreshCounter) || (totalCounter==agreementNumbers.size()) ) {
                refreshCounter =0 ;

                // The closing row is appended without a trailing comma, so the VALUES list ends
                // cleanly before the closing parenthesis.
                builder.append("cast(" + agreementNr +" as bigint)");
                String agreementNrStr = builder.toString();
                String query ="insert into session.agreementsid (agreementNumber) (VALUES "+agreementNrStr+")";
                queries.add(query);

                // Clearing the builder starts the next statement empty; refreshCounter was already
                // reset to zero above.
                builder.delete(0, builder.length());
            } else {
                // Rows that do not close a statement are followed by " ," so the next cast joins
                // the same VALUES list.
                builder.append("cast(" + agreementNr +" as bigint)");
                if (builder.length() != 0 ){
                    builder.append(" ,");
                }
            }
        }
        //execute all inserts as a batch
        Connection con =(Connection) jpaEntityManager.getConnection();

        // DBAccessor runs the prepared insert texts as a JDBC batch on the given connection.
        DBAccessor dbAcc = new DBAccessor();

        // A failure in the batch is logged and rethrown, so the join query below does not run
        // over a partly filled session table.
        try {
            ArrayList<Integer> queryBack=new  ArrayList<Integer>();
            queryBack=dbAcc.doBatchQueries(queries,con);
        } catch(Exception e){
            logger.error("An error occurred while executing batch inserts:"+e);
            throw new RuntimeException("An error occurred while executing batch inserts", e);
        }

        if(logger.isDebugEnabled()) {
            logger.debug("Insert:"+(System.currentTimeMillis()-currentInsertIndex));
        }

        //execute returning data

        List<IAgreementDetailFLO> agmList = new  ArrayList<IAgreementDetailFLO>();
        long currentInsert2= System.currentTimeMillis();


        // The join query takes no parameters; it reads the agreement numbers from the session
        // table filled above.
        String query =QueryHelper.getPersistentLayerQuery("Agreement",
            "AGREEMENT_SIMPLE_DETAIL_QUERY_FAST_JOIN").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(AgreementDetailFLO.class);

        // Rows map onto AgreementDetailFLO, matching the element type of the IN-clause path.
        agmList = jpaQuery.getResultList();

        if(logger.isDebugEnabled()) {
            logger.debug("TIME FOR POPULATING QUERY RESULTS:" + (System.currentTimeMillis() - currentInsert2));
        }
        return agmList;
        } finally {
            // Runs on every exit after the declare, including a failed batch or join, so the
            // session table is dropped and a later call on the same connection can declare it
            // again.
            long currentInsert3= System.currentTimeMillis();
            //terminate temp table
            OpenJPAQuery dropQuery = jpaEntityManager.createNativeQuery("drop table session.agreementsid");
            dropQuery.executeUpdate();

            if(logger.isDebugEnabled()) {
                logger.debug("TERMINATE TEMP TABLE:" + (System.currentTimeMillis() - currentInsert3));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings ("unchecked")
    @Override
    public <T extends IAgreementExtendedDetailFLO> List<T> findAgreementsExtendedDetail(List<Long> agreementNumbers,
        Class<T> retClass) {
        // Null or empty input returns the immutable empty list without querying.
        if (agreementNumbers == null || agreementNumbers.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(agreementNr);
        }

        // Numbers go into @1 as plain comma-joined text, with no bigint casts, unlike the
        // simple-detail IN path.
        String query =
            QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_EXPANDED_DETAIL_QUERY").getQuery().replace(
                "@1", builder.toString());
        
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The caller picks the row class, which must extend IAgreementExtendedDetailFLO and match
        // the columns of AGREEMENT_EXPANDED_DETAIL_QUERY.
        jpaQuery.setResultClass(retClass);

        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#findAgreementAccountByBooleanProperty(PropertyKindType, boolean)
     * @param propertyKind a propertykind
     * @param boolValue true or false
     * @return list of agreement accounts
     */
    @SuppressWarnings ("unchecked")
    @Override
    public List<IAgreementAccountFLO> findAgreementAccountByBooleanProperty(PropertyKindType propertyKind, boolean boolValue) {
        //this methods is used to find all agreements with values that are bool. Another method with currency, value or no value can be develop similarly

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        // Start time for the elapsed-time figure logged once the rows are mapped.
        long currentInsert2= System.currentTimeMillis();
        String query =QueryHelper.getPersistentLayerQuery("Agreement","AGREEMENT_AND_CURRENT_ACCOUNT_FOR_BOOLEAN_PROPERTY").getQuery();
        // The property kind code is bound as parameter 1 and the boolean as parameter 2, converted
        // to 1 for true and 0 for false.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, propertyKind.getPropertyKind())
                .setParameter(2, boolValue?1:0);
        jpaQuery.setResultClass(AgreementAccountFLO.class);

        List<IAgreementAccountFLO> agmList = jpaQuery.getResultList();
        
        // Written at info level on every call, giving the elapsed milliseconds and the row count.
        logger.info("TIME FOR POPULATING QUERY RESULTS:"+(System.currentTimeMillis()-currentInsert2)+" , records returned "+ agmList.size() );

        return agmList;
    }

    /**
     * Method findTemplateHistoryForAgmtCode.
     * @param <T>
     * @param agreementNumber long
     * @param retClass Class<T>
     * @return List<T>
     */
    @Override
    @SuppressWarnings ("unchecked")
    public <T extends IDistributionTemplateHistoryFLO> List<T> findTemplateHistoryForAgmtCode(long agreementNumber, Class<T> retClass) {
        // Binds only the agreement number; the caller's class, which must extend
        // IDistributionTemplateHistoryFLO, receives the rows of AGREEMENT_TEMPLATE_HISTORY.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_TEMPLATE_HISTORY").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, agreementNumber);
        jpaQuery.setResultClass(retClass);
        return jpaQuery.getResultList();
    }

    /**
     * Method findAllAgreementCodes.
     * @param <T>
     * @param type long whether we should get 13 digit only
     * @param resultClass Class<T> the implemetation class to return
     * @return List<T> list of the resultClass
     */
    @SuppressWarnings ("unchecked")
    @Override
    public <T extends IAgreementCodesFLO> List<T> findAllAgreementCodes(long type, Class<T> resultClass) {
        // Unlike the rest of this class, this query runs on the SRS manager and comes from the
        // SrsEJB query group rather than the Agreement group.
        OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(this.srsEntityManager);
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByThirteenDigitConsultantCode").getQuery();
        // The type value is bound as parameter 1 of SRS_findByThirteenDigitConsultantCode.
        OpenJPAQuery jpaQuery = openJPAEntityManager.createNativeQuery(query).
            setParameter(1, type);

        jpaQuery.setResultClass(resultClass);
        return jpaQuery.getResultList();
    }

    /**
     * Delegates with onlyReturnCurrentActive set to false, so incentives are returned whatever
     * their start and end dates.
     */
    @Override
    public List<IncentiveDetailFLO> findIncentivesForAgreement(long agreementNumber,
                                                               int firstLevelcompKind){
        return findIncentivesForAgreement(agreementNumber, firstLevelcompKind, false);
    }

    @SuppressWarnings ("unchecked")
    @Override
    public List<IncentiveDetailFLO> findIncentivesForAgreement(long agreementNumber,
                                                               int firstLevelcompKind,
                                                               boolean onlyReturnCurrentActive) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        // AGREEMENT_AVAILABLE_INCENTIVES is shared with findActiveIncentiveForAgreement, which
        // edits the same text in a different way.
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_AVAILABLE_INCENTIVES").getQuery();

        // The date filter is spliced in just before "with ur" (replaceAll treats it as a pattern
        // with no special characters): the incentive must have started on or before today and have
        // no end date or one after today. A null start date fails this check.
        if (onlyReturnCurrentActive){
            query = query.replaceAll("with ur", " and c1.startdate <= current date and " +
                "(c1.enddate is null or c1.enddate > current date) with ur");
        }

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The agreement number is parameter 1 and the compensation kind parameter 2, whether or
        // not the date filter was added.
        jpaQuery.setParameter(1, agreementNumber);
        jpaQuery.setParameter(2, firstLevelcompKind);
        jpaQuery.setResultClass(IncentiveDetailsFLObject.class);

        return jpaQuery.getResultList();
    }

    @SuppressWarnings ("unchecked")
    @Override
    public List<IncentiveDetailFLO> findActiveIncentiveForAgreement(long agreementNumber, int incentiveProductKind) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_AVAILABLE_INCENTIVES").getQuery();
        // Unlike the filtered path of findIncentivesForAgreement, a null start date is accepted
        // here, so an incentive with no start date and no end date counts as active.
        query = query.replaceAll("with ur", " and (c1.startdate is null or c1.startdate <= current date) and " +
            "(c1.enddate is null or c1.enddate > current date) with ur");
        // Moves the kind comparison from c1 to c2, so parameter 2 is matched against c2's kind
        // instead of the kind column used by findIncentivesForAgreement.
        query = query.replaceAll("c1.kind = ", "c2.kind = ");

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, agreementNumber);
        // The value bound here is the incentive product kind, compared against c2 after the
        // rewrite above.
        jpaQuery.setParameter(2, incentiveProductKind);
        jpaQuery.setResultClass(IncentiveDetailsFLObject.class);

        return jpaQuery.getResultList();
    }

    @SuppressWarnings ("unchecked")
    /**
     * {@inheritDoc}
     * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#findAllNonTiedAgmtsWithBelongsTOAndStatus(List<AgreementStatusType>, Class<T>)
     */
    @Override
    public <T extends INonTiedAgmtWithBelongsToAndStatusFLO> List<T> findAllNonTiedAgmtsWithBelongsTOAndStatus(
            List<AgreementStatusType> excludeStatuses, Class<T> retClass) {
        // Timing starts before the guard, and the finally block logs it on every exit, including
        // the early empty return and any exception.
        long time = System.currentTimeMillis();
        try {
            // A null or empty exclusion list returns the empty list rather than all agreements.
            if (excludeStatuses == null || excludeStatuses.size() == 0) {
                return Collections.EMPTY_LIST;
            }
            StringBuilder builder = new StringBuilder();
            for (AgreementStatusType status : excludeStatuses) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                // Each status contributes its spec id, so two statuses with ids 4 and 9 fill @1
                // with "4,9".
                builder.append(status.getSpecId());
            }

            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
            String query = QueryHelper.getPersistentLayerQuery("Agreement",
                    "ALL_NON_TIED_AGREEMENTS_WITH_BELONGSTO_AND_STATUS").getQuery().replace("@1", builder.toString());
            OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
            // The caller's class receives the rows and must match the columns of
            // ALL_NON_TIED_AGREEMENTS_WITH_BELONGSTO_AND_STATUS.
            jpaQuery.setResultClass(retClass);

            return jpaQuery.getResultList();
        } finally {
            logger.info("Time to get all agmt info for method(findAllNonTiedAgmtsWithBelongsTOAndStatus) = " + (System.currentTimeMillis() - time));
        }
    }

    @SuppressWarnings ("unchecked")
    @Override
    public List<AgreementStatusFLO> findAllAgmtsThatBelongToAgmt(long agreementnumber) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENTS_BELONGING_TO_AGMT").getQuery();
        // The single agreement number is bound as parameter 1 and the rows map to
        // AgreementStatusFLO, the same class findAgreementsStatus returns.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).
            setParameter(1, agreementnumber);

        jpaQuery.setResultClass(AgreementStatusFLO.class);
        return jpaQuery.getResultList();
    }

    @SuppressWarnings ("unchecked")
    @Override
    public FitAndProperDetailFLO getFitAndProperDetailForAgreement(long agreementNumber) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_FIT_PROP_PROPERTIES").getQuery();

        // Binds the agreement number as parameter 1 of FIND_FIT_PROP_PROPERTIES and maps one row
        // to FitAndProperDetailFLO.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).
            setParameter(1, agreementNumber);
        jpaQuery.setResultClass(FitAndProperDetailFLO.class);

        // Only a missing row is turned into null; other failures from getSingleResult, such as
        // several rows, reach the caller as thrown.
        try {
            return (FitAndProperDetailFLO) jpaQuery.getSingleResult();
        } catch (NoResultException ex) {
            return null;
        }
    }

    /** {@inheritDoc}
     * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#findBelongsToRoleForAgreement(long)
     */
    @Override
    public long findBelongsToRoleForAgreement(long agreementNumber) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_BELONGSTOROLE_FOR_AGREEMENT").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).
            setParameter(1, agreementNumber);
        jpaQuery.setResultClass(Long.class);

        // Any exception becomes 0, so a result of 0 covers both no belongs-to role and a failed
        // read; a real result is unboxed from the Long row.
        try {
            return (Long) jpaQuery.getSingleResult();
        } catch (Exception ex) {
            return 0;
        }
    }

    /** {@inheritDoc}
     * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#isTiedAgreement(int)
     */
    @Override
    public boolean isTiedAgreement(int agmtKind) throws DataNotFoundException {
        // The kind number is resolved to its ProductKindType first; a number with no matching kind
        // throws DataNotFoundException instead of returning a guess.
        ProductKindType kind = ProductKindType.getProductKindType(agmtKind);
        if (kind == null) {
            throw new DataNotFoundException("Could not find ProductKindType for kind = " + agmtKind);
        }

        // Only the broker intermediary kind and its stop-order variant count as not tied; every
        // other known product kind returns true.
        if (kind == ProductKindType.BROKERINTERMEDIARYAGREEMENT) {
            return false;
        } else if (kind == ProductKindType.STOPORDERBROKERINTERMEDIARYAGREEMENT) {
            return false;
        }
        return true;
    }

    /** {@inheritDoc}
     * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#findRequestsByAgmtNoAndExecutedDates(long, Date, Date)
     */
    @SuppressWarnings ("unchecked")
    @Override
    public List<IRequestAccountFLO> findRequestsByAgmtNoAndExecutedDates(long agmtNo, Date fromDate,Date endDate) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "REQUEST_SIMPLE_DETAIL_FOR_REPORT").getQuery();

        // Parameter order is from-date, end-date, then agreement number, matching the positions in
        // REQUEST_SIMPLE_DETAIL_FOR_REPORT.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).
            setParameter(1, fromDate).setParameter(2, endDate).setParameter(3, agmtNo);
        jpaQuery.setResultClass(RequestAccountFLO.class);

        return jpaQuery.getResultList();
    }

    /** {@inheritDoc} */
    @Override
    public Object getAgreementPropertyOfKind(PropertyKindType propertyKind, long agreementnumber){
        // The query text carries $1 to $5 placeholders that the branches below fill: $1 and $3
        // with the conformance description, $2 and $4 with table aliases, and $5 with an extra
        // filter.
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_PROPERTY_OF_KIND").getQuery();

        // The conformance type decides which value column is read through $1 and $3, and which
        // Java class the single value is mapped to.
        ConformanceType conformanceType = propertyKind.getConformanceType();

        // A kind with no conformance type cannot be placed in the query, so it fails at once with
        // UnsupportedOperationException.
        if (conformanceType == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not have a conformance type set, please set this in the enum before using this method");
        }

        // The temporal flag must also be set, because it chooses between the temporal and plain
        // property tables below.
        if (propertyKind.getTemporal() == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not denote if temporal property or not, please fill in the detail in the enum before using this method");
        }


        // The kind whose description matches this literal gets the current-date window plus a
        // BooleanVal = 1 condition; other temporal kinds take the next branch.
        if(propertyKind.getTemporal() != null && (propertyKind.getDescription()=="KROLLCheckDone")) {
            query = query.replace("$2", "temp").replace("$4", "prop").
            replace("$5", " and effectivefrom <= current date and (effectiveto is null or effectiveto > current date) and replacementtime is null and BooleanVal = 1");
        } else if(propertyKind.getTemporal()) {
            // Temporal kinds use the temp prefix and prop alias, and $5 keeps rows effective today
            // with no replacement time: started on or before today and not yet ended.
            query = query.replace("$2", "temp").replace("$4", "prop").
                    replace("$5", " and effectivefrom <= current date and (effectiveto is null or effectiveto > current date) and replacementtime is null ");
        } else {
            // Non-temporal kinds drop the prefix, use the property alias, and get a blank filter,
            // so no date condition applies.
            query = query.replace("$2", "").replace("$4", "property").
                    replace("$5", " ");
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        // $1 and $3 both take the conformance description, and the agreement number and property
        // kind code are then bound as parameters 1 and 2.
        query = query.replace("$1",conformanceType.getDescription()).replace("$3",conformanceType.getDescription());

        if(logger.isDebugEnabled()){
            logger.debug("Property query = "+query);
        }

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, agreementnumber)
                .setParameter(2, propertyKind.getPropertyKind());

        try {
            // The conformance type's class name is loaded by reflection so the single value comes
            // back as that class; an unknown name becomes UnsupportedOperationException.
            jpaQuery.setResultClass(Class.forName(conformanceType.getClassName()));
        } catch (ClassNotFoundException e) {
            throw new UnsupportedOperationException("Unable to set property response class", e);
        }

        //this will return the correct object automatically
        try {
            // A missing row yields null; other exceptions, such as several matching rows, are not
            // caught here.
            return jpaQuery.getSingleResult();
        } catch (NoResultException ex) {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public IPropertyFLO getAgreementPropertyFLOOfKind(PropertyKindType propertyKind,
                                                      long agreementnumber){
        // Passes a null effective date, which the three-argument overload reads as today.
        return getAgreementPropertyFLOOfKind(propertyKind, agreementnumber, null);
    }

    /** {@inheritDoc} */
    @Override
    public IPropertyFLO getAgreementPropertyFLOOfKind(PropertyKindType propertyKind, long agreementnumber, Date effectiveDate){
        String query = null;
        // Non-temporal kinds keep PropertyFLO as the row class; the temporal branch switches it to
        // TemporalPropertyFLO.
        Class returnClass = PropertyFLO.class;

        ConformanceType conformanceType = propertyKind.getConformanceType();
        if (conformanceType == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not have a conformance type set, please set this in the enum before using this method");
        }

        if (propertyKind.getTemporal() == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not denote if temporal property or not, please fill in the detail in the enum before using this method");
        }

        if (propertyKind.getTemporal()){
            //temporal handling
            query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_TEMPORAL_PROPERTY_OF_KIND_FLO").getQuery();
            // The effective date becomes a quoted literal formatted by DateUtil, or stays as
            // current date when null, and is used on both sides of the window.
            String str = "current date";
            if (effectiveDate != null){
                str = "'"+ DateUtil.getInstance().getNewDateFormat().format(effectiveDate)+"'";
            }
            // The window is start-inclusive and end-exclusive: a row with effectivefrom D and
            // effectiveto E matches dates from D up to but not including E, and only rows with no
            // replacement time are kept.
            query = query.replace("$2","temp").
                    replace("$4","prop").
                    replace("$5"," and effectivefrom <= " + str + " and " +
                            "(effectiveto is null or effectiveto > " + str + ") and replacementtime is null ");
            returnClass = TemporalPropertyFLO.class;
        } else {
            //non-temporal handling
            query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_PROPERTY_OF_KIND_FLO").getQuery();

            // Non-temporal kinds ignore the effective date entirely and read from the plain
            // property table.
            query = query.replace("$2", "").replace("$4", "property").replace("$5", " ");
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        query = query.replace("$1",conformanceType.getDescription()).replace("$3",conformanceType.getDescription());

        if(logger.isDebugEnabled()){
            logger.debug("ProperFLO query = "+query);
        }
        // As in getAgreementPropertyOfKind, parameter 1 is the agreement and parameter 2 the
        // property kind code.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, agreementnumber)
                .setParameter(2, propertyKind.getPropertyKind());

        jpaQuery.setResultClass(returnClass);
        //this will return the correct object automatically
        try {
            // One row is expected; none yields null, while several rows are not caught and reach
            // the caller.
            return (IPropertyFLO)jpaQuery.getSingleResult();
        } catch (NoResultException ex) {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<TemporalPropertyFLO> getAgreementPropertyFLOListOfKind(PropertyKindType propertyKind, long agreementnumber,Date effectiveFromDate,Date effectiveToDate){
    	// Delegates with includeReplaced set to false, so superseded property rows are left out.
    	return getAgreementPropertyFLOListOfKind(propertyKind, agreementnumber, 
    			effectiveFromDate, effectiveToDate, false);
    }
    /** {@inheritDoc} */
    @SuppressWarnings("unchecked") // The Query cannot know how to map to the result... 
    @Override
    public List<TemporalPropertyFLO> getAgreementPropertyFLOListOfKind(
    		PropertyKindType propertyKind, 
    		long agreementnumber,Date effectiveFromDate,Date effectiveToDate, 
    		boolean includeReplaced){
        String query = null;
        Class returnClass = PropertyFLO.class;

        ConformanceType conformanceType = propertyKind.getConformanceType();
        if (conformanceType == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not have a conformance type set, please set this in the enum before using this method");
        }

        if (propertyKind.getTemporal() == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not denote if temporal property or not, please fill in the detail in the enum before using this method");
        }

        if (propertyKind.getTemporal()){
            //temporal handling
            query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_TEMPORAL_PROPERTY_OF_KIND_FLO").getQuery();
            String strFrom = "current date";
            String strTo = "current date";
            // With no from date both ends stay at today and any to date is ignored; with a from
            // date but no to date, the to date copies the from date.
            if (effectiveFromDate != null){
                strFrom = "'"+ DateUtil.getInstance().getNewDateFormat().format(effectiveFromDate)+"'";
                if (effectiveToDate != null){
                    strTo = "'"+ DateUtil.getInstance().getNewDateFormat().format(effectiveToDate)+"'";
                }else {
                    //use from date
                    strTo = strFrom;
                }
            }
            // A row must start on or before the from date and stay open past the to date, so it
            // covers the whole span; includeReplaced drops the replacement-time condition so
            // superseded rows come back too.
            query = query.replace("$2","temp").replace("$4","prop").replace("$5"," and effectivefrom <= " + strFrom + " and " +
                    "(effectiveto is null or effectiveto > " + strTo + ") " + 
                    (includeReplaced?"":"and replacementtime is null "));
            returnClass = TemporalPropertyFLO.class;
        }else {
        	// Only temporal kinds are accepted; a non-temporal kind throws instead of falling back
        	// to the plain property table.
        	throw new UnsupportedOperationException("Kind "+propertyKind + " is not temporal and may not be used with this method.");
        }
        
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        query = query.replace("$1",conformanceType.getDescription()).replace("$3",conformanceType.getDescription());
        if(logger.isDebugEnabled()){
            logger.debug("ProperFLO query = "+query);
        }
        // Agreement number and property kind code are bound as parameters 1 and 2, the same as the
        // single-row variant.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, agreementnumber)
                .setParameter(2, propertyKind.getPropertyKind());
        jpaQuery.setResultClass(returnClass);
        try {
            return (List<TemporalPropertyFLO>)jpaQuery.getResultList();
        } catch (NoResultException ex) {
            return null;
        }
        
    }
    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked") // The Query cannot know how to map to the result... 
    public List<TemporalPropertyFLO> getFutureAgreementPropertyFLOListOfKind(
    		PropertyKindType propertyKind, 
    		long agreementnumber,
    		Date effectiveFromDate,
    		Date effectiveToDate, 
    		boolean includeReplaced){
        String query = null;
        Class returnClass = PropertyFLO.class;

        ConformanceType conformanceType = propertyKind.getConformanceType();
        if (conformanceType == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not have a conformance type set, please set this in the enum before using this method");
        }

        if (propertyKind.getTemporal() == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not denote if temporal property or not, please fill in the detail in the enum before using this method");
        }

        if (propertyKind.getTemporal()){
            //temporal handling
            query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_TEMPORAL_PROPERTY_OF_KIND_FLO").getQuery();
            String strFrom = "current date";
            String strTo = "current date";
            // Unlike getAgreementPropertyFLOListOfKind, a missing to date stays at today rather
            // than copying the from date, so a from date D with no to date keeps rows starting by
            // D and still open after today.
            if (effectiveFromDate != null){
                strFrom = "'"+ DateUtil.getInstance().getNewDateFormat().format(effectiveFromDate)+"'";
                if (effectiveToDate != null){
                    strTo = "'"+ DateUtil.getInstance().getNewDateFormat().format(effectiveToDate)+"'";
                }
            }
            // Built the same way as the list variant: start by the from date, open past the to
            // date, and includeReplaced decides whether superseded rows appear.
            query = query.replace("$2","temp").replace("$4","prop").replace("$5"," and effectivefrom <= " + strFrom + " and " +
                    "(effectiveto is null or effectiveto > " + strTo + ") " + 
                    (includeReplaced?"":"and replacementtime is null "));
            returnClass = TemporalPropertyFLO.class;
        }else {
        	// Non-temporal kinds are refused with UnsupportedOperationException.
        	throw new UnsupportedOperationException("Kind "+propertyKind + " is not temporal and may not be used with this method.");
        }
        
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        query = query.replace("$1",conformanceType.getDescription()).replace("$3",conformanceType.getDescription());
        if(logger.isDebugEnabled()){
            logger.debug("ProperFLO query = "+query);
        }
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, agreementnumber)
                .setParameter(2, propertyKind.getPropertyKind());
        jpaQuery.setResultClass(returnClass);
        try {
            return (List<TemporalPropertyFLO>)jpaQuery.getResultList();
        } catch (NoResultException ex) {
            return null;
        }
        
    }
    
    @Override
    public List<IAgreementDetailWithMyBankNumFLO> findMyBankingNumbersForAgreements(List<Long> agreementNumbers) {
        // Null or empty input returns the immutable empty list without querying.
        if (agreementNumbers == null || agreementNumbers.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long agreementNr : agreementNumbers) {
            if (builder.length() > 0){
                builder.append(",");
            }
            // Numbers get bigint casts, the same form as the simple-detail IN path, before filling
            // @1.
            builder.append("cast(" + agreementNr +" as bigint)");
        }

        String query = QueryHelper.getPersistentLayerQuery("Agreement", "MY_BANKING_FOR_AGMTS_QUERY").getQuery().replace("@1", builder.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // Rows map onto AgreementDetailWithMyBankNumFLO, the class also used by the reverse lookup
        // below.
        jpaQuery.setResultClass(AgreementDetailWithMyBankNumFLO.class);


        return jpaQuery.getResultList();
    }
    
    @Override
    public List<IAgreementDetailWithMyBankNumFLO> findAgreementsForMyBankingNumbers(List<Long> myBankingNos) {
        // Null or empty banking numbers return the immutable empty list.
        if (myBankingNos == null || myBankingNos.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        for (long myBankNum : myBankingNos) {
            if (builder.length() > 0){
                builder.append(",");
            }
            // Banking numbers are cast to bigint and joined with commas to fill @1 of the
            // reverse-lookup query.
            builder.append("cast(" + myBankNum +" as bigint)");
        }

        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_FOR_MY_BANKING_NOS_QUERY").getQuery().replace("@1", builder.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(AgreementDetailWithMyBankNumFLO.class);

        return jpaQuery.getResultList();
    }

	@Override
	public List<IncentiveEarningsSummaryFLO> getEMFSummarytotalsForIncentiveRequestID(
			long incentiveRequestID) {
		 // Binds the incentive request id as parameter 1 and maps the rows to
		 // IncentiveEarningsSummaryFLO.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_EMF_DATA_FOR_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(IncentiveEarningsSummaryFLO.class);
		 return jpaQuery.getResultList();
	}
    
    /**
     * @param incentiveRequestID
     * @return
    * @see za.co.garvevan.persistence.agreement.IAgreementEntityManager#getSummarytotalsForIncentiveRequestIDPerDistributionKind(long)
    */
    @Override
    public List<IncentiveEarningsSummaryFLO> getSummarytotalsForIncentiveRequestIDPerDistributionKind(
            long incentiveRequestID) {
         // Same request-id binding as the summary above, but the rows map onto the
         // per-distribution-kind summary class.
         OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
         String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_CI_DATA_PERDISTRIBUTIONKIND_FOR_STATEMENT").getQuery();
         OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
         jpaQuery.setResultClass(IncentiveEarningsPerDistribtutionKindSummaryFLO.class);
        return jpaQuery.getResultList();
    }

	@Override
	public List<DPEDetailsPerProductCategoryForIncentiveFLO> getDPEDataForProductCategoryIncentiveRequest(
			long incentiveRequestID) {
		 // The incentive request id is the only parameter; each row maps to a per-product-category
		 // DPE detail.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_DPE_DATA_FOR_PRODUCT_CATEGORY_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(DPEDetailsPerProductCategoryForIncentiveFLO.class);
		 return jpaQuery.getResultList();
	}

	@Override
	public List<DPEDetailsPerDistributionKindForIncentiveFLO> getDPEDataForDistributionKindIncentiveRequest(
			long incentiveRequestID) {
		 // The incentive request id is the only parameter; each row maps to a
		 // per-distribution-kind DPE detail.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_DPE_DATA_FOR_DISTRIBUTION_KIND_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(DPEDetailsPerDistributionKindForIncentiveFLO.class);
		 return jpaQuery.getResultList();
	}

	@Override
	public List<DPEDetailsForE2000RecoveriesIncentiveFLO> getDPEDataForE2000RecoveriesIncentiveRequest(
			long incentiveRequestID) {
		 // The incentive request id is the only parameter; rows map to
		 // DPEDetailsForE2000RecoveriesIncentiveFLO.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_DPE_DATA_FOR_E2000RECOVERIES_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(DPEDetailsForE2000RecoveriesIncentiveFLO.class);
		 return jpaQuery.getResultList();
	}

	@Override
	public List<IncentiveEarningsPerAQCTypeSummaryFLO> getSummarytotalsForAQCTypeIncentiveRequestID(long incentiveRequestID) {
		 // The incentive request id is the only parameter; rows map to the per-AQC-type summary
		 // class.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_SUMMARY_FOR_AQC_INCENTIVE_FOR_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(IncentiveEarningsPerAQCTypeSummaryFLO.class);
		 return jpaQuery.getResultList();
	}

	@SuppressWarnings ("unchecked")
	@Override
	public List<Long> findAllAgreementNumberForKindsAndStatus(AgreementKindType[] kinds, AgreementStatusType[] statuses) {
		
		// Both arrays must be non-null; a counter places commas between entries, so statuses with
		// spec ids 2 and 6 give "2,6", and an empty array gives empty text.
		StringBuilder statusBuilder = new StringBuilder();
		
		int counter = 0;
		for(AgreementStatusType status:statuses){
			if (counter != 0){
				statusBuilder.append(",");		
			}
			statusBuilder.append(status.getSpecId());
			counter++;
		}
		counter =0;
		StringBuilder kindBuilder = new StringBuilder();
		
		// Kind codes are joined the same way and fill @1, while the status ids fill @2.
		for(AgreementKindType kind : kinds){
			if (counter != 0){
				kindBuilder.append(",");		
			}
			kindBuilder.append(kind.getKind());
			counter++;		
		}
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery
		 ("Agreement", "FIND_ALL_AGREEMENTS_OF_KINDS_AND_STATUS").getQuery()
		 .replace("@1", kindBuilder.toString()).replace("@2", statusBuilder.toString());
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 // Each row is a single agreement number read as Long.
		 jpaQuery.setResultClass(Long.class);
		 return jpaQuery.getResultList();
	}

	
	@Override
	public List<PriorYearEarningsAndwithAQCodeFLO> findPriorYearEarningsAndAqcCodeForAgreementAndRequest(long agreementid,
			long requestKind, Date fromDate, Date toDate) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_AGGREGATED_AMOUNT_FOR_AGREEMENT_AND_REQUEST_KIND").getQuery();

        // Binds agreement, request kind, the aggregated normal PCR and risk AQC property kinds
        // from PropertyKindEnumeration, then the from and to dates, in that order.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
        		.setParameter(1, agreementid)
        		.setParameter(2, requestKind)
        		.setParameter(3, PropertyKindEnumeration._AGGREGATEDNORMALPCR)
        		.setParameter(4, PropertyKindEnumeration._RISKAQCVALUE)
        		.setParameter(5,fromDate)
        		.setParameter(6,toDate);
        jpaQuery.setResultClass(PriorYearEarningsAndwithAQCodeFLO.class);
        return jpaQuery.getResultList();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<IAdvancePracticeAgreementRoleFLO> getAdvancePracticeManagerDetailsByContextIDAndPropertyKind(Long contextID, int propertyKind) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ADVANCE_PRACTICE_MANAGER_DETAILS").getQuery();
		
		// The context id is parameter 1 and the property kind parameter 2; rows map onto
		// AdvancePracticeAgreementRoleFLO.
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
		.setParameter(1, contextID)
		.setParameter(2, propertyKind);
		jpaQuery.setResultClass(AdvancePracticeAgreementRoleFLO.class);
		return jpaQuery.getResultList();
	}

	@Override
	@SuppressWarnings ("unchecked")
	public List<IFranchiseManagerAdvisorFLO> getTerminatedFranchiseAgreements(Long contextID, int propertyKind) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_AGREEMENTS_WITH_INCENTIVE_TERMINATED_BALANCE_TRANSFER").getQuery();
		// The named query is run as written and each row maps onto FranchiseManagerAdvisorFLO.
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(FranchiseManagerAdvisorFLO.class);
		return jpaQuery.getResultList();
	}

	@Override
	public BigDecimal getCurrencyAmountPropertyValueForAKind(Long contextID, int propertyKind) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

    	String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_CURRENCYAMT_PROPERTY").getQuery();
        // Context id and property kind are bound as parameters 1 and 2 and a single BigDecimal is
        // read.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
        .setParameter(1, contextID)
        .setParameter(2, propertyKind);
        jpaQuery.setResultClass(BigDecimal.class);
        
        // getSingleResult throws when there is no row or several rows; nothing is caught, so the
        // caller receives those exceptions.
        BigDecimal val = (BigDecimal)jpaQuery.getSingleResult();
        
        return val;
	}
	
	@Override
	public BigDecimal getCurrencyAmountValueForAKind(Long agreementId, int propertyKind) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

    	String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_CURRENCY_AMOUNT_VAL").getQuery();
        // Agreement id and property kind fill parameters 1 and 2 of FIND_CURRENCY_AMOUNT_VAL.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
        .setParameter(1, agreementId)
        .setParameter(2, propertyKind);
        jpaQuery.setResultClass(BigDecimal.class);
        
        // As above, a missing or duplicate row throws out of this method rather than yielding
        // null.
        BigDecimal val = (BigDecimal)jpaQuery.getSingleResult();
        
        return val;
	}

	
	@SuppressWarnings ("unchecked")
    @Override
    public List<AgreementStatusAndStatusReasonFLO> findAgreementStatusAndReason(
            long agreementNumber, int propertyKind) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        // The property kind is substituted into @1 as its decimal text, while the agreement number
        // is bound as parameter 1.
        String query = QueryHelper.getPersistentLayerQuery("Agreement",
                "AGREEMENT_STATUS_STATUSREASON_QUERY").getQuery()
                .replace("@1", String.valueOf(propertyKind));

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
            .setParameter(1, agreementNumber);

        jpaQuery.setResultClass(AgreementStatusAndStatusReasonFLO.class);

        return jpaQuery.getResultList();
    }



	@SuppressWarnings ("unchecked")
	@Override
	public List<AgreementStatusAndStatusReasonFLO> findAgreementEndDate(List<Long> agreementNumbers) {
		 // An empty list returns the immutable empty list; the list must not be null because
		 // size() is called on it directly.
		 if (agreementNumbers.size() == 0) {
			 return Collections.EMPTY_LIST;
		 }
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 StringBuilder builder = new StringBuilder();
	        for (long agreementNr : agreementNumbers) {
	            if (builder.length() > 0){
	                builder.append(",");
	            }
	            builder.append(agreementNr);
	        }

	        // Agreement numbers are comma-joined into @1 and the rows map to
	        // AgreementStatusAndStatusReasonFLO.
	        String query = QueryHelper.getPersistentLayerQuery(
	                "Agreement", "AGREEMENT_ENDDATE_QUERY").getQuery()
	                .replace("@1", builder.toString());
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setResultClass(AgreementStatusAndStatusReasonFLO.class);
		 return jpaQuery.getResultList();
	}

	@SuppressWarnings ("unchecked")
	@Override
	public List<PanelDetailFLO> getThirteenDigitCodeForAgreement(
			List<Long> agreementNumbers) {
		 // An empty list returns the immutable empty list; a null list is not checked here.
		 if (agreementNumbers.size() == 0) {
			 return Collections.EMPTY_LIST;
		 }
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 StringBuilder builder = new StringBuilder();
	        for (long agreementNr : agreementNumbers) {
	            if (builder.length() > 0){
	                builder.append(",");
	            }
	            builder.append(agreementNr);
	        }

	        // Comma-joined numbers fill @1, and each row becomes a PanelDetailFLO.
	        String query = QueryHelper.getPersistentLayerQuery(
	                "Agreement", "AGREEMENT_GET_THIRTEENDIGITCODE").getQuery()
	                .replace("@1", builder.toString());
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setResultClass(PanelDetailFLO.class);
		 return jpaQuery.getResultList();
	}

	@SuppressWarnings ("unchecked")
	@Override
	public <T extends IAgreementRoleFLO> List<T> findAgreementRolesOfTypeForAgreements(Long agreementNumber, RoleKindType type, Class<T> returnClass, Date effectiveDate) {
		 // A null agreement or role kind returns the immutable empty list before querying.
		 if((agreementNumber == null) || type == null){
			 return Collections.EMPTY_LIST ;
		 }

		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

		 String query =QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_ROLES_OF_KIND_FOR_AGREEMENT_ON_SPECIFIC_DATE").getQuery();

		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 // The role kind is parameter 1, the effective date is bound to both parameters 2 and 3,
		 // and the agreement number is parameter 4.
		 jpaQuery.setParameter(1, type.getKind());
		 jpaQuery.setParameter(2,effectiveDate);
		 jpaQuery.setParameter(3,effectiveDate);
		 jpaQuery.setParameter(4, agreementNumber);
		 jpaQuery.setResultClass(returnClass);

		 return jpaQuery.getResultList();

	}

	@SuppressWarnings ("unchecked")
	@Override
	public List<AUMDetailsPerProductCategoryForIncentiveFLO> getAUMDataForProductCategoryIncentiveRequest(
			long incentiveRequestID) {
		 // The incentive request id is the only parameter; rows map to the per-product-category
		 // AUM detail class.
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_ALL_AUM_DATA_FOR_FUND_CATEGORY_STATEMENT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,incentiveRequestID);
		 jpaQuery.setResultClass(AUMDetailsPerProductCategoryForIncentiveFLO.class);
		 return jpaQuery.getResultList();
	}

	@SuppressWarnings ("unchecked")
    @Override
	public List<Long> findAllAgreementNumberForKindsStatusAndSalesCat(AgreementKindType[] kinds, AgreementStatusType[] statuses, SalesCategoryType[] salesCats) {
	
		// All three arrays must be non-null; each is comma-joined with the same counter pattern.
		StringBuilder statusBuilder = new StringBuilder();
		
		int counter = 0;
		for(AgreementStatusType status:statuses){
			if (counter != 0){
				statusBuilder.append(",");		
			}
			statusBuilder.append(status.getSpecId());
			counter++;
		}
		counter =0;
		StringBuilder kindBuilder = new StringBuilder();
		
		for(AgreementKindType kind : kinds){
			if (counter != 0){
				kindBuilder.append(",");		
			}
			kindBuilder.append(kind.getKind());
			counter++;		
		}
		
		counter=0;
		StringBuilder salesCatBuilder = new StringBuilder();
		
		// Sales categories contribute their type names, so the joined text is a comma-separated
		// list of names.
		for(SalesCategoryType categoryType : salesCats){
			if (counter != 0){
				salesCatBuilder.append(",");		
			}
			salesCatBuilder.append(categoryType.getTypeName());
			counter++;		
		}		
		 
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery
		 ("Agreement", "FIND_ALL_AGREEMENTS_OF_KINDS_STATUS_AND_SALESCAT").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setResultClass(Long.class);
		 // Unlike findAllAgreementNumberForKindsAndStatus, the three joined lists are bound as
		 // single string parameters 1 to 3 instead of being substituted into the query text.
		 jpaQuery.setParameter(1, kindBuilder.toString())
		 .setParameter(2, statusBuilder.toString())
		 .setParameter(3, salesCatBuilder.toString());
		 
		 return jpaQuery.getResultList();
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public List<TemporalPropertyFLO> getAgreementPropertyDetailsOfKindBetweenDates(PropertyKindType propertyKind, long agreementnumber,Date effectiveFrom, Date effectiveTo){
		
        String query = null;
        
        Class returnClass = PropertyFLO.class;

        // The conformance type and temporal flag are checked as in the other property readers
        // before any query is built.
        ConformanceType conformanceType = propertyKind.getConformanceType();
        if (conformanceType == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not have a conformance type set, please set this in the enum before using this method");
        }

        if (propertyKind.getTemporal() == null){
            throw new UnsupportedOperationException("Kind "+propertyKind + " does not denote if temporal property or not, please fill in the detail in the enum before using this method");
        }

        if (propertyKind.getTemporal()){
            //temporal handling
            query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AGMT_TEMPORAL_PROPERTY_OF_KIND_FLO_BETWEEN_DATES").getQuery();
            String strFrom = "current date";
            String strTo = "current date";
            
            // The $5 fragment fixes the window at today with no replacement time; the method's own
            // from and to dates are bound separately as parameters 3 and 4.
            query = query.replace("$2","temp").replace("$4","prop").replace("$5"," and effectivefrom <= " + strFrom + " and " +
                    "(effectiveto is null or effectiveto > " + strTo + ")" + "and replacementtime is null ");
            returnClass = TemporalPropertyFLO.class;
        }else {
        	// A non-temporal kind throws UnsupportedOperationException.
        	throw new UnsupportedOperationException("Kind "+propertyKind + " is not temporal and may not be used with this method.");
        }
        
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        query = query.replace("$1",conformanceType.getDescription()).replace("$3",conformanceType.getDescription());
        if(logger.isDebugEnabled()){
            logger.debug("ProperFLO query = "+query);
        }
        // Agreement number, property kind code, effective-from and effective-to fill parameters 1
        // to 4 in that order.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                .setParameter(1, agreementnumber)
                .setParameter(2, propertyKind.getPropertyKind())
                .setParameter(3,effectiveFrom)
                .setParameter(4,effectiveTo);
        
        jpaQuery.setResultClass(returnClass);
      
        //this will return the correct object automatically
        try {
            return (List<TemporalPropertyFLO>)jpaQuery.getResultList();
        } catch (NoResultException ex) {
            return null;
        }
	}

    /**
     * Agreement number, request kind and the two dates fill parameters 1 to 4; any exception from
     * getSingleResult, including no row, returns null.
     */
    public String findAgreementlatestRequest(long agreementNumber, int requestKind, Date startDate, Date enddate) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_LATEST_REQUEST").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, agreementNumber)
        		.setParameter(2, requestKind).setParameter(3, startDate).setParameter(4, enddate);

        jpaQuery.setResultClass(String.class);

        try {
            return (String) jpaQuery.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

	@SuppressWarnings ("unchecked")
	@Override
	public List<Long> findQualifyingAgreementsForBalanceTransfer(AgreementKindType[] kinds, int propertyKind, String conformanceType, boolean propertyVal) {
		int counter = 0;
		counter =0;
		StringBuilder kindBuilder = new StringBuilder();
		
		// Kind codes are comma-joined into @1; the property kind fills @2 as decimal text.
		for(AgreementKindType kind : kinds){
			if (counter != 0){
				kindBuilder.append(",");		
			}
			kindBuilder.append(kind.getKind());
			counter++;		
		}
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		 String query = QueryHelper.getPersistentLayerQuery
		 ("Agreement", "FIND_ALL_AGREEMENTS_OF_KINDS_WITH_PROPERTY").getQuery()
		 .replace("@1", kindBuilder.toString()).replace("@2", String.valueOf(propertyKind));
		 
		 // The boolean fills @3 as the text 1 for true or 0 for false.
		 if(propertyVal){
			 query = query.replace("@3", String.valueOf(1));
		 }else{
			 query = query.replace("@3", String.valueOf(0));
		 }
		 
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setResultClass(Long.class);
		 return jpaQuery.getResultList();
	
	}
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IAgreementRoleFLO> List<T> findAllAgreementRolesOfTypeForRolePlayers(
        List<Long> rolePlayerIdList, RoleKindType[] typeList, Class<T> returnClass) {
        // Unlike findAgreementRolesOfTypeForRolePlayers, a null kind array returns the empty list
        // here instead of meaning all kinds.
        if (rolePlayerIdList == null || rolePlayerIdList.size() == 0 || typeList == null) {
            return Collections.EMPTY_LIST;
        }

        OpenJPAQuery jpaQuery = null;

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

        StringBuilder builder = new StringBuilder();

        StringBuilder excludeType = new StringBuilder();
        if (typeList == null) {
            excludeType.append(" ");
        } else {
            // typeSize counts down so the last kind has no trailing comma, giving for example "
            // and role.agmtrolekind_id in(3,5 )".
            excludeType.append(" and role.agmtrolekind_id in(");
            int typeSize = typeList.length;
            for (RoleKindType kind : typeList) {
                excludeType.append(kind.getKind());
                if (--typeSize > 0) {
                    excludeType.append(",");
                }
            }
            excludeType.append(" )");
        }

        for (long rolePlayerId : rolePlayerIdList) {
            if (builder.length() > 0){
                builder.append(",");
            }
            builder.append(rolePlayerId);
        }

        // Uses the NODATE variant of the role-player query, with role-player ids in @1 and the
        // kind filter in @2.
        String query =
            QueryHelper.getPersistentLayerQuery("Agreement", "AGREEMENT_ROLES_OF_TYPE_FOR_ROLEPLAYER_NODATE")
                .getQuery().replace("@1", builder.toString()).replace(
                    "@2", excludeType.toString());

        jpaQuery = jpaEntityManager.createNativeQuery(query);

        if(logger.isDebugEnabled()){
            logger.debug("Sql created ==> "+jpaQuery.getQueryString());
        }

        jpaQuery.setResultClass(returnClass);
        return jpaQuery.getResultList();

    }

	@SuppressWarnings ("unchecked")
    @Override
	public boolean isDPEProcessedForAgencyPool(int roleKindId,long dpeRequestID, long agreementNo) {
		 OpenJPAQuery jpaQuery = null;
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);	
		 // The role kind and DPE request id are bound as parameters 1 and 2; the rows are read as
		 // agreement numbers.
		 String query = QueryHelper.getPersistentLayerQuery("Agreement" , "REQUESTS_WITH_LINKEDTOPOOL_ROLE").getQuery();
		 jpaQuery = jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setParameter(1, roleKindId);
		 jpaQuery.setParameter(2, dpeRequestID);
		 
		 if(logger.isDebugEnabled()){
			 logger.debug("Sql created ==> "+jpaQuery.getQueryString());
		 }
		 
		 List<Long> agmtNos =  jpaQuery.getResultList();
		 // A null result list is answered with false.
		 if(agmtNos == null){
			 return false;
		 }
		
		 // Linear scan comparing boxed values with equals: the first agreement number equal to
		 // agreementNo returns true, and if none matches the method returns false.
		 for(Long agmtNo: agmtNos){
			 if(agmtNo.equals(new Long(agreementNo))){
				 return true;
			 }
		 }
		 
		 return false;
	}

	@SuppressWarnings ("unchecked")
    @Override
	public List<Long> getAgreementsWithQualifyingDPEs(
			List<Integer> commissionKinds, Date startDate, Date endDate,
			List<Long> agmtNumbers) {
		
		
		 // An empty agreement list returns the empty list; the list must not be null, and an empty
		 // commission-kind list leaves @1 empty.
		 if (agmtNumbers.size() == 0) {
			 return Collections.EMPTY_LIST;
		 }
		 OpenJPAQuery jpaQuery = null;
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);		

		 StringBuilder comKindBuilder = new StringBuilder();
		 StringBuilder agmtNoBuilder = new StringBuilder();
		 
		 for(int comKind: commissionKinds){
			 if (comKindBuilder.length() > 0){
			     comKindBuilder.append(",");
			 }
			 comKindBuilder.append(comKind);
		 }
		 
		 for(long agmtNo: agmtNumbers){
			 if (agmtNoBuilder.length() > 0){
				 agmtNoBuilder.append(",");
			 }
			 agmtNoBuilder.append(agmtNo);
		 }
	
		 // Commission kinds fill @1 and agreement numbers fill @2 as text, while the start and end
		 // dates are bound as parameters 1 and 2.
		 String query = QueryHelper.getPersistentLayerQuery(
		                 "Agreement", "AGREEMENT_WITH_QUALIFYING_DPES").getQuery()
		                 .replace("@1", comKindBuilder.toString())
		                 .replace("@2",agmtNoBuilder.toString());
		 jpaQuery =  jpaEntityManager.createNativeQuery(query);
		 jpaQuery.setParameter(1, startDate);
		 jpaQuery.setParameter(2, endDate);
		 
		 
		 
		 if(logger.isDebugEnabled()){
			 logger.debug("Sql created ==> "+jpaQuery.getQueryString());
		 }
		 
		 // Each row is one agreement number read as Long.
		 jpaQuery.setResultClass(Long.class);
		 return jpaQuery.getResultList();
		 
	}
	
	  @SuppressWarnings("unchecked")
	    @Override
	  public <T extends IBankingDetailsHistoryFLO> List<T> findBankingDetailsVerificationHistory(long agreementNumber, Class<T> returnClass) {
	        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
	        
	        // Binds only the agreement number; the caller's class, which must extend
	        // IBankingDetailsHistoryFLO, receives the history rows.
	        String query = QueryHelper.getPersistentLayerQuery("AGREEMENT", "Banking_Details_HISTORY").getQuery();
	        
	        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
	        		.setParameter(1, agreementNumber);
	        jpaQuery.setResultClass(returnClass);
	        return jpaQuery.getResultList();
	    }	


}

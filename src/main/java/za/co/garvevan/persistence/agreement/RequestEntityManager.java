/*
 * Builds and runs request-enquiry searches against the agreement database, and runs a set of named
 * native queries for PAYE requests, property checks, production-club earners, policy info and DPE
 * updates. findRequests and findLatestRequests call createSQL, which takes the base query text
 * loaded once at class initialisation and adds columns, joins, WHERE conditions and either a
 * paging or a latest-only subquery. As it adds each '?' it appends the matching bind value to the
 * caller's list, so the list order matches the placeholder order. executeRequestSQL then binds
 * those values on a JDBC connection from the injected data source and maps each row into a new
 * instance of the requested row class. The remaining methods each fetch a query by name from
 * QueryHelper, sometimes splice text into placeholders, bind positional parameters and run it
 * through the injected entity manager cast to OpenJPA.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.openjpa.jdbc.sql.DB2Dictionary;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.request.RequestEnquiryAUMRowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryDPERowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryDPESearchDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryPropertyDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryRowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.dto.transaction.DistributePolicyEarningDTO;
import za.co.garvevan.exceptions.data.QueryTimeoutException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.fatal.InconsistentConfigurationException;
import za.co.garvevan.helpers.config.HelperConfigParameterTypes;
import za.co.garvevan.helpers.config.HelpersParameterFactory;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.ConformanceType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryAUMRowDTO;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryDPERow;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryProperties;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;
import za.co.garvevan.persistence.agreement.entity.RecordPolicyInfoEntity;
import za.co.garvevan.persistence.agreement.entity.fastlane.PAYERequestFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.ProductionClubTopEarnersFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.RequestPayeAggregateAmountFLO;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Stateless session bean; apart from the injected entity manager and data source and the logger,
 * it keeps no state between calls, so each method builds everything it needs per call.
 */
@Stateless
public class RequestEntityManager implements java.io.Serializable, IRequestEntityManager {
    
    private static final long serialVersionUID = 2246899762313268217L;

    /** Logger variable	 */ 
    private Logger logger = Logger.getLogger( RequestEntityManager.class);

    /**
     * Base select text shared by every instance; createSQL inserts extra columns just before its
     * first uppercase "FROM" and then appends its own WHERE clause, so the text must end where a
     * WHERE clause may follow.
     */
    private static String REQUEST_ENQUIRY_QUERY;
    /**
     * Tail appended in both paging and latest-only mode: it keeps rows whose auth1 is null or
     * equals the lowest-id agreementrole row of kind 51 for the request, orders the outer result
     * by requestId and reads with DB2 uncommitted-read isolation.
     */
    private static String REQUEST_ENQUIRY_QUERY_LAST_PART = "  and  (auth1.id is null or cast(auth1.id as bigint) = (select cast(rle.ID as bigint) \n"+
    "     from agreement.agreementrole rle where cast(rle.actual_id as bigint)=cast(request.id as bigint)\n"+
    "        and rle.agmtrolekind_id=51 order by rle.id ASC fetch first 1 rows only)) order by requestId WITH UR";
    /**
     * Used in place of the paging clause when only the latest request is wanted; ordering by
     * executeddate descending and keeping one row makes the inner subquery yield a single request
     * id.
     */
    private static String REQUEST_ENQUIRY_QUERY_LAST_PART_LATESTREQ = "order by executeddate desc fetch first 1 rows only";
    
    static {
        
        QueryHelper queryHelper = new QueryHelper();
        // Runs once when the class is initialised, so every later search reuses the same base text
        // without another lookup.
        REQUEST_ENQUIRY_QUERY = QueryHelper.getPersistentLayerQuery("Agreement", "AGM_REQUEST_ENQUIRY").getQuery();
    }

    /**
     * Per-call descriptor built by executeRequestSQL for each additional property requested,
     * linking the column alias, the Java type to read it as and the map key.
     */
    class InternalRequestProperty{
        /**
         * Resolved with Class.forName from the conformance type; compared by identity to choose
         * the ResultSet getter.
         */
        public Class <?> propertyType;
        /**
         * Alias of the form "P" plus the property kind, which must match the alias that
         * createAdditionalRequestPropertySQL writes into the select list.
         */
        public String propertyName; 
        /**
         * Key under which the value is stored in the row's additional property map.
         */
        public PropertyKindType kindType;
        public String dpeFieldName;
    }
    
    /**
     * Injected persistence context; every named-query method casts it with OpenJPAPersistence.cast
     * to get OpenJPA's native query API.
     */
    @PersistenceContext(unitName="SRSAgreementUnit", name="SRSAgreementUnit")
    EntityManager entityManager;
    
    /**
     * Injected data source used by executeRequestSQL for plain JDBC; each call opens its own
     * connection and closes it in finally.
     */
    @Resource(name="AgreementDataSource")
    DataSource agreementDatasource;
    /**
     * Standalone entry point that prints OpenJPA's DB2 dictionary flag for query-timeout support.
     */
    public static void main(String[] args) {
        DB2Dictionary dic = new DB2Dictionary();
                System.out.println(dic.supportsQueryTimeout);
    }

    /**
     * Returns the full enquiry SQL and fills parameters with bind values in placeholder order, so
     * the caller should pass an empty list. Paging example: with fromRecord 11 and toRecord 21 the
     * inner part ends "fetch first 21 rows only ) a where a.rownumber between 11 and 21",
     * selecting up to 11 request ids numbered by ascending request id.
     */
    private String createSQL(final RequestEnquirySearchDTO searchValues,  final Class <? extends IRequestEnquiryRow>  rowClassType , int fromRecord,
                             int toRecord , final List<RequestEnquiryPropertyDTO> additionalRequestPropertyList, boolean isOnlyLatest,
                             final List<Object> parameters) {
        // A StringBuffer because removeLastWord works on that type.
        StringBuffer sql = new StringBuffer();
        
        // DPE and AUM conditions are gathered apart from the main buffer so their joins can be
        // added before the inner WHERE while their conditions and bind values are added after all
        // the others, keeping the '?' order aligned with parameters.
        StringBuffer dpeSql = new StringBuffer();
        StringBuilder aumSQL = new StringBuilder();
        List<Object> dpeParameters = new ArrayList<Object>();
        List<Object> aumParameters = new ArrayList<Object>();
        
        sql.append(REQUEST_ENQUIRY_QUERY);
        
        // DPE row types need four extra columns; they go in one character before the first "FROM",
        // that is ahead of the character that precedes it, so they join the select list.
        if(IRequestEnquiryDPERow.class.isAssignableFrom(rowClassType)){
            int i = sql.indexOf("FROM");
            sql.insert(i-1, ",movementcode, lifeassured, premiumFrequency, productReference ");
        }
        // Property subselects go in at the same point after any DPE columns, since the second
        // indexOf finds "FROM" again after it has moved; with no list supplied nothing is added.
        if(IRequestEnquiryProperties.class.isAssignableFrom(rowClassType) && additionalRequestPropertyList != null){
            String additionalPropertySQL = createAdditionalRequestPropertySQL(additionalRequestPropertyList);
            int i = sql.indexOf("FROM");
            sql.insert(i-1, additionalPropertySQL);
        }
        
        // Opens the inner selection of request ids: row_number over request.id gives the position
        // used for paging, and every condition added below narrows this inner select, which
        // decides which requests the outer query returns.
        sql.append("WHERE cast(request.id as bigint) in (select a.requestId from (\n"
                + "SELECT row_number() over(order by request.id) as rownumber, cast(request.id as bigint) requestId"
                + "	 FROM agreement.request request ");
        // The string-property join is added only for a workflow-number search; its condition is
        // added further down, before the DPE and AUM ones.
        if(searchValues.getWorkFlowNr() != null && searchValues.getWorkFlowNr().length() > 0) {
            sql.append("\n   left join agreement.stringproperty strprop on cast(strprop.structuredact_id as bigint)=cast(request.id as bigint) and strprop.propertykind_id=510 ");
        }
        // DPE criteria apply only when the search DTO is the DPE subtype; each condition ends with
        // " AND " so they can be chained, and removeLastWord later strips the final one.
        if(searchValues instanceof RequestEnquiryDPESearchDTO){
            RequestEnquiryDPESearchDTO dpeSearch = (RequestEnquiryDPESearchDTO)searchValues;
            
             // The policy reference is bound as its String form.
             if(dpeSearch.getPolicyReference() != null){
                 dpeSql.append("dpe.policyReference = ?");
                 dpeParameters.add(String.valueOf(dpeSearch.getPolicyReference()));
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getDpeType() != null){
                 dpeSql.append("dpe.dpeType = ?");
                 dpeParameters.add(dpeSearch.getDpeType());
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getDistributionKind() != null){
                 dpeSql.append("dpe.distributionKind = ?");
                 dpeParameters.add(dpeSearch.getDistributionKind());
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getAllocAmount() != null){
                 dpeSql.append("dpe.allocAmount = ?");
                 dpeParameters.add(dpeSearch.getAllocAmount());
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getProductReference() != null){
                 dpeSql.append("dpe.productReference = ?");
                 dpeParameters.add(dpeSearch.getProductReference());
                 dpeSql.append(" AND ");
             }
             // Boolean indicators are written as literal 1 or 0 instead of being bound, so they
             // add no entry to dpeParameters.
             if(dpeSearch.getCommissionBalanceIndicator() != null){
                 dpeSql.append("dpe.CIONBALANCEIND = ");
                 dpeSql.append(dpeSearch.getCommissionBalanceIndicator() ? 1 : 0);
                 dpeSql.append(" AND ");
             }
             // Same literal 1 or 0 form as the commission balance indicator, with no bind value.
             if(dpeSearch.getGrowthPensionIndicator() != null){
                 dpeSql.append("dpe.GROWTHPENSIONIND = ");
                 dpeSql.append(dpeSearch.getGrowthPensionIndicator() ? 1 : 0);
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getPremiumFrequency() != null){
                 dpeSql.append("dpe.premiumFrequency = ?");
                 dpeParameters.add(dpeSearch.getPremiumFrequency());
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getEntryRef() != null){
                 dpeSql.append("dpe.entryRef = ?");
                 dpeParameters.add(dpeSearch.getEntryRef());
                 dpeSql.append(" AND ");
             }
             if(dpeSearch.getNumberOfMonths() != null){
                 dpeSql.append("dpe.numberOfMonths = ?");
                 dpeParameters.add(dpeSearch.getNumberOfMonths());
                 dpeSql.append(" AND ");
             }
             
             if(dpeSearch.getContributionIncreaseIndicator() != null){
                 dpeSql.append("dpe.contincrind = ?");
                 dpeParameters.add(dpeSearch.getContributionIncreaseIndicator());
                 dpeSql.append(" AND ");
             }
             
             // Commission kinds are written as integer literals; for a list [3, 7] this adds
             // "dpe.commissionkind in (3,7) AND ", and an empty list adds nothing.
             if(dpeSearch.getComponentKindList() != null && dpeSearch.getComponentKindList().size() > 0){
                 dpeSql.append("dpe.commissionkind in (");
                 for(int i = 0; i < dpeSearch.getComponentKindList().size(); i++){
                     int commKind = dpeSearch.getComponentKindList().get(i);
                     if(i > 0){
                         dpeSql.append(",");
                     }
                     dpeSql.append(commKind);
                 }
                 dpeSql.append(") AND ");
             }
             
            

        }
        
        // True when rowClassType is RequestEnquiryAUMRowDTO or any supertype or interface of it,
        // so passing a broader row type such as IRequestEnquiryRow also turns on the AUM filters.
        if(rowClassType.isAssignableFrom(RequestEnquiryAUMRowDTO.class)  ){
            // Each AUM filter binds one value and ends with " AND ", in the same pattern as the
            // DPE filters.
            if(searchValues.getFundCode() != null){
                aumSQL.append("api.FUND_CODE = ?");
                aumParameters.add(searchValues.getFundCode());
                aumSQL.append(" AND ");
            }
            if(searchValues.getProductCode() != null){
                aumSQL.append(" api.PRODUCT_REFERENCE = ?");
                aumParameters.add(searchValues.getProductCode());
                aumSQL.append(" AND ");
            }
            
            if(searchValues.getInfoKind() != null){
                aumSQL.append(" api.INFO_KIND = ?");
                // Info kind and policy reference are bound as their String form.
                aumParameters.add(String.valueOf(searchValues.getInfoKind()));
                aumSQL.append(" AND ");
            }
            
            if(searchValues.getPolicyReference() != null){
                aumSQL.append(" api.POLICY_REFERENCE = ?");
                aumParameters.add(String.valueOf(searchValues.getPolicyReference()));
                aumSQL.append(" AND ");
            }
        }

        // Applies only when rowClassType is exactly RequestEnquiryDPERowDTO and no DPE condition
        // has been built yet; the base search DTO's contribution-increase indicator and product
        // reference then act as DPE filters.
        if(rowClassType == RequestEnquiryDPERowDTO.class && dpeSql.toString().length() < 1){
            if(searchValues.getContributionIncreaseIndicator() != null){
                dpeSql.append("dpe.contincrind = ?");
                dpeParameters.add(searchValues.getContributionIncreaseIndicator());
                dpeSql.append(" AND ");
            }
            if(searchValues.getProductReference() != null){
                dpeSql.append("dpe.productReference = ?");
                dpeParameters.add(searchValues.getProductReference());
                dpeSql.append(" AND ");
            }
        }
        // The DPE table is joined only when a DPE condition exists; because the condition sits in
        // the WHERE clause, requests without a matching DPE row are excluded even though the join
        // is a left join.
        if(dpeSql.length() > 0){
            sql.append("\n   left join agreement.aphdpe dpe on cast(dpe.structuredact_id as bigint)=cast(request.id as bigint) ");
        }

        // Same rule for the policy-info table, which is joined only when an AUM condition was
        // built.
        if(aumSQL.length() > 0){
            sql.append("\n   left join agreement.APH_POLICY_INFO api on cast(api.structuredact_id as bigint)=cast(request.id as bigint) ");
        }


        
        // Agreement join is needed only for the agmt.kind condition added below.
        if(searchValues.getAgreementKind() != null)
            sql.append(" left join agreement.agreement agmt on cast(agmt.id as bigint) = request.TOPAGM_ID ");
        // Opens the inner WHERE; each condition after it ends with " AND ". If none is added,
        // removeLastWord strips the bare "WHERE" itself.
        sql.append(" WHERE ");

        // Request ids are written as literal Long values, so they take no bind parameters.
        if(searchValues.getRequestIdList() != null && searchValues.getRequestIdList().size() > 0){
            sql.append(" cast(request.id as bigint) in (");
            boolean isFirst = true;
            for(Long requestId : searchValues.getRequestIdList()){
                
                if(isFirst){
                    isFirst = false;
                }else{
                    sql.append(",");
                }
                sql.append(requestId);
            }
            sql.append(") AND ");
        }
        
        // Agreement ids are listed the same way against TOPAGM_ID.
        if(searchValues.getAgreementIdList() != null && searchValues.getAgreementIdList().size() > 0){
            sql.append(" TOPAGM_ID in (");
            boolean isFirst = true;
            for(Long agreementId : searchValues.getAgreementIdList()){
                
                if(isFirst){
                    isFirst = false;
                }else{
                    sql.append(",");
                }
                sql.append(agreementId);
            }
            sql.append(") AND ");
        }
        
        
        // Status is compared by its spec id written as a literal.
        if(searchValues.getRequestStatus() != null )
            sql.append(" request.CURRENTSTATUS_ID=" + searchValues.getRequestStatus().getSpecId() +" AND ");
        
        // Request kinds are listed as literals taken from getRequestKind.
        if(searchValues.getRequestKindList() != null && searchValues.getRequestKindList().size() > 0){
            sql.append(" request.kind in (");
            boolean isFirst = true;
            for(RequestKindType e :searchValues.getRequestKindList() ){
                if(isFirst){
                    isFirst = false;
                }else{
                    sql.append(",");
                }
                sql.append( e.getRequestKind());
            }
            sql.append(") AND ");
        }
        // Date bounds apply only when a date type is chosen; the column name comes from the type,
        // the values are quoted text from DateUtil's formatter, and both bounds are inclusive.
        if(searchValues.getDateType() != null ){
            
            DateFormat dateFormatter = DateUtil.getInstance().getNewDateFormat();
            if(searchValues.getStartDate() != null){
                sql.append("request.");
                sql.append(searchValues.getDateType().getSqlFieldName());
                sql.append(" >= '");
                sql.append(dateFormatter.format(searchValues.getStartDate()));
                sql.append("' AND ");
            }
            if(searchValues.getEndDate() != null){
                sql.append("request.");
                sql.append(searchValues.getDateType().getSqlFieldName());
                sql.append(" <= '");
                sql.append(dateFormatter.format(searchValues.getEndDate()));
                sql.append("' AND ");
            }
        }
        // Agreement kind is bound, and it is the first parameter this method adds to the list.
        if(searchValues.getAgreementKind() != null){
            sql.append(" agmt.kind = ? AND ");
            parameters.add(searchValues.getAgreementKind());
        }
        // Role-player filter matches requests that have one of the players in the requestor role,
        // or in the authorisor role when the requestor flag is false.
        if(searchValues.getRolePlayerIdList() != null && searchValues.getRolePlayerIdList().size() > 0){
            sql.append("\n       ");
            sql.append(createSqlForRolePlayer(searchValues.isSearchRequestorRolePlayers() ? RoleKindType.REQUESTOR : RoleKindType.AUTHORISOR, searchValues.getRolePlayerIdList()));
            sql.append(" AND ");
        }
        
        // Compared with LIKE, so any wildcard characters in the workflow number act as a pattern.
        if(searchValues.getWorkFlowNr() != null && searchValues.getWorkFlowNr().length() > 0){
            sql.append("strprop.stringval like ? AND ");
            parameters.add(searchValues.getWorkFlowNr());
        }
        
        // DPE then AUM bind values are added here, in the same order as their conditions are
        // appended, which keeps placeholders and values aligned.
        if(dpeSql.length() > 0){
            sql.append(dpeSql);
            parameters.addAll(dpeParameters);
        }
        if(aumSQL.length()>0){
            sql.append(aumSQL);
            parameters.addAll(aumParameters);
        }
        // Removes the trailing "AND", or "WHERE" when no criteria were given; e.g. "... WHERE
        // request.kind in (2) AND " becomes "... WHERE request.kind in (2)".
        sql = removeLastWord(sql);
        // In latest-only mode fromRecord and toRecord are not used; the inner subquery ends after
        // one row ordered by executeddate.
        if(isOnlyLatest){
            sql.append(REQUEST_ENQUIRY_QUERY_LAST_PART_LATESTREQ);
            
            sql.append(" ) a)\n");
        }else{
            // The inner select stops at toRecord rows, and the rownumber range then drops those
            // before fromRecord; both closing brackets end the derived table and the IN list.
            sql.append(" order by request.id");
            sql.append(" fetch first ");
            sql.append(toRecord);
            sql.append(" rows only ) a where a.rownumber between ");
            sql.append(fromRecord);
            sql.append(" and ");
            sql.append(toRecord);
            sql.append(" )\n");
        }
        // The tail must come after the inner subquery is closed, since it filters and orders the
        // outer query.
        sql.append(REQUEST_ENQUIRY_QUERY_LAST_PART);
        return sql.toString().trim();
    }
    
    /**
     * Builds one scalar subselect per requested property, reading the column named by the
     * conformance type's description plus "val" from its table, matching the property kind and
     * request id, aliased "p" plus the kind. E.g. kind 12 gives "... where p.propertykind_id = 12
     * ... as p12". A subselect that matches more than one row makes the query fail.
     */
    private String  createAdditionalRequestPropertySQL(List<RequestEnquiryPropertyDTO> additionalRequestPropertyList) {
        // Starting capacity is an estimate only; the builder grows as needed.
        StringBuilder builder = new StringBuilder(30 * additionalRequestPropertyList.size());
        for(RequestEnquiryPropertyDTO propDto : additionalRequestPropertyList){
            ConformanceType type = propDto.getConformanceType();
            builder.append(",\n(select p.");
            builder.append(type.getDescription()); //Field name is hardcoded to be the same as the description of the conformance type.
            builder.append("val from agreement.");
            builder.append(type.getTableName());
            builder.append(" p where p.propertykind_id = ");
            builder.append(propDto.getPropertyKind().getPropertyKind());
            builder.append(" and cast(p.structuredact_ID as bigint) =  cast(request.id as bigint)) as p");
            builder.append(propDto.getPropertyKind().getPropertyKind());
        }
        // Trailing newline keeps the last subselect apart from the FROM text that follows the
        // insertion point.
        builder.append("\n");
        return builder.toString();
    }
    
    /**
     * Returns an IN condition on request ids taken from agreementrole rows of the given role kind
     * and player ids; for ids [5, 9] the inner list reads "(5, 9)". The caller only calls it with
     * a non-empty list.
     */
    private String createSqlForRolePlayer(RoleKindType kind, List<Long> list){
        final StringBuilder sql = new StringBuilder();
        sql.append(" cast(request.id as bigint) in (select cast(rle.actual_id as bigint)  from agreement.agreementrole rle where rle.agmtrolekind_id=");
        sql.append(kind.getKind());
        sql.append(" and rle.ROLEPLAYER_ID in (");
            for(int i = 0; i < list.size(); i++){
                Long l = list.get(i);
                if(i > 0){
                    sql.append(", ");
                }
                sql.append(l.longValue());
            }
            sql.append(")) ");
        return sql.toString();
    }

    /**
     * Drops trailing spaces, then everything from the last remaining space to the end, so "a = ?
     * AND " becomes "a = ?". The buffer must hold some non-space text, since charAt on an empty
     * buffer throws; when the last space is at position 0 nothing more is removed.
     */
    private StringBuffer removeLastWord(StringBuffer txt){
        while(txt.charAt(txt.length()-1) == ' '){
            txt.deleteCharAt(txt.length()-1);
        }
        int pos = txt.lastIndexOf(" ");
        if(pos >0)
            txt.delete(pos ,txt.length()) ;
        return txt;
    }
    
    /**
     * Runs the SQL from createSQL with its bind values and returns one row object per result row.
     * A DB2 timeout becomes QueryTimeoutException, and other SQL errors are logged and wrapped in
     * CommunicationException.
     */
    private List<IRequestEnquiryRow>executeRequestSQL(final String requestSQL, final List<Object> parameters, Class <? extends IRequestEnquiryRow>  classType, final List<RequestEnquiryPropertyDTO> additionalRequestPropertyList) 
        throws RequestException, QueryTimeoutException{
        long startTime = System.currentTimeMillis();
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        List<IRequestEnquiryRow> results = new ArrayList<IRequestEnquiryRow>();
        Connection connection = null;

        // Property descriptors are built before a connection is taken, so a bad conformance class
        // fails without opening one.
        List<InternalRequestProperty> requestPropertyList = null;
        if(IRequestEnquiryProperties.class.isAssignableFrom(classType) && additionalRequestPropertyList != null){
            requestPropertyList = new ArrayList<InternalRequestProperty>();
            for(RequestEnquiryPropertyDTO propD : additionalRequestPropertyList){
                InternalRequestProperty propI = new InternalRequestProperty();
                propI.kindType = propD.getPropertyKind();
                // Alias must equal the "p" plus kind alias written by
                // createAdditionalRequestPropertySQL; column lookup by name is case-insensitive in
                // JDBC.
                propI.propertyName = "P" + propD.getPropertyKind().getPropertyKind(); //P = property, concat property kind
                try {
                    // getSafeClassName must name a loadable class; otherwise the search stops with
                    // InconsistentConfigurationException.
                    propI.propertyType = Class.forName(propD.getConformanceType().getSafeClassName());
                } catch (ClassNotFoundException e) {
                    throw new InconsistentConfigurationException("The class type for the conformance type \"" + propD.getConformanceType() + "\" could not be found." );
                }
                requestPropertyList.add(propI);
            }
        }
        try {
            connection = agreementDatasource.getConnection();
            preparedStatement = connection.prepareStatement(requestSQL);
            // JDBC parameter indexes start at 1, so list entry i binds to placeholder i + 1.
            for(int i = 0; i < parameters.size(); i++){
                preparedStatement.setObject(i + 1, parameters.get(i));
            }
            // Timeout in seconds, as JDBC setQueryTimeout expects, read from configuration on
            // every call; when it is absent the driver's default applies.
            Integer queryTimeout = (Integer) HelpersParameterFactory.getInstance().getParameter(HelperConfigParameterTypes.ONLINE_MAX_QUERY_TIME, Integer.class);
            if(queryTimeout != null){
                if(logger.isDebugEnabled()){
                    logger.debug("Setting queryTimeout to :" + queryTimeout +":");
                }
                preparedStatement.setQueryTimeout(queryTimeout);
            }
            
            resultSet = preparedStatement.executeQuery();
            if(logger.isDebugEnabled()){
                logger.debug("Execute query took " + (System.currentTimeMillis() - startTime) + " millis");
            }
            
            long fillStartTime = System.currentTimeMillis();
            // Each row is created through classType's no-argument constructor, so the class must
            // be concrete with an accessible one, or the search fails with a RuntimeException.
            while(resultSet.next()){
                IRequestEnquiryRow row = null;
                try {
                    row = (IRequestEnquiryRow)classType.newInstance();
                } catch (IllegalAccessException e)   {
                    throw new RuntimeException("Unable to build search result", e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Unable to build search result", e);
                }
                // Columns are read by the aliases of the base query, which must select every name
                // used here.
                row.setRequestKind(resultSet.getInt("requestKind"));
                row.setStatus(resultSet.getLong("status"));
                row.setAgreementNr(resultSet.getLong("agreementNr"));
                row.setConsultantCode(resultSet.getLong("consultantCode"));
                row.setRequestId(resultSet.getLong("requestId"));
                // Requestor is read through getLongSqlValue so SQL NULL becomes null rather than
                // 0.
                row.setRequestorId(getLongSqlValue(resultSet, "requestorId"));
                row.setAuthoriserId1(resultSet.getLong("authoriserId1"));
                // This second call decides the stored authoriser id, so a NULL column ends up as
                // null rather than 0.
                row.setAuthoriserId1(getLongSqlValue(resultSet, "authoriserId1"));
                row.setAuthoriserId2(resultSet.getLong("authoriserId2"));
                row.setAuthoriserId2(getLongSqlValue(resultSet, "authoriserId2"));
                row.setPolicyNr(resultSet.getString("policyNr"));
                row.setWorkflowNr(resultSet.getString("workflowNr"));
                row.setWorkflowDescription(resultSet.getString("workflowComment"));
                row.setRequestDate(resultSet.getDate("requestDate"));
                row.setRequestedDate(resultSet.getDate("requestedDate"));
                row.setExecutedDate(resultSet.getDate("executedDate"));
                row.setAuthoriserDate1(resultSet.getDate("authoriserDate1"));
                row.setAuthoriserDate2(resultSet.getDate("authoriserDate2"));
                row.setPartyOid(resultSet.getLong("partyOid"));
                row.setAgreementKind(resultSet.getInt("agreementKind"));
                // getObject is checked first so a NULL commission kind becomes null instead of
                // getInt's 0.
                Object obj = resultSet.getObject("commissionKind");
                row.setCommissionKindId(obj == null ? null : resultSet.getInt("commissionKind"));
                row.setDpeAllocatedAmount(resultSet.getBigDecimal("dpeAllocAmount"));
                row.setDpeAmount( resultSet.getBigDecimal("dpeAmount"));
                row.setReason(resultSet.getString("overriderReason"));
                

                
                // Uses the same interface test as createSQL, so these columns are read only when
                // the DPE columns were inserted into the select list.
                if(IRequestEnquiryDPERow.class.isAssignableFrom(classType)){
                    IRequestEnquiryDPERow dpeDto = (IRequestEnquiryDPERow)row;
                    dpeDto.setLifeAssured(resultSet.getString("lifeassured"));
                    dpeDto.setMovementCode(resultSet.getString("movementcode"));
                    dpeDto.setPremiumFrequencyId(getIntegerSqlValue(resultSet, "premiumFrequency"));
                    dpeDto.setProductRef(getIntegerSqlValue(resultSet, "productReference"));
                    // Read with getInt, so a NULL contribution-increase indicator arrives as 0.
                    dpeDto.setContributionIncreaseIndicator(resultSet.getInt("CONTINCRIND"));
                    
                    row.setPolicyStartDate(resultSet.getDate("POLICYSTARTDATE"));
                    dpeDto.setMovementEffectiveDate(resultSet.getDate("MOVEMENTEFFDATE"));

                    
                } 
                // For AUM row types, wasNull after each of the four fund getters turns SQL NULL
                // into null; the remaining getters here return 0 or null as the JDBC getter does.
                if(IRequestEnquiryAUMRowDTO.class.isAssignableFrom(classType)){
                    IRequestEnquiryAUMRowDTO aumDto = (IRequestEnquiryAUMRowDTO)row;
                    aumDto.setFundAssetValue(resultSet.getBigDecimal("FUND_ASSET_VALUE"));
                    if(resultSet.wasNull()){
                        aumDto.setFundAssetValue(null);
                    }
                    aumDto.setFundCodeId(resultSet.getLong("FUND_CODE"));
                    if(resultSet.wasNull()){
                        aumDto.setFundCodeId(null);
                    }
                    aumDto.setFundUnitCount(resultSet.getDouble("FUND_UNIT_COUNT"));
                    if(resultSet.wasNull()){
                        aumDto.setFundUnitCount(null);
                    }
                    aumDto.setFundUnitPrice(resultSet.getBigDecimal("FUND_UNIT_PRICE"));
                    if(resultSet.wasNull()){
                        aumDto.setFundUnitPrice(null);
                    }
                    aumDto.setInfoKind(resultSet.getString("INFO_KIND"));
                    aumDto.setInfoKindType(resultSet.getLong("INFO_KIND_TYPE"));
                    aumDto.setAmount(resultSet.getBigDecimal("POLAMOUNT"));
                    aumDto.setPremiumFrequency(resultSet.getInt("PREMIUM_FREQUENCY"));
                    aumDto.setMovementEffectiveDate(resultSet.getDate("MOVEMENT_EFFECTIVE_DATE"));
                    aumDto.setLifeAssured(resultSet.getString("OWNER_NAME"));
                    aumDto.setPricingDate(resultSet.getDate("PRICING_DATE"));
                    aumDto.setPolicyNr(resultSet.getString("AUM_POLICY_NR"));
                    aumDto.setProductCodeId(resultSet.getLong("PRODUCT_REFERENCE"));
                    aumDto.setPolicyStartDate(resultSet.getDate("POLICY_START_DATE"));
                } 
                

                // Map is keyed by property kind; the extra 5 in its capacity only leaves room to
                // spare.
                if(requestPropertyList != null){
                    Map<PropertyKindType, Object> map = new HashMap<PropertyKindType, Object>(requestPropertyList.size() + 5);
                    for(InternalRequestProperty prop : requestPropertyList){
                        Object o = null;
                        // Types are compared by identity with the imported classes. Date is
                        // java.sql.Date and Timestamp is java.sql.Timestamp, so a class
                        // name that resolves to java.util.Date reaches the
                        // exception. Percentage is read as a plain BigDecimal.
                        if(prop.propertyType == String.class){
                            o =  resultSet.getString(prop.propertyName);
                        }else if(prop.propertyType == Date.class){
                            o =  resultSet.getDate(prop.propertyName);
                        }else if(prop.propertyType == Long.class){
                            o =  resultSet.getLong(prop.propertyName);
                        }else if(prop.propertyType == Integer.class){
                            o =  resultSet.getInt(prop.propertyName);
                        }else if(prop.propertyType == Boolean.class){
                            o =  resultSet.getBoolean(prop.propertyName);
                        }else if(prop.propertyType == Double.class){
                            o =  resultSet.getDouble(prop.propertyName);
                        }else if(prop.propertyType == Timestamp.class){
                            o =  resultSet.getTimestamp(prop.propertyName);
                        }else if(prop.propertyType == BigDecimal.class){
                            o =  resultSet.getBigDecimal(prop.propertyName);
                        } else if(prop.propertyType == Percentage.class){
                            o =  resultSet.getBigDecimal(prop.propertyName);
                        }else{
                            throw new InconsistentConfigurationException("The specified property kind type is not catered for. PropertyName = "+prop.propertyName+
                                                                         "  , property type = " + prop.propertyType.getSimpleName());
                        }

                        // wasNull refers to the getter just called, so NULL columns are left out
                        // and a missing key means the property had no value.
                        if(!resultSet.wasNull()){
                            map.put(prop.kindType, o);
                        }
                    }
                    //Ok, we now have a proper map of property kind type to object. lets add it to the result dto
                    ((IRequestEnquiryProperties)row).setAdditionalPropertyMap(map);
                }
                // Rows keep the result set's order, which the query tail sets by requestId.
                results.add(row);
            }//while loop
            
            if(logger.isDebugEnabled()){
                logger.debug("Fill query results took " + (System.currentTimeMillis() - fillStartTime) + " millis  for " + results.size() + " records.");
            }
            return results;
        } catch (SQLException e) {
            // Other SQL errors are logged with their stack trace and rethrown as
            // CommunicationException.
            if(e.getErrorCode() == -952){ //Query has timed out
            logger.info("Query has timed out");
            throw new QueryTimeoutException();
            }
            logger.error("An sql exception occured", e);
            throw new CommunicationException(e);
        }finally{
            // Each close has its own try, so a failure closing one resource still lets the next be
            // closed.
            try{
                if(resultSet != null)
                    resultSet.close();
            }catch(Exception e){
                logger.warn("Unable to clean up resultset:" + e.getMessage());
            }
            try{
                if(preparedStatement != null){ //We closing in descending order. statement, then connection .. opposite how we got the objects.
                    if(resultSet == null){ //We must get the resultset of the statement before closing, else we will not get it
                        resultSet = preparedStatement.getResultSet();
                        if(resultSet != null)
                            resultSet.close();
                            
                    }
                    
                    // Statement is closed before the connection, the reverse of the order in which
                    // they were obtained.
                    preparedStatement.close();
                }
            }catch(Exception e){
                logger.warn("Unable to clean up statement:" + e.getMessage());
            }
            try{
                // Closing the connection hands it back to the data source whether the query
                // succeeded or failed.
                if(connection != null)
                    connection.close();
            }catch(Exception e){
                logger.warn("Unable to clean up connection:" + e.getMessage());
            }
            if(logger.isDebugEnabled()){
                logger.debug("Execute sql method took (total) " + (System.currentTimeMillis() - startTime) + " millis");
            }
            
        }
    }
    
    /**
     * getLong returns 0 for SQL NULL, so wasNull must be checked right after it: NULL gives null,
     * a stored 0 gives 0.
     */
    private Long getLongSqlValue(final ResultSet rs, final String columnName) throws SQLException{
        Long l = rs.getLong(columnName);
        return rs.wasNull() ? null : l;
    }
    /**
     * Same NULL handling for integer columns.
     */
    private Integer getIntegerSqlValue(final ResultSet rs, final String columnName) throws SQLException{
        Integer l = rs.getInt(columnName);
        return rs.wasNull() ? null : l;
    
    }
    /**
     * Runs SQL through the entity manager with rows mapped to RequestEnquiryRowDTO, setting a
     * timeout of 10 under three hint names; any failure is logged and wrapped in RequestException.
     */
    private List<RequestEnquiryRowDTO>executeRequestSQLJPA(final String requestSQL, int startRecord, int maxResults) throws RequestException{
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        System.out.println("About to do query:\n" + requestSQL);
        try{
            
            OpenJPAQuery query = jpaEntityManager.createNativeQuery(requestSQL);
            query.setResultClass(RequestEnquiryRowDTO.class);

            query.setHint("javax.persistence.query.timeout", new Integer(10));
            query.setHint("persistence.query.timeout", new Integer(10));
            query.setHint("query.timeout", new Integer(10));

            return (List<RequestEnquiryRowDTO>) query.getResultList();
        }catch(Exception sqle){
            logger.error("Could not fetch the results.", sqle);
            throw new RequestException("Could not fetch the results.", sqle);
        }
    }    
    /**
     * Same search with no additional properties requested.
     */
    @Override
    public RequestEnquiryResultDTO findRequests(final RequestEnquirySearchDTO searchValues, int fromRecord, int toRecord, final Class <? extends IRequestEnquiryRow>  rowClassType) throws RequestException, QueryTimeoutException{
        return findRequests(searchValues, fromRecord, toRecord, rowClassType, null);
    }
    
    
    /**
     * Asks for one row beyond the page to detect more results. For fromRecord 1 and toRecord 20,
     * createSQL gets 21; if 21 rows come back, hasMore is true, the 21st is dropped and the range
     * is 1 to 20. With 5 rows the range is 1 to 5, and with none it is 1 to 0.
     */
    @Override
    public RequestEnquiryResultDTO findRequests(final RequestEnquirySearchDTO searchValues, int fromRecord, int toRecord, final Class <? extends IRequestEnquiryRow>  rowClassType, List<RequestEnquiryPropertyDTO> additionalRequestPropertyList) throws RequestException, QueryTimeoutException{
        //We must first create the SQL
        //RowClassType can impact the SQL that needs to be created ... 
        List<Object> parameters = new ArrayList<Object>();
        // toRecord + 1 widens the inner range by one request id, which is the row used for the
        // hasMore test below.
        String sql =createSQL(searchValues, rowClassType, fromRecord, (toRecord + 1), additionalRequestPropertyList, false, parameters);
        if(logger.isDebugEnabled()){
            logger.debug("Sql Query to Execute:\n" + sql);
        }

        List<IRequestEnquiryRow> resultList = executeRequestSQL(sql, parameters, rowClassType, additionalRequestPropertyList);
        boolean hasMore = false;
        logger.info("resultList.size="+resultList.size() +"  ,toRecord-fromRecord+1=" + (toRecord - fromRecord + 1) + 
                    "  ,toRecord="+toRecord +"  ,fromRecord="+fromRecord);
        // Page size is toRecord - fromRecord + 1; only a count above it sets hasMore.
        if(resultList.size() > ((toRecord - fromRecord) + 1)){
            hasMore = true;
            resultList.remove(resultList.size()-1);
        }
       
        RequestEnquiryResultDTO resultDto = new RequestEnquiryResultDTO(hasMore, resultList, fromRecord, fromRecord + resultList.size() -1);
        
        return resultDto;
    }
    /**
     * Method to find the latest ExecutedRequest with the DPE manager
     * 
     */
    @Override
    public RequestEnquiryResultDTO findLatestRequests(final RequestEnquirySearchDTO searchValues, int fromRecord, int toRecord, final Class <? extends IRequestEnquiryRow>  rowClassType, List<RequestEnquiryPropertyDTO> additionalRequestPropertyList) throws RequestException, QueryTimeoutException{
        //We must first create the SQL
        //RowClassType can impact the SQL that needs to be created ... 
        List<Object> parameters = new ArrayList<Object>();
        // Latest-only mode limits the inner subquery to one request id, so the paging values only
        // take part in the hasMore test below.
        String sql =createSQL(searchValues, rowClassType, fromRecord, (toRecord + 1), additionalRequestPropertyList, true, parameters);
        if(logger.isDebugEnabled()){
            logger.debug("Sql Query to Execute:\n" + sql);
        }

        List<IRequestEnquiryRow> resultList = executeRequestSQL(sql, parameters, rowClassType, additionalRequestPropertyList);
        boolean hasMore = false;
        logger.info("resultList.size="+resultList.size() +"  ,toRecord-fromRecord+1=" + (toRecord - fromRecord + 1) + 
                    "  ,toRecord="+toRecord +"  ,fromRecord="+fromRecord);
        // Same trimming rule as findRequests: any rows beyond the page size mark hasMore and the
        // last one is removed.
        if(resultList.size() > ((toRecord - fromRecord) + 1)){
            hasMore = true;
            resultList.remove(resultList.size()-1);
        }
       
        RequestEnquiryResultDTO resultDto = new RequestEnquiryResultDTO(hasMore, resultList, fromRecord, fromRecord + resultList.size() -1);
        
        return resultDto;
    }
    /**
     * Returns the first PAYE request for a specific taxbasis where
     * the request is within the given start,enddate
     */
    @Override
    public PAYERequestFLO findFirstPAYERequestForTaxbasis(long agreementId, java.util.Date startDate, java.util.Date endDate, int taxBasis) {
        // Earliest PAYE request: requested date ascending.
        return findPAYERequestForTaxbasis(agreementId, startDate, endDate, taxBasis, false);
    }
    @Override
    public PAYERequestFLO findLastPAYERequestForTaxbasis(long agreementId, java.util.Date startDate, java.util.Date endDate, int taxBasis) {
        // Latest PAYE request: requested date descending.
        return findPAYERequestForTaxbasis(agreementId, startDate, endDate, taxBasis, true);
    }

    /**
     * Fills the query's ${order} placeholder with the sort order, with ties broken by payeId
     * descending in both directions, then binds agreement id, start date, end date and tax basis
     * in that order. When there is no row, NoResultException is logged and null returned; other
     * exceptions from getSingleResult pass to the caller.
     */
    protected PAYERequestFLO findPAYERequestForTaxbasis(long agreementId, java.util.Date startDate, java.util.Date endDate, int taxBasis, boolean getLastPaye) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Agreement", "PAYE_REQUEST_FINDLAST").getQuery();
        String orderString = "order by requesteddate asc, payeId desc";
        if(getLastPaye){
            orderString = "order by requesteddate desc, payeId desc";
        }
        query = query.replace("${order}", orderString);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (PAYERequestFLO.class)
        .setParameter(1, Long.valueOf(agreementId))
        .setParameter(2, startDate)
        .setParameter(3, endDate)
        .setParameter(4, Integer.valueOf(taxBasis));
        
        PAYERequestFLO result = null;
        
        try{
            result = (PAYERequestFLO) jpaQuery.getSingleResult();
        }catch(NoResultException e){
            logger.error("Possibly no result found for PAYE request - " + agreementId + "  message =  " + e.getMessage() + "  - class = " + e.getClass());
            result = null;
        }
        return result;
        
    }

    @Override
    public boolean stringPropertyExistsOnRequest(RequestStatusType status, long propertyKind, String checkValue, long agreementNumber){
        // Runs a count query bound with status spec id, property kind, value and agreement number;
        // any non-zero count means a match exists. The single result is cast to Long, so the query
        // must return a BIGINT count.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = 
            QueryHelper.getPersistentLayerQuery("Agreement", "REQUEST_STRING_PROPERTIES_COUNT").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (Long.class)
        .setParameter(1, status.getSpecId())
        .setParameter(2, propertyKind)
        .setParameter(3, checkValue)
        .setParameter(4, agreementNumber);
                

        return ((Long)jpaQuery.getSingleResult()).longValue() != 0;

    }
    @Override
    public boolean stringPropertyExistsOnRequestForInProgressAgreement(RequestStatusType status, long propertyKind, String checkValue, long agreementNumber){   
        // Same count check with the in-progress-agreement query and the same four bind values in
        // the same order.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = 
            QueryHelper.getPersistentLayerQuery("Agreement", "REQUEST_STRING_PROPERTIES_COUNT_FOR_IN_PROGRESS_AGREEMENTS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (Long.class)
        .setParameter(1, status.getSpecId());
        jpaQuery.setParameter(2, propertyKind);
        jpaQuery.setParameter(3, checkValue);
        jpaQuery.setParameter(4, agreementNumber);
        return ((Long)jpaQuery.getSingleResult()).longValue() != 0;
    }
    
    @Override
    public boolean longPropertyExistsOnRequest(RequestStatusType status, long propertyKind, long checkValue, long agreementNumber){
        // Same count check for long-valued properties.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = 
            QueryHelper.getPersistentLayerQuery("Agreement", "REQUEST_LONG_PROPERTIES_COUNT").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (Long.class)
        .setParameter(1, status.getSpecId())
        .setParameter(2, propertyKind)
        .setParameter(3, checkValue)
        .setParameter(4, agreementNumber);

        return ((Long)jpaQuery.getSingleResult()).longValue() != 0;
    }

    @Override
    public List<AdvancePracticeBalanceTransferRequestFLO> findAdvancePracticeDebitBalanceRequests(long practiceNo, long memberAgreementNo, java.util.Date executedDateFrom, java.util.Date executedDateTO)   throws Exception
      {
        
        // Returns balance-transfer requests for a practice and member agreement executed in the
        // date range; each property-kind value is bound just before the value it matches, followed
        // by the request kind and the two dates.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "FAVP_ADV_PRAC_BAL_TRANSFER_QRY").getQuery();
        
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        try {
          logger.info("jpa q " + jpaQuery.getQueryString());
          
          jpaQuery.setResultClass(AdvancePracticeBalanceTransferRequestFLO.class);

          
          jpaQuery.setParameter(1,  Integer.valueOf(PropertyKindEnumeration.ADVPRACTICENUMBER.getValue()));
          jpaQuery.setParameter(2, Long.valueOf(practiceNo));    
          jpaQuery.setParameter(3,  Integer.valueOf(PropertyKindEnumeration.ADVPRACTICEMEMBERAGMTLIST.getValue()));
          jpaQuery.setParameter(4, Long.valueOf(memberAgreementNo));   
          jpaQuery.setParameter(5, Integer.valueOf(RequestKindEnumeration.PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER.getValue()));
          jpaQuery.setParameter(6, executedDateFrom);
          jpaQuery.setParameter(7, executedDateTO);
          
          logger.info("jpa query to string "+ jpaQuery.toString());

          List<AdvancePracticeBalanceTransferRequestFLO> rList= jpaQuery.getResultList();
          
          return rList;
        }
        catch (Exception e)
        {
            // The exception is passed on unchanged.
            throw e;
        }    
      }

    @Override
    public List<ProductionClubTopEarnersFLO> getTopEarningAgreementsInProductionClubCalculation(BigDecimal minimumEarningsToQualify, List<Long> aqcGroupIDs, long returnAmount, java.util.Date searchPeriodStart, java.util.Date searchPeriodEnd)
      {
        // Joins group ids with commas for the @1 placeholder, and returnAmount fills @2; for ids
        // [4, 8] and 10 the text gets "4,8" and "10". An empty list leaves @1 empty.
        StringBuilder aqcGroupsString = new StringBuilder();
        int counter = 0;
        for(Long aqcGroupID : aqcGroupIDs)
          {
            if(counter != 0)
              {                
                aqcGroupsString.append(",");
              }
            aqcGroupsString.append(aqcGroupID);
            counter++;
          }
                
        // Spliced values are written into the query text, while request kind, executed status,
        // period and property kinds are bound as parameters 1 to 8.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "TOP_EARNING_AGMREEMENTS_FOR_PROD_CLUB_STATUS_CALC").getQuery();
        query = query.replace("@1", aqcGroupsString.toString()).replace("@2", ""+returnAmount);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (ProductionClubTopEarnersFLO.class)
        .setParameter(1, Integer.valueOf(RequestKindEnumeration._CALCULATEPRODUCTIONCLUBSTATUS))
        .setParameter(2, Integer.valueOf(RequestStatusType.EXECUTED.getSpecId()))
        .setParameter(3, searchPeriodStart)
        .setParameter(4, searchPeriodEnd)     
        .setParameter(5, Integer.valueOf(PropertyKindEnumeration._AGGREGATEDNORMALPCR))  
        .setParameter(6, Integer.valueOf(PropertyKindEnumeration._RISKAQCGROUPID))     
        .setParameter(7, Integer.valueOf(PropertyKindEnumeration._RISKAQCVALUE))  
        .setParameter(8, minimumEarningsToQualify);


        return jpaQuery.getResultList();
     }

    @Override
    public List<RequestPayeAggregateAmountFLO> getLastPayeRequestAggregateAmountFLO(long agreementNr, Date dateFrom, Date dateTo, Long excludeSettlementRequestId){
        // A null exclusion id becomes 0, so parameter 4 is always bound to a value.
        if(excludeSettlementRequestId == null){
            excludeSettlementRequestId = 0l;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "FIND_PREVIOUS_PAYE_AMOUNTS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass
        (RequestPayeAggregateAmountFLO.class)
        .setParameter(1, Long.valueOf(agreementNr))
        .setParameter(2, dateFrom)
        .setParameter(3, dateTo)
        .setParameter(4, excludeSettlementRequestId);

        return jpaQuery.getResultList();
        
    }

    @Override
    public void updateAUMRequest(RecordPolicyInfoEntity recordPolicyInfo){
        // Native update that binds the entity's fields to placeholders 1 to 14 in the order the
        // query text expects; JPA requires an active transaction for executeUpdate.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "UPDATE_APH_POLICY_INFO").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
            
        jpaQuery.setParameter(1, recordPolicyInfo.getInfoKind());
        jpaQuery.setParameter(2, recordPolicyInfo.getBatchId());
        jpaQuery.setParameter(3, recordPolicyInfo.getLineNumber());
        jpaQuery.setParameter(4, recordPolicyInfo.getPricingDate());
        jpaQuery.setParameter(5, recordPolicyInfo.getPolicyReference());
        jpaQuery.setParameter(6, recordPolicyInfo.getPolicyStartDate());
        jpaQuery.setParameter(7, recordPolicyInfo.getOwnerName());
        jpaQuery.setParameter(8, recordPolicyInfo.getProductReference());
        jpaQuery.setParameter(9, recordPolicyInfo.getFundCode());
        jpaQuery.setParameter(10, recordPolicyInfo.getFundUnitCount());
        jpaQuery.setParameter(11, recordPolicyInfo.getFundUnitPrice());
        jpaQuery.setParameter(12, recordPolicyInfo.getFundAssetValue());
        jpaQuery.setParameter(13, recordPolicyInfo.getExecutedTimestamp());
        jpaQuery.setParameter(14, recordPolicyInfo.getStructuredActId());
        jpaQuery.executeUpdate();

    }
    @Override
    public void updateDPEMRequest(DistributePolicyEarningDTO policyEarning){

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "UPDATE_APHDPE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        
        // Amount value is bound twice, to placeholders 1 and 2, and getAmount must not be null
        // here.
        jpaQuery.setParameter(1, policyEarning.getAmount().getValue());
        jpaQuery.setParameter(2, policyEarning.getAmount().getValue());
        jpaQuery.setParameter(3, policyEarning.getBenefitType());
        jpaQuery.setParameter(4, policyEarning.getBusinessUnit());
        jpaQuery.setParameter(5, policyEarning.getCommissionBalanceIndicator());
        jpaQuery.setParameter(6, policyEarning.getCommissionTerm());
        jpaQuery.setParameter(7, policyEarning.getCommissionFrequency());
        jpaQuery.setParameter(8, policyEarning.getContributionIncreaseIndicator());
        jpaQuery.setParameter(9, policyEarning.getDPELifeAssuredName());
        jpaQuery.setParameter(10, policyEarning.getGlCompanyCode());
        jpaQuery.setParameter(11, policyEarning.getGrowthPensionIndicator());
        jpaQuery.setParameter(12, policyEarning.isInForceIndicator());
        jpaQuery.setParameter(13, policyEarning.getMaxCommissionTerm());
        jpaQuery.setParameter(14, policyEarning.getMovementEffectiveDate());
        jpaQuery.setParameter(15, policyEarning.getNumberOfMonths());
        jpaQuery.setParameter(16, policyEarning.getPolicyReference());
        jpaQuery.setParameter(17, policyEarning.getPolicyStartDate());
        jpaQuery.setParameter(18, policyEarning.getPremiumFrequency());
        jpaQuery.setParameter(19, policyEarning.getProductReference());
        jpaQuery.setParameter(20, policyEarning.getSourceSystemReference());
        // The upfront percentage is optional: a null percentage binds null instead of calling
        // getValue.
        jpaQuery.setParameter(21, policyEarning.getUpfrontCommPercentage() == null ?
                                  null : policyEarning.getUpfrontCommPercentage().getValue());
        jpaQuery.setParameter(22, policyEarning.getCommissionKind());
        jpaQuery.setParameter(23, policyEarning.getMovementCode());
        // Oid is bound last, at placeholder 24.
        jpaQuery.setParameter(24, policyEarning.getOid());
        jpaQuery.executeUpdate();
    }


    /**
     * Returns null, not an empty list, when agreementNumbers is null or empty. Otherwise the ids
     * are joined with commas and written over every "@" in the query, e.g. [100, 200] gives
     * "100,200", and the dates and info kind are bound as 1 to 3.
     */
    @Override
    public List<RecordPolicyInfoEntity> getPolicyInfo(List<Long> agreementNumbers, java.util.Date startDate, java.util.Date endDate, String infoKind){
        List<RecordPolicyInfoEntity> policyInfoEntities = null;
    if (agreementNumbers != null && !agreementNumbers.isEmpty()){
        StringBuilder agreements = new StringBuilder();
        for(int i = 0; i < agreementNumbers.size(); i++){
            if(i != agreementNumbers.size() - 1){
                agreements.append(agreementNumbers.get(i)).append(",");
            }
            else {
                agreements.append(agreementNumbers.get(i));
            }
        }
           
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_AUM_TRANSACTIONS_BY_AGREEMENTLIST_AND_DATE").getQuery().replace("@",agreements.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        
        jpaQuery.setParameter(1, startDate);
        jpaQuery.setParameter(2, endDate);
        jpaQuery.setParameter(3, infoKind);
        jpaQuery.setResultClass(RecordPolicyInfoEntity.class);
        
        policyInfoEntities = jpaQuery.getResultList();
    }
       return policyInfoEntities ;
    }
    
    @Override
    public List<AgencyPoolTransferDPEFLO> findTransferDPEs(RequestEnquirySearchDTO searchDTO, boolean isTransferIn) {
        String query = null;
        OpenJPAQuery jpaQuery = null;
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String allocAmountString;
        // Transfer in selects positive allocated amounts and transfer out negative ones; a zero
        // amount matches neither.
        if(isTransferIn) 
            allocAmountString = "> 0";
        else
            allocAmountString = "< 0";
        
        // A product reference that is null or 0 selects the query without a product filter. Placeholder
        // numbering differs between the two queries: the second binds product reference as
        // parameter 4. Only the first agreement id is used, so the list must not be empty.
        if(searchDTO.getProductReference() == null || searchDTO.getProductReference() == 0){
           query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_DPE_FOR_AGENCY_POOL_TRANSFER").getQuery().replace("@1", allocAmountString);
           jpaQuery = jpaEntityManager.createNativeQuery(query);
           jpaQuery.setParameter(1, searchDTO.getAgreementIdList().get(0));
           jpaQuery.setParameter(2, searchDTO.getStartDate());
           jpaQuery.setParameter(3, searchDTO.getEndDate());
           jpaQuery.setParameter(4, searchDTO.getContributionIncreaseIndicator());
           jpaQuery.setParameter(5, searchDTO.getPremiumFrequency());
           jpaQuery.setParameter(6, searchDTO.getCommissionKind());
       } 
       else{
          query = QueryHelper.getPersistentLayerQuery("Agreement", "GET_DPE_FOR_AGENCY_POOL_TRANSFER_WITH_PRODREF").getQuery().replace("@1", allocAmountString);
          jpaQuery = jpaEntityManager.createNativeQuery(query);
          jpaQuery.setParameter(1, searchDTO.getAgreementIdList().get(0));
          jpaQuery.setParameter(2, searchDTO.getStartDate());
          jpaQuery.setParameter(3, searchDTO.getEndDate());
          jpaQuery.setParameter(4, searchDTO.getProductReference());
          jpaQuery.setParameter(5, searchDTO.getContributionIncreaseIndicator());
          jpaQuery.setParameter(6, searchDTO.getPremiumFrequency());
          jpaQuery.setParameter(7, searchDTO.getCommissionKind());
       }
       
       // Result class is set after whichever query was built, since both map to the same row type.
       jpaQuery.setResultClass(AgencyPoolTransferDPEFLO.class);
       
       return jpaQuery.getResultList();
     }
    
}

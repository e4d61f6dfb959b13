/*
 * Stateless session bean that reads party, party-role, registration, FAIS licence, contact, panel
 * and branch data with native SQL. Most methods fetch a named query text from QueryHelper under
 * the "Party"/"PARTY" group and cast the injected EntityManager to OpenJPAEntityManager. They then
 * bind positional parameters or splice literals into @1/@2/@3 placeholders, set a result class so
 * each row maps onto a FLO type, and return a list or one row. Large id lists are loaded into
 * declared session temporary tables that are declared, filled, queried and dropped within a single
 * call. Several methods build on others: the agreement-name lookups all end in
 * findPartyNamesForAgreementsAndPartyOids, and findAllAgreementsLinkedToParty calls back through
 * the bean's own injected interface.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.autoreplies.ContactDetailsAddressFLO;
import za.co.garvevan.autoreplies.ContactDetailsElectronicFLO;
import za.co.garvevan.database.DBAccessor;
import za.co.garvevan.dto.persistence.party.flow.AdviserDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyAQCHistoryFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyFitAndProperDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyNameAgreementFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleWithContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleWithSubtypeFLO;
import za.co.garvevan.dto.persistence.party.flow.SIMSSecurityHierarchyDetailsFLO;
import za.co.garvevan.dto.persistence.party.flow.SIMSSecurityUserDetailsFLO;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.broadcast.PartyRetrievalType;
import za.co.garvevan.interfaces.party.IPartyAgmtIdAndFAISNumberFLO;
import za.co.garvevan.interfaces.party.IPartyExtendedNameAndIdFLO;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.IPartyOIDFLO;
import za.co.garvevan.interfaces.party.IRolePlayerType;
import za.co.garvevan.interfaces.party.OrganisationType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.persistence.party.flow.INavigateTreeInformationPanelFlo;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyNameAgreementFLO;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyOIDAndAgreementNumberFLO;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyRoleFLO;
import za.co.garvevan.persistence.agreement.SimpleAgreementHomeFLO;
import za.co.garvevan.persistence.flows.IPartyRegistrationsForAgreementNrFLO;
import za.co.garvevan.persistence.flows.PartyRegistrationsForAgreementNrFLO;
import za.co.garvevan.persistence.party.entity.fastlane.AdditionalBranchOFFLO;
import za.co.garvevan.persistence.party.entity.fastlane.FaisCategorySupervisionFLO;
import za.co.garvevan.persistence.party.entity.fastlane.FaisLicenceCategoryFLO;
import za.co.garvevan.persistence.party.entity.fastlane.HomeAndParentNodeFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyUacfIdFLO;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Holds no per-caller state: the fields are only injected references and a logger. Any temporary
 * table a method uses lives in the database session for the length of that call, not in the bean.
 */
@Stateless
public class PartyEntityManager implements Serializable, IPartyEntityManager {

	private static final long serialVersionUID = 2953751681207452117L;
	private Logger logger = Logger.getLogger(PartyEntityManager.class);
	/**
	 * Container-managed persistence context for the SRSPartyUnit unit. The temp-table methods rely
	 * on their successive native statements from this manager reaching the same database session,
	 * so that the declare, insert, select and drop steps all see one table.
	 */
	@PersistenceContext(unitName = "SRSPartyUnit", name = "SRSPartyUnit")
	EntityManager entityManager;
	
	@EJB
	IPartyProfileEntityManager partyProfileEntityManager;
	
	/**
	 * Reference to this bean's own business interface. findAllAgreementsLinkedToParty calls
	 * through it rather than through this, so that call passes through the container proxy and its
	 * transaction handling instead of being a plain Java call.
	 */
	@EJB
	IPartyEntityManager partyEntityManager;
	
	


	/**
	 * Runs PARTY_FIND_ALL_TYPE with the type bound to marker 1 and maps each row onto the caller's
	 * resultClass. The list returned is the query's own result list.
	 */
	@Override
	public List<INavigateTreeInformationPanelFlo> findAllPartyTypes(long type, Class<? extends INavigateTreeInformationPanelFlo> resultClass) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "PARTY_FIND_ALL_TYPE").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, type);
		// OpenJPA fills resultClass from the columns of each row, so the chosen class must have
		// properties that match the query's column aliases.
		jpaQuery.setResultClass(resultClass);

		List<INavigateTreeInformationPanelFlo> partyTypeList = new ArrayList<INavigateTreeInformationPanelFlo>();
		partyTypeList = (List<INavigateTreeInformationPanelFlo>) jpaQuery.getResultList();

		return partyTypeList;
	}
	
	/**
	 * Same shape as findAllPartyTypes, but runs PARTY_HIERARCHY_FIND_CHILDREN_NODES with the
	 * parent context id bound to marker 1. It returns the direct rows that query yields for that
	 * node.
	 */
	@Override
	public List<INavigateTreeInformationPanelFlo> findAllNodeChildren(long contextid, Class<? extends INavigateTreeInformationPanelFlo> resultClass) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "PARTY_HIERARCHY_FIND_CHILDREN_NODES").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, contextid);
		jpaQuery.setResultClass(resultClass);

		List<INavigateTreeInformationPanelFlo> partyTypeList = new ArrayList<INavigateTreeInformationPanelFlo>();
		partyTypeList = (List<INavigateTreeInformationPanelFlo>) jpaQuery.getResultList();

		return partyTypeList;
	}

	@Override
	public String findUacfIdForPartyOid(long partyOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "FIND_UACF_ID_FOR_PARTY_OID_LIST").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.replace("@1", ("" + partyOid)));
		jpaQuery.setResultClass(PartyUacfIdFLO.class);

		// getSingleResult throws NoResultException when no row matches and
		// NonUniqueResultException when several do. Neither is caught here, so both reach the
		// caller.
		PartyUacfIdFLO flobj = (PartyUacfIdFLO) jpaQuery.getSingleResult();

		return flobj.getUacfId();
	}
	
	@Override
	public List<PartyUacfIdFLO> findUacfIdForPartyOidList(Collection<Long> partyOidList) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "FIND_UACF_ID_FOR_PARTY_OID_LIST").getQuery();
		StringBuilder builder = new StringBuilder(1000);
		// A separator is added only once the builder holds text, so [5, 7, 9] becomes "5, 7, 9"
		// with no leading or trailing comma.
		for (Long partyOid : partyOidList) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			builder.append(partyOid);
		}
		query = query.replace("@1", builder.toString());
		if (logger.isDebugEnabled()) {
			logger.debug("Find UacfId For Party Oid List:\n" + query);
		}
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PartyUacfIdFLO.class);

		return jpaQuery.getResultList();
	}

	/**
	 * Name lookup by agreement numbers alone. Non-empty input is passed on with an empty party-oid
	 * list, so the delegate puts its -1 filler into the party placeholder.
	 */
	@Override
	public List<IPartyNameAgreementFLO> findPartyNamesForAgreements(Collection<Long> agreementNrs, Class<? extends IPartyNameAgreementFLO> resultClassType) {
		// Empty party-oid list handed to the delegate. It holds no values, so only agreement
		// numbers select rows.
		List<Long> col = new ArrayList<Long>(0);
		List<IPartyNameAgreementFLO> resultList = null;
		// The two branches below make the same call. A null or empty collection gets an empty
		// list.
		if (agreementNrs != null && agreementNrs.size() > 1) { //more than 1
			resultList = (List<IPartyNameAgreementFLO>) this.findPartyNamesForAgreementsAndPartyOids(agreementNrs, col, resultClassType);
		}
		if (agreementNrs != null && agreementNrs.size() == 1) {
			resultList = (List<IPartyNameAgreementFLO>) this.findPartyNamesForAgreementsAndPartyOids(agreementNrs, col, resultClassType);
		}
		if (agreementNrs == null || agreementNrs.isEmpty()) resultList = new ArrayList<IPartyNameAgreementFLO>(0);
		return resultList;
	}
	
	/**
	 * Single-agreement form: wraps the number in a one-element list, runs the shared lookup, and
	 * returns the first row or null when nothing comes back.
	 */
	@Override
	public IPartyNameAgreementFLO findPartyNamesForAgreements(Long agreementNr, Class<? extends IPartyNameAgreementFLO> resultClassType) {
		List<IPartyNameAgreementFLO> resultList = null;
		List<Long> col = new ArrayList<Long>(0);
		List<Long> agreementNrList = new ArrayList<Long>(0);
		agreementNrList.add(agreementNr);
		resultList = (List<IPartyNameAgreementFLO>) this.findPartyNamesForAgreementsAndPartyOids(agreementNrList, col, resultClassType);
		return (resultList != null && !resultList.isEmpty()) ? resultList.get(0) : null;
	}

	@Override
	public Collection<IPartyNameAgreementFLO> findPartyNamesForAgreementsAndPartyOids(Collection<Long> agreementNrs, Collection<Long> partyOids, Class<? extends IPartyNameAgreementFLO> resultClassType) {
		// The threshold is strict: 100 agreements stay inline, while 101 switch to
		// session.agreements. The two lists are judged separately, so one side can use a temp
		// table while the other stays inline.
		boolean isUseTempTableForAgreements = agreementNrs.size() > 100;
		boolean isUseTempTableForParties = partyOids.size() > 100;

		// party oid
		StringBuilder builder = new StringBuilder(partyOids.size() * 10);
		// Builds the party literal list. In temp-table mode each value is wrapped in a bigint
		// cast, because the list becomes the row values of an INSERT ... VALUES statement. For
		// example, 3 and 8 give "cast(3 as bigint), cast(8 as bigint)"; inline they give "3, 8".
		for (Long partyOid : partyOids) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			if (isUseTempTableForParties) builder.append("cast(");
			builder.append(partyOid);
			if (isUseTempTableForParties) builder.append(" as bigint)");
		}
		String partyOidStr = builder.toString();

		// An empty collection becomes -1, so neither placeholder is ever replaced with empty text.
		if (partyOidStr.length() == 0) partyOidStr = "-1";

		// agreement nr
		builder = new StringBuilder(agreementNrs.size() * 12);
		// Same list building for agreement numbers; the capacity estimate allows roughly twelve
		// characters per number.
		for (Long agreementNr : agreementNrs) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			if (isUseTempTableForAgreements) builder.append("cast(");
			builder.append(agreementNr);
			if (isUseTempTableForAgreements) builder.append(" as bigint)");
		}
		String agreementNrStr = builder.toString();
		if (agreementNrStr.length() == 0) agreementNrStr = "-1";

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		OpenJPAQuery tempTableQuery = null;
		// Declares session.agreements and loads every agreement number with a single INSERT. All
		// of this finishes before the main query, whose @1 then reads from the table.
		if (isUseTempTableForAgreements) {
			OpenJPAQuery declareAgreementQuery = jpaEntityManager.createNativeQuery("declare global temporary table session.agreements (agmt_id bigint)");
			declareAgreementQuery.executeUpdate();
			String tempTableQueryStr = "insert into session.agreements (agmt_id) (VALUES " + agreementNrStr + ")";
			tempTableQuery = jpaEntityManager.createNativeQuery(tempTableQueryStr);
			tempTableQuery.executeUpdate();
		}
		// The party side follows the same declare-then-insert pattern with session.party and its
		// party_oid column.
		if (isUseTempTableForParties) {
			OpenJPAQuery declareAgreementQuery = jpaEntityManager.createNativeQuery("declare global temporary table session.party (party_oid bigint)");
			declareAgreementQuery.executeUpdate();
			String tempTableQueryStr = "insert into session.party (party_oid) (VALUES " + partyOidStr + ")";
			tempTableQuery = jpaEntityManager.createNativeQuery(tempTableQueryStr);
			tempTableQuery.executeUpdate();
		}

		// Starting the try here ensures that once the tables exist, the finally block drops them
		// whether the select returns rows or throws.
		try {
		// Each placeholder gets either a subselect over its temp table or the inline list. For
		// example, with 150 agreements and 2 parties, @1 becomes "select t.agmt_id from
		// session.agreements t" and @2 becomes "3, 8".
		String query = QueryHelper.getPersistentLayerQuery("Party", "PARTY_NAMES_FOR_AGREEMENTS_AND_STANDALONE").getQuery().replace("@1", isUseTempTableForAgreements ? "select t.agmt_id from session.agreements t" : agreementNrStr).replace("@2", isUseTempTableForParties ? "select t.party_oid from session.party t" : partyOidStr);
		if (logger.isDebugEnabled()) {
			logger.debug("Find party names for agreements and oids \n" + query);
		}
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(resultClassType);

		// The rows are read here, inside the try, so the result list is already filled before the
		// finally block drops the temporary tables.
		return (Collection<IPartyNameAgreementFLO>) jpaQuery.getResultList();
		} finally {
		//Clear session tables again
		OpenJPAQuery dropQuery = null;
		// The tables are dropped after the query runs or fails. A later call on the same
		// connection can then declare the same session table names again.
		if (isUseTempTableForAgreements) {
			dropQuery = jpaEntityManager.createNativeQuery("drop table session.agreements");
			dropQuery.executeUpdate();
		}
		if (isUseTempTableForParties) {
			dropQuery = jpaEntityManager.createNativeQuery("drop table session.party");
			dropQuery.executeUpdate();
		}
		}
	}

	/**
	 * Looks up names for a list of party ids by splicing them, comma-separated, into
	 * PARTY_NAME_QUERY. Rows are always mapped onto PartyNameAndIDFLO, whatever the caller later
	 * does with them.
	 */
	@Override
	public List<IPartyNameAndIdFLO> findPartyNamesForIds(List<Long> partyids) {

		StringBuilder builder = new StringBuilder(1000);
		for (Long partyOid : partyids) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			builder.append(partyOid);
		}

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "PARTY_NAME_QUERY").getQuery().replace("@1", builder.toString());

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// The concrete class is fixed here, unlike the extended variant below, which lets the
		// caller choose the class.
		jpaQuery.setResultClass(PartyNameAndIDFLO.class);

		List<IPartyNameAndIdFLO> resultList = jpaQuery.getResultList();
		return resultList;
	}
	
	/**
	 * Same id splicing as findPartyNamesForIds, but runs PARTY_NAME_EXTENDED_QUERY and maps rows
	 * onto returnClass, which fixes the element type of the returned list.
	 */
	@Override
	public <T extends IPartyExtendedNameAndIdFLO> List<T> findPartyExtendedNamesForIds(Class<T> returnClass, List<Long> partyids) {

		StringBuilder builder = new StringBuilder(1000);
		for (Long partyOid : partyids) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			builder.append(partyOid);
		}

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "PARTY_NAME_EXTENDED_QUERY").getQuery().replace("@1", builder.toString());

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(returnClass);

		List<T> resultList = jpaQuery.getResultList();
		return resultList;
	}
	
	/**
	 * Returns how many agreements are linked to the hierarchy node bound as marker 1.
	 */
	@Override
	public int findAgreementsLinkedToHierarchyNodeCount(long partyID) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "AGREEMENTS_LINKED_TO_HIERARCHY_NODE_COUNT").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, partyID);

		// The count is converted through its string form, so the code works whatever numeric type
		// the driver returns. For example, a Long or BigInteger 37 both become "37" and then 37. A
		// count above Integer.MAX_VALUE would make parseInt throw NumberFormatException.
		String count = jpaQuery.getSingleResult().toString();

		return Integer.parseInt(count);
	}
	
	/**
	 * Lists agreements under a hierarchy node and can page them. The query text has three
	 * placeholders that the paging arguments fill in different ways, while the node id is always
	 * bound to marker 1.
	 */
	@Override
	public List<ISimpleAgreementHomeFLO> findAgreementsLinkedToHierarchyNode(long partyid, Integer fromFetchRows, Integer toFetchRows) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		OpenJPAQuery jpaQuery = null;

		// A node id of 0 short-circuits to an empty list, with no query text fetched and nothing
		// sent to the database.
		if (partyid == 0L) {
			return Collections.emptyList();
		}

		// Both bounds null removes all three placeholders, so the stored query runs unchanged and
		// returns every linked agreement.
		if (fromFetchRows == null && toFetchRows == null) {
			String query = QueryHelper.getPersistentLayerQuery("PARTY", "AGREEMENTS_LINKED_TO_HIERARCHY_NODE").getQuery().replace("@1", "").replace("@2", "").replace("@3", "");
			jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, partyid);
			jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
		} else if (fromFetchRows != null) {
			// A non-zero start together with an end wraps the query in an outer select that
			// numbers the rows and keeps an inclusive range. For example, from 11 to 20 adds
			// "WHERE row_number between 11 and 20", which yields up to ten rows.
			if (toFetchRows != null && fromFetchRows != 0) {
				// The outer select lists the five columns that SimpleAgreementHomeFLO is filled
				// from, so the added row_number column is left out of the mapped result.
				String query = QueryHelper.getPersistentLayerQuery("PARTY", "AGREEMENTS_LINKED_TO_HIERARCHY_NODE").getQuery().replace("@1", "SELECT agreementNumber, partyOID, name,homeStartDate,homeEndDate FROM ( ").replace("@2", " ROW_NUMBER() OVER() AS row_number, ").replace("@3", ") tempRow WHERE row_number between " + fromFetchRows + " and " + toFetchRows);
				jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, partyid);
				jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
			} else if (fromFetchRows != null && fromFetchRows == 0 && toFetchRows != null) {
				// A start of 0 with an end limits the result with a row cap instead. For example,
				// to 25 appends "fetch first 25 rows only optimize for 25 rows", so the first 25
				// rows come back.
				String query = QueryHelper.getPersistentLayerQuery("PARTY", "AGREEMENTS_LINKED_TO_HIERARCHY_NODE").getQuery().replace("@1", "").replace("@2", "").replace("@3", " fetch first " + toFetchRows + " rows only optimize for " + toFetchRows + " rows");
				jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, partyid);
				jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
			}

		}
		return jpaQuery.getResultList();
	}

	/**
	 * Finds descendant role players of a node whose parent type is one of childTypes. It appends
	 * an IN filter to the stored query and binds fifteen positional values for the node, the role
	 * type and the current dates.
	 */
	@Override
	public List<IPartyRoleFLO> findRolePlayerChildrenForNode(long rolePlayerId, PartyRoleType partyRoleType, List<? extends IRolePlayerType> childTypes, Class<? extends IPartyRoleFLO> resultClassType) {

		// Both the knowledge timestamp and the effective date come from the same clock reading, so
		// the query is evaluated as of now.
		Timestamp knowledgeDate = new Timestamp(System.currentTimeMillis());
		java.sql.Date effectiveDate = new java.sql.Date(System.currentTimeMillis());
		StringBuilder query = new StringBuilder();
		query.append(QueryHelper.getPersistentLayerQuery("PARTY", "GET_ALL_DESCENDANTS_CONTEXTIDS_FOR_A_TYPE").getQuery());
		boolean first;
		// A null or empty type list is rejected with IllegalArgumentException before any SQL runs,
		// since the appended IN list would otherwise be empty.
		if ((childTypes == null) || (childTypes.size() == 0)) {
			throw new IllegalArgumentException("Child types are required");
		}
		// The filter is appended directly after the stored text, so that text must end where a
		// WHERE clause can follow. For example, child types with codes 3 and 7 produce " WHERE
		// r.parenttype in(3,7) ".
		query.append(" WHERE r.parenttype in(");
		first = true;
		for (IRolePlayerType type : childTypes) {
			if (first) {
				first = false;
			} else {
				query.append(",");
			}
			query.append(type.getType());
		}
		query.append(") ");
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(resultClassType);
		// Upper bound timestamp taken from DateUtil; it is bound as markers 8 and 15, the end of
		// each date group.
		Timestamp maxTimestamp = DateUtil.getInstance().getMaxTimestamp();

		// The values must match the markers in the stored query in order. The role player id
		// appears once, while the role type, two effective dates, three knowledge timestamps and
		// the max timestamp are bound as a group twice, at 2–8 and again at 9–15.
		jpaQuery.setParameter(1, rolePlayerId);
		jpaQuery.setParameter(2, Long.valueOf(partyRoleType.getType()));
		jpaQuery.setParameter(3, effectiveDate);
		jpaQuery.setParameter(4, effectiveDate);
		jpaQuery.setParameter(5, knowledgeDate);
		jpaQuery.setParameter(6, knowledgeDate);
		jpaQuery.setParameter(7, knowledgeDate);
		jpaQuery.setParameter(8, maxTimestamp);
		
		jpaQuery.setParameter(9, Long.valueOf(partyRoleType.getType()));
		jpaQuery.setParameter(10, effectiveDate);
		jpaQuery.setParameter(11, effectiveDate);
		jpaQuery.setParameter(12, knowledgeDate);
		jpaQuery.setParameter(13, knowledgeDate);
		jpaQuery.setParameter(14, knowledgeDate);
		jpaQuery.setParameter(15, maxTimestamp);

		return jpaQuery.getResultList();

	}

	/**
	 * Returns the party roles in which the given party is the role player, as
	 * PARTY_ROLES_WHERE_ROLEPLAYER defines them; the oid is the only bound value.
	 */
	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayer(long partyOid) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_ROLEPLAYER").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		jpaQuery.setParameter(1, partyOid);
		return jpaQuery.getResultList();
	}

	/**
	 * Narrows the role-player lookup to one context type, which is bound as marker 2 after the
	 * party oid.
	 */
	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayer(long partyOid, long contextType) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_ROLEPLAYER_AND_CONTEXT_TYPE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, contextType);
		return jpaQuery.getResultList();
	}

	/**
	 * Single-type convenience form: wraps the type in a one-element list and defers to the
	 * multi-type variant, so both share one query.
	 */
	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(long partyOid, long rolePlayerType, boolean activeRoles) {
		return findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerTypes(partyOid, Arrays.asList(rolePlayerType), activeRoles);
	}

	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerTypes(long partyOid, List<Long> rolePlayerTypeList, boolean activeRoles) {
		StringBuilder builder = new StringBuilder();
		// true inserts " > " and false inserts " <= ". These two operators are the only choices,
		// so the flag selects one of two complementary sets of roles.
		if (activeRoles) builder.append(" > ");
		else builder.append(" <= ");
		// Joins the types with bare commas. For example, [1, 4] becomes "1,4"; a single type, as
		// passed by the wrapper above, becomes just that number.
		StringBuilder roleBuild = new StringBuilder();
		for (Long roleType : rolePlayerTypeList) {
			if (roleBuild.length() > 0) roleBuild.append(",");
			roleBuild.append(roleType);
		}
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_ROLEPLAYER_AND_ROLEPLAYER_TYPE").getQuery().replace("@1", builder.toString()).replace("@2", roleBuild.toString());
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		jpaQuery.setParameter(1, partyOid);
		return jpaQuery.getResultList();
	}

	/**
	 * Looks from the context side instead: the given id is bound as the role context (marker 1)
	 * and rows are limited to one role player type (marker 2).
	 */
	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsContextWithRolePlayerType(long contextId, long rolePlayerType) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_ACTIVEPARTYROLES_WHEREPARTY_ISCONTEXT_WITHROLWROLEPLAYERTYPE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		jpaQuery.setParameter(1, contextId);
		jpaQuery.setParameter(2, rolePlayerType);
		return jpaQuery.getResultList();
	}

	/**
	 * Returns roles where the party is the context, limited to the context type bound as marker 2.
	 * Rows are mapped onto PartyRoleContextFLO.
	 */
	@Override
	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContext(long partyOid, long contextType) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_CONTEXT").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleContextFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, contextType);
		return jpaQuery.getResultList();
	}

	/**
	 * Adds a role type filter to the context lookup. The three markers are bound in order: party
	 * oid, context type, role type.
	 */
	@Override
	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContextForType(long partyOid, long contextType, long roleType) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_CONTEXT_FOR_TYPE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleContextFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, contextType);
		jpaQuery.setParameter(3, roleType);
		return jpaQuery.getResultList();
	}
	/**
	 * Chooses one of three stored queries from the retrieval type. Null, and any type other than
	 * INTERMEDIARY_ONLY or STANDALONE_ONLY, falls back to ALL_ACTIVE_PARTIES. None of the queries
	 * takes parameters.
	 */
	@Override
	public <T extends IPartyOIDFLO> List<T> findAllPartiesForType(PartyRetrievalType retrievalType, Class<T> returnClass) {
		String queryName = "ALL_ACTIVE_PARTIES";
		if (retrievalType != null) {
			if (retrievalType == PartyRetrievalType.INTERMEDIARY_ONLY) {
				queryName = "ALL_ACTIVE_PARTIES_INTERMEDIARIES";
			} else if (retrievalType == PartyRetrievalType.STANDALONE_ONLY) {
				queryName = "ALL_ACTIVE_PARTIES_STANDALONE";
			}
		}
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Party", queryName).getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(returnClass);
		return jpaQuery.getResultList();
	}
	/**
	 * Same lookup as the context queries above, but the role type comes from the PartyRoleType
	 * enum. Its int code is widened to Long before binding.
	 */
	@Override
	public List<PartyRoleContextFLO> findActivePartyRolesWithContextRoleType(long partyOid, PartyRoleType roleType) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_CONTEXT_WITH_ROLE_TYPE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleContextFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, Long.valueOf(roleType.getType()));
		return jpaQuery.getResultList();
	}
	
	/**
	 * Reads a party's AQC history for one registration type. The includeReplaced flag is sent as
	 * the number 1 or 0 at marker 3, because the stored query compares it as a value.
	 */
	@Override
	public List<PartyAQCHistoryFLO> findAQCHistoryForParty(long partyOid, long partyRegAqcType, boolean includeReplaced) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_AQC_HISTORY").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyAQCHistoryFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, partyRegAqcType);
		jpaQuery.setParameter(3, includeReplaced ? 1 : 0);
		if (logger.isDebugEnabled()) logger.debug("AQC History SQL" + jpaQuery.getQueryString());
		return jpaQuery.getResultList();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrationsForAgreementNr(Class<T> resultClass, long agreementNumber, long partyRegAqcType, long... types) {
		// Each long is boxed as the loop reads it. For example, types 2 and 5 become "2, 5";
		// passing no types leaves @1 empty.
		StringBuffer stringTypes = new StringBuffer();
		for (Long longType : types) {
			if (stringTypes.length() != 0) {
				stringTypes.append(", ");
			}
			stringTypes.append(longType);
		}
		logger.debug(" -- agreementNumber " + agreementNumber + " partyRegAqcType " + partyRegAqcType + " types" + stringTypes.toString());
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "findPartyRegistrationsForAgreementNr").getQuery().replace("@1", stringTypes.toString());
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, agreementNumber);
		jpaQuery.setParameter(2, partyRegAqcType);
		jpaQuery.setResultClass(resultClass);
		return jpaQuery.getResultList();
	}
	
	
	
	@Override
    @SuppressWarnings("unchecked")
    public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrationsForParty(Class<T> resultClass, long partyOid, long... registrationTypes) {
        StringBuffer stringTypes = new StringBuffer();
        for (Long longType : registrationTypes) {
            if (stringTypes.length() != 0) {
                stringTypes.append(", ");
            }
            stringTypes.append(longType);
        }
        logger.debug(" -- partyOid " + partyOid + " types" + stringTypes.toString());
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("PARTY", "findPartyRegistrationsForPartyOid").getQuery().replace("@1", stringTypes.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, partyOid);
        jpaQuery.setResultClass(resultClass);
        return jpaQuery.getResultList();
    }
	
	/**
	 * Collects the context ids of the party's active roles in which it is the role player of the
	 * INTERMEDIARY type. The list keeps the order in which the query returned the rows.
	 */
	@Override
	public List<Long> findAllAgreementsLinkedToParty(long partyOid) {
		List<Long> list = new ArrayList<Long>();
		// Calls through the injected self-reference with activeRoles true, so this goes through
		// the container rather than a direct method call.
		for (PartyRoleRolePlayerFLO flo : partyEntityManager.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(partyOid, PartyRoleType.INTERMEDIARY.getType(), true)) {
			list.add(flo.getContextId());
		}
		return list;

	}

	/**
	 * Returns ID and FAIS details for a list of agreement numbers. Up to 50 numbers are passed as
	 * an inline parenthesised list; more than 50 are loaded into session.agreementsid, which a
	 * second stored query joins against.
	 */
	@Override
	public <T extends IPartyAgmtIdAndFAISNumberFLO> List<T> findIDAndFAISDetailsForAgmtList(List<Long> agmtNumbers, Class<T> resultClassType) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		/*
		 * Use Temp table if numbers is over 50
		 */
		if (agmtNumbers.size() <= 50) {
			long time = System.currentTimeMillis();
			// An empty list returns an immutable empty list without building or running any SQL.
			if (agmtNumbers == null || agmtNumbers.size() == 0) {
				return Collections.emptyList();
			}
	
			StringBuilder agmtList = new StringBuilder();
	
			// The list is wrapped in its own parentheses and followed by a space. For example,
			// [10, 11] becomes "(10,11) ", so the stored text must use @1 where a parenthesised
			// list is expected.
			agmtList.append("(");
			boolean first = true;
			for (Long agmt : agmtNumbers) {
				if (first) {
					first = false;
				} else {
					agmtList.append(",");
				}
				agmtList.append(agmt);
			}
			agmtList.append(") ");
	
			OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(QueryHelper.getPersistentLayerQuery("PARTY", "ID_FAIS_NUMBER_FOR_INTERMEDIARY_USING_AGMT_NUMBER").getQuery().replace("@1", agmtList.toString()));
			jpaQuery.setResultClass(resultClassType);
	
			List<T> ret = (List<T>) jpaQuery.getResultList();
	
			logger.info("Time to get all party info for method(findRolePlayerChildrenForNode) = " + (System.currentTimeMillis() - time));
	
			return ret;
		}

		// Declares, clears and fills session.agreementsid before the try. The temp-table query
		// below takes no placeholder or parameter because it reads the numbers from that table.
		this.createTempAgmtstable("agreementsid",agmtNumbers);

		/*
		 * Query and populate return results as List<T>
		 */
		try {
		long currentInsert2 = System.currentTimeMillis();
		// This stored query is fetched from the "Party" group, while the inline branch uses
		// "PARTY".
		String query = 	QueryHelper.getPersistentLayerQuery("Party", "ID_FAIS_NUMBER_FOR_INTERMEDIARY_USING_AGMT_NUMBER_USING_TEMP_TABLE").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);				
		jpaQuery.setResultClass(resultClassType);
		List<T> agmList =(List<T>) jpaQuery.getResultList();
		logger.info("TIME FOR POPULATING QUERY RESULTS:"+(System.currentTimeMillis()-currentInsert2));
		return agmList;
		} finally {
		/*
		 * Drop temp table
		 */
		long currentInsert3 = System.currentTimeMillis();
		// Dropping the table, also after a failure, lets the next call, or
		// findLinkedSecurityUserDetails_withTempTable, declare session.agreementsid again on the
		// same connection.
		OpenJPAQuery dropQuery = jpaEntityManager.createNativeQuery("drop table session.agreementsid");
		dropQuery.executeUpdate();
		
	
		logger.info("TERMINATE TEMP TABLE:"+(System.currentTimeMillis()-currentInsert3));
		}
	}

	/**
	 * Returns party oid and agreement number pairs for a FAIS licence number bound as marker 1.
	 * Any exception while reading yields an empty list instead of an error.
	 */
	@Override
	public <T extends IPartyOIDAndAgreementNumberFLO> List<T> findPartyAndAgreementNrUsingFAISLicenceNumber(Class<T> resultClass, String licenceNumber) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_AGREEMENT_NUMBER_USING_FAIS_NUMBER").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, licenceNumber);
		jpaQuery.setResultClass(resultClass);
		try{
			return jpaQuery.getResultList();
		}catch (Exception e) {
			return Collections.emptyList();
		}
		
	}
	
	/**
	 * Same lookup as above, but only the party oid is mapped. Failures likewise become an empty
	 * list.
	 */
	@Override
	public <T extends IPartyOIDFLO> List<T> findPartyOIDUsingFAISLicenceNumber(Class<T> resultClass, String licenceNumber) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_USING_FAIS_NUMBER").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, licenceNumber);
		jpaQuery.setResultClass(resultClass);
		try{
			List<T> agmList =(List<T>) jpaQuery.getResultList();
			return agmList;
		}catch (Exception e) {
			return Collections.emptyList();
		}
		
	}
	
	/**
	 * Returns the FSP licence number linked to an agreement, or null when the query finds no row.
	 */
	@Override
    public String getFSPLicenceNumber(long agreementNumber) {
        
        long time = System.currentTimeMillis();
        try {
            

            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
            String query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_FSP_LICENCE_NUMBER").getQuery();
            OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
            jpaQuery.setParameter(1, agreementNumber);
            jpaQuery.setResultClass(String.class);
            // Only NoResultException is turned into null; other failures, such as several rows,
            // propagate to the caller.
            try{
                return (String) jpaQuery.getSingleResult();
                
            }catch (NoResultException e) {
                return null;
            }
        
        
        }finally{
            // The finally block logs the elapsed time at debug level whether the lookup returned a
            // value, returned null or threw.
            if ( logger.isDebugEnabled() ) logger.debug("Time to get FSP LicenceNumber) = " + (System.currentTimeMillis() - time));
        }
    }

  
	/**
	 * Fetches one licence category by role player anchor (marker 1) and category type (marker 2).
	 * It returns null only when there is no row.
	 */
	@Override
	public FaisLicenceCategoryFLO findFaisLicenceCategoryDetailsForRoleplayerAnchorOidAndCategoryTypeId(long roleplayerAnchorOid, long categoryTypeId){
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_LICENCE_CATEGORY_DETAILS_FOR_ROLEPLAYERANCHOROID_AND_CATEGORYTYPEID").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);	
		jpaQuery.setParameter(1,roleplayerAnchorOid);
		jpaQuery.setParameter(2,categoryTypeId);
		jpaQuery.setResultClass(FaisLicenceCategoryFLO.class);
		try{
			return (FaisLicenceCategoryFLO) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * Returns every licence category recorded for the anchor as FaisLicenceCategoryFLO rows.
	 */
	@Override
	public List<FaisLicenceCategoryFLO> findFaisLicenceCategoryDetailsForRoleplayerAnchorOid(long roleplayerAnchorOid){
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_LICENCE_CATEGORY_DETAILS_FOR_ROLEPLAYERANCHOROID").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,roleplayerAnchorOid);
		jpaQuery.setResultClass(FaisLicenceCategoryFLO.class);
		try{
			return  jpaQuery.getResultList();
		}catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * Loads the supervision row for one licence category oid, or null when none exists; other
	 * exceptions are not caught.
	 */
	@Override
	public FaisCategorySupervisionFLO findCategorySupervisionUsingFaisLicenceCategoryOid(long faisLicenceCategoryOid){
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_CATEGORY_SUPERVISION_DETAILS_USING_FAIS_LICENCE_CATEGORY_OID").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);	
		jpaQuery.setParameter(1,faisLicenceCategoryOid);
		jpaQuery.setResultClass(FaisCategorySupervisionFLO.class);
		try{
			return (FaisCategorySupervisionFLO) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * The markers are bound in a different order from the signature: the agreement number is
	 * marker 1 and the category type is marker 2.
	 */
	@Override
	public  FaisCategorySupervisionFLO getCategorySupervisionUsingFaisLicenceCategoryTypeAndAgreementnumber( long faisLicenceCategoryTypeOid, long agreementnumber){
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_CATEGORY_SUPERVISION_DETAILS_USING_FAIS_LICENCE_CATEGORY_TYPE_AND_AGREEMENTNUMBER").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,agreementnumber);
		jpaQuery.setParameter(2,faisLicenceCategoryTypeOid);
		jpaQuery.setResultClass(FaisCategorySupervisionFLO.class);
		
		try{
			return (FaisCategorySupervisionFLO) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Walks the supervisor chain upwards from a node for one category. The ISSUPERVISEDBY role
	 * type is bound as marker 2 between the node and the category, and each row maps to a single
	 * Long.
	 */
	@Override
	public List<Long> getSupervisorHierarchyFromNodeUpwardsUsingCategory( long nodeoid, long categoryTypeOid) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_SUPERVISOR_HIERARCHY_FOR_CATEGORY_AND_NODE").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,nodeoid);
		jpaQuery.setParameter(2,Long.valueOf(PartyRoleType.ISSUPERVISEDBY.getType()));
		jpaQuery.setParameter(3,categoryTypeOid);
		jpaQuery.setResultClass(Long.class);
		return jpaQuery.getResultList();
	}

	/**
	 * Returns the industry start date for a role player anchor as java.sql.Date, or null when the
	 * query returns no row.
	 */
	@Override
	public Date getIndustryStartDateUsingRoleplayerAnchor(long roleplayerAnchor) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_INDUSTRY_START_DATE_USING_ROLEPLAYERANCHOR").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,roleplayerAnchor);
		jpaQuery.setResultClass(Date.class);
		try{
			return (Date) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Same single-date pattern using the tenure or contracted date query. Only the no-row case
	 * becomes null.
	 */
	@Override
	public Date getTenureOrContractedDateUsingRoleplayerAnchor(long roleplayerAnchor) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_TENURE_OR_CONTRACTED_DATE_USING_ROLEPLAYERANCHOR").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,roleplayerAnchor);
		jpaQuery.setResultClass(Date.class);
		try{
			return (Date) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}
	
	/**
	 * Creates a session temporary table with the given name and one bigint column, then fills it
	 * with agmtNumbers in batches of up to 1000 values per INSERT statement.
	 */
	private void createTempAgmtstable(String agmtsTableName, List<Long> agmtNumbers ){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		long currentT = System.currentTimeMillis();
		// Declared so that rows survive commits within the session, changes are not logged, and a
		// rollback deletes the rows. The table is dropped by the callers, not here.
		OpenJPAQuery declareAgreementQuery = jpaEntityManager.createNativeQuery("declare global temporary table session."+agmtsTableName+"(agreementNumber bigint)  ON COMMIT PRESERVE ROWS NOT LOGGED ON ROLLBACK DELETE ROWS");
		declareAgreementQuery.executeUpdate();
		logger.info("Time to create temp table:"+(System.currentTimeMillis()-currentT));
		// Deletes any rows already present, so the table holds exactly this call's numbers even
		// when it was not empty.
		OpenJPAQuery dropQuery5 = jpaEntityManager.createNativeQuery("delete from session."+agmtsTableName);
		dropQuery5.executeUpdate();	
		/*
		 * Create and populate temp table with agreement numbers	 
		 */
		int refreshCounter =0;
		// totalCounter tracks position in the whole list and refreshCounter tracks position within
		// the current batch.
		int totalCounter =0;
		int max = 1000;
		StringBuilder builder = new StringBuilder(agmtNumbers.size() * 12);
		List<String> queries = new ArrayList<String>();
		// Each statement closes either at the 1000th value of a batch or at the last value
		// overall. For example, 2500 numbers yield statements with 1000, 1000 and 500 values.
		for (Long agreementNr : agmtNumbers) {
			totalCounter++;			
			if ((max==++refreshCounter)  || (totalCounter==agmtNumbers.size()) ){
				refreshCounter=0;				
				// The value that closes a batch is written without a trailing separator, so the
				// VALUES list ends cleanly; every other value is followed by " ,".
				builder.append("cast("+agreementNr+" as bigint)");				
				String agreementNrStr = builder.toString();				
				String query = "insert into session."+agmtsTableName+" (agreementNumber) (VALUES " + agreementNrStr + ")";
				queries.add(query);					
				builder.delete(0, builder.length());	
			}else{				
				/*
				 * append cast NUMBER AS BIGINT and comma into batch list
				 */
				builder.append("cast("+agreementNr+" as bigint)");
				if (builder.length() != 0) {
					builder.append(" ,");
				}
			}
		}
		/*
		 * Execute batch inserts
		 */
			Connection con = (Connection) jpaEntityManager.getConnection();				
		// The statements are collected first and then handed to DBAccessor.doBatchQueries together
		// with the JDBC connection taken from the entity manager.
		DBAccessor dbAcc = new  DBAccessor();
		// A batch failure is logged and rethrown, so no query runs against a partly filled
		// table.
		try{

		ArrayList<Integer> queryBack= new ArrayList<Integer>();
		// The returned list of per-statement results is not examined; success is judged only by
		// the absence of an exception.
		queryBack = dbAcc.doBatchQueries(queries, con);}
		catch(Exception e){
			logger.error(
					"An error occurred while executing batch inserts:"+e);
			throw new RuntimeException("An error occurred while executing batch inserts", e);
		}
	}



	/**
	 * Returns role player ids of active roles of the given types. A null or empty array returns an
	 * empty list without a query.
	 */
	@Override
	public List<Long> findAllRolePlayerIDSForActivePartyRolesOfTypes(PartyRoleType[] partyRoleTypes) {
		if (partyRoleTypes == null || partyRoleTypes.length == 0) return java.util.Collections.emptyList();
		// The types are joined with ", " into @1. For example, two types with codes 4 and 9 give
		// "4, 9".
		StringBuilder roleTypes = new StringBuilder();
		int count = 0;
		for (PartyRoleType type : partyRoleTypes) {
			if (count != 0) {
				roleTypes.append(", ");
			}
			roleTypes.append(type.getType());
			count++;
		}
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "ROLEPLAYER_IDS_FOR_ALL_PARTY_ROLES_OF_TYPES").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString().replace("@1", roleTypes.toString()));
		jpaQuery.setResultClass(Long.class);
		return jpaQuery.getResultList();
	}
	
	/**
	 * Returns the branch name for an agreement. Any exception, including no row or several rows,
	 * results in null.
	 */
	@Override
	public String findBranchNameByAgreementNo(long agreementNo) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_BRANCHNAME_BY_AGREEMENTNO").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, agreementNo);
		jpaQuery.setResultClass(String.class);
		String result = null;
		try {
			result = (String) jpaQuery.getSingleResult();
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Finds parties with a registration of the given type from the given authority in effect on
	 * one date. That same date is bound to all six date markers, 3 through 8.
	 */
	@Override
	public List<Long> findAllActivePartiesWithRegistrationtypeAuthorityEffectivedate(	long registrationType, long registrationAuthorityPartyOid, java.util.Date effectiveDate) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_FOR_PARTYREGISTRATIONS_WITH_REGTYPE_AND_REGAUTH_AND_EFFECTIVEDATE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(Long.class);
		
		jpaQuery.setParameter(1, registrationType);
		jpaQuery.setParameter(2, registrationAuthorityPartyOid);
		jpaQuery.setParameter(3, effectiveDate);
		jpaQuery.setParameter(4, effectiveDate);
		jpaQuery.setParameter(5, effectiveDate);
		jpaQuery.setParameter(6, effectiveDate);
		jpaQuery.setParameter(7, effectiveDate);
		jpaQuery.setParameter(8, effectiveDate);
		
		return jpaQuery.getResultList();
	}
	
	/**
	 * Reuses the single-date query for a period. startDate fills markers 3, 5, 6 and 8 and endDate
	 * fills 4 and 7. When the two dates are equal, the binding matches
	 * findAllActivePartiesWithRegistrationtypeAuthorityEffectivedate exactly.
	 */
	@Override
	public List<Long> findAllActivePartiesWithRegistrationtypeAuthorityForPeriod(long registrationType, long registrationAuthorityPartyOid,java.util.Date startDate, java.util.Date endDate){
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_FOR_PARTYREGISTRATIONS_WITH_REGTYPE_AND_REGAUTH_AND_EFFECTIVEDATE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(Long.class);
		
		jpaQuery.setParameter(1, registrationType);
		jpaQuery.setParameter(2, registrationAuthorityPartyOid);
		
		jpaQuery.setParameter(3, startDate);
		jpaQuery.setParameter(4, endDate);
		jpaQuery.setParameter(5, startDate);
		jpaQuery.setParameter(6, startDate);
		jpaQuery.setParameter(7, endDate);
		jpaQuery.setParameter(8, startDate);
		
		
		return jpaQuery.getResultList();
	}
	
	/**
	 * Finds a party by UACF id, or returns null when none matches.
	 */
	@Override
	public PartyNameAndIDFLO findPartyUsingUacfId(String uacfId) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY",	"FIND_PARTY_USING_UACFID").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// The id is upper-cased before binding, so "ab12" is sent as "AB12". A null id fails with
		// NullPointerException before the query runs.
		jpaQuery.setParameter(1, uacfId.toUpperCase());
		jpaQuery.setResultClass(PartyNameAndIDFLO.class);
		try {
			return (PartyNameAndIDFLO) jpaQuery.getSingleResult();
		} catch (NoResultException ne) {
			return null;
		}
	}
	
	/**
	 * Finds a party by UPN, or returns null when none matches.
	 */
	@Override
	public PartyNameAndIDFLO findPartyUsingUPN(String upn) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY",	"FIND_PARTY_USING_UPN").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		if (logger.isDebugEnabled()) logger.debug("UPN query upn='" +upn+ "'  =\n" + query);
		// The UPN is upper-cased and then trimmed, so " abc " is sent as "ABC".
		jpaQuery.setParameter(1, upn.toUpperCase().trim());
		jpaQuery.setResultClass(PartyNameAndIDFLO.class);
		try {

			return (PartyNameAndIDFLO) jpaQuery.getSingleResult();
		} catch (NoResultException ne) {
			ne.printStackTrace();
			return null;
		}

	}
	
	
	/**
	 * Resolves an agreement to its party in two steps: the agreement-name lookup supplies the
	 * party oid, and findPartyNamesForIds then loads that party's name and id.
	 */
	@Override
	public PartyNameAndIDFLO findPartyUsingAgreementNo(long agreementNo) {
		PartyNameAndIDFLO nameAndIDFLO = null;
		List<Long> agmts = new ArrayList<Long>(1);
		agmts.add(agreementNo);
		
		// Passes an empty party-oid list, so only the agreement selects rows.
		Collection<IPartyNameAgreementFLO> results = this.findPartyNamesForAgreementsAndPartyOids(agmts, new ArrayList<Long>(0), PartyNameAgreementFLO.class);
		
		if (results.size() > 0) {
			nameAndIDFLO = new PartyNameAndIDFLO();
			
			// When several rows come back, only the first row's party oid is used.
			IPartyNameAgreementFLO agreementFLO = results.iterator().next();
			List<Long> partyOids = new ArrayList<Long>(1);
			partyOids.add(agreementFLO.getPartyOid());
			
			List<IPartyNameAndIdFLO>partyFLOlist =this.findPartyNamesForIds(partyOids);
			
			// The cast holds because findPartyNamesForIds sets PartyNameAndIDFLO as its result
			// class.
			nameAndIDFLO= (PartyNameAndIDFLO) partyFLOlist.iterator().next();
			return nameAndIDFLO;
		}
		return null;
	}

	
	/**
	 * Unfiltered form: passes null for the contact point type, electronic type and mobile flag, so
	 * none of the optional clauses is added.
	 */
	@Override
	public List<ContactDetailsElectronicFLO> findElectronicContactDetails(long partyId, long contactPreferenceType) {
		return this.findElectronicContactDetails(partyId, contactPreferenceType, null, null, null);
	}

	
	/**
	 * Builds the electronic contact query by appending optional AND clauses to the stored text.
	 * Party id and contact preference type stay bound as markers 1 and 2.
	 */
	@Override
	public List<ContactDetailsElectronicFLO> findElectronicContactDetails(long partyId, long contactPreferenceType, Long contactPointType, Long electronicType, Integer mobile) {
		StringBuilder builder = new StringBuilder();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		builder.append(QueryHelper.getPersistentLayerQuery("PARTY", "GET_ELECTRONIC_CONTACT_DETAILS").getQuery());
		// Each non-null filter is appended as a literal comparison. For example, contactPointType
		// 6 adds " AND cpa.type = 6".
		if ( contactPointType != null ) {
			builder.append( " AND cpa.type = " );
			builder.append( contactPointType );
		}
		if ( electronicType != null ) {
			builder.append( " AND electronictype = " );
			builder.append( electronicType );
		}
		// The mobile filter is applied only for 0 or 1; any other value, such as 2, leaves results
		// unfiltered by mobile.
		if ( mobile != null  && ( mobile == 1  || mobile == 0 ) ) {
			builder.append( " and mobile = " );
			builder.append( mobile );
		}
		// The isolation clause has to follow every predicate, so it is appended after the optional
		// filters.
		builder.append(" with ur");
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
		jpaQuery.setParameter(1, partyId);
		jpaQuery.setParameter(2, contactPreferenceType);
		jpaQuery.setResultClass(ContactDetailsElectronicFLO.class);
		try {
			return (List<ContactDetailsElectronicFLO>) jpaQuery.getResultList();
		} catch (NoResultException e) {
			return null;
		}

	}

     
	/**
	 * Runs in a new transaction of its own, with any caller transaction suspended while it runs.
	 * Any exception, including no row or several rows, returns null.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public ContactDetailsAddressFLO findPhysicalAddress(long partyId,long contactPreferenceType, long contactPointType) {
				
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_PHYSICAL_POSTAL_CONTACT_DETAILS").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// Binding order differs from the signature: preference type, then contact point type, then
		// party id.
		jpaQuery.setParameter(1, contactPreferenceType);
		jpaQuery.setParameter(2, contactPointType);

		jpaQuery.setParameter(3, partyId);
		jpaQuery.setResultClass(ContactDetailsAddressFLO.class);
		try {

			return (ContactDetailsAddressFLO) jpaQuery.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Looks up a party oid by external reference. The type is bound before the reference string,
	 * and any failure returns null.
	 */
	@Override
	public Long findPartyOIDByExternalRef(String externalReference, int type) {
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_USING_EXTERNAL_REFERENCE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, type);
		jpaQuery.setParameter(2, externalReference);

		jpaQuery.setResultClass(Long.class);
		try {

			return (Long) jpaQuery.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the single oid found for a role type, branch type and branch oid, bound in that
	 * order. Any failure returns null.
	 */
	@Override
	public Long findLBFNDPRelations(long roletype, long branchtype,long branchOid) {
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_LBF_NDP_AdditionalBranchofRelations").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, roletype);
		jpaQuery.setParameter(2, branchtype);

		jpaQuery.setParameter(3, branchOid);

		jpaQuery.setResultClass(Long.class);
		try {
			return (Long) jpaQuery.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns additional-branch-of role rows for the party oid bound as marker 1, or null if the
	 * query throws.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<AdditionalBranchOFFLO> getAddBrchOfParentsAndChildren(Long partyOID) {
			
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_ADDITIONAL_BRANCH_OF_ROLES").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, partyOID);

		jpaQuery.setResultClass(AdditionalBranchOFFLO.class);
		try {

			return (List<AdditionalBranchOFFLO>) jpaQuery.getResultList();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns the home and parent node row for a home party, or null only when no row exists.
	 */
	@Override
	public HomeAndParentNodeFLO getHomeAndParentNodeForHomePartyOid(long partyOid) {
		
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "HOME_AND_PARENT_NODE_BRANCH_QUERY").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setResultClass(HomeAndParentNodeFLO.class);		
		try {
			return (HomeAndParentNodeFLO) jpaQuery.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyRoleWithSubtypeFLO> getPartyRoleWithSubtypeForRolePlayer(long partyOid, long type) {
		
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_SUBTYPE_WHERE_ROLEPLAYER").getQuery().replace("@1", String.valueOf(type));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery( query );
		jpaQuery.setParameter(1, partyOid);

		jpaQuery.setResultClass( PartyRoleWithSubtypeFLO.class );
		try {

			return (List<PartyRoleWithSubtypeFLO>) jpaQuery.getResultList();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns the party anchor oid for an agreement.
	 */
	@Override
	public Long findPartyAnchorOID(long selectedAgreementNumber) {
		
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_PARTY_ANCHOR_ID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, selectedAgreementNumber);
		jpaQuery.setResultClass(Long.class);
		try {

			return (Long) jpaQuery.getSingleResult();
			
		} catch (Exception e) {
			// Every failure maps to 0L, not null, so callers test for zero to detect a missing
			// anchor.
			return 0L;
		}	}
	
	/**
	 * Runs the DELETE_PARTY_ANCHOR_ID statement for the given anchor oid. With no transaction
	 * attribute on the method it joins the caller's transaction, and the affected-row count is
	 * discarded.
	 */
	@Override
	public void deleteFinancialDetails(long partAnchorOID) {
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY", "DELETE_PARTY_ANCHOR_ID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1, partAnchorOID);
		jpaQuery.executeUpdate();
		
		
	}

	/**
	 * Uses today's date, without its time part, as both the start and the end of the window, so
	 * only registrations in force today are returned.
	 */
	@Override
    public List<IPartyRegistrationsForAgreementNrFLO> findPartyRegistrationsForParty(long partyOid, int type) {
        
        java.util.Date dte = DateUtil.getInstance().getTodayDatePart();
        return findPartyRegistrationsForParty( partyOid, type, dte, dte );
    }
    /**
     * Retrieves the party registrations of the given type for a party,
     * limited by the given from and to dates.
     **/
    @Override
    @SuppressWarnings("unchecked")
    public List<IPartyRegistrationsForAgreementNrFLO> findPartyRegistrationsForParty(long partyOid, int type, java.util.Date fromDate, java.util.Date toDate) {
        logger.debug(" -- partyoid " + partyOid + " types" + type );
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast( entityManager );
        String query = QueryHelper.getPersistentLayerQuery( "PARTY", "FINDPARTYREGBYPARTYOIDANDTYPE" ).getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery( query );
        jpaQuery.setParameter(1, partyOid);
        jpaQuery.setParameter(2, type);
        // The markers take the dates in reverse order of the signature: toDate goes to marker 3
        // and fromDate to marker 4.
        jpaQuery.setParameter(3, toDate);
        jpaQuery.setParameter(4, fromDate);
        jpaQuery.setResultClass( PartyRegistrationsForAgreementNrFLO.class );
        return  jpaQuery.getResultList();
    }
    /**
     * this method will retrieve fit and proper details, It will
     * use the agreement number as an entry point and 
     * get the role player then fit and proper.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PartyFitAndProperDetailFLO findPartyFitAndProperDetailForAgreementNr( long agreementNr ) {
        // Looks up the fit and proper detail through the agreement number bound as marker 1. Any
        // failure, including no row, returns null.
        String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTY_FIT_AND_PROPER_DETAILS_FOR_AGREEMENT" ).getQuery();
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
        jpaQuery.setResultClass(PartyRoleContextFLO.class);
        jpaQuery.setParameter(1, agreementNr);
        jpaQuery.setResultClass(PartyFitAndProperDetailFLO.class );
        try{
            return (PartyFitAndProperDetailFLO) jpaQuery.getSingleResult();
        }catch (Exception e){
            return null;
        }

    }
    /**
     * Returns party roles selected by PARTY_ROLES_WHERE_OID for the given oid, or null if the
     * query throws.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<PartyRoleRolePlayerFLO> findActivePartyRolesWhereOID(long oid) {
		String query =  QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_OID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		jpaQuery.setParameter(1, oid);
		try{
			return jpaQuery.getResultList();
		}catch (Exception e){
			return null;
		}

	}
	
	@Override
	public String getBranchCodeForPartyID(long partyOID) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "BRANCH_EXREF_FROM_PARTYOID").getQuery().replace("@1", String.valueOf(partyOID));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(String.class);
		try{
			return(String) jpaQuery.getSingleResult();
		}catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public Long getPartyRoleForAgmtNumber(long agmtNumber, long ratype) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "AGREEMENT_PARTYROLE").getQuery().replace("@1", String.valueOf(agmtNumber)).replace("@2", String.valueOf(ratype));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(Long.class);
		try{
			return (Long) jpaQuery.getSingleResult();
		}catch (Exception e) {
			return null;
		}

	}
	
	/**
	 * Lists panel details for a branch party and role type, both spliced as literals. Any failure
	 * returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PanelDetailFLO> getPartyDetailsForPartyOID(long branchPartyOID, long raType) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "PANELDETAILS_FROM_PARTYOID").getQuery().replace("@1", String.valueOf(branchPartyOID)).replace("@2", String.valueOf(raType));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PanelDetailFLO.class);
		try{
			return   jpaQuery.getResultList();
		}catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns the single consultant detail row for a panel, or null on any failure, including
	 * several matching rows.
	 */
	@Override
	public PanelDetailFLO getConsultantDetailsForPanelOID(long panelOID,long raType) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "PANEL_CONSULTANTDETAILS_FROM_PANELPARTYOID").getQuery().replace("@1", String.valueOf(panelOID)).replace("@2", String.valueOf(raType));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PanelDetailFLO.class);
		try{
			return (PanelDetailFLO) jpaQuery.getSingleResult() ;
		}catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(
			long rootPartyAnchor, List<Long> contextType, long rolePlayerType) {
		
		StringBuilder builder = new StringBuilder(1000);
		for ( Long type : contextType ) {
			if (builder.length() != 0) {
				builder.append(", ");
			}
			builder.append( type );
		}
		
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_ACTIVEPARTYROLES_WHEREPARTY_ISROOTPARTYTYPE").getQuery();
		query = query.replace("@1", String.valueOf(rootPartyAnchor)).replace("@2", String.valueOf(rolePlayerType)).replace("@3", builder.toString());
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleRolePlayerFLO.class);
		try{
			return jpaQuery.getResultList();
		}catch(Exception e){
			e.printStackTrace();
			System.out.println(e.getMessage());
			return jpaQuery.getResultList();
		}
		
	}

	/**
	 * Finds branch oid and name for an agreement. raType is bound to both markers 1 and 2. There
	 * is no catch, so no-row and multi-row errors reach the caller.
	 */
	@Override
	public ISimpleAgreementHomeFLO findBranchOIDandName(long agreementNumber, long raType, long homeRoleID) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_BRANCHNAME_ID_FROMAGREEMENTNR").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
		jpaQuery.setParameter(1, raType);
		jpaQuery.setParameter(2, raType);
		jpaQuery.setParameter(3, agreementNumber);
		jpaQuery.setParameter(4, homeRoleID);
		return (ISimpleAgreementHomeFLO) jpaQuery.getSingleResult();
	}
	
	/**
	 * Looks up a branch by external reference bound as marker 1. As with findBranchOIDandName, a
	 * missing row propagates as NoResultException.
	 */
	@Override
	public ISimpleAgreementHomeFLO findBranchFromExtRef(String extRef) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "BRANCH_DETAILS_FROM_EXTREF").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
		jpaQuery.setParameter(1, extRef);
		return ( ISimpleAgreementHomeFLO) jpaQuery.getSingleResult();
	}

	/**
	 * Binds the three role types first and the panel oid last, at marker 4, in the order the
	 * stored query expects.
	 */
	@Override
	public List<AdviserDetailFLO> getAdviserDetailsForPanelOID(long panelOID,long raType,long raType2,long raType3  ) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_ADVISERS_FROM_PANELOID").getQuery();
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(AdviserDetailFLO.class);
		jpaQuery.setParameter(1, raType);
		jpaQuery.setParameter(2, raType2);
		jpaQuery.setParameter(3, raType3);
		jpaQuery.setParameter(4, panelOID);
		return jpaQuery.getResultList();
	}

	/**
	 * Returns the party oid for an external reference of the given type. A missing row is not
	 * caught and reaches the caller as NoResultException.
	 */
	@Override
	public Long getPartyOidFromExternalRef(int type, String externalRef) {
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTYOID_FROM_EXTERNAL_REFERENCE").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(Long.class);
		jpaQuery.setParameter(1, type);
		jpaQuery.setParameter(2, externalRef);
		return (Long) jpaQuery.getSingleResult();
	}
	
	/**
	 * The context object oid is bound first and the subtype second, the reverse of the signature
	 * order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyRoleWithContextFLO> findPartiesByTypeAndContextId(long type, long objectOid) {
		String query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PARTY_ROLE_USING_SUBTYPEANDCONTEXTID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleWithContextFLO.class);
		jpaQuery.setParameter(1, objectOid);
		jpaQuery.setParameter(2, type);
		return jpaQuery.getResultList();
	}
	

	/**
	 * Returns the security user detail rows for a UACF id bound as is, with no case change, unlike
	 * findPartyUsingUacfId.
	 */
	@Override
	public List<SIMSSecurityUserDetailsFLO> findSecurityUserDetailsWithUacfId( String uacfId ) {
		String query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_SIMS_USERDETAILS_USING_UACFID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(SIMSSecurityUserDetailsFLO.class );
		jpaQuery.setParameter(1, uacfId );
		return  jpaQuery.getResultList();
	}
	
	@Override
	public List<SIMSSecurityHierarchyDetailsFLO> findSecurityHierarchyDetails(List<Long> home_partyois, long partyOid ) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		StringBuilder builder = new StringBuilder();
		// Only partyOid is written into the builder, so the query's @1 receives that single
		// literal id.
		builder.append(partyOid);
		
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_SIMS_HIERARCHYDETAILS_USING_PARTYOIDS").getQuery().replace("@1",
 builder.toString());
 		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
 		
 		jpaQuery.setResultClass(SIMSSecurityHierarchyDetailsFLO.class );
 		List resultList = jpaQuery.getResultList();
		return resultList;
	}
	
	/**
	 * Chooses how to pass agreement numbers to the user-detail query. Up to 50 numbers go into an
	 * inline list; for example, 51 numbers switch to the temp-table path.
	 */
	@Override
	public List<SIMSSecurityUserDetailsFLO> findLinkedSecurityUserDetailsUsingAgreements(List<Long> agreementNumbers ) {
		boolean isAgreementsCount = agreementNumbers.size() <= 50;
		
		// The helpers receive a copy, so they read a list the caller cannot change during the
		// call.
		List<Long> agreements = new ArrayList<Long>( agreementNumbers );
		List<SIMSSecurityUserDetailsFLO> linkedSecurityUserDetails = null;
		if ( !isAgreementsCount) {
			linkedSecurityUserDetails = this.findLinkedSecurityUserDetails_withTempTable( agreements );
		}else {
			linkedSecurityUserDetails = this.findLinkedSecurityUserDetails_usingInStatement( agreements );
		}
		
		return linkedSecurityUserDetails;
	}
	
	private List<SIMSSecurityUserDetailsFLO> findLinkedSecurityUserDetails_usingInStatement( List<Long> agreementNumbers) {
		if ( agreementNumbers == null || agreementNumbers.size() == 0 ) return Collections.EMPTY_LIST;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		StringBuilder builder = new StringBuilder();
		
		for (long agreementNr : agreementNumbers) {
			if ( builder.length() > 0 ) {
				builder.append( "," );
			}
			builder.append( "cast(" + agreementNr + " as bigint)" );
		}
		
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_SIMS_HIERARCHYDETAILS_USING_HOME_PARTYOIDS").getQuery().replace("@1", builder.toString());
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		
		jpaQuery.setResultClass(SIMSSecurityUserDetailsFLO.class );
 		return jpaQuery.getResultList();
	}
	
	/**
	 * Temp-table path: declares session.agreementsid, indexes it, empties it, loads the numbers in
	 * batches of up to 1000, then runs a stored join that reads the table. Null or empty input
	 * skips all of this and returns an empty list.
	 */
	private List<SIMSSecurityUserDetailsFLO> findLinkedSecurityUserDetails_withTempTable( List<Long> agreementNumbers ) {
		if (agreementNumbers != null && agreementNumbers.size() != 0) {
            StringBuilder builder = new StringBuilder( agreementNumbers.size() * 15 );
            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
            long currentT = System.currentTimeMillis();
            OpenJPAQuery declareAgreementQuery = jpaEntityManager.createNativeQuery("declare global temporary table session.agreementsid(agreementNumber bigint)  ON COMMIT PRESERVE ROWS NOT LOGGED ON ROLLBACK DELETE ROWS");
            declareAgreementQuery.executeUpdate();
            // The try begins just after the declare, so every later step, including index
            // creation, is followed by the drop in the finally block even when it fails.
            try {
            if (logger.isDebugEnabled()) {
            	logger.debug("Time to create temp table:" + (System.currentTimeMillis() - currentT));
            }
            long currentInsertIndex = System.currentTimeMillis();
            // The index on agreementNumber is created before the rows are loaded, so it exists
            // when the join query reads the table.
            OpenJPAQuery InsertIndexQuery = jpaEntityManager.createNativeQuery("CREATE INDEX session.agreementsid_i ON session.agreementsid (agreementNumber ASC)");
            InsertIndexQuery.executeUpdate();
            if (logger.isDebugEnabled()) {
            	logger.debug("Time for creating index:" + (System.currentTimeMillis() - currentInsertIndex));
            }
            // Clears any rows left in the table so that the join sees only this call's numbers.
            OpenJPAQuery dropQuery5 = jpaEntityManager.createNativeQuery("delete from session.agreementsid");
            dropQuery5.executeUpdate();
            int refreshCounter = 0;
            int totalCounter = 0;
            int max = 1000;
            builder = new StringBuilder( agreementNumbers.size() * 12);
            long currentInsertIndex111 = System.currentTimeMillis();
            List<String> queries = new ArrayList<String>();
            for (Long agreementNr : agreementNumbers) {
                totalCounter++;
                // Same batching as createTempAgmtstable: a statement closes at the 1000th value of
                // a batch or at the final value. For example, 1200 numbers produce one statement
                // of 1000 values and one of 200.
                if ((max == ++refreshCounter)  || (totalCounter == agreementNumbers.size()) ) {
                    refreshCounter = 0;
                    builder.append("cast(" + agreementNr + " as bigint)");
                    String agreementNrStr = builder.toString();                
                    String query = "insert into session.agreementsid (agreementNumber) (VALUES " + agreementNrStr + ")";
                    queries.add(query);                 
                    builder.delete(0, builder.length());    
                }
                else {               
                    builder.append("cast(" + agreementNr + " as bigint)");
                    if (builder.length() != 0) {
                        builder.append(" ,");
                    }
                }
            }
            //Execute batch inserts

            Connection con = (Connection) jpaEntityManager.getConnection();
            DBAccessor dbAcc = new DBAccessor();
            try {

            ArrayList<Integer> queryBack= new ArrayList<Integer>();
            // Any failure here is logged and rethrown as a RuntimeException. The finally block
            // below still drops the table.
            queryBack = dbAcc.doBatchQueries(queries, con);
            }
            
            catch(Exception e){
                logger.error(
                        "An error occurred while executing batch inserts:" + e);
                throw new RuntimeException("An error occurred while executing batch inserts", e);
            }
            if (logger.isDebugEnabled()) {
            	logger.debug("Insert:" + (System.currentTimeMillis() - currentInsertIndex111));
            }
            List<SIMSSecurityUserDetailsFLO> linkedSecurityUserDetails = new ArrayList<SIMSSecurityUserDetailsFLO>();
            long currentInsert2 = System.currentTimeMillis();
            // The join query takes no placeholders or parameters; it finds its agreements in
            // session.agreementsid.
            String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_SIMS_USERDETAILS_USING_QUERY_FAST_JOIN").getQuery();
            OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
            jpaQuery.setResultClass(SIMSSecurityUserDetailsFLO.class );
            linkedSecurityUserDetails = ( List<SIMSSecurityUserDetailsFLO>) jpaQuery.getResultList();
            if (logger.isDebugEnabled()) {
            	logger.debug("TIME FOR POPULATING QUERY RESULTS:" + (System.currentTimeMillis() - currentInsert2));
            }
            return linkedSecurityUserDetails;
            } finally {
            long currentInsert3 = System.currentTimeMillis();
            // Dropped after reading or a failure, so session.agreementsid can be declared again on
            // the same connection.
            OpenJPAQuery dropQuery = jpaEntityManager.createNativeQuery("drop table session.agreementsid");
            dropQuery.executeUpdate();
            if (logger.isDebugEnabled()) {
            	logger.debug("TERMINATE TEMP TABLE:" + (System.currentTimeMillis() - currentInsert3));
            }
            }
		} 
		return Collections.EMPTY_LIST;
	}

	
	
	/**
	 * Returns roles in which the party is the root party anchor of the given anchor type, mapped
	 * onto PartyRoleContextFLO.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsRootPartyAnchor( long partyOid, long anchorType) {	
		
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "PARTY_ROLES_WHERE_ROOTPARTY").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleContextFLO.class);
		jpaQuery.setParameter(1, partyOid);
		jpaQuery.setParameter(2, anchorType);
		return jpaQuery.getResultList();
	}
	
	
	/**
	 * Returns the agreement numbers linked to a panel. The anchor type is bound first and the
	 * panel oid second, and each row is mapped as a single Long.
	 */
	@Override
	public List<Long> findAgreementsLinkedToPanel(long panelPartyOid, long anchorType ) {
		
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_AGREEMENTS_BELONGINGTO_PANEL").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRoleContextFLO.class);
		jpaQuery.setParameter(1, anchorType);
		jpaQuery.setParameter(2, panelPartyOid);
		jpaQuery.setResultClass(Long.class);
		return jpaQuery.getResultList();
	}
	
	
	/**
	 * Finds panels by name within the two servicing panel organisation types.
	 */
	@Override
	public List<PanelDetailFLO> findPanelOIDFromPanelName(String panelName ) {
		
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Party", "FIND_PANELOID_FROM_PANELNAME").getQuery();
		StringBuilder builder = new StringBuilder(1000);
		// @1 receives the codes of the sales and support servicing panel types, joined with a
		// comma.
		builder.append( String.valueOf( OrganisationType.SALESSERVICINGPANEL.getType() ) ).append( "," );
		builder.append( String.valueOf( OrganisationType.SUPPORTSERVICINGPANEL.getType() ) );
		query = query.replace("@1", builder.toString());
		// escape quotes so the panel name cannot break out of the SQL literal
		query = query.replace( "@2", panelName.replace("'", "''") );
		if (logger.isDebugEnabled()) {
			logger.debug("Find UacfId For Party Oid List:\n" + query);
		}
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PanelDetailFLO.class);

		return jpaQuery.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<PanelDetailFLO> getConsultantDetailsFromAdviserParty(long advPartyOID,long raType1,long raType2) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_CONSULTANT_FROM_ADVISER").getQuery().replace("@1", String.valueOf(advPartyOID)).replace("@2", String.valueOf(raType1)).replace("@3", String.valueOf(raType2));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PanelDetailFLO.class);
		try{
			return jpaQuery.getResultList();
		}catch (Exception e) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<PanelDetailFLO> getPanelDetailsFromConsultant(long consultantPartyOID) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_PANELDETAILS_FROM_CONSULTANT").getQuery().replace("@1", String.valueOf(consultantPartyOID));
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PanelDetailFLO.class);
		try{
			return jpaQuery.getResultList();
		}catch (Exception e) {
			return null;
		}
	}
	
	
	/**
	 * Returns the most recent adviser link date for a panel and link type, both spliced as
	 * literals, or null when there is no row.
	 */
	@Override	
	public Date getLatestAdviserLinkDate( long panelPartyOID, long type ) {
		String query = null;
		query = QueryHelper.getPersistentLayerQuery("PARTY",
				"FIND_LATEST_PANELADVISER_DATE").getQuery().replace("@1",
				String.valueOf(panelPartyOID));
		query = query.replace("@2", String.valueOf( type ));		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(Date.class);
		try{
			return (Date) jpaQuery.getSingleResult() ;
		}catch (NoResultException e){
			return null;
		}
		
	}
	/**
	 * Returns the branch manager's name for a branch oid bound as marker 1. Any failure returns
	 * null.
	 */
	@Override
    public String findBranchManagerName(Long partyOID) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_BRANCHMANAGERDETAILS_FROM_BRANCHOID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query );
		jpaQuery.setResultClass(String.class);
		jpaQuery.setParameter(1, partyOID);
		try{
			return (String) jpaQuery.getSingleResult();
		}catch (Exception e) {
			return null;
		}
	
    }
	
	/**
	 * Returns the contract start date for the anchor passed as partyOid, or null when there is no
	 * row.
	 */
	@Override
	public Date getContractedStartDateUsingRoleplayerAnchor(long partyOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "GET_CONTRACT_START_DATE_USING_ROLEPLAYERANCHOR").getQuery();
		OpenJPAQuery jpaQuery  =jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,partyOid);
		jpaQuery.setResultClass(Date.class);
		try{
			return (Date) jpaQuery.getSingleResult();
		}catch (NoResultException e) {
			return null;
		}
	}
	
	@Override
    public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrations( Class<T> returnClass, long agreementNumber,Long...types ) {
        StringBuffer stringTypes = new StringBuffer();
        for (Long longType : types) {
            if (stringTypes.length() != 0) {
                stringTypes.append(", ");
            }
            stringTypes.append(longType);
        }
        logger.debug(" -- agreementNumber " + agreementNumber + " types" + stringTypes.toString() );
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("PARTY", "findPartyRegistrationsForAgreement").getQuery().replace("@1", stringTypes.toString());
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, agreementNumber);
        jpaQuery.setResultClass( returnClass );
        return jpaQuery.getResultList();
    }

	/**
	 * Runs the same branch manager query as findBranchManagerName but maps the row onto the
	 * caller's class. Any failure returns null.
	 */
	@Override
	public <T extends IPartyExtendedNameAndIdFLO> T findBranchManagerExtendedName(Class<T> returnClass, Long partyOID) {
		String query = null;
		query =  QueryHelper.getPersistentLayerQuery("PARTY", "FIND_BRANCHMANAGERDETAILS_FROM_BRANCHOID").getQuery();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(returnClass);
		jpaQuery.setParameter(1, partyOID);
		try{
			return (T) jpaQuery.getSingleResult();
		}catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Lists branches for a cost centre bound as marker 1, each row mapped onto
	 * SimpleAgreementHomeFLO.
	 */
	@Override
	public List<ISimpleAgreementHomeFLO> findBranchFromCostCenter(String costCenter) {
		String query =  QueryHelper.getPersistentLayerQuery("PARTY", "BRANCH_DETAILS_FROM_COST_CENTER").getQuery() ;
		List<ISimpleAgreementHomeFLO> list = new ArrayList<ISimpleAgreementHomeFLO>();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(SimpleAgreementHomeFLO.class);
		jpaQuery.setParameter(1, costCenter);
		try{
		list = jpaQuery.getResultList();
		return list;}
		catch(NoResultException nre){
			return null;
		}
		
	}

}

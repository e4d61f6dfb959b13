/*
 * Declares the lookups this application uses to read party data by party, agreement,
 * hierarchy-node or roleplayer-anchor oid: names, role links, agreements under a node, FAIS
 * licence and supervision details, contact details, registrations and security users. Many queries
 * come in overloads that add one more filter, such as a role type, external system or date range.
 * Some methods take a Class token that picks the result type. deleteFinancialDetails is the only
 * method declared void; every other method returns a value.
 */
package za.co.garvevan.persistence.party;

import java.sql.Date;
import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.autoreplies.ContactDetailsAddressFLO;
import za.co.garvevan.autoreplies.ContactDetailsElectronicFLO;
import za.co.garvevan.dto.persistence.party.flow.AdviserDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyAQCHistoryFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyFitAndProperDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleWithContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleWithSubtypeFLO;
import za.co.garvevan.dto.persistence.party.flow.SIMSSecurityHierarchyDetailsFLO;
import za.co.garvevan.dto.persistence.party.flow.SIMSSecurityUserDetailsFLO;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.broadcast.PartyRetrievalType;
import za.co.garvevan.interfaces.party.IPartyAgmtIdAndFAISNumberFLO;
import za.co.garvevan.interfaces.party.IPartyExtendedNameAndIdFLO;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.IPartyOIDFLO;
import za.co.garvevan.interfaces.party.IRolePlayerType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.persistence.party.flow.INavigateTreeInformationPanelFlo;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyNameAgreementFLO;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyOIDAndAgreementNumberFLO;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyRoleFLO;
import za.co.garvevan.persistence.flows.IPartyRegistrationsForAgreementNrFLO;
import za.co.garvevan.persistence.party.entity.fastlane.AdditionalBranchOFFLO;
import za.co.garvevan.persistence.party.entity.fastlane.FaisCategorySupervisionFLO;
import za.co.garvevan.persistence.party.entity.fastlane.FaisLicenceCategoryFLO;
import za.co.garvevan.persistence.party.entity.fastlane.HomeAndParentNodeFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyUacfIdFLO;

/**
 * As a local EJB business interface, callers in the same application reach the bean through this
 * view, without remote serialization.
 */
@Local
public interface IPartyEntityManager
{
	/**
	 * Overloads the single-agreement version below; the type argument picks the result class, but
	 * the list is typed to the interface, so callers needing the concrete class must cast.
	 */
	public List<IPartyNameAgreementFLO> findPartyNamesForAgreements(Collection<Long> agreementNrList, Class<? extends IPartyNameAgreementFLO> type);

	/**
	 * Returns a Collection, not a List, so the signature promises neither order nor index access.
	 */
	public Collection<IPartyNameAgreementFLO> findPartyNamesForAgreementsAndPartyOids(Collection<Long> partyOids, Collection<Long> agreementNrList, Class<? extends IPartyNameAgreementFLO> type);

	/**
	 * Takes one boxed Long instead of a collection and returns a single result rather than a list.
	 */
	public IPartyNameAgreementFLO findPartyNamesForAgreements(Long agreementListNumber, Class<? extends IPartyNameAgreementFLO> type);

	public List<IPartyNameAndIdFLO> findPartyNamesForIds(List<Long> partyOid);

	/**
	 * Unlike findPartyNamesForIds, the Class<T> token fixes the element type, so callers get
	 * List<T> with no cast.
	 */
	public <T extends IPartyExtendedNameAndIdFLO> List<T> findPartyExtendedNamesForIds(Class<T> type, List<Long> partyOid);

	/**
	 * startRow and endRow are Integer wrappers, so callers can pass null;
	 * findAgreementsLinkedToHierarchyNodeCount takes the same node oid without the row bounds.
	 */
	public List<ISimpleAgreementHomeFLO> findAgreementsLinkedToHierarchyNode(long hierarchyNodeOid, Integer startRow, Integer endRow);

	public List<INavigateTreeInformationPanelFlo> findAllPartyTypes(long hierarchyNodeOid, Class<? extends INavigateTreeInformationPanelFlo> type);

	public List<INavigateTreeInformationPanelFlo> findAllNodeChildren(long hierarchyNodeOid, Class<? extends INavigateTreeInformationPanelFlo> type);

	public int findAgreementsLinkedToHierarchyNodeCount(long hierarchyNodeOid);

	/**
	 * The wildcard list accepts a list of any IRolePlayerType subtype, such as a List of one enum.
	 */
	public List<IPartyRoleFLO> findRolePlayerChildrenForNode(long hierarchyNodeOid, PartyRoleType partyRoleType, List<? extends IRolePlayerType> rolePlayerTypes, Class<? extends IPartyRoleFLO> type);

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayer(long rolePlayerOid);

	/**
	 * Same query as the overload above with a role type id added.
	 */
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayer(long rolePlayerOid, long roleTypeId);

	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContext(long rolePlayerOid, long roleTypeId);

	/**
	 * Adds a context role type id to findActivePartyRolesWherePartyIsContext.
	 */
	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContextForType(long rolePlayerOid, long roleTypeId, long contextRoleTypeId);

	public <T extends IPartyOIDFLO> List<T> findAllPartiesForType(PartyRetrievalType partyType, Class<T> type);

	public List<PartyAQCHistoryFLO> findAQCHistoryForParty(long partyID, long agreementNr, boolean currentOnly);

	/**
	 * registrationTypes is varargs, so callers may pass none, which reaches the implementation as
	 * an empty array.
	 */
	public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrationsForAgreementNr(Class<T> type, long agreementNr, long partyOid, long... registrationTypes);

	public List<Long> findAllAgreementsLinkedToParty(long partyOid);

	/**
	 * Takes one role player type; the overload at
	 * findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerTypes takes a list of them with the
	 * same isChild flag.
	 */
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(long rolePlayerOid, long rolePlayerType, boolean isChild);

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsContextWithRolePlayerType(long rolePlayerOid, long rolePlayerType);

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerTypes(
			long partyOid, List<Long> rolePlayerTypes, boolean isChild);

	public List<PartyRoleContextFLO> findActivePartyRolesWithContextRoleType(long partyOid, PartyRoleType partyRoleType);

	public <T extends IPartyAgmtIdAndFAISNumberFLO> List<T> findIDAndFAISDetailsForAgmtList(List<Long> agmtList, Class<T> resultType);

	/**
	 * Both FAIS-number lookups return lists, so one licence number can yield several results.
	 */
	public <T extends IPartyOIDAndAgreementNumberFLO> List<T>  findPartyAndAgreementNrUsingFAISLicenceNumber(Class<T> type, String faisLicenceNr);

	public <T extends IPartyOIDFLO> List<T>  findPartyOIDUsingFAISLicenceNumber(Class<T> type, String faisLicenceNr);

	public String getFSPLicenceNumber(long partyOID);

	/**
	 * Returns one category for a given type; the next method returns every category for the
	 * anchor.
	 */
	public FaisLicenceCategoryFLO findFaisLicenceCategoryDetailsForRoleplayerAnchorOidAndCategoryTypeId(
			long roleplayerAnchorOid, long categoryTypeId);

	public List<FaisLicenceCategoryFLO> findFaisLicenceCategoryDetailsForRoleplayerAnchorOid(long roleplayerAnchorOid);

	public FaisCategorySupervisionFLO findCategorySupervisionUsingFaisLicenceCategoryOid(
			long faisLicenceCategoryOid);

	/**
	 * Takes an array, not varargs, so callers must build a PartyRoleType[] themselves.
	 */
	public List<Long> findAllRolePlayerIDSForActivePartyRolesOfTypes(PartyRoleType[] roleTypes);

	/**
	 * Date here is java.sql.Date because of the import, unlike the java.util.Date parameters
	 * further down.
	 */
	public Date getIndustryStartDateUsingRoleplayerAnchor(long roleplayerAnchor);

	public Date getContractedStartDateUsingRoleplayerAnchor(long roleplayerAnchor);

	public String findBranchNameByAgreementNo(long agreementNr);

	/**
	 * Parameters are spelled java.util.Date because the bare Date name resolves to the imported
	 * java.sql.Date.
	 */
	public List<Long> findAllActivePartiesWithRegistrationtypeAuthorityEffectivedate(
			long registrationType, long authority, java.util.Date effectiveDate);

	/**
	 * Takes a start and end date instead of a single effective date.
	 */
	public List<Long> findAllActivePartiesWithRegistrationtypeAuthorityForPeriod(
			long registrationType, long authority, java.util.Date startDate, java.util.Date endDate);

	public FaisCategorySupervisionFLO getCategorySupervisionUsingFaisLicenceCategoryTypeAndAgreementnumber(
			long faisLicenceCategoryTypeOid, long agreementNumber);

	public List<Long> getSupervisorHierarchyFromNodeUpwardsUsingCategory(long nodeOid, long categoryOid);

	/**
	 * This lookup and the next two return the same PartyNameAndIDFLO type, found by UACF id, UPN
	 * or agreement number.
	 */
	public PartyNameAndIDFLO findPartyUsingUacfId(String uacfId);

	public PartyNameAndIDFLO findPartyUsingUPN(String upn);

	public PartyNameAndIDFLO findPartyUsingAgreementNo(long agreementNo);

	/**
	 * The overload further down also takes a party role oid plus nullable contact detail type,
	 * role and usage filters.
	 */
	public List<ContactDetailsElectronicFLO> findElectronicContactDetails(long partyOid, long contextOid);

	public ContactDetailsAddressFLO findPhysicalAddress(long partyOid, long contextOid, long typeOid);

	/**
	 * getPartyOidFromExternalRef takes the same two inputs in the opposite order; because the
	 * types differ, swapping arguments fails to compile.
	 */
	public Long findPartyOIDByExternalRef(String externalRefNo, int externalsysType);

	/**
	 * Returns java.sql.Date, like the other roleplayer-anchor date getters.
	 */
	public Date getTenureOrContractedDateUsingRoleplayerAnchor(long roleplayerAnchor);

	public Long findLBFNDPRelations(long roleplayerAnchorOid,long context, long relRoleType);

	public List<AdditionalBranchOFFLO> getAddBrchOfParentsAndChildren(Long agreementOid);

	/**
	 * No public modifier is needed: interface methods are implicitly public. The wrapper
	 * parameters let callers pass null.
	 */
	List<ContactDetailsElectronicFLO> findElectronicContactDetails(long partyOid, long partyRoleOid, Long contactDetailTypeOid, Long contactDetailRoleOid, Integer usage);

	public HomeAndParentNodeFLO getHomeAndParentNodeForHomePartyOid(long homePartyOid);

	public List<PartyRoleWithSubtypeFLO> getPartyRoleWithSubtypeForRolePlayer(long partyOid, long partyRoleTypeId);

	public String getBranchCodeForPartyID(long partyOid);

	/**
	 * Returns a boxed Long, so callers must handle a possible null before unboxing.
	 */
	public Long getPartyRoleForAgmtNumber(long agreementNumber, long role);

	public List<PanelDetailFLO> getPartyDetailsForPartyOID(long partyOid, long partyRoleOid);

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(long rootPartyOid, List<Long> rolePlayerOid,
			long roleTypeId);

	public PanelDetailFLO getConsultantDetailsForPanelOID(long panelPartyOid, long consultantPartyOid);

	public ISimpleAgreementHomeFLO findBranchOIDandName(long partyOid, long generalParty, long roleTypeId);

	/**
	 * Unlike the other date-range queries here, startDate and endDate are primitive longs, not
	 * Date objects.
	 */
	public List<AdviserDetailFLO> getAdviserDetailsForPanelOID(long panelPartyOid, long consultantPartyOid, long startDate, long endDate);

	/**
	 * Mirror of findPartyOIDByExternalRef with the parameter order reversed.
	 */
	public Long getPartyOidFromExternalRef(int externalsysType, String externalRefNo);

	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsRootPartyAnchor(long rolePlayerOid, long roleTypeId);

	public List<Long> findAgreementsLinkedToPanel(long partyOid, long roleTypeId);

	public List<PanelDetailFLO> findPanelOIDFromPanelName(String panelName);

	public List<PanelDetailFLO> getConsultantDetailsFromAdviserParty(long adviserPartyOid, long panelPartyOid, long rolePlayerOid);

	public ISimpleAgreementHomeFLO findBranchFromExtRef(String branchCode);

	public List<PanelDetailFLO> getPanelDetailsFromConsultant(long adviserPartyOid);

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWhereOID(long partyOid);

	public Date getLatestAdviserLinkDate(long adviserPartyOid, long panelPartyOid);

	public List<PartyRoleWithContextFLO> findPartiesByTypeAndContextId(long typeId, long contextId);

	/**
	 * This group of security lookups omits public but is still public as interface members.
	 */
	List<SIMSSecurityUserDetailsFLO> findSecurityUserDetailsWithUacfId(String uacfId);

	/**
	 * Takes a list of channel tree oids plus the user party oid.
	 */
	List<SIMSSecurityHierarchyDetailsFLO> findSecurityHierarchyDetails(List<Long> uaChnlTreeOIDS, long userPartyOid);

	List<SIMSSecurityUserDetailsFLO> findLinkedSecurityUserDetailsUsingAgreements(List<Long> longAgreementList);

	String findBranchManagerName(Long uaChnlTreeOid);

	/**
	 * Uses boxed Long varargs, unlike the primitive long varargs of
	 * findPartyRegistrationsForAgreementNr and findPartyRegistrationsForParty.
	 */
	public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrations(Class<T> type, long partyOid, Long... registrationTypes);

	public Long findPartyAnchorOID(long partyOid);

	/**
	 * The only method here declared void.
	 */
	public void deleteFinancialDetails(long roleplayerAnchorOid);

	public PartyFitAndProperDetailFLO findPartyFitAndProperDetailForAgreementNr(long agreementNumber);

	public String findUacfIdForPartyOid(long partyOid);

	public List<PartyUacfIdFLO> findUacfIdForPartyOidList(Collection<Long> partyOid);

	/**
	 * Three overloads share this name: this one filters by external system and returns the
	 * interface type.
	 */
	public List<IPartyRegistrationsForAgreementNrFLO> findPartyRegistrationsForParty(long partyOid, int externalSystem);

	/**
	 * Generic overload: the result class and the optional registration types replace the
	 * external-system filter.
	 */
	public <T extends IPartyRegistrationsForAgreementNrFLO> List<T> findPartyRegistrationsForParty(Class<T> resultType, long partyOid,
				long... registrationTypes);

	/**
	 * Adds a java.util.Date validity range to the external-system overload.
	 */
	public List<IPartyRegistrationsForAgreementNrFLO> findPartyRegistrationsForParty(long partyOid, int externalSystem, java.util.Date validFromDate, java.util.Date validToDate);

	/**
	 * Returns a single result typed by the given Class token, rather than a list.
	 */
	public <T extends IPartyExtendedNameAndIdFLO> T findBranchManagerExtendedName(
			Class<T> resultType, Long roleplayerAnchorOID);
	/**
	 * Looks up branches by cost centre string and returns a list, so one cost centre can match
	 * several branches.
	 */
	public List<ISimpleAgreementHomeFLO> findBranchFromCostCenter(String costCenter);
}

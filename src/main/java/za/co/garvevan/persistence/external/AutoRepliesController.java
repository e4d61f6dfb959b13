/*
 * Turns a caller's identifier into a list of agreement numbers, then builds an auto-reply response
 * from it. The response describes those agreements, the intermediary linked to the first agreement
 * number, and that intermediary's contact points, communication opt-ins and party details. It also
 * adds broker consultants per agreement and the intermediary's personal assistants. Both public
 * entry points first resolve the identifier to a non-empty agreement list and then hand it to
 * getServiceInfo, which calls the other private helpers. Contact helpers share one error list per
 * request: a missing email, phone, cell, fax or address adds a message instead of failing. Fields
 * hold only injected entity managers, a logger and constants, so no request state lives on the
 * bean.
 */
package za.co.garvevan.persistence.external;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.security.RunAs;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import za.co.garvevan.autoreplies.ContactDetailsAddressFLO;
import za.co.garvevan.autoreplies.ContactDetailsElectronicFLO;
import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.party.contactdetail.type.BusinessProcessType;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.AgreementStatusReasonType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.agreements.LibertyFAISLicenseMapping;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.salesCategory.SalesCategoryType;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusAndStatusReasonFLO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.PartyExtendedNameAndIDFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.xml.autoreply.response.AdviserContactDetails;
import za.co.garvevan.xml.autoreply.response.Agreement;
import za.co.garvevan.xml.autoreply.response.Agreements;
import za.co.garvevan.xml.autoreply.response.AutoRepliesResp;
import za.co.garvevan.xml.autoreply.response.BrokerConsultantContactDetails;
import za.co.garvevan.xml.autoreply.response.BusinessCellNumber;
import za.co.garvevan.xml.autoreply.response.BusinessContactPoints;
import za.co.garvevan.xml.autoreply.response.BusinessEmail;
import za.co.garvevan.xml.autoreply.response.BusinessFaxNumber;
import za.co.garvevan.xml.autoreply.response.BusinessPhysicalAddress;
import za.co.garvevan.xml.autoreply.response.BusinessPostalAddress;
import za.co.garvevan.xml.autoreply.response.BusinessTelephone;
import za.co.garvevan.xml.autoreply.response.Communication;
import za.co.garvevan.xml.autoreply.response.CommunicationPreference;
import za.co.garvevan.xml.autoreply.response.LibertyErrorInfo;
import za.co.garvevan.xml.autoreply.response.PartyDetails;
import za.co.garvevan.xml.autoreply.response.PersonalAssistantContactDetails;

/**
 * Stateless session bean: each call builds its own response objects, so the container can serve
 * any caller from any pooled instance. The RunAs annotation makes calls this bean makes to other
 * beans run under the named role.
 */
@Stateless
@RunAs("UNAUTHENTICATED")
public class AutoRepliesController implements IAutoRepliesController {
	/**
	 * Passed as the mobile-flag argument of findElectronicContactDetails for the email and fax
	 * lookups; NON_MOBILE and MOBILE split the same telephone query into the business telephone
	 * and the cell number results.
	 */
	private static final int UNKNOWN_TYPE = -1;

	private static final int NON_MOBILE = 0;

	private static final int MOBILE = 1;

	/**
	 * Business-type argument shared by every contact lookup in this class, for electronic contacts
	 * as well as both address kinds.
	 */
	private static final int BUSINESS_TYPE = 1320;

	/**
	 * Postal and physical addresses come from the same finder, findPhysicalAddress; this code and
	 * PHYSICAL_ADDRESS_CODE are the only query difference between the two address helpers.
	 */
	private static final long POSTAL_ADDRESS_CODE = 1431;

	private static final long PHYSICAL_ADDRESS_CODE = 1432;

	/**
	 * Contact-point category for telephone, cell and fax lookups; ELECTRONICADDRESS is the
	 * category used for the email lookup.
	 */
	public static final long TELEPHONENUMBER = 1410;

	public static final long ELECTRONICADDRESS = 1420;

	/**
	 * Sub-type arguments: ELECTRONIC_TEL_TYPE serves both telephone and cell (told apart by the
	 * mobile flag), ELECTRONIC_FAX_TYPE serves fax and ELECTRONIC_EMAIL_TYPE serves email.
	 */
	private static final long ELECTRONIC_TEL_TYPE = 3;

	private static final long ELECTRONIC_FAX_TYPE = 4;

	private static final long ELECTRONIC_EMAIL_TYPE = 1;

	/**
	 * External reference type handed to findPartyOIDByExternalRef for ID searches; PASSPORT plays
	 * the same part for passport searches.
	 */
	private static final int IDENTITY_CARD = 1021;

	public static final int PASSPORT = 1022;

	/**
	 * Status types that make getServiceInfo drop an agreement before any response part is built
	 * from it; filled once from the pre-activation statuses so each check is a set lookup.
	 */
	private static final Set<AgreementStatusType> IGNORE_AGREEMENT_STATUS_SET = new HashSet<AgreementStatusType>(
			Arrays.asList(AgreementStatusType.getPreActivationStatus()));

	/**
	 * Container-injected party data access, used for party lookups by identifier, role queries,
	 * names, branch data and every contact-point lookup.
	 */
	@EJB
	protected IPartyEntityManager partyEntityManager;
	/**
	 * Container-injected agreement data access: agreement details, properties, roles and status
	 * rows, including those read by isAgreementInForce.
	 */
	@EJB
	protected IAgreementEntityManager agreementEntityManager;
	/**
	 * Resolves each code-based search type to a single codes record whose object id becomes the
	 * agreement number.
	 */
	@EJB
	protected IAgreementCodesEntityManager agreementCodesEntityManager;
	

	private static final Logger logger = Logger
			.getLogger(AutoRepliesController.class);
	

	/**
	 * The lookup path depends on searchType. Party-based types (UACFID, PARTYOID, ID, PASSPORT)
	 * collect every agreement linked to the party. Code-based types resolve exactly one agreement
	 * through the codes manager, and SRSID takes id itself as the agreement number. PARTYOID,
	 * SRSID and the numeric code types parse id with Long.parseLong, so a non-numeric id raises
	 * NumberFormatException rather than DataNotFoundException.
	 */
	@Override
	public AutoRepliesResp findContactDetails(String id,ServiceSearchType searchType,String clientRef) throws DataNotFoundException {
		AutoRepliesResp autoRepliesResponse;
		// Never reassigned in this method, so getServiceInfo always receives 0 here.
		long agreementPartyRoleOid = 0;
		// Set only by the ID and PASSPORT branches. getServiceInfo overwrites its copy with the
		// intermediary's link OID before any contact lookup, so this value does not reach the
		// response.
		long partyOid = 0;
		// Starts empty so the code-based branches can add their one result; the party-based
		// branches replace it with the finder's list.
		List<Long> agmlist = new ArrayList<Long>();
		// Expects findPartyUsingUacfId to return a party; its OID is then used to collect all
		// agreements linked to that party.
		if (searchType.equals(ServiceSearchType.UACFID)) {
			final PartyNameAndIDFLO partyNameFLO = partyEntityManager
					.findPartyUsingUacfId("" + id);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyNameFLO.getOid());
		}
		else	if (searchType == ServiceSearchType.PARTYOID) {
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(Long.parseLong(id));
		}
		else if (searchType == ServiceSearchType.ID) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, IDENTITY_CARD);
			logger.info("Find Party OID By ExternalRef" + partyOid);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyOid);
			// A null list ends the request with an ID-specific message; an empty list falls
			// through to the size check below, which throws with the generic message instead.
			if(agmlist == null){
				throw new DataNotFoundException("ID NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}			
		} else if (searchType == ServiceSearchType.PASSPORT) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, PASSPORT);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyOid);
			if(agmlist == null){
				throw new DataNotFoundException(" PASSPORT NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}
		}
		 else if (searchType == ServiceSearchType.PROVIDENTFUNDNUMBER) {
			// Provident fund, risk fund and offshore unit trust codes are looked up as strings,
			// and the other code types as parsed longs. A missing match throws at once with a
			// message naming the type.
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithProvidentFundNumber(""+ id);
			if(agreementNo == null){
				throw new DataNotFoundException("PROVIDENT FUND NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}
			// The codes record's object id is what getServiceInfo and every later lookup use as
			// the agreement number.
			agmlist.add(agreementNo.getObjectId());
		} else if (searchType == ServiceSearchType.LCBQUANTUMCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithLCBQuantumCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("LCB QUANTUM CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.MEDSCHEMECODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithMedschemeCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("MED SCHEME CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.STANLINKUNITTRUSTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibUnitTrustCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("STAN LINK UNIT TRUST CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.STANLIBLINKEDBUSINESSCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibLinkedBusinessCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("STANLIB LINKED BUSINESS CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} else if (searchType == ServiceSearchType.LIBERTYACTIVECODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithLibertyActiveCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("LIBERTY ACTIVE CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} 	else if (searchType == ServiceSearchType.COMPASSCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithCompassCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("COMPASS CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.RISKFUNDCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithRiskFundCode(""+id);
			if(agreementNo == null){
				throw new DataNotFoundException("Risk Fund Code not found"
						+ searchType.toString() + ":" + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}else if (searchType == ServiceSearchType.STANLIBOFFSHOREUNITTRUSTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibOffshoreUnitTrustCode(""+id);
			if(agreementNo == null){
				throw new DataNotFoundException("Stanlib offshore Unit Trust Code not found"
						+ searchType.toString() + ":" + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}else if (searchType == ServiceSearchType.THIRTEENDIGITCONSULTANTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithConsultantCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("Thirteen Digit code invalid " + searchType.toString()
						+ ": " + id);
			}
				agmlist.add(agreementNo.getObjectId());
		}else if (searchType == ServiceSearchType.SRSID) {
			
				// No existence check is made for SRSID; the identifier goes straight into the list
				// and is first queried inside getServiceInfo.
				agmlist.add(Long.parseLong(id));
		}	
		// Also covers a search type that matches no branch, whose list stays empty, so every path
		// reaching getServiceInfo carries at least one number.
		if(agmlist.size()== 0){
		   throw new DataNotFoundException("Agreement No is not found " + searchType.toString()
					+ ": " + id);
		}  
		autoRepliesResponse = this.getServiceInfo(id, agmlist, searchType,
				clientRef, agreementPartyRoleOid, partyOid);
		return autoRepliesResponse;
	}

	
	
	
	
	/**
	 * Builds the response with agreement, intermediary contact, broker
	 * consultant and personal assistant details for the given agreements.
	 */
	private AutoRepliesResp getServiceInfo(String id, List<Long> agmtNos,ServiceSearchType searchType, String clientRef, long agreementPartyRoleOid,long partyOid)
			throws DataNotFoundException {

		// All response parts are created up front; each contact helper fills one in place, and
		// they are wired together only after every lookup has run.
		final AutoRepliesResp autoRepliesResponse = new AutoRepliesResp();
		final List<String> errorsList = new ArrayList<String>();
		final BusinessEmail businessEmail = new BusinessEmail();
		final Communication communication = new Communication();
		final BusinessPhysicalAddress businessPhysicalAddress = new BusinessPhysicalAddress();
		final BusinessContactPoints businessContactPoints = new BusinessContactPoints();
		final BusinessTelephone businessTelephone = new BusinessTelephone();
		final BusinessCellNumber businessCellNumber = new BusinessCellNumber();
		final BusinessFaxNumber businessFaxNumber = new BusinessFaxNumber();
		final AdviserContactDetails adviserContactDetails = new AdviserContactDetails();
		final Agreements agreements = new Agreements();
		final PartyDetails partyDetails = new PartyDetails();
		// Given to errorHandling as the adviser details to publish when errors exist. It is never
		// filled, and the unconditional setAdviserContactDetails call further down replaces it
		// with the populated object.
		AdviserContactDetails adviserContactDetailsResponse = new AdviserContactDetails();
		final BusinessPostalAddress businessPostalAddress = new BusinessPostalAddress();
		autoRepliesResponse.setAgreements(agreements);
		autoRepliesResponse.setClientRef(clientRef);
		autoRepliesResponse.setId("" + id);
		
		// Agreements whose status code maps into the pre-activation set are logged and skipped, so
		// they appear neither in the agreement list nor in the party details drawn from it.
		List<IAgreementDetailFLO> tmp = agreementEntityManager.findAgreementsSimpleDetail(agmtNos);
		final List<IAgreementDetailFLO> agmtDetail = new ArrayList<IAgreementDetailFLO>(); 
		for (IAgreementDetailFLO f : tmp) {
            if (IGNORE_AGREEMENT_STATUS_SET.contains(AgreementStatusType.getRequestStatusTypeForSpecId(f.getStatusCode()))) {
                logger.warn("Ignore status for agreement " + f.getAgreementNumber() + " and status " + f.getStatus());
            } else {
                agmtDetail.add(f);
            }
        }

		// Throws DataNotFoundException if any remaining agreement has an unknown kind, failing the
		// whole request rather than skipping that agreement.
		getAgreementDetail(id, searchType, agreements, agmtDetail);

		// The intermediary comes from the first number of the unfiltered list. It can therefore
		// belong to an agreement the status filter just dropped. For party searches, which number
		// comes first depends on the finder's order.
		final List<PartyRoleContextFLO> partyRoles = partyEntityManager
				.findActivePartyRolesWithContextRoleType(
						agmtNos.get(0),
						PartyRoleType.INTERMEDIARY);

		// With no active intermediary role on that agreement the request ends with
		// DataNotFoundException; no partial response is returned.
		if (!partyRoles.isEmpty()) {

			// Each iteration overwrites both values, so the last role decides which party is
			// reported. For example, roles linking parties 11 and then 42 leave partyOid at 42.
			for (final PartyRoleContextFLO contextFLO : partyRoles) {
				agreementPartyRoleOid = contextFLO.getRoleOid();
				partyOid = contextFLO.getLinkOid();
				final long partyRoletype = contextFLO.getLinkType();
			}
				
				// Each helper adds a message when its record is missing and otherwise fills its
				// target. They do not read each other's results, so their order only fixes the
				// order of messages: postal, physical, telephone, cell, fax, email.
				getPostalAddressDetails(partyOid, errorsList,
						businessPostalAddress);
				getPhysicalAddressDetails(partyOid, errorsList,
						businessPhysicalAddress);
				getTelephoneDetails(partyOid, errorsList, businessTelephone);
				getTelephoneDetailsCell(partyOid, errorsList, businessCellNumber);
				getTelephoneDetailsFax(partyOid, errorsList, businessFaxNumber);

				getEmailDetails(partyOid, errorsList, businessEmail);
				// Takes licence and branch data from the last entry of the filtered list and name
				// data from partyOid. It swallows its own failures, so party details may come back
				// partly empty.
				getPartyDetails(agmtDetail, partyDetails, partyOid, partyRoles);
				// Opt-ins are judged in non-PA mode against the first agreement number, so each
				// needs a matching active role and that agreement to be in force.
				getCommunicationOptions(partyOid, errorsList, communication, agmtNos.get(0), false);
				// Runs before the broker consultant and assistant lookups, so messages those
				// lookups add to errorsList later do not reach the response's error info.
				errorHandling(autoRepliesResponse, errorsList,
						adviserContactDetailsResponse);
				businessContactPoints.setBusinessEmail(businessEmail);

				businessContactPoints
						.setBusinessPhysicalAddress(businessPhysicalAddress);
				businessContactPoints
						.setBusinessPostalAddress(businessPostalAddress);
				businessContactPoints.setBusinessTelephone(businessTelephone);
				businessContactPoints.setBusinessCellNumber(businessCellNumber);
				businessContactPoints.setBusinessFaxNumber(businessFaxNumber);
				adviserContactDetails
						.setBusinessContactPoints(businessContactPoints);
				adviserContactDetails
						.setCommunication(communication);
				autoRepliesResponse.setAgreements(agreements);
				// Replaces any adviser details errorHandling installed, so this path always
				// publishes the populated object; the error info errorHandling set stays in place.
				autoRepliesResponse
						.setAdviserContactDetails(adviserContactDetails);
				autoRepliesResponse.setType(searchType.name());
				autoRepliesResponse.setClientRef(clientRef);
				autoRepliesResponse.setPartyDetails(partyDetails);
				autoRepliesResponse.setId("" + id);

			//PA
			if(autoRepliesResponse != null 
					&& autoRepliesResponse.getAgreements() != null
					&& autoRepliesResponse.getAgreements().getAgreement() != null && 
					!autoRepliesResponse.getAgreements().getAgreement().isEmpty()) {
				// When the link OID came back as 0, the same intermediary query is run again and
				// the last role again wins, before broker and assistant lookups use partyOid.
				if(partyOid == 0){
					List<PartyRoleContextFLO> partyRolesInfo = partyEntityManager
							.findActivePartyRolesWithContextRoleType(
									agmtNos.get(0),
									PartyRoleType.INTERMEDIARY);
					if (!partyRolesInfo.isEmpty()) {
						for (final PartyRoleContextFLO contextFLO1 : partyRolesInfo) {
							agreementPartyRoleOid = contextFLO1.getRoleOid();
							partyOid = contextFLO1.getLinkOid();
						}
					}
				}
				// Every agreement in the response gets its sales and support broker consultants
				// appended, costing several role, party and contact queries per agreement.
				for(Agreement agreement : autoRepliesResponse.getAgreements().getAgreement()) {
					if(agreement != null) {
						// The returned list holds one entry per panel kind that has roles; an
						// entry is null when none of that panel's roles leads to a servicing
						// party, and it is added as is.
						List<BrokerConsultantContactDetails> brokerConsultantContactDetails=	getBrokerConsultantContactDetails(agreement,errorsList);
						if(brokerConsultantContactDetails != null) {
							agreement.getBrokerConsultant().addAll(brokerConsultantContactDetails);
						}						}
				}
			}
			
				// Assistants are those of the intermediary chosen above. A non-positive partyOid
				// or no assistant roles gives null, and nothing is added.
				List<PersonalAssistantContactDetails> paContactDetails = this.getPersonalAssistantsContactDetails(partyOid,errorsList);
				
				if(paContactDetails != null && !paContactDetails.isEmpty()) {
					autoRepliesResponse.getPartyDetails().getPersonalAssistant().addAll(paContactDetails);
				}
			
		} else {

			throw new DataNotFoundException("Party details not found for "
					+ searchType.toString() + ": " + id);

		}

		return autoRepliesResponse;
	}

	/**
	 * Appends eight preferences to the given communication and returns that same object. They come
	 * in fixed order: SMS then Email for underwriting, disbursement, value services and bonus
	 * payment. Each is opted in only when the party plays an active role of the matching type.
	 * Outside PA mode, agmtId must also be non-null and accepted by isAgreementInForce, using the
	 * kind from its first detail record. In PA mode agmtId is never read, which is why the
	 * assistant lookup passes null.
	 */
	private Communication getCommunicationOptions(long partyOid, List<String> errorsList, Communication communication, Long agmtId, boolean isPA) {
		// Reused by all eight blocks; each block overwrites both variables before reading them.
		List<PartyRoleRolePlayerFLO> comPref = null;
		CommunicationPreference preference = null;
		/**UNDERWRITING **/
		//sms
			comPref = partyEntityManager
				.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
						partyOid,
						PartyRoleType.UNDERWRITING_SMS.getType(),
						true);
			// A new object per block, since each is added to the list and later blocks must not
			// change an earlier entry.
			preference = new CommunicationPreference();
			preference.setContactPoint("SMS");
			preference.setProcessType(BusinessProcessType.UNDERWRITING.getProcess());
			// The detail query runs before the null and empty checks; when comPref is null or
			// empty, or agmtId is null, the short-circuit skips only isAgreementInForce and the
			// preference is opted out.
			if(!isPA) {
				List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
						.findAgreementsSimpleDetail(Arrays.asList(agmtId));
				if (comPref == null || comPref.isEmpty()
						|| agmtId == null
						|| !isAgreementInForce(agmtId,
								(int) agreementsSimpleDetail.get(0).getKind()
										.intValue())) {
					preference.setOptedIn(false);
				} else {
					preference.setOptedIn(true);

				}
			}else if(comPref == null || comPref.isEmpty()){
				preference.setOptedIn(false);
			}else {
				preference.setOptedIn(true);
			}
			// Appends rather than replaces, so each call adds eight entries; every caller passes a
			// Communication that receives only one call.
			communication.getCommunicationPreference().add(preference);
			
		//email
			comPref = partyEntityManager
				.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
						partyOid,
						PartyRoleType.UNDERWRITING_EMAIL.getType(),
						true);
			preference = new CommunicationPreference();
			preference.setContactPoint("Email");
			preference.setProcessType(BusinessProcessType.UNDERWRITING.getProcess());
			if(!isPA) {
				List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
						.findAgreementsSimpleDetail(Arrays.asList(agmtId));
				if (comPref == null || comPref.isEmpty()
						|| agmtId == null
						|| !isAgreementInForce(agmtId,
								(int) agreementsSimpleDetail.get(0).getKind()
										.intValue())) {
					preference.setOptedIn(false);
				} else {
					preference.setOptedIn(true);

				}	
			}else if(comPref == null || comPref.isEmpty()){
				preference.setOptedIn(false);
			}else {
				preference.setOptedIn(true);
			}
			
			communication.getCommunicationPreference().add(preference);
				
			/** DISBURSEMENT **/
			
			//sms
			comPref = partyEntityManager
						.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
								partyOid,
								PartyRoleType.DISBURSEMENT_SMS.getType(),
								true);
			preference = new CommunicationPreference();
			preference.setContactPoint("SMS");
			preference.setProcessType(BusinessProcessType.DISBURSEMENT.getProcess());
			if(!isPA) {
				List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
						.findAgreementsSimpleDetail(Arrays.asList(agmtId));
				if (comPref == null || comPref.isEmpty()
						|| agmtId == null
						|| !isAgreementInForce(agmtId,
								(int) agreementsSimpleDetail.get(0).getKind()
										.intValue())) {
					preference.setOptedIn(false);
				} else {
					preference.setOptedIn(true);

				}
			}else if(comPref == null || comPref.isEmpty()){
				preference.setOptedIn(false);
			}else {
				preference.setOptedIn(true);
			}
			communication.getCommunicationPreference().add(preference);
			
			//email
			comPref = partyEntityManager
					.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
							partyOid,
							PartyRoleType.DISBURSEMENT_EMAIL.getType(),
							true);
			preference = new CommunicationPreference();
			preference.setContactPoint("Email");
			preference.setProcessType(BusinessProcessType.DISBURSEMENT.getProcess());
			if(!isPA) {
				List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
						.findAgreementsSimpleDetail(Arrays.asList(agmtId));
				if (comPref == null || comPref.isEmpty()
						|| agmtId == null
						|| !isAgreementInForce(agmtId,
								(int) agreementsSimpleDetail.get(0).getKind()
										.intValue())) {
					preference.setOptedIn(false);
				} else {
					preference.setOptedIn(true);

				}
			}else if(comPref == null || comPref.isEmpty()){
				preference.setOptedIn(false);
			}else {
				preference.setOptedIn(true);
			}
			communication.getCommunicationPreference().add(preference);	
				
			/** VALUE SERVICES **/
				//sms
				comPref = partyEntityManager
							.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
									partyOid,
									PartyRoleType.VALUE_SERVICES_SMS.getType(),
									true);
				preference = new CommunicationPreference();
				preference.setContactPoint("SMS");
				preference.setProcessType(BusinessProcessType.VALUE_SERVICES.getProcess());
				if(!isPA) {
					List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
							.findAgreementsSimpleDetail(Arrays.asList(agmtId));
					if (comPref == null || comPref.isEmpty()
							|| agmtId == null
							|| !isAgreementInForce(agmtId,
									(int) agreementsSimpleDetail.get(0).getKind()
											.intValue())) {
						preference.setOptedIn(false);
					} else {
						preference.setOptedIn(true);

					}
				}else if(comPref == null || comPref.isEmpty()){
					preference.setOptedIn(false);
				}else {
					preference.setOptedIn(true);
				}
				communication.getCommunicationPreference().add(preference);
				
				//email
				comPref = partyEntityManager
						.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
								partyOid,
								PartyRoleType.VALUE_SERVICES_EMAIL.getType(),
								true);
				preference = new CommunicationPreference();
				preference.setContactPoint("Email");
				preference.setProcessType(BusinessProcessType.VALUE_SERVICES.getProcess());
				if(!isPA) {
					List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
							.findAgreementsSimpleDetail(Arrays.asList(agmtId));
					if (comPref == null || comPref.isEmpty()
							|| agmtId == null
							|| !isAgreementInForce(agmtId,
									(int) agreementsSimpleDetail.get(0).getKind()
											.intValue())) {
						preference.setOptedIn(false);
					} else {
						preference.setOptedIn(true);

					}
				}else if(comPref == null || comPref.isEmpty()){
					preference.setOptedIn(false);
				}else {
					preference.setOptedIn(true);
				}
				communication.getCommunicationPreference().add(preference);
				
				/** BONUS PAYMENT **/
					//sms
					comPref = partyEntityManager
								.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
										partyOid,
										PartyRoleType.BONUS_PAYMENT_SMS.getType(),
										true);
					preference = new CommunicationPreference();
					preference.setContactPoint("SMS");
					preference.setProcessType(BusinessProcessType.BONUS_PAYMENT.getProcess());
					if(!isPA) {
						List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
								.findAgreementsSimpleDetail(Arrays.asList(agmtId));
						if (comPref == null || comPref.isEmpty()
								|| agmtId == null
								|| !isAgreementInForce(agmtId,
										(int) agreementsSimpleDetail.get(0).getKind()
												.intValue())) {
							preference.setOptedIn(false);
						} else {
							preference.setOptedIn(true);

						}
					}else if(comPref == null || comPref.isEmpty()){
						preference.setOptedIn(false);
					}else {
						preference.setOptedIn(true);
					}
					communication.getCommunicationPreference().add(preference);
					
					//email
					comPref = partyEntityManager
							.findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(
									partyOid,
									PartyRoleType.BONUS_PAYMENT_EMAIL.getType(),
									true);
					preference = new CommunicationPreference();
					preference.setContactPoint("Email");
					preference.setProcessType(BusinessProcessType.BONUS_PAYMENT.getProcess());
					if(!isPA) {
						List<IAgreementDetailFLO> agreementsSimpleDetail = agreementEntityManager
								.findAgreementsSimpleDetail(Arrays.asList(agmtId));
						if (comPref == null || comPref.isEmpty()
								|| agmtId == null
								|| !isAgreementInForce(agmtId,
										(int) agreementsSimpleDetail.get(0).getKind()
												.intValue())) {
							preference.setOptedIn(false);
						} else {
							preference.setOptedIn(true);

						}
					}else if(comPref == null || comPref.isEmpty()){
						preference.setOptedIn(false);
					}else {
						preference.setOptedIn(true);
					}	
					communication.getCommunicationPreference().add(preference);
			// The caller's own object, now holding the eight new preferences after any it already
			// had.
			return communication;
	}

	

	/**
	 * Concatenates every collected message in insertion order; each message ends in a newline, so
	 * they stay on separate lines. An empty list leaves the response untouched. Otherwise the
	 * response gets the joined text as its error info, and adviserContactDetailsResponse as its
	 * adviser details.
	 */
	private void errorHandling(
			final AutoRepliesResp autoRepliesResponse,
			final List<String> errorsList,
			AdviserContactDetails adviserContactDetailsResponse) {
		final StringBuilder builder = new StringBuilder();
		for (final String error : errorsList) {
			builder.append(error);
		}
		if (errorsList.size() > 0) {
			final LibertyErrorInfo errorInfo = new LibertyErrorInfo();
			errorInfo.setErrorMessage(builder.toString());
			autoRepliesResponse
					.setAdviserContactDetails(adviserContactDetailsResponse);
			autoRepliesResponse.setErrorInfo(errorInfo);
		}
	}

	/**
	 * A null result records an error. An empty list adds no error and leaves the address unset.
	 * When several records come back, only the first is used.
	 */
	private void getEmailDetails(final long partyOid,
			final List<String> errorsList, final BusinessEmail businessEmail) {
		final List<ContactDetailsElectronicFLO> emailFLO = partyEntityManager
				.findElectronicContactDetails(partyOid,
						BUSINESS_TYPE, ELECTRONICADDRESS,
						ELECTRONIC_EMAIL_TYPE, UNKNOWN_TYPE);

		if (emailFLO == null) {
			errorsList.add("the intermediary does not have an email  \n");
		} else if (!emailFLO.isEmpty()) {
			// Debug output only; it reads the contact-point type and does not affect the response.
			logger.debug(emailFLO.get(0).getContactPointType() == null ? ""
					: "email " + emailFLO.get(0).getContactPointType());
			businessEmail.setAddress(emailFLO.get(0).getEmailAddress());
		}
	}

	/**
	 * Landline query: the telephone category and sub-type with NON_MOBILE. Null records an error,
	 * empty adds nothing, and otherwise local, area and country code come from the first record.
	 */
	private void getTelephoneDetails(final long partyOid,
			final List<String> errorsList,
			final BusinessTelephone businessTelephone) {
		final List<ContactDetailsElectronicFLO> telephoneFLO = partyEntityManager
				.findElectronicContactDetails(partyOid,
						BUSINESS_TYPE, TELEPHONENUMBER,
						ELECTRONIC_TEL_TYPE, NON_MOBILE);

		if (telephoneFLO == null) {
			errorsList.add("the intermediary does not have a telephone  \n");
		} else if (!telephoneFLO.isEmpty()) {
			businessTelephone.setLocalNumber(telephoneFLO.get(0)
					.getLocalNumber());
			businessTelephone.setAreaCode(telephoneFLO.get(0).getAreaCode());
			businessTelephone.setCountryCode(telephoneFLO.get(0)
					.getCountryCode());
			logger.debug(telephoneFLO.get(0).getContactPointType() == null ? ""
					: "tel No " + telephoneFLO.get(0).getContactPointType());
		}

	}
	/**
	 * Identical to the telephone query except for the MOBILE flag, which is all that separates
	 * cell numbers from landlines here.
	 */
	private void getTelephoneDetailsCell(final long partyOid,
			final List<String> errorsList,
			final BusinessCellNumber businessCell) {
		final List<ContactDetailsElectronicFLO> telephoneFLO = partyEntityManager
				.findElectronicContactDetails(partyOid,
						BUSINESS_TYPE, TELEPHONENUMBER,
						ELECTRONIC_TEL_TYPE, MOBILE);

		if (telephoneFLO == null) {
			errorsList.add("the intermediary does not have a cell number  \n");
		} else if (!telephoneFLO.isEmpty()) {
			businessCell.setLocalNumber(telephoneFLO.get(0)
					.getLocalNumber());
			businessCell.setAreaCode(telephoneFLO.get(0).getAreaCode());
			businessCell.setCountryCode(telephoneFLO.get(0)
					.getCountryCode());
			logger.debug(telephoneFLO.get(0).getContactPointType() == null ? ""
					: "tel No " + telephoneFLO.get(0).getContactPointType());
		}

	}
	
	/**
	 * Fax query: fax sub-type with the UNKNOWN_TYPE flag. It handles null, empty and multiple
	 * results like the telephone query.
	 */
	private void getTelephoneDetailsFax(final long partyOid,
			final List<String> errorsList,
			final BusinessFaxNumber businessFax) {
		final List<ContactDetailsElectronicFLO> telephoneFLO = partyEntityManager
				.findElectronicContactDetails(partyOid,
						BUSINESS_TYPE, TELEPHONENUMBER,
						ELECTRONIC_FAX_TYPE, UNKNOWN_TYPE);

		if (telephoneFLO == null) {
			errorsList.add("the intermediary does not have a fax number  \n");
		} else if (!telephoneFLO.isEmpty()) {
			businessFax.setLocalNumber(telephoneFLO.get(0)
					.getLocalNumber());
			businessFax.setAreaCode(telephoneFLO.get(0).getAreaCode());
			businessFax.setCountryCode(telephoneFLO.get(0)
					.getCountryCode());
			logger.debug(telephoneFLO.get(0).getContactPointType() == null ? ""
					: "tel No " + telephoneFLO.get(0).getContactPointType());
		}

	}

	/**
	 * The finder returns one record, not a list, so only null counts as missing. Both addressline
	 * and street take getStreet, and suburb takes getSubRegion.
	 */
	private void getPhysicalAddressDetails(final long partyOid,
			final List<String> errorsList,
			final BusinessPhysicalAddress businessPhysicalAddress) {

		final ContactDetailsAddressFLO physicalAddress = partyEntityManager
				.findPhysicalAddress(partyOid, BUSINESS_TYPE,
						PHYSICAL_ADDRESS_CODE);
		if (physicalAddress == null) {
			errorsList.add("the intermediary does not have a physical address  \n");
		}

		else {
			businessPhysicalAddress.setAddressline(physicalAddress
					.getStreet());
			businessPhysicalAddress.setBuildingName(physicalAddress
					.getBuildingName());
			businessPhysicalAddress.setCity(physicalAddress.getCity());
			businessPhysicalAddress.setCountryCode(physicalAddress
					.getCountryCode());
			businessPhysicalAddress.setFloorNumber(physicalAddress
					.getFloorNumber());
			businessPhysicalAddress.setHouseNumber(physicalAddress
					.getHouseNumber());
			businessPhysicalAddress.setPostalCode(physicalAddress
					.getPostalCode());
			businessPhysicalAddress.setRegion(physicalAddress.getRegion());
			businessPhysicalAddress.setStreet(physicalAddress.getStreet());
			businessPhysicalAddress
					.setSuburb(physicalAddress.getSubRegion());
			businessPhysicalAddress.setUnitNumber(physicalAddress
					.getUnitNumber());

			logger.debug(physicalAddress.getBuildingName() == null ? "null"

					: "Physical Code" + physicalAddress.getBuildingName());
		}
	}

	/**
	 * Same finder as the physical address, selected by POSTAL_ADDRESS_CODE. Here addressline comes
	 * from getAddressLine rather than the street, and there are no building, floor or unit fields.
	 */
	private void getPostalAddressDetails(final long partyOid,
			final List<String> errorsList,
			final BusinessPostalAddress businessPostalAddress) {
		final ContactDetailsAddressFLO postalAddress = partyEntityManager
				.findPhysicalAddress(partyOid, BUSINESS_TYPE,
						POSTAL_ADDRESS_CODE);

		if (postalAddress == null) {
			errorsList.add("the intermediary does not have a postal address \n");
		}

		else {
			businessPostalAddress.setAddressline(postalAddress
					.getAddressLine());
			businessPostalAddress.setBoxNumber(postalAddress.getBoxNumber());
			businessPostalAddress.setCity(postalAddress.getCity());
			businessPostalAddress.setCountryCode(postalAddress
					.getCountryCode());
			businessPostalAddress.setPostalCode(postalAddress
					.getPostalCode());
			// Postal address type 4 fills the private bag field and type 2 the postnet suite
			// field, each with a fixed label; any other type fills neither.
			if (postalAddress.getPostalAddressType() == 4) {
				businessPostalAddress.setPrivateBag("PRIVATE BAG");
			}
			if (postalAddress.getPostalAddressType() == 2) {
				businessPostalAddress.setPostnetSuite("POSTNET SUITES ");
			}
			businessPostalAddress.setRegion(postalAddress.getRegion());
			businessPostalAddress.setSuburb(postalAddress.getSubRegion());

			logger.info(postalAddress.getPostalCode() == null ? "null"

					: "Postal Code" + postalAddress.getPostalCode());
		}
	}

	/**
	 * Maps each filtered agreement to one response Agreement in list order. The status reason
	 * property's value and OID are read for every agreement, so a non-null property is expected
	 * for each. The agreement number and consultant code are stringified as they are, without
	 * padding.
	 */
	private void getAgreementDetail(String id, ServiceSearchType searchType,
			final Agreements agreements, final List<IAgreementDetailFLO> agmtDetail)
			throws DataNotFoundException {
		for (IAgreementDetailFLO iAgreementDetailFLO : agmtDetail) {

			final Agreement agreement = new Agreement();
			Long kind = iAgreementDetailFLO.getKind();
			// Checked before the lookup is repeated below, so getDescription cannot meet a null
			// kind; one unknown kind aborts the whole request.
			if (AgreementKindType.getAgreementKindType(kind.intValue()) == null) {
				throw new DataNotFoundException("Agreement invalid "
						+ searchType.toString() + ": " + id);
			}
			final AgreementKindType agreementKind = AgreementKindType
					.getAgreementKindType(kind.intValue());
			final IPropertyFLO agreementsWithStatusReason = agreementEntityManager
					.getAgreementPropertyFLOOfKind(
							PropertyKindType.StatusReason,
							iAgreementDetailFLO.getAgreementNumber());
			agreement.setAgreementKind(agreementKind.getDescription());
			agreement.setAgreementNr(iAgreementDetailFLO.getAgreementNumber()
					.toString());
			agreement.setConsultantCode(iAgreementDetailFLO.getConsCode()
					.toString());
			agreement.setStatus(iAgreementDetailFLO.getStatus());
			agreement
					.setStatusReason((String) agreementsWithStatusReason.getValue());
			logger.info("Agreement Status Reason"
					+ (String) agreementsWithStatusReason.getValue());
			logger.info("Agreement Status Reason"
					+ agreementsWithStatusReason.getOid().toString());
			agreements.getAgreement().add(agreement);
			// Logs the request identifier, not the agreement number, next to each consultant code.
			logger.info("agmt no " + id + " concode "
					+ iAgreementDetailFLO.getConsCode().toString());
		}
	}

	private void getPartyDetails(List<IAgreementDetailFLO> agmtDetail,
			PartyDetails partyDetails, long partyOid,
			List<PartyRoleContextFLO> partyRoles) {

		try {
			// Skips everything when the filtered list is empty. Otherwise its last entry feeds the
			// licence and branch lookups below.
			if (!agmtDetail.isEmpty() && agmtDetail != null) {
				IAgreementDetailFLO iAgreementDetailFLO = agmtDetail
						.get(agmtDetail.size() - 1);
				List<PartyExtendedNameAndIDFLO> partyList = partyEntityManager
						.findPartyExtendedNamesForIds(PartyExtendedNameAndIDFLO.class,
								Arrays.asList(partyOid));
				if (partyList != null
						&& partyList.size() > 0) {

					PartyExtendedNameAndIDFLO flo = partyList.get(0);
					// Example: a known-as name of "Jo" (two characters) is used; a one-character
					// or null known-as name falls back to the first name, and if that is also null
					// the full name is used below.
					partyDetails
							.setFaName(flo.getKnownAsName() != null
									&& flo.getKnownAsName().length() > 1 ? flo
									.getKnownAsName() : flo.getFirstName());
					partyDetails.setFaSurname(partyList.get(0)
							.getLastName());
					if (partyDetails.getFaName() == null
							&& flo.getFullName() != null) {
						partyDetails.setFaName(flo.getFullName());
					}
				}
				getPartyFAISLicenceNumber(partyDetails, iAgreementDetailFLO);
				getPartyBranchDetails(partyDetails, iAgreementDetailFLO);
				// Any exception here, as in every step of this block, is caught below. Fields set
				// before the failure stay, and later ones stay empty.
				final Date contractedStartDate = partyEntityManager
						.getContractedStartDateUsingRoleplayerAnchor(partyOid);
				final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				final String formatedDate = dateFormat
						.format(contractedStartDate);
				// When the formatted date equals the far-future sentinel in this comparison, the
				// start date is left unset rather than published.
				if (!formatedDate.equalsIgnoreCase("9999-12-31")) {
					partyDetails.setContractedStartDate(formatedDate);
				}

			}
		} catch (Exception ex) {
			// Logged at info level and not rethrown, so a failure here never fails the request or
			// adds to errorsList.
			logger.info("Failed to get additional party details for party oid: "
					+ partyOid + " because of the following reason: "
					+ ex.getMessage());
		}

	}

	/**
	 * The FSP name always comes from the belongs-to agreement. The licence number comes from the
	 * agreement kind's licence mapping when that has one. Otherwise it is looked up by belongsTo
	 * when positive, else by the agreement's own number; for example, belongsTo 0 makes the lookup
	 * use the agreement number itself.
	 */
	private void getPartyFAISLicenceNumber(PartyDetails partyDetails,
			IAgreementDetailFLO iAgreementDetailFLO) {
		long belongsTo = agreementEntityManager
				.findBelongsToRoleForAgreement(iAgreementDetailFLO
						.getAgreementNumber());

		getBelongsToName(partyDetails, belongsTo);

		LibertyFAISLicenseMapping faisLicence = AgreementKindType
				.getAgreementKindType(iAgreementDetailFLO.getKind().intValue())
				.getFaisLicence();
		if (faisLicence != null && faisLicence.getLicenceNumber() != null) {
			partyDetails.setFspNumber(faisLicence.getLicenceNumber());
		} else {
			String fspLicenceNumber = partyEntityManager
					.getFSPLicenceNumber((belongsTo > 0) ? belongsTo
							: iAgreementDetailFLO.getAgreementNumber());

			partyDetails.setFspNumber(fspLicenceNumber);
		}

	}

	/**
	 * When no party is found for the agreement number, fspName stays unset and no error is
	 * recorded.
	 */
	private void getBelongsToName(PartyDetails partyDetails, long belongsTo) {
		PartyNameAndIDFLO party = partyEntityManager
				.findPartyUsingAgreementNo(belongsTo);
		if (party != null) {
			partyDetails.setFspName(party.getName());
		}
	}

	/**
	 * The branch is found through the ISPARTOF and ISHOMETO role types, and its result is used
	 * directly. The manager is optional: without one, the manager name fields stay unset.
	 */
	private void getPartyBranchDetails(PartyDetails partyDetails,
			IAgreementDetailFLO iAgreementDetailFLO) {
		ISimpleAgreementHomeFLO findBranchOIDandName = partyEntityManager
				.findBranchOIDandName(iAgreementDetailFLO.getAgreementNumber(),
						PartyRoleType.ISPARTOF.getType(),
						PartyRoleType.ISHOMETO.getType());

		partyDetails.setBranchName(findBranchOIDandName.getName());

		PartyExtendedNameAndIDFLO findBranchManagerName = partyEntityManager
				.findBranchManagerExtendedName(PartyExtendedNameAndIDFLO.class,
						findBranchOIDandName.getPartyOID());
		if (findBranchManagerName != null) {
			partyDetails.setFaManagerName(findBranchManagerName.getFirstName());
			partyDetails.setFaManagerSurname(findBranchManagerName
					.getLastName());
		}
	}

	/**
	 * add leading zeros
	 * 
	 * @param consCode
	 * @return
	 */
	private String formattedConsultantCode(Long consCode) {
		// Pads to 13 characters by prefixing 13 zeros and cutting off as many characters as the
		// number has digits. For example, 12345 gives "000000000000012345".substring(5), which is
		// "0000000012345". A 13-digit code comes back unchanged, and a longer one keeps only its
		// last 13 characters.
		String formatedCode = ("0000000000000" + consCode).substring(String
				.valueOf(consCode).length());
		return formatedCode;
	}

	/**
	 * Resolves agreements through getAgreements, which throws when none are found. It then builds
	 * the response with getServiceInfo, which attaches the broker consultant and personal
	 * assistant details.
	 */
	@Override
	public AutoRepliesResp findFAAndBCContactDetails(String id,
			ServiceSearchType searchType, String clientRef)
			throws DataNotFoundException {
		// Returned unchanged, with no agreements, when the list from getAgreements is null or
		// empty.
		AutoRepliesResp autoRepliesResp = new AutoRepliesResp();
		
		List<Long> agreements = this.getAgreements(id, searchType);
		
	if(agreements != null && !agreements.isEmpty()) {
		
		// Non-zero only for ID and PASSPORT searches.
		long partyOid = this.getPartyOid(id,searchType);
		// Always 0; getServiceInfo overwrites its own copy from the intermediary role.
		long agreementPartyRoleOid = 0l;
		autoRepliesResp = this.getServiceInfo(id, agreements, searchType, clientRef, agreementPartyRoleOid,
				partyOid);
	}
		
		return autoRepliesResp;
	}
	
	
	/**
	 * Queries sales-panel roles and then support-panel roles on this one agreement. Each kind that
	 * has roles contributes one entry, so the list holds zero to two entries, sales first.
	 */
	private List<BrokerConsultantContactDetails> getBrokerConsultantContactDetails(Agreement agreement,  List<String> errorsList) {
		List<BrokerConsultantContactDetails> brokerConsultantContactDetails = new ArrayList<BrokerConsultantContactDetails>();

		if(agreement != null) {
			List<Long> agmts = new ArrayList<Long>(1);
			// The agreement number string was produced by toString in getAgreementDetail, so
			// parsing it back gives the original number.
			agmts.add(Long.valueOf(agreement.getAgreementNr()));
			
			BrokerConsultantContactDetails consultantContactDetails =null;
			List<AgreementRoleDTO> agreementRoles = agreementEntityManager
					.findAgreementRolesOfTypeForAgreements(agmts, RoleKindType.HASSALESPANEL, AgreementRoleDTO.class,true);
			if (agreementRoles != null && !agreementRoles.isEmpty()) {
				consultantContactDetails = getBrokerConsultantContactDetails(agreementRoles, errorsList,RoleKindType.HASSALESPANEL);
				brokerConsultantContactDetails.add(consultantContactDetails);
			}
			agreementRoles = agreementEntityManager
					.findAgreementRolesOfTypeForAgreements(agmts, RoleKindType.HASSUPPORTPANEL, AgreementRoleDTO.class,true);
			if (agreementRoles != null && !agreementRoles.isEmpty()) {
				consultantContactDetails = getBrokerConsultantContactDetails(agreementRoles, errorsList,RoleKindType.HASSUPPORTPANEL);
				brokerConsultantContactDetails.add(consultantContactDetails);
			}
		}
		return brokerConsultantContactDetails;
	}
	
	
	/**
	 * For each panel role, finds the role player's servicing-panel roles and builds a fresh
	 * details object for each one whose agreement resolves to a party. Each build replaces the
	 * last, so only the final one is returned, and null when none resolves. The broker code comes
	 * from the thirteen-digit code property. Contact points and non-PA opt-ins are judged against
	 * the broker's own agreement number.
	 */
	private BrokerConsultantContactDetails getBrokerConsultantContactDetails(List<AgreementRoleDTO> agreementRoles,
			List<String> errorsList, RoleKindType roleKind) {
		BrokerConsultantContactDetails consultantContactDetails =null;
		BusinessContactPoints  contactPoints = null;
		if (agreementRoles != null && !agreementRoles.isEmpty()) {
							for (AgreementRoleDTO agreementRoleDTO : agreementRoles) {
								// check if agreement has a broker
								
									List<AgreementRoleDTO> salesBrokerConsultantRole = agreementEntityManager.findAgreementRolesOfTypeForRolePlayers(Arrays.asList(agreementRoleDTO.getRolePlayerID()), RoleKindType.HASSERVICINGPANEL, AgreementRoleDTO.class);
									if (salesBrokerConsultantRole != null && !salesBrokerConsultantRole.isEmpty()) {
										
										for (AgreementRoleDTO brokerConsultantRole : salesBrokerConsultantRole) {
											
											Long brokerConsAgreementNumber = brokerConsultantRole.getAgreementNumber();
											PartyNameAndIDFLO party = partyEntityManager
													.findPartyUsingAgreementNo(brokerConsAgreementNumber);
											if (party != null) {
													
													List<PartyExtendedNameAndIDFLO> partyExt = partyEntityManager
															.findPartyExtendedNamesForIds(PartyExtendedNameAndIDFLO.class,
																	Arrays.asList(party.getOid()));
													consultantContactDetails = new BrokerConsultantContactDetails();
													// The property is cast to Long; when it is absent
													// the broker code stays unset.
													Long property = (Long) agreementEntityManager
															.getAgreementPropertyOfKind(
																	PropertyKindType.ThirteenDigitConsCode,
																	brokerConsAgreementNumber);
													if(property != null) {
													consultantContactDetails
															.setBrokerCode(property.toString());
													}
													// Compares kind values, so a roleKind other than the
													// two panel kinds leaves the broker type unset.
													if(RoleKindType.HASSALESPANEL.getKind() == roleKind.getKind()) {
														consultantContactDetails
														.setBrokerType("Sales Broker");
													}else if (RoleKindType.HASSUPPORTPANEL.getKind() == roleKind.getKind() ){
														consultantContactDetails
														.setBrokerType("Support Broker");
													}
													// Names come from the first extended-name record
													// only; with no records both name fields stay unset.
													if (partyExt != null && !partyExt.isEmpty()	) {
														consultantContactDetails
																.setFirstName(partyExt.get(0)
																		.getFirstName());
														consultantContactDetails
														.setLastName(partyExt.get(0)
																.getLastName());
													}
													// Contact lookups for the broker add their own
													// messages to the shared errorsList.
													contactPoints = getBusinessContactPoints(party.getOid(), errorsList);
													consultantContactDetails.setBusinessContactPoints(contactPoints);
													consultantContactDetails.setCommunication(getCommunicationOptions(party.getOid(),
															errorsList, new Communication(),brokerConsAgreementNumber,false));
												
											}
										}
										
									}
								}
						
				}
		return consultantContactDetails;
	}

	/**
	 * Same dispatch as findContactDetails but returns only the agreement list; callers find the
	 * party OID separately through getPartyOid. Non-numeric ids for parsed types raise
	 * NumberFormatException, and an empty result throws DataNotFoundException.
	 */
	private List<Long> getAgreements(String id,ServiceSearchType searchType) throws DataNotFoundException {
		List<Long> agmlist = new ArrayList<Long>();
		long partyOid = 0;
		if (searchType.equals(ServiceSearchType.UACFID)) {
			final PartyNameAndIDFLO partyNameFLO = partyEntityManager
					.findPartyUsingUacfId("" + id);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyNameFLO.getOid());
		}
		else	if (searchType == ServiceSearchType.PARTYOID) {
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(Long.parseLong(id));
		}
		else if (searchType == ServiceSearchType.ID) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, IDENTITY_CARD);
			logger.info("Find Party OID By ExternalRef" + partyOid);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyOid);
			if(agmlist == null){
				throw new DataNotFoundException("ID NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}			
		} else if (searchType == ServiceSearchType.PASSPORT) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, PASSPORT);
			agmlist = partyEntityManager.findAllAgreementsLinkedToParty(partyOid);
			if(agmlist == null){
				throw new DataNotFoundException(" PASSPORT NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}
		}
		 else if (searchType == ServiceSearchType.PROVIDENTFUNDNUMBER) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithProvidentFundNumber(""+ id);
			if(agreementNo == null){
				throw new DataNotFoundException("PROVIDENT FUND NUMBER invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} else if (searchType == ServiceSearchType.LCBQUANTUMCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithLCBQuantumCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("LCB QUANTUM CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.MEDSCHEMECODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithMedschemeCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("MED SCHEME CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.STANLINKUNITTRUSTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibUnitTrustCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("STAN LINK UNIT TRUST CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.STANLIBLINKEDBUSINESSCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibLinkedBusinessCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("STANLIB LINKED BUSINESS CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} else if (searchType == ServiceSearchType.LIBERTYACTIVECODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithLibertyActiveCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("LIBERTY ACTIVE CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} 	else if (searchType == ServiceSearchType.COMPASSCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithCompassCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("COMPASS CODE invalid " + searchType.toString()
						+ ": " + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}else if (searchType == ServiceSearchType.THIRTEENDIGITCONSULTANTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithConsultantCode(Long.parseLong(id));
			if(agreementNo == null){
				throw new DataNotFoundException("Thirteen Digit code invalid " + searchType.toString()
						+ ": " + id);
			}
				agmlist.add(agreementNo.getObjectId());
		}  else if (searchType == ServiceSearchType.RISKFUNDCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithRiskFundCode(""+id);
			if(agreementNo == null){
				throw new DataNotFoundException("Risk Fund Code invalid"
						+ searchType.toString() + ":" + id);
			}
			agmlist.add(agreementNo.getObjectId());
		}else if (searchType == ServiceSearchType.STANLIBOFFSHOREUNITTRUSTCODE) {
			AgreementCodesDTO agreementNo = agreementCodesEntityManager.findAgreementCodesWithStanlibOffshoreUnitTrustCode(""+id);
			if(agreementNo == null){
				throw new DataNotFoundException("Stanlib offshore Unit Trust Code invalid"
						+ searchType.toString() + ":" + id);
			}
			agmlist.add(agreementNo.getObjectId());
		} else if (searchType == ServiceSearchType.SRSID) {
			
			// No existence check: the identifier itself becomes the single agreement number.
			agmlist.add(Long.parseLong(id));
	}
		
		if(agmlist.size()== 0){
		   throw new DataNotFoundException("Agreement No is not found " + searchType.toString()
					+ ": " + id);
		}
		
		
		return agmlist;
	}
	
	/**
	 * Broker consultant agreements closed to new business count as in force;
	 * otherwise the status must be active (or retired with a retired active
	 * reason) within the same primary division as the given kind.
	 */
	public boolean isAgreementInForce(long agreementNumber,int kind) {
		// Both properties are read before any decision; the status is only examined when the sales
		// category matches.
		String salesCategory = (String)agreementEntityManager.getAgreementPropertyOfKind(PropertyKindType.SalesCategory, agreementNumber);
		String agreementStatus = (String)agreementEntityManager.getAgreementPropertyOfKind(PropertyKindType.Status, agreementNumber);
		
		// Categories compare case-insensitively but the status must equal "ClosedToNB" exactly.
		// When the category matches, agreementStatus is expected to be non-null. A matching
		// category with that status returns true without reading status rows; a matching category
		// with any other status falls through to the checks below.
		if(salesCategory != null
				&& (SalesCategoryType.SALES_BROKER_CONSULTANT.getTypeName().
						equalsIgnoreCase(salesCategory)
						|| SalesCategoryType.SALES_SUPPORT_BROKER_CONSULTANT.getTypeName().
						equalsIgnoreCase(salesCategory)
						|| SalesCategoryType.LBF_SUPPORT_CONSULTANT.getTypeName().
						equalsIgnoreCase(salesCategory)
						|| SalesCategoryType.LBF_PRINCIPAL.getTypeName().
							equalsIgnoreCase(salesCategory)
						|| SalesCategoryType.INDEPENDENT_BROKER_CONSULTANCY.getTypeName().
							equalsIgnoreCase(salesCategory) || 
							SalesCategoryType.IBC_PRINCIPAL.getTypeName().
							equalsIgnoreCase(salesCategory)) && agreementStatus.equals("ClosedToNB")){
			return true;
		}	
		
		// Exactly one status and reason row is required; zero rows, several rows or a null list
		// all yield false.
		List<AgreementStatusAndStatusReasonFLO> agreementStatusAndStatusReasonFLO = agreementEntityManager
				.findAgreementStatusAndReason(agreementNumber,
						PropertyKindType.StatusReason.getPropertyKind());
		if (agreementStatusAndStatusReasonFLO != null
				&& agreementStatusAndStatusReasonFLO.size() == 1) {
			if (agreementStatusAndStatusReasonFLO.get(0) != null) {
				AgreementStatusAndStatusReasonFLO flo = agreementStatusAndStatusReasonFLO
						.get(0);
				// The stored agreement's kind and the passed kind must belong to the same primary
				// division; both are resolved through AgreementKindType, so each must map to a
				// known kind.
				if (AgreementKindType.getAgreementKindType(flo.getKind())
						.getPrimaryAgreementDivisionType()
						.equals(AgreementKindType.getAgreementKindType(kind)
								.getPrimaryAgreementDivisionType()))

				{
					// Active or broker active passes outright. Retired or broker retired passes
					// only when the reason equals the retired-active description. Any other
					// status, or a retired status without that reason, returns false.
					if (flo.getStatusID() == AgreementStatusType.ACTIVE
							.getSpecId()
							|| flo.getStatusID() == AgreementStatusType.BROKER_ACTIVE
									.getSpecId()
							|| ((flo.getStatusID() == AgreementStatusType.RETIRED
									.getSpecId() || flo.getStatusID() == AgreementStatusType.BROKER_RETIRED
									.getSpecId())
									&& flo.getStatusReason() != null && flo
									.getStatusReason()
									.equals(AgreementStatusReasonType.RETIRED_ACTIVE
											.getDescription()))) {

						return true;
					} else {
						return false;
					}

				} else {
					return false;
				}
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Returns null, not an empty list, when partyOid is not positive or no ISASSISTEDBY roles are
	 * found; the caller checks for null. Each role's context ID is treated as the assistant's
	 * party. Its opt-ins are computed in PA mode, so they depend on roles alone, and its name
	 * comes from the first name record.
	 */
	private List<PersonalAssistantContactDetails> getPersonalAssistantsContactDetails(
			Long partyOid, List<String> errorsList) {
		
		List<PersonalAssistantContactDetails> paContactDetails = null;
		if(partyOid > 0) {
			List<PartyRoleRolePlayerFLO> paPartyRoles = partyEntityManager.
					findActivePartyRolesWherePartyIsRolePlayerWithRolePlayerType(partyOid, 
							PartyRoleType.ISASSISTEDBY.getType(), true);
			if(paPartyRoles != null && !paPartyRoles.isEmpty()) {
				paContactDetails = new ArrayList<PersonalAssistantContactDetails>();
				//get the pa contact details
				PersonalAssistantContactDetails paContacts  = null;
				for(PartyRoleRolePlayerFLO partyRoleContextFLO:  paPartyRoles) {
					// Expects at least one name record for each assistant party, since the first
					// entry is read below.
					List<IPartyNameAndIdFLO> party = partyEntityManager.findPartyNamesForIds(Arrays.asList(partyRoleContextFLO.getContextId()));
					paContacts=  new PersonalAssistantContactDetails();
					paContacts.setCommunication(getCommunicationOptions(partyRoleContextFLO.getContextId(),
							errorsList, new Communication(), null, true));
					paContacts.setPaName(party.get(0).getName());
					paContacts.setBusinessContactPoints(getBusinessContactPoints(partyRoleContextFLO.getContextId(),errorsList));
					paContactDetails.add(paContacts);
				}
			}
		}
		return paContactDetails;
	}

	/**
	 * Returns null for a non-positive OID, so the caller publishes no contact points for it.
	 * Otherwise it fills email, cell, telephone, fax, physical and postal address in that order.
	 * Messages go to the shared errorsList, after getServiceInfo has already turned that list into
	 * the response's error info.
	 */
	private BusinessContactPoints getBusinessContactPoints(Long partyOID,List<String> errorsList) {
		
		BusinessContactPoints  contactPoints =null;
		if(partyOID > 0) {
			contactPoints = new BusinessContactPoints();
			BusinessEmail email = new BusinessEmail();
			getEmailDetails(partyOID, errorsList, email);
			contactPoints.setBusinessEmail(email);
			BusinessCellNumber cellNumber = new BusinessCellNumber();
			getTelephoneDetailsCell(partyOID, errorsList, cellNumber);
			contactPoints.setBusinessCellNumber(cellNumber);
			BusinessTelephone businessTelephone = new BusinessTelephone();
			getTelephoneDetails(partyOID, errorsList, businessTelephone);
			contactPoints.setBusinessTelephone(businessTelephone);
			BusinessFaxNumber faxNumber = new BusinessFaxNumber();
			getTelephoneDetailsFax(partyOID, errorsList, faxNumber);
			contactPoints.setBusinessFaxNumber(faxNumber);
			BusinessPhysicalAddress physicalAddress = new BusinessPhysicalAddress();
			getPhysicalAddressDetails(partyOID, errorsList, physicalAddress);
			contactPoints.setBusinessPhysicalAddress(physicalAddress);
			BusinessPostalAddress postalAddress = new BusinessPostalAddress();
			getPostalAddressDetails(partyOID, errorsList, postalAddress);
			contactPoints.setBusinessPostalAddress(postalAddress);
		}
		return contactPoints;
	}

	/**
	 * Only ID and passport searches yield a party OID here; every other search type returns 0.
	 */
	private long getPartyOid(String id, ServiceSearchType searchType) {
		long partyOid = 0;
		if (searchType == ServiceSearchType.ID) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, IDENTITY_CARD);
			logger.info("Find Party OID By ExternalRef" + partyOid);
		} else if (searchType == ServiceSearchType.PASSPORT) {
			partyOid = partyEntityManager.findPartyOIDByExternalRef(
					"" + id, PASSPORT);
		}
		return partyOid;
	}
}

/*
 * Decides whether an adviser, found by a consultant code or an agreement number, may sell a
 * product. It builds a selling-status response from seven checks: adviser FAIS licence, FSP
 * licence, advice, intermediary, product accreditation, regulatory exams and CPD. getSellingStatus
 * reads party, agreement and rating data through the injected entity managers, maps the product
 * code to FAIS categories and fetches qualification data from a REST service. Each check's result
 * is paired with agreement and channel waiver flags, which decide whether that check counts toward
 * new business and servicing status. RE1/RE2 deadlines and the first CPD cycle start are derived
 * from the industry start date, exam results and rating properties, then cached on a per-party MI
 * data entity. On request, a background thread adds the call's waived failures to per-agreement
 * totals, guarded by a static map.
 */
package za.co.garvevan.persistence.external;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;

import javax.annotation.security.RunAs;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import za.co.garvevan.database.enums.DatabaseEnumHelper;
import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.dto.common.ValuesDTO;
import za.co.garvevan.dto.databaseenum.FAISSupervisionTypeDBEnumDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyFitAndProperDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.rating.CPDCycle;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.WebServiceException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.communication.MailHelper;
import za.co.garvevan.helpers.communication.MailingException;
import za.co.garvevan.helpers.config.HelpersParameterFactory;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.FitAndProperSegmentType;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.LibertyFAISLicenseMapping;
import za.co.garvevan.interfaces.common.ITypeFLO;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.party.PartyType;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.entity.fastlane.FitAndProperDetailFLO;
import za.co.garvevan.persistence.common.ICommonEntityManager;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.FaisCategorySupervisionFLO;
import za.co.garvevan.persistence.party.entity.fastlane.FaisLicenceCategoryFLO;
import za.co.garvevan.persistence.rating.IFitAndProperMIDataEntityManager;
import za.co.garvevan.persistence.rating.IFitAndProperServiceWaiverTotalsEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.RatingFitAndProperProperties;
import za.co.garvevan.persistence.rating.RatingFitAndProperProperties.FitAndProperRatingProperty;
import za.co.garvevan.persistence.rating.entity.FitAndProperMIDataEntity;
import za.co.garvevan.persistence.rating.entity.FitAndProperServiceWaiverTotalsEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperChannelFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperExternalCodeCategoryMappingFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperExternalCodeExamMappingFLO;
import za.co.garvevan.srs.integration.api.SRSApacheRestClient;
import za.co.garvevan.srs.integration.api.SRSRestRequest;
import za.co.garvevan.srs.integration.api.SRSRestRequestFactory;
import za.co.garvevan.srs.integration.api.exception.ApiException;
import za.co.garvevan.srs.integration.api.moodle.qualification.Accreditation;
import za.co.garvevan.srs.integration.api.moodle.qualification.Category;
import za.co.garvevan.srs.integration.api.moodle.qualification.Cpd;
import za.co.garvevan.srs.integration.api.moodle.qualification.GetQualifications;
import za.co.garvevan.srs.integration.api.moodle.qualification.Qualification;
import za.co.garvevan.srs.integration.api.moodle.qualification.RegulatoryExam;
import za.co.garvevan.srs.integration.api.moodle.qualification.SubCategory;
import za.co.garvevan.xml.fais.LibertyCategory;
import za.co.garvevan.xml.fais.LibertyCheck;
import za.co.garvevan.xml.fais.LibertyErrorInfo;
import za.co.garvevan.xml.fais.LibertyFAIS;
import za.co.garvevan.xml.fais.LibertySellingStatus;
import za.co.garvevan.xml.fais.LibertySellingStatusResponse;
import za.co.garvevan.xml.fais.LibertySupervisions;

/**
 * This class is used to get detail from the Fit And Proper requirements system
 * 
 *
 */

@Stateless
@RunAs(value = "UNAUTHENTICATED")
public class FitAndProperDetailsServiceController implements IFitAndProperDetailsServiceController{
	
	/**
	 * Parameter key resolved through HelpersParameterFactory on each selling-status call; the
	 * address it yields is quoted in every FAIS licence, advice and intermediary failure or
	 * warning message.
	 */
	private static String LDAP_FAIS_NOTIFICATIONS_USER_QUERY_ADDRESS = "fais.notifications.user.query.address";

	/**
	 * Parameter key for the address quoted in accreditation and regulatory exam messages, and in
	 * the exceptions thrown when the qualifications REST call fails.
	 */
	private static String LDAP_ACCREDITATION_USER_QUERY_ADDRESS = "accreditation.user.query.address";

	/**
	 * Parameter key for the address quoted when an adviser is set up as an FSP or has no
	 * contracted start date.
	 */
	private static String LDAP_CONTRACTING_USER_QUERY_ADDRESS = "contracting.user.query.address";

	/**
	 * Parses the fixed RE1 and RE2 due-date rating properties, so those values must be in
	 * yyyy-MM-dd form; anything else raises ParseException, which the regulatory exam check turns
	 * into a passing result plus an error email.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Source of every rating setting used here: CPD hours required, CPD cycle length in years,
	 * RE1/RE2 exam codes, waiting periods, fixed due dates, the adviser grouping date and the
	 * qualification group codes.
	 */
	RatingFitAndProperProperties ratingFitAndProperProperties = RatingFitAndProperProperties.getInstance();

	private DateUtil dateUtil = DateUtil.getInstance();

	/**
	 * Sends the error emails raised when a product has no category or exam mapping, or when a
	 * rating date cannot be parsed; a mailing failure is only logged and never stops the check.
	 */
	MailHelper mailHelper = new MailHelper();

	private static final Logger logger = Logger.getLogger(FitAndProperDetailsServiceController.class);

	/**
	 * Container-injected data access beans; party data, agreement details and codes, rating
	 * mappings and waivers, type lookups, cached MI dates and waiver totals each come from one of
	 * these fields.
	 */
	@EJB
	protected IPartyEntityManager partyEntityManager;

	@EJB
	protected IRatingEntityManager ratingEntityManager;

	@EJB
	protected IAgreementEntityManager agreementEntityManager;

	@EJB
	protected IAgreementCodesEntityManager agreementCodesEntityManager;

	@EJB
	protected ICommonEntityManager commonEntityManager;

	/**
	 * Reads and persists the per-party MI entity that caches the first CPD cycle start date and
	 * the RE1 and RE2 due dates.
	 */
	@EJB
	IFitAndProperMIDataEntityManager fitAndProperMIDataEntityManager;

	/**
	 * Reads and persists the per-agreement counters of waived check failures written by the MI
	 * thread.
	 */
	@EJB
	IFitAndProperServiceWaiverTotalsEntityManager serviceWaiverTotalsEntityManager;
	
	/**
	 * Static, so every bean instance and every MI thread share it; keyed by agreement number, and
	 * an entry present means some thread is currently updating that agreement's waiver totals.
	 */
	private static Map<Long, Long> agmtProcessingMap = Collections.synchronizedMap(new HashMap<Long, Long>());

	/**
	 * Runs getSellingStatus under REQUIRES_NEW, so entities it persists, such as cached RE
	 * deadlines, commit or roll back apart from any transaction the caller holds.
	 */
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRES_NEW)
	public LibertySellingStatusResponse getSellingStatusWithNewTransaction(String id, ServiceSearchType searchType, String productCode, GetQualifications moodleResponse, boolean recordForMI) {

		if (logger.isDebugEnabled()) {
			logger.debug("In getSellingStatusWithNewTransaction(id " + id + ",searchType " + searchType + ",productCode " + productCode + ")");
		}

		return getSellingStatus(id, searchType, productCode, moodleResponse, recordForMI);

	}

	/**
	 * Produces the full selling status and never lets an exception escape the try block: a
	 * DataNotFoundException becomes an error response carrying its message, and any other
	 * exception becomes an error response with a fixed message. Head office, organisation and FSP
	 * cases return early through createGenericResponse. Otherwise every check is built, and the
	 * two overall statuses are derived from five of them. A check that is not applicable counts as
	 * passed, while an applicable one counts its result.
	 */
	@Override
	public LibertySellingStatusResponse getSellingStatus(String id, ServiceSearchType searchType, String productCode, GetQualifications moodleResponse, boolean recordForMI) {
		long startTime = System.currentTimeMillis();
		// LinkedHashMap keeps insertion order, so the debug timing log in the finally block lists
		// steps in the order they ran and each step's figure is the time since the step before it.
		Map<String, Long> stepMap = new LinkedHashMap<String, Long>();
		stepMap.put("Start", startTime);
		// Stays 0 when searchType is neither a consultant code nor an SRS id, and the party lookup
		// then runs with agreement number 0.
		long repAgreementNumber = 0;
		String fspFaisLicenceNo = "";
		String repFaisLicenceNo = "";
		List<String> categoryList = new ArrayList<String>();
		long faisLicenceCategoryOid = 0;
		String supervisionType = null;
		long belongsToAgreementNo = 0;
		int agmtKind = 0;
		long agreementPartyRoleOid = 0;
		long partyOid = 0;
		long belongsToAgreementPartyRoleOid = 0;
		long partyType = 0;
		Date contractedDate = null;
		List<FitProperExternalCodeExamMappingFLO> examMappingFLOList = new ArrayList<FitProperExternalCodeExamMappingFLO>();
		List<String> libertyCategoryList = null;
		String faisEmail = HelpersParameterFactory.getInstance().getParameter(LDAP_FAIS_NOTIFICATIONS_USER_QUERY_ADDRESS);
		String contractingEmail = HelpersParameterFactory.getInstance().getParameter(LDAP_CONTRACTING_USER_QUERY_ADDRESS);
		// Fixed reasons for the early returns; each is placed in every check slot of a generic
		// response.
		String orgMessage = "This is an organisation - only advisers may submit business.";
		String adviserAsFspMessage = "Adviser set up as FSP - please contact " + contractingEmail + " for assistance.";
		String fspMessage = "This is an FSP - FSP's may not submit business.";

		FitProperChannelFLO channelFLO = null;

		LibertySellingStatusResponse response = new LibertySellingStatusResponse();
		LibertySellingStatus sellingStatus = new LibertySellingStatus();
		LibertyFAIS libertyFAIS = new LibertyFAIS();

		LibertySupervisions supervisionDetails = null;
		// trim the product and the id values to remove spaces
		id = id.trim();
		productCode = productCode.trim();

		// The error paths build a new response with the same three echoed values, so this object
		// is returned only when every check completed.
		response.setIdSubmitted(id);
		response.setTypeSubmitted(searchType.toString());
		response.setProductCode(productCode);

		try {
			// find the reporting anchor of a consultant with the given party
			// code

			if (searchType.equals(ServiceSearchType.THIRTEENDIGITCONSULTANTCODE)) {
				// Long.parseLong throws NumberFormatException for a non-numeric id, which ends in
				// the generic system-error response rather than a not-found message.
				AgreementCodesDTO codesDTO = agreementCodesEntityManager.findAgreementCodesWithConsultantCode(Long.parseLong(id));
				repAgreementNumber = codesDTO.getObjectId();
			} else if (searchType.equals(ServiceSearchType.SRSID)) {
				repAgreementNumber = Long.parseLong(id);
			}

			stepMap.put("Agreement Search", System.currentTimeMillis());

			// A missing party turns into a DataNotFoundException whose message goes back to the
			// caller in the error info.
			PartyFitAndProperDetailFLO partyDetailFlo = partyEntityManager.findPartyFitAndProperDetailForAgreementNr(repAgreementNumber);
			if (partyDetailFlo == null) {
				throw new DataNotFoundException("Party details not found for " + searchType.toString() + ": " + id);
			}

			agreementPartyRoleOid = partyDetailFlo.getPartyAgreementRoleOid();
			partyOid = partyDetailFlo.getPartyOid();
			partyType = partyDetailFlo.getPartyType();

			stepMap.put("Party Search", System.currentTimeMillis());

			if (logger.isDebugEnabled()) {
				logger.debug("agreementPartyRoleOid = " + agreementPartyRoleOid);
				logger.debug("partyOid = " + partyOid);
			}

			// Runs before the agreement is read, so an unmapped product code fails, and triggers
			// the mapping email, even for head office agreements that would skip every check.
			categoryList = getCategoriesMappedToExternalProdCode(productCode);

			stepMap.put("Get categories mapped to ext code", System.currentTimeMillis());
			// get the agreementDetails
			FitAndProperDetailFLO detailFlo = agreementEntityManager.getFitAndProperDetailForAgreement(repAgreementNumber);

			if (detailFlo == null) {
				throw new DataNotFoundException("Agreement data not found for agreement nr " + repAgreementNumber);
			}

			// The segment name is matched case-insensitively against the head office segment and
			// is also the channel key for the waiver lookup below.
			String fpChannel = detailFlo.getFitAndPropSegment();

			if (logger.isDebugEnabled()) {
				logger.debug("fpChannel = " + fpChannel);
			}
			stepMap.put("Get FP channel", System.currentTimeMillis());
			// no checks apply to head office (029) agreements
			if (fpChannel != null && fpChannel.equalsIgnoreCase(FitAndProperSegmentType.HEAD_OFFICE_029.getPsdName())) {
				// Head office shortcut: the shared check reports result false but applies to
				// neither new business nor servicing, and both overall statuses are set true
				// directly.
				return createGenericResponse(id, searchType, productCode, fspFaisLicenceNo, "No checks apply to 029 codes", false, false, false, true, true);
			}

			agmtKind = detailFlo.getKind();

			// Tied agreements take the FSP licence and FSP anchor from a fixed mapping and later
			// get the RE and CPD checks; non-tied agreements read the licence from party data and
			// pass those two checks automatically.
			boolean isTied = AgreementKindType.getAgreementKindType(agmtKind).isTied();

			stepMap.put("Get agreement kind", System.currentTimeMillis());

			if (isTied) {
				if (logger.isDebugEnabled()) {
					logger.debug("AgreementNumber " + repAgreementNumber + ",isTied = " + isTied);
				}
				if (partyType != PartyType.PERSON.getType()) {
					// Non-person parties on tied agreements fail with every check applicable and
					// both statuses false.
					return createGenericResponse(id, searchType, productCode, repFaisLicenceNo, orgMessage, false, true, true, false, false);
				}
				// for Liberty at work agreements, use the FAIS licence of Liberty
				if (agmtKind == AgreementKindType.LIBERTY_ATWORK_SALARIEDCONTRACTOR.getKind() || agmtKind == AgreementKindType.LIBERTY_ATWORK_SALARIEDEMP.getKind()
						|| agmtKind == AgreementKindType.LIBERTY_ATWORK_COMMISSIONONLY.getKind()) {
					// The mapping's party OID becomes the anchor for the FSP category lookups
					// further down. Tied kinds in neither list leave the anchor 0 and the FSP
					// licence number empty.
					belongsToAgreementPartyRoleOid = LibertyFAISLicenseMapping.LIBERTY.getPartyOID();
					fspFaisLicenceNo = LibertyFAISLicenseMapping.LIBERTY.getLicenceNumber();

				} else if (agmtKind == AgreementKindType.AGENT.getKind() || agmtKind == AgreementKindType.FRANCHISE.getKind() || agmtKind == AgreementKindType.DIRECT.getKind()
						|| agmtKind == AgreementKindType.BROKER_BRANCH_FRANCHISE.getKind() || agmtKind == AgreementKindType.BROKER_CONSULTANT.getKind()
						|| agmtKind == AgreementKindType.FRANCHISE_MANAGER.getKind()) {
					// for Liberty Agents and Recruiters

					belongsToAgreementPartyRoleOid = LibertyFAISLicenseMapping.LIBERTY.getPartyOID();
					fspFaisLicenceNo = LibertyFAISLicenseMapping.LIBERTY.getLicenceNumber();

				}
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("AgreementNumber " + repAgreementNumber + ",isTied = " + isTied);
				}
				// The value "REP" marks a representative under another FSP. Any other value means
				// the agreement holds its own licence, and every such case returns early below
				// with a message chosen by party type.
				repFaisLicenceNo = partyEntityManager.getFSPLicenceNumber(repAgreementNumber);
				if (logger.isDebugEnabled()) {
					logger.debug("repFaisLicenceNo = " + repFaisLicenceNo);
				}
				stepMap.put("Get FSP licence nr - REP", System.currentTimeMillis());

				if (repFaisLicenceNo.equalsIgnoreCase("REP") && partyType == PartyType.PERSON.getType()) {
					// get FSP
					belongsToAgreementNo = agreementEntityManager.findBelongsToRoleForAgreement(repAgreementNumber);
					logger.debug("belongsToAgreementNo = " + belongsToAgreementNo);
					if (belongsToAgreementNo != 0) {
						fspFaisLicenceNo = partyEntityManager.getFSPLicenceNumber(belongsToAgreementNo);
						if (logger.isDebugEnabled()) {
							logger.debug("fspFaisLicenceNo = " + fspFaisLicenceNo);
						}

						stepMap.put("Get FSP licence nr - BelongsTo", System.currentTimeMillis());
						List<PartyRoleContextFLO> partyRoleContextList = partyEntityManager.findActivePartyRolesWithContextRoleType(belongsToAgreementNo, PartyRoleType.INTERMEDIARY);

						if (!partyRoleContextList.isEmpty()) {
							// When several active intermediary roles exist, the loop keeps only
							// the role oid of the last one returned.
							for (PartyRoleContextFLO contextFLO : partyRoleContextList) {
								belongsToAgreementPartyRoleOid = contextFLO.getRoleOid();
							}
							logger.debug("belongsToAgreementPartyRoleOid = " + belongsToAgreementPartyRoleOid);
							stepMap.put("Get FSP licence nr - BelongsTo - Party data", System.currentTimeMillis());
						}
					}
				} else if (repFaisLicenceNo.equalsIgnoreCase("REP") && partyType != PartyType.PERSON.getType()) {
					// A REP licence on a non-person party is treated like an organisation.
					return createGenericResponse(id, searchType, productCode, repFaisLicenceNo, orgMessage, false, true, true, false, false);
				} else if (partyType == PartyType.PERSON.getType()) {
					// Any non-REP licence ends here or in the next branch, because together the
					// two conditions cover every party type; only REP persons continue.
					return createGenericResponse(id, searchType, productCode, repFaisLicenceNo, adviserAsFspMessage, false, true, true, false, false);
				} else if (partyType != PartyType.PERSON.getType()) {
					return createGenericResponse(id, searchType, productCode, repFaisLicenceNo, fspMessage, false, true, true, false, false);
				}

			}

			// Agreement-level waivers: a value of 1 makes that check inapplicable to both new
			// business and servicing. Null or any other value leaves the decision to the channel
			// flags, where a waive flag of 1 turns off one side. With no channel row, every check
			// applies.
			Integer waiverCPDCheck = detailFlo.getWaiverCPDCheck();
			Integer waiverFAISAdviserCheck = detailFlo.getWaiverAdviserCheck();
			Integer waiverFAISFSPCheck = detailFlo.getWaiverFSPCheck();
			Integer waiverProdAccredCheck = detailFlo.getWaiverProductCheck();
			Integer waiverRECheck = detailFlo.getWaiverRECheck();
			Integer waiverAdviceCheck = detailFlo.getWaiverAdviceCheck();
			Integer waiverIntemediaryCheck = detailFlo.getWaiverIntermediaryServiceCheck();
			stepMap.put("Get agreement waiver properties", System.currentTimeMillis());
			// Get the channel waiver for channel from rating
			channelFLO = ratingEntityManager.getFitProperChannelWaiversForChannel(fpChannel, productCode.substring(0, 3));

			// A missing channel row is only logged, because every later use of channelFLO checks
			// it for null and then treats the check as applicable with no warning.
			if (channelFLO == null) {
				logger.warn("No waiver info for channel " + fpChannel + " and prefix " + productCode.substring(0, 3));
			}
			stepMap.put("Rating channel waivers", System.currentTimeMillis());
			// Qualification data supplied by the caller is reused; otherwise it is fetched now,
			// and a failed fetch throws DataNotFoundException or WebServiceException.
			moodleResponse = moodleResponse != null ? moodleResponse : getMoodleWebServiceData(partyOid);

			if (moodleResponse == null) {
				throw new DataNotFoundException("Data not found from Moodle for partyOid " + partyOid);
			}
			stepMap.put("Moodle call", System.currentTimeMillis());
			List<String> categoryStatusFails = new ArrayList<String>();
			List<String> categoryNotFoundList = new ArrayList<String>();
			List<LibertyCategory> libCategoryList = new ArrayList<LibertyCategory>();

			long suppervisionTime = 0;

			// for each category code sent through - check Adviser record
			for (String categoryId : categoryList) {

				// A category code with no type uses -1 as the type oid for the licence lookup.
				ITypeFLO type = commonEntityManager.getType(categoryId);
				long typeoid;
				if (type != null) {
					typeoid = type.getOid();
				} else {
					typeoid = -1;
				}
				FaisLicenceCategoryFLO faisLicenceCategoryFLO = partyEntityManager.findFaisLicenceCategoryDetailsForRoleplayerAnchorOidAndCategoryTypeId(agreementPartyRoleOid, typeoid);
				if (faisLicenceCategoryFLO != null) {
					int regStatusCode = faisLicenceCategoryFLO.getRegistrationStatusCode();
					// Only registration status codes 7 and 8 pass; a category with any other
					// status is still counted as found, so it also gets advice and intermediary
					// checks.
					if (regStatusCode != 7 && regStatusCode != 8) {
						categoryStatusFails.add(categoryId);
					}
					// The advice and intermediary checks are replaced on each found category, so
					// with several mapped categories only the last found one's outcome remains,
					// unless the not-found branch below overwrites it.
					if (faisLicenceCategoryFLO.isAdvisor() == 1) {
						LibertyCheck adviceCheck = new LibertyCheck();
						adviceCheck.setResult(true);
						adviceCheck.setResultReason("");
						if (waiverAdviceCheck != null && waiverAdviceCheck == 1) {
							adviceCheck.setNewBusinessApplicable(false);
							adviceCheck.setServicingApplicable(false);
						} else {
							if (channelFLO != null) {
								// Same rule for every check: a channel waive flag of 1 makes the
								// check inapplicable for that side, and any other value keeps it
								// applicable.
								adviceCheck.setNewBusinessApplicable((channelFLO.getWaiveAdviceNb() == 1) ? false : true);
								adviceCheck.setServicingApplicable((channelFLO.getWaiveAdviceServ() == 1) ? false : true);
							} else {
								adviceCheck.setNewBusinessApplicable(true);
								adviceCheck.setServicingApplicable(true);
							}
						}

						libertyFAIS.setAdviceCheck(adviceCheck);
					} else {
						LibertyCheck adviceCheck = new LibertyCheck();
						adviceCheck.setResult(false);
						// The reason names the category type when it resolved; otherwise it shows
						// the raw category type id.
						adviceCheck.setResultReason("You are not allowed to provide advice services for the FAIS category " + ((type != null) ? type.getName() : "  of type " + faisLicenceCategoryFLO.getCategoryTypeId())
								+ " applicable to this product - please contact " + faisEmail + " for assistance.");

						// A warning is added only when the channel asks for one; the failing
						// result and reason are set regardless.
						if (channelFLO != null && channelFLO.getAdviceWarn() == 1) {
							adviceCheck.setWarningMessage("You are not allowed to provide advice services for the FAIS category "
									+ ((type != null) ? type.getName() : "  of type " + faisLicenceCategoryFLO.getCategoryTypeId()) + " - please contact " + faisEmail
									+ " to update your details for future transactions.");
						}
						if (waiverAdviceCheck != null && waiverAdviceCheck == 1) {
							adviceCheck.setNewBusinessApplicable(false);
							adviceCheck.setServicingApplicable(false);
						} else {
							if (channelFLO != null) {
								adviceCheck.setNewBusinessApplicable((channelFLO.getWaiveAdviceNb() == 1) ? false : true);
								adviceCheck.setServicingApplicable((channelFLO.getWaiveAdviceServ() == 1) ? false : true);
							} else {
								adviceCheck.setNewBusinessApplicable(true);
								adviceCheck.setServicingApplicable(true);
							}
						}

						libertyFAIS.setAdviceCheck(adviceCheck);
					}

					if (faisLicenceCategoryFLO.isIntermediary() == 1) {
						LibertyCheck intemediaryCheck = new LibertyCheck();
						intemediaryCheck.setResult(true);
						intemediaryCheck.setResultReason("");

						if (waiverIntemediaryCheck != null && waiverIntemediaryCheck == 1) {
							intemediaryCheck.setNewBusinessApplicable(false);
							intemediaryCheck.setServicingApplicable(false);
						} else {
							if (channelFLO != null) {
								intemediaryCheck.setNewBusinessApplicable((channelFLO.getWaiveIntermediaryNb() == 1) ? false : true);
								intemediaryCheck.setServicingApplicable((channelFLO.getWaiveIntermediaryServ() == 1) ? false : true);
							} else {
								intemediaryCheck.setNewBusinessApplicable(true);
								intemediaryCheck.setServicingApplicable(true);
							}
						}

						libertyFAIS.setIntermediaryCheck(intemediaryCheck);
					} else {
						LibertyCheck intemediaryCheck = new LibertyCheck();
						intemediaryCheck.setResult(false);
						intemediaryCheck.setResultReason("You are not allowed to provide intermediary services for the FAIS category "
								+ ((type != null) ? type.getName() : "  of type " + faisLicenceCategoryFLO.getCategoryTypeId()) + " applicable to this product - please contact " + faisEmail
								+ " for assistance.");
						if (channelFLO != null && channelFLO.getIntermediaryWarn() == 1) {
							intemediaryCheck.setWarningMessage("You are not allowed to provide intermediary services for the FAIS category "
									+ ((type != null) ? type.getName() : "  of type " + faisLicenceCategoryFLO.getCategoryTypeId()) + " - please contact " + faisEmail
									+ " to update your details for future transactions. ");
						}

						if (waiverIntemediaryCheck != null && waiverIntemediaryCheck == 1) {
							intemediaryCheck.setNewBusinessApplicable(false);
							intemediaryCheck.setServicingApplicable(false);
						} else {
							if (channelFLO != null) {
								intemediaryCheck.setNewBusinessApplicable((channelFLO.getWaiveIntermediaryNb() == 1) ? false : true);
								intemediaryCheck.setServicingApplicable((channelFLO.getWaiveIntermediaryServ() == 1) ? false : true);
							} else {
								intemediaryCheck.setNewBusinessApplicable(true);
								intemediaryCheck.setServicingApplicable(true);
							}
						}

						libertyFAIS.setIntermediaryCheck(intemediaryCheck);
					}

					// Populate Category tag with supervision children
					long tmp = System.currentTimeMillis();
					faisLicenceCategoryOid = faisLicenceCategoryFLO.getOid();
					// Supervision is optional: a category with no supervision row is left out of
					// the supervision details but still goes through every other check.
					FaisCategorySupervisionFLO supervisionFLO = partyEntityManager.findCategorySupervisionUsingFaisLicenceCategoryOid(faisLicenceCategoryOid);
					if (supervisionFLO != null) {
						// Turns the supervision oid into its enum name, which becomes the category
						// entry's value next to the product's category code.
						FAISSupervisionTypeDBEnumDTO typeDBEnumDTO = (FAISSupervisionTypeDBEnumDTO) DatabaseEnumHelper.getDatabaseEnumUsingKey(FAISSupervisionTypeDBEnumDTO.class,
								supervisionFLO.getSupervisionOid());
						supervisionType = typeDBEnumDTO.getName();

						LibertyCategory category = new LibertyCategory();
						category.setCode(categoryId);
						category.setValue(supervisionType);
						libCategoryList.add(category);

					}
					suppervisionTime += System.currentTimeMillis() - tmp;

				} else {
					categoryNotFoundList.add(categoryId);

				}

			}
			// The step label embeds the total milliseconds spent on supervision lookups across all
			// categories.
			stepMap.put("Category supervisions and advice check (" + suppervisionTime + ")", System.currentTimeMillis());

			// populate LibertyFAIS msg head, check failed categories
			if (!categoryStatusFails.isEmpty()) {
				String categories = categoryStatusFails.toString();
				// List.toString gives "[1.1, 1.2]"; dropping the first and last characters leaves
				// "1.1, 1.2" for the message text.
				categories = categories.substring(1, categories.length() - 1);

				LibertyCheck licenceAdvCheck = new LibertyCheck();
				licenceAdvCheck.setResult(false);
				licenceAdvCheck.setResultReason("Your FAIS Licence Status for the FAIS category  " + categories + " is not Authorised - please contact " + faisEmail + " for assistance.");

				if (channelFLO != null && channelFLO.getFaisAdviserWarn() == 1) {
					licenceAdvCheck.setWarningMessage("You are not licensed for the FAIS category  " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions. ");
				}

				if (waiverFAISAdviserCheck != null && waiverFAISAdviserCheck == 1) {
					licenceAdvCheck.setNewBusinessApplicable(false);
					licenceAdvCheck.setServicingApplicable(false);
				} else {
					if (channelFLO != null) {
						licenceAdvCheck.setNewBusinessApplicable((channelFLO.getWaiveFaisAdviserNb() == 1) ? false : true);
						licenceAdvCheck.setServicingApplicable((channelFLO.getWaiveFaisAdviserServ() == 1) ? false : true);
					} else {
						licenceAdvCheck.setNewBusinessApplicable(true);
						licenceAdvCheck.setServicingApplicable(true);
					}
				}

				libertyFAIS.setLicenceCheckAdviser(licenceAdvCheck);
			} else if (!categoryNotFoundList.isEmpty()) {
				String categories = categoryNotFoundList.toString();
				categories = categories.substring(1, categories.length() - 1);
				LibertyCheck licenceAdvCheck = new LibertyCheck();
				licenceAdvCheck.setResult(false);
				licenceAdvCheck.setResultReason("You are not licensed for the FAIS category " + categories + " applicable to this product - please contact " + faisEmail + " for assistance.");

				if (channelFLO != null && channelFLO.getFaisAdviserWarn() == 1) {
					licenceAdvCheck.setWarningMessage("You are not licensed for the FAIS category " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions.");
				}

				if (waiverFAISAdviserCheck != null && waiverFAISAdviserCheck == 1) {
					licenceAdvCheck.setNewBusinessApplicable(false);
					licenceAdvCheck.setServicingApplicable(false);
				} else {
					if (channelFLO != null) {
						licenceAdvCheck.setNewBusinessApplicable((channelFLO.getWaiveFaisAdviserNb() == 1) ? false : true);
						licenceAdvCheck.setServicingApplicable((channelFLO.getWaiveFaisAdviserServ() == 1) ? false : true);
					} else {
						licenceAdvCheck.setNewBusinessApplicable(true);
						licenceAdvCheck.setServicingApplicable(true);
					}

				}

				libertyFAIS.setLicenceCheckAdviser(licenceAdvCheck);

				// set advice and intermediary as failed if FAIS category not
				// found on SRS
				LibertyCheck adviceCheck = new LibertyCheck();
				adviceCheck.setResult(false);
				adviceCheck.setResultReason("You are not allowed to provide advice services for the FAIS category " + categories + " applicable to this product - please contact " + faisEmail
						+ " for assistance.");

				if (channelFLO != null && channelFLO.getAdviceWarn() == 1) {
					adviceCheck.setWarningMessage("You are not allowed to provide advice services for the FAIS category " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions.");
				}
				if (waiverAdviceCheck != null && waiverAdviceCheck == 1) {
					adviceCheck.setNewBusinessApplicable(false);
					adviceCheck.setServicingApplicable(false);
				} else {
					if (channelFLO != null) {
						adviceCheck.setNewBusinessApplicable((channelFLO.getWaiveAdviceNb() == 1) ? false : true);
						adviceCheck.setServicingApplicable((channelFLO.getWaiveAdviceServ() == 1) ? false : true);
					} else {
						adviceCheck.setNewBusinessApplicable(true);
						adviceCheck.setServicingApplicable(true);
					}

				}
				libertyFAIS.setAdviceCheck(adviceCheck);

				LibertyCheck intermediaryCheck = new LibertyCheck();
				intermediaryCheck.setResult(false);
				intermediaryCheck.setResultReason("You are not allowed to provide intermediary services for the FAIS category " + categories
						+ " applicable to this product - please contact " + faisEmail + " for assistance");

				if (channelFLO != null && channelFLO.getIntermediaryWarn() == 1) {
					intermediaryCheck.setWarningMessage("You are not allowed to provide intermediary services for the FAIS category " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions. ");
				}
				if (waiverIntemediaryCheck != null && waiverIntemediaryCheck == 1) {
					intermediaryCheck.setNewBusinessApplicable(false);
					intermediaryCheck.setServicingApplicable(false);
				} else {
					if (channelFLO != null) {
						intermediaryCheck.setNewBusinessApplicable((channelFLO.getWaiveIntermediaryNb() == 1) ? false : true);
						intermediaryCheck.setServicingApplicable((channelFLO.getWaiveIntermediaryServ() == 1) ? false : true);
					} else {
						intermediaryCheck.setNewBusinessApplicable(true);
						intermediaryCheck.setServicingApplicable(true);
					}
				}

				libertyFAIS.setIntermediaryCheck(intermediaryCheck);

			} else {
				// Every mapped category was found with a passing status; the advice and
				// intermediary checks keep the values from the last found category.
				LibertyCheck licenceAdvCheck = new LibertyCheck();
				licenceAdvCheck.setResult(true);
				licenceAdvCheck.setResultReason("");

				if (waiverFAISAdviserCheck != null && waiverFAISAdviserCheck == 1) {
					licenceAdvCheck.setNewBusinessApplicable(false);
					licenceAdvCheck.setServicingApplicable(false);
				} else {
					if (channelFLO != null) {

						licenceAdvCheck.setNewBusinessApplicable((channelFLO.getWaiveFaisAdviserNb() == 1) ? false : true);
						licenceAdvCheck.setServicingApplicable((channelFLO.getWaiveFaisAdviserServ() == 1) ? false : true);
					} else {
						licenceAdvCheck.setNewBusinessApplicable(true);
						licenceAdvCheck.setServicingApplicable(true);
					}
				}

				libertyFAIS.setLicenceCheckAdviser(licenceAdvCheck);
			}

			// libCategoryList is never null at this point, so supervision details are always
			// attached, and they may hold an empty list.
			if (libCategoryList != null) {
				supervisionDetails = new LibertySupervisions();
				supervisionDetails.setCategory(libCategoryList);
				libertyFAIS.setSupervisionDetails(supervisionDetails);
			}

			// loop through the categories for the fsp as well

			List<String> belongsToCategoryStatusFails = new ArrayList<String>();
			List<String> belongsToCategoryNotFoundList = new ArrayList<String>();

			for (String categoryId : categoryList) {
				ITypeFLO type = commonEntityManager.getType(categoryId);
				long typeoid;
				if (type != null) {
					typeoid = type.getOid();
				} else {
					typeoid = -1;
				}

				FaisLicenceCategoryFLO belongsToFaisLicenceCategoryFLO = partyEntityManager.findFaisLicenceCategoryDetailsForRoleplayerAnchorOidAndCategoryTypeId(belongsToAgreementPartyRoleOid,
						typeoid);
				if (belongsToFaisLicenceCategoryFLO != null) {

					int belongsToRegStatusCode = belongsToFaisLicenceCategoryFLO.getRegistrationStatusCode();
					if (belongsToRegStatusCode != 7 && belongsToRegStatusCode != 8) {
						belongsToCategoryStatusFails.add(categoryId);
					}

				} else {
					belongsToCategoryNotFoundList.add(categoryId);
				}

			}
			stepMap.put("Check FSP has product categories", System.currentTimeMillis());
			if (!belongsToCategoryStatusFails.isEmpty()) {

				String categories = belongsToCategoryStatusFails.toString();
				categories = categories.substring(1, categories.length() - 1);

				LibertyCheck fspCheck = new LibertyCheck();
				fspCheck.setResult(false);
				fspCheck.setResultReason("Your FSP's FAIS licence for the FAIS category " + categories + " is not Authorised - please contact " + faisEmail + " for assistance.");

				if (channelFLO != null && channelFLO.getFaisFspWarn() == 1) {
					fspCheck.setWarningMessage("Your FSP is not licensed for the FAIS category " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions.");
				}
				if (waiverFAISFSPCheck != null && waiverFAISFSPCheck == 1) {
					fspCheck.setNewBusinessApplicable(false);
					fspCheck.setServicingApplicable(false);
				} else {
					// A compact form of the channel ternaries used earlier: applicable unless a
					// channel row exists with its waive flag set to 1.
					fspCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveFaisFspNb() != 1);
					fspCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveFaisFspServ() != 1);

				}

				libertyFAIS.setLicenceCheckFSP(fspCheck);

			} else if (!belongsToCategoryNotFoundList.isEmpty()) {
				String categories = belongsToCategoryNotFoundList.toString();
				categories = categories.substring(1, categories.length() - 1);
				LibertyCheck fspCheck = new LibertyCheck();
				fspCheck.setResult(false);
				fspCheck.setResultReason("Your FSP is not licensed for the FAIS category " + categories + " applicable to this product - please contact " + faisEmail + " for assistance.");

				if (channelFLO != null && channelFLO.getFaisFspWarn() == 1) {
					fspCheck.setWarningMessage("Your FSP is not licensed for the FAIS category " + categories + " - please contact " + faisEmail
							+ " to update your details for future transactions.");
				}

				if (waiverFAISFSPCheck != null && waiverFAISFSPCheck == 1) {
					fspCheck.setNewBusinessApplicable(false);
					fspCheck.setServicingApplicable(false);
				} else {

					fspCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveFaisFspNb() != 1);
					fspCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveFaisFspServ() != 1);

				}

				libertyFAIS.setLicenceCheckFSP(fspCheck);

			} else {
				LibertyCheck fspCheck = new LibertyCheck();
				fspCheck.setResult(true);
				fspCheck.setResultReason("");

				if (waiverFAISFSPCheck != null && waiverFAISFSPCheck == 1) {
					fspCheck.setNewBusinessApplicable(false);
					fspCheck.setServicingApplicable(false);
				} else {
					fspCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveFaisFspNb() != 1);
					fspCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveFaisFspServ() != 1);

				}

				libertyFAIS.setLicenceCheckFSP(fspCheck);
			}

			// set fsp fais no
			libertyFAIS.setFspFaisLicenceNumber(fspFaisLicenceNo);
			// check if the product is accredited

			examMappingFLOList = ratingEntityManager.getFitProperExamMappingForExternalProdCode(productCode);
			LibertyCheck prodAccrdCheck = null;
			// if there is an exam code associated with the product
			if ((examMappingFLOList != null) && (examMappingFLOList.size() > 0)) {
				logger.debug("examCode = " + examMappingFLOList.size());
				// call the method to see if the product is accredited
				prodAccrdCheck = isProductAccreditationCheckPassed(moodleResponse, examMappingFLOList, channelFLO, waiverProdAccredCheck);
			}
			else {
				prodAccrdCheck = new LibertyCheck();
				prodAccrdCheck.setResult(true);// no exam mapped, so the
												// check passes
				prodAccrdCheck.setResultReason("");// no explanation required if
													// automatically true

				if (waiverProdAccredCheck != null && waiverProdAccredCheck == 1) {
					prodAccrdCheck.setNewBusinessApplicable(false);
					prodAccrdCheck.setServicingApplicable(false);
				} else {
					prodAccrdCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveAccreditationNb() != 1);
					prodAccrdCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveAccreditationServ() != 1);
				}
			}
			// sets the output of to prodAccrd node
			stepMap.put("Do product accreditation check", System.currentTimeMillis());
			sellingStatus.setProductAccreditationCheck(prodAccrdCheck);

			// check for CPD and regulatory exams if tied
			LibertyCheck reCheck = new LibertyCheck();
			LibertyCheck cpdCheck = new LibertyCheck();

			// RE and CPD are checked only for tied agreements. Non-tied ones pass both, but
			// waivers still decide whether those checks apply.
			if (isTied) {
				Date contrDate = partyDetailFlo.getIndustryStartDate();
				libertyCategoryList = getLibertyFAISCategoryCodeList();
				if (contrDate != null) {
					// A copy, so later date arithmetic cannot change the party detail's own Date.
					contractedDate = new Date(contrDate.getTime());

					if (logger.isDebugEnabled()) {
						logger.debug("contractedDate = " + contractedDate);
						logger.debug("libertyCategoryList = " + libertyCategoryList.toString());
					}

					// Throws DataNotFoundException when the fixed party has no categories, ending
					// the whole call with an error response.
					reCheck = isRegulatoryExamsCheckPassed(partyOid, moodleResponse, contractedDate, libertyCategoryList, channelFLO, waiverRECheck);

				} else {
					// With no start date, the RE check fails outright, but the CPD check below
					// still runs.
					logger.error("Contracted Date was not found for partyOid " + partyOid);
					reCheck.setResult(false);
					reCheck.setResultReason("Contracted start date not found - please contact " + contractingEmail + " for assistance.");
					if (channelFLO != null && channelFLO.getRegExamsWarn() == 1) {
						reCheck.setWarningMessage("Contracted start date not found - please contact " + contractingEmail + " for assistance.");
					}

					if (waiverRECheck != null && waiverRECheck == 1) {
						reCheck.setNewBusinessApplicable(false);
						reCheck.setServicingApplicable(false);
					} else {
						reCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveRegExamsNb() != 1);
						reCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveRegExamsServ() != 1);
					}

				}

				// Uses only the first fixed-party category, and returns a pass when no earlier CPD
				// cycle exists yet.
				cpdCheck = isCPDCheckPassed(partyOid, moodleResponse, libertyCategoryList, channelFLO, waiverCPDCheck, partyDetailFlo);
				stepMap.put("Tied contracted check", System.currentTimeMillis());
			} else {
				reCheck.setResult(true);
				reCheck.setResultReason("");

				if (waiverRECheck != null && waiverRECheck == 1) {
					reCheck.setNewBusinessApplicable(false);
					reCheck.setServicingApplicable(false);
				} else {
					reCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveRegExamsNb() != 1);
					reCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveRegExamsServ() != 1);
				}

				cpdCheck.setResult(true);
				cpdCheck.setResultReason("");

				if (waiverCPDCheck != null && waiverCPDCheck == 1) {
					cpdCheck.setNewBusinessApplicable(false);
					cpdCheck.setServicingApplicable(false);
				} else {
					cpdCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveCpdNb() != 1);
					cpdCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveCpdServ() != 1);
				}
			}

			sellingStatus.setRegulatoryExamsCheck(reCheck);
			sellingStatus.setCpdCheck(cpdCheck);

			// assemble all
			sellingStatus.setFAIS(libertyFAIS);
			// sets selling status nodes

			response.setSellingStatus(sellingStatus);

			// work out servicing status if one of the checks above fail, then
			// false

			boolean servCheckAdviser = !libertyFAIS.getLicenceCheckAdviser().isServicingApplicable() ? true : libertyFAIS.getLicenceCheckAdviser().getResult();
			boolean servCheckFSP = !libertyFAIS.getLicenceCheckFSP().isServicingApplicable() ? true : libertyFAIS.getLicenceCheckFSP().getResult();
			boolean servCpdCheck = !sellingStatus.getCpdCheck().isServicingApplicable() ? true : sellingStatus.getCpdCheck().getResult();
			boolean servPrAccCheck = !sellingStatus.getProductAccreditationCheck().isServicingApplicable() ? true : sellingStatus.getProductAccreditationCheck().getResult();
			boolean servRegExamCheck = !sellingStatus.getRegulatoryExamsCheck().isServicingApplicable() ? true : sellingStatus.getRegulatoryExamsCheck().getResult();

			if (servCheckAdviser && servCheckFSP && servCpdCheck && servPrAccCheck && servRegExamCheck) {
				sellingStatus.setServicingStatus(true);
			} else {
				sellingStatus.setServicingStatus(false);
			}

			// work out new business status
			boolean nbCheckAdviser = !libertyFAIS.getLicenceCheckAdviser().isNewBusinessApplicable() ? true : libertyFAIS.getLicenceCheckAdviser().getResult();
			boolean nbCheckFSP = !libertyFAIS.getLicenceCheckFSP().isNewBusinessApplicable() ? true : libertyFAIS.getLicenceCheckFSP().getResult();
			boolean nbCpdCheck = !sellingStatus.getCpdCheck().isNewBusinessApplicable() ? true : sellingStatus.getCpdCheck().getResult();
			boolean nbPrAccCheck = !sellingStatus.getProductAccreditationCheck().isNewBusinessApplicable() ? true : sellingStatus.getProductAccreditationCheck().getResult();
			boolean nbRegExamCheck = !sellingStatus.getRegulatoryExamsCheck().isNewBusinessApplicable() ? true : sellingStatus.getRegulatoryExamsCheck().getResult();

			if (nbCheckAdviser && nbCheckFSP && nbCpdCheck && nbPrAccCheck && nbRegExamCheck) {
				sellingStatus.setNewBusinessStatus(true);
			} else {
				sellingStatus.setNewBusinessStatus(false);
			}
			// The totals are recorded on a plain Thread, so the response is returned without
			// waiting; the thread reads the same response object the caller receives.
			if (recordForMI) {
				MIThread thread = new MIThread(repAgreementNumber, response);
				thread.start();
			}
		} catch (DataNotFoundException e) {
			logger.error("Error occured when doing a fit an proper check", e);
			LibertySellingStatusResponse exceptionResponse = new LibertySellingStatusResponse();
			exceptionResponse.setIdSubmitted(id);
			exceptionResponse.setTypeSubmitted(searchType.toString());
			exceptionResponse.setProductCode(productCode);

			LibertyErrorInfo errorInfo = new LibertyErrorInfo();
			errorInfo.setErrorState("Unsuccessful");
			errorInfo.setErrorMessage(e.getMessage());
			exceptionResponse.setErrorInfo(errorInfo);

			return exceptionResponse;
		} catch (Exception e) {
			logger.error("Error occured when doing a fit an proper check", e);
			LibertySellingStatusResponse exceptionResponse = new LibertySellingStatusResponse();
			exceptionResponse.setIdSubmitted(id);
			exceptionResponse.setTypeSubmitted(searchType.toString());
			exceptionResponse.setProductCode(productCode);

			LibertyErrorInfo errorInfo = new LibertyErrorInfo();
			errorInfo.setErrorState("Unsuccessful");
			errorInfo.setErrorMessage("SRS System error occurred, please contact Liberty Support.");
			exceptionResponse.setErrorInfo(errorInfo);

			return exceptionResponse;
		} finally {
			// The finally block runs on every path, early returns included. As a worked example,
			// entries Start 1000, Agreement Search 1040 and Party Search 1100 print 0, 40 and 60,
			// because each row is measured from the row before it.
			stepMap.put("End", System.currentTimeMillis());
			StringBuilder build = new StringBuilder();
			if (logger.isDebugEnabled()) {
				long t = startTime;
				for (String s : stepMap.keySet()) {
					build.append(String.format("%-50s", s));
					build.append(": ");
					build.append((stepMap.get(s) - t));
					build.append("\n");
					t = stepMap.get(s);
				}
				logger.debug("Time to get Selling Status = " + (System.currentTimeMillis() - startTime) + " milliseconds.\n" + build.toString());
			}
		}

		// return the result
		return response;
	}

	/**
	 * Returns the category codes mapped to the product in the order the rating lookup gives them,
	 * duplicates kept. When there is no mapping it emails the error recipients and then always
	 * throws DataNotFoundException, even if the email fails. Callers can therefore rely on a
	 * non-empty list.
	 */
	private List<String> getCategoriesMappedToExternalProdCode(String productCode) throws DataNotFoundException {

		List<String> categoryList = new ArrayList<String>();
		List<FitProperExternalCodeCategoryMappingFLO> externalCodeCategorylist = null;

		externalCodeCategorylist = ratingEntityManager.getCategoryDetailsForExternalProdCode(productCode);

		if (externalCodeCategorylist != null && !externalCodeCategorylist.isEmpty()) {
			for (FitProperExternalCodeCategoryMappingFLO externalCodeCategoryFLO : externalCodeCategorylist) {
				categoryList.add(externalCodeCategoryFLO.getCategoryCode());
			}
			return categoryList;

		} else {
			String subject = "Please update Product FAIS Category Mapping";
			String message = "Product details not found for code: " + productCode
					+ ". Please request Sales Reward Business to ensure that the product has been mapped to a category on SRS. \n\nRating table to be updated is SRS.FIT_PROPER_EXTERNALCODE_CATEGORY_MAPPING.\n\n";

			try {
				mailHelper.sendErrorEmailToLDAPErrorRecipients(subject, message, null);
			} catch (MailingException e) {
				logger.error("Error occured whilst sending mail", e);
			}
			throw new DataNotFoundException("Product details not found for code: " + productCode + ". Please ensure that the product has been mapped to a category on SRS.");
		}
	}

	/**
	 * Builds a response in which one LibertyCheck instance fills all seven check slots, so all of
	 * them report the same result, reason and applicability. The overall statuses are taken as
	 * given rather than derived from the check.
	 */
	private LibertySellingStatusResponse createGenericResponse(String id, ServiceSearchType searchType, String productCode, String faisLicenceNo, String resultReason, boolean libertyCheckResult,
			boolean nbApplicable, boolean servApplicable, boolean servicingStatus, boolean newBusinessStatus) {
		LibertySellingStatusResponse response = new LibertySellingStatusResponse();

		response.setIdSubmitted(id);
		response.setTypeSubmitted(searchType.toString());
		response.setProductCode(productCode);
		LibertySellingStatus sellingStatus = new LibertySellingStatus();
		LibertyFAIS libertyFAIS = new LibertyFAIS();
		LibertyCheck libertyCheck = new LibertyCheck();

		libertyCheck.setResult(libertyCheckResult);
		libertyCheck.setResultReason(resultReason);
		libertyCheck.setNewBusinessApplicable(nbApplicable);
		libertyCheck.setServicingApplicable(servApplicable);

		libertyFAIS.setFspFaisLicenceNumber(faisLicenceNo);
		libertyFAIS.setAdviceCheck(libertyCheck);
		libertyFAIS.setIntermediaryCheck(libertyCheck);
		libertyFAIS.setLicenceCheckAdviser(libertyCheck);
		libertyFAIS.setLicenceCheckFSP(libertyCheck);

		sellingStatus.setCpdCheck(libertyCheck);
		sellingStatus.setProductAccreditationCheck(libertyCheck);
		sellingStatus.setRegulatoryExamsCheck(libertyCheck);
		sellingStatus.setFAIS(libertyFAIS);
		sellingStatus.setServicingStatus(servicingStatus);
		sellingStatus.setNewBusinessStatus(newBusinessStatus);

		response.setSellingStatus(sellingStatus);

		return response;
	}

	/**
	 * Returns the type names of every FAIS category held by the fixed mapping party, in lookup
	 * order. A category whose type cannot be found adds an empty string, so list size always
	 * equals the number of category rows.
	 */
	private List<String> getLibertyFAISCategoryCodeList() {

		List<String> libertyCategoryList = new ArrayList<String>();
		List<FaisLicenceCategoryFLO> categoryFLOList = partyEntityManager.findFaisLicenceCategoryDetailsForRoleplayerAnchorOid(LibertyFAISLicenseMapping.LIBERTY.getPartyOID());
		for (FaisLicenceCategoryFLO categoryFLO : categoryFLOList) {
			ITypeFLO type = commonEntityManager.getType(categoryFLO.getCategoryTypeId());
			String typeName = (type != null) ? type.getName() : "";
			libertyCategoryList.add(typeName);
		}
		return libertyCategoryList;
	}

	/**
	 * Returns the kind of the first agreement found for the number, or 0 when none is found.
	 */
	private int getAgreementKind(long agreementNumber) {

		int agreementKind = 0;
		List<Long> agmtNumbers = new ArrayList<Long>(1);
		agmtNumbers.add(agreementNumber);
		List<IAgreementDetailFLO> agreementDetails = agreementEntityManager.findAgreementsSimpleDetail(agmtNumbers);
		if (!agreementDetails.isEmpty()) {
			agreementKind = agreementDetails.iterator().next().getKind().intValue();
		}

		return agreementKind;
	}

	/**
	 * Evaluates the last completed CPD cycle, not the current one. The cycles run from the first
	 * cycle start to today; the last by CPDCycle ordering is dropped as current, and the next last
	 * is checked. Only hours recorded against the main code of the first fixed-party category
	 * count. The adviser passes when those hours reach the CPD_HOURS_REQUIRED setting, when no
	 * earlier cycle exists, or when the qualification data lists no regulatory exams.
	 */
	private LibertyCheck isCPDCheckPassed(long partyOid, GetQualifications moodleResponse, List<String> libertyCategoryList, FitProperChannelFLO channelFLO, Integer waiverCPDCheck,
			PartyFitAndProperDetailFLO partyDetailFlo) throws DataNotFoundException {

		// get the number of cpd hours to attain from rating
		int cpdHoursToAttain = Integer.parseInt(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.CPD_HOURS_REQUIRED));
		long totalhrs = 0;
		CPDCycle periodToEvaluate = null;
		LibertyCheck libertyCheck = new LibertyCheck();

		// get the first Liberty category to check
		String libertyCat = (libertyCategoryList != null && !libertyCategoryList.isEmpty()) ? libertyCategoryList.get(0) : null;

		// Only the part before the first dot is kept, so a category name such as "1.1" is matched
		// against the CPD totals as "1".
		String[] codes = libertyCat.split("\\.");
		String categoryToCheck = codes[0];
		List<RegulatoryExam> regExamlist = moodleResponse.getRegulatoryExams();
		if (regExamlist == null) {
			regExamlist = new ArrayList<>();
		}

		if ((regExamlist != null) && (!regExamlist.isEmpty())) {

			// An empty set comes back when no first cycle start can be derived, which leads to the
			// early pass below.
			TreeSet<CPDCycle> treeSet = calculateAllCPDCycleDatesTillCurrent(partyOid, moodleResponse);
			if (treeSet != null && !treeSet.isEmpty()) {
				CPDCycle currentcycle = treeSet.last();
				treeSet.remove(currentcycle);
				if (!treeSet.isEmpty()) {
					periodToEvaluate = treeSet.last();
				}

			}

			// A pass here returns at once with its own waiver handling; every other outcome goes
			// through the shared waiver block at the end.
			if (periodToEvaluate == null) {
				// dont check CPD's and return true
				libertyCheck.setResult(true);
				libertyCheck.setResultReason("");
				if (waiverCPDCheck != null && waiverCPDCheck == 1) {
					libertyCheck.setNewBusinessApplicable(false);
					libertyCheck.setServicingApplicable(false);
				} else {
					libertyCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveCpdNb() != 1);
					libertyCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveCpdServ() != 1);
				}

				return libertyCheck;

			} else {
				List<Cpd> cpdActivities = moodleResponse.getCpds();
				if (cpdActivities == null) {
					totalhrs = 0;
				} else {
					HashMap<String, Long> categoryMap = calculateCPDTotalsPerCategoryForCPDCycle(cpdActivities, periodToEvaluate.getCycleStartDate(), periodToEvaluate.getCycleEndDate());
					if (categoryMap != null && !categoryMap.isEmpty()) {
						// Keeps the hours whose key matches the category case-insensitively; with
						// no matching key, totalhrs stays 0 and the check fails whenever the
						// required hours are above zero.
						for (String cat : categoryMap.keySet()) {
							totalhrs = (cat.equalsIgnoreCase(categoryToCheck)) ? categoryMap.get(cat) : totalhrs;
						}
					}
				}

				// Example: with 18 hours required and 20 hours logged under "1" in the evaluated
				// cycle, the check passes; with 12 hours it fails and may add the channel warning.
				if (totalhrs >= cpdHoursToAttain) {
					libertyCheck.setResult(true);
					libertyCheck.setResultReason("");
				} else {
					libertyCheck.setResult(false);
					libertyCheck.setResultReason("You have not completed the required CPD hours - please contact your branch manager for assistance.");

					if (channelFLO != null && channelFLO.getCpdWarn() == 1) {
						libertyCheck.setWarningMessage("You have not completed the required CPD hours - please contact your branch manager to update your details for future transactions. ");
					}
				}

			}
		} else {
			libertyCheck.setResult(true);
			libertyCheck.setResultReason("");
		}

		if (waiverCPDCheck != null && waiverCPDCheck == 1) {
			libertyCheck.setNewBusinessApplicable(false);
			libertyCheck.setServicingApplicable(false);
		} else {
			libertyCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveCpdNb() != 1);
			libertyCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveCpdServ() != 1);
		}

		return libertyCheck;

	}

	/**
	 * Returns the cached first-cycle start date when the MI entity has one. Otherwise it derives
	 * the date from passed exams: the RE2 pass date when both exams are required and both passed,
	 * or the RE1 pass date when only RE1 is required. It stores the result on the MI entity and
	 * throws DataNotFoundException whenever no date can be found.
	 */
	private Date getCpdFirstCycleStartDate(long partyOid, GetQualifications moodledata, PartyFitAndProperDetailFLO partyDetailFlo) throws DataNotFoundException {

		FitAndProperMIDataEntity entity = fitAndProperMIDataEntityManager.getFitAndProperMIDataForPartyOid(partyOid);
		if (entity != null && entity.getCpdCycle1StartDate() != null) {
			return entity.getCpdCycle1StartDate();
		}

		Date re1ExamPassedDate = null;
		Date re2ExamPassedDate = null;
		Date startDate = null;
		String re1ExamCode = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE1_EXAM_CODE);
		String re2ExamCode = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE2_EXAM_CODE);

		if (moodledata == null) {
			throw new DataNotFoundException("No CPD start date could be worked out for partyOid " + partyOid + " as the moodle data was null");
		}

		if (moodledata.getRegulatoryExams() != null && moodledata.getRegulatoryExams().size() != 0) {
			// When an exam appears several times, the last passed record for each code supplies
			// its date.
			for (RegulatoryExam exam : moodledata.getRegulatoryExams()) {
				if (exam.getExamCode().equalsIgnoreCase(re1ExamCode)) {
					if (exam.isExamPassed()) {
						re1ExamPassedDate = exam.getExamDate();
					}

				} else if (exam.getExamCode().equalsIgnoreCase(re2ExamCode)) {
					if (exam.isExamPassed()) {
						re2ExamPassedDate = exam.getExamDate();
					}
				}
			}
		}
		Date contractedDate = null;
		// Callers inside this class pass null here, so the start date comes from the party entity
		// manager.
		if (partyDetailFlo != null) {
			contractedDate = partyDetailFlo.getIndustryStartDate();
		} else {
			contractedDate = partyEntityManager.getIndustryStartDateUsingRoleplayerAnchor(partyOid);
		}

		// A start date equal to the maximum date part counts as no start date.
		if (contractedDate == null || dateUtil.compareDatePart(contractedDate, dateUtil.getMaxDatePart()) == 0) {
			throw new DataNotFoundException("No CPD start date could be worked out for partyOid " + partyOid + " as the contracted date was null");
		} else {

			List<String> libertyCategoryList = getLibertyFAISCategoryCodeList();
			if (libertyCategoryList != null && !libertyCategoryList.isEmpty()) {

				REExamRequirements requirements = null;
				try {
					requirements = getREExamRequirements(moodledata, contractedDate, libertyCategoryList);
				} catch (CommunicationException e) {

					logger.error("CommunicationException occured whilst working out RE Requirements", e);
					throw new DataNotFoundException("Communication Exception occured whilst working out RE Requirements");

				} catch (ParseException e) {
					logger.error("ParseException occured whilst working out RE Requirements", e);
					throw new DataNotFoundException("ParseException occured whilst working out RE Requirements");
				}

				// If requirements set neither flag, which happens when the qualification group
				// matches none of the configured codes, startDate stays null and the method throws
				// below.
				if (requirements != null && requirements.isRe1AndRe2Required()) {
					// check to make sure both passed if exams are needed, if
					// both are met then set the cpd start date

					if ((re1ExamPassedDate != null) && (re2ExamPassedDate != null)) {
						startDate = re2ExamPassedDate;
					} else {
						// dont get date
						startDate = null;
					}
				} else if (requirements != null && requirements.isRe1RequiredOnly()) {
					if ((re1ExamPassedDate != null)) {
						startDate = re1ExamPassedDate;
					}
				}

				if (startDate != null) {
					// An existing entity only has its setter called; only a new entity is handed
					// to persist.
					if (entity != null) {
						entity.setCpdCycle1StartDate(startDate);
					} else {
						entity = new FitAndProperMIDataEntity();
						entity.setPartyOid(partyOid);
						entity.setCpdCycle1StartDate(startDate);
						entity = fitAndProperMIDataEntityManager.persist(entity);

					}
				} else {

					logger.error("CPD Start Date could not be derived for SRS partyOid " + partyOid);
					throw new DataNotFoundException("No CPD start date could be worked out for partyOid " + partyOid);
				}

				return startDate;

			} else {
				throw new DataNotFoundException("No CPD start date could be worked out for partyOid " + partyOid + " as the list of Liberty specific categories is null");
			}

		}
	}

	/**
	 * Lists CPD cycles from the derived first start up to the cycle that contains today. Each
	 * cycle ends cycle-length years after its start, and the next begins one day later. With
	 * 3-year cycles and a start S, cycle 1 runs S to S+3y and cycle 2 starts the following day.
	 * Cycles are added until one ends on or after today. Returns an empty set when no start can be
	 * derived.
	 */
	@Override
	public TreeSet<CPDCycle> calculateAllCPDCycleDatesTillCurrent(long partyOid, GetQualifications moodleData) throws CommunicationException, DataNotFoundException {
		int yrsPerCpdCycle = 0;
		try {
			// A non-numeric cycle length becomes DataNotFoundException, unlike a failed start-date
			// lookup, which yields an empty set.
			yrsPerCpdCycle = Integer.parseInt(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.CPD_WINDOW_YEARS));
		} catch (NumberFormatException e) {
			throw new DataNotFoundException("Could not get the years per CPD cycle as the value was not a number in the database", e);
		}
		TreeSet<CPDCycle> treeSet = new TreeSet<CPDCycle>();
		Date cpdStartdate = null;
		try {
			// Null party detail makes the start-date lookup read the industry start date through
			// the party entity manager.
			cpdStartdate = getCpdFirstCycleStartDate(partyOid, moodleData, null);
		} catch (DataNotFoundException e) {
			return treeSet;
		}

		if (cpdStartdate == null) {
			return treeSet;
		}

		Date currentDate = new Date();
		Date startDate = new Date(cpdStartdate.getTime());

		Date cpdDate = new Date(cpdStartdate.getTime());
		Date endDate = dateUtil.addYears(new Date(cpdDate.getTime()), yrsPerCpdCycle);

		// add the first cycle
		CPDCycle cycle = new CPDCycle();
		cycle.setCycleStartDate(startDate);
		cycle.setCycleEndDate(endDate);
		treeSet.add(cycle);

		if (logger.isDebugEnabled()) {
			logger.debug("CPD startDate = " + startDate.toString());
			logger.debug("CPD endDate = " + endDate.toString() + "\n\n");
		}

		// Compares date parts only, so a cycle ending today is the last one added.
		while (dateUtil.compareDatePart(currentDate, endDate) == 1) {

			CPDCycle cycleDates = new CPDCycle();
			// Each new cycle starts the day after the previous end, so adjacent cycles never share
			// a day.
			startDate = new Date(endDate.getTime());
			startDate = dateUtil.addDays(new Date(startDate.getTime()), 1);

			endDate = new Date(startDate.getTime());
			endDate = dateUtil.addYears(new Date(endDate.getTime()), yrsPerCpdCycle);

			if (logger.isDebugEnabled()) {
				logger.debug("CPD startDate = " + startDate.toString());
				logger.debug("CPD endDate = " + endDate.toString() + "\n");
			}
			cycleDates.setCycleStartDate(startDate);
			cycleDates.setCycleEndDate(endDate);
			treeSet.add(cycleDates);

		}

		return treeSet;

	}

	/**
	 * Passes only if every mapping that has an exam code finds that code in the accreditation
	 * list, compared case-insensitively, and the first matching entry is marked passed. It stops
	 * at the first failure. Mappings without an exam code do not affect the result; unless their
	 * switch-off flag is set, they send an error email. For example, with mappings X and Y, where
	 * X is passed and Y is absent, Y is marked unwritten and the check fails.
	 */
	private LibertyCheck isProductAccreditationCheckPassed(GetQualifications moodleResponse, List<FitProperExternalCodeExamMappingFLO> examMappingFLOList, FitProperChannelFLO channelFLO,
			Integer waiverProdAccredCheck) {

		String accrEmail = HelpersParameterFactory.getInstance().getParameter(LDAP_ACCREDITATION_USER_QUERY_ADDRESS);
		LibertyCheck libertyCheck = new LibertyCheck();
		List<Accreditation> accreditList = moodleResponse.getAccreditation();

		if (accreditList == null) {
			accreditList = new ArrayList<>();
		}

		// uses a flag to force the loop to be false if the exam cannot be found
		boolean accreditated = true;

		if (examMappingFLOList != null) {
			for (FitProperExternalCodeExamMappingFLO examMappingInfo : examMappingFLOList) {
				if (examMappingInfo.getExamCode() != null) {

					boolean examNotWritten = true;
					for (Accreditation accreditation : accreditList) {

						if ((examMappingInfo.getExamCode()).equalsIgnoreCase(accreditation.getExamCode())) {

							accreditated = accreditated && accreditation.isExamPassed();
							// dodgy way to force value to stay false if one is
							// false
							examNotWritten = false;
							break;
						}
					}
					// An exam code absent from the accreditation list counts as a failure, not a
					// pass.
					accreditated = examNotWritten ? false : accreditated;

					if (!accreditated) {
						break;
					}

				} else {
					// if the switch off email flag on the database has not been
					// set to true
					if (examMappingInfo.getSwitchOffEmailNotification() == 0) {

						// Only a switch-off flag of exactly 0 sends the email; any other value
						// keeps the mapping silent.
						logger.error("Exam Code details not found for Product: " + examMappingInfo.getExternalCode() + ". Please ensure that the product has been mapped to an exam on SRS.");
						String subject = "Please update Rating Product Exam Code Mapping";
						String message = "Exam Code details not found for Product " + examMappingInfo.getExternalCode()
								+ ". Please request Sales Reward Business to ensure the product has been mapped to an exam on SRS. \n\nRating table to be updated is SRS.FIT_PROPER_EXTERNALCODE_EXAM_MAPPING.\n\n";
						try {
							mailHelper.sendErrorEmailToLDAPErrorRecipients(subject, message, null);
						} catch (MailingException e) {
							logger.warn("FAILED to send email message: " + message);
						}
					}

				}
			}
		}

		if (accreditated) {
			libertyCheck.setResult(true);
			libertyCheck.setResultReason("");
			if (waiverProdAccredCheck != null && waiverProdAccredCheck == 1) {
				libertyCheck.setNewBusinessApplicable(false);
				libertyCheck.setServicingApplicable(false);
			} else {
				libertyCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveAccreditationNb() != 1);
				libertyCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveAccreditationServ() != 1);
			}

			return libertyCheck;
		}
		libertyCheck.setResult(false);
		libertyCheck.setResultReason("You are not accredited for this product - please contact " + accrEmail + " at Wealth Learning for assistance.");

		if (channelFLO != null && channelFLO.getAccreditWarn() == 1) {
			libertyCheck.setWarningMessage("You are not accredited for this product - please contact " + accrEmail + " to update your details for future transactions.  ");
		}
		if (waiverProdAccredCheck != null && waiverProdAccredCheck == 1) {
			libertyCheck.setNewBusinessApplicable(false);
			libertyCheck.setServicingApplicable(false);
		} else {
			libertyCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveAccreditationNb() != 1);
			libertyCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveAccreditationServ() != 1);
		}
		return libertyCheck;
	}

	/**
	 * Logs and emails a rating date that could not be parsed, ignoring any mailing failure. It
	 * then marks the given check as passed with an empty reason. Only the result and reason are
	 * set, so the check's applicability flags stay as the LibertyCheck had them.
	 */
	private LibertyCheck sendDateFormatError(String property, String value, ParseException e, LibertyCheck libertyCheck) {
		String error = "Error whilst parsing rating fit and proper property " + property + "= " + value + "";
		logger.error(error, e);
		String subject = "Please check Product FAIS Category Mapping";
		String message = "An error occured whilst parsing " + property + "= " + value
				+ ". Please ensure that the format of this date value is 'yyyy-MM-dd'. \n\nRating table to be updated is SRS.FIT_PROPER_PROPERTIES.\n\n";
		try {
			mailHelper.sendErrorEmailToLDAPErrorRecipients(subject, message, null);
		} catch (Exception e1) {

		}

		if (libertyCheck != null) {
			libertyCheck.setResult(true);
			libertyCheck.setResultReason("");
		}
		return libertyCheck;
	}

	/**
	 * Rejects missing qualification data, a missing or maximum start date, and an empty category
	 * list. On every call it recomputes the RE1 and RE2 deadlines and stores them on the MI
	 * entity. A required exam fails only when today's date is strictly past its deadline and the
	 * exam is not passed, so before the deadline the check passes without the exam. A rating date
	 * that cannot be parsed gives a passing check through sendDateFormatError.
	 */
	private LibertyCheck isRegulatoryExamsCheckPassed(long partyOid, GetQualifications moodleResponse, Date contractedDate, List<String> categoryList, FitProperChannelFLO channelFLO,
			Integer waiverRECheck) throws CommunicationException, DataNotFoundException {

		if (moodleResponse == null) {
			throw new DataNotFoundException("Moodle response is null,could not do Regulatory Check");
		}

		if (contractedDate == null || dateUtil.compareDatePart(contractedDate, dateUtil.getMaxDatePart()) == 0) {
			throw new DataNotFoundException("Contracted Date is Empty, could not do Regulatory Exams Check");
		}

		if (categoryList == null || categoryList.isEmpty()) {
			throw new DataNotFoundException("Liberty Category List is Empty, could not do Regulatory Check");
		}

		String re1ExamCode = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE1_EXAM_CODE);
		String re2ExamCode = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE2_EXAM_CODE);
		String accrEmail = HelpersParameterFactory.getInstance().getParameter(LDAP_ACCREDITATION_USER_QUERY_ADDRESS);
		FitAndProperMIDataEntity entity = fitAndProperMIDataEntityManager.getFitAndProperMIDataForPartyOid(partyOid);
		LibertyCheck libertyCheck = new LibertyCheck();
		List<String> failedRegExams = new ArrayList<String>();
		Date currentDate = new Date();
		boolean re1Passed = false;
		boolean re2Passed = false;
		Date re1Deadline = null;
		Date re2Deadline = null;

		try {
			// Each step may replace the entity; a newly persisted entity from the RE1 step is
			// handed to the RE2 step so both dates land on the same record.
			entity = calculateAndStoreRE1Deadline(partyOid, contractedDate, entity);
			re1Deadline = entity.getRe1DueDate();
		} catch (ParseException e) {

			return sendDateFormatError(FitAndProperRatingProperty.RE1_DUE_DATE.getTableKey(), ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE1_DUE_DATE), e, libertyCheck);
		}

		try {
			entity = calculateAndStoreRE2Deadline(partyOid, moodleResponse, contractedDate, entity);
			re2Deadline = entity.getRe2DueDate();
		} catch (ParseException e) {

			return sendDateFormatError(FitAndProperRatingProperty.RE2_DUE_DATE.getTableKey(), ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE2_DUE_DATE), e, libertyCheck);
		}

		List<RegulatoryExam> regExamList = moodleResponse.getRegulatoryExams();
		if (regExamList == null) {
			regExamList = new ArrayList<>();
		}

		// For repeated exam codes, the last record's passed flag wins.
		for (RegulatoryExam exam : regExamList) {
			// find RE1 and RE2
			if (exam.getExamCode().equalsIgnoreCase(re1ExamCode)) {
				re1Passed = exam.isExamPassed();
			} else if (exam.getExamCode().equalsIgnoreCase(re2ExamCode)) {
				re2Passed = exam.isExamPassed();
			}
		}

		// getting exam mapping requirements
		REExamRequirements requirements;
		try {
			requirements = getREExamRequirements(moodleResponse, contractedDate, categoryList);
		} catch (ParseException e) {
			return sendDateFormatError(FitAndProperRatingProperty.ADVISER_GROUPING_DATE.getTableKey(), ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.ADVISER_GROUPING_DATE), e, libertyCheck);
		}

		if (requirements != null) {
			logger.debug("result for requirements = " + requirements);

			if (requirements.isRe1AndRe2Required()) {
				// both needed
				if ((dateUtil.compareDatePart(currentDate, re1Deadline) == 1) && (!re1Passed)) {
					failedRegExams.add(re1ExamCode);
				}
				if ((dateUtil.compareDatePart(currentDate, re2Deadline) == 1) && (!re2Passed)) {
					failedRegExams.add(re2ExamCode);
				}
			} else if (requirements.isRe1RequiredOnly()) { // re1 only needed
				if ((dateUtil.compareDatePart(currentDate, re1Deadline) == 1) && (!re1Passed)) {
					failedRegExams.add(re1ExamCode);
				}

			}

		}

		if (!failedRegExams.isEmpty()) {
			libertyCheck.setResult(false);
			libertyCheck.setResultReason("You have not completed the required regulatory examination(s) " + failedRegExams.toString() + " - please contact " + accrEmail + " for assistance.");
			if (channelFLO != null && channelFLO.getRegExamsWarn() == 1) {
				libertyCheck.setWarningMessage("You have not completed the required regulatory examination " + failedRegExams.toString() + " - please contact " + accrEmail
						+ " to update your details for future transactions.");
			}

		} else {
			libertyCheck.setResult(true);
			libertyCheck.setResultReason("");
		}

		if (waiverRECheck != null && waiverRECheck == 1) {
			libertyCheck.setNewBusinessApplicable(false);
			libertyCheck.setServicingApplicable(false);
		} else {
			libertyCheck.setNewBusinessApplicable(channelFLO == null || channelFLO.getWaiveRegExamsNb() != 1);
			libertyCheck.setServicingApplicable(channelFLO == null || channelFLO.getWaiveRegExamsServ() != 1);
		}
		return libertyCheck;

	}

	/**
	 * Picks the best qualification group covering the given categories. Only categories whose main
	 * code is "1" are looked at. Each one matches qualification sub-categories under a category
	 * named "1", by the text after the first two characters. Precedence is SP, then S, then G.
	 * Returns null when there are no qualifications, no matches, or only group names outside those
	 * three; an empty category list throws DataNotFoundException.
	 */
	private String getHighestQualificationGroup(List<Qualification> qualificationList, List<String> categoryList) throws DataNotFoundException {

		if (qualificationList == null || qualificationList.isEmpty()) {
			if (logger.isDebugEnabled()) {
				logger.debug("Qualification List is Empty, could not workout Highest Qualification Group");
			}
			return null;
		}

		if (categoryList == null || categoryList.isEmpty()) {
			throw new DataNotFoundException("Liberty Category List is Empty, could not workout Highest Qualification Group");
		}

		String group = null;
		List<String> groupsInAllQual = new ArrayList<String>();
		for (String category : categoryList) {
			// For "1.2", the main code is "1" and the sub-category code is "2"; the code assumes a
			// one-character main code and a separator.
			String cat = category.substring(0, 1);
			String subCat = category.substring(2);
			for (Qualification qual : qualificationList) {

				List<Category> qualCategoryList = qual.getCategories();
				for (Category qualCategory : qualCategoryList) {
					if ((cat.equals("1") && qualCategory.getName().equalsIgnoreCase("1"))) {
						List<SubCategory> qualSubCatlist = qualCategory.getSubCategory();
						for (SubCategory qualSubCat : qualSubCatlist) {
							if (qualSubCat.getCode().equalsIgnoreCase(subCat)) {
								// get group
								groupsInAllQual.add(qualSubCat.getName());
							}
						}

					}

				}

			}
		}

		// Example: matching groups G, S and G yield S, because no SP entry exists and S outranks
		// G.
		if (groupsInAllQual != null && !groupsInAllQual.isEmpty()) {

			for (String grp : groupsInAllQual) {
				if (grp.equalsIgnoreCase(QualificationType.SPECIFIC_POST_2010.getCode())) {
					group = grp;
					break;
				}
			}
			if (group == null) {
				for (String grp : groupsInAllQual) {
					if (grp.equalsIgnoreCase(QualificationType.SPECIFIC.getCode())) {
						group = grp;
						break;
					}
				}
			}
			if (group == null) {
				for (String grp : groupsInAllQual) {
					if (grp.equalsIgnoreCase(QualificationType.GENERIC.getCode())) {
						group = grp;
						break;
					}
				}
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Adviser does not have the needed qualification");
			}
			return null;
		}

		return group;

	}

	/**
	 * Recomputes and stores the RE2 deadline from the party's industry start date and freshly
	 * fetched qualification data. It returns null for a missing or maximum start date.
	 * CommunicationException and runtime exceptions are rethrown; any other exception is replaced
	 * by a DataNotFoundException with a fixed message.
	 */
	@Override
	public Date calculateRE2Deadline(long partyoid) throws DataNotFoundException{
		try {
			Date contractedDate = partyEntityManager.getIndustryStartDateUsingRoleplayerAnchor(partyoid);

			// ignore people whose start date is set to the maximum date
			if (contractedDate == null || dateUtil.compareDatePart(contractedDate, dateUtil.getMaxDatePart()) == 0) {
				return null;
			}
			contractedDate = new Date(contractedDate.getTime());
			FitAndProperMIDataEntity entity = fitAndProperMIDataEntityManager.getFitAndProperMIDataForPartyOid(partyoid);
			GetQualifications moodleData = getMoodleWebServiceData(partyoid);
			entity = calculateAndStoreRE2Deadline(partyoid, moodleData, contractedDate, entity);
			return entity.getRe2DueDate();
		} catch (Exception e) {
			logger.error("Error when calculating the RE2 deadline msg " + e.getMessage(), e);
			if (e instanceof CommunicationException) {
				throw (CommunicationException) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new DataNotFoundException("Could not calculate the RE2Deadline as data could not be found on the database");
			}
		} 
		
	}

	/**
	 * Derives the RE2 deadline and writes it to the given or a new MI entity. When both exams are
	 * required, the deadline is the start date plus the RE2 waiting years times 12 months if the
	 * start is after the adviser grouping date, and otherwise the fixed RE2 due date. RE1-only, or
	 * neither flag set, stores null. For example, a waiting period of 3 years adds 36 months.
	 */
	private FitAndProperMIDataEntity calculateAndStoreRE2Deadline(long partyOid, GetQualifications moodledata, Date contractedDate, FitAndProperMIDataEntity entity) throws CommunicationException,
			DataNotFoundException, ParseException {
		if (partyOid == 0) {
			throw new DataNotFoundException("partyOid is null, could not calculate and store RE2 Deadline");
		}

		if (moodledata == null) {
			throw new DataNotFoundException("Moodle Data is null, could not calculate and store RE2 Deadline");
		}
		Date re2Deadline = null;
		REExamRequirements requirements = null;

		// The requirements always come from the fixed party's categories, whatever categories the
		// caller used for the check itself.
		List<String> libertyCategoryList = getLibertyFAISCategoryCodeList();
		if (libertyCategoryList != null && !libertyCategoryList.isEmpty()) {

			try {
				requirements = getREExamRequirements(moodledata, contractedDate, libertyCategoryList);
			} catch (CommunicationException e) {

				logger.error("CommunicationException occured whilst working out RE Requirements", e);
				throw new DataNotFoundException("Communication Exception occured whilst working out RE Requirements");

			} catch (ParseException e) {
				logger.error("ParseException occured whilst working out RE Requirements", e);
				throw new DataNotFoundException("ParseException occured whilst working out RE Requirements");
			}

			// RE1 and RE2
			if (requirements != null) {

				if (requirements.isRe1AndRe2Required()) {

					Date adviserGroupingDate = dateUtil.getDateFromString(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.ADVISER_GROUPING_DATE));

					if (dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == 1) {
						// after date
						int re1WaitingPeriod_Months = Integer.parseInt(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE2_WAITING_PERIOD_YEARS)) * 12;

						re2Deadline = dateUtil.addMonths(new Date(contractedDate.getTime()), re1WaitingPeriod_Months);

					} else {
						// set re2Deadline value to constant value
						re2Deadline = dateFormat.parse(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE2_DUE_DATE));
					}

				} else if (requirements.re1RequiredOnly) {// RE1 Only
					re2Deadline = null;

				}

			}

			// Unlike the RE1 method, a null deadline is still written, so a stored RE2 date is
			// cleared when the adviser needs only RE1.
			if (entity != null) {
				entity.setRe2DueDate(re2Deadline);
			} else {
				// create and store a new entity
				entity = new FitAndProperMIDataEntity();
				entity.setPartyOid(partyOid);
				entity.setRe2DueDate(re2Deadline);
				entity = fitAndProperMIDataEntityManager.persist(entity);
			}

		} else {
			throw new DataNotFoundException(FitAndProperRatingProperty.RE2_DUE_DATE + " could not be worked out for partyOid " + partyOid
					+ " as the list of Liberty specific categories is null");
		}

		return entity;
	}

	/**
	 * Same pattern as the RE2 method but needs no qualification data, so no REST call is made; the
	 * stored RE1 date is recomputed each time.
	 */
	@Override
	public Date calculateRE1Deadline(long partyoid) throws DataNotFoundException{
		try {
			Date industryStartDate = partyEntityManager.getIndustryStartDateUsingRoleplayerAnchor(partyoid);

			// ignore people whose start date is set to the maximum date
			if (industryStartDate == null || dateUtil.compareDatePart(industryStartDate, dateUtil.getMaxDatePart()) == 0) {

				return null;
			}
			
			FitAndProperMIDataEntity entity = fitAndProperMIDataEntityManager.getFitAndProperMIDataForPartyOid(partyoid);
			entity = calculateAndStoreRE1Deadline(partyoid, industryStartDate, entity);
			return entity.getRe1DueDate();
		} catch (Exception e) {
			logger.error("Error when calculating the RE1 deadline msg " + e.getMessage(), e);
			if (e instanceof CommunicationException) {
				throw (CommunicationException) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new DataNotFoundException("Could not calculate the RE1Deadline as data could not be found on the database");
			}
		} 
		
	}

	/**
	 * After the adviser grouping date, the RE1 deadline is the start date plus the RE1 waiting
	 * years times 12 months, then moved to the last day of that year. Otherwise it is the fixed
	 * RE1 due date. For example, a mid-year start with 2 waiting years gives the last day of the
	 * year that falls 24 months later. The date is stored on the given or a new MI entity.
	 */
	private FitAndProperMIDataEntity calculateAndStoreRE1Deadline(long partyOid, Date industryStartDate, FitAndProperMIDataEntity entity) throws CommunicationException, DataNotFoundException,
			ParseException {
		if (partyOid == 0) {
			throw new DataNotFoundException("partyOid is null, could not calculate and store RE1 Deadline");
		}
		Date re1Deadline = null;

		Date adviserGroupingDate = dateUtil.getDateFromString(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.ADVISER_GROUPING_DATE));
		if (dateUtil.compareDatePart(industryStartDate, adviserGroupingDate) == 1) {
			int re1WaitingPeriod_Months = Integer.parseInt(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE1_WAITING_PERIOD_YEARS)) * 12;

			re1Deadline = dateUtil.addMonths(new Date(industryStartDate.getTime()), re1WaitingPeriod_Months);
			re1Deadline = updateREIDateValue(re1Deadline);

		} else {
			// set re1Deadline value to constant value
			re1Deadline = dateFormat.parse(ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.RE1_DUE_DATE));
		}

		if (re1Deadline == null) {
			return entity;
		}

		if (entity != null) {
			entity.setRe1DueDate(re1Deadline);
		} else {
			// create and store a new entity
			entity = new FitAndProperMIDataEntity();
			entity.setPartyOid(partyOid);
			entity.setRe1DueDate(re1Deadline);

			entity = fitAndProperMIDataEntityManager.persist(entity);
		}
		return entity;
	}

	/**
	 * Formats the date as yyyy-MM-dd and replaces everything from index 5 with "12-31", so
	 * "YYYY-07-15" becomes "YYYY-12-31" in the same year.
	 */
	private Date updateREIDateValue(Date re1Deadline) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		StringBuffer updateDate = new StringBuffer(dateUtil.dateFormat(dateFormat.toPattern(), re1Deadline));
		updateDate.replace(5, updateDate.length(), "12-31");

		re1Deadline = dateUtil.getDateFromString(updateDate.toString());
		dateFormat = null;
		updateDate = null;

		return re1Deadline;
	}

	/**
	 * REQUIRES_NEW wrapper, so MI entities persisted while deriving these values commit on their
	 * own.
	 */
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRES_NEW)
	public FitAndProperDerivedValues calculateAllDerivedfitAndProperValuesForDBStorageWithNewTransaction(long partyoid, long partyType) throws DataNotFoundException, WebServiceException {
		return calculateAllDerivedfitAndProperValuesForDBStorage(partyoid,partyType);
	}
	
	/**
	 * For non-person parties, returns a holder with only the party oid set. Otherwise it fills in
	 * the current CPD cycle (the last in the set), and the RE1 and RE2 deadlines, cached or
	 * recomputed when missing. Qualification data is fetched only when no CPD start is cached, and
	 * that data is returned in the holder, so it is null when the cached date was used.
	 */
	@Override
	public FitAndProperDerivedValues calculateAllDerivedfitAndProperValuesForDBStorage(long partyoid, long partyType) throws DataNotFoundException, WebServiceException {
		FitAndProperDerivedValues derivedValueData = new FitAndProperDerivedValues();
		derivedValueData.setPartyOid(partyoid);
		if (partyType != PartyType.PERSON.getType()) {
			return derivedValueData;
		}

		FitAndProperMIDataEntity entity = fitAndProperMIDataEntityManager.getFitAndProperMIDataForPartyOid(partyoid);
		Date cpdStart = (entity != null && entity.getCpdCycle1StartDate() != null) ? entity.getCpdCycle1StartDate() : null;
		GetQualifications moodleData = null;
		if (cpdStart == null && moodleData == null) {
			moodleData = getMoodleWebServiceData(partyoid);
		}

		try {
			// With a cached start date, the null qualification data is never read, because the
			// first-start lookup returns the cached date first; a DataNotFoundException here only
			// leaves the current cycle unset.
			TreeSet<CPDCycle> cpdData = calculateAllCPDCycleDatesTillCurrent(partyoid, moodleData);
			if (cpdData != null && cpdData.size() > 0) {
				derivedValueData.setCurrentCPDcycle(cpdData.last());
			}
		} catch (DataNotFoundException e) {
			// ignore
		}
		
		// set RE deadlines here
		Date re1DeadLine = (entity != null && entity.getRe1DueDate() != null) ? entity.getRe1DueDate() : null;
		
		if (re1DeadLine == null) {
			derivedValueData.setRe1DeadlineDate(calculateRE1Deadline(partyoid));
		} else {
			derivedValueData.setRe1DeadlineDate(re1DeadLine);
		}

		Date re2Deadline = (entity != null) ? entity.getRe2DueDate() : null;
		// A stored null RE2 date, which RE1-only advisers keep, triggers a recomputation and a
		// qualifications call on every request.
		if (re2Deadline == null) {
			derivedValueData.setRe2DeadlineDate(calculateRE2Deadline(partyoid));
		} else {
			derivedValueData.setRe2DeadlineDate(re2Deadline);
		}
		
		// return the moodle data as well
		derivedValueData.setMoodleData(moodleData);

		return derivedValueData;
	}
	
	/**
	 * Calls the qualifications REST endpoint for the party and maps the body to GetQualifications.
	 * An ApiException whose message contains "[404]" becomes DataNotFoundException; any other
	 * ApiException, and any other failure, becomes WebServiceException quoting the accreditation
	 * address. The call time is logged at info on every path.
	 */
	@Override
	public GetQualifications getMoodleWebServiceData(long partyoid) throws DataNotFoundException, WebServiceException{
		long time = System.currentTimeMillis();
		GetQualifications response = null;
		String accrEmail = HelpersParameterFactory.getInstance().getParameter(LDAP_ACCREDITATION_USER_QUERY_ADDRESS);
		try {
			
			Optional<SRSRestRequest<?>> optionalSRSRestRequest = buildRestRequest(partyoid);
			if (!optionalSRSRestRequest.isPresent()) {
				// A plain Exception routes a request that could not be built into the generic
				// catch, so it surfaces as WebServiceException.
				throw new Exception("Unable to build SRS Rest Request for Mulesoft");
			}
			
			@SuppressWarnings("unchecked")
			SRSRestRequest<String> restRequest = (SRSRestRequest<String>) optionalSRSRestRequest.get();
			logger.debug(String.format("restRequest -> %s", restRequest));

			SRSApacheRestClient<String, GetQualifications> restClient = new SRSApacheRestClient<>(GetQualifications.class);
			response = restClient.makeGet(restRequest);

		} catch (ApiException ex) {
			String message = ex.getMessage();
			logger.info(message);
			if (message.contains("[404]")) {
				throw new DataNotFoundException("No Learning data found for partyOid: " + partyoid + " - please contact " + accrEmail + " for assistance.");
			} else {
				throw new WebServiceException("MuleSoft call failed for partyOid: " + partyoid + " - please contact " + accrEmail + " for assistance.", ex);
			}	
		} catch (DataNotFoundException ex) {
			logger.info(ex.getMessage());
			throw ex;
		} catch (Exception ex) {
			logger.error("Error occured whilst calling MuleSoft API: " + ((response != null) ? response : "response is null"), ex);
			throw new WebServiceException("MuleSoft call failed for partyOid: " + partyoid + " - please contact " + accrEmail + " for assistance.", ex);
		}
		
		finally {
			logger.info("Time to call MuleSoft API: " + (System.currentTimeMillis() - time));
		}
		return response;
	}

	/**
	 * Describes the call as a "Qualifications" request with the party oid filling the "id" URL
	 * placeholder; the factory resolves the endpoint and returns an empty Optional when it cannot
	 * build one.
	 */
	private Optional<SRSRestRequest<?>> buildRestRequest(long partyoid) {
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("requestType", "Qualifications");
		Map<String, String> urlPlaceHolders = new HashMap<String, String>();
		urlPlaceHolders.put("id", Long.toString(partyoid));
		request.put("urlPlaceHolders", urlPlaceHolders);
		return SRSRestRequestFactory.getInstance().getSrsRestRequest(request);
	}

	// use this method when RE1 exists to determine whether it is RE1 ONLY required or both RE1 and RE2
	private REExamRequirements getREExamRequirements(GetQualifications moodleResponse, Date contractedDate, List<String> categoryList) throws ParseException, CommunicationException,
			DataNotFoundException {
		// Maps the best qualification group and the start date to exam requirements. No group or
		// the generic group needs both exams. The pre group needs RE1 only when the start is on or
		// before the grouping date, and both after it. The post group is the reverse. Any other
		// group leaves both flags false. Missing group properties throw DataNotFoundException.
		REExamRequirements requirements = new REExamRequirements();
		String qualGeneric = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.QUAL_GENERIC);
		String qualPost_31122009 = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.QUAL_POST_31122009);
		String qualPre_31122009 = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.QUAL_PRE_31122009);

		String qualificationGroup = getHighestQualificationGroup(moodleResponse.getQualifications(), categoryList);
		String value = null;
		Date adviserGroupingDate = null;
		try {
			value = ratingFitAndProperProperties.getParameter(FitAndProperRatingProperty.ADVISER_GROUPING_DATE);
			adviserGroupingDate = dateUtil.getDateFromString(value);
		} catch (ParseException e) {
			throw e;
		}

		if (qualGeneric != null && qualPost_31122009 != null && qualPre_31122009 != null) {

			if (qualificationGroup != null) {

				if (qualificationGroup.equalsIgnoreCase(qualGeneric)) {
					requirements.setRe1AndRe2Required(true);
					requirements.setRe1RequiredOnly(false);
				} else if (qualificationGroup.equalsIgnoreCase(qualPre_31122009)) {

					if (dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == -1 || dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == 0) {
						requirements.setRe1AndRe2Required(false);
						requirements.setRe1RequiredOnly(true);
					} else if (dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == 1) {
						requirements.setRe1AndRe2Required(true);
						requirements.setRe1RequiredOnly(false);
					}

				} else if (qualificationGroup.equalsIgnoreCase(qualPost_31122009)) {
					if (dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == -1 || dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == 0) {
						requirements.setRe1AndRe2Required(true);
						requirements.setRe1RequiredOnly(false);
					} else if (dateUtil.compareDatePart(contractedDate, adviserGroupingDate) == 1) {
						requirements.setRe1AndRe2Required(false);
						requirements.setRe1RequiredOnly(true);
					}
				}

			} else {
				// null so does not have qualifications so need to do both tests
				requirements.setRe1AndRe2Required(true);
				requirements.setRe1RequiredOnly(false);
			}

		} else {
			throw new DataNotFoundException("FitAndProperRatingProperty could not be found,whilst getting RE requirements");
		}

		return requirements;

	}

	/**
	 * Codes matched case-insensitively against qualification sub-category names;
	 * getHighestQualificationGroup ranks them SP, then S, then G.
	 */
	public enum QualificationType {

		GENERIC("G"), SPECIFIC("S"), SPECIFIC_POST_2010("SP");

		private String code;

		QualificationType(String code) {

			this.code = code;
		}

		public String getCode() {
			return this.code;
		}

	}

	/**
	 * Result of getREExamRequirements; a new instance has both flags false, and each branch there
	 * sets the two flags to opposite values.
	 */
	public class REExamRequirements {
		private boolean re1RequiredOnly;
		private boolean re1AndRe2Required;

		public boolean isRe1AndRe2Required() {
			return re1AndRe2Required;
		}

		public void setRe1AndRe2Required(boolean re1AndRe2Required) {
			this.re1AndRe2Required = re1AndRe2Required;
		}

		public boolean isRe1RequiredOnly() {
			return re1RequiredOnly;
		}

		public void setRe1RequiredOnly(boolean re1RequiredOnly) {
			this.re1RequiredOnly = re1RequiredOnly;
		}
	}

	/**
	 * Holder returned by the derived-values methods; every field except partyOid may be null when
	 * a value could not be derived.
	 */
	public class FitAndProperDerivedValues {
		private long partyOid;
		private CPDCycle currentCPDcycle;
		private Date re1DeadlineDate;
		private Date re2DeadlineDate;
		private GetQualifications moodleData;
		
		public GetQualifications getMoodleData() {
			return moodleData;
		}

		public void setMoodleData(GetQualifications moodleData) {
			this.moodleData = moodleData;
		}

		public Date getRe1DeadlineDate() {
			return re1DeadlineDate;
		}

		public void setRe1DeadlineDate(Date re1DeadlineDate) {
			this.re1DeadlineDate = re1DeadlineDate;
		}

		public Date getRe2DeadlineDate() {
			return re2DeadlineDate;
		}

		public void setRe2DeadlineDate(Date re2DeadlineDate) {
			this.re2DeadlineDate = re2DeadlineDate;
		}

		public long getPartyOid() {
			return partyOid;
		}

		public void setPartyOid(long partyOid) {
			this.partyOid = partyOid;
		}

		public CPDCycle getCurrentCPDcycle() {
			return currentCPDcycle;
		}

		public void setCurrentCPDcycle(CPDCycle currentCPDcycle) {
			this.currentCPDcycle = currentCPDcycle;
		}
	}

	/**
	 * Converts the per-category hour totals for a cycle into ValuesDTOs, with the category code as
	 * id and the hours as text. Any null argument, or no activity in range, gives an empty list.
	 * Entry order follows HashMap iteration and is not sorted.
	 */
	@Override
	public List<ValuesDTO> getCPDTotalsPerCategoryForCPDCycle(List<Cpd> cpdActivities, Date cpdCycleStartDate, Date cpdCycleEndDate) {

		if (cpdActivities == null || cpdCycleStartDate == null || cpdCycleEndDate == null) {
			return new ArrayList<ValuesDTO>(0);
		}

		HashMap<String, Long> categoryMap = calculateCPDTotalsPerCategoryForCPDCycle(cpdActivities, cpdCycleStartDate, cpdCycleEndDate);
		ArrayList<ValuesDTO> categories = null;
		if (categoryMap == null || categoryMap.isEmpty()) {
			return new ArrayList<ValuesDTO>(0);
		} else {
			categories = new ArrayList<ValuesDTO>(categoryMap.keySet().size());
			for (String cat : categoryMap.keySet()) {
				Long value = categoryMap.get(cat);
				ValuesDTO retValue = new ValuesDTO();
				retValue.setId(cat);
				retValue.setText("" + value);
				categories.add(retValue);
			}
			if (categories.size() == 0) {
				Long value = 0L;

				ValuesDTO retValue = new ValuesDTO();
				retValue.setId("No FAIS Category");
				retValue.setText("" + value);
				categories.add(retValue);
			}
		}
		return categories;
	}

	/**
	 * Sums CPD hours per main category code for activities dated within the cycle. Activities with
	 * no categories go under "No FAIS Category". For example, activity A with 3 hours and
	 * sub-categories "1.2" and "1.4", plus activity B with 2 hours and no categories, give {"1":
	 * 3, "No FAIS Category": 2}.
	 */
	private HashMap<String, Long> calculateCPDTotalsPerCategoryForCPDCycle(List<Cpd> cpdActivities, Date cpdCycleStartDate, Date cpdCycleEndDate) {

		if (cpdActivities == null || cpdCycleStartDate == null || cpdCycleEndDate == null) {
			return new HashMap<>();
		}

		HashMap<String, Long> categoryMap = new HashMap<String, Long>();
		for (Cpd cpd : cpdActivities) {

			// Undated activities are skipped rather than placed in any cycle.
			if (cpd.getCpdDate() == null) {
				continue;
			}

			Date cpdAttained = cpd.getCpdDate();

			// An activity counts when its date is in [start, end]: it is included on the start
			// date and on the end date.
			if (cpdAttained.compareTo(cpdCycleStartDate) >= 0 && dateUtil.compareDatePart(cpdAttained, cpdCycleEndDate) <= 0) {
				if (cpd.getCategories() == null || cpd.getCategories().size() == 0) {
					Long value = categoryMap.get("No FAIS Category");
					if (value == null) {
						value = new Long(0);
					}
					value = value + cpd.getCpdNumberOfHours();
					categoryMap.put("No FAIS Category", value);
				} else {
					for (Category cat : cpd.getCategories()) {
						for (SubCategory subCatJax : cat.getSubCategory()) {
							String subCat = subCatJax.getCode();

							// add the number of hours per main category 1,2 or 3
							if (subCat != null && subCat.contains(".")) {
								// The main code is the text before the first dot, so "2.1" adds
								// hours under "2".
								String[] codes = subCat.split("\\.");
								String catCode = codes[0];

								Long value = categoryMap.get(catCode);
								if (value == null) {
									value = new Long(0);
								}
								value = value + cpd.getCpdNumberOfHours();
								categoryMap.put(catCode, value);
								// Only the first dotted sub-category in each category counts; an
								// activity with two categories adds its hours twice, possibly to
								// the same main code.
								break;
							} else {
								logger.error("One of moodle subcategories came back empty");
							}
						}
					}
				}

			}
		}
		return categoryMap;
	}

	/**
	 * Returns true only when this call inserted the agreement, meaning the caller now holds the
	 * bookmark; putIfAbsent keeps the test and insert a single step on the shared map.
	 */
	private synchronized boolean addBookMarkForAgreement(long agreementNumber) {
		return agmtProcessingMap.putIfAbsent(agreementNumber, agreementNumber) == null;
	}

	/**
	 * Releases the bookmark so a thread waiting on the same agreement can proceed.
	 */
	private synchronized void removeBookmarkForAgreement(long agreementNumber) {
		agmtProcessingMap.remove(agreementNumber);

	}

	/**
	 * Adds one call's outcome to the agreement's stored totals. The thread polls every 10 ms until
	 * it holds the agreement's bookmark and releases it in finally on every path. Error responses
	 * are skipped after the bookmark is taken. Each counter grows only when its check failed and
	 * was not applicable, that is, a waived failure. For example, a failed CPD check waived for
	 * new business but applicable to servicing adds 1 to cpdNb only.
	 */
	private void updateServiceWaiverTotals(long repAgreementNumber, LibertySellingStatusResponse response) {
		try {
			while (!addBookMarkForAgreement(repAgreementNumber)) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					// An interrupt is only logged; the loop keeps polling until the bookmark is
					// free.
					logger.error(e);
				}
			}
			if (response == null || response.getErrorInfo()!=null) {
				return;
			}
			FitAndProperServiceWaiverTotalsEntity entity = serviceWaiverTotalsEntityManager.getFitAndProperServiceWaiverTotalsForAgreementNo(repAgreementNumber);
			// Missing entity or null counters start from 0, so a first call stores totalCalls as
			// 1.
			long totalCalls = (entity != null && entity.getTotalCalls() != null) ? entity.getTotalCalls() : 0;
			long accreditationNb = (entity != null && entity.getAccreditationNb() != null) ? entity.getAccreditationNb() : 0;
			long accreditationServ = (entity != null && entity.getAccreditationServ() != null) ? entity.getAccreditationServ() : 0;
			long cpdNb = (entity != null && entity.getCpdNb() != null) ? entity.getCpdNb() : 0;
			long cpdServ = (entity != null && entity.getCpdServ() != null) ? entity.getCpdServ() : 0;
			long regExamsNb = (entity != null && entity.getRegExamsNb() != null) ? entity.getRegExamsNb() : 0;
			long regExamsServ = (entity != null && entity.getRegExamsServ() != null) ? entity.getRegExamsServ() : 0;
			long checkAdviserNb = (entity != null && entity.getCheckAdviserNb() != null) ? entity.getCheckAdviserNb() : 0;
			long checkAdviserServ = (entity != null && entity.getCheckAdviserServ() != null) ? entity.getCheckAdviserServ() : 0;
			long checkFspNb = (entity != null && entity.getCheckFspNb() != null) ? entity.getCheckFspNb() : 0;
			long checkFspServ = (entity != null && entity.getCheckFspServ() != null) ? entity.getCheckFspServ() : 0;
			long adviceNb = (entity != null && entity.getAdviceNb() != null) ? entity.getAdviceNb() : 0;
			long adviceServ = (entity != null && entity.getAdviceServ() != null) ? entity.getAdviceServ() : 0;
			long intermediaryNb = (entity != null && entity.getIntermediaryNb() != null) ? entity.getIntermediaryNb() : 0;
			long intermediaryServ = (entity != null && entity.getIntermediaryServ() != null) ? entity.getIntermediaryServ() : 0;

			LibertySellingStatus sellingStatus = response.getSellingStatus();
			totalCalls++;

			if ((!sellingStatus.getProductAccreditationCheck().isNewBusinessApplicable()) && (!sellingStatus.getProductAccreditationCheck().getResult())) {
				accreditationNb++;
			}

			if ((!sellingStatus.getProductAccreditationCheck().isServicingApplicable()) && (!sellingStatus.getProductAccreditationCheck().getResult())) {
				accreditationServ++;
			}

			if ((!sellingStatus.getCpdCheck().isNewBusinessApplicable()) && (!sellingStatus.getCpdCheck().getResult())) {
				cpdNb++;
			}

			if ((!sellingStatus.getCpdCheck().isServicingApplicable()) && (!sellingStatus.getCpdCheck().getResult())) {
				cpdServ++;
			}

			if ((!sellingStatus.getRegulatoryExamsCheck().isNewBusinessApplicable()) && (!sellingStatus.getRegulatoryExamsCheck().getResult())) {
				regExamsNb++;
			}

			if ((!sellingStatus.getRegulatoryExamsCheck().isServicingApplicable()) && (!sellingStatus.getRegulatoryExamsCheck().getResult())) {
				regExamsServ++;
			}

			if ((!sellingStatus.getFAIS().getLicenceCheckAdviser().isNewBusinessApplicable()) && (!sellingStatus.getFAIS().getLicenceCheckAdviser().getResult())) {
				checkAdviserNb++;
			}

			if ((!sellingStatus.getFAIS().getLicenceCheckAdviser().isServicingApplicable()) && (!sellingStatus.getFAIS().getLicenceCheckAdviser().getResult())) {
				checkAdviserServ++;
			}

			if ((!sellingStatus.getFAIS().getLicenceCheckFSP().isNewBusinessApplicable()) && (!sellingStatus.getFAIS().getLicenceCheckFSP().getResult())) {
				checkFspNb++;
			}

			if ((!sellingStatus.getFAIS().getLicenceCheckFSP().isServicingApplicable()) && (!sellingStatus.getFAIS().getLicenceCheckFSP().getResult())) {
				checkFspServ++;
			}

			// For generic responses, a single check object fills every slot, so one waived failure
			// raises all fourteen counters together.
			if ((!sellingStatus.getFAIS().getAdviceCheck().isNewBusinessApplicable()) && (!sellingStatus.getFAIS().getAdviceCheck().getResult())) {
				adviceNb++;
			}

			if ((!sellingStatus.getFAIS().getAdviceCheck().isServicingApplicable()) && (!sellingStatus.getFAIS().getAdviceCheck().getResult())) {
				adviceServ++;
			}

			if ((!sellingStatus.getFAIS().getIntermediaryCheck().isNewBusinessApplicable()) && (!sellingStatus.getFAIS().getIntermediaryCheck().getResult())) {
				intermediaryNb++;
			}

			if ((!sellingStatus.getFAIS().getIntermediaryCheck().isServicingApplicable()) && (!sellingStatus.getFAIS().getIntermediaryCheck().getResult())) {
				intermediaryServ++;
			}

			if (entity == null) {
				entity = new FitAndProperServiceWaiverTotalsEntity();
				entity.setAgreementNo(repAgreementNumber);
			}
			entity.setTotalCalls(totalCalls);
			entity.setAccreditationNb(accreditationNb);
			entity.setAccreditationServ(accreditationServ);
			entity.setCpdNb(cpdNb);
			entity.setCpdServ(cpdServ);
			entity.setRegExamsNb(regExamsNb);
			entity.setRegExamsServ(regExamsServ);
			entity.setCheckAdviserNb(checkAdviserNb);
			entity.setCheckAdviserServ(checkAdviserServ);
			entity.setCheckFspNb(checkFspNb);
			entity.setCheckFspServ(checkFspServ);
			entity.setAdviceNb(adviceNb);
			entity.setAdviceServ(adviceServ);
			entity.setIntermediaryNb(intermediaryNb);
			entity.setIntermediaryServ(intermediaryServ);

			// persist is called for both new and existing entities.
			serviceWaiverTotalsEntityManager.persist(entity);
		} finally {
			removeBookmarkForAgreement(repAgreementNumber);
		}
	}

	/**
	 * One thread is started per recorded call; it carries the agreement number and the finished
	 * response to updateServiceWaiverTotals.
	 */
	class MIThread extends Thread {

		private long repAgreementNumber;
		private LibertySellingStatusResponse response;

		public MIThread(long repAgreementNumber, LibertySellingStatusResponse response) {

			super();
			this.repAgreementNumber = repAgreementNumber;
			this.response = response;
		}

		@Override
		public void run() {
			// No Runnable was given to the constructor, so super.run() returns at once.
			super.run();

			try {
				updateServiceWaiverTotals(repAgreementNumber, response);
			} catch (Exception e) {
				// Any failure while storing totals is only logged; the selling-status response has
				// already been returned.
				logger.error("Exception occured whilst storing Waiver Totals", e);
			}

		}
	}

}

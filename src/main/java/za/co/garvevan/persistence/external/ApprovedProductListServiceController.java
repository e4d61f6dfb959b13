/*
 * Builds, for a party looked up by UACFID, agreement number (SRSID) or 13-digit consultant code,
 * the list of its usable agreements with each agreement's selling status for every product active
 * on the calling system. getPartyDetails resolves the id into a party and, for the agreement-based
 * searches, the agreement number, returning both in MyResponse. getApprovedProductList then keeps
 * only the party's active or retired-active agreements, fetches the party's Moodle qualifications
 * once, and asks the injected fit-and-proper controller about each agreement and product pair.
 * Expected failures are turned into a response by createErrorResponse instead of being thrown.
 */
package za.co.garvevan.persistence.external;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.WebServiceException;
import za.co.garvevan.interfaces.agreements.AgreementStatusReasonType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.party.PartyType;
import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementStatusFLO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductDetailsFLO;
import za.co.garvevan.srs.integration.api.moodle.qualification.GetQualifications;
import za.co.garvevan.xml.approvedproductlist.LibertyAgreement;
import za.co.garvevan.xml.approvedproductlist.LibertyAgreementList;
import za.co.garvevan.xml.approvedproductlist.LibertyApprovedProductList;
import za.co.garvevan.xml.approvedproductlist.LibertyApprovedProductListResponse;
import za.co.garvevan.xml.approvedproductlist.LibertyErrorInfo;
import za.co.garvevan.xml.approvedproductlist.LibertyProductCode;
import za.co.garvevan.xml.fais.LibertySellingStatusResponse;

@Stateless
public class ApprovedProductListServiceController implements IApprovedProductListServiceController
{
	private static final Logger				logger					= Logger.getLogger(ApprovedProductListServiceController.class);

	@EJB
	protected IPartyEntityManager			partyEntityManager;

	@EJB
	protected IRatingEntityManager			ratingEntityManager;

	@EJB
	protected IAgreementEntityManager		agreementEntityManager;

	@EJB
	protected IAgreementCodesEntityManager	agreementCodesEntityManager;
	
	/**
	 * Supplies both the Moodle qualification data and the per-product selling status calculation
	 * used below.
	 */
	@EJB
	IFitAndProperDetailsServiceController 	fitAndProperDetailsServiceController;	

	

	/**
	 * limitToAgreement narrows the result only when the id names an agreement. For SRSID 12345
	 * with the flag true, only agreement 12345 is examined even if the party holds others. A
	 * UACFID search has no agreement number and considers all linked agreements.
	 */
	@SuppressWarnings("null")
	@Override
	public LibertyApprovedProductListResponse getApprovedProductList(String id, ServiceSearchType type, FitAndProperExternalSystemCode sourceSystem, boolean limitToAgreement)
	{
		LibertyApprovedProductListResponse response = null;
		long partyOid = 0l;
		List<Long> agreementsLinked = new ArrayList<Long>();
		List<Long> activeAgreements = new ArrayList<Long>();
		List<ProductDetailsFLO> activeProducts = new ArrayList<ProductDetailsFLO>();

		// find party using the submitted id and type
		PartyNameAndIDFLO nameAndIDFLO;
		MyResponse myResponse;

		try
		{
			// An unparseable numeric id surfaces as NumberFormatException. An unsupported search
			// type or a missing party surfaces as DataNotFoundException, because getPartyDetails
			// returns only when a party was found.
			myResponse = getPartyDetails(id, type);
			nameAndIDFLO = (PartyNameAndIDFLO) myResponse.partyDetailFLO;
		}
		catch (DataNotFoundException dnfe)
		{
			logger.info("Party not found for " + type.toString() + ": " + id);
			return createErrorResponse(id, type, sourceSystem.getCode(), "Party not found for " + type.toString() + ": " + id);
		}
		catch (NumberFormatException nfe)
		{
			logger.info("Invalid numeric id for " + type.toString() + ": " + id);
			return createErrorResponse(id, type, sourceSystem.getCode(), "Invalid id for " + type.toString() + ": " + id);
		}

		// getPartyDetails never hands back a null party, so only the party type decides here, and
		// any type other than a person is refused.
		if ((nameAndIDFLO != null) && (nameAndIDFLO.getType() != PartyType.PERSON.getType()))
		{
			logger.info("Party is an organisation, organisations may not submit business");
			return createErrorResponse(id, type, sourceSystem.getCode(), "This is an organisation - organisations may not submit business.");
		}
		else
		{
			partyOid = nameAndIDFLO.getOid();
			// Null for UACFID searches, which turns off the agreement filter below.
			Long agreementSearched = myResponse.agreementNr;

			// find all agreements linked with party
			agreementsLinked = partyEntityManager.findAllAgreementsLinkedToParty(partyOid);

			// is agreements are found
			if (!agreementsLinked.isEmpty())
			{
				// find all AGM statuses
				List<AgreementStatusFLO> agmStatusList = agreementEntityManager.findAgreementsStatus(agreementsLinked);

				// A null or empty status list skips the loop, which leaves activeAgreements empty
				// and ends in the no-active-agreements error.
				if (agmStatusList != null && !agmStatusList.isEmpty())
				{
					// iterate through all agreement statuses found
					for (AgreementStatusFLO statusFLO : agmStatusList)
					{
						// Skips statuses of other agreements only when limiting is requested and
						// the search named an agreement.
						if (limitToAgreement && agreementSearched != null && (statusFLO.getAgreementNumber().longValue() != agreementSearched.longValue()))
						{
							continue;
						}
						// if status is for ACTIVE agreement
						if (statusFLO.getStatusID() == AgreementStatusType.ACTIVE.getSpecId() || statusFLO.getStatusID() == AgreementStatusType.BROKER_ACTIVE.getSpecId())
						{
							// ACTIVE found
							activeAgreements.add(statusFLO.getAgreementNumber());
						}
						else if (statusFLO.getStatusID() == AgreementStatusType.RETIRED.getSpecId() || statusFLO.getStatusID() == AgreementStatusType.BROKER_RETIRED.getSpecId())
						{
							// check status REASON to determine if RETIRED_ACTIVE
							// agreement is found
							// get STATUS REASON of agreement
							IPropertyFLO agreementsWithStatusReason = agreementEntityManager.getAgreementPropertyFLOOfKind(PropertyKindType.StatusReason, statusFLO.getAgreementNumber());
							// A retired agreement counts as active only when its status reason
							// text equals the RETIRED_ACTIVE description, ignoring case. Any other
							// reason drops it.
							String statusReasonValue = (String) agreementsWithStatusReason.getValue();

							// check if STATUS REASON is retired active
							if (statusReasonValue.equalsIgnoreCase(AgreementStatusReasonType.RETIRED_ACTIVE.getDescription()))
							{
								// if status reason is RETIRED_ACTIVE then set it
								// as agreement to be used
								activeAgreements.add(statusFLO.getAgreementNumber());
							}
						}
					}
				}
					// no ACTIVE agreements found
					if (activeAgreements.isEmpty())
					{
						// Reached when agreements are linked but none are active or
						// retired-active, or when limiting filtered all of them out.
						logger.info("No ACTIVE Agreements found for " + type.toString() + ": " + id);
						return createErrorResponse(id, type, sourceSystem.getCode(), "No ACTIVE Agreements found for " + type.toString() + ": " + id);
					}

					// call web service to get complete party Qualifications
					// details
					GetQualifications moodleResponse = null;

					try
					{
						// Fetched once per party and passed into every selling-status call, so the
						// web service is not called for each agreement or product. Either failure
						// ends the request with an error response.
						moodleResponse = fitAndProperDetailsServiceController.getMoodleWebServiceData(partyOid);
					}
					catch (DataNotFoundException e)
					{
						logger.error("Data not found from Moodle for partyOid: " + partyOid + " ");
						return createErrorResponse(id, type, sourceSystem.getCode(), "Data not found from Moodle for partyOid: " + partyOid);
					}
					catch (WebServiceException e)
					{
						logger.error("Error while calling Moodle for partyOid: " + partyOid + " ", e);
						return createErrorResponse(id, type, sourceSystem.getCode(), "Error while calling Moodle for partyOid: " + partyOid);
					}

					// get all ACTIVE products for external system
					activeProducts = ratingEntityManager.getAllActiveProductsForExternalSystem(sourceSystem);

					// response LibertyAgreementList object, set party details
					LibertyAgreementList agreementList = new LibertyAgreementList();
					// The party name and oid are set once here, and the agreements are attached
					// after the loop.
					agreementList.setPartyName(nameAndIDFLO.getName());
					agreementList.setPartyOid(String.valueOf(partyOid));

					// active agreement list for party
					List<LibertyAgreement> agreementArrayList = new ArrayList<LibertyAgreement>();

					// iterate through agreements
					for (Long agreement : activeAgreements)
					{
						LibertyAgreement libertyAgreement = new LibertyAgreement();
						// findAgreementsSimpleDetail takes a list, so each agreement is wrapped in
						// a one-element list, and only the first result is read.
						List<Long> agmList = new ArrayList<Long>();
						agmList.add(agreement);
						// get agreement kind and consultant code
						List<IAgreementDetailFLO> agmSimpleDetail = agreementEntityManager.findAgreementsSimpleDetail(agmList);

						// When no detail comes back, kind and consultant code stay unset, but the
						// agreement is still listed.
						if ((agmSimpleDetail != null) && !agmSimpleDetail.isEmpty())
						{
							libertyAgreement.setAgreementKind(agmSimpleDetail.get(0).getKind().toString());
							libertyAgreement.setConsultantCode(agmSimpleDetail.get(0).getConsCode().toString());
						}
						
							libertyAgreement.setSrsId(agreement.toString());

							LibertyApprovedProductList approvedProductList = new LibertyApprovedProductList();

							// Selling status is requested once per agreement and product through
							// the separate-transaction method with saveToDB set to false, so
							// nothing is stored. For example, two agreements and five products
							// make ten calls.
							List<LibertyProductCode> productCodeList = new ArrayList<LibertyProductCode>();

							// for each active product determine the Selling Status
							for (ProductDetailsFLO productFLO : activeProducts)
							{
								// get Selling status WITHOUT saving to DB
								LibertySellingStatusResponse fitPropResponse = (LibertySellingStatusResponse) fitAndProperDetailsServiceController.getSellingStatusWithNewTransaction(
										agreement.toString(),
										ServiceSearchType.SRSID,
										productFLO.getExternalProdCode(),
										moodleResponse,
										false);
								
                                
								// check response errorInfo
								if (fitPropResponse != null && fitPropResponse.getErrorInfo() != null)
								{
									// error occurred in selling status calculation,
									// return error response
									logger.error("Error occurred whilst calling fit and proper selling status: " + fitPropResponse.getErrorInfo().getErrorMessage());
									// The first error aborts the whole request and discards any
									// agreements already built.
									return createErrorResponse(id, type, sourceSystem.getCode(), fitPropResponse.getErrorInfo().getErrorMessage());
								}
								else if (fitPropResponse != null && fitPropResponse.getSellingStatus() != null)
								{
									// obtain selling status of product
									LibertyProductCode productCode = new LibertyProductCode();
									// A product is listed only when a selling status came back; a
									// null response or a null status silently leaves it out.
									productCode.setContent(productFLO.getExternalProdCode());
									productCode.setNewBus(fitPropResponse.getSellingStatus().getNewBusinessStatus());
									productCode.setServicing(fitPropResponse.getSellingStatus().getServicingStatus());

									productCodeList.add(productCode);
								}
							}

							// set product list in agreement and add to list of
							// active agreements
							approvedProductList.setProductCodeList(productCodeList);
							libertyAgreement.setApprovedProductList(approvedProductList);

							// add to active agreements list
							agreementArrayList.add(libertyAgreement);
						}
						// Runs once, after all agreements have been processed.
						agreementList.setAgreementList(agreementArrayList);

						// generate response / set info in response
						response = new LibertyApprovedProductListResponse();
						response.setIdSubmitted(id);
						response.setSourceSystem(sourceSystem.getCode());
						response.setTypeSubmitted(type.toString());
						response.setAgreementList(agreementList);
					}
				else
				{
					// no agreements found
					logger.info("No Agreements found for " + type.toString() + ": " + id);
					// The party exists but has no agreements linked to it.
					return createErrorResponse(id, type, sourceSystem.getCode(), "No Agreements found for " + type.toString() + ": " + id);
				}
		}
		return response;
	}

	
	/**
	 * Resolves the id according to its type. A UACFID is looked up directly, and an SRSID is
	 * parsed as the agreement number. A consultant code is parsed and mapped to agreement codes,
	 * whose object id then serves as the agreement number. Returns the party with that number,
	 * which stays null for UACFID, and throws DataNotFoundException when no party results,
	 * including for any other search type. Parsing failures propagate as NumberFormatException.
	 */
	private MyResponse getPartyDetails(String id, ServiceSearchType type) throws DataNotFoundException 
	{
		PartyNameAndIDFLO nameAndIDFLO = null;
		Long agreementNr = null;
		
		// find party Using UACFID
		if (type.equals(ServiceSearchType.UACFID))
		{
			nameAndIDFLO = partyEntityManager.findPartyUsingUacfId(id);
		}
		// find party using AGREEMENT number
		else if (type.equals(ServiceSearchType.SRSID)) 
		{
			agreementNr= Long.valueOf(id);
			nameAndIDFLO = partyEntityManager.findPartyUsingAgreementNo(agreementNr);
		}
		// find party using 13 DIGIT consultant code
		else if (type.equals(ServiceSearchType.THIRTEENDIGITCONSULTANTCODE)) // obtain party using consultant authority number 
		{
			AgreementCodesDTO agreementCodes = null;
			
			try
			{
				agreementCodes = agreementCodesEntityManager.findAgreementCodesWithConsultantCode(Long.parseLong(id));
			}
			catch (DataNotFoundException dnfe)
			{
				// Logged here and rethrown, so the caller still reports the party as not found.
				logger.error("Agreement codes not found for Cons Code:" + id);
				throw dnfe;
			}
			
			// The object id of the agreement codes serves as the agreement number, both for the
			// party search and for the later agreement filter.
			agreementNr = agreementCodes.getObjectId(); 
			nameAndIDFLO = partyEntityManager.findPartyUsingAgreementNo(agreementNr);
		}
		if (nameAndIDFLO != null )	
		{
			MyResponse response = new MyResponse();
			response.partyDetailFLO = nameAndIDFLO;
			response.agreementNr = agreementNr;
			return response;
		}
		else
		{				
			throw new DataNotFoundException(); 
		}
	}
	
	/**
	 * Carries the two values getPartyDetails produces; agreementNr is null when the id was not
	 * agreement-based.
	 */
	class MyResponse {
		PartyNameAndIDFLO partyDetailFLO;
		Long agreementNr;
	}
	
	/**
	 * Builds a response that echoes the submitted id, type and source system, with error state
	 * Unsuccessful, the given message and no agreement list.
	 */
	private LibertyApprovedProductListResponse createErrorResponse(String id, ServiceSearchType type, String sourceSystem, String errorMsg)
	{
		LibertyApprovedProductListResponse response = new LibertyApprovedProductListResponse();
		
		// set info in response
		response.setIdSubmitted(id);
		response.setSourceSystem(sourceSystem);
		response.setTypeSubmitted(type.toString());

		LibertyErrorInfo errorInfo = new LibertyErrorInfo();
		errorInfo.setErrorState("Unsuccessful");
		errorInfo.setErrorMessage(errorMsg);

		response.setErrorInfo(errorInfo);
		return response;		
	}
}

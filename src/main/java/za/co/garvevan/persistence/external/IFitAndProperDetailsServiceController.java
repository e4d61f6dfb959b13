/*
 * Local EJB contract for fit-and-proper calculations. It covers product selling status for an id,
 * the party's Moodle qualification data, derived values for storage, CPD cycle dates, RE deadlines
 * and CPD totals per category. Two operations come in pairs, where the WithNewTransaction variant
 * is annotated REQUIRES_NEW.
 */
package za.co.garvevan.persistence.external;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.dto.common.ValuesDTO;
import za.co.garvevan.dto.rating.CPDCycle;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.WebServiceException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.srs.integration.api.moodle.qualification.Cpd;
import za.co.garvevan.srs.integration.api.moodle.qualification.GetQualifications;
import za.co.garvevan.xml.fais.LibertySellingStatusResponse;

@Local
public interface IFitAndProperDetailsServiceController
{
	/**
	 * ApprovedProductListServiceController passes the Moodle data it fetched once through
	 * getMoodleWebServiceData, and false for saveToDB.
	 */
	public LibertySellingStatusResponse getSellingStatus(String id, ServiceSearchType type, String productCode, GetQualifications moodleResponse, boolean saveToDB);
	
	/**
	 * The REQUIRES_NEW annotation separates each call's transaction from the caller's. This is the
	 * variant the approved product list calls for each product.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public LibertySellingStatusResponse getSellingStatusWithNewTransaction(String id, ServiceSearchType type, String productCode, GetQualifications moodleResponse, boolean saveToDB);
	
	public GetQualifications getMoodleWebServiceData(long partyOid) throws DataNotFoundException, WebServiceException;
	
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	FitAndProperDetailsServiceController.FitAndProperDerivedValues calculateAllDerivedfitAndProperValuesForDBStorageWithNewTransaction(long partyOid,long agreementNumber) throws DataNotFoundException, WebServiceException;
		
	public FitAndProperDetailsServiceController.FitAndProperDerivedValues calculateAllDerivedfitAndProperValuesForDBStorage(long partyOid,long agreementNumber) throws DataNotFoundException, WebServiceException;
	
	public TreeSet<CPDCycle> calculateAllCPDCycleDatesTillCurrent(long partyOid, GetQualifications moodleResponse) throws CommunicationException, DataNotFoundException;
		
	public Date calculateRE1Deadline(long partyOid) throws DataNotFoundException;

	public Date calculateRE2Deadline(long partyOid) throws DataNotFoundException;
	
	/**
	 * Works only from the supplied CPD entries and date range, and declares neither a party id nor
	 * any exception.
	 */
	public List<ValuesDTO> getCPDTotalsPerCategoryForCPDCycle(List<Cpd> cpds, Date dateStart, Date dateEnd);

}

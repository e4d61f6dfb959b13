package za.co.garvevan.persistence.agreement;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.contracting.ContractEnquiryDTO;
import za.co.garvevan.dto.dpe.DPEReportInfo;

@Local
public interface IContractEnquiryEntityManager {
	
	/**
	 * Find a set of external contract details based on the provided search criteria
	 * @param criteria
	 * @return a list of objects reflecting the information in the database
	 */
  public List <IContractEnquiryFLO> searchByContractNo(ContractEnquiryDTO criteria, boolean includeAdHocPayments);
  /**
   * The Stanlib count takes a Date and a header name. The report queries take a request or batch
   * ID together with a Date.
   */
  public List<StanlibDPEReplyQueryFLO> findNumberOfStanlibDPESProcessedByHeader(Date dateTime, String headerName);
  public DPEReportInfo getSuccessfulDPEReportByBatchId(long requestID,Date dateTime);
  /**
   * Returns one DPEReportInfo per type, whereas getSuccessfulDPEReportByBatchId returns a single
   * one.
   */
  public List<DPEReportInfo> findSuccessfulDPEReportPerTypeByBatchId(long requestID,Date dateTime);
  public DPEReportInfo getSuccessfulAUMTransactionsByBatchId(long requestID,Date dateTime);

}

/*
 * Declares the local EJB contract for reading and updating agreement requests. Paged enquiries
 * return a RequestEnquiryResultDTO whose rows are built from a row class the caller picks. Boolean
 * checks report whether a property value exists on requests in a given status. Other lookups
 * return flat FLO objects for production club, advance practice, PAYE and transfer work, and two
 * update methods take a policy info entity or a policy earning distribution. Extending
 * Serializable makes every implementation serializable.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.agreement.request.RequestEnquiryPropertyDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.dto.transaction.DistributePolicyEarningDTO;
import za.co.garvevan.exceptions.data.QueryTimeoutException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;
import za.co.garvevan.persistence.agreement.entity.RecordPolicyInfoEntity;
import za.co.garvevan.persistence.agreement.entity.fastlane.PAYERequestFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.ProductionClubTopEarnersFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.RequestPayeAggregateAmountFLO;

@Local
public interface IRequestEntityManager extends Serializable
{

   /**
    * Pages with startRow and rowSpan, so a caller asking for rows 40 to 59 passes 40 and 20; rows
    * are instances of requestEnquiryRowClass.
    */
   public RequestEnquiryResultDTO findRequests(RequestEnquirySearchDTO requestEnquirySearchCriteria,
         int startRow, int rowSpan, Class<? extends IRequestEnquiryRow> requestEnquiryRowClass) throws RequestException,
         QueryTimeoutException;

   /**
    * Same paged search as above, plus a list of request properties to work with alongside the
    * rows.
    */
   public RequestEnquiryResultDTO findRequests(RequestEnquirySearchDTO requestEnquirySearchCriteria,
      int startRow, int rowSpan, Class<? extends IRequestEnquiryRow> requestEnquiryRowClass, List<RequestEnquiryPropertyDTO> requestEnquiryProperties)
      throws RequestException, QueryTimeoutException;
   
   /**
    * Answers true or false for one policy information OID and one property name, limited to
    * requests in the given status.
    */
   public boolean stringPropertyExistsOnRequest(RequestStatusType requestStatusType, long policyInformationOID, String propertyName, long stringValue);
   
   /**
    * Like the check above, but keyed on an agreement number instead of a policy information OID.
    */
   public boolean stringPropertyExistsOnRequestForInProgressAgreement(
         RequestStatusType requestStatusType, long agreementNumber, String propertyName, long stringValue);

   public boolean longPropertyExistsOnRequest(RequestStatusType requestStatusType, long policyInformationOID, long propertyName, long stringValue);

   /**
    * Takes a minimum earning amount, candidate agreements, a production club period and a date
    * range, and returns one FLO per matching agreement.
    */
   public List<ProductionClubTopEarnersFLO> getTopEarningAgreementsInProductionClubCalculation(BigDecimal minEarningAmount,
         List<Long> agreements, long productionClubPeriod, Date startDate, Date endDate);

   public List<AdvancePracticeBalanceTransferRequestFLO> findAdvancePracticeDebitBalanceRequests(long agreementNumber, long depositNr,
         Date startDate, Date endDate) throws Exception;
   
   /**
    * Takes java.sql.Date payroll bounds, while most other methods take java.util.Date; the policy
    * OID is a Long, so it can be passed as null.
    */
   public List<RequestPayeAggregateAmountFLO> getLastPayeRequestAggregateAmountFLO(long agreementNumber, 
         java.sql.Date payrollStartDate, java.sql.Date payrollEndDate, Long policyInformationOID);
   
   public void updateAUMRequest(RecordPolicyInfoEntity entity);

   void updateDPEMRequest(DistributePolicyEarningDTO entity);

   List<RecordPolicyInfoEntity> getPolicyInfo (List<Long> agreements, Date commStartDate, Date commEndDate, String policyReference);

   /**
    * The boolean flag decides whether reversal entries are part of the result.
    */
   public List<AgencyPoolTransferDPEFLO> findTransferDPEs(RequestEnquirySearchDTO criteria, boolean includeReversals);

   public RequestEnquiryResultDTO findLatestRequests(RequestEnquirySearchDTO requestEnquirySearchCriteria,
         int startRow, int rowSpan, Class<? extends IRequestEnquiryRow> requestEnquiryRowClass, List<RequestEnquiryPropertyDTO> requestEnquiryProperties)
         throws RequestException, QueryTimeoutException;
   
   
   /**
    * This method and the next take the same arguments and return the first and the last PAYE
    * request for that tax basis.
    */
   public PAYERequestFLO findFirstPAYERequestForTaxbasis(long TopAgmOid, Date currentPayrollDate, Date affectedPayrollDate, int taxBasis); 
   public PAYERequestFLO findLastPAYERequestForTaxbasis(long TopAgmOid, Date currentPayrollDate, Date affectedPayrollDate, int taxBasis);
   
}

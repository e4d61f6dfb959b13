/*
 * Declares local EJB read operations over agreements: status, details, roles, codes, properties
 * over time, incentives, banking numbers and incentive request summaries. Most lookups take
 * agreement or role player numbers, singly or as a List, and return lists of flow-layer objects
 * rather than entities. Several generic finders take a Class<T> bounded by an FLO interface, so
 * the caller picks the concrete type of the returned elements. Overloads such as the two
 * findIncentivesForAgreement methods and the property list lookups add a flag or date to an
 * otherwise identical parameter list.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.persistence.party.flow.IBankingDetailsHistoryFLO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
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
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.distribution.IDistributionTemplateHistoryFLO;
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
import za.co.garvevan.persistence.agreement.entity.fastlane.IncentiveEarningsSummaryFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PriorYearEarningsAndwithAQCodeFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;

@Local
public interface
        IAgreementEntityManager {

    /**
     * This is a batch lookup: one call takes a whole list of agreement numbers and returns one
     * list of status rows, so callers need not loop per agreement.
     */
    List<AgreementStatusFLO>
    findAgreementsStatus(List<Long> agreementNos);

    List<IAgreementDetailFLO>
    findAgreementsSimpleDetail(List<Long> agreementNos);

    <T extends IAgreementExtendedDetailFLO>
    List<T>
    findAgreementsExtendedDetail(List<Long> agreementNos, Class<T> type);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesForRolePlayers(List<Long> rolePlayerNos, Class<T> type);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesOfTypeForAgreements(List<Long> agreementNos, RoleKindType roleKind, Class<T> type, boolean flag);

    <T extends IAgreementRoleFLO>
    List<T>
    findTerminatedAgreementRolesOfTypeForAgreements(List<Long> agreementNos, RoleKindType roleKind, Class<T> type);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesOfTypeForRolePlayers(List<Long> rolePlayerNos, RoleKindType roleKinds, Class<T> type);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesOfTypeForRolePlayers(List<Long> rolePlayerNos, RoleKindType roleKinds[], Class<T> type);

    String
    findAgreementPropperAgreementCode(long agreementNo);

    <T extends IDistributionTemplateHistoryFLO>
    List<T>
    findTemplateHistoryForAgmtCode(long agreementCode, Class<T> clazz);

    <T extends IAgreementCodesFLO>
    List<T>
    findAllAgreementCodes(long agreementNo, Class<T> type) throws DataNotFoundException;

    /**
     * This is the shorter form of findIncentivesForAgreement; the three-argument overload adds an
     * includeAdHocIncentives flag, and findActiveIncentiveForAgreement takes the same two
     * arguments as this one.
     */
    List<IncentiveDetailFLO>
    findIncentivesForAgreement(long agreementNo, int incentiveKind);

    <T extends INonTiedAgmtWithBelongsToAndStatusFLO>
    List<T>
    findAllNonTiedAgmtsWithBelongsTOAndStatus(List<AgreementStatusType> agreementStatus, Class<T> type);

    List<AgreementStatusFLO>
    findAllAgmtsThatBelongToAgmt(long agreementNo);

    FitAndProperDetailFLO
    getFitAndProperDetailForAgreement(long agreementNo);

    long
    findBelongsToRoleForAgreement(long agreementNo);

    /**
     * Takes the agreement number as an int, unlike the long used by the other lookups here, so
     * callers holding a long must narrow it; it can also throw the checked DataNotFoundException.
     */
    boolean
    isTiedAgreement(int agreementNo) throws DataNotFoundException;

    List<IAgreementAccountFLO>
    findAgreementAccountByBooleanProperty(PropertyKindType propertyKind, boolean value);

    /**
     * Returns request account rows for one agreement, filtered by executed dates between startDate
     * and endDate; the element type IRequestAccountFLO is declared in this package.
     */
    List<IRequestAccountFLO>
    findRequestsByAgmtNoAndExecutedDates(long agreementNo, Date startDate, Date endDate) throws
                                                                                                 DataNotFoundException;

    /**
     * Returns a bare Object, so callers must cast it to the type they expect for the kind they
     * asked for. getAgreementPropertyFLOOfKind returns an IPropertyFLO instead.
     */
    Object
    getAgreementPropertyOfKind(PropertyKindType propertyKind, long agreementNo);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesOfKindAndTypeForAgreements(List<Long> agreementNos, RoleKindType roleKind, long propertyKind, Class<T> type);

    IPropertyFLO
    getAgreementPropertyFLOOfKind(PropertyKindType kind, long agreementNo);

    /**
     * Adds a recordedDate to the kind and agreement number of the overload above; both return a
     * single IPropertyFLO.
     */
    IPropertyFLO
    getAgreementPropertyFLOOfKind(PropertyKindType kind, long agreementNo, Date recordedDate);

    List<TemporalPropertyFLO>
    getAgreementPropertyFLOListOfKind(PropertyKindType kind, long agreementNo, Date startDate, Date endDate);

    /**
     * Adds disregardFutureDatedRecordedProperty to the four-argument list lookup.
     * getFutureAgreementPropertyFLOListOfKind has exactly the same parameters and return type, so
     * the method name, not the signature, chooses between them.
     */
    List<TemporalPropertyFLO>
    getAgreementPropertyFLOListOfKind(PropertyKindType kind, long agreementNo, Date startDate, Date endDate,
                                      boolean disregardFutureDatedRecordedProperty);

    /**
     * Takes agreement numbers, while findAgreementsForMyBankingNumbers takes banking numbers. Both
     * return the same IAgreementDetailWithMyBankNumFLO rows, so either side of the pairing can be
     * the search key.
     */
    List<IAgreementDetailWithMyBankNumFLO>
    findMyBankingNumbersForAgreements(List<Long> agreementNos);

    List<IAgreementDetailWithMyBankNumFLO>
    findAgreementsForMyBankingNumbers(List<Long> bankingNos);

    /**
     * This lookup, like the incentive summary and DPE detail lookups that follow, is keyed only by
     * an incentive request ID and returns a list.
     */
    List<IncentiveEarningsSummaryFLO>
    getEMFSummarytotalsForIncentiveRequestID(long requestID);

    List<IncentiveDetailFLO>
    findIncentivesForAgreement(long agreementNo, int incentiveKind, boolean includeAdHocIncentives);

    List<IncentiveDetailFLO>
    findActiveIncentiveForAgreement(long agreementNo, int incentiveKind);

    List<IncentiveEarningsSummaryFLO>
    getSummarytotalsForIncentiveRequestIDPerDistributionKind(long requestID);

    List<DPEDetailsPerProductCategoryForIncentiveFLO>
    getDPEDataForProductCategoryIncentiveRequest(long requestID);

    List<DPEDetailsPerDistributionKindForIncentiveFLO>
    getDPEDataForDistributionKindIncentiveRequest(long requestID);

    List<DPEDetailsForE2000RecoveriesIncentiveFLO>
    getDPEDataForE2000RecoveriesIncentiveRequest(long requestID);

    List<IncentiveEarningsPerAQCTypeSummaryFLO>
    getSummarytotalsForAQCTypeIncentiveRequestID(long requestID);

    /**
     * Takes arrays of agreement kinds and statuses and returns only agreement numbers;
     * findAllAgreementNumberForKindsStatusAndSalesCat adds an array of sales categories.
     */
    List<Long>
    findAllAgreementNumberForKindsAndStatus(AgreementKindType[] kinds, AgreementStatusType[] status);

    List<PriorYearEarningsAndwithAQCodeFLO>
    findPriorYearEarningsAndAqcCodeForAgreementAndRequest(long agreementNo, long requestId, Date fromDate, Date toDate);

    List<IAdvancePracticeAgreementRoleFLO>
    getAdvancePracticeManagerDetailsByContextIDAndPropertyKind(Long contextId, int propertyKind);

    /**
     * Returns IFranchiseManagerAdvisorFLO rows for the given context ID and property kind;
     * FranchiseManagerAdvisorFLO in this package implements that interface.
     */
    List<IFranchiseManagerAdvisorFLO>
    getTerminatedFranchiseAgreements(Long contextId, int propertyKind);

    /**
     * Both currency lookups take a boxed Long agreement number and an int kind and return a
     * BigDecimal, which keeps monetary values in exact decimal form.
     */
    BigDecimal
    getCurrencyAmountPropertyValueForAKind(Long agreementNo, int kindMWP);

    BigDecimal
    getCurrencyAmountValueForAKind(Long agreementNo, int kindMWP);

    List<AgreementStatusAndStatusReasonFLO>
    findAgreementStatusAndReason(long agmtNo, int status);

    List<AgreementStatusAndStatusReasonFLO>
    findAgreementEndDate(List<Long> agmtNos);

    List<PanelDetailFLO>
    getThirteenDigitCodeForAgreement(List<Long> agreementList);

    <T extends IAgreementRoleFLO>
    List<T>
    findAgreementRolesOfTypeForAgreements(Long agreementNo, RoleKindType roleKind, Class<T> type, Date transactionDate);

    List<AUMDetailsPerProductCategoryForIncentiveFLO>
    getAUMDataForProductCategoryIncentiveRequest(long requestID);

    List<Long>
    findAllAgreementNumberForKindsStatusAndSalesCat(AgreementKindType[] kinds, AgreementStatusType[] status, SalesCategoryType[] salesCategoryTypes);

    /**
     * The first parameter is an ordinary PropertyKindType, and its name does not limit which kind
     * callers may pass.
     */
    List<TemporalPropertyFLO>
    getAgreementPropertyDetailsOfKindBetweenDates(PropertyKindType monthsWorkedForWPValue,
                                                  long agreementNo,
                                                  Date startDate,
                                                  Date endDate);

    List<TemporalPropertyFLO>
    getFutureAgreementPropertyFLOListOfKind(PropertyKindType kind, long agreementNo, Date startDate, Date endDate,
                                            boolean disregardFutureDatedRecordedProperty);

    /**
     * Returns agreement numbers. The practice role type is passed as a String, and the boolean
     * selects whether only co-contracted practices in PPM count.
     */
    List<Long>
    findQualifyingAgreementsForBalanceTransfer(AgreementKindType[] kinds, int kindMWP, String roleTypePracticeNo, boolean includeOnlyCoContractedPracticesInPPM);

    <T extends IAgreementRoleFLO>
    List<T>
    findAllAgreementRolesOfTypeForRolePlayers(List<Long> rolePlayerNo, RoleKindType roleKinds[], Class<T> type);

    boolean
    isDPEProcessedForAgencyPool(int batchId, long agreementNo, long rolePlayerNo);

    /**
     * Filters by a list of contracting indicators, a date range and a list of commission kinds,
     * and returns agreement numbers rather than FLOs.
     */
    List<Long>
    getAgreementsWithQualifyingDPEs(List<Integer> contractingIndicator, Date startDate, Date endDate, List<Long> commissionKinds);

    <T extends IBankingDetailsHistoryFLO>
    List<T>
    findBankingDetailsVerificationHistory(long agreementNo, Class<T> type);
}

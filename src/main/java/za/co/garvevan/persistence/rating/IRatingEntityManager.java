/*
 * Declares the local EJB view through which callers read rating reference data, mostly
 * configuration rows returned as fastlane FLO objects keyed by template id, category id, agreement
 * kind, product code or year. Most members are lookups that return either a list or a single
 * record. Three void members take update or end-dating arguments instead: updateExternalPolicyRef
 * and the two MCC calls. Some lookups declare the checked DataNotFoundException, so callers of
 * those must catch or rethrow it. For the others, the signature leaves how an empty or absent
 * result is reported to the implementation.
 */
package za.co.garvevan.persistence.rating;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.persistence.agreement.entity.DateRange;
import za.co.garvevan.persistence.rating.entity.MCCCodeEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.CoreExceptionCodesFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEBenefitGroupFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEClawbackReliefFlo;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEExcludeTemplateFlo;
import za.co.garvevan.persistence.rating.entity.fastlane.DistributionKindDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DpeDistributionKindRecoveryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryTRCODEFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FindAnFAConfigFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperChannelFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperExternalCodeCategoryMappingFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperExternalCodeExamMappingFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperPropertiesFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForAQCGroupTypeAndProdClubStatusFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForDistributionKindFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.NewToIndustryValuesFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;
import za.co.garvevan.persistence.rating.entity.fastlane.PrimeInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductCatgoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductDetailsFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductFaisCategoriesFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductMappingFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductPerAQCTypeFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceToMPEMapping;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductionClubStatusConfigFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProvidentFundBenefitRateDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.RiskBenefitFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.SarsInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCertificateOverridesFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCreditsRatesFLO;

@Local
public interface IRatingEntityManager {
    /**
     * Returns a single FitProperChannelFLO for the pair of external system code and product code,
     * while the neighbouring fit-and-proper lookups return lists.
     */
    public abstract FitProperChannelFLO getFitProperChannelWaiversForChannel(String extSystemCode, String productCode);

    /**
     * Returns bare exam code strings for an external product code;
     * getFitProperExamMappingForExternalProdCode takes the same key and returns the whole mapping
     * rows instead.
     */
    public abstract List<String> getExamCodeForExternalProdCode(String externalProductCode);

    public abstract List<FitProperExternalCodeExamMappingFLO> getFitProperExamMappingForExternalProdCode(String externalProductCode);

    /**
     * Takes an array of FitAndProperExternalSystemCode values so that one call can cover several
     * source systems, whereas getAllActiveProductsForExternalSystem accepts only one code.
     */
    public List<ProductFaisCategoriesFLO> getAllProductDetailsForSystemPerCategory(FitAndProperExternalSystemCode[] sourceSystemCodes);

    public List<ProductFaisCategoriesFLO> getAllActiveProductDetailsPerCategory();

    public abstract List<ProductFaisCategoriesFLO> getAllProductDetailsPerCategory();

    /**
     * The property is requested through a typed key from
     * RatingFitAndProperProperties.FitAndProperRatingProperty rather than a free string.
     */
    public FitProperPropertiesFLO getFitProperProperty(RatingFitAndProperProperties.FitAndProperRatingProperty propertyPropertyName);

    public abstract List<PCREnhancementDTO> getAllGateWayInvEnhancments();

    public List<DPEClawbackReliefFlo> getAllDPEClawbackReliefList();

    public List<DPEExcludeTemplateFlo> getAllDPEExcludeTemplateList();

    public List<FitProperExternalCodeCategoryMappingFLO> getCategoryDetailsForExternalProdCode(String productCode);

    /**
     * activeRecordsOnly is the only flag among the entrepreneur lookups; the two below swap it for
     * a measure type or a TR code as the third key alongside template id and actual category id.
     */
    public List<EntrepreneurManFeeRatesPerCategoryFLO> getEntrepreneurRatesPerCategory(long templateId, long actualCategoryId, boolean activeRecordsOnly);

    public List<EntrepreneurManFeeProductPerCategoryFLO> getEntrepreneurProductsPerCategoryAndMeasureType(long templateId, long actualCategoryId, int measureType);

    public List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> getEntrepreneurProductsPerCategoryAndTrCode(long templateId, long actualCategoryId, int trCode);

    /**
     * Uses the same template id and actual category id pair as the entrepreneur lookups, but with
     * no third filter.
     */
    public List<IncentiveRateForDistributionKindFLO> getCIRatesPerDistributionKind(long templateId, long actualCategoryId);

    public List<Long> getAllowedGEPIncentiveAmounts();

    public List<ProductCatgoryFLO> getProductCategories();

    public List<DistributionKindDetailFLO> getFranchiseDistributionKinds();

    public List<ProductReferenceFLO> getProductReferences();

    public List<Long> getAllAgreementKindsApplicableForDummyHolidays();

    /**
     * Gets products that are supported by the manual LCB integration from fastlane.
     */
    public List<Long> getLCBProductReferences();

    /**
     * @return A mapping of Sales Category types to Agreement Kinds and Product Codes.
     */
    List<ProductMappingFLO> getLCBProductsSBFCMapping();

    /**
     * Returns id/value pairs rather than an entity, the same IDValueDTO shape used by the AQC
     * type, AQC group and production club status lists below.
     */
    public List<IDValueDTO> getAllMedicalAids();

    /**
     * Gets the first/left and the last/right tax date that qualify.
     */
    public DateRange getTaxYearDates(Date date, int taxYear);

    /**
     * Loads the credit rate for rebates
     */
    public TaxCreditsRatesFLO getMedicalAidCreditsRates(int year);

    /**
     * Same template, category and measure-type key triple as
     * getEntrepreneurProductsPerCategoryAndMeasureType, but returning per-AQC-type product rows.
     */
    List<ProductPerAQCTypeFLO> getProductPerAQCTypeUsingMeasureType(long templateId, long categoryId, int measureTypeId);

    /**
     * Takes a list of AQC codes in addition to template, primary category and rating year, so
     * several codes are resolved in one call.
     */
    List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> getRatePerAQCGroupTypeAndProductionClubStatus(long templateId, long primaryCategoryId, int ratingYear, List<String> aqcCodeList);

    List<IDValueDTO> getAllAQCTypes();

    List<IDValueDTO> getAllAQCGroups();

    List<IDValueDTO> getAllProductionClubStatus();

    public CalculationDateFLO getCIYearDates(int year);

    public IDValueDTO getAQCGroupForAQCCode(String aqcCode);

    /**
     * Returns one config for an AQC type id and a credit total; the total is passed as a
     * BigDecimal, so no binary floating-point rounding is applied to it before the lookup.
     */
    public ProductionClubStatusConfigFLO getProductionClubConfigForAQCGroupAndYearlyPCRTotal(long aqcTypeId, BigDecimal productionCredits);

    public List<ProductionClubStatusConfigFLO> getAllProductionClubConfigsWhereRankingExists();

    /**
     * List of product references mapped to mpe type ids.
     */
    List<ProductReferenceToMPEMapping> getAllProductToMPETypeMappingsForProvidentFundIncentive();

    List<Long> getAllAdditionalNonProductMPETypesForProvidentFundIncentive();

    /**
     * Returns a bare BigDecimal rate rather than a row object; this contract does not fix what a
     * missing template and agreement kind combination returns.
     */
    public BigDecimal getProvidentFundContributionRate(long templateId, long agreementKindId);

    public ProvidentFundBenefitRateDetailFLO getProvidentFundBenefitRateDetail(long templateId);

    public abstract List<ProductDetailsFLO> getAllActiveProductsForExternalSystem(FitAndProperExternalSystemCode fapExternalSystemCode);

    List<CoreExceptionCodesFLO> getAllCoreExceptionCodes();

    /**
     * Keyed by six values at once; age is passed alongside dateOfBirth, so the caller supplies
     * both values.
     */
    TaxCertificateOverridesFLO getTaxCertificateOverrides(long agreementKindId, int taxYear,
                                                          String productCode, int age,
                                                          Date firstReferenceDate, Date dateOfBirth);

    /**
     * The only member here that declares CommunicationException, a checked exception that callers
     * must catch or declare.
     */
    void updateExternalPolicyRef(CoreTransferDto transferDto) throws CommunicationException;

    List<Long> getDistinctProductRefsFromGatewayPCRS();

    /**
     * Takes productRef as an int, while getDistinctProductRefsFromGatewayPCRS returns Long values.
     * A caller feeding one into the other must narrow with intValue(), which wraps for values
     * above Integer.MAX_VALUE.
     */
    List<RiskBenefitFLO> getAllRiskBenefitsByProductRef(int productRef);

    /**
     * Declares the checked DataNotFoundException, unlike getAvailableMCCCode and
     * getReusableMCCCode, which take the same kind of code string.
     */
    MCCCodeEntity getMCCCodeDetails(String mccCode) throws DataNotFoundException;

    String getAvailableMCCCode(String mccCode);
    String getReusableMCCCode(String mccCode);

    /**
     * java.sql.Date is written in full because the unqualified Date in this file refers to the
     * imported java.util.Date. java.sql.Date extends java.util.Date, so a plain java.util.Date
     * cannot be passed here.
     */
    void updateUtilisedMCCCode(String agreementNumber, String identityNumber, String userName, java.sql.Date fromDate, java.sql.Date toDate);

    /**
     * Uses the same fully qualified java.sql.Date pair as updateUtilisedMCCCode, keyed here by MCC
     * code and branch code.
     */
    void endMCCCode(String mccCode, String branchCode, String capturedBy, java.sql.Date effectiveFrom, java.sql.Date effectiveTo);

    List<String> getAdviserLinkingSalesCatAllowed();

    List<String> getBCSalesCatAllowed();

    List<FindAnFAConfigFLO> getFindAnFAConfigsAll();
    /**
     * agreementNumber is a boxed Long while agreementKindId is a primitive long, so only the
     * number may be passed as null.
     */
    FindAnFAConfigFLO getFindAnFAConfigsWithAgreementKindAndNr(long agreementKindId, Long agreementNumber);

    List<ProductCatgoryFLO> getAumFundCategories();

    List<Long> getFutureEarningStatementSRSIDs();

    /**
     * Returns the interest rates and their effective from date
     */
    public PrimeInterestRateFLO getInterestRates();

    public SarsInterestRateFLO getSarsInterestRates();

    /**
     * Adds a startYear and endYear pair to the template, category and measure-type key of
     * getEntrepreneurProductsPerCategoryAndMeasureType.
     */
    public List<EntrepreneurManFeeProductPerCategoryFLO> getAUMEntrepreneurProductsPerCategoryAndMeasureType(
            long templateId, long actualCategoryId, int measureType, int startYear, int endYear);

    /**
     * Get commission rates according to policy info version year and product ref
     */
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int yearVersion, Integer productRef,
                                                                               boolean flag, Integer categoryId) throws DataNotFoundException;

    /**
     * Get commission rates according to policy info version year, product code and AQC Code
     */
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int yearVersion, String productCode,
                                                                               String aqcCode, Integer categoryId) throws DataNotFoundException;

    /**
     * Get AQC Code
     */
    public List<String> getAQCFromCommissionForPolicyInfoRate(String productCode) throws DataNotFoundException;

    List<DPEBenefitGroupFLO> getAllBenefitGroupsList();

    /**
     * Get commission rates according to policy info version year, product ref and category id
     */
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int yearVersion, int productRef,
                                                                               int categoryId) throws DataNotFoundException;

    /**
     * Four overloads share this name. The four-argument ones split on a product ref with a boolean
     * flag versus a product code with an AQC code. The three-argument ones split on whether the
     * third argument is an int category id or a String AQC code. For example, (2021, 12, 3) binds
     * to the category form and (2021, 12, "X") binds to this one.
     */
    List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int yearVersion, int productRef,
                                                                        String aqcCode) throws DataNotFoundException;

    List<BigDecimal> getAllOverrideRates();

    NewToIndustryValuesFLO getAmountAndMonthsForSubsidyName(String subsidyName);

    List<String> getSubsidyValues();

    /**
     * agreementKindId and distributionKindId are ints here, while getProvidentFundContributionRate
     * and getTaxCertificateOverrides take agreementKindId as a long.
     */
    DpeDistributionKindRecoveryFLO getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(long templateId, int agreementKindId, int distributionKindId);
}

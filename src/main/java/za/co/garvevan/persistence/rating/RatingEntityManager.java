/*
 * Reads rating reference data (rates, product mappings, tax and interest tables, MCC codes,
 * fit-and-proper settings) and writes a few policy-reference and MCC rows for the wider system.
 * Most methods follow one path: fetch SQL text by key from the "Rating" group through QueryHelper,
 * cast the injected EntityManager to OpenJPA, bind positional parameters, set a result class so
 * each row is mapped onto it, then return the list or single row. A few methods splice text into
 * the SQL at @1 or $3 markers before the query is created. The only shared state is the injected
 * entity manager and the logger, so methods are independent and need no call order.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.persistence.agreement.entity.DateRange;
import za.co.garvevan.persistence.rating.entity.ExternalPolicyRefEntity;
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
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Stateless session bean behind IRatingEntityManager; since it keeps nothing between calls apart
 * from container-injected resources, any pooled instance can serve any caller.
 */
@Stateless
public class RatingEntityManager implements Serializable, IRatingEntityManager {

    //~ Static fields/initializers ---------------------------------------------------------------------------

    private static final long serialVersionUID = -6970625089042800259L;

    //~ Instance fields --------------------------------------------------------------------------------------

    private Logger logger = Logger.getLogger(RatingEntityManager.class);
    /**
     * The container injects an entity manager for the RatingPersistenceUnit; methods cast it with
     * OpenJPAPersistence.cast because setResultClass is only on OpenJPAQuery, and it is what maps
     * native rows onto String, Long, BigDecimal and the FLO/DTO classes.
     */
    @PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
    EntityManager entityManager;

    //~ Methods ----------------------------------------------------------------------------------------------

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getFitProperChannelWaiversForChannel(java.lang.String, java.lang.String)
     */
    @Override
    public FitProperChannelFLO getFitProperChannelWaiversForChannel(String channel, String systemPrefix) {
        // The cast wraps the injected manager; the same pattern opens nearly every method below.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // SQL is kept outside the class and fetched by group "Rating" and a key, so changing the
        // key here points the method at a different stored statement.
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_FITPROPER_CHANNEL_WAIVERS_FOR_CHANNEL").getQuery();

        // Binding is positional: channel fills placeholder 1 and systemPrefix placeholder 2, so
        // the stored SQL must list them in that order.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, channel).setParameter(2,
                systemPrefix);

        jpaQuery.setResultClass(FitProperChannelFLO.class);
        // At most one row is expected; more than one makes getSingleResult throw
        // NonUniqueResultException, which is not caught here.
        try {
            return (FitProperChannelFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // No matching waiver gives null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getExamCodeForExternalProdCode(java.lang.String)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<String> getExamCodeForExternalProdCode(String productCode) {
        // Looks up exam codes for one external product code; the single result column is mapped
        // onto String.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_EXAM_CODE_FOR_EXTERNAL_PRODUCT_CODE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, productCode);

        // With String as result class each row comes back as a plain string; no rows give an empty
        // list since nothing is caught here.
        jpaQuery.setResultClass(String.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getFitProperExamMappingForExternalProdCode(java.lang.String)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<FitProperExternalCodeExamMappingFLO> getFitProperExamMappingForExternalProdCode(String productCode) {
        // Same lookup by external product code as getExamCodeForExternalProdCode, but full mapping
        // rows are returned instead of just the exam code.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_EXAM_MAPPING_FOR_EXTERNAL_PRODUCT_CODE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, productCode);
        jpaQuery.setResultClass(FitProperExternalCodeExamMappingFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllProductDetailsForSystemPerCategory(za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode[])
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductFaisCategoriesFLO> getAllProductDetailsForSystemPerCategory(FitAndProperExternalSystemCode[] systemCodes) {
        // Builds an optional filter on m.EXTERNAL_CODE and puts it into the stored query at @1.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_ACTIVE_FITPROPER_PRODUCT_CODES_PER_CAT_FOR_SYSTEM").getQuery();

        // Starts empty so that a null or zero-length systemCodes array puts an empty string at @1
        // and the query is run with no system filter.
        StringBuilder inParams = new StringBuilder("");
        if (systemCodes != null && systemCodes.length > 0) {
            inParams.append("(");
            for (int index = 0; index < systemCodes.length; index++) {
                // One LIKE term per code; in SQL "_" matches exactly one character and "%" any
                // run, so code "A" matches "A" followed by at least one more character. Two codes
                // A and B give "(m.EXTERNAL_CODE LIKE 'A_%' OR m.EXTERNAL_CODE LIKE 'B_%') and ".
                inParams.append("m.EXTERNAL_CODE LIKE '").append(systemCodes[index].getCode()).append("_%'");

                // The OR is added only between terms, never after the last one, so the group
                // closes cleanly.
                if ((index + 1) < systemCodes.length) {
                    inParams.append(" OR ");
                }
            }
            // The trailing "and " joins this group to the condition that follows @1 in the stored
            // query.
            inParams.append(") and ");
        }
        // Logs the built filter (empty when no codes were given) so the final condition can be
        // traced.
        logger.info("getAllProductDetailsForSystemPerCategory - In parameters: " + inParams.toString());

        // String.replace substitutes every @1 in the text, not only the first.
        query = query.replace("@1", inParams.toString());

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductFaisCategoriesFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllActiveProductDetailsPerCategory()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductFaisCategoriesFLO> getAllActiveProductDetailsPerCategory() {
        // Shares its stored query with getAllProductDetailsPerCategory; here @1 becomes the
        // condition that keeps only products whose active indicator is 1, joined like the filter
        // of getAllProductDetailsForSystemPerCategory by a trailing "and ".
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same stored statement as getAllProductDetailsPerCategory; only the text put at @1
        // differs.
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_FITPROPER_PRODUCT_CODES_PER_CAT").getQuery();

        query = query.replace("@1", " p.ACTIVE_INDICATOR = 1 and ");

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductFaisCategoriesFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllProductDetailsPerCategory()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductFaisCategoriesFLO> getAllProductDetailsPerCategory() {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_FITPROPER_PRODUCT_CODES_PER_CAT").getQuery();

        // A single space fills the marker with no condition, so every product is returned whatever
        // its active indicator.
        query = query.replace("@1", " ");

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductFaisCategoriesFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getFitProperProperty(RatingFitAndProperProperties.FitAndProperRatingProperty)
     */
    @Override
    public FitProperPropertiesFLO getFitProperProperty(RatingFitAndProperProperties.FitAndProperRatingProperty property) {
        // Reads one fit-and-proper property row keyed by the enum's table key.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_FIT_PROPER_PROPERTY").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The enum value is not bound directly; its getTableKey() result is what the query
        // compares.
        jpaQuery.setParameter(1, property.getTableKey());

        jpaQuery.setResultClass(FitProperPropertiesFLO.class);
        // No catch here: a missing property raises NoResultException to the caller, unlike the
        // null returned by getFitProperChannelWaiversForChannel.
        return (FitProperPropertiesFLO) jpaQuery.getSingleResult();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getCategoryDetailsForExternalProdCode(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<FitProperExternalCodeCategoryMappingFLO> getCategoryDetailsForExternalProdCode(String productCode) {
        // Returns category mappings for one external product code.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_CATEGORY_DETAILS_FOR_EXTERNAL_CODE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, productCode);

        jpaQuery.setResultClass(FitProperExternalCodeCategoryMappingFLO.class);

        // A NoResultException raised while fetching is turned into a null return; any other
        // outcome is the list as the query produced it.
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Loads agreement kind ids for dummy holidays with no parameters; each row is mapped to Long,
     * and NoResultException is turned into null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Long> getAllAgreementKindsApplicableForDummyHolidays() {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_AGREEMENT_KINDS_FOR_DUMMY_HOLIDAYS").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setResultClass(Long.class);

        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getEntrepreneurRatesPerCategory(long, long, boolean)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<EntrepreneurManFeeRatesPerCategoryFLO> getEntrepreneurRatesPerCategory(long incentivekind,
            long agreementKind, boolean isAUMRequest) {
        // The query text is chosen at runtime; the empty start value is always replaced in one of
        // the two branches.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = "";

        // choose query
        if (isAUMRequest) {
            // AUM requests read the AUM management fee rates; otherwise the entrepreneur
            // management fee rates are read.
            query = QueryHelper.getPersistentLayerQuery("Rating",
                    "GET_ALL_AUM_MAN_FEE_RATES_PER_CATEGORY").getQuery();
        } else {
            query = QueryHelper.getPersistentLayerQuery("Rating",
                    "GET_ALL_ENT_MAN_FEE_RATES_PER_CATEGORY").getQuery();
        }

        // Both candidate queries take incentive kind at 1 and agreement kind at 2, so one binding
        // serves either branch.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind);
        // set result class
        jpaQuery.setResultClass(EntrepreneurManFeeRatesPerCategoryFLO.class);

        // return results
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getCIRatesPerDistributionKind(long, long)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IncentiveRateForDistributionKindFLO> getCIRatesPerDistributionKind(long incentivekind,
            long agreementKind) {
        // Reads CI incentive rates per distribution kind for one incentive kind and agreement
        // kind.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = "";
        // get query
        query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_RATES_PER_DISTRIBUTION_KIND_FOR_CI").getQuery();

        // set the params
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind);

        // set the result class for auto conversion
        jpaQuery.setResultClass(IncentiveRateForDistributionKindFLO.class);

        // execute
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getEntrepreneurProductsPerCategoryAndMeasureType(long, long, int)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<EntrepreneurManFeeProductPerCategoryFLO> getEntrepreneurProductsPerCategoryAndMeasureType(long incentivekind,
            long agreementKind, int measureType) {
        // Filters entrepreneur management fee products by incentive kind, agreement kind and
        // measure type, bound at positions 1 to 3 in that order.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = "";
        // get query
        query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_ENT_MAN_FEE_PRODUCTS_PER_CATEGORY_AND_MEASURE_TYPE").getQuery();

        // set parameter and result class bindings
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind)
                                                .setParameter(3, measureType);
        // Rows are mapped onto EntrepreneurManFeeProductPerCategoryFLO, the same type returned by
        // getAUMEntrepreneurProductsPerCategoryAndMeasureType.
        jpaQuery.setResultClass(EntrepreneurManFeeProductPerCategoryFLO.class);

        // execute and return result
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllowedGEPIncentiveAmounts()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getAllowedGEPIncentiveAmounts() {
        // Takes no parameters; each row of the single column becomes a Long amount.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_GEP_ALLOWED_AMOUNTS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(Long.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getFranchiseDistributionKinds ()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DistributionKindDetailFLO> getFranchiseDistributionKinds() {
        // Uses a general query that selects distribution kinds by type name.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_DISTRIBUTIONKINDS_OF_TYPE").getQuery();
        // The fixed type name "franchise_distribution_kind" at placeholder 1 limits the general
        // query to franchise kinds.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, "franchise_distribution_kind");
        jpaQuery.setResultClass(DistributionKindDetailFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProductReferences ()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductReferenceFLO> getProductReferences() {
        // Loads every product reference row with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_PRODUCT_REFERENCES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductReferenceFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProductCategories()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductCatgoryFLO> getProductCategories() {
        // Loads all product categories; getAumFundCategories maps a different query onto the same
        // ProductCatgoryFLO type.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_PRODUCT_CATEGORIES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductCatgoryFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getLCBProductReferences()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getLCBProductReferences() {
        // Reads LCB product references as Long ids.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_LCB_PRODUCTS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(Long.class);

        // A NoResultException is logged as a warning and replaced by Collections.EMPTY_LIST, which
        // is immutable, so callers must not add to the list returned on that path.
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            logger.warn("Could not find any LCB products", e);
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getLCBProductsSBFCMapping()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductMappingFLO> getLCBProductsSBFCMapping() {
        // Reads the SBFC product mappings; the NoResultException path returns the immutable empty
        // list after a warning.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_SBFC_PRODUCTSMAPPING").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductMappingFLO.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            logger.warn("Could not find any SBFC products mapping", e);
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllMedicalAids()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IDValueDTO> getAllMedicalAids() {
        // Each medical aid row is mapped onto IDValueDTO; the NoResultException path returns the
        // immutable empty list.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_MEDICAL_AIDS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(IDValueDTO.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            logger.warn("Could not find any LCB products", e);
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getTaxYearDates(java.util.Date, int)
     */
    @Override
    public DateRange getTaxYearDates(Date effectiveDate, int taxYearType) {
        // Finds the start and end of the tax year of the given type that covers the effective
        // date.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_TAX_YEAR_DATES").getQuery();
        // Binding order differs from the method's arguments: taxYearType goes to 1 and
        // effectiveDate to 2.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, taxYearType)
                                                .setParameter(2, effectiveDate);
        jpaQuery.setResultClass(DateRange.class);
        try {
            // Rows are mapped straight onto DateRange; no matching tax year gives null.
            DateRange range = (DateRange) jpaQuery.getSingleResult();
            return range;
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getMedicalAidCreditsRates(int)
     */
    @Override
    public TaxCreditsRatesFLO getMedicalAidCreditsRates(int taxYear) {
        // Reads medical aid credit rates for one tax year.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_MEDICAL_AID_CREDITS_RATES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, taxYear);
        jpaQuery.setResultClass(TaxCreditsRatesFLO.class);
        // Not caught: a tax year with no row raises NoResultException to the caller.
        return (TaxCreditsRatesFLO) jpaQuery.getSingleResult();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProductPerAQCTypeUsingMeasureType(long, long, int)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductPerAQCTypeFLO> getProductPerAQCTypeUsingMeasureType(long incentivekind, long agreementKind,
            int measureType) {
        // Maps incentive products to AQC types for one incentive kind, agreement kind and measure
        // type.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_INCENTIVE_PRODUCTS_PER_AQC_MAPPING_AND_MEASURE_TYPE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind)
                                                .setParameter(3, measureType);
        jpaQuery.setResultClass(ProductPerAQCTypeFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getRatePerAQCGroupTypeAndProductionClubStatus(long, long, int, java.util.List)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> getRatePerAQCGroupTypeAndProductionClubStatus(long incentivekind,
            long agreementKind,
            int productionClubID,
            List<String> aqcValues) {
        // Builds a comma-separated list of quoted SQL literals for the @1 marker; the list itself
        // must not be null, since the for-each would fail on it.
        StringBuilder aqcQuery = new StringBuilder();
        int counter = 0;
        for (String aqcValue : aqcValues) {
            // The comma goes before every value except the first, so ["A", "B'C"] becomes
            // 'A','B''C'.
            if (counter != 0) {
                aqcQuery.append(",");
            }

            aqcQuery.append("'");
            // quotes are doubled so the value stays inside its SQL literal
            aqcQuery.append(aqcValue == null ? null : aqcValue.replace("'", "''"));
            aqcQuery.append("'");
            counter++;
        }
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_RATES_PER_AQCTYPE_FOR_AQCGROUP_AND_PROD_STATUS").getQuery();

        // An empty aqcValues list puts nothing at @1, leaving whatever surrounds the marker in the
        // stored SQL.
        query = query.replace("@1", aqcQuery.toString());

        // The three scalar filters are still bound as parameters; only the AQC values are written
        // into the text.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind)
                                                .setParameter(3, productionClubID);

        jpaQuery.setResultClass(IncentiveRateForAQCGroupTypeAndProdClubStatusFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllAQCTypes()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IDValueDTO> getAllAQCTypes() {
        // Loads every AQC type as id/value pairs with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_AQCTYPES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(IDValueDTO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllAQCGroups()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IDValueDTO> getAllAQCGroups() {
        // Loads every AQC group as id/value pairs with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_AQCGROUPS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(IDValueDTO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllProductionClubStatus()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IDValueDTO> getAllProductionClubStatus() {
        // Loads every production club status as id/value pairs with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_PRODUCTION_CLUB_STATUSES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(IDValueDTO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getCIYearDates(int)
     */
    @Override
    public CalculationDateFLO getCIYearDates(int year) {
        // Reads the CI calculation dates for one year.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "CI_YEAR_DATES").getQuery();
        // The stored query uses the year at two placeholders, so the same value is bound at 1 and
        // 2.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, year)
                                                .setParameter(2, year);
        jpaQuery.setResultClass(CalculationDateFLO.class);
        try {
            // No row for the year gives null; more than one raises NonUniqueResultException.
            return (CalculationDateFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAQCGroupForAQCCode(java.lang.String)
     */
    @Override
    public IDValueDTO getAQCGroupForAQCCode(String aqcCode) {
        // Resolves one AQC code to its group as an id/value pair, or null when the code has no
        // group.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_AQC_GROUP_FOR_AQC_CODE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, aqcCode);
        jpaQuery.setResultClass(IDValueDTO.class);
        try {
            return (IDValueDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProductionClubConfigForAQCGroupAndYearlyPCRTotal(long, java.math.BigDecimal)
     */
    @Override
    public ProductionClubStatusConfigFLO getProductionClubConfigForAQCGroupAndYearlyPCRTotal(long aqcGroupID,
            BigDecimal earningsTotal) {
        // Picks the production club status config whose range fits the yearly earnings total
        // within one AQC group.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PRODUCTION_CLUB_STATUS_CONFIGS_FOR_AQCGROUP").getQuery();
        // aqcGroupID at 1 and earningsTotal at 2; the BigDecimal is passed as is, keeping its
        // scale.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, aqcGroupID)
                                                .setParameter(2, earningsTotal);
        jpaQuery.setResultClass(ProductionClubStatusConfigFLO.class);
        try {
            // No config for that total gives null; the query must give at most one row, or
            // getSingleResult throws.
            return (ProductionClubStatusConfigFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllProductionClubConfigsWhereRankingExists()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductionClubStatusConfigFLO> getAllProductionClubConfigsWhereRankingExists() {
        // Returns only configs that have a ranking, as chosen by the stored query; there is no
        // parameter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PRODUCTION_CLUB_STATUS_CONFIGS_WITH_RANKINGS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductionClubStatusConfigFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllProductToMPETypeMappingsForProvidentFundIncentive()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductReferenceToMPEMapping> getAllProductToMPETypeMappingsForProvidentFundIncentive() {
        // Lists product references with their MPE types for the provident fund incentive.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PROVIDENT_FUND_INCENTIVE_PRODUCTREFS_MPETYPE_MAPPINGS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductReferenceToMPEMapping.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllAdditionalNonProductMPETypesForProvidentFundIncentive()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getAllAdditionalNonProductMPETypesForProvidentFundIncentive() {
        // Lists the extra MPE types, not tied to products, that count toward the provident fund
        // incentive.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PROVIDENT_FUND_ADDIT_MPE_TYPES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(Long.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProvidentFundContributionRate(long, long)
     */
    @Override
    public BigDecimal getProvidentFundContributionRate(long aqcgroupID, long productionClubStatusID) {
        // Reads one contribution rate for an AQC group and production club status.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PROVIDENT_FUND_CONTRIBUTION_RATE_FOR_AQC_AND_PROD_CLUB_STATUS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, aqcgroupID)
                                                .setParameter(2, productionClubStatusID);
        jpaQuery.setResultClass(BigDecimal.class);
        // Not caught: a missing combination raises NoResultException, and several rows raise
        // NonUniqueResultException.
        return (BigDecimal) jpaQuery.getSingleResult();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getProvidentFundBenefitRateDetail(long)
     */
    @Override
    public ProvidentFundBenefitRateDetailFLO getProvidentFundBenefitRateDetail(long benefitPropertyKind) {
        // Reads the rate detail for one benefit property kind; a missing kind raises
        // NoResultException to the caller.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_PROVIDENT_FUND_RATE_FOR_BENEFIT_TYPE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, benefitPropertyKind);
        jpaQuery.setResultClass(ProvidentFundBenefitRateDetailFLO.class);
        return (ProvidentFundBenefitRateDetailFLO) jpaQuery.getSingleResult();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllActiveProductsForExternalSystem(za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ProductDetailsFLO> getAllActiveProductsForExternalSystem(FitAndProperExternalSystemCode systemCode) {
        // Lists active products whose external code starts with the system's code; systemCode must
        // not be null.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_ACTIVE_PRODUCTS_FOR_EXTERNAL_SYSTEM").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The "%" is added to the bound value rather than to the SQL, so the query does a prefix
        // match such as code "A" matching any value beginning with "A".
        jpaQuery.setParameter(1, systemCode.getCode() + "%");

        jpaQuery.setResultClass(ProductDetailsFLO.class);

        try {
            // NoResultException is turned into null, while an ordinary empty result stays an empty
            // list.
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAllCoreExceptionCodes()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<CoreExceptionCodesFLO> getAllCoreExceptionCodes() {
        // Loads every core exception code with no parameters.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_CORE_EXCEPTION_CODES").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(CoreExceptionCodesFLO.class);

        return jpaQuery.getResultList();
    }

    /**
     * Finds the single tax certificate override for an agreement, tax year, SARS code and company
     * within a date window, or null when none exists.
     */
    @Override
    public TaxCertificateOverridesFLO getTaxCertificateOverrides(long agreementNr, int taxYear, String sarsCode,
            int companyCode, Date startDate, Date endDate) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_TAX_CERTIFICATE_OVERRIDES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        // Placeholders 1 to 4 take the four key values in the order agreement number, tax year,
        // SARS code and company code.
        jpaQuery.setParameter(1, agreementNr);
        jpaQuery.setParameter(2, taxYear);
        jpaQuery.setParameter(3, sarsCode);
        jpaQuery.setParameter(4, companyCode);
        // The stored query uses each window bound twice: startDate fills 5 and 6 and endDate fills
        // 7 and 8, so these pairs must stay together if the SQL changes.
        jpaQuery.setParameter(5, startDate);
        jpaQuery.setParameter(6, startDate);
        jpaQuery.setParameter(7, endDate);
        jpaQuery.setParameter(8, endDate);

        jpaQuery.setResultClass(TaxCertificateOverridesFLO.class);

        try {
            return (TaxCertificateOverridesFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Loads all gateway PCR enhancement rows with no parameters.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<PCREnhancementDTO> getAllGateWayInvEnhancments() {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_GATEWAY_PCR_ENHANCEMENTS").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(PCREnhancementDTO.class);

        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager#getAllDPEClawbackReliefList()
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DPEClawbackReliefFlo> getAllDPEClawbackReliefList() {
        // Loads the full DPE clawback relief list with no parameters.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_DPE_CLAWBACK_RELIEF_LIST").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setResultClass(DPEClawbackReliefFlo.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager#getAllDPEExcludeTemplateList()
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DPEExcludeTemplateFlo> getAllDPEExcludeTemplateList() {
        // Loads the DPE clawback exclude template list with no parameters.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_DPE_CLAWBACK_EXCLUDE_TEMPLATE_LIST")
                .getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setResultClass(DPEExcludeTemplateFlo.class);
        return jpaQuery.getResultList();
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getEntrepreneurProductsPerCategoryAndTrCode(long, long, int)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> getEntrepreneurProductsPerCategoryAndTrCode(long incentivekind,
            long agreementKind, int measureType) {
        // Same three bindings as getEntrepreneurProductsPerCategoryAndMeasureType (incentive kind,
        // agreement kind, measure type) but a query that returns TR code rows.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = "";
        // get query
        query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_ENT_MAN_FEE_PRODUCTS_PER_CATEGORY_AND_TRCODE").getQuery();

        // set parameter and result class bindings
        StringBuffer buffer = new StringBuffer();
        // The buffer only copies the stored text; nothing is appended, so the query runs as
        // stored.
        buffer.append(query);

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(buffer.toString())
                                                .setParameter(1, incentivekind)
                                                .setParameter(2, agreementKind)
                                                .setParameter(3, measureType);
        jpaQuery.setResultClass(EntrepreneurManFeeProductPerCategoryTRCODEFLO.class);

        // execute and return result
        return jpaQuery.getResultList();
    }

    /**
     * Upserts the external policy reference for a contract: updates the first existing row for
     * company "LIB", or inserts a new one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateExternalPolicyRef(CoreTransferDto dto) throws PersistenceException {

        try {
            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

            String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_EXTERNAL_POLICY_REF").getQuery();

            // The company is fixed at "LIB"; only the contract number comes from the transfer
            // data.
            OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                    .setParameter(1, "LIB")
                                                    .setParameter(2, dto.getContractNumber());

            jpaQuery.setResultClass(ExternalPolicyRefEntity.class);

            List<Object> list = jpaQuery.getResultList();

            // When several rows match, only the first one returned is changed; the rest are left
            // as they are.
            if ((list != null) && (list.size() > 0)) {

                ExternalPolicyRefEntity dto1 = (ExternalPolicyRefEntity) list.get(0);

                // getPriBibLife must hold a decimal number within long range; otherwise parseLong
                // throws and the catch below wraps it.
                dto1.setExternalRef(Long.parseLong(dto.getPriBibLife()));
                // The update time is taken from the server clock at the moment of the call.
                dto1.setUpdateDate(new Timestamp(System.currentTimeMillis()));

                // merge writes the changed row back through the persistence context.
                jpaEntityManager.merge(dto1);
            } else {
                ExternalPolicyRefEntity dto1 = new ExternalPolicyRefEntity();

                // New rows are marked with admin value "CONVERT" and company "LIB", matching the
                // company used in the lookup above.
                dto1.setAdminUACF("CONVERT");
                dto1.setCompany("LIB");
                dto1.setExternalRef(Long.parseLong(dto.getPriBibLife()));
                dto1.setPolicyRef(dto.getContractNumber());
                dto1.setUpdateDate(new Timestamp(System.currentTimeMillis()));

                // persist schedules an insert; the row is written when the surrounding transaction
                // flushes or commits.
                jpaEntityManager.persist(dto1);
            }
        } catch (Exception e) {
            // Every failure, including parse errors and persistence errors, leaves as a
            // CommunicationException that keeps the original cause.
            throw new CommunicationException("Unable to update policy reference", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getDistinctProductRefsFromGatewayPCRS() {
        // Returns the distinct product references seen in gateway PCRs, one Long per row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_DISTINCT_PROD_REFS_FROM_GATEWAYPRCS").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(Long.class);
        List<Long> list = jpaQuery.getResultList();
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<RiskBenefitFLO> getAllRiskBenefitsByProductRef(int productRef) {

        // Reads risk benefit lookups for one product reference bound at placeholder 1.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_RISKBENEFITS_LOOKUP").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, productRef);
        jpaQuery.setResultClass(RiskBenefitFLO.class);
        List<RiskBenefitFLO> list = jpaQuery.getResultList();
        return list;

    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getMCCCodeDetails(String)
     */
    @Override
    public MCCCodeEntity getMCCCodeDetails(String mccCode) throws DataNotFoundException {
        // Unlike most methods this uses a named query on the plain entity manager, with the MCC
        // code bound at 1.
        Query query = entityManager.createNamedQuery("MCCDETAILS_WITHMCCCODE").setParameter(1, mccCode);
        try {
            return (MCCCodeEntity) query.getSingleResult();
        } catch (NoResultException e) {
            // A missing code is reported as DataNotFoundException naming the code, rather than as
            // null.
            throw new DataNotFoundException("Unable to find details of the MCC code '" + mccCode + "'");
        }
    }

    @Override
    public String getAvailableMCCCode(String firstThreeDigits) {
        // Finds an unused MCC code that starts with the given three digits, or null when none is
        // left.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_AVAILABLE_MCC_CODE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, firstThreeDigits);
        jpaQuery.setResultClass(String.class);
        try {
            return (String) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @Override
    public String getReusableMCCCode(String firstThreeDigits) {
        // Same prefix lookup as getAvailableMCCCode but through the reusable-code query; null when
        // nothing matches.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_REUSABLE_MCC_CODE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, firstThreeDigits);
        jpaQuery.setResultClass(String.class);
        try {
            return (String) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Records an MCC code as used by building a fresh entity from the arguments and merging it.
     */
    @Override
    public void updateUtilisedMCCCode(String mccCode, String branchCode, String capturedBy, java.sql.Date effectiveFrom,
            java.sql.Date effectiveTo) {

        try {
            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
            // A new instance is filled rather than a loaded one, so merge copies these values onto
            // the row with the same identity if one exists, or inserts a new row otherwise.
            MCCCodeEntity dto1 = new MCCCodeEntity();

            dto1.setMccCode(mccCode);
            dto1.setBranchCode(branchCode);
            dto1.setCapturedBy(capturedBy);
            dto1.setEffectiveFrom(effectiveFrom);
            dto1.setEffectiveTo(effectiveTo);
            jpaEntityManager.merge(dto1);

        } catch (Exception e) {
            // Any failure is wrapped in CommunicationException with the original cause kept.
            throw new CommunicationException("Unable to update MCC Code", e);
        }
    }

    /**
     * Follows the same steps as updateUtilisedMCCCode: a new MCCCodeEntity from the five
     * arguments, merged, with failures wrapped in CommunicationException.
     */
    public void endMCCCode(String mccCode, String branchCode, String capturedBy, java.sql.Date effectiveFrom,
            java.sql.Date effectiveTo) {

        try {
            OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
            MCCCodeEntity dto1 = new MCCCodeEntity();

            dto1.setMccCode(mccCode);
            dto1.setBranchCode(branchCode);
            dto1.setCapturedBy(capturedBy);
            dto1.setEffectiveFrom(effectiveFrom);
            dto1.setEffectiveTo(effectiveTo);
            jpaEntityManager.merge(dto1);

        } catch (Exception e) {
            throw new CommunicationException("Unable to update MCC Code", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getAdviserLinkingSalesCatAllowed() {
        // Lists the sales category codes allowed for adviser linking, one string per row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALLOWED_ADVISERLINKING_SALESCAT").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(String.class);
        List<String> list = jpaQuery.getResultList();
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getBCSalesCatAllowed() {
        // Lists the sales category codes allowed for BC, one string per row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALLOWED_BC_SALESCAT").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(String.class);
        List<String> list = jpaQuery.getResultList();
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<FindAnFAConfigFLO> getFindAnFAConfigsAll() {
        // Loads every Find an FA config row with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_FIND_AN_FA-CONFIG-RETRIEVE_ALL")
                .getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(FindAnFAConfigFLO.class);
        List<FindAnFAConfigFLO> list = jpaQuery.getResultList();
        return list;
    }

    /**
     * Looks up one Find an FA config for an agreement kind and number, or null when none exists.
     */
    @Override
    public FindAnFAConfigFLO getFindAnFAConfigsWithAgreementKindAndNr(long agreementKind, Long agreementNr) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_AN_FA-CONFIG-WITH-KIND_AND_NR")
                .getQuery();
        // Agreement kind fills placeholders 1 and 3 with the number between them; agreementNr is a
        // Long and may be bound as null.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, agreementKind)
                                                .setParameter(2, agreementNr)
                                                .setParameter(3, agreementKind);
        jpaQuery.setResultClass(FindAnFAConfigFLO.class);
        try {
            return (FindAnFAConfigFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductCatgoryFLO> getAumFundCategories() {
        // Loads AUM fund categories, mapped onto the same type as getProductCategories.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_AUM_FUND_CATEGORIES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(ProductCatgoryFLO.class);
        return jpaQuery.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Long> getFutureEarningStatementSRSIDs() {
        // Reads the SRS ids for long-running future earning statements as Long values.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_LONGRUNFESTMTS_SRSIDS").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(Long.class);

        // NoResultException is logged and replaced by the immutable empty list.
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            logger.warn("Could not find any LCB products", e);
            return Collections.EMPTY_LIST;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public PrimeInterestRateFLO getInterestRates() {
        // Reads the prime interest rate row; null when the query gives no row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_PRIMEINTERESTRATES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(PrimeInterestRateFLO.class);
        try {
            return (PrimeInterestRateFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public SarsInterestRateFLO getSarsInterestRates() {
        // Reads the SARS interest rate row; null when the query gives no row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_SARSINTERESTRATES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(SarsInterestRateFLO.class);
        try {
            return (SarsInterestRateFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager
     *      #getAUMEntrepreneurProductsPerCategoryAndMeasureType(long, long, int, int, int)
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<EntrepreneurManFeeProductPerCategoryFLO> getAUMEntrepreneurProductsPerCategoryAndMeasureType(long incentivekind,
            long agreementKind, int measureType, int categoryId, int indicator) {
        // AUM variant of the product-per-category lookup that also filters on category and an
        // indicator.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_ALL_AUM_PRODUCTS_PER_CATEGORY_AND_MEASURE_TYPE_INDICATOR").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // Five positional bindings in order: incentive kind, agreement kind, measure type,
        // category id, indicator.
        jpaQuery.setParameter(1, incentivekind);
        jpaQuery.setParameter(2, agreementKind);
        jpaQuery.setParameter(3, measureType);
        jpaQuery.setParameter(4, categoryId);
        jpaQuery.setParameter(5, indicator);

        jpaQuery.setResultClass(EntrepreneurManFeeProductPerCategoryFLO.class);

        return jpaQuery.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getAQCFromCommissionForPolicyInfoRate(String aqcSegment) throws DataNotFoundException {
        // Lists the distinct AQC values for one AQC segment from the commission-for-policy-info
        // rates.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_UNIQUE_AQC_FOR_COMMISSIONFORPOLICYINFO").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setParameter(1, aqcSegment);

        jpaQuery.setResultClass(String.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            // NoResultException is rethrown as DataNotFoundException with the original as its
            // cause.
            throw new DataNotFoundException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productNr, String aqcSegment,
            String aqc, Integer premiumType) throws DataNotFoundException {
        // Reads commission rates for a product, AQC segment, AQC and premium type.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_COMMISSIONFORPOLICYINFORATE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The stored query repeats its four filters, so placeholders 5 to 8 take the same values
        // as 1 to 4 in the same order.
        jpaQuery.setParameter(1, productNr);

        jpaQuery.setParameter(2, aqcSegment);

        jpaQuery.setParameter(3, aqc);

        jpaQuery.setParameter(4, premiumType);

        jpaQuery.setParameter(5, productNr);

        jpaQuery.setParameter(6, aqcSegment);

        jpaQuery.setParameter(7, aqc);

        jpaQuery.setParameter(8, premiumType);

        jpaQuery.setResultClass(CommissionForPolicyInfoRateFLO.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            // NoResultException becomes DataNotFoundException; an empty list is returned as it is.
            throw new DataNotFoundException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productNr, Integer premiumType,
            boolean isLapse, Integer premiumMonth) throws DataNotFoundException {
        // Lapse variant: filters by product and premium type, with the lapse flag and optional
        // month written into the SQL text.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_COMMISSIONFORPOLICYINFORATE_LAPSE").getQuery();
        // the lapse flag and optional premium month condition replace the $3 marker in the query
        String tmp = isLapse ? "1" : "0";
        // For isLapse true and premiumMonth 3 the marker text becomes "1 and premium_month = 3";
        // with premiumMonth null it stays "1".
        if (premiumMonth != null)
            tmp += " and premium_month = " + premiumMonth;
        // replaceAll takes a regular expression, so the dollar is escaped to match a literal $3;
        // the replacement holds only digits and plain text, so it needs no escaping.
        query = query.replaceAll("\\$3", tmp);

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // productNr and premiumType are bound twice, at 1 and 2 and again at 3 and 4, because the
        // stored SQL uses each pair twice.
        jpaQuery.setParameter(1, productNr);

        jpaQuery.setParameter(2, premiumType);

        jpaQuery.setParameter(3, productNr);

        jpaQuery.setParameter(4, premiumType);

        jpaQuery.setResultClass(CommissionForPolicyInfoRateFLO.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            throw new DataNotFoundException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    /**
     * 
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager#getAllBenefitGroupsList()
     */
    public List<DPEBenefitGroupFLO> getAllBenefitGroupsList() {
        // Loads the DPE benefit group list with no parameters.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_DPE_BENEFIT_GROUP_LIST").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setResultClass(DPEBenefitGroupFLO.class);
        return jpaQuery.getResultList();
    }

    @Override
    /**
     * 
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager#getCommissionForPolicyInfoRate(int premiumType, int pcrCode, int transCode)
     */
    @SuppressWarnings("unchecked")
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int premiumType, int pcrCode,
            int transCode) throws DataNotFoundException {

        // Reads commission rates by premium type together with a PCR code and a transaction code.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_COMMISSIONFORPOLICYINFORATE_PREMTYPE_PCR_OR_TRANS_CODE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // The three values fill placeholders 1 to 3 and again 4 to 6 in the same order, matching
        // the repeated filters in the stored query.
        jpaQuery.setParameter(1, premiumType);
        jpaQuery.setParameter(2, pcrCode);
        jpaQuery.setParameter(3, transCode);

        jpaQuery.setParameter(4, premiumType);
        jpaQuery.setParameter(5, pcrCode);
        jpaQuery.setParameter(6, transCode);

        jpaQuery.setResultClass(CommissionForPolicyInfoRateFLO.class);

        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            throw new DataNotFoundException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productNr, int premiumType,
            String segment) throws DataNotFoundException {
        // Reads commission rates for a product, premium type and segment.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_COMMISSIONFORPOLICYINFORATE_PRODUCT_PREMIUMTYPE_SEGMENT").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // Placeholders 1 to 3 take product, premium type and segment, and 4 to 6 repeat them in
        // the same order.
        jpaQuery.setParameter(1, productNr);

        jpaQuery.setParameter(2, premiumType);

        jpaQuery.setParameter(3, segment);

        jpaQuery.setParameter(4, productNr);

        jpaQuery.setParameter(5, premiumType);

        jpaQuery.setParameter(6, segment);

        jpaQuery.setResultClass(CommissionForPolicyInfoRateFLO.class);
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            throw new DataNotFoundException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<BigDecimal> getAllOverrideRates() {
        // Reads all provident fund override rates as BigDecimal values.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_ALL_PROVIDENTFUND_OVERRIDE_RATES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setResultClass(BigDecimal.class);

        // NoResultException is logged and replaced by the immutable empty list.
        try {
            return jpaQuery.getResultList();
        } catch (NoResultException e) {
            logger.warn("Could not find any Override rates", e);
            return Collections.EMPTY_LIST;
        }
    }

    @Override
    public NewToIndustryValuesFLO getAmountAndMonthsForSubsidyName(String subsidyName) {
        // Reads the amount and month values for one new-to-industry subsidy name, or null when the
        // name has no row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_NEW_TO_INDUSTRY_AMOUNT_MONTH_VALUE").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query)
                                                .setParameter(1, subsidyName);

        jpaQuery.setResultClass(NewToIndustryValuesFLO.class);
        try {
            return (NewToIndustryValuesFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getSubsidyValues() {
        // Lists the new-to-industry subsidy values as strings, with no filter.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_NEW_TO_INDUSTRY_VALUES").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setResultClass(String.class);
        return jpaQuery.getResultList();

    }

    /**
     * @see za.co.garvevan.persistence.rating.IRatingEntityManager #getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(long, int, int)
     */
    @Override
    public DpeDistributionKindRecoveryFLO getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(long templateId,
            int agmtKind, int currentdistributionKind) {
        // Finds the DPE recovery setting for a template, agreement kind and current distribution
        // kind, bound at 1 to 3 in that order.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating",
                "GET_DPE_DISTRIBUTION_KIND_RECOVERY_FOR_TEMPLATEID").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1, templateId);
        jpaQuery.setParameter(2, agmtKind);
        jpaQuery.setParameter(3, currentdistributionKind);
        jpaQuery.setResultClass(DpeDistributionKindRecoveryFLO.class);
        try {
            // No matching row gives null; more than one raises NonUniqueResultException.
            return (DpeDistributionKindRecoveryFLO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }
}

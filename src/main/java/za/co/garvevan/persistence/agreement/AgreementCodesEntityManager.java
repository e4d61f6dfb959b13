/*
 * Looks up agreement code records by one of many alternative keys, each method running its own
 * named native SQL query and mapping the columns onto AgreementCodesDTO. Every method takes the
 * same path: unwrap the injected EntityManager to OpenJPA, fetch the query text from QueryHelper
 * under the "SrsEJB" group, bind the key as positional parameter 1, set the result class, then
 * execute. The single-result finders turn an empty result into DataNotFoundException, while the
 * three findAll methods return a list that is empty when nothing matches. The only state they
 * share is the container-injected EntityManager, so they need no call order.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * As a stateless session bean, any pooled instance may serve a given call, so nothing
 * caller-specific is kept in fields and each method builds its query from scratch.
 */
@Stateless
public class AgreementCodesEntityManager implements Serializable, IAgreementCodesEntityManager {

    private static final long serialVersionUID = -7106821204714906681L;

    /**
     * Injected by the container for the "SRSPersistenceUnit" unit, and the name attribute also
     * registers the reference under that name in the component environment; every method here uses
     * it only to create native queries.
     */
    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithConsultantCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithConsultantCode(long thirteenDigitConsultantCode) throws DataNotFoundException {
        // OpenJPAPersistence.cast unwraps the standard EntityManager so that createNativeQuery
        // yields an OpenJPAQuery, whose setResultClass is what lets rows come back as
        // AgreementCodesDTO objects.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The SQL text lives outside this class: QueryHelper resolves it by group and key, and it
        // must contain exactly one positional placeholder, since only parameter 1 is bound.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findAgreementCodesWithConsultantCode").getQuery();
        // The key is a primitive long, so a null key can never reach the query.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, thirteenDigitConsultantCode);
        // Without a result class, a native query returns raw column values, and the cast to
        // AgreementCodesDTO below would fail with a ClassCastException.
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            // getSingleResult expects exactly one row: no row raises NoResultException, handled
            // below, and more than one raises NonUniqueResultException, which propagates to the
            // caller.
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // The checked exception puts the key in its message, so key 1234567890123 gives
            // "Agreement codes not found for 1234567890123".
            throw new DataNotFoundException("Agreement codes not found for " + thirteenDigitConsultantCode);
        }

        // Only reached after a successful fetch, so the value returned is the mapped row and never
        // the null initialiser.
        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithCompassCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithCompassCode(long compassCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same steps as the consultant-code lookup, with only the query key and the key shown in
        // the error message changed.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByCompassCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, compassCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // Callers must catch or declare DataNotFoundException, since an unmatched code never
            // returns null.
            throw new DataNotFoundException("Agreement codes not found for " + compassCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithLibertyActiveCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithLibertyActiveCode(long libertyActiveCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Here too the query key string must match the stored entry exactly, because QueryHelper
        // resolves it by name.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByLibertyActiveCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, libertyActiveCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + libertyActiveCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithMedschemeCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithMedschemeCode(long medschemeCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Nothing is appended to this query, so any limit on the number of rows must come from the
        // stored SQL itself.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByMedschemeCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, medschemeCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // Only NoResultException is translated, so a database or mapping error reaches the
            // caller as a persistence exception rather than DataNotFoundException.
            throw new DataNotFoundException("Agreement codes not found for " + medschemeCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithProvidentFundNumber(java.lang.String)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithProvidentFundNumber(String providentFundNumber) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The appended " fetch first row only WITH UR" caps the result at one row and asks for
        // uncommitted-read isolation, so a fund number shared by several agreements returns one of
        // them instead of raising NonUniqueResultException. Which row comes back depends on any
        // ordering in the stored query. The leading space keeps the clause apart from the query's
        // last token, so the stored text must end without its own row limit, isolation clause or
        // terminator.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByProvidentFundNumber").getQuery()
                + " fetch first row only WITH UR";
        // The fund number is a String, so unlike the long-keyed finders a null can be passed in
        // and bound.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, providentFundNumber);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            // With the row cap, this fetch yields either the first matching row or
            // NoResultException; for example, three matches return just one.
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + providentFundNumber);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAllAgreementCodesWithProvidentFundNumber(java.lang.String)
     */
    @Override
    public List<AgreementCodesDTO> findAllAgreementCodesWithProvidentFundNumber(String providentFundNumber) {
        // Runs the same stored query as the single provident-fund finder but keeps every matching
        // row.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Only " with ur" is appended, so there is no row cap, and rows written by transactions
        // that have not yet committed may appear in the list.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByProvidentFundNumber").getQuery() + " with ur";
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, providentFundNumber);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        // getResultList returns an empty list rather than throwing when nothing matches, so this
        // method declares no DataNotFoundException; the unchecked cast to List<AgreementCodesDTO>
        // depends on setResultClass above.
        return (List<AgreementCodesDTO>) jpaQuery.getResultList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithProperAgreementCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithProperAgreementCode(long properAgreementCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The query key names the latest record, but no row cap is appended here, so any narrowing
        // to one row has to be in the stored SQL, or two matches end in NonUniqueResultException.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByLatestProperAgreementCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, properAgreementCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // The message shows only the number, not which kind of code was searched, so it reads
            // the same as a failed lookup by any other long key.
            throw new DataNotFoundException("Agreement codes not found for " + properAgreementCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStanlibLinkedBusinessCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStanlibLinkedBusinessCode(long stanlibLinkedBusinessCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // This finder and the one below use different stored queries, so the same number can match
        // under one and fail under the other.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStanlibLinkedBusinessCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, stanlibLinkedBusinessCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + stanlibLinkedBusinessCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStanlibUnitTrustCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStanlibUnitTrustCode(long stanlibUnitTrustCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The key string is matched character for character in QueryHelper, so renaming this
        // method has no effect on which query runs.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStanlinkUnitTrustCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, stanlibUnitTrustCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // Long keys are printed in decimal with no padding, so a leading-zero code such as
            // 00123 appears as 123.
            throw new DataNotFoundException("Agreement codes not found for " + stanlibUnitTrustCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithLCBQuantumCode(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithLCBQuantumCode(long lcbQuantumCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Another single-row finder with nothing appended, so its uniqueness depends wholly on the
        // stored query.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByLcbQuantumCode").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, lcbQuantumCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + lcbQuantumCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStandardBankBondAccountNumber1(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStandardBankBondAccountNumber1(long standardBankBondAccountNumber1) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Each of the five numbered bond-account finders uses its own query key, whose final digit
        // matches the method's, and the key is the only thing that differs between them.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStandardBankBondAccountNumber1").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, standardBankBondAccountNumber1);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // A miss here does not fall back to the other four account-number queries, so a caller
            // that wants to try every slot must call each finder in turn.
            throw new DataNotFoundException("Agreement codes not found for " + standardBankBondAccountNumber1);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStandardBankBondAccountNumber2(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStandardBankBondAccountNumber2(long standardBankBondAccountNumber2) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same steps as the first bond-account finder, using the key that ends in 2.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStandardBankBondAccountNumber2").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, standardBankBondAccountNumber2);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // The message leaves out which of the five account slots was searched, so callers that
            // care must track that themselves.
            throw new DataNotFoundException("Agreement codes not found for " + standardBankBondAccountNumber2);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStandardBankBondAccountNumber3(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStandardBankBondAccountNumber3(long standardBankBondAccountNumber3) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same steps as the first bond-account finder, using the key that ends in 3.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStandardBankBondAccountNumber3").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, standardBankBondAccountNumber3);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + standardBankBondAccountNumber3);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStandardBankBondAccountNumber4(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStandardBankBondAccountNumber4(long standardBankBondAccountNumber4) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same steps as the first bond-account finder, using the key that ends in 4.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStandardBankBondAccountNumber4").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, standardBankBondAccountNumber4);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + standardBankBondAccountNumber4);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithStandardBankBondAccountNumber5(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStandardBankBondAccountNumber5(long standardBankBondAccountNumber5) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Same steps as the first bond-account finder, using the key that ends in 5.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStandardBankBondAccountNumber5").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, standardBankBondAccountNumber5);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // As with the other bond-account finders, a miss raises DataNotFoundException, and two
            // or more matches propagate NonUniqueResultException.
            throw new DataNotFoundException("Agreement codes not found for " + standardBankBondAccountNumber5);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithObjectId(long)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithObjectId(long objectId) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Looks up by object id with a stored query that has nothing appended, so the query must
        // match at most one row.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByObjectId").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, objectId);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            throw new DataNotFoundException("Agreement codes not found for " + objectId);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAgreementCodesWithRiskFundCode(java.lang.String)
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithRiskFundCode(String riskFundCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Appends the same row cap and uncommitted-read clause as the provident-fund finder, so
        // duplicate risk fund codes return one arbitrary matching row instead of an error.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByRiskFundCode").getQuery() + " fetch first row only WITH UR";
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, riskFundCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // Reached only when no row matches at all, because the row cap already prevents
            // NonUniqueResultException.
            throw new DataNotFoundException("Agreement codes not found for " + riskFundCode);
        }

        return codesDTO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.persistence.agreement.IAgreementCodesEntityManager#findAllAgreementCodesWithRiskFundCode(java.lang.String)
     */
    @Override
    public List<AgreementCodesDTO> findAllAgreementCodesWithRiskFundCode(String riskFundCode) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Lists every row for the risk fund code under uncommitted-read isolation, with no row
        // cap, pairing with the single finder above.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByRiskFundCode").getQuery() + " with ur";
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, riskFundCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        // Returns an empty list when nothing matches, so callers test isEmpty instead of catching
        // DataNotFoundException.
        return (List<AgreementCodesDTO>) jpaQuery.getResultList();
    }

    /**
     * The offshore unit-trust code is a String like the fund codes, so a null can be passed in,
     * and the message would then read "Agreement codes not found for null".
     */
    @Override
    public AgreementCodesDTO findAgreementCodesWithStanlibOffshoreUnitTrustCode(String stanlibOffshoreUnitTrustCode) throws DataNotFoundException {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The same row cap and isolation suffix as the other String-keyed single finders, so
        // duplicates yield one row.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStanlibOffshoreUnitTrustCode").getQuery()
                + " fetch first row only WITH UR";
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, stanlibOffshoreUnitTrustCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        AgreementCodesDTO codesDTO = null;

        try {
            codesDTO = (AgreementCodesDTO) jpaQuery.getSingleResult();
        } catch (NoResultException e) {
            // DataNotFoundException here means no row at all, because the row cap turns several
            // matches into one.
            throw new DataNotFoundException("Agreement codes not found for " + stanlibOffshoreUnitTrustCode);
        }

        return codesDTO;
    }

    /**
     * The list counterpart of the offshore unit-trust finder, returning all matches rather than
     * the first.
     */
    @Override
    public List<AgreementCodesDTO> findAllAgreementCodesWithStanlibOffshoreUnitTrustCode(String stanlibOffshoreUnitTrustCode) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Appends only " with ur", so the list has no row cap and can include uncommitted rows.
        String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "SRS_findByStanlibOffshoreUnitTrustCode").getQuery() + " with ur";
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, stanlibOffshoreUnitTrustCode);
        jpaQuery.setResultClass(AgreementCodesDTO.class);
        // An empty list signals no match, and the unchecked cast relies on the result class set
        // just above.
        return (List<AgreementCodesDTO>) jpaQuery.getResultList();
    }
}

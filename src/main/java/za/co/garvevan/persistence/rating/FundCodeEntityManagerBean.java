/*
 * Implements the fund code lookups against the rating persistence unit. List methods run named
 * JPQL queries with their argument as positional parameter 1 and return the results unchanged.
 * Single-record methods keep only the first row: getFundCodeById reads FundCodes through a named
 * query, while the three FundCodeFLO lookups run native SQL fetched from QueryHelper under the
 * "Rating" group and map rows to FundCodeFLO. When nothing matches these return null, and when
 * several rows match the extra rows are dropped.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.persistence.rating.flo.FundCodeFLO;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Bean for managing FundCode persistence
 * 
 * @see FundCodeFLO
 */
@Stateless
public class FundCodeEntityManagerBean implements FundCodeEntityManager, Serializable {

	private Logger logger = Logger.getLogger(FundCodeEntityManagerBean.class);

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;

	/**
	 * A public no-argument constructor lets the EJB container create pooled instances.
	 */
	public FundCodeEntityManagerBean() {
	}

	/**
	 * Query database to get a list of FundCode records.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FundCodes> getFundByCode(List<String> param) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FundCodes_getFundByCode");
		// The whole list of codes goes in as the single positional parameter 1.
		query.setParameter(1,param);

        List<FundCodes> resultList = query.getResultList();


        return resultList;
	}

    /**
     * Query database to get a list of FundCode records.
     */
    @SuppressWarnings("unchecked")
	@Override
    public List<FundCodes> getAllFundCodes(){

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
                .cast(entityManager);
        OpenJPAQuery query = jpaEntityManager
                .createNamedQuery("SRS.FundCodes_getAllFundCodes");

        // Returned as produced, with no filtering or count check.
        List<FundCodes> resultList = query.getResultList();
        return resultList;

    }

    @SuppressWarnings("unchecked")
	@Override
    public FundCodes getFundCodeById(Long fundCodeId) {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
                .cast(entityManager);
        OpenJPAQuery query = jpaEntityManager
                .createNamedQuery("SRS.FundCodes_getFundByCodeId");
        query.setParameter(1,fundCodeId);
        // The first row wins: if two rows share an id, the one the query lists first is returned,
        // and with none the method gives null.
        if (query.getResultList() != null && !query.getResultList().isEmpty()) {
            return (FundCodes) query.getResultList().get(0);
        }
        return null;
    }

	@SuppressWarnings("unchecked")
	@Override
    public FundCodeFLO getFundCodeByCode(String fundCode) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Rating",
				"GET_AUM_FUND_CODES_BY_CODE").getQuery();
		// Native SQL bypasses JPQL, so the text must suit the database the unit points at.
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// The code fills positional placeholder 1 of the native SQL.
		jpaQuery.setParameter(1, fundCode);
		// The result class must be set before the query runs so each row is mapped to FundCodeFLO.
		jpaQuery.setResultClass(FundCodeFLO.class);
		
		if (jpaQuery.getResultList() != null
				&& !jpaQuery.getResultList().isEmpty()) {
			return (FundCodeFLO) jpaQuery.getResultList().get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<FundCodes> getAllFundCodesForBatchCode(String fundBatchTypeCodeName) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager
				.createNamedQuery("SRS.FundCodes_getFundByBatchCode");
		// The batch type code name fills positional parameter 1 of the named query.
		query.setParameter(1, fundBatchTypeCodeName);

		List<FundCodes> resultList = query.getResultList();
		return resultList;
	}

	@Override
	public FundCodeFLO getFundCodeForBatchCodeAndFundCode(String batchCode,
			String fundCode) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Rating",
				"GET_FUND_CODES_BY_CODE_AND_BATCH_CODE").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// Parameters follow the placeholder order in the SQL, not the method's argument order:
		// fundCode is 1 and batchCode is 2.
		jpaQuery.setParameter(1, fundCode);
		jpaQuery.setParameter(2, batchCode);
		jpaQuery.setResultClass(FundCodeFLO.class);
		
		if (jpaQuery.getResultList() != null
				&& !jpaQuery.getResultList().isEmpty()) {
			return (FundCodeFLO) jpaQuery.getResultList().get(0);
		}
		return null;
	}

	@Override
	public FundCodeFLO getDFMModelCodeForCode(String dfmModel) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Rating",
				"GET_DFM_MODEL_BY_CODE").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// The model code fills placeholder 1, and the matching row is returned as a FundCodeFLO
		// like the other code lookups.
		jpaQuery.setParameter(1, dfmModel);
		jpaQuery.setResultClass(FundCodeFLO.class);
		
		if (jpaQuery.getResultList() != null
				&& !jpaQuery.getResultList().isEmpty()) {
			return (FundCodeFLO) jpaQuery.getResultList().get(0);
		}
		return null;
	}

}

/*
 * Stateless bean that fetches calculation dates for a period by running native SQL. The SQL is
 * looked up once, when the class initialises, from QueryHelper under the "Rating" group. Each call
 * binds the date type's version and the start and end dates to that SQL, and maps the rows onto
 * CalculationDateFLO.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class CICalculationDateEntityManager implements Serializable, ICICalculationDateEntityManager {

	/**
	 * Serialisation id
	 */
	private static final long serialVersionUID = 2553751681207458013L;

	/**
	 * Local logger
	 */
	private Logger logger = Logger.getLogger(CICalculationDateEntityManager.class);

	/**
	 * Entity manager
	 */
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;

	static {

		new QueryHelper();
		// If this lookup throws, the class fails to initialise and no instance of the bean can be
		// created.
		CALC_DATES_FOR_PERIOD_QUERY = QueryHelper.getPersistentLayerQuery("Rating", "CALC_DATES_FOR_PERIOD_QUERY").getQuery();

	}

	/**
	 * A static field may be assigned in an earlier static block. Because this declaration has no
	 * initializer, the assigned SQL is kept.
	 */
	static String CALC_DATES_FOR_PERIOD_QUERY;

	/**
	 * Default constructor
	 */
	public CICalculationDateEntityManager() {

	}

	@Override
	public List<CalculationDateFLO> findFastLaneCalculationDatesForPeriod(CIDateType dateType, Date startDate, Date endDate) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(CALC_DATES_FOR_PERIOD_QUERY);

		// The bindings are positional: version is 1, start is 2 and end is 3. A null dateType
		// throws NullPointerException.
		jpaQuery.setParameter(1, dateType.getVersion());
		jpaQuery.setParameter(2, startDate);
		jpaQuery.setParameter(3, endDate);
		// setResultClass maps each native result row onto a CalculationDateFLO instead of
		// returning raw column arrays.
		jpaQuery.setResultClass(CalculationDateFLO.class);

		return jpaQuery.getResultList();

	}

}

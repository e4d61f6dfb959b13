/*
 * Stateless bean over the RatingPersistenceUnit that serves CI calculation dates and
 * interest-on-debit-balance date rows. Both finders cast the injected EntityManager to OpenJPA's
 * extension, run a named query and set a result class, so rows come back as the listed entity
 * type. update merges a changed dates entity back into the persistence context.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.persistence.rating.entity.CICalculationDateViewEntity;
import za.co.garvevan.persistence.rating.entity.InterestOnDebitBalanceDatesEntity;

@Stateless
public class InterestOnDebitBalancesDatesEntityManager implements IInterestOnDebitBalancesDatestEntityManager, Serializable {
	private static final long serialVersionUID = 1L;

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	
	@Override
	public List<CICalculationDateViewEntity> findFastLaneCICalculationDateQuery(CIDateType dateType, Date startDate, Date endDate) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("GetCiCalculationDatesByVersion");
		// Positional parameters are 1-based and must line up with the markers in the named query.
		// The version taken from the CIDateType is bound as a Long and selects which
		// calculation-date version is read.
		jpaQuery.setParameter(1, new Long(dateType.getVersion()));
		// startDate binds to position 2 (tested against lastDayOf) and endDate to 3 (tested against
		// firstDayOf), so every period overlapping the range is returned.
		jpaQuery.setParameter(2, startDate);
		jpaQuery.setParameter(3, endDate);
		// setResultClass is an OpenJPA query method, which is why the plain EntityManager is cast
		// first; it maps each result row onto CICalculationDateViewEntity.
		jpaQuery.setResultClass(CICalculationDateViewEntity.class);
		return (List<CICalculationDateViewEntity>) jpaQuery.getResultList();
	}

	@Override
	public List<InterestOnDebitBalanceDatesEntity> findFastLaneInterestOnDebitBalanceDatesWhereExecutedDateIsNull() {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("getInterestOnDebitBalanceDatesWhereExecutedDateIsNull");
		jpaQuery.setResultClass(InterestOnDebitBalanceDatesEntity.class);
		return (List<InterestOnDebitBalanceDatesEntity>) jpaQuery.getResultList();
	}

	@Override
	public void update(InterestOnDebitBalanceDatesEntity balanceDatesEntity) {
		// merge copies the argument's state onto a managed instance and leaves the argument itself
		// detached. The change is written when the container-managed transaction of this stateless
		// bean commits.
		entityManager.merge(balanceDatesEntity);
	}

}

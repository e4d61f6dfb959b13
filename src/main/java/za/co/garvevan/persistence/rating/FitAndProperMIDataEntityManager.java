/*
 * Reads and writes FitAndProper MI data rows through the injected rating persistence context. The
 * party lookup binds the named parameter partyOid and turns NoResultException into null. persist
 * merges, then flushes. getAllPartiesStored runs native SQL loaded from QueryHelper under the
 * "Rating" group and maps each row to a Long.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.FitAndProperMIDataEntity;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class FitAndProperMIDataEntityManager implements
		IFitAndProperMIDataEntityManager, Serializable {

	private static final long serialVersionUID = -3268909768524064011L;
	private Logger logger = Logger
			.getLogger(FitAndProperMIDataEntityManager.class);

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;

	@Override
	public FitAndProperMIDataEntity getFitAndProperMIDataForPartyOid(
			Long partyOid) {
		if (partyOid != null && !partyOid.equals("")) {
			OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
					.cast(entityManager);

			try {
				// getSingleResult throws NoResultException when nothing matches, which is caught
				// below; several matches raise NonUniqueResultException, which is not caught and
				// reaches the caller.
				return (FitAndProperMIDataEntity) jpaEntityManager
						.createNamedQuery(
								"FitAndProperMIDataEntity.NAMED_QUERY_GET_MI_DATA_FOR_PARTY_OID")
						.setParameter("partyOid", partyOid).getSingleResult();
			} catch (NoResultException nre) {
				// Nothing found; valid possibility
			}
		}
		return null;
	}

	@Override
	public FitAndProperMIDataEntity persist(FitAndProperMIDataEntity entity) {
		if (entity != null) {
			// merge returns the managed instance, and that instance, not the argument, is what
			// gets returned.
			entity = entityManager.merge(entity);
		}
		// Flush runs even for a null entity, writing every pending change in the context now, so
		// database errors surface inside this call rather than at commit.
		entityManager.flush();
		return entity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Long> getAllPartiesStored() {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Rating",
				"GET_ALL_PARTIES_IN_FP_MI_TABLE").getQuery();
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// Without a result class the native query would give raw rows; this maps each row to a
		// Long.
		jpaQuery.setResultClass(Long.class);

		return jpaQuery.getResultList();
	}

}

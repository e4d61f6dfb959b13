/*
 * Finds DPE distribution versions for a template, reports the largest stored OID, and persists new
 * versions. The template lookup uses a named query and detaches its results. The max lookup runs
 * native SQL against the SRS schema.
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

import za.co.garvevan.persistence.rating.entity.DpeDistributionVersionEntity;

@Stateless
public class DpeDistributionVersionEntityManager implements IDpeDistributionVersionEntityManager, Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger.getLogger(DpeDistributionVersionEntityManager.class);
	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	EntityManager entityManager;

	public List<DpeDistributionVersionEntity> findDistributionVersionByTemplateOID(long templateId) {

			// A template id of 0 returns null with no query, while a non-zero id with no versions
			// returns an empty list.
			if (templateId == 0){
				return null;
			}
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DpeDistributionVersionEntity> dpeDistributionVersions = jpaEntityManager.createNamedQuery("Dpedistributionversion.findByTemplateid").setParameter("templateid", templateId).getResultList();
		jpaEntityManager.detachAll(dpeDistributionVersions);
			return dpeDistributionVersions;
		} catch (NoResultException e) {
			
			return null;
			
		}
	
	}

	public Long findMaxOID() {
		Long maxOID;
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNativeQuery("Select max(oid) from SRS.DpeDistributionVersion");
		// With an empty table MAX yields null, so the method returns null, not 0. The cast throws
		// ClassCastException if the driver maps the column to another numeric type.
		maxOID = (Long) query.getSingleResult();
		return maxOID;

	}

	public void persist(DpeDistributionVersionEntity distributionVersion) {
		// Inserts the new version at flush or commit time.
		entityManager.persist(distributionVersion);
		
	}

}

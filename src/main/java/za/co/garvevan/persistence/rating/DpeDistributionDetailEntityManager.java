/*
 * Loads DPE distribution detail rows for one distribution detail version OID and saves new detail
 * rows; loaded rows are returned detached.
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

import za.co.garvevan.persistence.rating.entity.DpeDistributionDetailEntity;

@Stateless
public class DpeDistributionDetailEntityManager implements IDpeDistributionDetailEntityManager, Serializable {

	private static final long serialVersionUID = -8386249497754662182L;

	private Logger logger = Logger.getLogger(DpeDistributionDetailEntityManager.class);
	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	EntityManager entityManager;

	public List<DpeDistributionDetailEntity> findDpeDistributionDetailByDistributionDetailVersionOID(long oid) {

			// An OID of 0 returns null without touching the database; a non-zero OID with no rows
			// gives an empty list.
			if (oid == 0){
				return null;
			}
		
		OpenJPAEntityManager jpaEntityManager =  OpenJPAPersistence.cast(entityManager);
		try {
			List<DpeDistributionDetailEntity> dpeDistributionDetails = jpaEntityManager.createNamedQuery("DpedistributiondetailEntity.findByDistributiondetailversionoid").setParameter("distributiondetailversionoid",oid).getResultList();
		// Detached results are plain objects afterwards, so changing them does not update the
		// stored rows.
		jpaEntityManager.detachAll(dpeDistributionDetails);
			return dpeDistributionDetails;
		} catch (NoResultException e) {
			
			// NoResultException is mapped to null as well.
			return null;
			
		}
	
	}

	/**
	 * Persists a new entity; the insert happens when the surrounding transaction flushes or
	 * commits.
	 */
	public void save(	DpeDistributionDetailEntity dpeDistributionDetail){
			entityManager.persist(dpeDistributionDetail);

	}

}

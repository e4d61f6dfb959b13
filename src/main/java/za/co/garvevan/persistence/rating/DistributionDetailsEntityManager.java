package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.rating.entity.DistributionDetails;

/**
 * This class manages access to the DistributionDetails entity
 */
@Stateless
public class DistributionDetailsEntityManager implements IDistributionDetailsEntityManager {

	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	private EntityManager entityManager;

	/**
	 * Get the list of Distribution details entities for a template
	 * @param templateOID template id
	 * @param templateKind description kind of the template
	 * @param distribKind description kind of the distribution kind
	 * @return list of Distribution details entities
	 */
	@SuppressWarnings("unchecked")
	public List<DistributionDetails> getDistributionDetailsForTemplateID(int templateOID,int templateKind,int distribKind) {
		List<DistributionDetails> ret = null;

		Query query = entityManager.createNamedQuery("getDistributionDetailsForTemplateID");
		query.setParameter(1, templateOID);
		query.setParameter(2, templateKind);
		query.setParameter(3, distribKind);
		ret = query.getResultList();

		return ret;

	}

}

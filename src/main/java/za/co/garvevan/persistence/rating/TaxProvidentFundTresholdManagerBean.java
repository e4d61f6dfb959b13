/*
 * Looks up the provident fund threshold row for one tax year and returns it as a DTO, or null when
 * no row exists. The named query getThresholdByTaxYear runs through the OpenJPA view of the
 * injected EntityManager. convertEntitytoDTO then copies the single entity found into a new DTO,
 * field by field.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.rating.TaxProvidentFundTresholdDTO;
import za.co.garvevan.persistence.rating.entity.TaxTresholdProvidentFundFringeBenefit;

@Stateless
public class TaxProvidentFundTresholdManagerBean implements TaxProvidentFundTresholdManager, Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = Logger.getLogger(TaxProvidentFundTresholdManagerBean.class);
	
	@PersistenceContext(unitName = "RatingPersistenceUnit", name="RatingPersistenceUnit")
	EntityManager entityManager;
	
	@Override
	public TaxProvidentFundTresholdDTO getTaxProvidentFundTresholdByTaxYear(
			int taxYear) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("getThresholdByTaxYear");
		// taxYear is bound as positional parameter 1 and autoboxed to Integer.
		jpaQuery.setParameter(1, taxYear);
		
		// When no row exists for the tax year, getSingleResult throws NoResultException, which
		// yields a null DTO. More than one row gives NonUniqueResultException, which is not caught here.
		TaxTresholdProvidentFundFringeBenefit entity = null;
		try {
			entity = (TaxTresholdProvidentFundFringeBenefit) jpaQuery.getSingleResult();
		} catch (NoResultException e) {
			entity = null;
		}
		
		return convertEntitytoDTO(entity);
				
	}
	
	/**
	 * Converts from an Entity to a DTO object
	 * 
	 * @param entity
	 * @return dto
	 */
	private TaxProvidentFundTresholdDTO convertEntitytoDTO(TaxTresholdProvidentFundFringeBenefit entity) {
		
		// A null entity, as left by the NoResultException branch, skips the copy and returns null,
		// so callers must handle a null DTO.
		TaxProvidentFundTresholdDTO dto = null;
		
		if (entity != null) {
			dto = new TaxProvidentFundTresholdDTO();

			dto.setOid(entity.getOid());
			// Four values are copied: oid, remuneration percentage, threshold and the smoothing
			// flag. The entity and DTO spell the threshold accessor differently: getThreshold on
			// one, setTreshold on the other.
			dto.setRemunetationPercentage(entity.getRemunetationPercentage());
			dto.setTreshold(entity.getThreshold());
			dto.setEnableSmoothing(entity.isEnableSmoothing());
		}
		
		return dto;
	}
}

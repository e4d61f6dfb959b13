package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.dto.rating.DescriptionDTO;
import za.co.garvevan.persistence.rating.entity.Description;

/**
 * This class manages access to the Description entity
 */
@Stateless
public class DescriptionEntityManager implements IDescriptionEntityManager {

	@PersistenceContext(unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	private EntityManager entityManager;

	/**
	 * Get a list of Description entities using name 
	 * @param name Description entity name
	 * @return list of Description entities
	 */
	public List<Description> findValuesByName(String name){
		List<Description> ret = null;

		Query query = entityManager.createNamedQuery("Find_Rating_SRS_DescriptionByName");
		ret = query.setParameter(1, name).getResultList();
		return ret;

	}
	
	/**
	 * Get a list of Description entites using a description kind
	 * @param descriptionkind Description Kind
	 * @return List of descriptions that their description kind are like descriptionkind
	 */
	public List<Description> findValuesByDescriptionKind(int descriptionkind){
		List<Description> ret = null;

		Query query = entityManager.createNamedQuery("Find_Rating_SRS_DescriptionByDescriptionKind");
		ret = query.setParameter(1, descriptionkind).getResultList();
		return ret;

	}
	/**
	 * Get the Description using its unique id
	 * @param uniqueID unique id
	 * @return the Description object, or null if none is found
	 */
	public Description findValueByUniqueID(int uniqueID){
		Description ret = null;
		Object result = null;
		// NoResultException is turned into a null return, so callers test for null instead of
		// catching.
		try{
			Query query = entityManager.createNamedQuery("Find_Rating_SRS_DescriptionByUniqueID");
			result = query.setParameter(1, uniqueID).getSingleResult();
		}catch(NoResultException nre){
			result = null;
		}
		if(result !=null){
			ret = (Description)result;
		}
		return ret;
	}
	
	public Integer findMaxUniqid() {
		// MAX over no rows yields null, so this returns null on an empty table. The cast needs the
		// column to come back as an Integer.
		Query query = entityManager.createNativeQuery("Select max(uniqid) from srs.description"); 
		Integer maxUniqueID = (Integer) query.getSingleResult();
		return maxUniqueID;
	}

	public Integer findMaxReferenceByDescriptionKind(int descriptionKind) {
		// Returns null when no description of this kind exists. The kind is bound to ?1 below.
		Query query = entityManager.createNativeQuery("Select max(reference) from srs.description where descriptionkind = ?1"); 
		query.setParameter(1, descriptionKind);
		Integer maxReference = (Integer) query.getSingleResult();
		return maxReference;
	}

	/**
	 * Returns null when nothing matches, because the empty catch swallows NoResultException. A
	 * NonUniqueResultException from several matches is not caught.
	 */
	public Description findDescrtionByDescKindAndMaxRef(int descriptionKind, int maxRef) {
		Description ret = null;
		Object result = null;
		Query query = entityManager.createNamedQuery("Find_Rating_SRS_DescriptionByDescriptionKindAndMaxRef");
		query.setParameter(1, descriptionKind);
		query.setParameter(2, maxRef);
		try {
			result =  query.getSingleResult();
			if(result != null){
				ret = (Description) result;
			}
		} catch (NoResultException e) {
		}
		return ret;
	}

	/**
	 * queryString is run as a complete JPQL statement, so the caller builds the whole query text.
	 */
	public List<Description> findDescriptionsByUniqueIDs(String queryString) {
		Query query = entityManager.createQuery(queryString);
		List<Description> resultList = query.getResultList();
		return resultList; 
	}

	/**
	 * The entity becomes managed here. The insert is written at flush or commit, so key errors may
	 * surface then.
	 */
	public void persist(Description description) {
		entityManager.persist(description);
	}
	
	/**
	 * Get the description using the UniqueID, converted to a DTO
	 */
	public DescriptionDTO findByUniqueID(int uniqueID){
		DescriptionDTO ret = null;
		Object result = null;
		try{
			Query query = entityManager.createNamedQuery("Find_Rating_SRS_DescriptionByUniqueID");
			result = query.setParameter(1, uniqueID).getSingleResult();
		}catch(NoResultException nre){
			result = null;
		}
		if(result !=null){
			ret = covertDescriptiontoDescriptionDTO(result);
		}
		return ret;
	}
	
	/**
	 * Convert the datastore object to the transfer object.
	 * @return the converted entity to dto
	 */
	private DescriptionDTO covertDescriptiontoDescriptionDTO(Object result){
		Description description = (Description)result;
		DescriptionDTO descriptionDTO = new DescriptionDTO();
		descriptionDTO.setDescription(description.getDescription());
		descriptionDTO.setDescriptionKind(description.getDescriptionKind());
		descriptionDTO.setEndDate(description.getEndDate());
		descriptionDTO.setName(description.getName());
		descriptionDTO.setReference(description.getReference());
		descriptionDTO.setStartDate(description.getStartDate());
		descriptionDTO.setUniqId(description.getUniqId());
			
		return descriptionDTO;
	
	}

}

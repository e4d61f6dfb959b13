package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.rating.DescriptionDTO;
import za.co.garvevan.persistence.rating.entity.Description;

@Local
/**
 * <b>Purpose</b> To perform all the database access logic regarding the
 * DescriptionEntity
 */
public interface IDescriptionEntityManager extends Serializable {
	/**
	 * Find a list of DescriptionEntity classes given a particular name
	 *
	 * @param name
	 *            The name to search for
	 * @return List<DescriptionEntity> entities found for the search criteria
	 */
	public List<Description> findValuesByName(String name);

	/**
	 * Find a list of DescriptionEntity classes given a particular description
	 * kind
	 *
	 * @param descriptionKind
	 *            The description kind to search for
	 * @return List<DescriptionEntity> entities found for the search criteria
	 */
	public List<Description> findValuesByDescriptionKind(int descriptionKind);

	/**
	 * Find the DescriptionEntity given a unique ID
	 *
	 * @param uniqueId
	 *            The id to search for
	 * @return DescriptionEntity that matches with the given uniqueId
	 */
	public Description findValueByUniqueID(int uniqueId);
	
	/**
	 * Same unique-id lookup as findValueByUniqueID, but returns a DescriptionDTO instead of the
	 * entity.
	 */
	public DescriptionDTO findByUniqueID(int uniqueId);

	/**
	 * Get the maximum unique ID from the DESCRIPTION table
	 * 
	 * @return max unique ID
	 */
	public Integer findMaxUniqid();

	/**
	 * Given a description kind return the maximum reference in that description
	 * kind
	 *
	 * @param descriptionKind
	 *            The description kind to search for in the DESCRIPTION table
	 * @return the maximum reference
	 */
	public Integer findMaxReferenceByDescriptionKind(int descriptionKind);


    /**
     * Pairs with findMaxReferenceByDescriptionKind to fetch the row that holds that maximum
     * reference.
     */
    public Description findDescrtionByDescKindAndMaxRef(int descriptionKind,int maxReference);

    /**
     * The ids are passed as a single String, not a list.
     */
    public List<Description> findDescriptionsByUniqueIDs(String descriptionIDs);

	/**
	 * Stores a new or changed Description row.
	 */
	public void persist(Description entity);

}

package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.dto.rating.ExternalReferenceDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.MaxExternalRef;

/**
 * A reference moves from reserved to either committed or released. getAvailableExternalReference
 * hands one out. commitReservedReference records it as used, releaseReservedReference makes it
 * available again, and recoverReference tries to reclaim one skipped after a failure. These three
 * take the ExternalReferenceDTO type that the getters return and report the outcome as a boolean,
 * so a false result must be checked.
 */
@Local
public interface IExternalReferenceEntityManager 
{	
	/**
	 * Searches the MAX_EXTERNAL_REF table for a record that matches referenceKind and where the 
	 * release_time is not null (indicating that the record is free to be used).
	 * 
	 * @param referenceKind the type of reference
	 * @return a dto object containing all reference details, or null if none is available
	 */
	public ExternalReferenceDTO getAvailableExternalReference(long referenceKind) throws DataNotFoundException;
	
	/**
	 * Searches the MAX_EXTERNAL_REF table for a record that matches referenceKind and where the 
	 * release_time is not null (indicating that the record is free to be used).
	 * 
	 * @param referenceKind the type of reference
	 * @param productOID optional - product need not be persisted to call this method
	 * @param systemPrefix optional only required if a contract reference is desired
	 * @return a dto object containing all reference details, or null if none is available
	 */
	public ExternalReferenceDTO getAvailableExternalReference(	long 	referenceKind,
														  		Long 	productOID,
														  		String 	systemPrefix) throws DataNotFoundException;
	
	/**
	 * Marks a reference (as de)available by setting it's release time or resetting it to null.
	 * @param referenceDTO 
	 */
	public boolean releaseReservedReference(final ExternalReferenceDTO referenceDTO) throws DataNotFoundException;
	
	
	/**
	 * Commits a reserved reference (if reference was used).
	 * @param referenceDTO 
	 */
	public boolean commitReservedReference(	final ExternalReferenceDTO referenceDTO) throws DataNotFoundException;
	
	/**
	 * Used to recover skipped references (usually due to failure). 
	 * This method does not necessarilly guarantee a recovery.
	 * @param referenceDTO the reference that was skipped
	 * @return True if the recovery succeded, or False if it did not
	 */
	public boolean recoverReference(final ExternalReferenceDTO referenceDTO) throws DataNotFoundException; 
	
	/**
	 * Persist the MaxExternalRef entity object to the DB.
	 * 
	 * @param maxExternalRef 
	 */
	public void save(MaxExternalRef maxExternalRef);	

}

package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.AQCApplicableType;
import za.co.garvevan.interfaces.rating.difffactor.AQCProductType;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;

/**
 * Local EJB view over the differential factor scales. The single-row lookups, by product and
 * segment or by index, declare DataNotFoundException; the list finders declare no exception. New
 * rows go through addDiffFactor and existing ones through updateDiffFactor. Use the broadcast
 * finder wherever row order matters to the fastlane broadcast service.
 */
@Local
public interface IDifferentialFactorEntityManager {

	/**
	 * Looks up the scale for a particular product's segment and char type name
	 * 
	 * @param type
	 * @param productKind
	 * @param segment
	 * @return
	 * @throws DataNotFoundException
	 */
	public DifferentialFactorEntity findDiffFactorForProductSegmentNameAQC(AQCProductType	type,
																		   int 	productKind,
																		   String	segment) throws DataNotFoundException;
	
	/**
	 * Looks up all the Diff factor scales in the database
	 * 
	 * @return
	 */
	public List<DifferentialFactorEntity> findAllFromDiffFactor();
	
	/**
	 * Looks up a Diff factor scale for a particular index
	 * 
	 * @param index
	 * @return
	 * @throws DataNotFoundException 
	 */
	public DifferentialFactorEntity findDiffFactorForIndex(int index) throws DataNotFoundException;
	
	/**
	 * Looks up the Diff factor scales for a particular segment
	 * 
	 * @param segmentKind
	 * @return
	 */
	public List<DifferentialFactorEntity> findDiffFactorForSegmentName(int segmentKind);
	
	/**
	 * Looks up the Diff factor scales for a particular segment and AQC Applicable type
	 * 
	 * @param segmentKind
	 * @param aqcApplicableType
	 * @return
	 */
	public List<DifferentialFactorEntity> findDiffFactorForSegmentAndAqcAppType(int segmentKind, AQCApplicableType aqcApplicableType);
	
	/**
	 * Looks up all the Diff factor scales in the database specifying the order
	 * which the fastlane broadcast service requires
	 * 
	 * @return
	 */
	public List<DifferentialFactorEntity> findAllDiffFactorOrderedForBroadcast();
	
	/**
	 * Calls the save method for an entity manager.
	 * 
	 * @param differentialFactorEntity
	 */
	public void addDiffFactor(DifferentialFactorEntity differentialFactorEntity);
	
	/**
	 * Calls the update method for an entity manager.
	 * 
	 * @param differentialFactorEntity
	 */
	public void updateDiffFactor(DifferentialFactorEntity differentialFactorEntity);
}

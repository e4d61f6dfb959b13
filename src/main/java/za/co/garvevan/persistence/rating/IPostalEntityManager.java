package za.co.garvevan.persistence.rating;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.businesscard.IPostalServiceLocationsFLO;
import za.co.garvevan.dto.databaseenum.rating.PostalRegionDBEnumDTO;
import za.co.garvevan.dto.party.contactdetail.search.AddressSearchType;
import za.co.garvevan.dto.party.contactdetail.search.SuburbSearchDTO;
import za.co.garvevan.interfaces.party.PartyServiceLocationRetrieveType;
import za.co.garvevan.interfaces.rating.SuburbSearchType;
import za.co.garvevan.persistence.rating.entity.fastlane.PostalAreaFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.PostalPostalCodeFLO;

/**
 * The postal lookups step down from region to area to postal code. The region lookup takes the
 * region's DBEnum DTO, while the area lookup takes a bare int area ID.
 * findPostalServiceLocationsByIds is generic: the Class argument fixes the element type of the
 * returned list, which must implement IPostalServiceLocationsFLO. retrieveTypes is varargs, so it
 * may be omitted and then arrives as an empty array.
 */
@Local
public interface IPostalEntityManager {
	/**
	 * Retrieves a list of cities starting with the given string
	 * 
	 * @param startingWith the start of the word to find
	 * @return a list of cities starting with startingWith
	 */
	public List<String> findCity(String startingWith);

	/**
	 * Retrieves a list of suburbs matching the given criteria
	 * 
	 * @param suburbOwner whether we require the current owner of the suburb or not
	 * @param postalCode the string to search on
	 * @param addressSearchType the type of address search
	 * @return a List of SuburbSearchDTO objects
	 */
	public List<SuburbSearchDTO> findSuburb(SuburbSearchType	suburbOwner, 
													   String			postalCode, 
													   AddressSearchType  addressSearchType);
	
	
	/**	
	 * This method finds postalPostalCodes in PostalPostalCodes where there is a
	 * relationship between the PostalPostcode and the PostalAreaPostalPostcodes
	 * where the given areaID is equal to the PostalAreaPostalPostcode.areaID. 
	 * @param areaID The ID of an area in PostalArea
	 * @return A list of PostalAreaPostalPostcodes.
	 */
	public List<PostalPostalCodeFLO> findPostalPostalCodeWithArea(int areaID); 
	
	/**	
	 * This method finds postalAreas in PostalArea where there is a
	 * relationship between the PostalArea and the PostalRegion through
	 * PostalArea.RegionID and PostalRegion.ID.
	 * @param regionID The ID of the PostalRegionDBEnumDTO
	 * @return A list of PostalArea.
	 */
	public List<PostalAreaFLO> findPostalAreaWithRegion(PostalRegionDBEnumDTO regionID); 
	
	/**
	 * 
	 * @param <T>
	 * @param type
	 * @param entityIds The entity IDs to retrieve
	 * @param locationIds The location IDs to retrieve (null for all).
	 * @param addressIds The address IDs to retrieve
	 * @param retrieveTypes additional types to retrieve within the type
	 * @return
	 */
	public <T extends IPostalServiceLocationsFLO> List<T> findPostalServiceLocationsByIds(final Class<T> type, final Collection<Long> entityIds,
			final Collection<Long> locationIds, final Collection<Long> addressIds,
			final PartyServiceLocationRetrieveType ... retrieveTypes);
	


}

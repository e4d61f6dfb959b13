/*
 * Declares the local EJB contract for maintaining additional hierarchy views, hierarchy node
 * characteristics and address classifications. Each kind has a list read, an add that takes the
 * entity plus the acting userID, and an update that returns an entity. Two max methods return
 * boxed Long values, and a boolean check tests a suburb, main town, town and province tuple.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.AdditionalHierarchyViewEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeAddressClassificationEntity;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity;

@Local
public interface IRatingTableEntityManager {

	public abstract List<AdditionalHierarchyViewEntity> getAddtionalHierarchyViews();

	public abstract List<AdditionalHierarchyViewEntity> getLowerLevels(
			final String parentLevel, boolean orderedBy);

	public abstract List<MiHierarchyNodeCharacteristicsEntity> getHierarchyNodeCharacteristics();

	public abstract List<MiHierarchyNodeAddressClassificationEntity> getHierarchyAddressClassifications();

	void addAdditionalHierarchy(
			AdditionalHierarchyViewEntity additionalHierarchyViewEntity,
			String userID);
	
	AdditionalHierarchyViewEntity updateAdditionalHierarchy(
			AdditionalHierarchyViewEntity additionalHierarchyViewEntity);

	void addHierarchyNodeCharacteristics(
			MiHierarchyNodeCharacteristicsEntity miHierNodeChar,
			String userID);
	
	MiHierarchyNodeCharacteristicsEntity updateHierarchyNodeCharacteristics(
			MiHierarchyNodeCharacteristicsEntity miHierNodeChar);

	void addHierarchyAddressClassification(
			MiHierarchyNodeAddressClassificationEntity miHierarchyAddressClass,
			String userID);
	
	MiHierarchyNodeAddressClassificationEntity updateHierarchyAddressClassification(
			MiHierarchyNodeAddressClassificationEntity miHierarchyAddressClass);

	/**
	 * The boxed Long return allows null, which a caller must check before unboxing to avoid a
	 * NullPointerException.
	 */
	Long maxHierarchyNodeCharacteristics();

	Long maxHierarchyAdditionalHierarchyView();

	/**
	 * Returns a plain boolean for the four-part address, so the caller gets a yes or no answer
	 * with no row attached.
	 */
	public abstract boolean getSuburbByMainTownTownAndProvince(
			final String suburb, final String mainTown, final String town,
			final String province);
}

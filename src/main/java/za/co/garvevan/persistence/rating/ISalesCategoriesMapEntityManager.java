/*
 * Declares local EJB lookups over the sales category map. These cover division lists, sales
 * categories for all divisions or for one, and variants filtered by an int screenId. Some return
 * plain category strings and others return full SalesCategoriesMapEntity rows.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;

@Local
public interface ISalesCategoriesMapEntityManager {

	public abstract List<String> getDivisions();

	public abstract List<String> getAllSalesCategories();

	public abstract List<SalesCategoriesMapEntity> getSalesCategories(final String division);

	public abstract List<String> getFilteredSalesCategories(final String division, final int screenId);

	public abstract List<String> getFilteredSalesCategoriesOnKind(final int screenId);

	public abstract List<String> getDivisionExtReference(final int screenId);

	public abstract List<SalesCategoriesMapEntity> getSalesCategoryScreensMapping(final String division, final int screenId);

	public abstract List<String> getSalesCategoryWithoutFAIS();

	public abstract List<SalesCategoriesMapEntity> getSalesCategoryForServicingPanel();
}

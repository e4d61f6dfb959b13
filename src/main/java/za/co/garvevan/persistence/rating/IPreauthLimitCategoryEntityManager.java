/*
 * Local EJB contract that resolves a preauth limit category in three ways: by string ID, by
 * integer kind, or as the default for an agreement.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.persistence.rating.entity.PreauthLimitCategory;

@Local
public interface IPreauthLimitCategoryEntityManager {

	public PreauthLimitCategory getPreauthLimitCategoryByID(String preauthLimitCategoryID);
	
	public PreauthLimitCategory getPreauthLimitCategoryByKind(int preauthLimitCategoryKind);
	
	public PreauthLimitCategory getDefaultPreauthLimitCategoryByContext(AgreementDTO agreement);
}

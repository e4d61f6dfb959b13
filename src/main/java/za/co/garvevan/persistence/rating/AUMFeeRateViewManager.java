/*
 * Local EJB contract for reading AUM fee rate view rows that belong to one sales category id.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.AUMFeeRateView;

@Local
public interface AUMFeeRateViewManager {
	
	List<AUMFeeRateView> getAumRateViewBySalesCategory(long salesCategory);
	
}

package za.co.garvevan.persistence.rating;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.persistence.rating.entity.CICalculationDateViewEntity;
import za.co.garvevan.persistence.rating.entity.InterestOnDebitBalanceDatesEntity;

/**
 * The fastlane finder selects rows whose executed date is null, so a row stays in its results
 * until an update stores an executed date. The CI calculation lookup filters by date type between
 * startDate and endDate.
 */
@Local
public interface IInterestOnDebitBalancesDatestEntityManager {
	
	/**
	 * Searches for all interest on debit balances that still have to do daily broadcasts and are able to
	 * proceed with the calculation and execution of fastlane day rates.
	 * 
	 * @return a list of entity objects
	 */
	public List<InterestOnDebitBalanceDatesEntity> findFastLaneInterestOnDebitBalanceDatesWhereExecutedDateIsNull();
	
	/**
	 * Update method for a entity manager.
	 * 
	 * @param entity
	 */
	public void update(InterestOnDebitBalanceDatesEntity entity);
	
	/**
	 * 
	 * @param dateType
	 * @param startDate
	 * @param endDate
	 * @return A List of CICalculationDates if any else zero
	 */
	public List<CICalculationDateViewEntity> findFastLaneCICalculationDateQuery(CIDateType	dateType,
																				Date  		startDate,
																				Date		endDate);
}

/*
 * Local EJB contract for fund code lookups: the list lookups and the lookup by id return FundCodes
 * entities, while the lookups by code return FundCodeFLO rows.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.persistence.rating.flo.FundCodeFLO;

/**
 * Interface for managing FundCode persistence
 * 
 * @see FundCodes
 * @see FundCodeFLO
 */
@Local
public interface FundCodeEntityManager {
	
	List<FundCodes> getFundByCode(List<String> param);

	List<FundCodes> getAllFundCodes();

	FundCodes getFundCodeById(Long fundCodeId);

	FundCodeFLO getFundCodeByCode(String fundCode);

	List<FundCodes> getAllFundCodesForBatchCode(String fundBatchTypeCodeName);
	/**
	 * The bean binds fundCode as parameter 1 and batchCode as parameter 2, the reverse of the
	 * argument order.
	 */
	FundCodeFLO getFundCodeForBatchCodeAndFundCode(String batchCode,
			String fundCode);

	FundCodeFLO getDFMModelCodeForCode(String dfmModel);

}

package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.dto.rating.TaxProvidentFundTresholdDTO;

/**
 * This is a local view, so only callers inside the same application reach it.
 */
@Local
public interface TaxProvidentFundTresholdManager {

	/**
	 * Retrieves a Tax Provident Fund Treshold for a given tax year
	 *
	 * @return the treshold DTO
	 */
	public TaxProvidentFundTresholdDTO getTaxProvidentFundTresholdByTaxYear(int taxYear);

}

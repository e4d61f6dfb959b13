package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.ElectronicCommStatementEntity;

/**
 * One preference per agreement: the finder returns a single entity and declares
 * DataNotFoundException.
 */
@Local
public interface IElectronicCommStatementEntityManager
{
	/**
	 * Retrieves a commission statement preference given an agreementOID.
	 *
	 * @param agreementOID the agreementOID
	 * @return a ElectronicCommStatementEntity object
	 * @throws DataNotFoundException
	 */
	public ElectronicCommStatementEntity findCommStatementsForAgreement(long agreementOID) throws DataNotFoundException;
}

package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.EstablishAllowancePaymentEntity;
import za.co.garvevan.persistence.rating.entity.EstablishAllowanceRecoveryEntity;

/**
 * The payment and recovery sides mirror each other, each with a find-all and a single-row lookup
 * by month of service. Unlike the finders that declare DataNotFoundException, none of these
 * declares an exception.
 */
@Local
public interface IEstablishAllowanceEntityManager 
{
	/**
	 * Retrieves all establish allowance payment records
	 * @return List of EstablishAllowancePaymentEntity object
	 */
	public List<EstablishAllowancePaymentEntity> findAllEstablishAllowancePayment();
	
	/**
	 * Retrieves the pay% for a given month
	 * @param monthOfService An integer representing the given month
	 * @return a EstablishAllowancePaymentEntity object or null if not found
	 */
	public EstablishAllowancePaymentEntity findEstablishPayForMonthOfService(int monthOfService);
	
	/**
	 * Retrieves all establish allowance recovery records
	 * @return List of EstablishAllowanceRecoveryEntity object
	 */
	public List<EstablishAllowanceRecoveryEntity> findAllEstablishAllowanceRecovery();
	
	/**
	 * Retrieves the recovery% for a given month
	 * @param monthOfService An integer representing the given month
	 * @return a EstablishAllowanceRecoveryEntity object or null if not found
	 */
	public EstablishAllowanceRecoveryEntity findEstablishRecoveryMonthOfService(int monthOfService);
}

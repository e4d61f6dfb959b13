/*
 * Reads establishment allowance payment and recovery rows from the rating persistence unit through
 * named queries. Two methods return every row of each kind, and two return the one row for a given
 * month of service. The class keeps no state of its own apart from the container-injected
 * EntityManager, so the methods can be called in any order.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import za.co.garvevan.persistence.rating.entity.EstablishAllowancePaymentEntity;
import za.co.garvevan.persistence.rating.entity.EstablishAllowanceRecoveryEntity;

/**
 * Operations for the EstablishAllowancePay and EstablishAllowanceRecoveryEntity
 *
 */
@Stateless
public class EstablishAllowanceEntityManager implements IEstablishAllowanceEntityManager {

	@PersistenceContext(name = "RatingPersistenceUnit", unitName = "RatingPersistenceUnit")
	private EntityManager entityManager;

	@Override
	public List<EstablishAllowancePaymentEntity> findAllEstablishAllowancePayment() {
		List<EstablishAllowancePaymentEntity> result = null;
		result = entityManager.createNamedQuery("EstablishPay_findAll").getResultList();
		return result;
	}

	@Override
	public List<EstablishAllowanceRecoveryEntity> findAllEstablishAllowanceRecovery() {
		List<EstablishAllowanceRecoveryEntity> result = null;
		result = entityManager.createNamedQuery("EstablishRecover_findAll").getResultList();
		return result;
	}

	@Override
	public EstablishAllowancePaymentEntity findEstablishPayForMonthOfService(int monthOfService) {
		EstablishAllowancePaymentEntity result = null;
		// The month is bound to positional parameter 1. getSingleResult throws when no row matches
		// and when several rows match, and neither exception is caught, so both reach the caller;
		// the recovery lookup below follows the same rules.
		result = (EstablishAllowancePaymentEntity) entityManager.createNamedQuery("EstablishPay_findByMthOfService")
				.setParameter(1, monthOfService).getSingleResult();
		return result;
	}

	@Override
	public EstablishAllowanceRecoveryEntity findEstablishRecoveryMonthOfService(int monthOfService) {
		EstablishAllowanceRecoveryEntity result = null;
		result = (EstablishAllowanceRecoveryEntity) entityManager.createNamedQuery("EstablishRecover_findByMthOfService")
				.setParameter(1, monthOfService).getSingleResult();
		return result;
	}

}

/*
 * Looks up the one electronic commission statement row for an agreement number through a named
 * query on the rating persistence unit. The JPA no-result case becomes the application's
 * DataNotFoundException, so callers get a checked failure that names the agreement.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.ElectronicCommStatementEntity;

/**
 * @see IElectronicCommStatementEntityManager
 *
 */
@Stateless
public class ElectronicCommStatementEntityManager implements IElectronicCommStatementEntityManager {

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;
	
	/**
	 * @see IElectronicCommStatementEntityManager#findCommStatementsForAgreement(long)
	 */
	@Override
	public ElectronicCommStatementEntity findCommStatementsForAgreement(long agreementNr) throws DataNotFoundException {
		try {
			// The agreement number is bound to positional parameter 1. getSingleResult also throws
			// when several rows match, and only the no-row case is translated here.
			return (ElectronicCommStatementEntity) entityManager.createNamedQuery("Find_ElectronicStatementWithAgreementNr")
					.setParameter(1, agreementNr).getSingleResult();
		} catch (NoResultException e) {
			throw new DataNotFoundException("No comm statement found for agreement id " + agreementNr, e);
		}
	}
}

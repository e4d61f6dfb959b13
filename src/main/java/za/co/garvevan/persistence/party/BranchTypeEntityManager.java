/*
 * Stateless EJB that loads every branch type record from the SRSPartyUnit persistence unit through
 * a single named query.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.party.entity.BranchTypeEntity;

@Stateless
public class BranchTypeEntityManager implements IBranchTypeEntityManager, Serializable {

	private static final long serialVersionUID = 1L;

	@PersistenceContext(unitName = "SRSPartyUnit", name = "SRSPartyUnit")
	EntityManager entityManager;

	@Override
	public List<BranchTypeEntity> getBranchType() {
		// The untyped result list of getBranchTypeDetails is returned as it is. When there are no
		// rows, the caller gets an empty list, not null.
		Query query = entityManager.createNamedQuery("getBranchTypeDetails");
		return query.getResultList();
	}

}

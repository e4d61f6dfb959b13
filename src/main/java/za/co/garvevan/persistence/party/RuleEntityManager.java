/*
 * Stateless EJB for rule records and for the current rule links held by party profiles and roles.
 * It lists or loads single rules and creates or merges them. Its two "current" queries return the
 * link rows that are presently in force for a profile or a role. findCurrentRoleRulesWithRoleOid
 * is the source of stored rows that RoleEntityManager.updateRole compares against when it
 * synchronises a role's rules.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRulesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleRulesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RuleEntity;

@Stateless
public class RuleEntityManager implements Serializable, IRuleEntityManager {

	private static final long serialVersionUID = 2553751681207458013L;

	private Logger logger = Logger.getLogger(RuleEntityManager.class);

	/**
	 * Container-injected persistence context shared with the other party beans' unit, so writes
	 * here join the caller's transaction.
	 */
	@PersistenceContext(unitName="SRSPartyUnit", name="SRSPartyUnit")
	EntityManager entityManager;

	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#findAllRules()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<RuleEntity> findAllRules(){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// Runs the parameterless all-rules named query; no rules means an empty list.
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.RuleEntity_findAll");
		List<RuleEntity> list = query.getResultList();
		return list;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#findRule(long)
	 */
	@Override
	public RuleEntity findRule(long id) throws DataNotFoundException{
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		if(logger.isDebugEnabled())logger.debug("Find rule for oid "+id);
		// A missing rule comes back as null, which is turned into DataNotFoundException below so
		// callers never receive null.
		RuleEntity entity = (RuleEntity) jpaEntityManager.find(RuleEntity.class, id);
		if(entity == null){
			throw new DataNotFoundException("No rule found for id "+id);
		}
		return entity;
	}
	
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#addRule(za.co.garvevan.persistence.party.entity.userprofile.RuleEntity, java.lang.String)
	 */
	@Override
	public void addRule(RuleEntity entity, final String createdBy) {
        // The creator is stamped before persist so it is written with the insert; the entity
        // becomes managed in the current persistence context.
        entity.setCreatedBy(createdBy);
        entityManager.persist(entity);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#updateRule(za.co.garvevan.persistence.party.entity.userprofile.RuleEntity)
	 */
	@Override
	public RuleEntity updateRule(RuleEntity entity) {
        // Returns the managed copy from merge; later changes must go to that instance to be
        // tracked.
        return entityManager.merge(entity);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#findCurrentPartyProfileRulesWithProfileOid(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyProfileRulesEntity> findCurrentPartyProfileRulesWithProfileOid(long partyProfileOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.PartyProfileRulesEntity_findCurrentWithProfileOid");
		// The profile oid is bound to positional parameter 1 of the current-profile-rules named
		// query.
		query.setParameter(1, partyProfileOid);
		return (List<PartyProfileRulesEntity>) query.getResultList();
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRuleEntityManager#findCurrentRoleRulesWithRoleOid(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<RoleRulesEntity> findCurrentRoleRulesWithRoleOid(long roleOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.RoleRulesEntity_findCurrentWithRoleOid");
		// The role oid is bound to positional parameter 1. The result is the stored side that the
		// temporal helper compares against the incoming rule list.
		query.setParameter(1, roleOid);
		return (List<RoleRulesEntity>) query.getResultList();
	}

}

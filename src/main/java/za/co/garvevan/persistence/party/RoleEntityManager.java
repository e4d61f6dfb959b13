/*
 * Stateless EJB for role data: it lists all or only system roles, loads one role with optional
 * OpenJPA fetch groups, creates, updates and detaches roles, and lists a profile's current role
 * links. updateRole synchronises up to three child collections before merging the parent. Menu
 * items go through the plain parent/child helper. Request actions and rules go through the
 * temporal helper, using current rows fetched from the injected request-action and rule beans. A
 * null child list on the incoming role means that collection is left alone. All work shares the
 * injected persistence context, so fetch groups added by findRole stay on its fetch plan for later
 * loads.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.persistence.party.RoleFetchType;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRolesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleMenuItemsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleRulesEntity;
import za.co.garvevan.persistence.party.helpers.RoleToMenuLinkRelationship;
import za.co.garvevan.persistence.party.helpers.RoleToRequestActionsRelationship;
import za.co.garvevan.persistence.party.helpers.RoleToRuleRelationship;

@Stateless
public class RoleEntityManager implements Serializable, IRoleEntityManager {

	private static final long serialVersionUID = 2553751681207458013L;

	private Logger logger = Logger.getLogger(RoleEntityManager.class);

	@PersistenceContext(unitName="SRSPartyUnit", name="SRSPartyUnit")
	EntityManager entityManager;
	
	/**
	 * Injected business interface, used only to fetch a role's currently stored request actions
	 * for updateRole.
	 */
	@EJB
	IRequestActionsEntityManager requestActionsEntityManager;

	/**
	 * Injected business interface, used to fetch a role's currently stored rules for updateRole.
	 */
	@EJB
	IRuleEntityManager ruleEntityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#findAllRoles()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<RoleEntity> findAllRoles(){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// Runs the all-roles named query through the OpenJPA query type; it has no parameters and
		// yields an empty list when no roles exist.
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.RoleEntity_findAll");
		List<RoleEntity> list = query.getResultList();
		return list;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public List<RoleEntity> findAllSystemRoles(){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// Same pattern as findAllRoles, but uses the named query that selects system roles.
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.RoleEntity_findAllSystemRoles");
		return query.getResultList();
	}

	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#findRole(long)
	 */
	@Override
	public RoleEntity findRole(long id) throws DataNotFoundException{
		// The cast makes the varargs parameter itself null, rather than a one-element array
		// holding null. The null check in the overload then skips fetch-group setup, whereas an
		// uncast null element would fail on fetch.getFetchGroup().
		return findRole(id, (RoleFetchType[])null);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#findRole(long, za.co.garvevan.interfaces.persistence.party.RoleFetchType[])
	 */
	@Override
	public RoleEntity findRole(long id, RoleFetchType... fetchList) throws DataNotFoundException{
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		if(logger.isDebugEnabled())logger.debug("Find role for oid "+id);
		// Guards the explicit-null case described above; an empty array simply loops zero times.
		if(fetchList != null){
			for(RoleFetchType fetch : fetchList){
		    	// Groups are added to the entity manager's fetch plan and never removed here. For
		    	// example, asking once for a group keeps it active for later finds and queries in
		    	// the same persistence context.
		    	jpaEntityManager.getFetchPlan().addFetchGroup(fetch.getFetchGroup());
				if(logger.isDebugEnabled())logger.debug("  -- Adding fetchgroup "+fetch.getFetchGroup());
			}
		}
		// The fetch plan built above decides which related data this find loads; a missing row
		// still returns null here and is converted just below.
		RoleEntity entity = (RoleEntity) jpaEntityManager.find(RoleEntity.class, id);
		if(entity == null){
			throw new DataNotFoundException("No role found for id "+id);
		}
		return entity;
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#updateRole(za.co.garvevan.persistence.party.entity.userprofile.RoleEntity, java.lang.String)
	 */
	@Override
	public RoleEntity updateRole(RoleEntity entity, String updatedBy){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// A null menu list skips menu synchronisation entirely. An empty list is still passed to
		// the helper, which sees every stored menu link as dropped from the incoming role.
		if(entity.getMenuitemList() != null){
			RoleToMenuLinkRelationship menuRelationship = new RoleToMenuLinkRelationship();
			// Menu links use the non-temporal helper, which receives no separately fetched current
			// list, unlike the two collections below.
			PersistenceEntityHelper.getInstance().updateParentAndChildList(jpaEntityManager, entity, menuRelationship, menuRelationship, RoleEntity.class, 
					RoleMenuItemsEntity.class, updatedBy);
		}
		if(entity.getRequestActionList() != null ){
			RoleToRequestActionsRelationship requestRelationship = new RoleToRequestActionsRelationship();
			// Stored current request actions are read through the other bean, by the incoming
			// role's oid, before the temporal helper compares them with the incoming list.
			List<RoleRequestActionsEntity> currentChildList = requestActionsEntityManager.findCurrentRoleRequestActionsForRole(entity.getOid());
			PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, entity, currentChildList, requestRelationship, 
					requestRelationship, RoleEntity.class, 
					RoleRequestActionsEntity.class, updatedBy);
		}
		if(entity.getRuleList() != null){
			RoleToRuleRelationship ruleRelationship = new RoleToRuleRelationship();
			// Same order for rules: fetch the stored current rows first, then let the temporal
			// helper compare them with entity's rule list.
			List<RoleRulesEntity> currentChildList = ruleEntityManager.findCurrentRoleRulesWithRoleOid(entity.getOid());
			PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, entity, currentChildList, ruleRelationship, 
					ruleRelationship, RoleEntity.class, 
					RoleRulesEntity.class, updatedBy);
		}

		// The merge runs only after all child collections are synchronised, so the returned
		// managed role reflects every change made above.
		return (RoleEntity) jpaEntityManager.merge(entity);
	}
	
	
	@Override
	public void createRole(RoleEntity entity, String updatedBy){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// The creator is taken from the updatedBy argument and stamped before persist, so it is
		// part of the inserted row.
		entity.setCreatedBy(updatedBy);
		jpaEntityManager.persist(entity);
	}
	
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#detachAll(java.util.List)
	 */
	@Override
	public List<RoleEntity> detachAll(List<RoleEntity> list){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// detachAll returns the detached instances; the cast restores the element type for
		// callers.
		return (List<RoleEntity>) jpaEntityManager.detachAll(list);
		
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#detach(za.co.garvevan.persistence.party.entity.userprofile.RoleEntity)
	 */	
	@Override
	public RoleEntity detach(RoleEntity entity){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// detachCopy returns a detached copy, which callers can change without those changes being
		// tracked by this persistence context.
		return jpaEntityManager.detachCopy(entity);
		
	}
	
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRoleEntityManager#findCurrentPartyProfileRolesWithProfileOid(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyProfileRolesEntity> findCurrentPartyProfileRolesWithProfileOid(long partyProfileOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.PartyProfileRolesEntity_findCurrentWithProfileOid");
		// The party profile oid is bound to positional parameter 1; a profile with no current
		// roles yields an empty list.
		query.setParameter(1, partyProfileOid);
		return (List<PartyProfileRolesEntity>) query.getResultList();
	}
	
}

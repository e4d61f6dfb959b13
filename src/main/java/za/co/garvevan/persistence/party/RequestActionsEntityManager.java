/*
 * Stateless EJB that reads and updates request-action records attached to party profiles and to
 * roles, through the container-injected JPA entity manager. Single-record lookups turn a missing
 * row into a checked DataNotFoundException, and list lookups run named queries bound to one
 * positional parameter. The two update methods share one sequence. They load the currently stored
 * child rows for the parent, pass them with the parent to
 * PersistenceEntityHelper.updateParentAndTemporalChildList, then merge the parent and return the
 * merged instance. The "current" queries therefore have to run before the helper, because they
 * supply the stored side of the comparison.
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

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.PartyProfileRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;
import za.co.garvevan.persistence.party.helpers.PartyProfileToRequestActionsRelationship;
import za.co.garvevan.persistence.party.helpers.RoleToRequestActionsRelationship;

/**
 * JPA Data access resource implementation for request actions
 */
@Stateless
public class RequestActionsEntityManager implements Serializable, IRequestActionsEntityManager {

	private static final long serialVersionUID = 2953751681207458019L;

	private Logger logger = Logger.getLogger(RequestActionsEntityManager.class);

	/**
	 * Container-injected persistence context for the party unit. It defaults to transaction scope,
	 * so every find, query and merge in this bean joins the caller's transaction.
	 */
	@PersistenceContext(unitName="SRSPartyUnit", name="SRSPartyUnit")
	EntityManager entityManager;

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findPartyProfileRequestAction(long)
	 */
	@Override
	public PartyProfileRequestActionsEntity findPartyProfileRequestAction(long id) throws DataNotFoundException{
		// EntityManager.find returns null rather than throwing when no row has this key. The check
		// below turns that into DataNotFoundException, so callers never receive null; for id 7 the
		// message reads ...with id "7".
		PartyProfileRequestActionsEntity entity =  (PartyProfileRequestActionsEntity)entityManager.find(PartyProfileRequestActionsEntity.class, id);
		if(entity == null){
			throw new DataNotFoundException("Unable to retrieve a party profile request actions with id \""+id+"\"");
		}
		return entity;		
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findAllPartyProfileRequestActionsForPartyProfile(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PartyProfileRequestActionsEntity> findAllPartyProfileRequestActionsForPartyProfile(long partyProfileOid){
		// The profile oid is bound to positional parameter 1 of the named query. getResultList
		// gives an empty list, not an exception, when the profile has no actions.
		List<PartyProfileRequestActionsEntity> list = entityManager.createNamedQuery("PARTY.PartyProfileRequestActionsEntity_findAllWithProfileOid").setParameter(1, partyProfileOid).getResultList();
		return list;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findCurrentPartyProfileRequestActionsForPartyProfile(long)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<PartyProfileRequestActionsEntity> findCurrentPartyProfileRequestActionsForPartyProfile(long partyProfileOid) {
		// Same binding as the all-actions query, but this variant feeds
		// updatePartyProfileRequestActions with the stored rows it compares against.
		List<PartyProfileRequestActionsEntity> list = entityManager.createNamedQuery("PARTY.PartyProfileRequestActionsEntity_findCurrentWithProfileOid").setParameter(1, partyProfileOid).getResultList();
		return list;
	}
	/**
	 * Currently performs no update.
	 * 
	 * @param profileEntity
	 * @param list
	 */
	public void updateProfileRequestActions(PartyProfileEntity profileEntity, List<PartyProfileRequestActionsEntity> list) {

	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#updatePartyProfileRequestActions(za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity, java.lang.String)
	 */
	@Override
	public PartyProfileEntity updatePartyProfileRequestActions(PartyProfileEntity profileEntity, String createdBy){
		// One relationship object is passed twice to the helper below, once in the comparator
		// position and once as the parent/child accessor.
		PartyProfileToRequestActionsRelationship relationship = new PartyProfileToRequestActionsRelationship();
		// The helper's signature takes the OpenJPA-specific entity manager, so the standard
		// injected one is unwrapped here.
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// The lookup uses the incoming entity's oid, so the profile must already be stored. It
		// must run before the helper, which needs the stored rows to tell kept, new and dropped
		// children apart.
		List<PartyProfileRequestActionsEntity> currentChildList = findCurrentPartyProfileRequestActionsForPartyProfile(profileEntity.getOid());
		PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, profileEntity, currentChildList, 
				relationship, relationship, PartyProfileEntity.class, PartyProfileRequestActionsEntity.class, createdBy);
		// merge returns the managed instance, and that instance is the one returned. Callers
		// should use it rather than keep working with the argument they passed in.
		PartyProfileEntity updatedEntity = jpaEntityManager.merge(profileEntity);

		return updatedEntity;
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findRoleRequestAction(long)
	 */
	@Override
	public RoleRequestActionsEntity findRoleRequestAction(long id) throws DataNotFoundException{
		// As with profile actions, a null from find becomes DataNotFoundException carrying the
		// requested id.
		RoleRequestActionsEntity entity =  (RoleRequestActionsEntity)entityManager.find(RoleRequestActionsEntity.class, id);
		if(entity == null){
			throw new DataNotFoundException("Unable to retrieve a role request actions with id \""+id+"\"");
		}
		return entity;		
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findAllRoleRequestActionsForRole(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<RoleRequestActionsEntity> findAllRoleRequestActionsForRole(long roleOid){
		// The role oid is bound to positional parameter 1; a role with no actions yields an empty
		// list.
		List<RoleRequestActionsEntity> list = entityManager.createNamedQuery("PARTY.RoleRequestActionsEntity_findAllWithRoleOid").setParameter(1, roleOid).getResultList();
		return list;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#findCurrentRoleRequestActionsForRole(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<RoleRequestActionsEntity> findCurrentRoleRequestActionsForRole(long roleOid) {
		// Supplies the stored current rows that updateRoleRequestActions and
		// RoleEntityManager.updateRole pass to the temporal helper.
		List<RoleRequestActionsEntity> list = entityManager.createNamedQuery("PARTY.RoleRequestActionsEntity_findCurrentWithRoleOid").setParameter(1, roleOid).getResultList();
		return list;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IRequestActionsEntityManager#updateRoleRequestActions(za.co.garvevan.persistence.party.entity.userprofile.RoleEntity, java.lang.String)
	 */
	@Override
	public RoleEntity updateRoleRequestActions(RoleEntity roleEntity, String createdBy){
		// The role counterpart of updatePartyProfileRequestActions: same
		// relationship-as-comparator pattern and same order of load, sync, then merge.
		RoleToRequestActionsRelationship relationship = new RoleToRequestActionsRelationship();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// Loaded before the helper runs, from the role's existing oid, so the role must already be
		// persisted.
		List<RoleRequestActionsEntity> currentChildList = findCurrentRoleRequestActionsForRole(roleEntity.getOid());
		for(RoleRequestActionsEntity c : currentChildList){
			System.out.println("C-"+c);
		}

		PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, roleEntity, currentChildList, 
				relationship, relationship, RoleEntity.class, RoleRequestActionsEntity.class, createdBy);
		// The merged, managed role is returned; further changes should be made on this instance.
		RoleEntity updatedEntity = jpaEntityManager.merge(roleEntity);

		return updatedEntity;
	}


}

/*
 * Stateless EJB for teams and their member rows. It provides queries for all teams and for teams
 * containing a given party, loading a team with the "detail" fetch group, creating a team with its
 * members, and updating a team through PersistenceEntityHelper. A public updateParentAndChildList
 * reconciles a team's member list itself. It loads the stored team through the injected
 * self-reference, removes members absent from the incoming list, persists new members and merges
 * existing ones. newTransactionFindTeam wraps findTeam in its own transaction. Fetch groups added
 * by findTeam stay on the shared fetch plan, which is why the list queries log the active groups
 * before running.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityCreatedBy;
import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.TeamEntity;
import za.co.garvevan.persistence.party.entity.TeamPartiesEntity;
import za.co.garvevan.persistence.party.helpers.TeamToTeamPartiesRelationship;

@Stateless
public class TeamEntityManager implements Serializable, ITeamEntityManager {
    private static final long serialVersionUID = 6959185648571569424L;

	private static Logger logger = Logger.getLogger( TeamEntityManager.class );

    
    @PersistenceContext(unitName="SRSPartyUnit", name="SRSPartyUnit")
    EntityManager entityManager;
    
    /**
     * Reference to this bean through the container. Calls made through it go through the EJB proxy
     * and so get container behaviour such as transaction attributes, unlike a plain this-call.
     */
    @EJB
    ITeamEntityManager teamEntityManager;
    
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.ITeamEntityManager#findAllTeams()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<TeamEntity> findAllTeams(){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		// Logs the fetch groups already on the plan, which may include "detail" left by an earlier
		// findTeam in the same context, since they affect what the query loads.
		if(logger.isDebugEnabled()){
			logger.debug("findAllTeams - Fetch groups before");
			for(String group : jpaEntityManager.getFetchPlan().getFetchGroups()){
				logger.debug("  -- "+group);
			}
		}
		Query query = entityManager.createNamedQuery("PARTY.Team_findAll");
		return query.getResultList();
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.ITeamEntityManager#findTeam(long)
	 */
	@Override
	public TeamEntity findTeam(long id) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
    	// The "detail" group is added to the entity manager's fetch plan and not removed, so it
    	// also applies to later loads in this persistence context.
    	jpaEntityManager.getFetchPlan().addFetchGroup("detail");
    	
		TeamEntity team = jpaEntityManager.find(TeamEntity.class, id);
		if(team == null){
			throw new DataNotFoundException("Unable to retrieve a team entity with id \""+id+"\"");
		}
		return team;
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.ITeamEntityManager#findTeamForUserPartyOid(long)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<TeamEntity> findTeamForUserPartyOid(long partyOid){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		
		if(logger.isDebugEnabled()){
			logger.debug("findAllTeams - Fetch groups before");
			for(String group : jpaEntityManager.getFetchPlan().getFetchGroups()){
				logger.debug("  -- "+group);
			}
		}
		// The party oid is bound to positional parameter 1; a party in no team yields an empty
		// list.
		Query query = entityManager.createNamedQuery("PARTY.Team_findUserWithPartyOid");
		query.setParameter(1, partyOid);
		return query.getResultList();
	}
		
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.ITeamEntityManager#addTeam(za.co.garvevan.persistence.party.entity.TeamEntity)
	 */
	@Override
	public void addTeam(TeamEntity entity) {
		// The team is persisted before its members. The member list must be non-null; an empty
		// list persists the team alone.
		entityManager.persist(entity); 
		for( TeamPartiesEntity tp : entity.getTeamMembersList() ) {
			entityManager.persist(tp);
			// Each member is already managed when its parent link is set, so the change is tracked
			// and written at flush.
			tp.setTeamEntity(entity);
		}
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.ITeamEntityManager#updateTeam(za.co.garvevan.persistence.party.entity.TeamEntity, java.lang.String)
	 */
	@Override
	public TeamEntity updateTeam(TeamEntity entity, String createdBy){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		TeamToTeamPartiesRelationship relationship = new TeamToTeamPartiesRelationship();
		// A null member list leaves stored membership untouched; the helper runs only when a list
		// is supplied.
		if(entity.getTeamMembersList() != null){
			PersistenceEntityHelper.getInstance().updateParentAndChildList(jpaEntityManager, entity, relationship, relationship, TeamEntity.class, 
					TeamPartiesEntity.class, createdBy);
		}
		
		// Records whether the request category oid was null before the merge. For example, if it
		// was null, status is true and the managed copy's value is set back to null after the
		// merge.
		boolean status = true; //true when no request category oid was set
		if(entity.getRequestCategoryOid() == null){
			status = true;
		}else{
			status = false;
		}
		// The merged, managed team replaces the argument, so the clearing below and the returned
		// value act on the managed instance.
		entity = jpaEntityManager.merge(entity);
		if(status){
			//Keep the request category oid cleared when it was not set before the merge
			entity.setRequestCategoryOid(null);
		}
		// Flushing here sends the SQL within this call, so database errors surface now rather than
		// at transaction commit.
		jpaEntityManager.flush();
		return entity;
	}
	
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public TeamEntity newTransactionFindTeam(long id) throws DataNotFoundException {
		// REQUIRES_NEW applies only when callers go through the EJB proxy. The inner findTeam call
		// is a plain method call that runs inside that new transaction.
		return findTeam(id);
	}
	
    /**
     * Removes stored children that are no longer in the entity's list, persists
     * new children and merges existing ones.
     * 
     * @param jpaEntityManager
     * @param entity
     * @param comparator
     * @param relationship
     * @param createdBy
     */
    public void updateParentAndChildList(
    		OpenJPAEntityManager jpaEntityManager, 
    		TeamEntity entity, 
    		IEntityComparator<? super TeamPartiesEntity> comparator,
    		IEntityRelationship<TeamEntity,TeamPartiesEntity> relationship,
    		String createdBy){
    	TeamEntity currentEntity = null;
		try {
    		// Fetched through the proxy so the stored state is read. A missing team becomes an
    		// unchecked IllegalStateException carrying the original exception as cause.
    		currentEntity = teamEntityManager.findTeam(entity.getOid());
		} catch (DataNotFoundException e) {
			throw new IllegalStateException("Unable to retrieve the stored team with oid \""+entity.getOid()+"\"", e);
		}
		//Identify child records that must be removed. This is done by checking the current child list stored in the
    	//database against the current child list. Any child records that are found in the database but not in the current
    	// list is marked for removal
    	Collection<TeamPartiesEntity> removeSet = PersistenceEntityHelper.getInstance().identifyRecordsToBeRemoved(
    			relationship.getChildList(currentEntity),
    			relationship.getChildList(entity), 
    			comparator, 
    			TeamPartiesEntity.class);

    	//Remove child records from the database
    	for(TeamPartiesEntity c : removeSet ){
    		// Each removed child is deleted and also dropped from the stored team's list, so the
    		// stored parent no longer points at deleted rows.
    		jpaEntityManager.remove(c);
    		relationship.getChildList(currentEntity).remove(c);    		
    	}
		jpaEntityManager.detachCopy(currentEntity);
    	
    	//Persist new children and merge existing ones
    	List<TeamPartiesEntity> childList = new ArrayList<>();
    	// The incoming children are kept aside and the entity is given a fresh list, which is
    	// filled below with persisted or merged instances.
    	List<TeamPartiesEntity> beforeChildList = relationship.getChildList(entity);
    	relationship.setChildList(entity, childList);
    	for(TeamPartiesEntity c : beforeChildList){
			// A new child gets createdBy when it supports it, is linked to the incoming entity and
			// persisted, and is added as is.
			if(relationship.isNewChild(c)){
				if(c instanceof IEntityCreatedBy){
					((IEntityCreatedBy)c).setCreatedBy(createdBy);
				}
				relationship.setParentOnChild(c, entity);
				System.out.println("   -- persist = "+c.toString() );
				jpaEntityManager.persist(c);
				childList.add(c);				
			}else{
				// An existing child is linked to the stored team and merged. The managed copy
				// returned by merge, not c itself, goes into the rebuilt list.
				relationship.setParentOnChild(c, currentEntity);
				System.out.println("   -- merge = "+c.toString() );
				childList.add(jpaEntityManager.merge(c));
			}
    		
    	}
    }

}

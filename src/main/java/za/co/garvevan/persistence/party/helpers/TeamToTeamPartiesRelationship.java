package za.co.garvevan.persistence.party.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.persistence.party.entity.TeamEntity;
import za.co.garvevan.persistence.party.entity.TeamPartiesEntity;

/**
 * Links a team to its member entries. Comparison by oid comes from PartyEntityComparator, so
 * members with no oid sort first.
 */
public class TeamToTeamPartiesRelationship extends PartyEntityComparator<TeamPartiesEntity> implements IEntityRelationship<TeamEntity, TeamPartiesEntity>
{
	/**
	 * the PK for the entity "TeamEntity"
	 */
	@Override
	public Object getParentPrimaryKey(TeamEntity entity)
	{
		return entity.getOid();
	}

	/**
	 *the return value for getChildList and setChildList of the passed in entity
	 */
	@Override
	public List<TeamPartiesEntity> getChildList(TeamEntity entity)
	{
		return entity.getTeamMembersList();
	}

	@Override
	public boolean isNewChild(TeamPartiesEntity child)
	{
		// A member entry without an oid has not been saved.
		return child.getOid() == null;
	}

	@Override
	public void setParentOnChild(TeamPartiesEntity child, TeamEntity parent)
	{
		// The child is given the team object itself, not only its oid.
		child.setTeamEntity(parent);
	}

	/**
	 * use the 2nd param to set the child list of the entity
	 */
	@Override
	public void setChildList(TeamEntity entity, List<TeamPartiesEntity> childList)
	{
		// Replaces the team's member list with the given list as is.
		entity.setTeamMembersList(childList);
	}

	/**
	 * the PK for the entity TeamPartiesEntity
	 */
	@Override
	public Object getChildPrimaryKey(TeamPartiesEntity entity)
	{
		return entity.getOid();
	}
}

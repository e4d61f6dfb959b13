package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.TeamEntity;

/**
 * Local EJB view. Team lookup by user returns a List, even though its description speaks of a
 * single team.
 */
@Local
public interface ITeamEntityManager
{
	/**
	 * This method will return all the entities.
	 * 
	 * @return The required List.
	 */
	public List<TeamEntity> findAllTeams();
			
	/**
	 * This method will return the TeamEntity with the given teamOid
	 * 
	 * @param teamOid The oid of the team Entity
	 * @return The required teamEntity
	 * @throws DataNotFoundException 
	 */
	public TeamEntity findTeam(long teamOid) throws DataNotFoundException;
	
	/**
	 * Similar to findTeam(long teamOid), but run within a new transaction.
	 * @param teamOid
	 * @return
	 * @throws DataNotFoundException
	 */
	public TeamEntity newTransactionFindTeam(long teamOid) throws DataNotFoundException;

	/**
	 * Adds a new team
	 * 
	 * @param teamEntity The teamEntity to persist.
	 */
	public void addTeam(TeamEntity teamEntity);
	
	/**
	 * Updates full entity graph
	 * @param teamEntity
	 * @return
	 */
	public TeamEntity updateTeam(TeamEntity teamEntity, String updateBy);

	/**
	 * Returns the team for the provided party
	 * @param userPartyOid
	 * @return
	 */
	public List<TeamEntity> findTeamForUserPartyOid(long userPartyOid);

}

package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRulesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleRulesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RuleEntity;

/**
 * Local EJB view. addRule records a creator, but updateRule takes no updating user.
 */
@Local
public interface IRuleEntityManager
{
	/**
	 * This method will return all the entities.
	 * 
	 * @return The required List.
	 */
	public List<RuleEntity> findAllRules();

			
	/**
	 * This method will return the RuleEntity with the given RuleOId
	 * 
	 * @param ruleOid
	 *            oid of the ruleEntity
	 * @return The required ruleEntity
	 * @throws DataNotFoundException 
	 */
	public RuleEntity findRule(long ruleOid) throws DataNotFoundException;

	/**
	 * Persists the RuleEntity, this with all it's children (as long as the children entities
	 * are not new)
	 */
	public void addRule(RuleEntity rule, String createdBy);

	/**
	 * This method will persist the updated rule to the database.
	 * 
	 * @param rule The rule to persist.
	 *  
	 */
	public RuleEntity updateRule(RuleEntity rule);

	/**
	 * This method will return a list of all rules that are currently linked to 
	 * the profile as provided. 
	 * 
	 * @param profileOid The profileOid to query on.
	 * @return PartyProfileRulesEntity list
	 */
	public List<PartyProfileRulesEntity> findCurrentPartyProfileRulesWithProfileOid(long profileOid);	

	/**
	 * Role counterpart of the profile rule lookup above; returns role-rule links for one role oid.
	 */
	public List<RoleRulesEntity> findCurrentRoleRulesWithRoleOid(long roleOid);	

}

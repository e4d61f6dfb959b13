package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.persistence.party.RoleFetchType;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRolesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;

/**
 * Local EJB view. A findRole call without fetch types binds to the fixed-arity overload, since
 * Java prefers it over varargs. createRole returns nothing while updateRole returns a RoleEntity.
 * Both detach methods take and return the same entity types.
 */
@Local
public interface IRoleEntityManager
{
	/**
	 * This method will return all the entities.
	 * 
	 * @return The required List.
	 */
	public List<RoleEntity> findAllRoles();

	/**
	 * This method return ONLY the system roles.
	 */
	public List<RoleEntity> findAllSystemRoles();
			
	/**
	 * This method will return the roleEntity with the given roleOId
	 * 
	 * @param roloOid
	 *            role oid of the roleEntity
	 * @return The required roleEntity
	 * @throws DataNotFoundException 
	 */
	public RoleEntity findRole(long roloOid) throws DataNotFoundException;

	/**
	 * This method will return the roleEntity with the given roleOId
	 * 
	 * @param roloOid
	 *            role oid of the roleEntity
	 * @param fetchType
	 *            the fetch types to apply
	 * @return The required roleEntity
	 * @throws DataNotFoundException 
	 */
	public RoleEntity findRole(long roloOid, RoleFetchType... fetchType) throws DataNotFoundException;

	/**
	 * Persists the RoleEntity, this with all it's children (as long as the children entities
	 * are not new)
	 */
	public void createRole(RoleEntity role, String createdBy);

	/**
	 * This method will persist the updated role to the database.
	 * 
	 * @param role The role to persist
	 * @param updatedBy
	 */
	public RoleEntity updateRole(RoleEntity role, String updatedBy);

	/**
	 * This method will return a list of PartyProfileRolesEntity's that link 
	 * the given profile to that role.
	 * 
	 * @param profileOid
	 * @return
	 */
	public List<PartyProfileRolesEntity> findCurrentPartyProfileRolesWithProfileOid(long profileOid);	

	
	/**
	 * Detach the provided roles, but only if they are attached
	 * @param roles
	 * @return
	 */
	public List<RoleEntity> detachAll(List<RoleEntity> roles);
	
	/**
	 * Detach the provided role, but only if it is attached
	 * @param roles
	 * @return
	 */
	public RoleEntity detach(RoleEntity roles);
	
}

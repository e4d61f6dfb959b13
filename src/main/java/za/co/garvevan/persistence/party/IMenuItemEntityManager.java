/*
 * Local EJB contract for menu item records: list all, fetch one by oid (which may throw
 * DataNotFoundException), add with a creator name, and update with the result returned.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.userprofile.MenuItemEntity;

@Local
public interface IMenuItemEntityManager {

	public List<MenuItemEntity> findAllMenuItems();
	
	public MenuItemEntity findMenuItem(long oid) throws DataNotFoundException;

	public void addMenuItem(MenuItemEntity menuItemEntity, String createdBy);

	public MenuItemEntity updateMenuItem(MenuItemEntity menuItemEntity);

}

/*
 * Maps one menu item plus add, modify and delete permission flags as columns that subclass
 * entities inherit through @MappedSuperclass. Each flag is stored as single-character "Y"/"N" text
 * but read and written as a boolean, so callers never handle the text form.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import za.co.garvevan.persistence.party.entity.AbstractPartyEntity;

/**
 * MenuItemLink OpenJPA entity
 * 
 * 
 */
@MappedSuperclass
public class AbstractMenuLinkEntity extends AbstractPartyEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The flags start as "N", so a new link grants no access until a setter runs. The getters read
	 * the first character, so a loaded column must hold a non-empty value.
	 */
	@Column(name = "DEL_ACCESS")
	private String delAccess = "N";

	/**
	 * Links by MENUITEM_OID to the MenuItemEntity row whose own access flags sit beside these
	 * ones.
	 */
	@ManyToOne
	@JoinColumn(name = "MENUITEM_OID")
	private MenuItemEntity menuItemEntity;

	@Column(name = "MODIFY_ACCESS")
	private String modifyAccess = "N";

	@Column(name = "ADD_ACCESS")
	private String addAccess = "N";

	public MenuItemEntity getMenuItemEntity()
	{
		return menuItemEntity;
	}

	public void setMenuItemEntity(MenuItemEntity menuItemId)
	{
		this.menuItemEntity = menuItemId;
	}

	/**
	 * @return the addAccess
	 */
	public boolean isAddAccess()
	{
		// Only an uppercase 'Y' first character counts as granted: "Y" gives true, while "N" or
		// "y" give false.
		return this.addAccess.charAt(0) == 'Y';
	}

	/**
	 * @param addAccess
	 *            the addAccess to set
	 */
	public void setAddAccess(boolean addAccess)
	{
		this.addAccess = addAccess ? "Y" : "N";
	}

	/**
	 * @return the delAccess
	 */
	public boolean isDelAccess()
	{
		return this.delAccess.charAt(0) == 'Y';
	}

	/**
	 * @param delAccess
	 *            the delAccess to set
	 */
	public void setDelAccess(boolean delAccess)
	{
		this.delAccess = delAccess ? "Y" : "N";
	}

	/**
	 * @return the modifyAccess
	 */
	public boolean isModifyAccess()
	{
		return this.modifyAccess.charAt(0) == 'Y';
	}

	/**
	 * @param modifyAccess
	 *            the modifyAccess to set
	 */
	public void setModifyAccess(boolean modifyAccess)
	{
		this.modifyAccess = modifyAccess ? "Y" : "N";
	}
}

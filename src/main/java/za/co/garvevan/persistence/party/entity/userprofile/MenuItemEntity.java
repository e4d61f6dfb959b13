/*
 * JPA entity for the PARTY.MENUITEM table, describing a menu item by name, short and long
 * description, and an implementation class name. It also holds panel and enabled flags plus add,
 * modify and delete access flags. Every flag is kept as "Y"/"N" text and exposed as a boolean.
 * AbstractMenuLinkEntity rows point here through MENUITEM_OID.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.persistence.party.entity.AbstractPartyEntity;

/**
 * MenuItem LiCAS entity
 * 
 * 
 */
@Entity
@Table(name = "MENUITEM", schema = "PARTY")
@NamedQueries(
{ @NamedQuery(name = MenuItemEntity.NAMEDQUERY_ALL, query = "select object(o) from MenuItemEntity o") })
public class MenuItemEntity extends AbstractPartyEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	// Callers pass this name to create the JPQL query declared on the class, which loads every
	// MENUITEM row.
	public static final String NAMEDQUERY_ALL = "PARTY.MenuItemEntity_findAll";

	@Column(name = "NAME")
	private String name;

	@Column(name = "ENABLED")
	private String enabled;

	// Marks whether the item is a panel, stored as "Y"/"N" like the other flags.
	@Column(name = "ISPANEL")
	private String panel;

	@Column(name = "DESCR")
	private String description;

	@Column(name = "LONG_DESCR")
	private String longDescription;

	@Column(name = "IMPL_CLAZZ")
	private String implClazz;

	// These access flags have no default, unlike the link flags that start as "N", so their
	// getters need a loaded value or a setter call first.
	@Column(name = "DEL_ACCESS")
	private String delAccess;

	@Column(name = "MODIFY_ACCESS")
	private String modifyAccess;

	@Column(name = "ADD_ACCESS")
	private String addAccess;

	public String getName()
	{
		return name;
	}

	public void setName(String menuItemName)
	{
		this.name = menuItemName;
	}

	public boolean isPanel()
	{
		// True only when the first character is uppercase 'Y'. An empty column would make
		// charAt(0) throw.
		return this.panel.charAt(0) == 'Y';
	}

	public void setPanel(boolean enabled)
	{
		// Despite its name, the parameter sets the panel flag, not the enabled flag.
		this.panel = enabled ? "Y" : "N";
	}

	public boolean isEnabled()
	{
		// Reads the same way as isPanel: only a leading 'Y' gives true.
		return this.enabled.charAt(0) == 'Y';
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled ? "Y" : "N";
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String menuItemDescr)
	{
		this.description = menuItemDescr;
	}

	/**
	 * @return the longDescription
	 */
	public String getLongDescription()
	{
		return longDescription;
	}

	/**
	 * @param longDescription
	 *            the longDescription to set
	 */
	public void setLongDescription(String longDescription)
	{
		this.longDescription = longDescription;
	}

	public String getImplClazz()
	{
		return implClazz;
	}

	public void setImplClazz(String implClass)
	{
		this.implClazz = implClass;
	}

	/**
	 * @return the addAccess
	 */
	public boolean isAddAccess()
	{
		// Returns the item-level add flag, separate from the per-link flag in
		// AbstractMenuLinkEntity.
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

/*
 * Maps one row of the PARTY.MENU_ITEMS table as a JPA entity. Access and state flags are stored as
 * single-letter strings and exposed as booleans: the setters write "Y" or "N", and the getters
 * test only the first character for 'Y'. The creation timestamp is filled once before insert and
 * never written on update, while the modification timestamp serves as the optimistic-locking
 * version. Two inverse one-to-many sets list the role links and party-profile links that point at
 * this item.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * Queries address this entity by the explicit name MenuItems.
 */
@Entity(name = "MenuItems")
@Table(name = "MENU_ITEMS", schema = "PARTY")
public class MenuItems implements Serializable {
	private static final long		serialVersionUID				= 1L;
	/**
	 * Assigned by the database identity column on insert, so a new instance holds 0 until it has
	 * been persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "MENU_ITEM_ID")
	private long							menuItemId;
	@Column(name = "MENU_ITEM_NAME")
	private String							menuItemName;
	@Column(name = "ENABLED")
	private String							enabled;
	@Column(name = "ISPANEL")
	private String							panel;
	@Column(name = "MENU_ITEM_DESCR")
	private String							menuItemDescr;
	@Column(name = "IMPL_CLAZZ")
	private String							implClazz;
	@Column(name = "DEL_ACCESS")
	private String							delAccess;
	@Column(name = "MODIFY_ACCESS")
	private String							modifyAccess;
	@Column(name = "ADD_ACCESS")
	private String							addAccess;
	/**
	 * Excluded from UPDATE statements, so the value stored at insert is kept even if this field is
	 * changed later.
	 */
	@Column(name = "TIME_CREATED", updatable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Timestamp						timeCreated;
	/**
	 * The persistence provider compares and advances this timestamp on each update, so a
	 * concurrent change to the same row makes the later update fail.
	 */
	@Column(name = "TIME_MODIFIED")
	@Version
	@Temporal(TemporalType.TIMESTAMP)
	private Timestamp						timeModified;
	/**
	 * Inverse side of the menuItemId association; adding to this set alone writes no link, because
	 * the link is stored through the owning entity's field.
	 */
	@OneToMany(mappedBy = "menuItemId")
	private Set<RolesMenuitems>				rolesMenuitemsCollection;
	@OneToMany(mappedBy = "menuItemId")
	private Set<PartyProfileMenuitems>		partyProfileMenuitemsCollection;

	
	/**
	 * Runs just before insert and fills the creation time only when the caller left it null, so an
	 * explicit value is kept.
	 */
	@PrePersist
	protected void prePersist() {
		if (this.timeCreated == null)
			this.timeCreated = new java.sql.Timestamp(System.currentTimeMillis());
	}
	

	public void setTimeCreated(Timestamp timeCreated) {
		this.timeCreated = timeCreated;
	}

	public void setTimeModified(Timestamp timeModified) {
		this.timeModified = timeModified;
	}

	public Timestamp getTimeCreated() {
		return this.timeCreated;
	}

	public Timestamp getTimeModified() {
		return this.timeModified;
	}

	public long getMenuItemId() {
		return this.menuItemId;
	}

	public void setMenuItemId(long menuItemId) {
		this.menuItemId = menuItemId;
	}

	public String getMenuItemName() {
		return this.menuItemName;
	}

	public void setMenuItemName(String menuItemName) {
		this.menuItemName = menuItemName;
	}

	/**
	 * @return the panel
	 */
	public boolean isPanel() {
		// Only a first character of 'Y' reads as true, so "N", "n" or "y" all give false; a null
		// or empty column value makes charAt throw.
		return panel.charAt(0) == 'Y';
	}

	/**
	 * @param enabled
	 *            the panel to set
	 */
	public void setPanel(boolean enabled) {
		this.panel = enabled ? "Y" : "N";
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled.charAt(0) == 'Y';
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled ? "Y" : "N";
	}

	public String getMenuItemDescr() {
		return this.menuItemDescr;
	}

	public void setMenuItemDescr(String menuItemDescr) {
		this.menuItemDescr = menuItemDescr;
	}

	public String getImplClazz() {
		return this.implClazz;
	}

	public void setImplClazz(String implClass) {
		this.implClazz = implClass;
	}

	public Set<RolesMenuitems> getRolesMenuitemsCollection() {
		return this.rolesMenuitemsCollection;
	}

	public void setRolesMenuitemsCollection(Set<RolesMenuitems> rolesMenuitemsCollection) {
		this.rolesMenuitemsCollection = rolesMenuitemsCollection;
	}

	public Set<PartyProfileMenuitems> getPartyProfileMenuitemsCollection() {
		return this.partyProfileMenuitemsCollection;
	}

	public void setPartyProfileMenuitemsCollection(Set<PartyProfileMenuitems> partyProfileMenuitemsCollection) {
		this.partyProfileMenuitemsCollection = partyProfileMenuitemsCollection;
	}

	/**
	 * @return the addAccess
	 */
	public boolean isAddAccess() {
		return this.addAccess.charAt(0) == 'Y';
	}

	/**
	 * @param addAccess
	 *            the addAccess to set
	 */
	public void setAddAccess(boolean addAccess) {
		this.addAccess = addAccess ? "Y" : "N";
	}

	/**
	 * @return the delAccess
	 */
	public boolean isDelAccess() {
		return this.delAccess.charAt(0) == 'Y';
	}

	/**
	 * @param delAccess
	 *            the delAccess to set
	 */
	public void setDelAccess(boolean delAccess) {
		this.delAccess = delAccess ? "Y" : "N";
	}

	/**
	 * @return the modifyAccess
	 */
	public boolean isModifyAccess() {
		return this.modifyAccess.charAt(0) == 'Y';
	}

	/**
	 * @param modifyAccess
	 *            the modifyAccess to set
	 */
	public void setModifyAccess(boolean modifyAccess) {
		this.modifyAccess = modifyAccess ? "Y" : "N";
	}

}

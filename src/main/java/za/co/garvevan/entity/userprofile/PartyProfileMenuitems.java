/*
 * Maps a row of PARTY.PARTY_PROFILE_MENUITEMS, linking one party profile to one menu item with
 * add, delete and modify access flags. It is the owning side of both links, so its two join
 * columns are what the inverse sets on MenuItems and PartyProfile read back. Flags are stored as
 * "Y"/"N" text and read as true only when the first character is 'Y'. Unlike the other entities
 * here, both timestamps are plain columns with no insert hook or version handling, so callers must
 * set them.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PARTY_PROFILE_MENUITEMS", schema = "PARTY")
public class PartyProfileMenuitems implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PARTY_PROFILE_MENUITEMS_ID")
	private long				partyProfileMenuitemsId;
	/**
	 * Stored exactly as the caller sets it; nothing fills it before insert.
	 */
	@Column(name = "TIME_CREATED")
	private Timestamp			timeCreated;
	@Column(name = "TIME_MODIFIED")
	private Timestamp			timeModified;
	@Column(name = "DEL_ACCESS")
	private String				delAccess;
	@Column(name = "MODIFY_ACCESS")
	private String				modifyAccess;
	@Column(name = "ADD_ACCESS")
	private String				addAccess;
	/**
	 * Column MENU_ITEM_ID holds the menu item's key; pointing this reference at another item moves
	 * the link when the entity is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "MENU_ITEM_ID")
	private MenuItems			menuItemId;
	@ManyToOne
	@JoinColumn(name = "PARTY_PROFILE_OID")
	private PartyProfile		partyProfileOid;
	private static final long	serialVersionUID	= 1L;

	public long getPartyProfileMenuitemsId() {
		return this.partyProfileMenuitemsId;
	}

	public void setPartyProfileMenuitemsId(long partyProfileMenuitemsId) {
		this.partyProfileMenuitemsId = partyProfileMenuitemsId;
	}

	public Timestamp getTimeCreated() {
		return this.timeCreated;
	}

	public void setTimeCreated(Timestamp timeCreated) {
		this.timeCreated = timeCreated;
	}

	public Timestamp getTimeModified() {
		return this.timeModified;
	}

	public void setTimeModified(Timestamp timeModified) {
		this.timeModified = timeModified;
	}

	public MenuItems getMenuItemId() {
		return this.menuItemId;
	}

	public void setMenuItemId(MenuItems menuItemId) {
		this.menuItemId = menuItemId;
	}

	public PartyProfile getPartyProfileOid() {
		return this.partyProfileOid;
	}

	public void setPartyProfileOid(PartyProfile partyProfileOid) {
		this.partyProfileOid = partyProfileOid;
	}

	/**
	 * @return the addAccess
	 */
	public boolean isAddAccess() {
		// A null or empty stored value makes charAt throw; any other first character reads as
		// false.
		return addAccess.charAt(0) == 'Y';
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
		return delAccess.charAt(0) == 'Y';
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
		return modifyAccess.charAt(0) == 'Y';
	}

	/**
	 * @param modifyAccess
	 *            the modifyAccess to set
	 */
	public void setModifyAccess(boolean modifyAccess) {
		this.modifyAccess = modifyAccess ? "Y" : "N";
	}

}

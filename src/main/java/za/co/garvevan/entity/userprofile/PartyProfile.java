/*
 * Maps a row of PARTY.PARTY_PROFILE, tying a party id and a security id to its rules, menu item
 * links, explicit agreements and roles through four inverse one-to-many sets. The enabled flag is
 * kept as "Y"/"N" text behind boolean accessors. The creation time is filled before the first
 * insert, and the modification time acts as the optimistic-locking version. The rules set is
 * filtered the first time it is read: entries that were replaced or whose end date has passed are
 * dropped, and a non-persistent flag keeps the filter from running again on this instance.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import za.co.garvevan.helpers.persistence.TemporalityHelper;

@Entity
@Table(name = "PARTY_PROFILE", schema = "PARTY")
public class PartyProfile implements Serializable {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PARTY_PROFILE_OID")
	private long							partyProfileOid;
	@Column(name = "PARTY_OID")
	private long							partyOid;
	@Column(name = "SECURITY_ID")
	private String							securityId;
	@Version
	@Column(name = "TIME_MODIFIED")
	private Timestamp						timeModified;
	@Column(name = "TIME_CREATED", updatable = false)
	private Timestamp						timeCreated;
	@Column(name = "ENABLED")
	private String							enabled;
	@OneToMany(mappedBy = "partyProfileOid")
	private Set<ProfilePartyRules>			profilePartyRulesCollection;
	@OneToMany(mappedBy = "partyProfileOid")
	private Set<PartyProfileMenuitems>		partyProfileMenuitemsCollection;
	@OneToMany(mappedBy = "partyProfileOid")
	private Set<PartyProfileExplAgmnts>		partyProfileExplAgmntsCollection;
	@OneToMany(mappedBy = "partyProfileOid")
	private Set<ProfileRolesParty>			profileRolesPartyCollection;
	/**
	 * Not mapped to a column; it only records whether the rules set has already been filtered on
	 * this instance.
	 */
	@Transient
	boolean processedRulesTemporality = false;
	private static final long				serialVersionUID	= 1L;

	@PrePersist
	protected void prePersist() {
		if (this.timeCreated == null)
			this.timeCreated = new java.sql.Timestamp(System.currentTimeMillis());
	}

	public long getPartyProfileOid() {
		return this.partyProfileOid;
	}

	public void setPartyProfileOid(long partyProfileOid) {
		this.partyProfileOid = partyProfileOid;
	}

	public long getPartyOid() {
		return this.partyOid;
	}

	public void setPartyOid(long partyOid) {
		this.partyOid = partyOid;
	}

	public String getSecurityId() {
		return this.securityId;
	}

	public void setSecurityId(String securityId) {
		this.securityId = securityId;
	}

	public Timestamp getTimeModified() {
		return this.timeModified;
	}

	public void setTimeModified(Timestamp timeModified) {
		this.timeModified = timeModified;
	}

	public Timestamp getTimeCreated() {
		return this.timeCreated;
	}

	public void setTimeCreated(Timestamp timeCreated) {
		this.timeCreated = timeCreated;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		// True only when the stored text starts with 'Y'; a null or empty value makes this throw.
		return enabled.charAt(0) == 'Y';
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled ? "Y" : "N";
	}
	
	/*
	 * On first access, removes rules that have been replaced or whose effective period has ended.
	 */
	public Set<ProfilePartyRules> getProfilePartyRulesCollection() {
		if (!processedRulesTemporality) {
			// The flag is set before filtering starts, so later calls skip the filter even if this
			// pass fails, and a set assigned through the setter afterwards is returned unfiltered.
			processedRulesTemporality = true;
			ArrayList<ProfilePartyRules> removals = new ArrayList<ProfilePartyRules>();
			Date now = new Date();
			// Matches are collected first and removed in a second loop, since removing from the
			// set while iterating over it would make the iterator fail.
			for (ProfilePartyRules rule : profilePartyRulesCollection) {
				// A rule goes if its replacement time is set to anything but the helper's maximum
				// date, or if its end date is before now; a rule ending yesterday is removed,
				// while one with no end date and no replacement time is kept.
				if ((rule.getReplacementTime() != null && !TemporalityHelper.getInstance().isMaxDate(rule.getReplacementTime())) || (rule.getEffectiveTo() != null && rule.getEffectiveTo().before(now))) {
					removals.add(rule);
				}
			}
			for (ProfilePartyRules rule : removals) {
				profilePartyRulesCollection.remove(rule);
			}
		}
		return this.profilePartyRulesCollection;
	}

	public void setProfilePartyRulesCollection(Set<ProfilePartyRules> profilePartyRulesCollection) {
		this.profilePartyRulesCollection = profilePartyRulesCollection;
	}

	public Set<PartyProfileMenuitems> getPartyProfileMenuitemsCollection() {
		return this.partyProfileMenuitemsCollection;
	}

	public void setPartyProfileMenuitemsCollection(Set<PartyProfileMenuitems> partyProfileMenuitemsCollection) {
		this.partyProfileMenuitemsCollection = partyProfileMenuitemsCollection;
	}

	public Set<PartyProfileExplAgmnts> getPartyProfileExplAgmntsCollection() {
		return this.partyProfileExplAgmntsCollection;
	}

	public void setPartyProfileExplAgmntsCollection(Set<PartyProfileExplAgmnts> partyProfileExplAgmntsCollection) {
		this.partyProfileExplAgmntsCollection = partyProfileExplAgmntsCollection;
	}

	public Set<ProfileRolesParty> getProfileRolesPartyCollection() {
		return this.profileRolesPartyCollection;
	}

	public void setProfileRolesPartyCollection(Set<ProfileRolesParty> profileRolesPartyCollection) {
		this.profileRolesPartyCollection = profileRolesPartyCollection;
	}
}

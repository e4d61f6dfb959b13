/*
 * Maps one role row of PARTY.PROFILE_ROLES with its menu item grants, rule links and party links,
 * each held as the inverse side of a one-to-many keyed by the child's profileRolesOid field. The
 * collection getters create an empty set on demand, so callers can add to them without null
 * checks. The rules getter also strips out rules that were replaced or whose effective-to date has
 * passed, doing this once per instance and recording it in a flag that is not persisted. The
 * creation time is stamped before insert, and the modified timestamp serves JPA as the
 * optimistic-lock version.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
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

@Entity(name="ProfileRoles")
@Table(name = "PROFILE_ROLES", schema = "PARTY")
public class ProfileRoles implements Serializable
{
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PROFILE_ROLES_OID")
    private long profileRolesOid;
    
    @Column(name = "TIME_MODIFIED")
    @Version
    private Timestamp timeModified;

    @Column(name = "ROLE_SHORT_DESCRIPTION")
    private String roleShortDescription;

    @Column(name = "ROLE_LONG_DESCRIPTION")
    private String roleLongDescription;
    
    @Column(name = "ROLENAME")
    private String rolename;

    @Column(name = "ENABLED")
    private String enabled;
    
    @Column(name = "TIME_CREATED")
    private Timestamp timeCreated;
    
    @OneToMany(mappedBy = "profileRolesOid")
    private java.util.Set<RolesMenuitems> rolesMenuitemsCollection;
    
    @OneToMany(mappedBy = "profileRolesOid")
    private Set<ProfileRolesRules> profileRolesRulesCollection;
    
    @OneToMany(mappedBy = "profileRolesOid")
    private Set<ProfileRolesParty> profileRolesPartyCollection;
    
    /**
     * Not stored in the table; records that the rules set has already been filtered, so the
     * filtering pass in getProfileRolesRulesCollection runs at most once for this object.
     */
    @Transient
    private boolean processedRulesTemporality = false;
    
    private static final long serialVersionUID = 1L;
    
    @PrePersist
    protected void prePersist()
    {
        if (timeCreated == null)
        {
            timeCreated = new Timestamp(System.currentTimeMillis());
        }
    }
    
    /**
     * Only a leading upper-case 'Y' gives true; a null or empty column value makes charAt throw.
     */
    public boolean isEnabled()
    {
        return (this.enabled.charAt(0) == 'Y');
    }
    
    public void setEnabled(boolean enabled)
    {
        this.enabled = (enabled ? "Y" : "N");
    }
    
    public long getProfileRolesOid()
    {
        return profileRolesOid;
    }
    
    public void setProfileRolesOid(long profileRolesOid)
    {
        this.profileRolesOid = profileRolesOid;
    }
    
    public Timestamp getTimeModified()
    {
        return timeModified;
    }
    
    public void setTimeModified(Timestamp timeModified)
    {
        this.timeModified = timeModified;
    }
    
    public String getRolename()
    {
        return rolename;
    }
    
    public void setRolename(String rolename)
    {
        this.rolename = rolename;
    }
    
    public Timestamp getTimeCreated()
    {
        return timeCreated;
    }
    
    public void setTimeCreated(Timestamp timeCreated)
    {
        this.timeCreated = timeCreated;
    }
    
    public Set<RolesMenuitems> getRolesMenuitemsCollection()
    {
        if (rolesMenuitemsCollection == null)
        {
            rolesMenuitemsCollection = new HashSet<RolesMenuitems>();
        }
        return rolesMenuitemsCollection;
    }
    
    public void setRolesMenuitemsCollection(Set<RolesMenuitems> rolesMenuitemsCollection)
    {
        this.rolesMenuitemsCollection = rolesMenuitemsCollection;
    }
    
    public Set<ProfileRolesRules> getProfileRolesRulesCollection()
    {
        if (profileRolesRulesCollection == null)
        {
            profileRolesRulesCollection = new HashSet<ProfileRolesRules>();
        }
        // Rules added, or a set passed to the setter, after this first call come back unfiltered,
        // because nothing clears the flag.
        if (!this.processedRulesTemporality)
        {
            this.processedRulesTemporality = true;
            // Matches are collected first and removed afterwards, since removing from the set
            // while the for-each loop walks it would throw ConcurrentModificationException.
            ArrayList<ProfileRolesRules> removals = new ArrayList<ProfileRolesRules>();
            Date now = new Date();
            for (ProfileRolesRules rule : profileRolesRulesCollection)
            {
                // A rule is dropped if it has a replacement time other than the helper's maximum
                // date, or an effective-to date before now. For example, effectiveTo of yesterday
                // is removed, while a null replacement time with a null effectiveTo keeps the
                // rule.
                if ( ( rule.getReplacementTime() != null &&
                      !TemporalityHelper.getInstance().isMaxDate(rule.getReplacementTime()) ) ||
                     ( rule.getEffectiveTo() != null && rule.getEffectiveTo().before(now) ))
                {
                    removals.add(rule);
                }
            }
            for (ProfileRolesRules rule : removals)
            {
                // This edits only the in-memory set; the rule rows hold the foreign key because
                // the collection is mappedBy, so the database links stay in place.
                profileRolesRulesCollection.remove(rule);
            }
        }
        return profileRolesRulesCollection;
    }
    
    public void setProfileRolesRulesCollection(Set<ProfileRolesRules> profileRolesRulesCollection)
    {
        this.profileRolesRulesCollection = profileRolesRulesCollection;
    }
    
    public Set<ProfileRolesParty> getProfileRolesPartyCollection()
    {
        if (profileRolesPartyCollection == null)
        {
            profileRolesPartyCollection = new HashSet<ProfileRolesParty>();
        }
        return profileRolesPartyCollection;
    }
    
    public void setProfileRolesPartyCollection(Set<ProfileRolesParty> profileRolesPartyCollection)
    {
        this.profileRolesPartyCollection = profileRolesPartyCollection;
    }

    public String getRoleLongDescription()
    {
        return roleLongDescription;
    }

    public void setRoleLongDescription(String roleLongDescription)
    {
        this.roleLongDescription = roleLongDescription;
    }

    public String getRoleShortDescription()
    {
        return roleShortDescription;
    }

    public void setRoleShortDescription(String roleShortDescription)
    {
        this.roleShortDescription = roleShortDescription;
    }
}

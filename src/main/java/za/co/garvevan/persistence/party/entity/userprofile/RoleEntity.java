/*
 * Maps PARTY.ROLE, a named role with descriptions, "Y"/"N" enabled and system-role flags, and lazy
 * lists of menu items, rule links and request-action links. getRuleList and getRequestActionList
 * each fill a transient companion list on first use from
 * PersistenceEntityHelper.createActiveTemporalityList and then cache it. The OpenJPA fetch groups
 * let a query load the lazy lists up front: "detail" loads all three, and the other groups load
 * one each. Two named queries return either all roles or only those whose system-role column is
 * 'Y'.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.AbstractPartyEntity;
import za.co.garvevan.persistence.party.entity.RoleRequestActionsEntity;

@Entity
@SuppressWarnings("serial")
@Table(name="ROLE", schema="PARTY")
@NamedQueries(value = {
        @NamedQuery(name=RoleEntity.NAMEDQUERY_ALL, query="select object(o) from RoleEntity o"),
        @NamedQuery(name=RoleEntity.NAMEDQUERY_ALL_SYSTEM_ROLES, query="select object(o) from RoleEntity o where o.systemRole = 'Y'")
})
@FetchGroups({
    // Naming one of these groups in the fetch plan loads the listed lazy relations together with
    // the role instead of on first access.
    @FetchGroup(name="detail", attributes={@FetchAttribute(name="menuitemList"), @FetchAttribute(name="temporalRuleList"), @FetchAttribute(name="temporalRequestActionList")}),
    @FetchGroup(name="role_menuitem", attributes=@FetchAttribute(name="menuitemList")),
    @FetchGroup(name="role_rule", attributes=@FetchAttribute(name="temporalRuleList")),
    @FetchGroup(name="role_requestaction", attributes=@FetchAttribute(name="temporalRequestActionList"))
})
public class RoleEntity extends AbstractPartyEntity implements Serializable {
    private static final long serialVersionUID = -4843776482524004763L;
    
    public final static String NAMEDQUERY_ALL = "PARTY.RoleEntity_findAll";
	public final static String NAMEDQUERY_ALL_SYSTEM_ROLES = "PARTY.RoleEntity_findAllSystemRoles";

    @Column(name="SHORT_DESCR")    
	private String shortDescription;

    @Column(name="LONG_DESCR")    
    private String longDescription;

    @Column(name="NAME")    
    private String name;
    
    @Column(name="ENABLED")
    private String enabled;

    // Stored as "Y"/"N". NAMEDQUERY_ALL_SYSTEM_ROLES matches exactly 'Y', while isSystemRole
    // checks only the first character.
    @Column(name="SYSTEM_ROLE")
    private String systemRole;

    // Menu items have no derived companion list, so callers get the persisted list as it is.
    @OneToMany(mappedBy="roleEntity", fetch=FetchType.LAZY)
    private List<RoleMenuItemsEntity> menuitemList;

    @OneToMany(mappedBy="roleEntity", fetch=FetchType.LAZY)
    private List<RoleRulesEntity> temporalRuleList;

    // Not persisted. Holds the list that getRuleList derives from temporalRuleList, or whatever
    // setRuleList stored.
    @Transient
    private List<RoleRulesEntity> ruleList;

    @OneToMany(mappedBy="roleEntity", fetch=FetchType.LAZY)
    private List<RoleRequestActionsEntity> temporalRequestActionList;
    
    @Transient
    private List<RoleRequestActionsEntity> requestActionList;

    // The column must hold at least one character, and only a leading 'Y' counts as enabled.
    public boolean isEnabled() {
		return enabled.charAt(0) == 'Y';
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled ? "Y" : "N";
	}

	public boolean isSystemRole() {
		return systemRole.charAt(0) == 'Y';
	}

	public void setSystemRole(boolean systemRole) {
		this.systemRole = systemRole ? "Y" : "N";
	}

    public String getName() {
        return name;
    }

    public void setName(String rolename) {
        this.name = rolename;
    }

    public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String roleLongDescription) {
		this.longDescription = roleLongDescription;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String roleShortDescription) {
		this.shortDescription = roleShortDescription;
	}

    public List<RoleMenuItemsEntity> getMenuitemList() {
        return menuitemList;
    }

    public void setMenuitemList(List<RoleMenuItemsEntity> menuitemList) {
        this.menuitemList = menuitemList;
    }

    // The list is built once and then cached, so later changes to temporalRuleList are not seen
    // until setRuleList(null) clears the cache. Returns null when neither list has been set or
    // loaded.
    public List<RoleRulesEntity> getRuleList() {
        if (ruleList == null && temporalRuleList != null) {
            ruleList = PersistenceEntityHelper.getInstance().createActiveTemporalityList(temporalRuleList);
        }
        return ruleList;
    }

    public void setRuleList(List<RoleRulesEntity> ruleList) {
        this.ruleList = ruleList;
    }

    // Uses the same lazy caching as getRuleList, applied to temporalRequestActionList.
    public List<RoleRequestActionsEntity> getRequestActionList() {
        if (requestActionList == null && temporalRequestActionList != null) {
            requestActionList = PersistenceEntityHelper.getInstance().createActiveTemporalityList(temporalRequestActionList);
        }
        return requestActionList;
    }

    public void setRequestActionList(List<RoleRequestActionsEntity> requestActionsList) {
        this.requestActionList = requestActionsList;
    }
}

/*
 * Entity for PARTY.PARTYPROFILE, keyed to a party by partyOid, with lazily loaded lists of rules,
 * roles, request actions, menu items and explicit agreements. For each of these except menu items,
 * a mapped temporal list holds all rows and a transient list caches the active subset. The first
 * get builds that cache through PersistenceEntityHelper.createActiveTemporalityList. Setting a
 * temporal list clears its cache, so the next get rebuilds it. Fetch groups let callers load
 * chosen lists in one fetch.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.NamedNativeQueries;
import javax.persistence.NamedNativeQuery;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.AbstractPartyEntity;
import za.co.garvevan.persistence.party.entity.PartyProfileRequestActionsEntity;

/**
 * An entity representing a Party Profile
 * 
 * 
 */
@Entity
@Table(name = "PARTYPROFILE", schema = "PARTY")
@NamedNativeQueries(
{
		// Finds the profiles of persons whose externalreference equals ?1; the second query
		// instead matches ?1 as a LIKE pattern. Only person rows with replacementTime at or past
		// the literal are kept, and only if effectiveFrom <= today < effectiveTo. A row whose
		// effectiveTo is today is therefore excluded.
		@NamedNativeQuery(name = PartyProfileEntity.NATIVEQUERY_PARTY_OID_FOR_UACFID, query = "select p.* from party.PARTYPROFILE p " +
				"where p.PARTY_OID in (select e.oid from party.PERSON e where e.externalreference = ?1 " +
				"   and e.replacementTime >= '9999-12-31 23:59:59.999'   AND e.effectiveFrom <= CURRENT_DATE AND e.effectiveTo > CURRENT_DATE)"),
		@NamedNativeQuery(name = PartyProfileEntity.NATIVEQUERY_PARTY_OID_WITH_UACFID_LIKE, query = "select p.* from party.PARTYPROFILE p " +
				"where p.PARTY_OID in (select e.oid from party.PERSON e where e.externalreference like ?1 " +
				"   and e.replacementTime >= '9999-12-31 23:59:59.999'   AND e.effectiveFrom <= CURRENT_DATE AND e.effectiveTo > CURRENT_DATE)") })
@NamedQueries(
{ @NamedQuery(name = PartyProfileEntity.NAMEDQUERY_SINGLE_WITH_PARTY_OID, query = "select object(o) from PartyProfileEntity o where o.partyOid = ?1") })
@FetchGroups(
{
		// "detail" loads all five lazy lists, while each other group loads one list. Adding a
		// group to an OpenJPA fetch plan loads those fields with the profile instead of on first
		// access.
		@FetchGroup(name = "detail", attributes =
		{
				@FetchAttribute(name = "temporalRuleList"),
				@FetchAttribute(name = "temporalRoleList"),
				@FetchAttribute(name = "temporalRequestActionList"),
				@FetchAttribute(name = "menuitemList"),
				@FetchAttribute(name = "temporalExplicitAgreementList") }),
				@FetchGroup(name = "rule", attributes = @FetchAttribute(name = "temporalRuleList")),
				@FetchGroup(name = "role", attributes = @FetchAttribute(name = "temporalRoleList")),
				@FetchGroup(name = "requestaction", attributes = @FetchAttribute(name = "temporalRequestActionList")),
				@FetchGroup(name = "menuitem", attributes = @FetchAttribute(name = "menuitemList")),
				@FetchGroup(name = "explicit", attributes = @FetchAttribute(name = "temporalExplicitAgreementList")) })
public class PartyProfileEntity extends AbstractPartyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(PartyProfileEntity.class);

    // The next three constants name the queries declared above and are what callers pass to the
    // entity manager.
    public static final String NATIVEQUERY_PARTY_OID_WITH_UACFID_LIKE = "NATIVE.PARTY.PartyProfile_findPartyOidWithUacfIDLike";
    public static final String NATIVEQUERY_PARTY_OID_FOR_UACFID = "NATIVE.PARTY.PartyProfile_findPartyOidWithUacfID";
    public static final String NAMEDQUERY_SINGLE_WITH_PARTY_OID = "PARTY.PartyProfileEntity_findSingleWithPartyOid";

    // Held as a primitive long, so it is 0 rather than null until set or loaded.
    @Column(name = "PARTY_OID")
    private long partyOid;

    @Column(name = "ENABLED")
    private String enabled;

    // The rule rows own the relationship through their partyProfileEntity field. Only DETACH
    // cascades, so persisting or removing the profile does not persist or remove these rows.
    @OneToMany(mappedBy = "partyProfileEntity",cascade = CascadeType.DETACH, fetch = FetchType.LAZY)
    private List<PartyProfileRulesEntity> temporalRuleList;

    // Not persisted: it caches the active subset of temporalRuleList. It stays null until
    // getRuleList fills it or setRuleList sets it.
    @Transient
    private List<PartyProfileRulesEntity> ruleList;

    // Unlike the other lists, this has no temporal or active pair, so getMenuitemList returns the
    // mapped list itself.
    @OneToMany(mappedBy = "partyProfileEntity",cascade = CascadeType.DETACH, fetch = FetchType.LAZY)
    private List<PartyProfileMenuItemsEntity> menuitemList;

    @OneToMany(mappedBy = "partyProfileEntity",cascade = CascadeType.DETACH, fetch = FetchType.LAZY)
    private List<PartyProfileExplicitAgreementsEntity> temporalExplicitAgreementList;

    @Transient
    private List<PartyProfileExplicitAgreementsEntity> explicitAgreementList;

    @OneToMany(mappedBy = "partyProfileEntity",cascade = CascadeType.DETACH, fetch = FetchType.LAZY)
    private List<PartyProfileRolesEntity> temporalRoleList;

    @Transient
    private List<PartyProfileRolesEntity> roleList;

    @OneToMany(mappedBy = "partyProfileEntity",cascade = CascadeType.DETACH, fetch = FetchType.LAZY)
    private List<PartyProfileRequestActionsEntity> temporalRequestActionList;

    @Transient
    private List<PartyProfileRequestActionsEntity> requestActionList;

    /**
     * @return the partyOid
     */
    public long getPartyOid() {
        return partyOid;
    }

    /**
     * @param partyOid the partyOid to set
     */
    public void setPartyOid(long partyOid) {
        this.partyOid = partyOid;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        // True only for a leading uppercase 'Y'. There is no default, so the column must hold a
        // value.
        return this.enabled.charAt(0) == 'Y';
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled ? "Y" : "N";
    }

    /**
     * @return the profilePartyRulesCollection
     */
    public List<PartyProfileRulesEntity> getRuleList() {
        
        // Builds the cache only when it is null and the mapped list exists. If temporalRuleList is
        // null, the method returns null. Once built, the same list is returned until
        // setTemporalRuleList or setRuleList replaces it.
        if (ruleList == null && temporalRuleList != null) {
            ruleList = PersistenceEntityHelper.getInstance().createActiveTemporalityList(temporalRuleList);
        }
        return ruleList;
    }

    /**
     * @param profilePartyRulesCollection the profilePartyRulesCollection to set
     */
    public void setRuleList(List<PartyProfileRulesEntity> profilePartyRulesCollection) {
        // Replaces only the transient cache. temporalRuleList is unchanged, so nothing set here is
        // written through the mapping.
        this.ruleList = profilePartyRulesCollection;

    }

    /**
     * @return the partyProfileMenuitemsCollection
     */
    public List<PartyProfileMenuItemsEntity> getMenuitemList() {
        return menuitemList;
    }

    /**
     * @param partyProfileMenuitemsCollection the partyProfileMenuitemsCollection to set
     */
    public void setMenuitemList(List<PartyProfileMenuItemsEntity> partyProfileMenuitemsCollection) {
        this.menuitemList = partyProfileMenuitemsCollection;
    }

    /**
     * @return the partyProfileExplAgmntsCollection
     */
    public List<PartyProfileExplicitAgreementsEntity> getExplicitAgreementList() {
        // Same lazy build as getRuleList, here over the explicit agreement rows.
        if (explicitAgreementList == null && temporalExplicitAgreementList != null) {
            explicitAgreementList = PersistenceEntityHelper.getInstance().createActiveTemporalityList(
                    temporalExplicitAgreementList);
        }
        return explicitAgreementList;
    }

    /**
     * @param partyProfileExplAgmntsCollection the partyProfileExplAgmntsCollection to set
     */
    public void setExplicitAgreementList(List<PartyProfileExplicitAgreementsEntity> partyProfileExplAgmntsCollection) {
        // Overrides the cached active list only; the mapped temporal list is untouched.
        this.explicitAgreementList = partyProfileExplAgmntsCollection;
    }

    /**
     * @return the partyProfileRequestActionsCollection
     */
    public List<PartyProfileRequestActionsEntity> getRequestActionList() {
        
        // Same lazy build as getRuleList, here over the request action rows.
        if (requestActionList == null && temporalRequestActionList != null) {
            requestActionList = PersistenceEntityHelper.getInstance()
                    .createActiveTemporalityList(temporalRequestActionList);
        }
        return requestActionList;
    }

    /**
     * @param requestActionsList the requestActionList to set
     */
    public void setRequestActionList(List<PartyProfileRequestActionsEntity> requestActionsList) {
        this.requestActionList = requestActionsList;
    }

    /**
     * @return the partyProfileRolesCollection
     */
    public List<PartyProfileRolesEntity> getRoleList() {
        // Same lazy build as getRuleList, here over the role rows.
        if (roleList == null && temporalRoleList != null) {
            roleList = PersistenceEntityHelper.getInstance().createActiveTemporalityList(temporalRoleList);
        }
        return roleList;
    }

    /**
     * @param roleList the roleList to set
     */
    public void setRoleList(List<PartyProfileRolesEntity> roleList) {
        this.roleList = roleList;
    }

    /**
     * @param temporalRoleList the temporalRoleList to set
     */
    public void setTemporalRoleList(List<PartyProfileRolesEntity> temporalRoleList) {
        // Clearing the cache makes the next getRoleList rebuild from the new list. Without this it
        // would keep returning the old active subset.
        this.temporalRoleList = temporalRoleList;
        this.roleList = null;
    }

    /**
     * @param temporalRuleList the temporalRuleList to set
     */
    public void setTemporalRuleList(List<PartyProfileRulesEntity> temporalRuleList) {
        // Drops the cached active rules so getRuleList filters the new list.
        this.temporalRuleList = temporalRuleList;
        this.ruleList = null;
    }

    /**
     * @param temporalExplicitAgreementList the temporalExplicitAgreementList to set
     */
    public void setTemporalExplicitAgreementList(List<PartyProfileExplicitAgreementsEntity> temporalExplicitAgreementList) {
        // Drops the cached active agreements so getExplicitAgreementList filters the new list.
        this.temporalExplicitAgreementList = temporalExplicitAgreementList;
        this.explicitAgreementList = null;
    }

    /**
     * @param temporalRequestActionList the temporalRequestActionList to set
     */
    public void setTemporalRequestActionList(List<PartyProfileRequestActionsEntity> temporalRequestActionList) {
        // Drops the cached active request actions so getRequestActionList filters the new list.
        this.temporalRequestActionList = temporalRequestActionList;
        this.requestActionList = null;
    }
}

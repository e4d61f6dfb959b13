/*
 * Maps a PARTY.RULE_DATA_TYPE row holding a description and a class-name string, together with the
 * party rules and role rules that refer to it through their ruleDataTypeId property. Each rule
 * getter removes rules in place, once per assigned set. It drops those whose replacement time is
 * set and not accepted by TemporalityHelper.isMaxDate, and those whose effective-to time lies
 * before now. A transient flag per set guards the pruning, and that set's setter clears it. Unlike
 * RuleArithmetic and Rules, this class does not implement Serializable.
 */
package za.co.garvevan.entity.userprofile;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import za.co.garvevan.helpers.persistence.TemporalityHelper;

/**
 * The persistent class for the RULE_DATA_TYPE database table.
 */
@Entity
@Table(name = "RULE_DATA_TYPE", schema = "PARTY")
public class RuleDataTypeDelete
{
  /**
   * Assigned by the database identity column when the row is inserted, so it is 0 on a new,
   * unsaved instance.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "RULE_DATA_TYPE_ID")
  private long ruleDataTypeId;
  
  @Column(name = "RULE_DATA_TYPE_DESCR")
  private String ruleDataTypeDescr;
  
  /**
   * Stored as plain text; nothing here loads or checks the named class.
   */
  @Column(name = "RULE_DATA_TYPE_CLAZZNAME")
  private String ruleDataTypeClazzName;
  
  //bi-directional many-to-one association to ProfilePartyRules
  @OneToMany(mappedBy = "ruleDataTypeId")
  private Set<ProfilePartyRules> profilePartyRulesCollection;
  
  //bi-directional many-to-one association to ProfileRolesRules
  @OneToMany(mappedBy = "ruleDataTypeId")
  private Set<ProfileRolesRules> profileRolesRulesCollection;
  
  /**
   * These flags live only in memory. JPA fills the collections through the fields, so the flags
   * stay false after a load and the first read prunes.
   */
  @Transient
  private boolean profileRulesTemporalityProcessed = false;
  
  @Transient
  private boolean rolesRulesTemporalityProcessed = false;
  
  /**
   * Returns the party rules after removing, in place and once per assigned set, those that are
   * superseded or already ended.
   */
  public Set<ProfilePartyRules> getProfilePartyRulesCollection()
  {
    if (!this.profileRulesTemporalityProcessed && (this.profilePartyRulesCollection != null))
    {
      // Marked before the loop, so a failed pass is not repeated.
      this.profileRulesTemporalityProcessed = true;
      // Collecting first and removing afterwards keeps the set from being changed while it is
      // iterated.
      ArrayList<ProfilePartyRules> removals = new ArrayList<ProfilePartyRules>();
      Date now = new Date();
      for (ProfilePartyRules rule : this.profilePartyRulesCollection)
      {
        // Example: a rule whose replacement time is a real past instant is removed here, even if
        // its effective-to is null. A rule whose replacement time is null falls through to the
        // expiry test.
        if ((rule.getReplacementTime() != null) && !TemporalityHelper.getInstance().isMaxDate(rule.getReplacementTime()))
        {
          removals.add(rule);
        }
        else if ((rule.getEffectiveTo() != null) && rule.getEffectiveTo().before(now))
        {
          removals.add(rule);
        }
      }
      for (ProfilePartyRules rule : removals)
      {
        // The association is owned by ProfilePartyRules through mappedBy. Under JPA rules,
        // removing a rule from this side alone does not change its foreign key.
        this.profilePartyRulesCollection.remove(rule);
      }
    }
    return this.profilePartyRulesCollection;
  }
  
  /**
   * The flag is cleared here, so a replacement set is filtered on the next get.
   */
  public void setProfilePartyRulesCollection(Set<ProfilePartyRules> profilePartyRulesCollection)
  {
    this.profilePartyRulesCollection = profilePartyRulesCollection;
    this.profileRulesTemporalityProcessed = false;
  }
  
  public Set<ProfileRolesRules> getProfileRolesRulesCollection()
  {
    // Mirrors the party-rule pruning for role rules, keyed on its own flag.
    if (!this.rolesRulesTemporalityProcessed && (this.profileRolesRulesCollection != null))
    {
      this.rolesRulesTemporalityProcessed = true;
      ArrayList<ProfileRolesRules> removals = new ArrayList<ProfileRolesRules>();
      Date now = new Date();
      for (ProfileRolesRules rule : this.profileRolesRulesCollection)
      {
        if ((rule.getReplacementTime() != null) && !TemporalityHelper.getInstance().isMaxDate(rule.getReplacementTime()))
        {
          removals.add(rule);
        }
        else if ((rule.getEffectiveTo() != null) && rule.getEffectiveTo().before(now))
        {
          removals.add(rule);
        }
      }
      for (ProfileRolesRules rule : removals)
      {
        this.profileRolesRulesCollection.remove(rule);
      }
    }
    return this.profileRolesRulesCollection;
  }
  
  public void setProfileRolesRulesCollection(Set<ProfileRolesRules> profileRolesRulesCollection)
  {
    this.profileRolesRulesCollection = profileRolesRulesCollection;
    this.rolesRulesTemporalityProcessed = false;
  }
  
  public String getRuleDataTypeClazzName()
  {
    return this.ruleDataTypeClazzName;
  }
  
  public void setRuleDataTypeClazzName(String ruleDataTypeClazzName)
  {
    this.ruleDataTypeClazzName = ruleDataTypeClazzName;
  }
  
  public String getRuleDataTypeDescr()
  {
    return this.ruleDataTypeDescr;
  }
  
  public void setRuleDataTypeDescr(String ruleDataTypeDescr)
  {
    this.ruleDataTypeDescr = ruleDataTypeDescr;
  }
  
  public long getRuleDataTypeId()
  {
    return this.ruleDataTypeId;
  }
  
  public void setRuleDataTypeId(long ruleDataTypeId)
  {
    this.ruleDataTypeId = ruleDataTypeId;
  }
}

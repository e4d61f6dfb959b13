/*
 * Maps a PARTY.RULES row: a name, a description, Y/N flags stored as strings, links to a
 * RuleArithmetic and a RuleDataTypeDelete, and creation and modification timestamps. The boolean
 * getters read the first character of their column, and the setters write "Y" or "N". Before the
 * first insert, prePersist stamps the creation time if none was given, while the version-annotated
 * modification time drives JPA optimistic locking. Each rule-set getter prunes replaced and
 * expired rules in place once per assigned set, as the other rule entities do, guarded by a
 * transient flag that its setter resets.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import za.co.garvevan.helpers.persistence.TemporalityHelper;

/**
 * The persistent class for the RULES database table.
 */
@Entity(name = "rules")
@Table(name = "RULES", schema = "PARTY")
public class Rules implements Serializable
{
  /**
   * Generated by the identity column on insert, and stays 0 on a new instance until then.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "RULE_ID")
  private long ruleId;
  
  /**
   * Holds "Y" or "N" when written by setEnabled, though a loaded row may carry any text the column
   * allows.
   */
  @Column(name = "ENABLED")
  private String enabled;
  
  @Column(name = "RULE_DESCR")
  private String ruleDescription;
  
  @Column(name = "RULENAME")
  private String rulename;
  
  @Column(name = "HAS_RULE_DATA")
  private String hasRuleData;
  
  /**
   * Holds "Y" or "N" when set through its setter; isRuleDataRetreivedBySystem reads only its first
   * character.
   */
  @Column(name = "HAS_RULE_DATA_VALUE")
  private String ruleDataRetreivedBySystem;
  
  //many-to-one association to RuleArithmetic
  @ManyToOne
  @JoinColumn(name = "RULE_ARITH_ID")
  private RuleArithmetic ruleArithId;
  
  //many-to-one association to RuleDataTypeDelete
  @ManyToOne
  @JoinColumn(name = "RULE_DATA_TYPE_ID")
  private RuleDataTypeDelete ruleDataTypeId;
  
  @Column(name = "TIME_CREATED")
  private Timestamp timeCreated;
  
  /**
   * As the JPA version attribute, the provider compares and advances this timestamp on each
   * update. An update against a row whose stored value has moved on fails with an optimistic-lock
   * error.
   */
  @Column(name = "TIME_MODIFIED")
  @Version
  private Timestamp timeModified;
  
  //bi-directional many-to-one association to ProfilePartyRules
  @OneToMany(mappedBy = "ruleId")
  private Set<ProfilePartyRules> profilePartyRulesCollection;
  
  //bi-directional many-to-one association to ProfileRolesRules
  @OneToMany(mappedBy = "ruleId")
  private Set<ProfileRolesRules> profileRolesRulesCollection;
  
  @Transient
  private boolean profileRulesTemporalityProcessed = false;
  
  @Transient
  private boolean rolesRulesTemporalityProcessed = false;
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Runs before the entity is first persisted. A caller-set creation time is kept; otherwise the
   * current time is used, so an entity built without setTimeCreated gets the moment of insert.
   */
  @PrePersist
  protected void prePersist()
  {
    if (this.timeCreated == null)
    {
      this.timeCreated = new Timestamp(System.currentTimeMillis());
    }
  }
  
  public long getRuleId()
  {
    return this.ruleId;
  }
  
  public void setRuleId(long ruleId)
  {
    this.ruleId = ruleId;
  }
  
  public boolean isEnabled()
  {
    // Requires a non-null, non-empty column value, since charAt(0) throws otherwise. Only an
    // uppercase leading 'Y' counts as true, so "Yes" gives true while "y" or "N" gives false.
    return this.enabled.charAt(0) == 'Y';
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled?"Y":"N";
  }
  
  public String getRulename()
  {
    return this.rulename;
  }
  
  public void setRulename(String rulename)
  {
    this.rulename = rulename;
  }
  
  public boolean isHasRuleData()
  {
    // Follows the same rule as isEnabled: null or empty text throws, and only a leading 'Y' is
    // true.
    return this.hasRuleData.charAt(0) == 'Y';
  }
  
  public void setHasRuleData(boolean hasRuleData)
  {
    this.hasRuleData = hasRuleData?"Y":"N";
  }
  
  public Timestamp getTimeCreated()
  {
    return this.timeCreated;
  }
  
  public void setTimeCreated(Timestamp timeCreated)
  {
    this.timeCreated = timeCreated;
  }
  
  public Timestamp getTimeModified()
  {
    return this.timeModified;
  }
  
  public void setTimeModified(Timestamp timeModified)
  {
    // Replacing the version value by hand changes what the next update is checked against.
    this.timeModified = timeModified;
  }
  
  /**
   * Filters superseded and expired party rules out of the mapped set once per assigned set, using
   * the same tests as the other rule entities.
   */
  public Set<ProfilePartyRules> getProfilePartyRulesCollection()
  {
    if (!this.profileRulesTemporalityProcessed && (this.profilePartyRulesCollection != null))
    {
      // Set before the loop, so a later call never filters this set again, even if this pass
      // failed.
      this.profileRulesTemporalityProcessed = true;
      // Rules are gathered first and removed after the loop, so the set is not modified while it
      // is being iterated.
      ArrayList<ProfilePartyRules> removals = new ArrayList<ProfilePartyRules>();
      Date now = new Date();
      for (ProfilePartyRules rule : this.profilePartyRulesCollection)
      {
        // Example: a rule with a real replacement instant and an effective-to in the future is
        // removed here. A rule whose replacement time is null or the max date, with an
        // effective-to an hour ago, is removed by the else branch. A rule with both values null is
        // kept.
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
        // Only this in-memory set shrinks. The association is mapped by ProfilePartyRules, so by
        // JPA rules this removal changes no foreign key.
        this.profilePartyRulesCollection.remove(rule);
      }
    }
    return this.profilePartyRulesCollection;
  }
  
  public void setProfilePartyRulesCollection(Set<ProfilePartyRules> profilePartyRulesCollection)
  {
    this.profilePartyRulesCollection = profilePartyRulesCollection;
    this.profileRulesTemporalityProcessed = false;
  }
  
  public Set<ProfileRolesRules> getProfileRolesRulesCollection()
  {
    // Role rules get the same pruning under their own flag, independent of the party-rule set.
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
  
  public String getRuleDescription()
  {
    return this.ruleDescription;
  }
  
  public void setRuleDescription(String ruleDescription)
  {
    this.ruleDescription = ruleDescription;
  }
  
  /**
   * Returns the linked RuleArithmetic entity itself, not a numeric key.
   */
  public RuleArithmetic getRuleArithId()
  {
    return this.ruleArithId;
  }
  
  public void setRuleArithId(RuleArithmetic ruleArithId)
  {
    this.ruleArithId = ruleArithId;
  }
  
  public RuleDataTypeDelete getRuleDataTypeId()
  {
    return this.ruleDataTypeId;
  }
  
  public void setRuleDataTypeId(RuleDataTypeDelete ruleDataTypeId)
  {
    this.ruleDataTypeId = ruleDataTypeId;
  }
  
  /**
   * @return whether the rule data is retrieved by the system
   */
  public boolean isRuleDataRetreivedBySystem()
  {
    // Has the same precondition as isEnabled: the column must hold at least one character.
    return  this.ruleDataRetreivedBySystem.charAt(0) == 'Y';
  }
  
  public void setRuleDataRetreivedBySystem(boolean ruleDataRetreivedBySystem)
  {
    this.ruleDataRetreivedBySystem = ruleDataRetreivedBySystem?"Y":"N";
  }
}

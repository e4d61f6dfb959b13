/*
 * Maps a PARTY.RULE_ARITHMETIC row holding a sign and a description, and exposes the party rules
 * and role rules that point back at it through their ruleArithId property. Each rule-set getter
 * prunes its set in place on first use. It removes rules whose replacement time is set and is not
 * one TemporalityHelper.isMaxDate accepts, and rules whose effective-to time lies before now. A
 * transient flag per set records that pruning ran, and the matching setter clears it so a newly
 * assigned set is pruned on its next read.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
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
 * The persistent class for the RULE_ARITHMETIC database table.
 */
@Entity
@Table(name = "RULE_ARITHMETIC", schema = "PARTY")
public class RuleArithmetic implements Serializable
{
  /**
   * Filled by the database identity column on insert. Because the mapping annotations sit on
   * fields, JPA reads and writes the fields directly and bypasses the setters below.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "RULE_ARITH_ID")
  private long ruleArithId;
  
  @Column(name = "RULE_ARITH_SIGN")
  private String ruleArithSign;
  
  @Column(name = "RULE_ARITH_DESCR")
  private String ruleArithDescr;
  
  //bi-directional many-to-one association to ProfilePartyRules
  @OneToMany(mappedBy = "ruleArithId")
  private Set<ProfilePartyRules> profilePartyRulesCollection;
  
  //bi-directional many-to-one association to ProfileRolesRules
  @OneToMany(mappedBy = "ruleArithId")
  private Set<ProfileRolesRules> profileRolesRulesCollection;
  
  /**
   * Not mapped to a column, so a freshly loaded entity starts with false and its first getter call
   * prunes. The flags still travel with Java serialization, since they are not declared with the
   * transient keyword.
   */
  @Transient
  private boolean profileRulesTemporalityProcessed = false;
  
  @Transient
  private boolean rolesRulesTemporalityProcessed = false;
  
  private static final long serialVersionUID = 1L;
  
  public long getRuleArithId()
  {
    return this.ruleArithId;
  }
  
  public void setRuleArithId(long ruleArithId)
  {
    this.ruleArithId = ruleArithId;
  }
  
  public String getRuleArithSign()
  {
    return this.ruleArithSign;
  }
  
  public void setRuleArithSign(String ruleArithSign)
  {
    this.ruleArithSign = ruleArithSign;
  }
  
  public String getRuleArithDescr()
  {
    return this.ruleArithDescr;
  }
  
  public void setRuleArithDescr(String ruleArithDescr)
  {
    this.ruleArithDescr = ruleArithDescr;
  }
  
  /**
   * Returns the party rules with superseded or expired entries removed in place from the mapped
   * set. The filtering runs only on the first call for each assigned set.
   */
  public Set<ProfilePartyRules> getProfilePartyRulesCollection()
  {
    if (!this.profileRulesTemporalityProcessed && (this.profilePartyRulesCollection != null))
    {
      // The flag is set before filtering, so later calls return the set as it stands, even if this
      // pass threw.
      this.profileRulesTemporalityProcessed = true;
      // Removals are gathered first and applied after the loop, because removing from a fail-fast
      // set such as HashSet while iterating it throws ConcurrentModificationException.
      ArrayList<ProfilePartyRules> removals = new ArrayList<ProfilePartyRules>();
      // One instant is taken for the whole pass, so every rule is compared with the same time.
      Date now = new Date();
      for (ProfilePartyRules rule : this.profilePartyRulesCollection)
      {
        // A replaced rule is dropped whatever its end date, and the else means a rule that is both
        // replaced and expired is listed only once. Example: a rule with a null replacement time
        // and an effective-to of yesterday skips this test and is removed by the next one.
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
        this.profilePartyRulesCollection.remove(rule);
      }
    }
    return this.profilePartyRulesCollection;
  }
  
  /**
   * Resets the flag, so a set passed in after the first get is filtered on the next get.
   */
  public void setProfilePartyRulesCollection(Set<ProfilePartyRules> profilePartyRulesCollection)
  {
    this.profilePartyRulesCollection = profilePartyRulesCollection;
    this.profileRulesTemporalityProcessed = false;
  }
  
  public Set<ProfileRolesRules> getProfileRolesRulesCollection()
  {
    // Role rules get the same pruning under their own flag, so reading one set never marks the
    // other as processed.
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
}

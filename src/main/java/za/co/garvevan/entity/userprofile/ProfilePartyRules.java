/*
 * Maps one row of PARTY.PROFILE_PARTY_RULES. A row links a party profile to a rule, with the
 * rule's data type, arithmetic entity, stored value and description, plus effective-date,
 * replacement-time and version columns. The database assigns the key on insert, and the JPA
 * provider calls prePersist before that insert, which stamps the creation time once. The yes/no
 * flag is kept as a single-letter string in the column and given to callers as a boolean. clone
 * gives a field-by-field copy of the row.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.ITemporable;

@Entity
@Table(name = "PROFILE_PARTY_RULES", schema = "PARTY")
public class ProfilePartyRules implements Serializable, ITemporable
{

    /**
     * Identity generation means the database assigns the key on insert, so a new instance reads 0
     * here until the row is persisted and flushed, unless a caller sets it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PARTY_PROFILE_RULES_OID")
    private long partyProfileRulesOid;

    /**
     * Holds "Y" or "N" as written by setEnabled; callers read it through isEnabled rather than as
     * text.
     */
    @Column(name = "ENABLED")
    private String enabled;

    @Column(name = "RULE_DATA_DESCR")
    private String ruleDataDescr;

    @Column(name = "RULE_DATA_VALUE")
    private String ruleDataValue;

    @Column(name = "VERSION")
    private int version;

    @Column(name = "REPLACEMENTTIME")
    private Timestamp replacementTime;

    @Column(name = "CREATEDBY")
    private String createdBy;

    /**
     * Left out of UPDATE statements, so after the insert the stored value does not change even if
     * this field is later edited and merged.
     */
    @Column(name = "CREATIONTIME", updatable = false)
    private Timestamp creationTime;

    @Column(name = "EFFECTIVEFROM")
    private Date effectiveFrom;

    @Column(name = "EFFECTIVETO")
    private Date effectiveTo;

    @ManyToOne
    @JoinColumn(name = "PARTY_PROFILE_OID")
    private PartyProfile partyProfileOid;

    @ManyToOne
    @JoinColumn(name = "RULE_ID")
    private Rules ruleId;

    @ManyToOne
    @JoinColumn(name = "RULE_DATA_TYPE_ID")
    private RuleDataTypeDelete ruleDataTypeId;

    @ManyToOne
    @JoinColumn(name = "RULE_ARITH_ID")
    private RuleArithmetic ruleArithId;

	private static final long serialVersionUID = 1L;

	/**
	 * Runs before the insert; a creation time the caller already set is kept, and only a null one
	 * gets the current clock time.
	 */
	@PrePersist
	protected void prePersist()
	{
		if ( creationTime == null )
			creationTime = new Timestamp(System.currentTimeMillis());
	}
    
	public long getPartyProfileRulesOid()
	{
		return partyProfileRulesOid;
	}

	public void setPartyProfileRulesOid(long partyProfileRulesOid) 
	{
		this.partyProfileRulesOid = partyProfileRulesOid;
	}

	/**
	 * Only an upper-case 'Y' in the first position counts as enabled: "Y" gives true, while "N" or
	 * "y" give false, and a null or empty column value makes charAt throw instead of returning
	 * false.
	 */
	public boolean isEnabled() 
	{
		return ( this.enabled.charAt(0) == 'Y' );
	}

	public void setEnabled(boolean enabled) 
	{
		this.enabled = ( enabled ? "Y" : "N" );
	}

	public String getRuleDataValue() 
	{
		return ruleDataValue;
	}

	public void setRuleDataValue(String ruleDataValue) 
	{
		this.ruleDataValue = ruleDataValue;
	}

	public PartyProfile getPartyProfileOid() 
	{
		return partyProfileOid;
	}

	public void setPartyProfileOid(PartyProfile partyProfileOid) 
	{
		this.partyProfileOid = partyProfileOid;
	}

	public Rules getRuleId() 
	{
		return ruleId;
	}

	public void setRuleId(Rules ruleId) 
	{
		this.ruleId = ruleId;
	}

	public RuleArithmetic getRuleArithId() 
	{
		return ruleArithId;
	}

	public void setRuleArithId(RuleArithmetic ruleArithId) 
	{
		this.ruleArithId = ruleArithId;
	}

	public String getRuleDataDescr() 
	{
		return ruleDataDescr;
	}

	public void setRuleDataDescr(String ruleDataDescr) 
	{
		this.ruleDataDescr = ruleDataDescr;
	}

	public RuleDataTypeDelete getRuleDataTypeId()
	{
		return ruleDataTypeId;
	}

	public void setRuleDataTypeId(RuleDataTypeDelete ruleDataTypeId)
	{
		this.ruleDataTypeId = ruleDataTypeId;
	}

	public String getCreatedBy() 
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy) 
	{
		this.createdBy = createdBy;
	}

	public Timestamp getCreationTime() 
	{
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime)
	{
		this.creationTime = creationTime;
	}

	public Date getEffectiveFrom() 
	{
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom)
	{
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() 
	{
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) 
	{
		this.effectiveTo = effectiveTo;
	}

	public Timestamp getReplacementTime()
	{
		return replacementTime;
	}

	public void setReplacementTime(Timestamp replacementTime)
	{
		this.replacementTime = replacementTime;
	}

	public int getVersion() 
	{
		return version;
	}

	public void setVersion(int version) 
	{
		this.version = version;
	}
    
    /**
     * Object.clone copies each field value, so the copy shares the same related entities and
     * Timestamp/Date objects as the original; a CloneNotSupportedException is rethrown as an
     * unchecked InternalError.
     */
    public ProfilePartyRules clone()
    {
        try 
        {
            return (ProfilePartyRules)super.clone();
        } 
        catch(CloneNotSupportedException e) 
        {
            throw new InternalError(e.toString());
        }
    }    

}

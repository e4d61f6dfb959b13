/*
 * Maps a row of the PARTY.RULE table to a JPA entity and turns its coded columns into typed values
 * for callers. Three flags are stored as "Y"/"N" strings and exposed as booleans. The arithmetic
 * column holds a sign string that is converted through ArithmeticType in both directions. The data
 * type is stored as an enum ordinal.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.rules.ArithmeticType;
import za.co.garvevan.interfaces.rules.RuleDataType;
import za.co.garvevan.persistence.party.entity.AbstractPartyEntity;

// Query to read all entries.
@Entity
@Table(name = "RULE", schema = "PARTY")
@NamedQueries(value = { @NamedQuery(name = RuleEntity.NAMEDQUERY_ALL, query = "select object(o) from RuleEntity o") })
public class RuleEntity extends AbstractPartyEntity implements Serializable
{
	// Name under which the select-all query is registered; callers pass it to the entity manager
	// to load every rule row.
	public static final String NAMEDQUERY_ALL = "PARTY.RuleEntity_findAll";

	@Column(name = "ENABLED")
	private String enabled;

	@Column(name = "DESCR")
	private String description;

	@Column(name = "NAME")
	private String name;

	@Column(name = "HAS_RULE_DATA")
	private String hasRuleData;

	// Backs isRuleDataRetreivedBySystem even though its column is named HAS_RULE_DATA_VALUE.
	@Column(name = "HAS_RULE_DATA_VALUE")
	private String ruleDataRetreivedBySystem;

	@Column(name = "RULE_ARITH")
	private String ruleArithmetic;

	// Stored by ordinal position, so reordering or inserting RuleDataType constants changes how
	// rows already in the table are read.
	@Column(name = "DATATYPE")
	@Enumerated(EnumType.ORDINAL)
	private RuleDataType ruleDataType;

	private static final long serialVersionUID = 1L;

	/**
	 * attribute for field enabled
	 */
	public boolean isEnabled()
	{
		// Only the first character is tested: "Y" reads true, and "N" or any other leading
		// character reads false. The column must hold a non-empty value before this is called.
		return (enabled.charAt(0) == 'Y');
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled ? "Y" : "N";
	}

	/**
	 * attribute for field name
	 */
	public String getName()
	{
		return name;
	}

	public void setName(String rulename)
	{
		this.name = rulename;
	}

	/**
	 * attribute for field hasRuleData
	 */
	public boolean isHasRuleData()
	{
		return (hasRuleData.charAt(0) == 'Y');
	}

	public void setHasRuleData(boolean hasRuleData)
	{
		this.hasRuleData = hasRuleData ? "Y" : "N";
	}

	/**
	 * attribute for field description
	 */
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String ruleDescription)
	{
		this.description = ruleDescription;
	}

	/**
	 * attribute for field ruleArithmetic
	 */
	public ArithmeticType getArithmeticType()
	{
		return ArithmeticType.getType(ruleArithmetic);
	}

	public void setArithmeticType(ArithmeticType type)
	{
		// Stores the type's sign string; getArithmeticType turns that string back into a type
		// through ArithmeticType.getType.
		ruleArithmetic = type.getSign();
	}

	/**
	 * attribute for field ruleDatatype
	 */
	public RuleDataType getRuleDataType()
	{
		return ruleDataType;
	}

	public void setRuleDataType(RuleDataType ruleDataType)
	{
		this.ruleDataType = ruleDataType;
	}

	/**
	 * @return the ruleDataRetreivedBySystem
	 */
	public boolean isRuleDataRetreivedBySystem()
	{
		return ruleDataRetreivedBySystem.charAt(0) == 'Y';
	}

	public void setRuleDataRetreivedBySystem(boolean ruleDataRetreivedBySystem)
	{
		this.ruleDataRetreivedBySystem = ruleDataRetreivedBySystem ? "Y" : "N";
	}
}

/*
 * Base mapping for a temporal link to a rule, with an enabled flag, a data value with its
 * description and type, and an arithmetic sign. The copy constructor and isValueChanged cover the
 * same six fields, so a field added here must be added to both to be copied and compared.
 * compareTo orders links by their rule's oid.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.interfaces.persistence.ITemporable;
import za.co.garvevan.interfaces.rules.ArithmeticType;
import za.co.garvevan.interfaces.rules.RuleDataType;
import za.co.garvevan.persistence.party.entity.AbstractTemporablePartyEntity;

@MappedSuperclass
public abstract class AbstractRuleLinkEntity extends AbstractTemporablePartyEntity implements Serializable, ITemporable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the menu link flags, this has no default, so isEnabled needs a loaded value or a
	 * setEnabled call first.
	 */
	@Column(name = "ENABLED")
	private String enabled;

	@Column(name = "RULE_DATA_DESCR")
	private String ruleDataDescr;

	@Column(name = "RULE_DATA_VALUE")
	private String ruleDataValue;

	@ManyToOne
	@JoinColumn(name = "RULE_OID")
	private RuleEntity ruleEntity;

	/**
	 * Stored as the enum's ordinal position, so reordering RuleDataType constants changes how
	 * existing rows are read.
	 */
	@Column(name = "DATATYPE")
	@Enumerated(EnumType.ORDINAL)
	private RuleDataType ruleDataType;

	/**
	 * Holds the sign text of an ArithmeticType. getArithmeticType maps it back through
	 * ArithmeticType.getType.
	 */
	@Column(name = "RULE_ARITH")
	private String ruleArithmetic;

	public AbstractRuleLinkEntity()
	{
	}

	public AbstractRuleLinkEntity(AbstractRuleLinkEntity entity)
	{
		// The parent copies its state first. The rule is then shared by reference, so both links
		// point at the same RuleEntity object.
		super(entity);
		this.enabled = entity.enabled;
		this.ruleArithmetic = entity.ruleArithmetic;
		this.ruleDataDescr = entity.ruleDataDescr;
		this.ruleDataType = entity.ruleDataType;
		this.ruleDataValue = entity.ruleDataValue;
		this.ruleEntity = entity.ruleEntity;
	}

	@Override
	public boolean isValueChanged(IBiTemporable temporableObject)
	{
		// The argument must be an AbstractRuleLinkEntity, or the cast throws ClassCastException.
		AbstractRuleLinkEntity entity = (AbstractRuleLinkEntity) temporableObject;
		CompareUtil compare = CompareUtil.getInstance();
		// Reports a change if the parent does or any field differs. The rule is compared by oid:
		// both null means unchanged, exactly one null means changed, and otherwise oids 7 and 3
		// mean changed.
		return super.isValueChanged(temporableObject)
				|| (!compare.isEqual(this.enabled, entity.enabled))
				|| (!compare.isEqual(this.ruleArithmetic, entity.ruleArithmetic))
				|| (!compare.isEqual(this.ruleDataDescr, entity.ruleDataDescr))
				|| (!compare.isEqual(this.ruleDataValue, entity.ruleDataValue))
				|| (!compare.isEqual(this.ruleDataType, entity.ruleDataType))
				|| (!(this.ruleEntity == null && entity.ruleEntity == null)
						&& (this.ruleEntity == null || entity.ruleEntity == null || !compare.isEqual(
						this.ruleEntity.getOid(),
						entity.ruleEntity.getOid())));

	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled()
	{
		return this.enabled.charAt(0) == 'Y';
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled ? "Y" : "N";
	}

	/**
	 * @return the ruleDataValue
	 */
	public String getRuleDataValue()
	{
		return ruleDataValue;
	}

	/**
	 * @param ruleDataValue
	 *            the ruleDataValue to set
	 */
	public void setRuleDataValue(String ruleDataValue)
	{
		this.ruleDataValue = ruleDataValue;
	}

	/**
	 * @return the ruleEntity
	 */
	public RuleEntity getRuleEntity()
	{
		return ruleEntity;
	}

	/**
	 * @param ruleEntity
	 *            the ruleEntity to set
	 */
	public void setRuleEntity(RuleEntity ruleEntity)
	{
		this.ruleEntity = ruleEntity;
	}

	/**
	 * @return the arithmeticType
	 */
	public ArithmeticType getArithmeticType()
	{
		return ArithmeticType.getType(this.ruleArithmetic);
	}

	/**
	 * @param type
	 *            the arithmeticType to set
	 */
	public void setArithmeticType(ArithmeticType type)
	{
		// A null type clears the column instead of storing a sign.
		this.ruleArithmetic = type == null ? null : type.getSign();
	}

	/**
	 * Get the rule data description
	 * 
	 * @return the ruleDataDescr
	 */
	public String getRuleDataDescr()
	{
		return this.ruleDataDescr;
	}

	public void setRuleDataDescr(String ruleDataDescr)
	{
		this.ruleDataDescr = ruleDataDescr;
	}

	/**
	 * Get the type of rule data
	 * 
	 * @return the ruleDataType
	 */
	public RuleDataType getRuleDataType()
	{
		return this.ruleDataType;
	}

	/**
	 * Set the rule data type
	 * 
	 * @param ruleDataType
	 */
	public void setRuleDataType(RuleDataType ruleDataType)
	{
		this.ruleDataType = ruleDataType;
	}

	/**
	 * Orders links without an oid after those that have one. Links with two oids fall through to
	 * comparing their rules.
	 */
	public int compareTo(AbstractRuleLinkEntity o)
	{
		int val = 0;

		// Compares the oid values returned by getOid with ==, so two links whose oids are both
		// null also give 0.
		if (this == o || getOid() == o.getOid())
		{
			val = 0;
		}
		else if (getOid() == null)
		{
			val = 1;
		}
		else if (o.getOid() == null)
		{
			val = -1;
		}
		else
		{
			// Both links must have a rule here. For example, rule oids 7 and 3 give a positive
			// value, so this link sorts after the other.
			val = Long.compare(getRuleEntity().getOid(), o.getRuleEntity().getOid());
		}

		return val;
	}
}

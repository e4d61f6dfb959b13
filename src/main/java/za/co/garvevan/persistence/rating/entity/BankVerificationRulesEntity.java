package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Maps SRS.BANKVERIFICATIONRULES. The one named query loads every rule, with no filter and no
 * ordering.
 */
@Entity
@Table(name = "BANKVERIFICATIONRULES", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = "BankVerificationRules_FindAll", query = "SELECT object(o) from BankVerificationRulesEntity o") })
public class BankVerificationRulesEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "ID")
	private long id;
	@Column(name = "CHECKTYPE")
	private String checkType;
	@Column(name = "INDICATORVALUE")
	private String indicatorValue;
	// These flags are booleans here, but the full constructor takes them as ints.
	@Column(name = "BYPASS")
	private boolean bypass;
	@Column(name = "ACTIONPASS")
	private boolean actionPass;
	// Stored as a double. No range is enforced here.
	@Column(name = "WEIGHTING")
	private double weighting;
	@Column(name = "SECONDAUTHERISER")
	private boolean secondAutheriser;
	@Column(name = "DESCRIPTION")
	private String description;
	
	public BankVerificationRulesEntity(){}

	// Builds a rule from raw column values. Only 1 turns a flag on, so 0, 2 and -1 all give false.
	// For example, bypass=1, actionPass=0, secondAutheriser=1 gives true, false, true.
	public BankVerificationRulesEntity(long id, String checkType, String indicatorValue, int bypass, int actionPass,
			double weighting, int secondAutheriser, String description) {
		super();
		this.id = id;
		this.checkType = checkType;
		this.indicatorValue = indicatorValue;
		this.bypass = (bypass==1);
		this.actionPass = (actionPass==1);
		this.weighting = weighting;
		this.secondAutheriser = (secondAutheriser==1);
		this.description = description;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the checkType
	 */
	public String getCheckType() {
		return checkType;
	}

	/**
	 * @param checkType
	 *            the checkType to set
	 */
	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	/**
	 * @return the indicatorValue
	 */
	public String getIndicatorValue() {
		return indicatorValue;
	}

	/**
	 * @param indicatorValue
	 *            the indicatorValue to set
	 */
	public void setIndicatorValue(String indicatorValue) {
		this.indicatorValue = indicatorValue;
	}

	/**
	 * @return the bypass
	 */
	public boolean isBypass() {
		return bypass;
	}

	/**
	 * @param bypass
	 *            the bypass to set
	 */
	public void setBypass(boolean bypass) {
		this.bypass = bypass;
	}

	/**
	 * @return the actionPass
	 */
	public boolean isActionPass() {
		return actionPass;
	}

	/**
	 * @param actionPass
	 *            the actionPass to set
	 */
	public void setActionPass(boolean actionPass) {
		this.actionPass = actionPass;
	}

	/**
	 * @return the weighting
	 */
	public double getWeighting() {
		return weighting;
	}

	/**
	 * @param weighting
	 *            the weighting to set
	 */
	public void setWeighting(double weighting) {
		this.weighting = weighting;
	}

	/**
	 * @return the secondAutheriser
	 */
	public boolean isSecondAutheriser() {
		return secondAutheriser;
	}

	/**
	 * @param secondAutheriser
	 *            the secondAutheriser to set
	 */
	public void setSecondAutheriser(boolean secondAutheriser) {
		this.secondAutheriser = secondAutheriser;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

}

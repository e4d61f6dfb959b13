/*
 * Holds an agreement role id, a party id, a party type and the industry start date as a mutable
 * serializable bean.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import java.util.Date;

/**
 * The intermediary behind an agreement: its agreement role, the party and its type, and the
 * party's industry start date.
 */
public class PartyFitAndProperDetailFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three ids are primitive long, so an unset id reads as 0 and null cannot be stored;
	 * passing a null Long to these setters throws a NullPointerException on unboxing.
	 */
	private long partyAgreementRoleOid;
	private long partyOid;
	private long partyType;
	/**
	 * This is the only field in the class that can be null.
	 */
	private Date industryStartDate;

	public long getPartyAgreementRoleOid() {
		return partyAgreementRoleOid;
	}

	public void setPartyAgreementRoleOid(long partyAgreementRoleOid) {
		this.partyAgreementRoleOid = partyAgreementRoleOid;
	}

	public long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(long partyOid) {
		this.partyOid = partyOid;
	}

	public long getPartyType() {
		return partyType;
	}

	public void setPartyType(long partyType) {
		this.partyType = partyType;
	}

	public Date getIndustryStartDate() {
		return industryStartDate;
	}

	public void setIndustryStartDate(Date industryStartDate) {
		this.industryStartDate = industryStartDate;
	}
}

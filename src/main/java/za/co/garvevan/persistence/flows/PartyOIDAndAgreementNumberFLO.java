/*
 * Mutable pair of a party oid and an agreement number, exposed through
 * IPartyOIDAndAgreementNumberFLO. Both fields are boxed Longs and stay null when the no-argument
 * constructor is used.
 */
package za.co.garvevan.persistence.flows;

import za.co.garvevan.interfaces.persistence.party.flow.IPartyOIDAndAgreementNumberFLO;

public class PartyOIDAndAgreementNumberFLO implements IPartyOIDAndAgreementNumberFLO {

	private Long partyOID;
	private Long agreementNumber;

	public PartyOIDAndAgreementNumberFLO() {
	}

	/**
	 * The argument order is party oid first, then agreement number, and both may be null.
	 */
	public PartyOIDAndAgreementNumberFLO(Long partyOid, Long agreementNumber) {
		this.partyOID = partyOid;
		this.agreementNumber = agreementNumber;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Long getPartyOID() {
		return partyOID;
	}

	public void setPartyOID(Long partyOID) {
		this.partyOID = partyOID;
	}

}

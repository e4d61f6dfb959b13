/*
 * Mutable holder for one nullable party oid, exposed through IPartyOIDFLO.
 */
package za.co.garvevan.persistence.flows;

import za.co.garvevan.interfaces.party.IPartyOIDFLO;

public class PartyOIDFLO implements IPartyOIDFLO {

	private Long partyOID;

	public Long getPartyOID() {
		return partyOID;
	}

	public void setPartyOID(Long partyOID) {
		this.partyOID = partyOID;
	}

}

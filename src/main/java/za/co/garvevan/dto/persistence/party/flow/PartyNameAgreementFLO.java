package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import za.co.garvevan.interfaces.persistence.party.flow.IPartyNameAgreementFLO;

/**
 * A party with its name and, for an intermediary, the agreement it holds. Standalone parties
 * have no agreement number.
 */
public class PartyNameAgreementFLO implements IPartyNameAgreementFLO, Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyOid;
	private Long agreementNumber;
	private String name;

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

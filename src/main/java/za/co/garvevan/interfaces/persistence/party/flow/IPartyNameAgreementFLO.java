package za.co.garvevan.interfaces.persistence.party.flow;

/**
 * A party found for an agreement number or a party oid.
 */
public interface IPartyNameAgreementFLO {

	public Long getPartyOid();
}

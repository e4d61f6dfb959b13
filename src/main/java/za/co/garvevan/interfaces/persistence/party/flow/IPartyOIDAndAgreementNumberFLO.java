package za.co.garvevan.interfaces.persistence.party.flow;

/**
 * Row holding a party oid and an agreement number.
 */
public interface IPartyOIDAndAgreementNumberFLO {
}

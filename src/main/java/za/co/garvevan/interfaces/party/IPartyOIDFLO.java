package za.co.garvevan.interfaces.party;

/**
 * Row holding a party oid.
 */
public interface IPartyOIDFLO {
}

package za.co.garvevan.interfaces.party;

/**
 * Marks a result class that carries a party's extended names (first, last, known-as and full).
 */
public interface IPartyExtendedNameAndIdFLO {
}

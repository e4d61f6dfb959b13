package za.co.garvevan.interfaces.persistence.party.flow;

/**
 * Marks a result class for a party role found below a hierarchy node: the context id and the
 * type of that context.
 */
public interface IPartyRoleFLO {
}

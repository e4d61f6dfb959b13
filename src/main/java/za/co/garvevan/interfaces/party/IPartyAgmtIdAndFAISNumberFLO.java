package za.co.garvevan.interfaces.party;

/**
 * Row holding an agreement number with the FAIS licence number and ID of its party.
 */
public interface IPartyAgmtIdAndFAISNumberFLO {
}

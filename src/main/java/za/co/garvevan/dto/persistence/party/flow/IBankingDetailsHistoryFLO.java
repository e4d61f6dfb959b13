package za.co.garvevan.dto.persistence.party.flow;

/**
 * Marks a result class for the verification history of an agreement's banking details.
 */
public interface IBankingDetailsHistoryFLO {
}

package za.co.garvevan.interfaces.persistence.party.flow;

/**
 * Marks a result class for the hierarchy navigation panel: a node with its name and type.
 */
public interface INavigateTreeInformationPanelFlo {
}

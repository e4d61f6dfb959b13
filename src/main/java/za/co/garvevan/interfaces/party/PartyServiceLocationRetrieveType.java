package za.co.garvevan.interfaces.party;

/**
 * Which levels of a postal service location also bring their children.
 */
public enum PartyServiceLocationRetrieveType {
	ALL,
	REGION,
	AREA;
}

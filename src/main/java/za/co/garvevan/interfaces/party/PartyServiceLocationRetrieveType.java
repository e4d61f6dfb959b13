package za.co.garvevan.interfaces.party;

/**
 * Which related service locations a postal lookup returns: all of them, or only regions or
 * areas.
 */
public enum PartyServiceLocationRetrieveType {
	ALL,
	REGION,
	AREA;
}

package za.co.garvevan.interfaces.broadcast;

/**
 * Which parties a broadcast reaches: all active parties, only intermediaries, or only standalone
 * parties (those holding no intermediary role).
 */
public enum PartyRetrievalType {
	ALL,
	INTERMEDIARY_ONLY,
	STANDALONE_ONLY;
}

package za.co.garvevan.interfaces.broadcast;

/**
 * Which parties a broadcast reaches when not all active parties: only intermediaries, or only
 * standalone parties (those holding no intermediary role).
 */
public enum PartyRetrievalType {
	INTERMEDIARY_ONLY,
	STANDALONE_ONLY;
}

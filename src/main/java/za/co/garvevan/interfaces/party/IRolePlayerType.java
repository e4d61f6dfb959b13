package za.co.garvevan.interfaces.party;

/**
 * A type of role player (a party or a hierarchy node), identified by its type oid.
 */
public interface IRolePlayerType {

	public long getType();
}

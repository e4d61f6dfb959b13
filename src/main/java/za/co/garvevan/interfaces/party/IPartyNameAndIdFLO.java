package za.co.garvevan.interfaces.party;

/**
 * A party as callers list it by name.
 */
public interface IPartyNameAndIdFLO {

	public String getName();
}

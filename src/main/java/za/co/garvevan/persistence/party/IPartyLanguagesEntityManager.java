package za.co.garvevan.persistence.party;

import java.util.List;

import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;

public interface IPartyLanguagesEntityManager
{

	/**
	 * This method will return all the current partylanguages for the party. Its filters unlike the find all
	 * method
	 * 
	 * @param partyOid 	The oid of the party.
	 * @return The required List.
	 */
	public List<PartyLanguagesEntity> findAllCurrentPartyLanguagesForPartyOid(long partyOid);

	/**
	 * This method will return all the partylanguages for the party. Unlike the find all current party 
	 * languages method it wont filter out non current languages.
	 * 
	 * @param partyOid 	The oid of the party.
	 * @return The required List.
	 */
	public List<PartyLanguagesEntity> findAllPartyLanguagesWithPartyOid(long partyOid);

	/**
	 * Method persist Lists of party languages
	 * 
	 * @param partyoid
	 * @param partyLanguages
	 * @param updatedby
	 * @return Updated Entities
	 */
	public List<PartyLanguagesEntity> updatePartyLanguagesForParty(long partyoid, List<PartyLanguagesEntity> partyLanguages, String updatedby);

	/**
	 * performs a detach, assumes unchanged lists. Will return full list of newly detached entities
	 * 
	 * @param partyLanguages
	 * @return
	 */
	public List<PartyLanguagesEntity> detachPartyLanguagesList (List<PartyLanguagesEntity> partyLanguages);
 }

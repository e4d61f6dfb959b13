/*
 * Declares two lookups that return lists of PartyRegistrationFLO for a registration status; the
 * second also takes an external-system code.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import za.co.garvevan.persistence.party.entity.fastlane.PartyRegistrationFLO;

public interface IPartyRegistrationEntityManager{

	public List<PartyRegistrationFLO> findAllActiveFAISDetailsWithStatus(long registrationStatus);
	
	public List<PartyRegistrationFLO> findAllActiveFAISDetailsWithStatusAndUpdatedByExternalSystem(long registrationStatus, int externalSystem);

}

/*
 * Contract for reading and writing party profile explicit agreement records, implemented by
 * ExplicitAgreementEntityManager. The single-record read and the single-record update throw
 * DataNotFoundException when the oid is unknown. List lookups are keyed on a profile oid, a party
 * oid, an agreement number, or a party together with several agreement numbers. Writes come in
 * three forms: add one record, update one record bi-temporally, or reconcile a whole profile's
 * list and return the merged profile. The two detach methods pass records to the persistence
 * provider's detach calls.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;

public interface IExplicitAgreementEntityManager {
	
	public PartyProfileExplicitAgreementsEntity updatePartyProfileExplicitAgreement(
			PartyProfileExplicitAgreementsEntity entity, String updatedBy) throws DataNotFoundException;
	
	public PartyProfileExplicitAgreementsEntity findPartyProfileExplicitAgreement(long oid) throws DataNotFoundException;

	public List<PartyProfileExplicitAgreementsEntity>  findAllPartyProfileExplicitAgreementsForPartyProfile(
			long partyProfileOid);

	public List<PartyProfileExplicitAgreementsEntity>  findAllCurrentPartyProfileExplicitAgreementsForPartyProfile(
			long partyProfileOid);

	public List<PartyProfileExplicitAgreementsEntity> findAllCurrentPartyProfileExplicitAgreementsForPartyOid(
			long partyOid);

	public PartyProfileEntity updatePartyProfileExplicitAgreements(
			PartyProfileEntity profileEntity, String createdBy);
	
	public List<PartyProfileExplicitAgreementsEntity> findAllPartyProfileExplicitAgreementsWithAgreement(long agreementNr);

	public List<PartyProfileExplicitAgreementsEntity> findAllPartyProfileExplicitAgreementsWithPartyAndAgreement(
			long partyOid, Long... agreementNrs);

	public List<PartyProfileExplicitAgreementsEntity> detachPartyProfileExplicitAgreementList(
			List<PartyProfileExplicitAgreementsEntity> list);

	public void detachPartyProfileExplicitAgreement(PartyProfileExplicitAgreementsEntity entity);

	public PartyProfileExplicitAgreementsEntity addPartyProfileExplicitAgreement(
			PartyProfileExplicitAgreementsEntity entity, String createdBy);
}

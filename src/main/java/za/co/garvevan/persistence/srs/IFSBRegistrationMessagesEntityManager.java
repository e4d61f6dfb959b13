/*
 * Local EJB contract for registration messages. It offers lookups by party and agreement oids, by
 * oid, or by reference and identification number, each declaring DataNotFoundException, plus
 * persist and update.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FSBRegistrationMessagesEntity;

@Local
public interface IFSBRegistrationMessagesEntityManager {

    FSBRegistrationMessagesEntity findFSBRegistrationMessagesEntityByPartyIDAndAgmtID(
            long partyOid, long agmtOid) throws DataNotFoundException;

    FSBRegistrationMessagesEntity findFSBRegistrationMessagesEntityByOid(
            long oid) throws DataNotFoundException;

    void persist(FSBRegistrationMessagesEntity messagesEntity);

    void update(FSBRegistrationMessagesEntity messagesEntity);

    FSBRegistrationMessagesEntity findFSBRegMessageByFSPReferencNumberAndIdNumber(
            String referenceNumber, String identificationNumber)
            throws DataNotFoundException;
}

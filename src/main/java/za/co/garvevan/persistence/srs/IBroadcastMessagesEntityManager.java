/*
 * Declares storing a broadcast message and listing the messages tied to an agreement oid or a
 * party oid.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import za.co.garvevan.persistence.srs.entity.BroadcastMessagesEntity;

public interface IBroadcastMessagesEntityManager {

    void persistBroadcastMessage(BroadcastMessagesEntity broadcastMessagesEntity);

    List<BroadcastMessagesEntity> findBroadcastMessagesForAgreementOrParty(Long agreementOid, Long partyOid);
}
